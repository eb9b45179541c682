/*
 * Static factory methods, grouped into nested classes, each building an ARouter Postcard for one
 * route path and attaching that page's extras. None of them navigates. The caller gets the
 * Postcard back and must call navigation on it, or add more extras first, to open the page. The
 * receiving page only finds a value under the exact key string and type used here, so renaming a
 * key or changing withLong to withInt changes what the target can read.
 */
package com.ralvavan.fushi.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvavan.fushi.bean.BabyInfo;

import javax.annotation.Nonnull;

public class ARouterEx {

    /**
     * Routes whose paths start with /fushi. Only the detail and tag-list pages carry extras.
     */
    public static class FuShi{
        public static Postcard skipToFuShiActivity(){
            return ARouter.getInstance().build("/fushi/SolidFoodActivity");
        }

        public static Postcard skipToChildrenKnowActivity(){
            return ARouter.getInstance().build("/fushi/ChildrenKnowActivity");
        }

        /**
         * The id is written with withLong, so the detail page has to read recipeId back as a long,
         * next to the recipeName string.
         */
        public static Postcard skipToDetailPage(long recipeId,@Nonnull String recipeName){
            return ARouter.getInstance().build("/fushi/detail/activity")
                    .withLong("recipeId",recipeId)
                    .withString("recipeName",recipeName);
        }

        /**
         * Like the detail route, tagId goes in as a long and tagName as a string.
         */
        public static Postcard skipToTagListPage(@Nonnull long tagId, @Nonnull String tagName){
            return ARouter.getInstance().build("/fushi/tag/list")
                    .withLong("tagId",tagId)
                    .withString("tagName",tagName);
        }

        public static Postcard skipToFoodKindPaage(){
            return ARouter.getInstance().build("/fushi/food/kind");
        }

        public static Postcard skipToAboutUs(){
            return ARouter.getInstance().build("/fushi/aboutUs");
        }
    }


    /**
     * Routes under /login. The two phone-binding builders pass the caller's fromType string
     * through unchanged.
     */
    public static class Login{
        public static Postcard skipToLoginPage(){
            return ARouter.getInstance().build("/login/index");
        }

        public static Postcard skipToBindPhonePage(String fromType){
            return ARouter.getInstance().build("/login/bindPhone")
                    .withString("fromType", fromType);
        }

        public static Postcard skipToBabyInfoCollectPage(){
            return ARouter.getInstance().build("");
        }

        /**
         * Both flags are always attached, so the target gets explicit false values instead of
         * absent extras.
         */
        public static Postcard skipToGuestActivateActivity2(boolean isLogin, boolean hasBaby){
            return ARouter.getInstance().build("/login/guest_activate_activity")
                    .withBoolean("isLogin", isLogin)
                    .withBoolean("hasBaby", hasBaby);
        }

        public static Postcard skipToGuestPhoneBind(String fromType){
            return ARouter.getInstance().build("/login/guestPhoneBind")
                    .withString("fromType",fromType);
        }

        public static Postcard skipToGuestPhoneLogin(){
            return ARouter.getInstance().build("/login/guestPhoneLogin");
        }

    }

    /**
     * Shared routes: video playback, embedded web pages, micro pages, feedback and the
     * baby-profile screens.
     */
    public static class Base{
        public static Postcard skipToOneStepVideoPlay(String videoUrl){
            return ARouter.getInstance().build("/ngmmplayer/onestep/play")
                    .withString("videoUrl", videoUrl);
        }

        /** 通用内嵌网页入口
         */
        public static Postcard skipToNormalWebPage(String url) {
            // Unlike the three-argument overload, this one does not attach hasTitle or
            // enableRefresh at all.
            return ARouter.getInstance().build("/base/normalWebViewActivity").withString("url", url);
        }

        /** 通用内嵌网页入口
         * @param hasTitle 是否有标题
         * @param enableRefresh 是否可以下拉刷新
         */
        public static Postcard skipToNormalWebPage(String url, boolean hasTitle, boolean enableRefresh) {
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withBoolean("hasTitle", hasTitle)
                    .withBoolean("enableRefresh", enableRefresh)
                    .withString("url", url);
        }

        /** 通用内嵌网页入口
         * @param agreeTitle 标题
         */
        public static Postcard skipToNativeWebviewActivity(String url, String agreeTitle) {
            // Uses the same url key as the normal web page but a different route, with the caption
            // passed as agreeTitle.
            return ARouter.getInstance().build("/base/nativeWebViewActivity")
                    .withString("url", url)
                    .withString("agreeTitle", agreeTitle);
        }

        /** 通用内嵌网页入口，横屏
         * @param hasTitle 是否有标题
         * @param enableRefresh 是否可以下拉刷新
         */
        public static Postcard skipToNormalLandscapeWebPage(String url, boolean hasTitle, boolean enableRefresh) {
            return ARouter.getInstance().build("/base/webView/landscape")
                    .withString("url", url)
                    .withBoolean("hasTitle", hasTitle)
                    .withBoolean("enableRefresh", enableRefresh);
        }

        /** 通用内嵌网页入口
         */
        public static Postcard skipToAgreementActivity(String url, String agreeTitle) {
            // Reuses the normal web view route but also carries agreeTitle, which the other
            // normalWebViewActivity builders never set.
            return ARouter.getInstance().build("/base/normalWebViewActivity").withString("url", url).withString("agreeTitle", agreeTitle);
        }

        public static Postcard skipToNormalMicroPage(String pageId, String title, String linkDesc, String channelCodeMall) {
            // Delegates with an empty wholeUrl, so both overloads attach the same five keys.
            return skipToNormalMicroPage(pageId, title, linkDesc, channelCodeMall, "");
        }
        public static Postcard skipToNormalMicroPage(String pageId, String title, String linkDesc, String channelCodeMall, String wholeUrl) {
            return ARouter.getInstance().build("/library/normalmicropage")
                    .withString("pageId", pageId)
                    .withString("title", title)
                    .withString("linkDesc", linkDesc)
                    .withString("channelCodeMall", channelCodeMall)
                    .withString("wholeUrl", wholeUrl);
        }

        /**
         * serverId is a long while serverType and bizType are ints, so each must be read back with
         * its matching type.
         */
        public static Postcard skipToDownVote(long serverId,int serverType,int bizType,String title){
            return ARouter.getInstance().build("/base/KnowledgeFeedbackActivity")
                .withLong("serverId",serverId)
                .withInt("serverType",serverType)
                .withInt("bizType",bizType)
                .withString("title",title);
        }

        /** 公司主体信息
         */
        public static Postcard  skipToCompanyIdInfoPage(){
            // The url is built by plain concatenation onto AppUrlAddress.getAppHostUrl(), so the
            // host string must end with a slash for the path to join correctly.
            return ARouter.getInstance().build("/base/normalWebViewActivity").withString("url", AppUrlAddress.getAppHostUrl()+"app/certificateInformation");
        }
        /** 我的宝宝列表
         */
        public static Postcard  skipToMyBirthStatus(){
            return ARouter.getInstance().build("/person/MyBirthStatusActivity");
        }

        /**
         * 维护宝宝信息
         * @param info 若要新增宝宝，请传null，已存在的宝宝请传info。
         * @return Postcard
         */
        public static Postcard  skipToBirthInfoEdit(BabyInfo info, boolean isSelected){
            Postcard postcard = ARouter.getInstance().build("/person/BirthStatusEditActivity");
            // With a null info only the bare route is returned, which drops isSelected as well.
            // Per the doc above, this is the add-a-new-baby case.
            if (info != null) {
                // BabyInfo goes in as a Serializable extra under followBaby.
                postcard.withSerializable("followBaby",info);
                postcard.withBoolean("isSelected",isSelected);
            }
            return postcard;
        }

        /**
         * 宝宝信息列表
         */
        public static Postcard skipToBabyList() {
            // An alias of skipToMyBirthStatus, so both open the same route.
            return skipToMyBirthStatus();
        }
    }
}
