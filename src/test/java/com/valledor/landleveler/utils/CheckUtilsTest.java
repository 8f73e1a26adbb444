package com.valledor.landleveler.utils;

import static org.junit.Assert.*;

import org.junit.Test;

/** The licence check before a job starts: it must refuse once the plate's activation date has passed. */
public class CheckUtilsTest {
    @Test
    public void activationTime() {
        // GGA date/time are UTC (yyyyMMdd, HHmmssSSS); 16:00 UTC is 00:00 of the next day at +8 h.
        String until = "2026/01/01  00:00:00";
        assertTrue(CheckUtils.checkActivationTime(20251231, 150000000, until));
        assertTrue(CheckUtils.checkActivationTime(20251231, 160000000, until));
        assertFalse(CheckUtils.checkActivationTime(20251231, 160001000, until));
        assertFalse(CheckUtils.checkActivationTime(20260301, 120000000, until));
        assertFalse(CheckUtils.checkActivationTime(0, 150000000, until));
        assertFalse(CheckUtils.checkActivationTime(20251231, 0, until));
        assertFalse(CheckUtils.checkActivationTime(20251231, 150000000, "garbage"));
        assertTrue(CheckUtils.checkActivationTime(20991231, 150000000, "OPEN"));
    }
}
