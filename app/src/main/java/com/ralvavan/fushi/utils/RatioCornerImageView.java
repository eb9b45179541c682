/*
 * Corner-clipped image view that can set one side from the other using a ratio read from XML.
 * onMeasure rewrites one measure spec as EXACTLY, then hands both specs to the parent class. A
 * ratio of 0, which is the default, or measureEnable set to false leaves measuring untouched.
 */
package com.ralvavan.fushi.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.widget.corner.RCImageView;

public class RatioCornerImageView extends RCImageView {

//    属性宽高比
    public float ratio;
    private boolean baseOnWidth;

    public RatioCornerImageView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

//        配置文件自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.RatioCornerImageView);

        ratio = ta.getFloat(R.styleable.RatioCornerImageView_ratio , 0F);//没有设置的话，默认的ratio为0
        baseOnWidth = ta.getBoolean(R.styleable.RatioCornerImageView_baseOnWidth, true);

        ta.recycle();
    }

    public RatioCornerImageView(Context context) {
        this(context, null);
    }

    public RatioCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    /**
     * Public switch that callers can set to false to turn off the ratio rule without changing
     * ratio.
     */
    public boolean measureEnable = true;

    @Override
    protected void onMeasure( int widthMeasureSpec , int heightMeasureSpec ) {


        if (ratio != 0 && measureEnable) { //只有设置了ratio并且可修改宽高的时候，才需要处理

            if (baseOnWidth) {
                // ratio is width over height: width 300 with ratio 1.5 gives height 200. The int
                // cast truncates.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY);
            } else {
                // Height 200 with ratio 1.5 gives width 300.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightMeasureSpec) * ratio), MeasureSpec.EXACTLY);
            }



        }

        super.onMeasure( widthMeasureSpec , heightMeasureSpec );
    }


}
