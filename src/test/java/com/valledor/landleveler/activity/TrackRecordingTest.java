package com.valledor.landleveler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.valledor.data.LocalDataManager;
import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdGPSTrackDao;
import com.valledor.landleveler.JSTrackHelper;
import com.valledor.landleveler.R;
import com.valledor.landleveler.presenter.MapPresenter;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.util.GeoHelper;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * While a plane job runs, the device's fixes leave PdGPSTrack rows under the job and the map
 * page gets the calls that draw the vehicle and the track.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackRecordingTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    @Before
    public void setUp() throws Exception {
        // the leveller settings as the settings screen saves them
        LocalDataManager.getInstance().save(GraderSettingConfig.defaultInstance());
    }

    @Test
    public void fixesWhileWorkingLeaveTrackRowsAndDrawTheVehicleAndTrack() throws Exception {
        MainActivity main = host.start();
        WebView map = main.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(map);
        assertEquals(MapPresenter.MAP_URL, page.getLastLoadedUrl());
        assertSame(main, page.getJavascriptInterface("androidPrimary"));
        page.getWebViewClient().onPageFinished(map, MapPresenter.MAP_URL); // the page's renderer: load finished

        host.plate.send(DeviceHost.sentence("$VALLEDOR,VERSION,ZJ50,2018070199,V0102,2019-05-07,AK8,1500000000"));
        host.plate.send(MainScreenHost.fix(20261217, 81500000, 36.0661, 120.3826, 12.5, 0, 4));
        assertTrue(DeviceHost.idleUntil(() -> main.locationStatus != null && main.parseDataBean != null
                && "AK8".equals(main.parseDataBean.getPositionPlateVersion().getDataTransmissionModel()), 5000));

        // The user's New-work button stays behind the activation check: the stand-in never activates.
        main.findViewById(R.id.tv_start_or_stop_work_new).performClick();
        DeviceHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        assertEquals(main.getString(R.string.pd_activation_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.STATUS_STOP, main.working_status);

        // Behind the check, as the plane entry of the New-work menu does once it has passed:
        // makePlaneJob.start(-1L), then the job dialog's "use current altitude" and confirm.
        main.makePlaneJob.start(-1L);
        Dialog dialog = ShadowDialog.getLatestDialog();
        host.plate.send(MainScreenHost.fix(20261217, 81501000, 36.0661, 120.3826, 12.5, 0, 4));
        assertTrue(DeviceHost.idleUntil(() -> "12.500".equals(
                ((TextView) dialog.findViewById(R.id.txt_current_altitude)).getText().toString()), 5000));
        dialog.findViewById(R.id.btn_use).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        DeviceHost.idleUntil(() -> false, 100);
        assertEquals(MainActivity.STATUS_PLANE, main.working_status);
        long jobId = main.current_jobId;
        PdJob job = GreenDaoUtils.daoSession.getPdJobDao().load(jobId);
        assertEquals(1, job.getJobType());
        assertEquals(12.5, job.getLevelAltitude(), 1e-3);

        // Ten moving fixes, 0..9 cm above the target: the tenth fills the buffer and it is written.
        double lat = 36.0661, lon = 120.3826;
        for (int i = 0; i < 10; i++) {
            // The app keeps one point per ~3 s and moves the map once per ~1 s of wall time; the test
            // moves those clocks back instead of waiting.
            main.saveDataTime = 0;
            main.vehicleMoveTime = 0;
            lat += 0.0001;
            int n = i;
            host.plate.send(MainScreenHost.fix(20261217, 81500000 + i * 1000, lat, lon, 12.5 + i * 0.01, 1.5, 4));
            double expectLat = lat;
            assertTrue("fix " + i, DeviceHost.idleUntil(() -> main.locationStatus.getLatitude() == expectLat
                    && main.pdGPSTracks.size() == (n + 1) % 10, 5000));
        }
        List<PdGPSTrack> rows = GreenDaoUtils.daoSession.getPdGPSTrackDao().queryBuilder()
                .where(PdGPSTrackDao.Properties.JobId.eq(jobId)).orderAsc(PdGPSTrackDao.Properties.Date).list();
        assertEquals(10, rows.size());
        GeoHelper.Pt last = GeoHelper.WGS84ToEPSG3857(lon, lat);
        assertEquals(last.y, rows.get(9).getLatitude(), 1e-6);
        assertEquals(0.09, rows.get(9).getAltitudeDifference(), 1e-6);

        // the vehicle drawn at the last fix, with its height over the job's base for the track colour
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("onVehicleMove(" + last.x + "," + last.y + ",90.0,"));
        assertEquals(0.09, Double.parseDouble(js.substring(js.lastIndexOf(',') + 1, js.length() - 1)), 1e-6);

        // the page reads the recorded track back through the JSTrackHelper interface: 0..9 cm graded
        JSONArray lines = new JSONArray(((JSTrackHelper) page.getJavascriptInterface("JSTrackHelper")).getLineString(String.valueOf(jobId)));
        assertNotEquals(0, lines.length());
        assertEquals(6, lines.getJSONObject(0).getInt("grade"));
    }
}
