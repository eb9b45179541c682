/*
 * Lays out children left to right, wraps them onto new lines, and then spreads the leftover width
 * of each line over its children. onMeasure measures every non-GONE child, groups the children
 * greedily into Line objects kept in mLines, and sums the line heights plus the gaps. onLayout
 * then places the lines from those same mLines, so it relies on the latest measure pass. Each Line
 * tracks its used width, its tallest child and its views, and does its own horizontal placement
 * and re-measuring.
 */
package com.ralvavan.fushi.home.food.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FoodMenuFlowLayout extends ViewGroup {

    //右侧流式布局
    private List<Line> mLines = new ArrayList<>();      //流式布局每一行数据
    /**
     * Line being filled during onMeasure; reset to null at the start of every pass.
     */
    private Line       mCurrrenLine;                    //当前行数据
    private int mHorizontalSpace = 10;  //列间距
    private int mVerticalSpace   = 6;   //行间距

    public FoodMenuFlowLayout(Context context) {
        super(context);
    }

    public FoodMenuFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * New spacing takes effect on the next measure pass, because each Line copies the horizontal
     * space when it is created; this method does not request a layout itself.
     */
    public void setSpace(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lines are rebuilt from scratch on every measure, so removed or hidden children never
        // linger in mLines.
        mLines.clear();
        mCurrrenLine = null;
        // The spec size is used whatever its mode, minus horizontal padding, and the full spec
        // size becomes the measured width.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (mCurrrenLine == null) {
                mCurrrenLine = new Line(maxWidth, mHorizontalSpace);
                mLines.add(mCurrrenLine);
                mCurrrenLine.addView(child);
            } else {
                // Greedy wrapping, with maxWidth 340, 113px children and a 10px space: the second
                // child fits at 113+10+113=236, but the third would need 359, so it opens a new
                // line.
                if (mCurrrenLine.canAdd(child)) {
                    mCurrrenLine.addView(child);
                } else {
                    mCurrrenLine = new Line(maxWidth, mHorizontalSpace);
                    mLines.add(mCurrrenLine);
                    mCurrrenLine.addView(child);
                }
            }
        }

        // The height is the sum of the line heights plus one vertical space between neighbouring
        // lines. For example, two 40px lines with an 8px space give 88, plus vertical padding,
        // rounded to the nearest pixel.
        float height = 0;
        for (int i = 0; i < mLines.size(); i++) {
            Line line = mLines.get(i);
            height += line.mHeigth;
            if (i != 0) {
                height += mVerticalSpace;
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (height + getPaddingTop() + getPaddingBottom() + 0.5f));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < mLines.size(); i++) {
            Line line = mLines.get(i);
            line.layout(left, top);
            // The next line starts below this line's tallest child plus the vertical space; the
            // float sum is truncated to an int.
            top = (int) (top + (line.mHeigth + mVerticalSpace));
        }
    }


    /**
     * One row of children. Its used width counts the gaps between children but not a gap before
     * the first child.
     */
    class Line {
        private float        mHeigth;
        private float        mUsedWidth;
        private List<View>   mViews           = new ArrayList<>();
        private float        mMaxWidth;
        private float        mHorizontalSpace;

        public Line(int totalWidth, int horizontalSpace) {

            mMaxWidth = totalWidth;
            mHorizontalSpace = horizontalSpace;
        }

        public void addView(View view) {
            int currentViewCount = mViews.size();

            int currentViewWidth = view.getMeasuredWidth();
            int currentViewHeight = view.getMeasuredHeight();

            if (currentViewCount == 0) {
                // A first child wider than the line is still accepted, but its used width is
                // capped at mMaxWidth.
                if (currentViewWidth > mMaxWidth) {
                    mUsedWidth = mMaxWidth;
                } else {
                    mUsedWidth = currentViewWidth;
                }
                mHeigth = currentViewHeight;
            } else {
                mUsedWidth += (currentViewWidth + mHorizontalSpace);
                mHeigth = mHeigth < currentViewHeight ? currentViewHeight : mHeigth;
            }
            mViews.add(view);
        }

        public boolean canAdd(View view) {
            if (mViews.size() == 0) {
                return true;
            }
            int currentViewWidth = view.getMeasuredWidth();
            // A child fits when the used width plus one gap plus its own width does not exceed the
            // line width; an exact match still fits.
            if (mUsedWidth + mHorizontalSpace + currentViewWidth > mMaxWidth) {
                return false;
            } else {
                return true;
            }
        }

        public void layout(int l, int t) {
            int left = l;
            int size = mViews.size();
            float extraMarginTotal = 0;
            // The leftover width, minus a 3px margin, is divided by the child count, so the value
            // is per child despite its name. A 340 line with 236 used over 2 children gives 50.5
            // each; a full line leaves it 0 and skips re-measuring.
            if (mMaxWidth - 3 > mUsedWidth) {
                extraMarginTotal = (mMaxWidth - 3 - mUsedWidth) / size;
            }

            for (int i = 0; i < size; i++) {
                View view = mViews.get(i);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();

                // When the share is up to 60px, each child is re-measured with AT_MOST its width
                // plus the share (113+50.5, rounded to 164 in the example). Above 60px a child is
                // offered only 20px more. The child's own new measurement sets the width used for
                // placement.
                if (extraMarginTotal != 0 && extraMarginTotal <= 60) {
                    int widthSpec = MeasureSpec.makeMeasureSpec((int) ((width + extraMarginTotal) + 0.5f), MeasureSpec.AT_MOST);
                    int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
                    view.measure(widthSpec, heightSpec);
                    width = view.getMeasuredWidth();
                    height = view.getMeasuredHeight();
                } else if (extraMarginTotal > 60) {
                    width += 20;
                    int widthSpec = MeasureSpec.makeMeasureSpec((int) ((width) + 0.5f), MeasureSpec.AT_MOST);
                    int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
                    view.measure(widthSpec, heightSpec);
                    width = view.getMeasuredWidth();
                    height = view.getMeasuredHeight();
                }
                // Children shorter than the line are centred vertically, rounded to the nearest
                // pixel.
                int currentViewTop = (int) (t + (mHeigth - height) / 2f + 0.5f);
                view.layout(left, currentViewTop, left + width, currentViewTop + height);
                left += (width + mHorizontalSpace);
            }
        }

    }
}
