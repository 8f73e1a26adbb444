package com.valledor.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PolygonAreaHelperTest {
    @Test
    public void runningAreaOfTheSurveyedTrack() {
        PolygonAreaHelper h = new PolygonAreaHelper();
        assertEquals(0, h.addPoint(0, 0), 0);
        assertEquals(0, h.addPoint(5, 0), 0);
        assertEquals(0, h.addPoint(10, 0), 0); // collinear: replaces (5,0)
        assertEquals(50, h.addPoint(10, 10), 1e-9);
        assertEquals(100, h.addPoint(0, 10), 1e-9);
        assertEquals(0.15, h.getAreaInMu(), 1e-12);

        h.reset();
        assertEquals(0, h.getArea(), 0);
        // clockwise, 100 m x 100 m: 10000 m² = 15 mu
        h.addPoint(0, 0);
        h.addPoint(0, 100);
        h.addPoint(100, 100);
        assertEquals(10000, h.addPoint(100, 0), 1e-9);
        assertEquals(15, h.getAreaInMu(), 1e-9);
    }

    @Test
    public void concaveTrack() {
        VariedConvexHullArea h = new VariedConvexHullArea();
        double[][] l = {{0, 0}, {20, 0}, {20, 10}, {10, 10}, {10, 20}, {0, 20}};
        double a = 0;
        for (double[] p : l) a = h.addPoint(p[0], p[1]);
        assertEquals(300, a, 1e-9);
    }
}
