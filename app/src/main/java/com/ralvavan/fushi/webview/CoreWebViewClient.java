/*
 * Routes URL navigation to BaseH5Service and turns WebView load events into page-started and
 * page-finished notifications on an OnWebViewStateListener. The flags isError and isFinish are
 * reset at each page start. They suppress the finished callback when the main page failed and let
 * through at most one finished callback per load.
 */
package com.ralvavan.fushi.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvavan.fushi.service.BaseH5Service;
import com.ralvavan.fushi.webview.listener.OnWebViewJsActionListener;
import com.ralvavan.fushi.webview.listener.OnWebViewStateListener;

public class CoreWebViewClient extends WebViewClient {
	private BaseH5Service baseH5Service;
	private OnWebViewStateListener stateListener;

	/**
	 * Created without a Looper argument, so it binds to the thread that constructs the client,
	 * which must have a Looper; state callbacks are posted to it.
	 */
	private Handler handler = new Handler();

	public CoreWebViewClient(Activity activity, OnWebViewJsActionListener.Base listener, OnWebViewStateListener stateListener) {
		this.stateListener = stateListener;
		baseH5Service = new BaseH5Service(activity, listener);
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true keeps the WebView from loading the URL itself, so the service decides
		// which links it handles.
		return baseH5Service.startWork(url);
	}


	private boolean isError, isFinish;

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		isError = false;
		isFinish = false;

		// Posted rather than called directly, so the listener runs after this WebView callback
		// returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				stateListener.onWebViewPageStarted();
			}
		});
	}


	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (isError==true) { //出错的时候状态不设置
			return;
		}
		// onPageFinished can fire more than once for a single load, and isFinish lets only the
		// first one through.
		if (!isFinish) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (stateListener != null) {
						stateListener.onWebViewPageFinished();
					}
				}
			});
			isFinish = true;

		}
	}


	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Called for the page itself only, so a failing image or script does not count.
		isError = true;
	}


	@Override
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		super.onReceivedHttpError(view, request, errorResponse);
		// HTTP errors on subresources, such as a missing image, leave the page state alone.
		if (request.isForMainFrame()) {
			isError = true;
		}
	}


	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

}
