package com.zenlavik.bdw.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The StringUtils checks that screens branch on: empty URLs and cache values are skipped, and
 * numbers sent as text (shop_id > 0, use_integral > 0, a version code above 164) are compared.
 */
public class StringUtilsTest {

    @Test
    public void emptyAndNumberChecks() {
        assertTrue(StringUtils.isNullOrEmpty(null));
        assertTrue(StringUtils.isNullOrEmpty(""));
        assertFalse(StringUtils.isNullOrEmpty(" "));

        assertEquals(12, StringUtils.convert2Int(" 12 "));
        assertEquals(12, StringUtils.convert2Int("12.80"));
        assertEquals(0, StringUtils.convert2Int("0.00"));
        assertEquals(0, StringUtils.convert2Int(null));
        assertEquals(0, StringUtils.convert2Int("abc"));
        assertEquals(164, StringUtils.convert2Int("", 164));
        assertEquals(1700000000L, StringUtils.convert2Long("1700000000"));
    }
}
