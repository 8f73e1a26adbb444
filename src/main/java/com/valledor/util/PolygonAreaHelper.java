package com.valledor.util;

/**
 * Running polygon area of a surveyed track (reset, addPoint, getAreaInMu): the name the jobs use
 * for VariedConvexHullArea.
 */
public class PolygonAreaHelper extends VariedConvexHullArea {
}
