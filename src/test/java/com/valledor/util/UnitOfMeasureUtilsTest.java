package com.valledor.util;

import static com.valledor.util.UnitOfMeasureUtils.*;
import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitOfMeasureUtilsTest {
    private static final int M = UNIT_OF_METRIC, I = UNIT_OF_INCH;

    @Test
    public void lengthBothWaysAndBack() {
        assertEquals(8.2021, conversionLength(M, I, LengthOfMetric.CM, LengthOfInch.FEET, 250), 1e-4);
        assertEquals(304.8, conversionLength(I, M, LengthOfMetric.CM, LengthOfInch.FEET, 10), 1e-4);
        assertEquals(98.4252, conversionLength(M, I, LengthOfMetric.CM, LengthOfInch.INCHES, 250), 1e-4);
        assertEquals(1.0936, conversionLength(M, I, LengthOfMetric.M, LengthOfInch.YARDS, 1), 1e-4);
        assertEquals(0.9144, conversionLength(I, M, LengthOfMetric.M, LengthOfInch.YARDS, 1), 1e-4);
        assertEquals(0.0254, conversionLength(I, M, LengthOfMetric.M, LengthOfInch.INCHES, 1), 1e-6);
        for (LengthOfMetric lm : LengthOfMetric.values())
            for (LengthOfInch li : LengthOfInch.values())
                assertEquals(-0.25, conversionLength(I, M, lm, li, conversionLength(M, I, lm, li, -0.25)), 1e-9);
        assertEquals(2.5, conversionLength(I, I, LengthOfMetric.CM, LengthOfInch.FEET, 2.5), 0);
        assertEquals(2.5, conversionLength(7, M, LengthOfMetric.CM, LengthOfInch.FEET, 2.5), 0);
    }

    @Test
    public void areaBothWaysAndBack() {
        assertEquals(2.471, conversionArea(M, I, AreaOfMetric.MU, AreaOfInch.ACRES, 15), 1e-9);
        assertEquals(0.003, conversionArea(I, M, AreaOfMetric.MU, AreaOfInch.SQUARE_FEET, 21.5278208), 1e-9);
        assertEquals(10.7639104, conversionArea(M, I, AreaOfMetric.SQUARE_METERS, AreaOfInch.SQUARE_FEET, 1), 1e-9);
        assertEquals(1, conversionArea(I, M, AreaOfMetric.SQUARE_METERS, AreaOfInch.SQUARE_YARDS, 1.19599), 1e-9);
        assertEquals(1, conversionArea(I, M, AreaOfMetric.SQUARE_METERS, AreaOfInch.SQUARE_INCHES, 1550.0031), 1e-9);
        for (AreaOfMetric am : AreaOfMetric.values())
            for (AreaOfInch ai : AreaOfInch.values())
                assertEquals(12.5, conversionArea(I, M, am, ai, conversionArea(M, I, am, ai, 12.5)), 1e-9);
    }

    @Test
    public void speedAndVolumeBothWaysAndBack() {
        assertEquals(22.36936, conversionSpeed(M, I, SpeedOfMetric.KM_H, SpeedOfInch.MILES_H, 36), 1e-9);
        assertEquals(3.6, conversionSpeed(I, M, SpeedOfMetric.KM_H, SpeedOfInch.INCHES_S, 39.370079), 1e-9);
        assertEquals(39.370079, conversionSpeed(M, I, SpeedOfMetric.M_S, SpeedOfInch.INCHES_S, 1), 1e-9);
        for (SpeedOfMetric sm : SpeedOfMetric.values())
            for (SpeedOfInch si : SpeedOfInch.values())
                assertEquals(3.3, conversionSpeed(I, M, sm, si, conversionSpeed(M, I, sm, si, 3.3)), 1e-9);
        assertEquals(70.6294496, conversionVolume(M, I, VolumeOfMetric.CUBIC_METERS, VolumeOfInch.CUBIC_FEET, 2), 1e-9);
        assertEquals(2, conversionVolume(I, M, VolumeOfMetric.CUBIC_METERS, VolumeOfInch.CUBIC_FEET, 70.6294496), 1e-9);
    }

    @Test
    public void unitLabelsFollowTheEnumIds() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("cm", conversionLengthUnit(M, c, LengthOfMetric.CM, LengthOfInch.FEET, "x"));
        assertEquals("ft", conversionLengthUnit(I, c, LengthOfMetric.CM, LengthOfInch.FEET, "x"));
        assertEquals("yd", conversionLengthUnit(I, c, LengthOfMetric.CM, LengthOfInch.YARDS, "x"));
        assertEquals("mu", conversionAreaUnit(M, c, AreaOfMetric.MU, AreaOfInch.ACRES, "x"));
        assertEquals("acres", conversionAreaUnit(I, c, AreaOfMetric.MU, AreaOfInch.ACRES, "x"));
        assertEquals("km/h", conversionSpeedUnit(M, c, SpeedOfMetric.KM_H, SpeedOfInch.MILES_H, "x"));
        assertEquals("mph", conversionSpeedUnit(I, c, SpeedOfMetric.KM_H, SpeedOfInch.MILES_H, "x"));
        assertEquals("ft³", conversionVolumeUnit(I, c, VolumeOfMetric.CUBIC_METERS, VolumeOfInch.CUBIC_FEET, "x"));
        assertEquals("x", conversionLengthUnit(5, c, null, null, "x"));
    }
}
