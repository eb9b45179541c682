/*
 * Builds the property set for an app-download popup and reports it to SensorsDataMgr as either a
 * "popup_view" or a "popup_click" event. Both entry points fill a Builder with the same fixed
 * location, app name, popup type and page title, plus the caller's market URL, and the click path
 * also sets the element name. Each Builder setter stores one string and returns the builder for
 * chaining, and build() turns the non-empty strings into a new JSONObject under fixed keys.
 * Exceptions thrown by building or tracking are caught and printed, not rethrown to callers.
 */
package com.ralvavan.fushi.utils

import org.json.JSONObject

object TrackerSkipMarket {

    /**
     * Sends popup_click with the same properties as browseDialog, plus element_name.
     */
    fun clickEvent(clickelement:String,marketurl: String) {
        // One try covers both building and tracking, so an exception from either is printed and
        // the method returns normally.
        try {
            val build: JSONObject? = Builder()
                    .setClickElement(clickelement)
                //辅食宝首页
                .setLocation("辅食宝首页")
                //辅食宝典
                .setAppName("辅食宝典")
                //APP下载弹窗
                .setDilaogType("APP下载弹窗")
                .setMarketUrl(marketurl)
                .setPageTitle("辅食大全")
                .build()
            // If build() returns null, that null is passed to track as is.
            SensorsDataMgr.getInstance().track("popup_click", build)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reports that the popup was shown. An empty marketurl drops the ad_link key from the event.
     */
    fun browseDialog(marketurl: String) {
        try {
            val build: JSONObject? = Builder()
                //辅食宝首页
                .setLocation("辅食宝首页")
                //辅食宝典
                .setAppName("辅食宝典")
                //APP下载弹窗
                .setDilaogType("APP下载弹窗")
                .setMarketUrl(marketurl)
                .setPageTitle("辅食大全")
                .build()
            SensorsDataMgr.getInstance().track("popup_view", build)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Every field starts empty, and build() treats empty as unset.
     */
    class Builder() {
        /**
         * These are public vars, so code can change them directly without the setters, and build()
         * reads whatever they hold when it is called.
         */
        var mClickElement = ""
        var mLocation = ""
        var mDilaogType = ""
        var mPageTitle = ""
        var mAppName = ""
        var mMarketUrl = ""

        /**
         * 元素名称
         */
        fun setClickElement(clickelement: String): Builder {
            mClickElement = clickelement
            return this
        }

        /**
         * 弹窗出现位置
         */
        fun setLocation(location: String): Builder {
            mLocation = location
            return this
        }

        /**
         * 弹窗类型
         */
        fun setDilaogType(dilaogtype: String): Builder {
            mDilaogType = dilaogtype
            return this
        }

        /**
         * 当前页面
         */
        fun setPageTitle(pagetitle: String): Builder {
            mPageTitle = pagetitle
            return this
        }

        /**
         * APP名字
         */
        fun setAppName(appname: String): Builder {
            mAppName = appname
            return this
        }

        /**
         * 广告链接
         */
        fun setMarketUrl(marketurl: String): Builder {
            mMarketUrl = marketurl
            return this
        }


        /**
         * Empty fields are left out rather than sent as "". For example, browseDialog never sets a
         * click element, so its event has no element_name key.
         */
        fun build(): JSONObject? {
            try {
                val properties = JSONObject()
                // If a put throws, this inner catch swallows it and the keys added so far are
                // still returned, so the event can carry only some of its properties.
                try {
                    // Passing "" as clickelement to clickEvent produces the same keys as
                    // browseDialog, only under the popup_click event name.
                    if (mClickElement.isNotEmpty()) {
                        properties.put("element_name", mClickElement)
                    }
                    if (mLocation.isNotEmpty()) {
                        properties.put("popup_position", mLocation)
                    }
                    if (mDilaogType.isNotEmpty()) {
                        properties.put("popup_type", mDilaogType)
                    }
                    if (mMarketUrl.isNotEmpty()) {
                        properties.put("ad_link", mMarketUrl)
                    }
                    if (mPageTitle.isNotEmpty()) {
                        properties.put("page_title", mPageTitle)
                    }
                    if (mAppName.isNotEmpty()) {
                        properties.put("APP_name", mAppName)
                    }

                } catch (e: Exception) {
                }
                // A new JSONObject is made on every call, so repeated build() calls return
                // separate objects.
                return properties
            } catch (e: Exception) {
                return null
            } finally {
            }
        }
    }
}
