/*
 * Static, stateless string helpers: a blank check, a character-code shift that maps one range of
 * wide characters onto ASCII, a font-size choice for a name label, pixel width measurement using a
 * TextView's paint, and null-tolerant comparison and defaulting.
 */
package com.ralvavan.fushi.utils;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

public class StringUtils {
    /**
     *
     * @description 废弃方法
     */
    @Deprecated
    public static boolean isSpace(String str) {
        // trim() drops leading and trailing chars with codes up to 32, so null and a string such
        // as "  \t" both count as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Input must not be null. Code 12288 becomes 32, and codes 65281 through 65374 move down by
     * 65248, so 65281 becomes 33 and 65374 becomes 126; every other char is kept as is.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static void setBabyNameTextView(String text, TextView textView) {
        if (TextUtils.isEmpty(text) || textView == null) {
            return;
        }
        // Four or more characters get size 19 instead of 22; a three-character name stays at 22.
        if (text.length() > 3) {
            textView.setTextSize(19);
        } else {
            textView.setTextSize(22);
        }
        textView.setText(text);
    }

    /**
     * Measures the tight bounding box with the view's own paint, so its font size and typeface
     * count; any exception, such as a null view or null text, yields 0.
     */
    public static int getTextWidth(TextView textView, String text) {
        try {
            Rect bounds = new Rect();
            TextPaint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            return bounds.width();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Not symmetric for null: equals(null, null) is false, while equals("a", "a") is true.
     */
    public static boolean equals(String self, String other) {
        if (self == null) {
            return false;
        }
        return self.equals(other);
    }

    public static String notNullToString(String input) {
        if (input == null) {
            return "";
        }
        return input;
    }
}
