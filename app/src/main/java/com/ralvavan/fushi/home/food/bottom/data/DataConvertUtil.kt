/*
 * Turns the tag categories of two server responses, SolidFoodsHomeRes and GetTagCategoryListRes,
 * into typed item lists for five tag groups: age, pabulum, common, sick and kind. Each public
 * method keeps only the category whose id equals one FoodConstant category id. It builds one bean
 * per tag, keyed by tagId, copies the tag name, and picks a bundled drawable by matching that name
 * against FoodConstant strings. The GetTagCategoryListRes overloads also copy the tag's typeImage
 * into iconUrl. The object holds no state, so its methods can be called in any order and from any
 * caller without setup.
 */
package com.ralvavan.fushi.home.food.bottom.data

import androidx.annotation.DrawableRes
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes
import com.ralvavan.fushi.R
import com.ralvavan.fushi.bean.res.solidfood.SolidFoodsHomeRes

object DataConvertUtil {

    /**
     * Builds age items from the home response. It returns a new list every call, which is empty
     * when tagCategoryList is null, when no category carries FoodConstant.tagAgeId, or when
     * matching categories have no tags. If several categories share that id, their tags are
     * appended one after another in response order. Duplicate tags are kept.
     */
    fun obtainAgeData(res: SolidFoodsHomeRes): ArrayList<AgeItemBean> {
        val list = ArrayList<AgeItemBean>()
        val tagCategoryList = res.tagCategoryList
        // The caller always gets a non-null list it may mutate, even when the response has no
        // categories.
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            // Categories are matched only by id, so every other tag group in the same response is
            // ignored here.
            if (tagCategoryInfo.id != FoodConstant.tagAgeId) continue
            val tagList = tagCategoryInfo.tagList
            // A matching category with a null tagList is skipped, and the loop goes on to any
            // later category with the same id.
            if (null == tagList) continue
            for (tagInfo in tagList) {
                // The bean is constructed with the tag id, and name and resId are assigned
                // afterwards on the same instance.
                val item = AgeItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                // The lookup is by tag name, not tag id. Any name that matches none of the age
                // constants falls through to fushi_home_age_6, not to a blank placeholder. For
                // example, a name equal to FoodConstant.tagAgeItem8 gives fushi_home_age_8, and an
                // unknown name gives fushi_home_age_6.
                item.resId = obtainAgeBgResId(tagInfo.tagName)
                list.add(item)
            }
        }
        return list
    }

    /**
     * Performs the same filtering and mapping as the SolidFoodsHomeRes overload, reading from the
     * tag-category list response. The only difference is that it also fills iconUrl from
     * typeImage.
     */
    fun obtainAgeData(res: GetTagCategoryListRes): ArrayList<AgeItemBean> {
        val list = ArrayList<AgeItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagAgeId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = AgeItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                item.resId = obtainAgeBgResId(tagInfo.tagName)
                // Both resId and iconUrl are set, so a view bound to this bean has a bundled
                // drawable and a remote image address available. Items from the home-response
                // overload leave iconUrl unset.
                item.iconUrl = tagInfo.typeImage
                list.add(item)
            }
        }
        return list
    }

    /**
     * Collects pabulum tags from the category whose id is FoodConstant.tagPabulumId. Empty or null
     * input gives an empty list, just as in obtainAgeData.
     */
    fun obtainPabulumData(res: SolidFoodsHomeRes): ArrayList<PabulumItemBean> {
        val list = ArrayList<PabulumItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagPabulumId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = PabulumItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                // Names not listed in obtainPabulumIconResId map to fushi_home_item_null, the
                // shared placeholder used by every group except age.
                item.resId = obtainPabulumIconResId(tagInfo.tagName)
                list.add(item)
            }
        }
        return list
    }

    /**
     * This is the tag-category list variant of obtainPabulumData and differs from the home variant
     * only by copying typeImage.
     */
    fun obtainPabulumData(res: GetTagCategoryListRes): ArrayList<PabulumItemBean> {
        val list = ArrayList<PabulumItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagPabulumId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = PabulumItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                item.resId = obtainPabulumIconResId(tagInfo.tagName)
                // iconUrl carries the server-provided image for this tag alongside the local
                // resId.
                item.iconUrl = tagInfo.typeImage
                list.add(item)
            }
        }
        return list
    }

    /**
     * Collects common tags from the category whose id is FoodConstant.tagCommonId. It returns an
     * empty list when categories are missing or none match.
     */
    fun obtainCommonData(res: SolidFoodsHomeRes): ArrayList<CommonItemBean> {
        val list = ArrayList<CommonItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagCommonId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = CommonItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                // There are ten known common names. Any other name resolves to
                // fushi_home_item_null.
                item.resId = obtainCommonIconResId(tagInfo.tagName)
                list.add(item)
            }
        }
        return list
    }

    /**
     * This is the tag-category list variant of obtainCommonData, with typeImage copied into
     * iconUrl.
     */
    fun obtainCommonData(res: GetTagCategoryListRes): ArrayList<CommonItemBean> {
        val list = ArrayList<CommonItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagCommonId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = CommonItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                item.resId = obtainCommonIconResId(tagInfo.tagName)
                // typeImage is copied as is, so a null or empty value from the server reaches the
                // bean unchanged.
                item.iconUrl = tagInfo.typeImage
                list.add(item)
            }
        }
        return list
    }


    /**
     * Collects sick tags from the category whose id is FoodConstant.tagSickId. It applies the same
     * null and empty rules as the other converters.
     */
    fun obtainSickData(res: SolidFoodsHomeRes): ArrayList<SickItemBean> {
        val list = ArrayList<SickItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagSickId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = SickItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                // Only three names have dedicated drawables. Everything else gets the
                // fushi_home_item_null placeholder.
                item.resId = obtainSickIconResId(tagInfo.tagName)
                list.add(item)
            }
        }
        return list
    }

    /**
     * This is the tag-category list variant of obtainSickData, which also fills iconUrl.
     */
    fun obtainSickData(res: GetTagCategoryListRes): ArrayList<SickItemBean> {
        val list = ArrayList<SickItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagSickId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = SickItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                item.resId = obtainSickIconResId(tagInfo.tagName)
                // It is the only field this overload adds beyond the home-response version.
                item.iconUrl = tagInfo.typeImage
                list.add(item)
            }
        }
        return list
    }

    /**
     * Collects kind tags from the category whose id is FoodConstant.tagKindId. An empty list
     * results when nothing matches.
     */
    fun obtainKindData(res: SolidFoodsHomeRes): ArrayList<KindItemBean> {
        val list = ArrayList<KindItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagKindId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = KindItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                // The name-based kind lookup has one more branch than the id-based one:
                // tagKindItemJiRou maps to fushi_home_kind_jirou.
                item.resId = obtainKindIconResId(tagInfo.tagName)
                list.add(item)
            }
        }
        return list
    }

    /**
     * This is the tag-category list variant of obtainKindData, with typeImage copied into iconUrl.
     */
    fun obtainKindData(res: GetTagCategoryListRes): ArrayList<KindItemBean> {
        val list = ArrayList<KindItemBean>()
        val tagCategoryList = res.tagCategoryList
        if (null == tagCategoryList) return list
        for (tagCategoryInfo in tagCategoryList) {
            if (tagCategoryInfo.id != FoodConstant.tagKindId) continue
            val tagList = tagCategoryInfo.tagList
            if (null == tagList) continue
            for (tagInfo in tagList) {
                val item = KindItemBean(tagInfo.tagId)
                item.name = tagInfo.tagName
                item.resId = obtainKindIconResId(tagInfo.tagName)
                // iconUrl is set after resId, and both come from the same tag.
                item.iconUrl = tagInfo.typeImage
                list.add(item)
            }
        }
        return list
    }



    @DrawableRes
    private fun obtainAgeBgResId(tagItemId: Long): Int {
        return if (tagItemId == FoodConstant.tagAgeItemId7) {
            R.drawable.fushi_home_age_7
        } else if (tagItemId == FoodConstant.tagAgeItemId8) {
            R.drawable.fushi_home_age_8
        } else if (tagItemId == FoodConstant.tagAgeItemId9) {
            R.drawable.fushi_home_age_9
        } else if (tagItemId == FoodConstant.tagAgeItemId10) {
            R.drawable.fushi_home_age_10
        } else if (tagItemId == FoodConstant.tagAgeItemId11) {
            R.drawable.fushi_home_age_11
        } else if (tagItemId == FoodConstant.tagAgeItemId1224) {
            R.drawable.fushi_home_age_1224
        } else if (tagItemId == FoodConstant.tagAgeItemId2536) {
            R.drawable.fushi_home_age_2536
        } else if (tagItemId == FoodConstant.tagAgeItemId36) {
            R.drawable.fushi_home_age_36
        } else {
            R.drawable.fushi_home_age_6
        }
    }

    /**
     * Maps an age tag name to the same set of drawables as the id-based version. Kotlin == on
     * String compares contents, so case or whitespace differences in the server name fall through
     * to fushi_home_age_6. If two constants held the same text, the earlier branch would shadow
     * the later one.
     */
    @DrawableRes
    private fun obtainAgeBgResId(tagItemName: String): Int {
        return if (tagItemName == FoodConstant.tagAgeItem7) {
            R.drawable.fushi_home_age_7
        } else if (tagItemName == FoodConstant.tagAgeItem8) {
            R.drawable.fushi_home_age_8
        } else if (tagItemName == FoodConstant.tagAgeItem9) {
            R.drawable.fushi_home_age_9
        } else if (tagItemName == FoodConstant.tagAgeItem10) {
            R.drawable.fushi_home_age_10
        } else if (tagItemName == FoodConstant.tagAgeItem11) {
            R.drawable.fushi_home_age_11
        } else if (tagItemName == FoodConstant.tagAgeItem1224) {
            R.drawable.fushi_home_age_1224
        } else if (tagItemName == FoodConstant.tagAgeItem2536) {
            R.drawable.fushi_home_age_2536
        } else if (tagItemName == FoodConstant.tagAgeItem36) {
            R.drawable.fushi_home_age_36
        } else {
            R.drawable.fushi_home_age_6
        }
    }

    /**
     * Maps a pabulum tag id to its icon by checking eight id constants in sequence. An unmatched
     * id returns fushi_home_item_null.
     */
    @DrawableRes
    private fun obtainPabulumIconResId(tagItemId: Long): Int {
        return if (tagItemId == FoodConstant.tagPabulumItemIdTie) {
            R.drawable.fushi_home_pabulum_tie
        } else if (tagItemId == FoodConstant.tagPabulumItemIdGai) {
            R.drawable.fushi_home_pabulum_gai
        } else if (tagItemId == FoodConstant.tagPabulumItemIdXin) {
            R.drawable.fushi_home_pabulum_xin
        } else if (tagItemId == FoodConstant.tagPabulumItemIdDha) {
            R.drawable.fushi_home_pabulum_dha
        } else if (tagItemId == FoodConstant.tagPabulumItemIdDan) {
            R.drawable.fushi_home_pabulum_dan
        } else if (tagItemId == FoodConstant.tagPabulumItemIdV) {
            R.drawable.fushi_home_pabulum_v
        } else if (tagItemId == FoodConstant.tagPabulumItemIdXian) {
            R.drawable.fushi_home_pabulum_xian
        } else if (tagItemId == FoodConstant.tagPabulumItemIdTiao) {
            R.drawable.fushi_home_pabulum_tiao
        } else {
            R.drawable.fushi_home_item_null
        }
    }

    /**
     * This is the name-keyed twin of the id-based pabulum lookup and returns the same drawables.
     * The public converters call this one, so a renamed tag on the server falls back to
     * fushi_home_item_null even if its id is unchanged.
     */
    @DrawableRes
    private fun obtainPabulumIconResId(tagItemName: String): Int {
        return if (tagItemName == FoodConstant.tagPabulumItemTie) {
            R.drawable.fushi_home_pabulum_tie
        } else if (tagItemName == FoodConstant.tagPabulumItemGai) {
            R.drawable.fushi_home_pabulum_gai
        } else if (tagItemName == FoodConstant.tagPabulumItemXin) {
            R.drawable.fushi_home_pabulum_xin
        } else if (tagItemName == FoodConstant.tagPabulumItemDha) {
            R.drawable.fushi_home_pabulum_dha
        } else if (tagItemName == FoodConstant.tagPabulumItemDan) {
            R.drawable.fushi_home_pabulum_dan
        } else if (tagItemName == FoodConstant.tagPabulumItemV) {
            R.drawable.fushi_home_pabulum_v
        } else if (tagItemName == FoodConstant.tagPabulumItemXian) {
            R.drawable.fushi_home_pabulum_xian
        } else if (tagItemName == FoodConstant.tagPabulumItemTiao) {
            R.drawable.fushi_home_pabulum_tiao
        } else {
            R.drawable.fushi_home_item_null
        }
    }

    /**
     * Maps a common tag id to one of ten icons. Comparison stops at the first equal constant, and
     * anything else becomes fushi_home_item_null.
     */
    @DrawableRes
    private fun obtainCommonIconResId(tagItemId: Long): Int {
        return if (tagItemId == FoodConstant.tagCommonItemIdNiHu) {
            R.drawable.fushi_home_common_ni
        } else if (tagItemId == FoodConstant.tagCommonItemIdFan) {
            R.drawable.fushi_home_common_fan
        } else if (tagItemId == FoodConstant.tagCommonItemIdZhou) {
            R.drawable.fushi_home_common_zhou
        } else if (tagItemId == FoodConstant.tagCommonItemIdMianTiao) {
            R.drawable.fushi_home_common_miantiao
        } else if (tagItemId == FoodConstant.tagCommonItemIdMianShi) {
            R.drawable.fushi_home_common_mianshi
        } else if (tagItemId == FoodConstant.tagCommonItemIdTanGeng) {
            R.drawable.fushi_home_common_tangeng
        } else if (tagItemId == FoodConstant.tagCommonItemIdBing) {
            R.drawable.fushi_home_common_bing
        } else if (tagItemId == FoodConstant.tagCommonItemIdCaiPing) {
            R.drawable.fushi_home_common_cai
        } else if (tagItemId == FoodConstant.tagCommonItemIdLingShi) {
            R.drawable.fushi_home_common_lingshi
        } else if (tagItemId == FoodConstant.tagCommonItemIdShouGong) {
            R.drawable.fushi_home_common_shou
        } else {
            R.drawable.fushi_home_item_null
        }
    }

    /**
     * Matches exact tag names for the common group. Adding a new common tag needs both a
     * FoodConstant name and a branch here, or it shows the placeholder.
     */
    @DrawableRes
    private fun obtainCommonIconResId(tagItemName: String): Int {
        return if (tagItemName == FoodConstant.tagCommonItemNiHu) {
            R.drawable.fushi_home_common_ni
        } else if (tagItemName == FoodConstant.tagCommonItemFan) {
            R.drawable.fushi_home_common_fan
        } else if (tagItemName == FoodConstant.tagCommonItemZhou) {
            R.drawable.fushi_home_common_zhou
        } else if (tagItemName == FoodConstant.tagCommonItemMianTiao) {
            R.drawable.fushi_home_common_miantiao
        } else if (tagItemName == FoodConstant.tagCommonItemMianShi) {
            R.drawable.fushi_home_common_mianshi
        } else if (tagItemName == FoodConstant.tagCommonItemTanGeng) {
            R.drawable.fushi_home_common_tangeng
        } else if (tagItemName == FoodConstant.tagCommonItemBing) {
            R.drawable.fushi_home_common_bing
        } else if (tagItemName == FoodConstant.tagCommonItemCaiPing) {
            R.drawable.fushi_home_common_cai
        } else if (tagItemName == FoodConstant.tagCommonItemLingShi) {
            R.drawable.fushi_home_common_lingshi
        } else if (tagItemName == FoodConstant.tagCommonItemShouGong) {
            R.drawable.fushi_home_common_shou
        } else {
            R.drawable.fushi_home_item_null
        }
    }

    /**
     * Checks a sick tag id against three constants, with the placeholder drawable as the fallback.
     */
    @DrawableRes
    private fun obtainSickIconResId(tagItemId: Long): Int {
        return if (tagItemId == FoodConstant.tagSickItemIdGanMao) {
            R.drawable.fushi_home_sick_ganmao
        } else if (tagItemId == FoodConstant.tagSickItemIdFuXie) {
            R.drawable.fushi_home_sick_fuxie
        } else if (tagItemId == FoodConstant.tagSickItemIdBianMi) {
            R.drawable.fushi_home_sick_bianmi
        } else {
            R.drawable.fushi_home_item_null
        }
    }

    /**
     * This is the name-based sick lookup used by both obtainSickData overloads. Names outside the
     * three constants get fushi_home_item_null.
     */
    @DrawableRes
    private fun obtainSickIconResId(tagItemName: String): Int {
        return if (tagItemName == FoodConstant.tagSickItemGanMao) {
            R.drawable.fushi_home_sick_ganmao
        } else if (tagItemName == FoodConstant.tagSickItemFuXie) {
            R.drawable.fushi_home_sick_fuxie
        } else if (tagItemName == FoodConstant.tagSickItemBianMi) {
            R.drawable.fushi_home_sick_bianmi
        } else {
            R.drawable.fushi_home_item_null
        }
    }

    /**
     * Maps a kind tag id to one of fifteen icons in branch order, with fushi_home_item_null as the
     * fallback. There is no id branch for the jirou drawable, so that tag resolves to the
     * placeholder when looked up by id.
     */
    @DrawableRes
    private fun obtainKindIconResId(tagItemId: Long): Int {
        return if (tagItemId == FoodConstant.tagKindItemIdNiuRou) {
            R.drawable.fushi_home_kind_niurou
        } else if (tagItemId == FoodConstant.tagKindItemIdZhuRou) {
            R.drawable.fushi_home_kind_zhurou
        } else if (tagItemId == FoodConstant.tagKindItemIdYu) {
            R.drawable.fushi_home_kind_yu
        } else if (tagItemId == FoodConstant.tagKindItemIdXia) {
            R.drawable.fushi_home_kind_xia
        } else if (tagItemId == FoodConstant.tagKindItemIdZhuGan) {
            R.drawable.fushi_home_kind_zhugan
        } else if (tagItemId == FoodConstant.tagKindItemIdJiDan) {
            R.drawable.fushi_home_kind_jidan
        } else if (tagItemId == FoodConstant.tagKindItemIdDouFu) {
            R.drawable.fushi_home_kind_doufu
        } else if (tagItemId == FoodConstant.tagKindItemIdNanGua) {
            R.drawable.fushi_home_kind_nangua
        } else if (tagItemId == FoodConstant.tagKindItemIdTuDou) {
            R.drawable.fushi_home_kind_tudou
        } else if (tagItemId == FoodConstant.tagKindItemIdShanYao) {
            R.drawable.fushi_home_kind_shanyao
        } else if (tagItemId == FoodConstant.tagKindItemIdHuLuoBo) {
            R.drawable.fushi_home_kind_hulubo
        } else if (tagItemId == FoodConstant.tagKindItemIdRouSong) {
            R.drawable.fushi_home_kind_rousong
        } else if (tagItemId == FoodConstant.tagKindItemIdNaiNao) {
            R.drawable.fushi_home_kind_nailao
        } else if (tagItemId == FoodConstant.tagKindItemIdRongDou) {
            R.drawable.fushi_home_kind_rongdou
        } else if (tagItemId == FoodConstant.tagKindItemIdMiFeng) {
            R.drawable.fushi_home_kind_mifeng
        } else {
            R.drawable.fushi_home_item_null
        }
    }

    /**
     * Maps a kind tag name to one of sixteen icons, including fushi_home_kind_jirou, which only
     * this name-based version can return. Names are compared by content in the listed order, and
     * an unknown name yields fushi_home_item_null.
     */
    @DrawableRes
    private fun obtainKindIconResId(tagItemName: String): Int {
        return if (tagItemName == FoodConstant.tagKindItemNiuRou) {
            R.drawable.fushi_home_kind_niurou
        } else if (tagItemName == FoodConstant.tagKindItemZhuRou) {
            R.drawable.fushi_home_kind_zhurou
        } else if (tagItemName == FoodConstant.tagKindItemYu) {
            R.drawable.fushi_home_kind_yu
        } else if (tagItemName == FoodConstant.tagKindItemXia) {
            R.drawable.fushi_home_kind_xia
        } else if (tagItemName == FoodConstant.tagKindItemZhuGan) {
            R.drawable.fushi_home_kind_zhugan
        } else if (tagItemName == FoodConstant.tagKindItemJiDan) {
            R.drawable.fushi_home_kind_jidan
        } else if (tagItemName == FoodConstant.tagKindItemJiRou) {
            R.drawable.fushi_home_kind_jirou
        } else if (tagItemName == FoodConstant.tagKindItemDouFu) {
            R.drawable.fushi_home_kind_doufu
        } else if (tagItemName == FoodConstant.tagKindItemNanGua) {
            R.drawable.fushi_home_kind_nangua
        } else if (tagItemName == FoodConstant.tagKindItemTuDou) {
            R.drawable.fushi_home_kind_tudou
        } else if (tagItemName == FoodConstant.tagKindItemShanYao) {
            R.drawable.fushi_home_kind_shanyao
        } else if (tagItemName == FoodConstant.tagKindItemHuLuoBo) {
            R.drawable.fushi_home_kind_hulubo
        } else if (tagItemName == FoodConstant.tagKindItemRouSong) {
            R.drawable.fushi_home_kind_rousong
        } else if (tagItemName == FoodConstant.tagKindItemNaiNao) {
            R.drawable.fushi_home_kind_nailao
        } else if (tagItemName == FoodConstant.tagKindItemRongDou) {
            R.drawable.fushi_home_kind_rongdou
        } else if (tagItemName == FoodConstant.tagKindItemMiFeng) {
            R.drawable.fushi_home_kind_mifeng
        } else {
            R.drawable.fushi_home_item_null
        }
    }
}
