/*
 * Reuses NormalWebViewActivity's page. Once super.onCreate has returned, it overwrites the
 * tv_title view's text with the agreeTitle intent extra.
 */
package com.ralvavan.fushi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.utils.StringUtils;

/**
 * @desc  原生标题的网页：与通用网页相同，标题为传入的 agreeTitle（如用户协议、隐私政策）
 *
 */
@Route(path = "/base/nativeWebViewActivity")
public class NativeWebViewActivity extends NormalWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing extra goes through StringUtils.notNullToString rather than straight to
        // setText.
        tvTitle.setText(StringUtils.notNullToString(getIntent().getStringExtra("agreeTitle")));
    }
}
