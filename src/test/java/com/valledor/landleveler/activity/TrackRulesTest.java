package com.valledor.landleveler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.landleveler.JSTrackHelper;
import com.valledor.landleveler.R;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.util.DateTimeUtil;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the track and the resume rest on: the track's colour grades by height (JSTrackHelper.getLineString,
 * as the map page reads it) and the purge limit of old jobs and tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackRulesTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        GreenDaoUtils.daoSession.getPdGPSTrackDao().deleteAll();
        GreenDaoUtils.daoSession.getPdJobDao().deleteAll();
        main = host.start();
    }

    @Test
    public void trackGradesByHeightAndBreaksAtGaps() throws Exception {
        JSTrackHelper helper = (JSTrackHelper) shadowOf((WebView) main.findViewById(R.id.webview)).getJavascriptInterface("JSTrackHelper");
        // heights over target (m): grade 6 holds -0.009..0.011, 11 holds 0.201..0.301, 16 from 0.301, 0 below -0.299
        PdJob plane = HistoryTest.job("plane", 1, 1_000_000, 0f);
        track(plane, 0.0, 0.005, 0.25, JSTrackHelper.TRACKLINE_BREAK, 0.5, -0.5);
        assertEquals("[{grade:6,line:[p0,p1]},{grade:11,line:[p1,p2]},{grade:16,line:[p4]},{grade:0,line:[p4,p5]}]",
                lines(helper.getLineString(String.valueOf(plane.getJobId()))));

        // the job's height adjustment moves the grades with it
        PdJob adjusted = HistoryTest.job("adjusted", 1, 1_000_000, 0f);
        track(adjusted, 0.1, 0.35);
        main.altitude_adjustment = 0.1;
        assertEquals("[{grade:6,line:[p0]},{grade:11,line:[p0,p1]}]", lines(helper.getLineString(String.valueOf(adjusted.getJobId()))));
        main.altitude_adjustment = 0;

        // a survey draws every piece in grade 0, split at the gaps
        PdJob survey = HistoryTest.job("survey", 0, 1_000_000, 0f);
        track(survey, 0.0, 0.5, JSTrackHelper.TRACKLINE_BREAK, -0.5);
        assertEquals("[{grade:0,line:[p0,p1]},{grade:0,line:[p3]}]", lines(helper.getLineString(String.valueOf(survey.getJobId()))));
    }

    @Test
    public void purgeDeletesJobsAndTracksAtOrPastSevenDaysOfTheFixTime() throws Exception {
        int date = HistoryTest.FIX_DATE, time = HistoryTest.FIX_TIME;
        long fixTime = DateTimeUtil.valledor2Unix(date, time);
        long limit = fixTime - 7 * ResumePurgeExitTest.DAY;
        PdJob past = HistoryTest.job("past", 1, limit - 1, 0f);
        PdJob atLimit = HistoryTest.job("at", 1, limit, 0f);
        PdJob within = HistoryTest.job("within", 1, limit + 1, 0f);
        // tracks go by their own date: an old point of a kept job goes, a new one stays
        PdGPSTrack oldPoint = point(within, limit);
        PdGPSTrack newPoint = point(within, limit + 1);

        LocationStatus fix = new LocationStatus();
        fix.setDate(date);
        fix.setTime(time);
        main.jobHelper.checkDeleteHistoryJobs(fix);
        assertTrue(DeviceHost.idleUntil(() -> GreenDaoUtils.daoSession.getPdGPSTrackDao().load(oldPoint.getId()) == null, 5000));
        assertNull(GreenDaoUtils.daoSession.getPdJobDao().load(past.getJobId()));
        assertNull(GreenDaoUtils.daoSession.getPdJobDao().load(atLimit.getJobId()));
        assertNotNull(GreenDaoUtils.daoSession.getPdJobDao().load(within.getJobId()));
        assertNotNull(GreenDaoUtils.daoSession.getPdGPSTrackDao().load(newPoint.getId()));
    }

    /** One row per height over target, 10 m apart on a zigzag so no point is simplified away */
    private static void track(PdJob job, double... heights) {
        for (int i = 0; i < heights.length; i++) {
            GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(new PdGPSTrack(null, 1000 + i, 4300000d + 10 * i,
                    13400000d + (i % 2) * 10, 12.5, heights[i], 90d, 1.5, job.getJobId()));
        }
    }

    private static PdGPSTrack point(PdJob job, long date) {
        PdGPSTrack p = new PdGPSTrack(null, date, 4300000d, 13400000d, 12.5, 0d, 90d, 1.5, job.getJobId());
        GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(p);
        return p;
    }

    /** The page's JSON with each point named by its row: p0, p1, ... */
    private static String lines(String json) throws Exception {
        JSONArray array = new JSONArray(json);
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < array.length(); i++) {
            JSONArray line = array.getJSONObject(i).getJSONArray("line");
            out.append(i > 0 ? "," : "").append("{grade:").append(array.getJSONObject(i).getInt("grade")).append(",line:[");
            for (int j = 0; j < line.length(); j++) {
                int row = (int) Math.round((line.getJSONArray(j).getDouble(1) - 4300000d) / 10);
                out.append(j > 0 ? "," : "").append('p').append(row);
            }
            out.append("]}");
        }
        return out.append(']').toString();
    }
}
