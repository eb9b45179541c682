/*
 * Routed screen showing a title bar with a back icon that finishes the activity and a fixed title,
 * under a white status bar with dark icons. The ImmersionBar made in initImmersionBar is released
 * in onDestroy before the superclass call.
 */
package com.ralvavan.fushi.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.widget.TitleBar;

@Route(path = "/fushi/ChildrenKnowActivity")
public class ChildrenKnowActivity extends AppCompatActivity {

    private ImmersionBar immersionBar;
    private TitleBar tbTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fushi_activity_children_know);

        // ARouter fills any routed fields on this activity from the launching intent.
        ARouter.getInstance().inject(this);

        initImmersionBar();
        initView();

        addFragment();

    }


    private void initImmersionBar() {

        // Created once per activity and reused if this method runs again.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.fitsSystemWindows(false)
            .statusBarColor(R.color.base_whiteFFF)
            .statusBarDarkFont(true)
            .init();
    }


    private void initView() {
        tbTitle = findViewById(R.id.tbTitle);
        tbTitle.setLeftImg(R.drawable.fushi_activity_food_kind_back);
        tbTitle.setCenterStr("百科知识");
        tbTitle.setItemClickListener(new TitleBar.SimpleItemClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

    }

    private void addFragment() {
    }


    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached initImmersionBar.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }
}
