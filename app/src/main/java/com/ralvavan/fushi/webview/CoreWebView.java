/*
 * WebView subclass that forwards touch and scroll events to one optional
 * OnWebViewScrollChangeListener while keeping the default WebView handling. All constructors lead
 * into the three-argument one, which adjusts the context on Android 5.0 and 5.1 and then requests
 * focus.
 */
package com.ralvavan.fushi.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.ralvavan.fushi.webview.listener.OnWebViewScrollChangeListener;

public class CoreWebView extends WebView {
	public static String tag = "CoreWebView";
	private OnWebViewScrollChangeListener onScrollChangeListener;

	public CoreWebView(Context context) {
		this(context, null);
	}

	public CoreWebView(Context context, AttributeSet attrs) {
		// Looks up the platform webViewStyle attribute, so a view built in code still gets the
		// system default style.
		this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
	}

	public CoreWebView(Context context, AttributeSet attrs, int defStyle) {
		super(getFixedContext(context), attrs, defStyle);
		requestFocus(View.FOCUS_DOWN);
	}

	public static Context getFixedContext(Context context) {
		// Only API 21 and 22 get a context rebuilt from an empty Configuration; every other level
		// uses the caller's context unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //5.0,5.1
			return context.createConfigurationContext(new Configuration());
		}
		return context;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only down and up are forwarded, and move and cancel go straight to super; super is
		// always called, so normal WebView touch handling still runs.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (null != onScrollChangeListener) {
					onScrollChangeListener.onActionDown();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (null != onScrollChangeListener) {
					onScrollChangeListener.onActionUp();
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (null != onScrollChangeListener) {
			// Sends the current vertical offset first, then the raw new and old coordinates.
			onScrollChangeListener.onScrollChanged(getScrollY());
			onScrollChangeListener.onScrollChanged2( l,  t,  oldl,  oldt);
		}
	}

	public void setOnPtrScrollChangeListener(OnWebViewScrollChangeListener listener) {
		// Replaces any previous listener; passing null stops all callbacks.
		this.onScrollChangeListener = listener;
	}
}
