/*
 * Handles URLs loaded in a web view and decides whether native code should take them. Custom
 * "ngmall" URLs become actions: the host names the action, the query parameters are packed into a
 * JSON object, and invokeCommonService translates them into calls on the page listener. URLs with
 * the "alipays" scheme open the matching app, or, when no app handles that scheme, a dialog
 * offering to install one. URLs on one fixed host go to an external browser. startWork returns
 * true when one of these paths consumed the URL.
 */
package com.ralvavan.fushi.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.utils.H5LinkSkipper;
import com.ralvavan.fushi.utils.JSONUtils;
import com.ralvavan.fushi.webview.listener.OnWebViewJsActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseH5Service {
    public static final String TAG = BaseH5Service.class.getSimpleName();

    private Activity activity;

    /**
     * Receives every action decoded from an "ngmall" URL.
     */
    OnWebViewJsActionListener.Base onJsActionListener;

    public BaseH5Service(Activity activity, OnWebViewJsActionListener.Base listener){
        this.activity = activity;
        this.onJsActionListener = listener;
    }

    public boolean startWork(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String action = uri.getHost();
        String query = uri.getQuery();
        if("ngmall".equals(scheme)){
            JSONObject params = null;
            // Each query name maps to its first value, as getQueryParameter returns. params stays
            // null when the URL has no query, and the handlers check for that.
            if(!TextUtils.isEmpty(query)){
                Map<String,String> map = new HashMap<>();
                Set<String> queryParamNames = uri.getQueryParameterNames();
                for(String queryParamName : queryParamNames){
                    String value = uri.getQueryParameter(queryParamName);
                    map.put(queryParamName,value);
                }
                params = new JSONObject(map);
            }
            try {
                invokeCommonService(action,params);
            }catch (Exception e){

            }
            // Any "ngmall" URL counts as handled, even for an unknown action or a failed parse,
            // because invokeCommonService catches its own errors.
            return true;
        }else if("alipays".equals(scheme)){
            try{
                goAlipay(url);
                // Returns true only when goAlipay did not throw. Otherwise control falls through
                // to return false.
                return true;
            }catch (Exception e){
            }
        }else if(action!=null && action.contains("idinfo.zjaic.gov.cn")){
            try {
                goThirdPartyBrowser(url);
                return true;
            }catch (Exception e){
            }
        }
        return false;
    }


    /**
     * Most actions expect the "params" query value to hold a JSON string, which is parsed a second
     * time here. A missing key gives an empty string, which fails to parse. Any exception is
     * caught at the end and printed, and the listener is not called.
     */
    private void invokeCommonService(String action, JSONObject params){
        try{
            if("goNative".equals(action)){
                if(params == null) {
                    return;
                }
                String paramsStr = params.optString("params");
                JSONObject paramsJson = new JSONObject(paramsStr);
                String url = paramsJson.optString("url");
                onJsActionListener.openNativePage(url);
            }else if("showToolBar".equals(action)){
                if(params == null) {
                    return;
                }
                String paramsStr = params.optString("params");
                JSONObject paramsJson = new JSONObject(paramsStr);
                // optBoolean yields false for a missing flag, so each toolbar part the page omits
                // stays off.
                boolean isCanAddToCart = paramsJson.optBoolean("cart");
                boolean isCanShare = paramsJson.optBoolean("share");
                boolean isShowKefu = paramsJson.optBoolean("zjkefu");
                if(paramsJson.has("fissionId")){
                    Long topicId = paramsJson.optLong("fissionId");
                }
                String topicName = JSONUtils.optString(paramsJson, "fissionName");
                onJsActionListener.showToolBar(isCanAddToCart,isCanShare,isShowKefu);
            }else if("setH5Info".equals(action)){
                if(params == null) {
                    return;
                }
                // Only the title field is used, and the title is set only when the page supplies
                // it.
                if(params.has("params")){
                    String paramsStr = params.optString("params");
                    JSONObject paramsJson = new JSONObject(paramsStr);
                    if(paramsJson.has("title")){
                        String title = paramsJson.optString("title");
                        onJsActionListener.setWebViewTitle(title);
                    }
                }
            }else if("goBack".equals(action)){
                // goBack works without params: it simply closes the page. When a non-empty page
                // name is supplied, that name is passed to the listener instead.
                String page  = null;
                if(params!=null){
                    String paramsStr = params.optString("params");
                    JSONObject paramsJson = new JSONObject(paramsStr);
                    page = paramsJson.optString("page");
                }
                if(!TextUtils.isEmpty(page)){
                    onJsActionListener.closeWebPage(page);
                }else{
                    onJsActionListener.closeWebPage();
                }
            }else if("showBigImage".equals(action)){
                if(params == null) {
                    return;
                }
                String paramsStr = params.optString("params");
                JSONObject paramsJson = new JSONObject(paramsStr);
                String url = paramsJson.optString("url");
                // A missing "urls" array makes optJSONArray return null, so length() throws and
                // nothing opens. The start index is the array slot whose entry equals the clicked
                // url, and it stays 0 when none does.
                JSONArray imageJson = paramsJson.optJSONArray("urls");
                int imageSize = imageJson.length();
                int currentIndex = 0;
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < imageSize; i++) {
                    String imageUrl = imageJson.getString(i);
                    if(!TextUtils.isEmpty(imageUrl)){
                        if (url.equals(imageUrl)) {
                            currentIndex = i;
                        }
                        images.add(imageJson.getString(i));
                    }
                }
                onJsActionListener.openShowBigImage(currentIndex, images);
            }else if("closeRefresh".equals(action)){
                onJsActionListener.enableRefresh(false);
            }else if("openRefresh".equals(action)){
                onJsActionListener.enableRefresh(true);
            }else if("openLink".equals(action)){
                if(params == null) {
                    return;
                }
                String paramsStr = params.optString("params");
                // openLink goes to the same listener method as goNative.
                JSONObject paramsJson = new JSONObject(paramsStr);
                String linkUrl = paramsJson.optString("url");
                onJsActionListener.openNativePage(linkUrl);
            }else if("goNativePage".equals(action)){
                if(params == null) {
                    return;
                }
                String paramsStr = params.optString("params");
                // An empty "params" value or an empty "androidParams" value ends the action
                // quietly, before any parse is tried.
                if(TextUtils.isEmpty(paramsStr)) {
                    return;
                }
                JSONObject paramsJson = new JSONObject(paramsStr);
                String androidParams =  paramsJson.optString("androidParams");
                if(TextUtils.isEmpty(androidParams)) {
                    return;
                }else{
                    JSONObject androidParamsJson = new JSONObject(androidParams);
                    // Only the "target" field of androidParams is passed to H5LinkSkipper.
                    String url = androidParamsJson.optString("target");
                    JSONObject urlParams = androidParamsJson.optJSONObject("params");
                    H5LinkSkipper.newInstance().skip(url);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void goAlipay(String url) throws Exception{
        // If some app resolves the scheme, the full URL is sent to it as an ACTION_VIEW intent. If
        // not, a dialog is shown that needs the activity to still be alive. Its positive button
        // opens a download page in a browser, and its negative button only dismisses.
        if(hasApplication()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(""+url));
            activity.startActivity(intent);
        }else{
            new AlertDialog.Builder(activity).setMessage("是否下载并安装支付宝?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            goThirdPartyBrowser("https://m.alipay.com");
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    private boolean hasApplication() throws Exception{
        boolean isInstalled;
        PackageManager manager = BaseApplication.appContext.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        // The check is only that at least one activity resolves a view intent for the bare scheme.
        // The application context's PackageManager is used, so it does not depend on the activity.
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if(list!=null&&list.size()>0){
            isInstalled = true;
        }else{
            isInstalled = false;
        }
        return isInstalled;
    }

    /**
     * Exceptions are printed here rather than rethrown, so when no app handles the URL, startWork
     * still reports the URL as handled.
     */
    private void goThirdPartyBrowser(String url){
        try{
            Intent intent= new  Intent(Intent.ACTION_VIEW,Uri.parse(url));
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
