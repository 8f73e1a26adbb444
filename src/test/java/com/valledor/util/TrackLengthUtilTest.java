package com.valledor.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class TrackLengthUtilTest {
    @Test
    public void lengthAddsUpFromTheSecondPointAndClearStartsAgain() {
        TrackLengthUtil.clearTrackLength();
        assertEquals(0, TrackLengthUtil.trackLength(1, 1, 1), 0);
        assertEquals(5, TrackLengthUtil.trackLength(4, 5, 1), 1e-12);
        assertEquals(17, TrackLengthUtil.trackLength(4, 5, 13), 1e-12);

        TrackLengthUtil.clearTrackLength();
        assertEquals(0, TrackLengthUtil.trackLength(30.0, 120.0), 0);
        double d = GeoHelper.LantitudeLongitudeDist(30.0, 120.0, 30.001, 120.0);
        assertEquals(d, TrackLengthUtil.trackLength(30.001, 120.0), 1e-9);
        assertEquals(2 * d, TrackLengthUtil.trackLength(30.002, 120.0), 1e-6);
        // both forms share one total
        assertEquals(0, TrackLengthUtil.trackLength(0, 0, 0), 0);
        assertEquals(2 * d + 1, TrackLengthUtil.trackLength(0, 0, 1), 1e-6);
        TrackLengthUtil.clearTrackLength();
        assertEquals(0, TrackLengthUtil.trackLength(7, 7, 7), 0);
    }
}
