/*
 * Toolbar subclass whose content comes from its XML children: once inflation finishes, it looks
 * those views up one time and keeps them in fields, and the public setters then show, hide, fill
 * or recolor them. Clicks on the left and right click zones go to a single ItemClickListener that
 * can be replaced. Every setter uses the cached fields, so it must run only after onFinishInflate,
 * because until then the fields are null. On the right side, setting text hides the image and
 * setting an image hides the text, while adding an expand view hides the whole click zone.
 */
package com.ralvavan.fushi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvavan.fushi.R;

/**
 * 自定义 ToolBar
 */
public class TitleBar extends Toolbar {

    /**
     * Set by setItemClickListener. It may stay null, and then zone clicks do nothing.
     */
    private ItemClickListener mItemClickListener;
    private TextView mLeftText;
    private ImageView mLeftImg;
    private View mLeftClickZone;
    private View mRightClickZone;
    private ImageView mRightImg;
    private View mTopPadding;
    private TextView mCenterEmojText;
    private TextView mRightText;
    private TextView mCenterLogoEmojText;
    private ImageView mCenterImg;
    private View mDividerView;
    private FrameLayout mRightExpandContainer;
    /**
     * Root of the inflated content. setTitleColorAndBgColor recolors it together with the top
     * padding.
     */
    private View rootView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The shorter constructors lead here, and this one only calls Toolbar. View lookup waits
        // for onFinishInflate.
        super(context, attrs, defStyleAttr);
    }

    /**
     * XML children are attached only once inflation finishes, so the lookups in initViews cannot
     * run in a constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Sets to zero the start inset Toolbar gives content when a navigation button is present.
        setContentInsetStartWithNavigation(0);
        initViews();
    }

    private void initViews() {
        rootView = findViewById(R.id.ll_root);
        mTopPadding = findViewById(R.id.widget_view_title_top_padding);
        mLeftClickZone = findViewById(R.id.widget_view_title_left_click_zone);
        // The listener field is read at click time, not when this is attached, so
        // setItemClickListener works before or after inflation.
        mLeftClickZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onLeftClick();
                }
            }
        });
        mRightClickZone = findViewById(R.id.widget_view_title_right_click_zone);
        mRightClickZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onRightClick();
                }
            }
        });
        mLeftText = findViewById(R.id.widget_view_title_left_text);
        mLeftImg = findViewById(R.id.widget_view_title_left_img);
        mCenterEmojText = findViewById(R.id.widget_view_title_center_text);
        mCenterLogoEmojText = findViewById(R.id.widget_view_title_center_logo_text);
        mCenterImg = findViewById(R.id.widget_view_title_center_img);
        mRightText = findViewById(R.id.widget_view_title_right_text);
        mRightImg = findViewById(R.id.widget_view_title_right_img);
        mDividerView = findViewById(R.id.widget_view_title_divider);
        mRightExpandContainer = findViewById(R.id.widget_view_title_right_expand_container);
    }

    /**
     * 设置上方内边距是否显示
     *
     * @param visibility View#VISIBLE, View#INVISIBLE, View#GONE
     */
    public void setTopPaddingVisibility(int visibility) {
        mTopPadding.setVisibility(visibility);
    }

    /**
     * 设置上方内边距背景颜色
     *
     * @param color 颜色
     */
    public void setTopPaddingBackgroundColor(int color) {
        mTopPadding.setBackgroundColor(color);
    }

    /**
     * 显示左侧图标，隐藏左侧文字
     *
     * @param id 图标
     */
    public void setLeftOneImg(int id) {
        // Unlike setLeftImg, this sets the view background rather than the image source, and it
        // also switches the left side from text to icon.
        mLeftText.setVisibility(GONE);
        mLeftImg.setVisibility(VISIBLE);
        mLeftImg.setBackground(getResources().getDrawable(id));
    }

    public void setLeftOneImg(Drawable drawable) {
        mLeftText.setVisibility(GONE);
        mLeftImg.setVisibility(VISIBLE);
        mLeftImg.setBackground(drawable);
    }

    /**
     * 设置居中字符串
     */
    public void setCenterStr(int id) {
        String title = getResources().getString(id);
        setCenterStr(title);
    }

    /**
     * 设置 中间的TextView 的文本, 隐藏 Logo TextView 和 ImageView
     */
    public void setCenterStr(String title) {
        // Only the plain text title stays visible; the logo text and the center image are hidden.
        mCenterImg.setVisibility(GONE);
        mCenterLogoEmojText.setVisibility(GONE);
        mCenterEmojText.setVisibility(VISIBLE);
        mCenterEmojText.setText(title);
    }

    /**
     * 设置标题的颜色和背景颜色
     */
    public void setTitleColorAndBgColor(int titleColorId, int bgColorId) {
        // Both arguments are color resource ids, resolved here. The same background color goes to
        // both the top padding and the root so they match.
        int titleColor = getResources().getColor(titleColorId);
        mCenterEmojText.setTextColor(titleColor);
        int bgColor = getResources().getColor(bgColorId);
        mTopPadding.setBackgroundColor(bgColor);
        rootView.setBackgroundColor(bgColor);
    }

    /**
     * 设置右侧文本
     *
     * @param title 文本
     */
    public void setRightStr(String title) {
        mRightImg.setVisibility(GONE);
        mRightText.setVisibility(VISIBLE);
        mRightText.setText(title);
    }

    /**
     * Does exactly the same as setRightStr.
     */
    public void setRightText(String title) {
        mRightImg.setVisibility(GONE);
        mRightText.setVisibility(VISIBLE);
        mRightText.setText(title);
    }

    /**
     * 显示标题栏分割线
     */
    public void showTitleDivider(boolean show) {
        if (show) {
            mDividerView.setVisibility(VISIBLE);
        } else {
            mDividerView.setVisibility(GONE);
        }
    }

    /**
     * Once a title is wider than maxWidth pixels, it is cut with a trailing ellipsis.
     */
    public void setMiddleTextMaxWidth(int maxWidth) {
        mCenterEmojText.setMaxWidth(maxWidth);
        mCenterEmojText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置右侧可点击区域是否可用
     */
    public void setRightClickZoneEnable(boolean enable) {
        // A disabled zone no longer fires its click listener, and the right text and image get the
        // same enabled state.
        mRightClickZone.setEnabled(enable);
        mRightText.setEnabled(enable);
        mRightImg.setEnabled(enable);
    }

    /**
     * 设置右侧文字颜色
     *
     * @param color 颜色
     */
    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }


    /**
     * 设置左侧图标
     *
     * @param drawable 图标
     */
    public void setLeftImg(Drawable drawable) {
        // Changes only the image source; visibility and the left text stay as they are, unlike
        // setLeftOneImg.
        mLeftImg.setImageDrawable(drawable);
    }

    public void setLeftImg(int id) {
        mLeftImg.setImageResource(id);
    }

    /**
     * 显示右侧图标，隐藏右侧文字
     *
     * @param id 图标
     */
    public void setRightImg(int id) {
        // Mirrors setLeftOneImg for the right side: it hides the text and sets the icon as the
        // view background.
        mRightText.setVisibility(GONE);
        mRightImg.setVisibility(VISIBLE);
        mRightImg.setBackground(getResources().getDrawable(id));
    }

    /**
     * 监听
     */
    public void setItemClickListener(ItemClickListener listener) {
        // Replaces any earlier listener. Passing null stops clicks from being forwarded.
        mItemClickListener = listener;
    }

    /**
     * No-op implementation, so callers override only the side they handle.
     */
    public static class SimpleItemClickListener implements ItemClickListener {

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * ItemClick接口
     */
    public interface ItemClickListener {
        /**
         * 左侧被监听
         */
        void onLeftClick();

        /**
         * 右侧被监听
         */
        void onRightClick();
    }

    public void addRightExpandView(View view) {
        // With null layout params, the other overload falls back to addView's default params.
        addRightExpandView(view, null);
    }

    public void addRightExpandView(View view, FrameLayout.LayoutParams layoutParams) {
        // Hiding the right click zone means onRightClick can no longer be reached through it.
        mRightClickZone.setVisibility(GONE);
        mRightExpandContainer.setVisibility(VISIBLE);
        // The earlier view is removed first, so the container holds only the latest expand view. A
        // second call replaces the view instead of adding another.
        mRightExpandContainer.removeAllViews();
        if (layoutParams == null) {
            mRightExpandContainer.addView(view);
        } else {
            mRightExpandContainer.addView(view, layoutParams);
        }
    }
}
