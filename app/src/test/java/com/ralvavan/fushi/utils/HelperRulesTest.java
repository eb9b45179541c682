/*
 * Checks small rules of AgeUtils, NumberFormatterUtils and AliOssPhotoUtils against fixed inputs
 * and expected outputs.
 */
package com.ralvavan.fushi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvavan.fushi.host.AppTest;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;

public class HelperRulesTest extends AppTest {

    @Test
    public void menuAgeCountsFromSixMonthsBeforeNow() {
        Calendar sixMonthsAgo = Calendar.getInstance();
        sixMonthsAgo.add(Calendar.MONTH, -6);
        long edge = sixMonthsAgo.getTimeInMillis();
        // A minute past the six-month edge counts as older, while a day short of it, or now, does
        // not.
        assertTrue(AgeUtils.isGreaterThan6Month(edge - 60_000));
        assertFalse(AgeUtils.isGreaterThan6Month(edge + 24 * 3600_000L));
        assertFalse(AgeUtils.isGreaterThan6Month(System.currentTimeMillis()));
    }

    @Test
    public void countsFromTenThousandUpShowOneTruncatedDecimal() {
        assertEquals("9999", NumberFormatterUtils.formatNumToW(9999, false));
        assertEquals("1.0万", NumberFormatterUtils.formatNumToW(10000, false));
        // The value is truncated, not rounded: 36999 is 3.6999万, shown as 3.6万.
        assertEquals("3.6万", NumberFormatterUtils.formatNumToW(36999, false));
        // The true flag switches the unit to w: 120500 gives 12.05, shown as 12.0w.
        assertEquals("12.0w", NumberFormatterUtils.formatNumToW(120500, true));
    }

    @Test
    public void roundingKeepsItsValueWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // German formatting writes the decimal separator as a comma, yet the rounded values must
        // still come back as numbers; the finally block restores the locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(3.14, NumberFormatterUtils.formatNum0_00(3.14159), 0);
            // 2.46 rounds up to 2.5 here.
            assertEquals(2.5, NumberFormatterUtils.formatNum0_0(2.46), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void ossWidthLimitReplacesTheQuery() {
        // The old query, including the extra v parameter, is replaced whole by the width and
        // quality settings.
        assertEquals("http://127.0.0.1/img/step_1_1.png?x-oss-process=image/resize,w_720/quality,Q_70",
                AliOssPhotoUtils.limitWidthSize2("http://127.0.0.1/img/step_1_1.png?x-oss-process=image/resize,w_90&v=2", 720));
        assertEquals("http://127.0.0.1/a.png?x-oss-process=image/resize,w_360/quality,Q_70",
                AliOssPhotoUtils.limitWidthSize2("http://127.0.0.1/a.png", 360));
    }
}
