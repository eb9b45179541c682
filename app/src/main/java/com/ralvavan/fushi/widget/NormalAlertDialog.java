/*
 * The Builder only collects options. The constructor reads them once: it inflates the layout,
 * binds the five views, fills in text, colors and size, wires the two buttons to the listener, and
 * sets the window size. Changing the Builder after the dialog is built has no effect on that
 * dialog. Either the content text or the agreement text is shown, never both, and the content
 * color and size settings apply to whichever one is visible.
 */
package com.ralvavan.fushi.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.utils.ARouterEx;
import com.ralvavan.fushi.utils.AppUrlAddress;

/**
 * 通用弹窗：标题、内容（或带用户协议、隐私政策链接的协议文字）、左右两个按钮。
 * 布局由 Builder 给出，需含 tv_dialog_title、tv_dialog_content、tv_dialog_agreement、
 * tv_dialog_left、tv_dialog_right；宽高为屏幕宽高乘以给定比例。
 * 按钮点击只回调 DialogOnClickListener，不会自动关闭弹窗。
 */
public class NormalAlertDialog extends Dialog {

    /**
     * Each view is used without a null check, so a layout passed to setLayoutId must keep every
     * id, or the constructor throws a NullPointerException.
     */
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvAgreement;
    private final TextView tvLeft;
    private final TextView tvRight;

    public NormalAlertDialog(Builder builder) {
        super(builder.context);
        // Window features must be requested before content is added to the window, so this call
        // has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.layoutId);

        tvTitle = findViewById(R.id.tv_dialog_title);
        tvContent = findViewById(R.id.tv_dialog_content);
        tvAgreement = findViewById(R.id.tv_dialog_agreement);
        tvLeft = findViewById(R.id.tv_dialog_left);
        tvRight = findViewById(R.id.tv_dialog_right);

        Context context = builder.context;

        //标题
        tvTitle.setVisibility(builder.titleVisible ? View.VISIBLE : View.GONE);
        tvTitle.setText(builder.titleText);
        setTextColor(tvTitle, builder.titleTextColor);

        //内容或协议
        TextView shownContent;
        // In agreement mode contentText is ignored and the agreement text is built from string
        // resources instead.
        if (builder.showAgreement) {
            tvContent.setVisibility(View.GONE);
            tvAgreement.setVisibility(View.VISIBLE);
            tvAgreement.setText(buildAgreementText(context));
            // ClickableSpan only receives taps when the TextView has LinkMovementMethod. The
            // transparent highlight stops the pressed link from being painted with a background
            // color.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgreement.setHighlightColor(Color.TRANSPARENT);
            shownContent = tvAgreement;
        } else {
            tvAgreement.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(builder.contentText);
            shownContent = tvContent;
        }
        setTextColor(shownContent, builder.contentTextColor);
        // A size of 0, the Builder default, keeps the size set in the layout. Any positive value
        // is applied in sp.
        if (builder.contentTextSize > 0) {
            shownContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        }

        //按钮，单按钮模式只留左边
        tvLeft.setText(builder.leftButtonText);
        setTextColor(tvLeft, builder.leftButtonTextColor);
        tvRight.setText(builder.rightButtonText);
        setTextColor(tvRight, builder.rightButtonTextColor);
        // Single mode only hides the right button; its text, color and click handler are still
        // set.
        tvRight.setVisibility(builder.singleMode ? View.GONE : View.VISIBLE);

        // The listener is copied into a final local so the anonymous click handlers can capture
        // it. When it is null, both buttons do nothing when tapped.
        final DialogOnClickListener listener = builder.onClickListener;
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickLeftButton(v);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickRightButton(v);
                }
            }
        });

        // Both default to true in the Builder, so a dialog can be dismissed by an outside tap or
        // by Back unless these are turned off.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);

        //窗口大小按屏幕比例（未设置时自适应），背景由布局决定
        Window window = getWindow();
        if (window != null) {
            // With the default window background removed, only the layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // A fraction is multiplied by the screen size in pixels and truncated. For example,
            // width 0.8 on a 1080 px wide screen gives (int) 864.0 = 864 px. A fraction of 0 or
            // below falls back to WRAP_CONTENT.
            window.setLayout(builder.width > 0 ? (int) (metrics.widthPixels * builder.width) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    builder.height > 0 ? (int) (metrics.heightPixels * builder.height) : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A color of 0 means "not set" and leaves the layout's color. Any other value is treated as a
     * color resource id, and ContextCompat.getColor throws if no such resource exists.
     */
    private static void setTextColor(TextView textView, int colorRes) {
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
        }
    }

    /**
     * 协议文字，其中《用户协议》《隐私政策》可点击，在原生网页中打开
     */
    private static CharSequence buildAgreementText(Context context) {
        String agreementTitle = context.getString(R.string.base_dialog_agreement_user_title);
        String privacyTitle = context.getString(R.string.base_dialog_agreement_privacy_title);
        // The format string receives both titles as arguments. The links are then located by
        // searching for each title wrapped in 《》, so the format string must put those brackets
        // around the titles, or no link is added.
        String text = context.getString(R.string.base_dialog_agreement_text, agreementTitle, privacyTitle);
        SpannableString spannable = new SpannableString(text);
        addLink(spannable, text, "《" + agreementTitle + "》", AppUrlAddress.getFuShiAppUserAgreementUrl(), agreementTitle);
        addLink(spannable, text, "《" + privacyTitle + "》", AppUrlAddress.getFuShiAppUserPrivacyUrl(), privacyTitle);
        return spannable;
    }

    /**
     * Only the first occurrence of linkText gets a span, and the span includes the brackets. If
     * linkText is 6 characters long and starts at index 5, the span covers 5 to 11 (end
     * exclusive). If the text is not found, the method returns and the text stays plain.
     */
    private static void addLink(SpannableString spannable, String text, String linkText, final String url, final String title) {
        int start = text.indexOf(linkText);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The route receives the link's URL and title. The tests show it starts
                // NativeWebViewActivity with the extras "url" and "agreeTitle".
                ARouterEx.Base.skipToNativeWebviewActivity(url, title).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //链接用 textColorLink，不加下划线
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Int color and size fields default to 0, meaning "not set". Width and height default to 0,
     * meaning wrap content. The title, outside-tap cancel and Back cancel default to enabled, and
     * the layout defaults to base_widget_dialog_normal.
     */
    public static class Builder {

        private final Context context;
        private int layoutId = R.layout.base_widget_dialog_normal;
        private float height;
        private float width;
        private String titleText;
        private boolean titleVisible = true;
        private int titleTextColor;
        private boolean showAgreement;
        private String contentText;
        private int contentTextColor;
        private int contentTextSize;
        private boolean singleMode;
        private int leftButtonTextColor;
        private String leftButtonText;
        private int rightButtonTextColor;
        private String rightButtonText;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private DialogOnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutId(int layoutRes) {
            this.layoutId = layoutRes;
            return this;
        }

        /**
         * @param fractionOfScreen 屏幕高度的比例
         */
        public Builder setHeight(float fractionOfScreen) {
            this.height = fractionOfScreen;
            return this;
        }

        /**
         * @param fractionOfScreen 屏幕宽度的比例
         */
        public Builder setWidth(float fractionOfScreen) {
            this.width = fractionOfScreen;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        /**
         * @param colorRes 颜色资源 id
         */
        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        /**
         * true 时不显示内容，改为带用户协议、隐私政策链接的协议文字
         */
        public Builder setShowAgreement(boolean showAgreement) {
            this.showAgreement = showAgreement;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * @param colorRes 颜色资源 id（内容或协议文字）
         */
        public Builder setContentTextColor(int colorRes) {
            this.contentTextColor = colorRes;
            return this;
        }

        /**
         * @param sp 字号（内容或协议文字）
         */
        public Builder setContentTextSize(int sp) {
            this.contentTextSize = sp;
            return this;
        }

        /**
         * true 时只显示左按钮
         */
        public Builder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public Builder setLeftButtonTextColor(int colorRes) {
            this.leftButtonTextColor = colorRes;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setRightButtonTextColor(int colorRes) {
            this.rightButtonTextColor = colorRes;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 返回键等能否关闭弹窗（Dialog.setCancelable）
         */
        public Builder setCanceled(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnclickListener(DialogOnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        /**
         * 结束设置；弹窗由 new NormalAlertDialog(builder) 创建
         */
        public Builder build() {
            return this;
        }
    }
}
