package com.valledor.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Geodesy helpers: WGS84 to a local ENU frame (metres), WGS84 to Web Mercator (EPSG:3857),
 * distances, the 2-D cross product and Douglas-Peucker line simplification.
 */
public class GeoHelper {
    /** WGS84 semi-major axis and flattening. */
    private static final double WGS84_A = 6378137.0D;
    private static final double WGS84_F = 1.0D / 298.257223563D;
    private static final double WGS84_E2 = WGS84_F * (2.0D - WGS84_F);

    /**
     * The station centre (站心) of the ENU frame: the first point converted in this process. All
     * ENU points share it, so ENU coordinates of saved points and of live fixes can be compared.
     */
    private static double[] _enu_origin_ecef = null;
    private static double _enu_origin_lon;
    private static double _enu_origin_lat;

    public static class Pt {
        public double x;
        public double y;
        public double z;

        public Pt(double x, double y) {
            this(x, y, 0.0D);
        }

        public Pt(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    private static double[] WGS84ToECEF(double lon, double lat, double alt) {
        double lambda = Math.toRadians(lon);
        double phi = Math.toRadians(lat);
        double sinPhi = Math.sin(phi);
        double n = WGS84_A / Math.sqrt(1.0D - WGS84_E2 * sinPhi * sinPhi);
        return new double[]{
                (n + alt) * Math.cos(phi) * Math.cos(lambda),
                (n + alt) * Math.cos(phi) * Math.sin(lambda),
                (n * (1.0D - WGS84_E2) + alt) * sinPhi};
    }

    /**
     * Longitude/latitude in degrees and ellipsoidal height in metres to east/north/up metres
     * (x/y/z) relative to the frame's station centre.
     */
    public static synchronized Pt WGS84ToENU(double lon, double lat, double alt) {
        double[] ecef = WGS84ToECEF(lon, lat, alt);
        if (_enu_origin_ecef == null) {
            _enu_origin_ecef = ecef;
            _enu_origin_lon = lon;
            _enu_origin_lat = lat;
        }
        double dx = ecef[0] - _enu_origin_ecef[0];
        double dy = ecef[1] - _enu_origin_ecef[1];
        double dz = ecef[2] - _enu_origin_ecef[2];
        double lambda = Math.toRadians(_enu_origin_lon);
        double phi = Math.toRadians(_enu_origin_lat);
        double sinL = Math.sin(lambda), cosL = Math.cos(lambda);
        double sinP = Math.sin(phi), cosP = Math.cos(phi);
        double e = -sinL * dx + cosL * dy;
        double n = -sinP * cosL * dx - sinP * sinL * dy + cosP * dz;
        double u = cosP * cosL * dx + cosP * sinL * dy + sinP * dz;
        return new Pt(e, n, u);
    }

    public static Pt Enu_FromWGS84(double lon, double lat, double alt) {
        return WGS84ToENU(lon, lat, alt);
    }

    /**
     * Longitude/latitude in degrees to Web Mercator metres.
     */
    public static Pt WGS84ToEPSG3857(double lon, double lat) {
        double x = Math.toRadians(lon) * WGS84_A;
        double y = Math.log(Math.tan(Math.PI / 4.0D + Math.toRadians(lat) / 2.0D)) * WGS84_A;
        return new Pt(x, y);
    }

    public static double distance(double x1, double y1, double x2, double y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }

    public static double distance(double x1, double y1, double z1, double x2, double y2, double z2) {
        double dx = x2 - x1, dy = y2 - y1, dz = z2 - z1;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * z component of (x1, y1, 0) × (x2, y2, 0): positive when the second vector turns
     * counter-clockwise from the first.
     */
    public static double crossProduct(double x1, double y1, double x2, double y2) {
        return x1 * y2 - x2 * y1;
    }

    /**
     * Great-circle (haversine) distance in metres between two points in degrees.
     */
    public static double LantitudeLongitudeDist(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1), phi2 = Math.toRadians(lat2);
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2.0D * WGS84_A * Math.asin(Math.min(1.0D, Math.sqrt(h)));
    }

    /**
     * Douglas-Peucker simplification: keeps the end points and every point farther than
     * tolerance (in point units) from the simplified line.
     */
    public static List<Pt> douglasPeucker(List<Pt> pts, double tolerance) {
        List<Pt> ret = new ArrayList<>();
        if (pts == null || pts.isEmpty()) {
            return ret;
        }
        if (pts.size() < 3) {
            ret.addAll(pts);
            return ret;
        }
        boolean[] keep = new boolean[pts.size()];
        keep[0] = true;
        keep[pts.size() - 1] = true;
        simplify(pts, 0, pts.size() - 1, tolerance, keep);
        for (int i = 0; i < pts.size(); i++) {
            if (keep[i]) {
                ret.add(pts.get(i));
            }
        }
        return ret;
    }

    private static void simplify(List<Pt> pts, int first, int last, double tolerance, boolean[] keep) {
        if (last - first < 2) {
            return;
        }
        double maxDist = 0.0D;
        int index = first;
        for (int i = first + 1; i < last; i++) {
            double d = pointToSegment(pts.get(i), pts.get(first), pts.get(last));
            if (d > maxDist) {
                maxDist = d;
                index = i;
            }
        }
        if (maxDist > tolerance) {
            keep[index] = true;
            simplify(pts, first, index, tolerance, keep);
            simplify(pts, index, last, tolerance, keep);
        }
    }

    private static double pointToSegment(Pt p, Pt a, Pt b) {
        double dx = b.x - a.x, dy = b.y - a.y;
        double len2 = dx * dx + dy * dy;
        if (len2 == 0.0D) {
            return distance(p.x, p.y, a.x, a.y);
        }
        double t = ((p.x - a.x) * dx + (p.y - a.y) * dy) / len2;
        t = Math.max(0.0D, Math.min(1.0D, t));
        return distance(p.x, p.y, a.x + t * dx, a.y + t * dy);
    }
}
