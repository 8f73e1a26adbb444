package com.valledor.util;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GeoHelperTest {
    private static final double A = 6378137.0, E2 = (1 / 298.257223563) * (2 - 1 / 298.257223563);

    @Test
    public void enuIsMetresFromTheFirstPointConverted() throws Exception {
        // as in a new process: no station centre yet, the first point converted becomes it
        Field origin = GeoHelper.class.getDeclaredField("_enu_origin_ecef");
        origin.setAccessible(true);
        origin.set(null, null);
        double lat = 30.0, lon = 120.0, h = 50.0;
        GeoHelper.Pt o = GeoHelper.WGS84ToENU(lon, lat, h);
        assertEquals(0, o.x, 1e-9);
        assertEquals(0, o.y, 1e-9);
        assertEquals(0, o.z, 1e-9);
        double s = Math.sin(Math.toRadians(lat));
        double n = A / Math.sqrt(1 - E2 * s * s), m = A * (1 - E2) / Math.pow(1 - E2 * s * s, 1.5);
        GeoHelper.Pt p = GeoHelper.WGS84ToENU(lon + 1e-5, lat + 1e-5, h + 10);
        assertEquals(n * Math.cos(Math.toRadians(lat)) * Math.toRadians(1e-5), p.x, 1e-3);
        assertEquals(m * Math.toRadians(1e-5), p.y, 1e-3);
        assertEquals(10, p.z, 1e-3);
        // the frame stays put: a later point is still measured from the first one
        GeoHelper.Pt q = GeoHelper.Enu_FromWGS84(lon, lat, h - 2);
        assertEquals(0, q.x, 1e-6);
        assertEquals(-2, q.z, 1e-6);
    }

    @Test
    public void webMercatorAndDistances() {
        GeoHelper.Pt p = GeoHelper.WGS84ToEPSG3857(10, 50);
        assertEquals(1113194.9079, p.x, 1e-3);
        assertEquals(6446275.8410, p.y, 1e-3);
        GeoHelper.Pt edge = GeoHelper.WGS84ToEPSG3857(-180, 0);
        assertEquals(-20037508.3428, edge.x, 1e-3);
        assertEquals(0, edge.y, 1e-6);
        assertEquals(5, GeoHelper.distance(1, 1, 4, 5), 1e-12);
        assertEquals(13, GeoHelper.distance(0, 0, 0, 3, 4, 12), 1e-12);
        assertEquals(A * Math.PI / 180, GeoHelper.LantitudeLongitudeDist(0, 0, 0, 1), 1e-6);
        assertEquals(A * Math.PI / 180, GeoHelper.LantitudeLongitudeDist(10, 20, 11, 20), 1e-6);
        assertTrue(GeoHelper.crossProduct(1, 0, 0, 1) > 0);
    }

    @Test
    public void douglasPeuckerKeepsCornersAndDropsNoise() {
        List<GeoHelper.Pt> pts = Arrays.asList(new GeoHelper.Pt(0, 0), new GeoHelper.Pt(1, 0.02),
                new GeoHelper.Pt(2, 0), new GeoHelper.Pt(2, 1), new GeoHelper.Pt(2.02, 2), new GeoHelper.Pt(2, 3));
        List<GeoHelper.Pt> out = GeoHelper.douglasPeucker(pts, 0.1);
        assertEquals(3, out.size());
        assertSame(pts.get(0), out.get(0));
        assertSame(pts.get(2), out.get(1));
        assertSame(pts.get(5), out.get(2));
        assertEquals(6, GeoHelper.douglasPeucker(pts, 0.001).size());
        assertEquals(2, GeoHelper.douglasPeucker(pts.subList(0, 2), 0.1).size());
        assertTrue(GeoHelper.douglasPeucker(null, 0.1).isEmpty());
    }
}
