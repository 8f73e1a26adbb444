package com.valledor.landleveler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valledor.base.bus.LiveDataBus;
import com.valledor.data.LocalDataManager;
import com.valledor.data.PdJob;
import com.valledor.data.bean.AccuracySettingConfig;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.dataBean.InclineAbPoint;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.landleveler.R;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.testhost.PtyPair;
import com.valledor.util.IOUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The levelling jobs of the main screen from the launcher, with the plate, radio and valve
 * driver on socat ptys (the test is the stand-in device). The stand-in device never reports an activation, so the
 * start controls refuse; each job is then begun the way MainActivity's handler begins it once
 * CheckUtils.checkActivationTime passes (the calls after the check, made by the test).
 */
@RunWith(RobolectricTestRunner.class)
public class LevellingJobsTest {
    private static final double LAT = 36.0661, LON = 120.3826, M_PER_DEG = 111320.0;

    @Rule
    public MainScreenHost host = new MainScreenHost();

    private PtyPair plate, driver;
    private MainActivity main;
    private int driverSeen;

    @Before
    public void setUp() throws Exception {
        plate = host.plate;
        driver = host.driver;
        // The leveller and accuracy settings as their screens save them (farm type, 3 m bucket, 2 cm)
        GraderSettingConfig grader = new GraderSettingConfig();
        grader.setFarmType("blade");
        LocalDataManager.getInstance().save(grader);
        AccuracySettingConfig accuracy = new AccuracySettingConfig();
        accuracy.setAccuracy("2");
        LocalDataManager.getInstance().save(accuracy);
        // The host's part: a media decoder for the prompts
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        start();
    }

    /** From the launcher; the plate's version (activation time 0: never activated), the driver present, an RTK-fixed position */
    private void start() throws Exception {
        main = host.start();
        plate.send(DeviceHost.sentence("$VALLEDOR,VERSION,ZJ50,2018070199,V0102,2019-05-07,AK8,0"));
        driver.send(DeviceHost.sentence("$ICEPD,OK"));
        assertTrue(DeviceHost.idleUntil(() -> main.parseDataBean != null
                && "AK8".equals(main.parseDataBean.getPositionPlateVersion().getDataTransmissionModel())
                && main.parseDataBean.getPdInfo().getConnect(), 5000));
        fix(0, 0, 10.0, 10.0);
        driverSeen = driver.received().length();
    }

    /** One fix from the plate, east/north metres from the start point, RTK fixed, 1.5 m/s */
    private void fix(double east, double north, double alt, double alt2) throws Exception {
        LocationStatus before = main.locationStatus;
        double lat = LAT + north / M_PER_DEG;
        double lon = LON + east / (M_PER_DEG * Math.cos(Math.toRadians(LAT)));
        plate.send(MainScreenHost.fix(20261217, 81500000, lat, lon, alt, alt2, 1.5, 4));
        assertTrue("fix reached MainActivity", DeviceHost.idleUntil(() -> main.locationStatus != before, 5000));
    }

    /** The driver's next command line matching the prefix (waits for it) */
    private String nextDriver(String prefix) throws Exception {
        String[] found = new String[1];
        assertTrue("driver got " + prefix, DeviceHost.idleUntil(() -> {
            String all = received(driver);
            int at = all.indexOf(prefix, driverSeen);
            int end = at < 0 ? -1 : all.indexOf('\n', at);
            if (end < 0) return false;
            found[0] = all.substring(at, all.indexOf('*', at));
            driverSeen = end + 1;
            return true;
        }, 5000));
        return found[0];
    }

    private static String received(PtyPair pty) {
        try {
            return pty.received();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static double number(String text) {
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group());
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the altitude dialog from the view, types the text and confirms */
    private void typeAltitude(View owner, String typed) {
        click(owner);
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((TextView) dlg.findViewById(R.id.txt_setting_altitude)).setText(typed);
        click(dlg.findViewById(R.id.btn_confirm));
    }

    /** The shown dialog that holds the view id */
    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog with " + id);
    }

    /** Picks the first .ab file in the job dialog's file popup */
    private static void pickAbFile(Dialog dialog) {
        click(dialog.findViewById(R.id.btn_import_ab_file));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        click(list.getChildAt(0));
    }

    /** An AB file as a survey saves it: A at the start point, B 40 m east, centre 20 m east */
    private void saveAbFile(double abSlope, double averAlt) {
        double lon40 = LON + 40 / (M_PER_DEG * Math.cos(Math.toRadians(LAT)));
        double lon20 = LON + 20 / (M_PER_DEG * Math.cos(Math.toRadians(LAT)));
        InclineAbPoint ab = new InclineAbPoint(null, LAT, LON, 10.0, LAT, lon40, 10.4, 0, abSlope, 40, 0.4,
                10.2, LAT, lon20, averAlt, 0);
        File file = new File(main.topoSurveyJob.inclineAbPointFolder, "field.ab");
        assertTrue(IOUtils.writeStr(file, new Gson().toJson(ab)));
    }

    /** tv_make_plane's handler after the activation check, with the level altitude typed in the dialog */
    private void startPlane(String level) throws Exception {
        main.makePlaneJob.start(-1L);
        Dialog dialog = dialogWith(R.id.txt_level_altitude);
        typeAltitude(dialog.findViewById(R.id.txt_level_altitude), level);
        assertEquals(level, text(dialog, R.id.txt_level_altitude));
        click(dialog.findViewById(R.id.btn_confirm));
    }

    @Test
    public void startControlsRefuseWithoutActivation() throws Exception {
        click(main.findViewById(R.id.tv_topo_survey));
        assertEquals(main.getString(R.string.pd_activation_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.STATUS_STOP, main.working_status);

        ShadowToast.reset();
        click(main.findViewById(R.id.tv_start_or_stop_work_new));
        assertEquals(main.getString(R.string.pd_activation_expired), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        main.allowToggleAutomode(true);
        click(main.iv_wheel_new);
        assertEquals(main.getString(R.string.pd_activation_expired), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isAutoMode());
    }

    @Test
    public void topoSurveyGivesStatisticsAbFileAndSavesType0Job() throws Exception {
        // tv_topo_survey's handler after the activation check; calibration is ended with its
        // complete button (the timed stages sleep on SystemClock, which Robolectric does not run)
        fix(0, 0, -150.0, -150.0); // a field below sea level
        main.findViewById(R.id.tv_topo_survey).setEnabled(false);
        main.topoSurveyJob.start(true);
        click(dialogWith(R.id.btn_complete).findViewById(R.id.btn_complete));
        assertEquals(MainActivity.STATUS_SURVEY, main.working_status);

        fix(30, 0, -149.6, -149.6);
        fix(30, 30, -149.8, -149.8);
        fix(0, 30, -149.4, -149.4);
        fix(0, 0, -150.0, -150.0);
        assertEquals(-149.4, number(text(R.id.workpanel_txt_4)), 1e-9);
        assertEquals(-150.0, number(text(R.id.workpanel_txt_5)), 1e-9);
        assertEquals(-149.7, number(text(R.id.workpanel_txt_6)), 1e-9);
        double track = number(text(R.id.workpanel_txt_10));
        assertEquals(120, track, 1.0);
        // 900 m2 square (1.35 mu) plus half the 3 m bucket along the track
        assertEquals(1.35 + 3 * track * 0.5 * 0.0015, number(text(R.id.workpanel_txt_3)), 0.06);

        click(main.findViewById(R.id.iv_set_a_point_new));
        fix(40, 0, -149.2, -149.2);
        click(main.findViewById(R.id.iv_set_b_point_new));
        List<String> files = IOUtils.getFileList(main.topoSurveyJob.inclineAbPointFolder, "ab");
        assertEquals(1, files.size());
        InclineAbPoint ab = IOUtils.loadFromJsonFile(main.topoSurveyJob.inclineAbPointFolder + files.get(0), InclineAbPoint.class);
        assertEquals(-150.0, ab.getaAltitude(), 1e-9);
        assertEquals(-149.2, ab.getbAltitude(), 1e-9);
        assertEquals(40, ab.getAbDistance(), 0.5);
        assertEquals(0.8 / ab.getAbDistance(), ab.getAbSlope(), 1e-9);

        double area = number(text(R.id.workpanel_txt_3));
        // the new-work button's survey branch after the activation check
        int jobsBefore = GreenDaoUtils.daoSession.getPdJobDao().loadAll().size();
        main.changeWorkingStatus(MainActivity.STATUS_STOP);
        main.topoSurveyJob.stop(true);
        List<PdJob> jobs = GreenDaoUtils.daoSession.getPdJobDao().loadAll();
        assertEquals(jobsBefore + 1, jobs.size());
        PdJob job = jobs.get(jobs.size() - 1);
        assertEquals(0, job.getJobType());
        assertEquals(-149.2f, job.getMeasuredHighestAlt(), 1e-4);
        assertEquals(-150.0f, job.getMeasuredLowestAlt(), 1e-4);
        assertEquals(-149.6f, job.getMeasuredMeanAlt(), 1e-4);
        assertEquals("the area the panel showed", area, job.getMeasuredArea(), 0.05);
        assertEquals(main.getString(R.string.pd_survey_end_question), text(dialogWith(R.id.txt_message), R.id.txt_message));
    }

    @Test
    public void planeJobAtTypedAltitudeGivesDeviationsAndAutoCommands() throws Exception {
        // a 2.35 m antenna height saved on the leveller screen, then the app started again
        GraderSettingConfig grader = LocalDataManager.getInstance().get(GraderSettingConfig.class);
        grader.setAntenna2Ground("2.35");
        LocalDataManager.getInstance().save(grader);
        host.stop();
        start();

        startPlane("9.80");
        assertEquals(MainActivity.STATUS_PLANE, main.working_status);
        assertEquals(9.80, main.target_altitude, 1e-6);
        String target = nextDriver("$ICEPD,TargetHeight,");
        assertEquals("level plus antenna height", 12.15, Double.parseDouble(target.substring(target.lastIndexOf(',') + 1)), 1e-9);
        PdJob job = GreenDaoUtils.daoSession.getPdJobDao().load(main.current_jobId);
        assertEquals(1, job.getJobType());
        assertEquals(9.80f, job.getLevelAltitude(), 1e-4);

        // the antenna's altitude: the ground 2.35 m below it
        fix(1, 0, 12.35, 12.35);
        assertEquals("20", main.txt_left_devia);
        assertEquals("20.00", text(R.id.txt_single_deviation));
        assertEquals(View.VISIBLE, main.findViewById(R.id.indicator_go_down_green).getVisibility());

        // iv_wheel_new's handler after the activation check (driver connected): auto on. The
        // single-side tool follows the left deviation against the 2 cm accuracy.
        main.setAutoMode(1, true);
        fix(2, 0, 12.35, 12.35);
        assertEquals("$ICEPD,COMMAND,2,0", nextDriver("$ICEPD,COMMAND"));
        fix(3, 0, 12.05, 12.05);
        assertEquals("$ICEPD,COMMAND,1,0", nextDriver("$ICEPD,COMMAND"));
        fix(4, 0, 12.16, 12.16);
        assertEquals("$ICEPD,COMMAND,0,0", nextDriver("$ICEPD,COMMAND"));
        fix(5, 0, 12.35, 12.35);
        assertEquals("$ICEPD,COMMAND,2,0", nextDriver("$ICEPD,COMMAND"));

        // the new-work button's plane branch after the activation check: the job is saved, auto
        // mode ends and the valves stop
        long jobId = main.current_jobId;
        main.changeWorkingStatus(MainActivity.STATUS_STOP);
        main.makePlaneJob.stop(true);
        assertFalse(main.isAutoMode());
        assertEquals("$ICEPD,COMMAND,0,0", nextDriver("$ICEPD,COMMAND"));
        assertEquals(-1L, (long) main.current_jobId);
        assertTrue(GreenDaoUtils.daoSession.getPdJobDao().load(jobId).getCreateDate() != null);
    }

    @Test
    public void inclineFromAbcGivesTheSlopedTarget() throws Exception {
        // survey with A and B, then the survey-end dialog's confirm opens the incline job
        main.topoSurveyJob.start(true);
        click(dialogWith(R.id.btn_complete).findViewById(R.id.btn_complete));
        fix(0, 0, 10.0, 10.0);
        click(main.findViewById(R.id.iv_set_a_point_new));
        fix(40, 0, 10.8, 10.8);
        click(main.findViewById(R.id.iv_set_b_point_new));
        main.changeWorkingStatus(MainActivity.STATUS_STOP);
        main.topoSurveyJob.stop(true);
        click(dialogWith(R.id.txt_message).findViewById(R.id.btn_confirm));

        Dialog dialog = dialogWith(R.id.tv_ac_slope_rate);
        double abSlope = Double.parseDouble(text(dialog, R.id.tv_ab_slope_rate)) / 1000;
        assertEquals(20.0, abSlope * 1000, 0.2);
        assertEquals("10.400", text(dialog, R.id.tv_measured_aver_alt));
        ((TextView) dialog.findViewById(R.id.tv_ac_slope_rate)).setText("5");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(MainActivity.STATUS_INCLINE, main.working_status);

        // centre of the survey at 20 m east: the target rises along AB and along AC (north)
        fix(30, 10, 10.75, 10.75);
        assertEquals(10.4 + abSlope * 10 + 0.005 * 10, main.target_altitude, 0.005);
        assertEquals("10", main.txt_left_devia);
        fix(20, 0, 10.4, 10.4);
        assertEquals(10.4, main.target_altitude, 0.005);
        PdJob job = GreenDaoUtils.daoSession.getPdJobDao().load(main.current_jobId);
        assertEquals(2, job.getJobType());
        assertEquals(0.005, job.getInclineAbPoint().getAcSlope(), 1e-9);
    }

    @Test
    public void symmetricInclineFoldsBackBeyondB() throws Exception {
        saveAbFile(0.01, 10.0);
        // tv_incline_symmetric's handler after the activation check
        main.makeSymmetricInclineJob.showInclineDialog();
        Dialog dialog = dialogWith(R.id.tv_measured_aver_alt);
        pickAbFile(dialog);
        assertEquals("10.000", text(dialog, R.id.tv_ab_slope_rate));
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(MainActivity.STATUS_SYMMETRIC_INCLINE, main.working_status);
        assertEquals(3, GreenDaoUtils.daoSession.getPdJobDao().load(main.current_jobId).getJobType());

        fix(30, 5, 10.1, 10.1);
        assertEquals(10.1, main.target_altitude, 0.002);
        fix(10, 0, 10.1, 10.1);
        assertEquals(9.9, main.target_altitude, 0.002);
        fix(50, 0, 10.1, 10.1); // 10 m past the ridge at B: folded back to the height at 30 m
        assertEquals(10.1, main.target_altitude, 0.002);
    }

    @Test
    public void footballFieldFallsAwayFromTheAbLine() throws Exception {
        saveAbFile(0, 10.0);
        // tv_football_field's handler after the activation check
        main.makeFootballJob.showInclineDialog();
        Dialog dialog = dialogWith(R.id.tv_cross_slope_rate);
        pickAbFile(dialog);
        ((TextView) dialog.findViewById(R.id.tv_cross_slope_rate)).setText("3");
        ((TextView) dialog.findViewById(R.id.tv_longitudinal_slope_rate)).setText("5");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(MainActivity.STATUS_FOOTBALL, main.working_status);
        assertEquals(4, GreenDaoUtils.daoSession.getPdJobDao().load(main.current_jobId).getJobType());

        fix(20, 10, 10.0, 10.0); // beside AB, 10 m off the line: longitudinal slope
        assertEquals(10.0 - 10 * 0.005, main.target_altitude, 0.002);
        fix(50, 0, 10.0, 10.0); // 10 m past B on the line: cross slope
        assertEquals(10.0 - 10 * 0.003, main.target_altitude, 0.002);
        fix(20, 0, 10.0, 10.0);
        assertEquals(10.0, main.target_altitude, 0.002);
    }

    @Test
    public void levelControlHoldButtonsAdjustmentAndTargetDialog() throws Exception {
        // a finger held on the raise arrow and lifted, through the window as the system hands it on
        View rise = main.findViewById(R.id.tv_rise_new);
        int[] at = new int[2];
        rise.getLocationInWindow(at);
        float x = at[0] + rise.getWidth() / 2f, y = at[1] + rise.getHeight() / 2f;
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        Thread.sleep(450);
        for (int i = 0; i < 3; i++) {
            assertEquals("while held", "$ICEPD,COMMAND,1,0", nextDriver("$ICEPD,COMMAND"));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(0, 450, MotionEvent.ACTION_UP, x, y, 0));
        String stop = "$ICEPD,COMMAND,0,0";
        assertEquals("stop on release", stop, nextDriver(stop));
        Thread.sleep(300);
        assertFalse("no command after release", received(driver).substring(driverSeen).contains("COMMAND"));

        // the target altitude dialog: a typed value is taken, an empty one is refused
        typeAltitude(main.findViewById(R.id.txt_target_altitude), "9.90");
        assertEquals(9.90, main.target_altitude, 1e-9);
        assertEquals("9.90", text(R.id.txt_target_altitude).split(" ")[0]);
        typeAltitude(main.findViewById(R.id.txt_target_altitude), "");
        assertEquals(9.90, main.target_altitude, 1e-9);

        // +-2.5 mm in a plane job: the driver's target height follows, the job keeps the adjustment
        startPlane("9.80");
        nextDriver("$ICEPD,TargetHeight");
        click(main.findViewById(R.id.tv_turn_upper));
        assertEquals("$ICEPD,TargetHeight,9.8025", nextDriver("$ICEPD,TargetHeight,9.80"));
        click(main.findViewById(R.id.tv_turn_lower));
        click(main.findViewById(R.id.tv_turn_lower));
        assertEquals(-0.0025, main.altitude_adjustment, 1e-9);
        assertEquals(-0.0025f, GreenDaoUtils.daoSession.getPdJobDao().load(main.current_jobId).getLevelAdjustment(), 1e-6);

        // + and - move the blade through the driver's own command
        click(main.findViewById(R.id.tv_zoomin_new));
        assertEquals("$ICEPD,COMMAND,1,1,1", nextDriver("$ICEPD,COMMAND"));
        click(main.findViewById(R.id.tv_zoomout_new));
        assertEquals("$ICEPD,COMMAND,1,2,2", nextDriver("$ICEPD,COMMAND"));
    }

    /** The deviation shown: metres to whole centimetres, "-0" shown as 0, arrows by sign */
    @Test
    public void deviationRules() throws Exception {
        main.setTargetAltitude(10.0, false);
        fix(1, 0, 9.996, 9.996);
        assertEquals("-0", main.txt_left_devia);
        assertEquals("0.00", text(R.id.txt_single_deviation));
        assertEquals(View.VISIBLE, main.findViewById(R.id.indicator_go_up_green).getVisibility());
        fix(2, 0, 10.0, 10.0);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.indicator_go_up_green).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.indicator_go_down_green).getVisibility());
        fix(3, 0, 10.126, 9.874);
        assertEquals("13", main.txt_left_devia);
        assertEquals("-13", main.txt_right_devia);
        assertEquals("13.00", text(R.id.txt_left_deviation));
        assertEquals("-13.00", text(R.id.txt_right_deviation));
    }

    /**
     * Auto mode on the two-sided tool: the command each shake-proof mode gives (2 cm accuracy); the
     * mode chosen in Settings > shake proof applies to the next command, without a restart.
     */
    @Test
    public void shakeProofModeBranches() throws Exception {
        GraderSettingConfig grader = new GraderSettingConfig();
        grader.setFarmType("blade");
        grader.setSpinner_index(2);
        LocalDataManager.getInstance().save(grader);
        LiveDataBus.get().with("GRADER_SETTING").postValue(grader); // as the leveller settings screen saves it
        main.setTargetAltitude(10.0, false);
        main.setAutoMode(1, false); // iv_wheel_new's handler after the activation check

        assertEquals("left lower, right rise", "$ICEPD,COMMAND,2,1", command(10.06, 9.94));
        assertEquals("left rise, right lower", "$ICEPD,COMMAND,1,2", command(9.94, 10.06));
        assertEquals("right lower", "$ICEPD,COMMAND,0,2", command(10.00, 10.06));
        assertEquals("in band", "$ICEPD,COMMAND,0,0", command(10.01, 9.99));
        fix(5, 0, 10.00, 10.00); // in band again: no second stop
        assertEquals("both lower", "$ICEPD,COMMAND,2,2", command(10.06, 10.06));

        shakeProof(R.id.rb_shake_proof_simple);
        assertEquals("larger right side only", "$ICEPD,COMMAND,0,1", command(10.06, 9.92));
        assertEquals("larger left side only", "$ICEPD,COMMAND,2,0", command(10.08, 9.94));

        shakeProof(R.id.rb_shake_proof_strength);
        assertEquals("right in band: turn to the left", "$ICEPD,COMMAND,2,0", command(10.06, 10.00));
        assertEquals("left side until in band", "$ICEPD,COMMAND,2,0", command(10.06, 9.94));
        assertEquals("left in band: turn to the right", "$ICEPD,COMMAND,0,1", command(10.00, 9.94));

        grader.setSpinner_index(3); // single blade
        LocalDataManager.getInstance().save(grader);
        LiveDataBus.get().with("GRADER_SETTING").postValue(grader);
        shakeProof(R.id.rb_shake_proof_simple);
        assertEquals("both sides equally low: both rise", "$ICEPD,COMMAND,1,1", command(9.94, 9.94));
    }

    /** Settings > shake proof from the main screen: the mode's button, then back */
    private void shakeProof(int button) {
        Activity screen = host.settings(main, R.string.shake_proof);
        click(screen.findViewById(button));
        screen.finish();
    }

    private String command(double left, double right) throws Exception {
        fix(1, 0, left, right);
        return nextDriver("$ICEPD,COMMAND");
    }
}
