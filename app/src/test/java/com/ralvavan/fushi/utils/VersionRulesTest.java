/*
 * Checks the sign of AppUtils.compareVersion on pairs of dotted version strings.
 */
package com.ralvavan.fushi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The update check's version comparison: numeric parts, compared part by part. */
public class VersionRulesTest {

    @Test
    public void versionsCompareByNumericParts() {
        // 1.10 is above 1.2, so parts compare as numbers, not as text.
        assertTrue(AppUtils.compareVersion("1.2.0", "1.10.0") < 0);
        assertTrue(AppUtils.compareVersion("1.0.0", "2.0.0") < 0);
        assertTrue(AppUtils.compareVersion("2.0.1", "2.0.0") > 0);
        assertTrue(AppUtils.compareVersion("10.0", "9.9.9") > 0);
        // A missing part compares equal to zero.
        assertEquals(0, AppUtils.compareVersion("2.0", "2.0.0"));
        assertEquals(0, AppUtils.compareVersion("2.0.0", "2.0.0"));
        // An empty string ranks below 1.0.
        assertTrue(AppUtils.compareVersion("", "1.0") < 0);
    }
}
