/*
 * Converts a job's stored GPS track into a JSON string of graded polylines for a WebView, which
 * calls getLineString through the JavaScript bridge. Each call rebuilds the grade thresholds from
 * the activity's altitude adjustment, reads the 3000 newest rows and replays them oldest first.
 * Survey jobs split only at break markers and use grade 0. Other jobs also split wherever a
 * point's altitude-difference grade changes. Each segment is thinned by Douglas-Peucker and
 * emitted as {"grade", "line"}.
 */
package com.valledor.landleveler;

import android.webkit.JavascriptInterface;

import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdGPSTrackDao;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.util.GeoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSTrackHelper {
    private MainActivity _activity;

    private int     _colorGrade = 17;
    private double  _baseAltitude = 0;
    private double  _maxOffset = 0.3;
    private double[] _altitudeLevels = null;

    private double _azimuth_tolerence = 1.0;    //容差角度，一个线段内的点的方位与线段方向之间不要超出这个范围

    /**
     * Altitude differences at or below this mark a gap: the open segment ends and the row itself
     * is not drawn.
     */
    public static final double TRACKLINE_BREAK = -999999;

    public JSTrackHelper(MainActivity activity) {
        _activity = activity;
    }

    public void setColorGrade(int c) { _colorGrade = c; }
    public void setBaseAltitude(double b) { _baseAltitude = b; }
    public void setMaxOffset(double o) { _maxOffset = o; }

    /**
     * Steps up from _baseAltitude - _maxOffset; with base 0 and offset 0.3 the levels run -0.3,
     * -0.299, -0.199, -0.099, -0.049 ... 0.201, 0.301, and indexes 12 to 16 all repeat 0.301. Must
     * run before getAltitudeGrade, which reads the array.
     */
    public void updateAltitudeLevels(){
        double start = _baseAltitude - _maxOffset;
        _altitudeLevels = new double[_colorGrade];
        for (int i = 0; i < _colorGrade; ++i) {
            _altitudeLevels[i] = start;
            switch (i) {
                case 0:
                    start += 0.001;
                    break;
                case 1:
                case 2:
                    start += 0.1;
                    break;
                case 3:
                    start += 0.05;
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    start += 0.02;
                    break;
                case 9:
                    start += 0.05;
                    break;
                case 10:
                case 11:
                    start += 0.1;
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Returns i - 1 for the first level above a; with the levels above, 0.0 first falls under
     * 0.011 at index 7 and gets grade 6, anything below -0.299 gets 0, and 0.35 gets 16.
     */
    private int getAltitudeGrade(double a) {
        for (int i = 1; i < _colorGrade; ++i) {
            if (_altitudeLevels[i] > a)
                return i-1;
        }
        return _colorGrade - 1;
    }

    /**
     * An empty list adds nothing; the simplification tolerance is in degrees, because the points
     * hold longitude and latitude.
     */
    private void addLine(JSONArray array, ArrayList<GeoHelper.Pt> pts, int grade) {
        if (pts.isEmpty())
            return;

        List<GeoHelper.Pt> simplifiedPts = GeoHelper.douglasPeucker(pts, 0.0001);

        JSONArray line = new JSONArray();
        for (GeoHelper.Pt p : simplifiedPts)
            line.put(newCoord(p.x, p.y));

        JSONObject obj = new JSONObject();
        array.put(obj);   // Objects into arrays of objects
        try {
            obj.put("grade", grade);
            obj.put("line", line);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public String getLineString(String jobIdString) {
        if (jobIdString == null)
            return null;

        Long jobId = Long.valueOf(jobIdString);
        _baseAltitude = 0.0 + _activity.altitude_adjustment;
        updateAltitudeLevels();

        // Newest 3000 rows by date; the reverse below restores chronological drawing order.
        List<PdGPSTrack> tracks = GreenDaoUtils.daoSession.getPdGPSTrackDao()
                .queryBuilder().where(PdGPSTrackDao.Properties.JobId.eq(jobId))
                .orderDesc(PdGPSTrackDao.Properties.Date).limit(3000)
                .list();
        Collections.reverse(tracks);

        JSONArray array = new JSONArray();
        ArrayList<GeoHelper.Pt> pts = new ArrayList<>();

        PdJob job = GreenDaoUtils.daoSession.getPdJobDao().load(jobId);
        int jobType = job.getJobType();
        if(jobType == 0){   //测绘
            for (PdGPSTrack t: tracks) {
                if(t.getAltitudeDifference() <= JSTrackHelper.TRACKLINE_BREAK){
                    addLine(array, pts, 0);
                    pts.clear();
                    continue;
                }
                pts.add(new GeoHelper.Pt(t.getLongitude(), t.getLatitude()));
            }
            addLine(array, pts, 0);
            return array.toString();
        }

        //平地和坡地追迹
        double a = -1;
        // Previous point, reused as the first point of the next grade's segment so the colours
        // join without a gap.
        GeoHelper.Pt lastPt = null;
        for (PdGPSTrack t: tracks) {
            double difference  = t.getAltitudeDifference();
            // a resets to -1 so the next point starts fresh without lastPt; pts is empty whenever
            // a is -1, so grade -1 never reaches the JSON.
            if(difference <= JSTrackHelper.TRACKLINE_BREAK){
                addLine(array, pts, (int)a);
                pts.clear();
                a = -1;
                continue;
            }
            int ag = getAltitudeGrade(difference);
            // Example: grades 3, 3, 5 for p1, p2, p3 emit [p1, p2] as grade 3, then [p2, p3] as
            // grade 5.
            if (ag != a) {
                if(a != -1) {
                    addLine(array, pts, (int) a);
                    pts.clear();

                    pts.add(lastPt);
                }
                a = ag;
            }
            lastPt = new GeoHelper.Pt(t.getLongitude(), t.getLatitude());
            pts.add(lastPt);

        }
        addLine(array, pts, (int)a);
        return array.toString();

    }

    private JSONArray newCoord(double x, double y) {
        JSONArray coord = new JSONArray();
        try {
            coord.put(x).put(y);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return coord;
    }


}
