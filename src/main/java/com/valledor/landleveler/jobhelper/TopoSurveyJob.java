/*
 * Runs a topographic survey. A four-stage calibration dialog first measures a height offset. After
 * that, each location fix is corrected by that offset and folded into the running highest, lowest
 * and average altitude, the area and the track length, then shown on a ten-slot panel. start opens
 * the calibration and caution dialogs and resets the statistics. The Complete button sets startPt,
 * and onLocationData ignores fixes until startPt exists. stop can insert and fill a PdJob row and
 * then offer an incline or plane job, while loadJob shows a saved job's figures; calibration runs
 * on a pool thread and reports to the UI through calibrationHandler messages.
 */
package com.valledor.landleveler.jobhelper;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.dataBean.InclineAbPoint;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdJobDao;
import com.valledor.landleveler.DialogConfirm;
import com.valledor.landleveler.R;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.landleveler.presenter.MapPresenter;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.uiset.helper.GraderSettingHelper;
import com.valledor.uiwidgets.ToastUtils;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.uiwidgets.view.IgAltitudeColorbar;
import com.valledor.uiwidgets.view.TextProgressBar;
import com.valledor.util.Constants;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.GeoHelper;
import com.valledor.util.IOUtils;
import com.valledor.util.NavigationBarUtil;
import com.valledor.util.PlaySound;
import com.valledor.util.PolygonAreaHelper;
import com.valledor.util.RootCmdUtil;
import com.valledor.util.ThreadPool;
import com.valledor.util.TrackLengthUtil;
import com.valledor.util.UIHelper;
import com.valledor.util.UnitOfMeasureUtils;
import com.valledor.util.language.LanguageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TopoSurveyJob {
    private MainActivity _activity;
    /**
     * _panel_txts, _panel_labels and _panel_unis are parallel lists filled in the constructor.
     * Index i of each holds the view, the label prefix and the unit suffix of one panel slot, so a
     * slot reads label + value + unit. Indices 0–9 are used directly throughout, so inserting into
     * or reordering one list without the others shifts every slot.
     */
    private List<AutoAdaptiveSizeTextView> _panel_txts = new ArrayList<>();
    private List<String> _panel_labels = new ArrayList<>();
    private List<String> _panel_unis = new ArrayList<>();// 单位
    private PolygonAreaHelper _areaHelper;
    /**
     * Running survey statistics: the extremes are of the corrected altitude, and each average is
     * its _sum field divided by _countAlt. start resets them all, and loadJob overwrites the
     * extremes, mean and area from a saved record.
     */
    private double _highestAlt = .0;
    private double _lowestAlt = .0;
    private double _avarageAlt = .0;
    private double _sumAlt = .0;
    private double _averageLat = .0;
    private double _sumLat = .0;
    private double _averageLon = .0;
    private double _sumLon = .0;
    private double _measuredArea = .0;
    private double _measuredVolume = .0;
    private DialogConfirm _dialog;
    /**
     * Id of the PdJob row for this survey. saveSurvey's insert or loadJob sets it; updateJobRecord
     * and the confirm callback that starts the plane job read it.
     */
    private Long _survey_jobId;
    private View _img_indication_down_green, _img_indication_up_green;// 地面标高上下指示
    private IgAltitudeColorbar _colorbar;
    /**
     * Number of fixes folded into the averages; the shared divisor of _sumAlt, _sumLat and
     * _sumLon.
     */
    private int _countAlt = 0;
    /**
     * Set at the end of start. The next fix counted in onLocationData consumes it to make the
     * current average the target altitude and to start a new job track.
     */
    private boolean _requestStarting = false;
    /**
     * Time of the last filesystem sync in updateJobRecord; it starts at 0, so the first update
     * always syncs.
     */
    private long lastTime;

    protected TextView _txt_left_deviation;
    protected TextView _txt_right_deviation;
    protected TextView _txt_single_deviation;

    private GraderSettingConfig _graderSetting;
    /**
     * Averages of the altitude samples from the fourth and the second calibration stage;
     * maxAltitude − minAltitude becomes heightDifference.
     */
    private Double maxAltitude;
    private Double minAltitude;

    /**
     * Position read from ParseDataManager when Complete is pressed; startPt is built from it.
     */
    private double _start_lat, _start_lon, _start_alt, _start_height;

    private AlertDialog calibrationDialog;
    private AlertDialog cautionDialog;
    /**
     * Rebuilt by whichProgress at every stage and shut down by the worker when that stage's
     * progress ends.
     */
    private ScheduledExecutorService calibrationSoundExecutorService;

    /**
     * True while the calibration worker may continue. The worker checks it before every progress
     * step, and Cancel and Complete clear it to end the worker.
     */
    private boolean calibrationFlag = false;
    /**
     * Altitude samples of the current sampling stage, appended by addAltitude every 100 ms and
     * cleared at the start of the second and fourth stages.
     */
    private List<Double> altitudeList = new ArrayList<>();

    private TextProgressBar calibrationProgressBar;
    protected TextView tvCancelCalibration;

    private Handler calibrationHandler;
    /**
     * Height offset from the last finished calibration, subtracted from every fix's altitude in
     * onLocationData; it is 0 until a calibration completes.
     */
    private Double heightDifference = 0.0;
    /**
     * Player of the caution sound or of a ug stage prompt; it is set to null before
     * PlaySound.release(1).
     */
    private MediaPlayer cautionMediaPlayer;
    /**
     * Message codes for calibrationHandler: one progress step (obj holds 0–100), the end of all
     * four stages, and no grader setting available.
     */
    private static final int CALIBRATION_PROGRESS = 101;
    private static final int CALIBRATION_COMPLETE = 102;
    private static final int CALIBRATION_PARAM_NULL = -1;
    /**
     * Pool that watches the caution dialog, created in cautionDialgShow and shut down by its own
     * task.
     */
    private ScheduledExecutorService dialogSoundExecutorService;
    /**
     * ENU origin of the survey. While it is null, onLocationData returns without processing, so
     * setting it (Complete button or loadJob) is what lets measurement begin.
     */
    private GeoHelper.Pt startPt;
    /**
     * Stream id of the latest non-ug stage prompt; Cancel stops it.
     */
    private int currentStreamId;

    private int soundIdBucketCalibration1;
    private int soundIdBucketCalibration2;
    private int soundIdBucketCalibration3;
    private int soundIdBucketCalibration4;
    /**
     * True only until the first fix arrives with no startPt; onLocationData then clears it and
     * opens calibration once. Nothing in this class sets it true again, so later calibrations need
     * an explicit call to start.
     */
    private boolean isRecalibrate = true;//重新校准

    /**
     * Loads the four stage prompts for the app language, finds the panel views, builds the labels
     * and units, and creates the confirm dialog shown at the end of a survey. For a language other
     * than '', zh, en or ug, the sound ids stay 0.
     */
    public TopoSurveyJob(MainActivity activity) {
        // Language '' or zh loads the .ogg prompts, en the _en.mp3 ones and ug the _ug.m4a ones.
        // For ug, whichProgress plays the stage prompts through a MediaPlayer instead of these
        // ids.
        if (LanguageUtil.getAppLocale().getLanguage().equals("") ||
                LanguageUtil.getAppLocale().getLanguage().equals("zh")) {
            soundIdBucketCalibration1 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration1.ogg");
            soundIdBucketCalibration2 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration2.ogg");
            soundIdBucketCalibration3 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration3.ogg");
            soundIdBucketCalibration4 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration4.ogg");
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("en")) {
            soundIdBucketCalibration1 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration1_en.mp3");
            soundIdBucketCalibration2 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration2_en.mp3");
            soundIdBucketCalibration3 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration3_en.mp3");
            soundIdBucketCalibration4 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration4_en.mp3");
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("ug")) {
            soundIdBucketCalibration1 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration1_ug.m4a");
            soundIdBucketCalibration2 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration2_ug.m4a");
            soundIdBucketCalibration3 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration3_ug.m4a");
            soundIdBucketCalibration4 = PlaySound.loadFile("file:///android_asset/Sounds/bucket_calibration4_ug.m4a");
        }
        _activity = activity;
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_1));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_2));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_3));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_4));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_5));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_6));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_7));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_8));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_9));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_10));

        _panel_labels.add(_activity.getString(R.string.pd_workname));
        _panel_labels.add(_activity.getString(R.string.pd_earthvolume));
        _panel_labels.add(_activity.getString(R.string.pd_eartharea));
        _panel_labels.add(_activity.getString(R.string.pd_highest));
        _panel_labels.add(_activity.getString(R.string.pd_lowest));
        _panel_labels.add(_activity.getString(R.string.pd_avarage));
        _panel_labels.add(_activity.getString(R.string.pd_speed));
        _panel_labels.add(_activity.getString(R.string.pd_current_height));
        _panel_labels.add(_activity.getString(R.string.pd_startdist));
        _panel_labels.add(_activity.getString(R.string.pd_tracklength));

        // Slot 0 shows the job name and has no unit. The other slots get the metric or imperial
        // unit chosen by the activity's current unit id.
        _panel_unis.add("");// 作业名称
        _panel_unis.add(UnitOfMeasureUtils.conversionVolumeUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.VolumeOfMetric.CUBIC_METERS, UnitOfMeasureUtils.VolumeOfInch.CUBIC_FEET, _activity.getString(R.string.unit_volume)));
        _panel_unis.add(UnitOfMeasureUtils.conversionAreaUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.AreaOfMetric.MU, UnitOfMeasureUtils.AreaOfInch.ACRES, _activity.getString(R.string.unit_area)));// 面积
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_zh)));// 最高高程
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_zh)));// 最低高程
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_zh)));// 平均高程
        _panel_unis.add(UnitOfMeasureUtils.conversionSpeedUnit(_activity.getUnitId(),_activity, UnitOfMeasureUtils.SpeedOfMetric.KM_H, UnitOfMeasureUtils.SpeedOfInch.MILES_H, _activity.getString(R.string.unit_speed)) );// 当前速度
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_zh)));// 当前高度
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_zh)));
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_zh)));

        _areaHelper = new PolygonAreaHelper();

        // Confirm handler for the end-of-survey question. It writes the measured average as the
        // target altitude. When both A and B points exist, it hands the inclineAbPoint last built
        // by saveAbPoint to makeInclineJob, zeroes the incline fields and stops and clears the job
        // track; otherwise the plane job starts on this survey's job id.
        final AutoAdaptiveSizeTextView target_txt = (AutoAdaptiveSizeTextView) _activity.findViewById(R.id.txt_target_altitude);
        _dialog = new DialogConfirm(_activity, new DialogConfirm.Callback() {
            @Override
            public void OnConfirm() {
                target_txt.setText(String.format("%.2f %s", UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _avarageAlt), _panel_unis.get(5)));
                if(_activity.aPt != null && _activity.bPt != null){
                    _activity.makeInclineJob.setInclineAbPoint(inclineAbPoint);
                    _activity.makeInclineJob.start();
                    inclineAbAltOffset = .0;
                    inclineAbDistance = .0;
                    inclineAbSlopeRate = .0;
                    inclineAbGradient = .0;
                    MapPresenter.getInstance().stopJobTrack();
                    MapPresenter.getInstance().clearRect();
                }else{
                    // 开始平地作业
                    _activity.makePlaneJob.start(_survey_jobId);
                }
            }
        });
        _img_indication_down_green = _activity.findViewById(R.id.indicator_go_down_green);
        _img_indication_up_green = _activity.findViewById(R.id.indicator_go_up_green);
        _colorbar = (IgAltitudeColorbar) _activity.findViewById(R.id.pd_altitude_colorbar);
    }

    /**
     * Folder on external storage where saveInclineAbPoint writes its .ab files. It ends with a
     * separator so a file name can be appended directly.
     */
    public String inclineAbPointFolder = Environment.getExternalStorageDirectory().getPath() + File.separator + "ice" + File.separator + "landleveler" + File.separator + "inclineAbPoint" + File.separator;
    private InclineAbPoint inclineAbPoint;
    /**
     * Incline figures between the A point and the B point, or the current position while B is
     * unset. They are recomputed on each processed fix and stored by saveAbPoint.
     */
    private double inclineAbAltOffset;
    private double inclineAbDistance;
    private double inclineAbGradient;
    private double inclineAbSlopeRate;

    /**
     * Rebuilds the unit suffixes of slots 1–9 for a new unit id; slot 0 keeps its empty unit. Only
     * the suffix list changes, and panel texts pick up the new units when they are next written.
     */
    public void refreshValue(int unitId) {
        _panel_unis.set(1, UnitOfMeasureUtils.conversionVolumeUnit(unitId, _activity, UnitOfMeasureUtils.VolumeOfMetric.CUBIC_METERS, UnitOfMeasureUtils.VolumeOfInch.CUBIC_FEET, _activity.getString(R.string.unit_volume)));
        _panel_unis.set(2, UnitOfMeasureUtils.conversionAreaUnit(unitId, _activity, UnitOfMeasureUtils.AreaOfMetric.MU, UnitOfMeasureUtils.AreaOfInch.ACRES, _activity.getString(R.string.unit_area)));// 面积
        _panel_unis.set(3, UnitOfMeasureUtils.conversionLengthUnit(unitId, _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_en)));// 最高高程
        _panel_unis.set(4, UnitOfMeasureUtils.conversionLengthUnit(unitId, _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_en)));// 最低高程
        _panel_unis.set(5, UnitOfMeasureUtils.conversionLengthUnit(unitId, _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_en)));// 平均高程
        _panel_unis.set(6, UnitOfMeasureUtils.conversionSpeedUnit(_activity.getUnitId(),_activity, UnitOfMeasureUtils.SpeedOfMetric.KM_H, UnitOfMeasureUtils.SpeedOfInch.MILES_H, _activity.getString(R.string.unit_speed)) );// 当前速度
        _panel_unis.set(7, UnitOfMeasureUtils.conversionLengthUnit(unitId, _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_en)));// 当前高度
        _panel_unis.set(8, UnitOfMeasureUtils.conversionLengthUnit(unitId, _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_en)));
        _panel_unis.set(9, UnitOfMeasureUtils.conversionLengthUnit(unitId, _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_en)));
    }

    /**
     * Handles one location fix. It corrects the altitude and updates the statistics unless
     * calibration is showing. It then refreshes the indicators, recomputes area and track length,
     * rewrites slots 2–9, and updates the incline figures when an A point exists.
     */
    public void onLocationData(LocationStatus builder) {
        // The first fix that arrives with no survey started triggers calibration instead of being
        // measured, and is dropped.
        if (isRecalibrate && startPt == null) {
            isRecalibrate = false;
            start(false);
            return;
        }
        if (startPt == null) {
            return;
        }
        // Fetched once if still missing; the antenna height, spinner index and bucket width below
        // come from it.
        if (_graderSetting == null) {
            _graderSetting = GraderSettingHelper.getInstance().getGraderSetting();
        }

        double _altitude = 0;
        double _trackLength = 0;

        // Example: 5 m/s becomes 18 km/h.
        double _speed = builder.getSpeed() * 3.6;// m/s 转 km/h
        _altitude = builder.getAltitude();
        // Corrected altitude = fix altitude − antenna-to-ground height (when that text is not
        // blank) − heightDifference. Example: 102.40 − 2.50 − 0.30 = 99.60. An antenna height that
        // is not a number makes parseDouble throw NumberFormatException.
        if (_graderSetting != null) {
            if (!_graderSetting.getAntenna2Ground().trim().equals("")) {
                _altitude = _altitude - Double.parseDouble(_graderSetting.getAntenna2Ground()) - heightDifference;
            } else {
                _altitude = _altitude - heightDifference;
            }
        } else {
            _altitude = _altitude - heightDifference;
        }
        // Statistics skip fixes while the calibration dialog is showing, so altitudes read during
        // calibration stay out of the extremes and averages. The indicators and panel below still
        // update.
        if (calibrationDialog == null || !calibrationDialog.isShowing()) {
            if (_highestAlt < _altitude) {
                _highestAlt = _altitude;
            }
            if (_lowestAlt > _altitude) {
                _lowestAlt = _altitude;
            }

            // 求出平均高程
            _countAlt++;
            _sumAlt += _altitude;
            // Running mean: after altitudes 100.0, 100.4 and 100.2, _sumAlt is 300.6 and _countAlt
            // is 3, which gives 100.2.
            _avarageAlt = _sumAlt / _countAlt;
            _activity.measured_avarage_altitude = _avarageAlt;

            // Average latitude and longitude share the same count; saveAbPoint stores them with
            // the A/B data.
            _sumLat += builder.getLatitude();
            _averageLat = _sumLat / _countAlt;
            _sumLon += builder.getLongitude();
            _averageLon = _sumLon / _countAlt;

            // start zeroes the sums, so on the first counted fix after start the average equals
            // that fix's altitude. That value becomes the target altitude and the colorbar base.
            // altitude_adjustment is reset so offsets are measured from the target alone.
            if (_requestStarting) {
                _requestStarting = false;
                _activity.target_altitude = _avarageAlt;
                _activity.altitude_adjustment = .0;
                _colorbar.setBaseLevel(_activity.target_altitude);
                _colorbar.setAltitude(_activity.target_altitude);
                AutoAdaptiveSizeTextView target_txt = (AutoAdaptiveSizeTextView) _activity.findViewById(R.id.txt_target_altitude);
                target_txt.setText(String.format("%.2f %s", UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _avarageAlt), _panel_unis.get(5)));
                MapPresenter.getInstance().clearJobTrack();
                MapPresenter.getInstance().startJobTrack(_avarageAlt);
            }
        }
        updateAltitudeRelated(_altitude);

        // The Complete button clears TrackLengthUtil and seeds it with the position at that
        // moment, before the first call here.
        _trackLength = TrackLengthUtil.trackLength(builder.getENU_x(), builder.getENU_y(), builder.getENU_z());
        double y = builder.getEPSG3857_y();
        double x = builder.getEPSG3857_x();
        // Each Web Mercator (EPSG:3857) point joins the area polygon. The absolute area is then
        // scaled by cos²(latitude), because Mercator stretches each axis by 1/cos(latitude).
        // Example: at 60° latitude cos² is 0.25, so 40 mu on the projection counts as 10 mu.
        _areaHelper.addPoint(x, y);
        _measuredArea = Math.abs(_areaHelper.getAreaInMu());
        double _measuredAreaBefore = _measuredArea;
        double _measuredAreaAfter = .0;
        double latitude = Math.toRadians(builder.getLatitude());
        _measuredAreaAfter = Math.pow(Math.cos(latitude), 2);
        _measuredArea = _measuredAreaBefore * _measuredAreaAfter;
        if (_graderSetting != null && _graderSetting.getSpinner_index() != 2) {
            if (_graderSetting.getBucketWidth() != null && !TextUtils.isEmpty(_graderSetting.getBucketWidth())) {
                // Adds a strip half a blade width wide along the driven track, converted at 0.0015
                // mu per square metre. Example: a 3 m width and a 200 m track give 3 × 200 × 0.5 ×
                // 0.0015 = 0.45 mu. Skipped when there is no grader setting, the spinner index is
                // 2, or the width is null or empty.
                _measuredArea = Double.parseDouble(_graderSetting.getBucketWidth()) * _trackLength * 0.5 * 0.0015 + _measuredArea;
            }
        }

        // Slots 2–9 show label, value and unit, with the value converted from metric using the
        // active unit id. Slots 8 and 9 take the slot 7 unit, which is built from the same length
        // parameters.
        _panel_txts.get(2).setText(String.format("%s%.1f %s", _panel_labels.get(2), UnitOfMeasureUtils.conversionArea(0,_activity.getUnitId(),UnitOfMeasureUtils.AreaOfMetric.MU,UnitOfMeasureUtils.AreaOfInch.ACRES,_measuredArea), _panel_unis.get(2)));
        _panel_txts.get(3).setText(String.format("%s%.2f %s", _panel_labels.get(3), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _highestAlt), _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format("%s%.2f %s", _panel_labels.get(4), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _lowestAlt), _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format("%s%.2f %s", _panel_labels.get(5), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _avarageAlt), _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format("%s%.1f %s", _panel_labels.get(6), UnitOfMeasureUtils.conversionSpeed(0,_activity.getUnitId(),UnitOfMeasureUtils.SpeedOfMetric.KM_H, UnitOfMeasureUtils.SpeedOfInch.MILES_H, _speed), _panel_unis.get(6)));
        _panel_txts.get(7).setText(String.format("%s%.2f %s", _panel_labels.get(7), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _altitude), _panel_unis.get(7)));
        // Slot 8 is the straight-line ENU distance from startPt to this fix.
        _panel_txts.get(8).setText(String.format("%s%.2f %s", _panel_labels.get(8), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, GeoHelper.distance(startPt.x, startPt.y, startPt.z, builder.getENU_x(), builder.getENU_y(), builder.getENU_z())), _panel_unis.get(7)));
        _panel_txts.get(9).setText(String.format("%s%.2f %s", _panel_labels.get(9), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _trackLength), _panel_unis.get(7)));

        Date now = new Date(DateTimeUtil.valledor2Unix(builder.getDate(), builder.getTime()));
        double azimuth = builder.getAzimuth();

        // While only A is set, the offset is the raw fix altitude (without antenna or calibration
        // correction) minus A's altitude, and the distance is the planar ENU distance to A. Once B
        // is set, the activity's stored A–B offset and distance are used instead.
        if(_activity.aPt != null){
            if(_activity.bPt == null){
                inclineAbAltOffset = builder.getAltitude() - _activity.aAltitude;
                inclineAbDistance = GeoHelper.distance(_activity.aPt.x,_activity.aPt.y,builder.getENU_x(),builder.getENU_y());
            }else{
                inclineAbAltOffset = _activity.abAltitudeOffset;
                inclineAbDistance = _activity.abDistance;
            }
            // Distances under 0.1 m give a slope of 0 rather than a huge ratio. Example: a 0.5 m
            // rise over 100 m gives slope 0.005, and atan of that is about 0.286°.
            if(inclineAbDistance<0.1){
                inclineAbSlopeRate = .0;
            }else{
                inclineAbSlopeRate = inclineAbAltOffset/inclineAbDistance;
            }
            inclineAbGradient = Math.toDegrees(Math.atan(inclineAbSlopeRate));
        }
    }

    /**
     * Opens the calibration dialog with the caution dialog above it, reloads the grader setting,
     * switches the map to 3D, resets the statistics and panel text, shows the survey views and
     * empties the area polygon. Measurement itself waits for the Complete button to set startPt.
     */
    public void start(boolean startJob) {
        //校准校准斗弹窗
        prepareDialog();

        prepareDialogCaution();

        NavigationBarUtil.focusNotAle(calibrationDialog.getWindow());
        calibrationDialog.show();
        NavigationBarUtil.hideNavigationBar(calibrationDialog.getWindow());
        NavigationBarUtil.clearFocusNotAle(calibrationDialog.getWindow());

        // Shown second, so it sits above the calibration dialog. Its sound's completion listener
        // dismisses it.
        cautionDialgShow();
        NavigationBarUtil.hideNavigationBar(cautionDialog.getWindow());
        NavigationBarUtil.clearFocusNotAle(cautionDialog.getWindow());

        /********************设置需要的校准参数*********************/
        _graderSetting = GraderSettingHelper.getInstance().getGraderSetting();
        //将map切换到3D模式
        _activity.setMapWithAltitude(true);
        _activity.showMeterPanel(false);
        _highestAlt = -99999999999.0;
        // Lowest starts very high and highest very low, so the first fix replaces both.
        _lowestAlt = 99999999999.0;
        _avarageAlt = .0;
        _sumAlt = .0;
        _countAlt = 0;
        _averageLat = .0;
        _sumLat = .0;
        _averageLon = .0;
        _sumLon = .0;
        _activity.clearTopoSurveyInclineData();

        // Slot 0 names the job type. Slots 1–9 show zero with their unit until the first counted
        // fix.
        _panel_txts.get(0).setText(_panel_labels.get(0) + _activity.getString(R.string.pd_topo_survey));
        _panel_txts.get(1).setText(_panel_labels.get(1) + "0");
        _panel_txts.get(2).setText(_panel_labels.get(2) + "0 " + _panel_unis.get(2));
        _panel_txts.get(3).setText(_panel_labels.get(3) + "0 " + _panel_unis.get(3));
        _panel_txts.get(4).setText(_panel_labels.get(4) + "0 " + _panel_unis.get(4));
        _panel_txts.get(5).setText(_panel_labels.get(5) + "0 " + _panel_unis.get(5));
        _panel_txts.get(6).setText(_panel_labels.get(6) + "0 " + _panel_unis.get(6));
        _panel_txts.get(7).setText(_panel_labels.get(7) + "0 " + _panel_unis.get(7));
        _panel_txts.get(8).setText(_panel_labels.get(8) + "0 " + _panel_unis.get(8));
        _panel_txts.get(9).setText(_panel_labels.get(9) + "0 " + _panel_unis.get(9));

        _activity.findViewById(R.id.lay_nav).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.workpanel).setVisibility(View.VISIBLE);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.VISIBLE);
        _activity.findViewById(R.id.ll_ab_point_new).setVisibility(View.VISIBLE);
        // The area polygon restarts empty, so vertices from an earlier survey do not count.
        _areaHelper.reset();

        // 开始记录最初平均海拔
        _requestStarting = true;
    }

    /**
     * Ends the survey display. It fixes the measured average as both target and measured altitude,
     * stops the job track, hides the survey views and panel slots, re-enables and deselects the
     * A/B buttons, and clears calibration and start-point data. Clearing startPt makes
     * onLocationData ignore later fixes.
     */
    private void changeUiAndResetData() {
        _requestStarting = false;
        _activity.target_altitude = _avarageAlt;
        _activity.measured_avarage_altitude = _avarageAlt;
        MapPresenter.getInstance().stopJobTrack();
        _activity.showMeterPanel(false);
        _activity.findViewById(R.id.workpanel).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.ll_ab_point_new).setVisibility(View.INVISIBLE);
        TrackLengthUtil.clearTrackLength();
        _activity.findViewById(R.id.iv_set_a_point_new).setEnabled(true);
        _activity.findViewById(R.id.iv_set_a_point_new).setSelected(false);
        _activity.findViewById(R.id.iv_set_b_point_new).setEnabled(true);
        _activity.findViewById(R.id.iv_set_b_point_new).setSelected(false);
        for (AutoAdaptiveSizeTextView tv : _panel_txts) {
            tv.setVisibility(View.GONE);
        }
        //复原数据
        maxAltitude = 0d;
        minAltitude = 0d;
        _start_lon = 0d;
        _start_lat = 0d;
        _start_alt = 0d;
        startPt = null;
        if (altitudeList != null) {
            altitudeList.clear();
        }
    }

    /**
     * Without saving, only the display is reset. With saving, saveSurvey must run before
     * updateJobRecord, which loads the row by the id saveSurvey just inserted.
     * changeUiAndResetData then copies the average into target_altitude before the confirm dialog
     * offers the follow-up job.
     */
    public void stop(boolean saveSurvey) {
        if (!saveSurvey) {
            changeUiAndResetData();
            return;
        }
        // 保存作业
        saveSurvey();
        updateJobRecord();
        changeUiAndResetData();
        // 作业结束，是否保存调查记录
        _dialog.show(R.string.pd_survey_end_question);
    }

    /**
     * 关闭校准弹窗
     */
    public void closeCalibrationDialog() {
        // Cancel is triggered through performClick, so closing from outside takes the same
        // teardown path as pressing the button.
        if (calibrationDialog != null && calibrationDialog.isShowing()) {
            tvCancelCalibration.performClick();
        }
        if (cautionDialog != null && cautionDialog.isShowing()) {
            cautionDialog.dismiss();
        }
    }

    /**
     * Inserts a new PdJob for the survey named '<work type>-<yyyyMMddHHmm>' and keeps its
     * generated id in _survey_jobId. The work type name is localized when the language lookup
     * yields two comma-separated parts; otherwise the raw first entry of Constants.work_type is
     * used.
     */
    private void saveSurvey() {
        // 生成作业名，
        Date date = new Date();
        String jobName = "";

        String[] ss = new String[0];
        String strLanguage = "";
        int arrPos = 0;
        int id = 0;
        if (LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(0)) != null) {
            ss = LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(0)).split(",");
        }
        // Only a two-part lookup result is used; with any other count strLanguage stays empty and
        // the fallback name applies. Integer.valueOf throws if either part is not a number.
        if (ss.length == 2) {
            arrPos = Integer.valueOf(ss[0]);
            id = Integer.valueOf(ss[1]);
            arrPos = LanguageUtil.parseLanguage(_activity.getBaseContext(), arrPos);
            strLanguage = Constants.work_type_all.get(arrPos).get(id).toString();
        }
        if (!strLanguage.isEmpty()) {
            // 记录主要信息，创建记录
            jobName = String.format("%s-%s", strLanguage, DateTimeUtil.time2String(date.getTime(), "yyyyMMddHHmm"));
        } else {
            jobName = String.format("%s-%s", Constants.work_type.get(0), DateTimeUtil.time2String(date.getTime(), "yyyyMMddHHmm"));
        }
        // Reads the spinner index from _graderSetting, which start loads, so the setting has to be
        // present when the survey is saved.
        PdJob job = new PdJob(null, jobName, "", "", 0.0F, 0.0F, date, 0, 0.0F, 0.0F, 0.0F, Float.MAX_VALUE, 0.0F, _graderSetting.getSpinner_index(), null, null);
        _survey_jobId = GreenDaoUtils.daoSession.getPdJobDao().insert(job);
        // sync, run through a root shell, flushes buffered filesystem writes to storage after the
        // insert.
        RootCmdUtil.Inst().execRootCmd("sync");
    }

    /**
     * Builds an InclineAbPoint from the activity's A and B points, the current incline figures,
     * the mean of the A and B altitudes and the survey averages. It keeps the point for the
     * confirm callback and writes it to a file as JSON. Example: A at 10.0 m and B at 12.0 m give
     * a stored mean of 11.0 m.
     */
    public void saveAbPoint() {
        inclineAbPoint = new InclineAbPoint(null, _activity.aLat,_activity.aLon,_activity.aAltitude,
                _activity.bLat,_activity.bLon,_activity.bAltitude,inclineAbGradient,inclineAbSlopeRate,
                inclineAbDistance,inclineAbAltOffset,( _activity.aAltitude + _activity.bAltitude ) / 2.0 ,_averageLat,_averageLon,_avarageAlt,0.0);
        saveInclineAbPoint(inclineAbPoint, _activity.getString(R.string.pd_topo_survey));
    }

    /**
     * 弹窗的初始化
     */
    private void prepareDialog() {
        // Builds the calibration dialog. Start runs the worker on a pool thread; the worker steps
        // through four stages, posts progress to calibrationHandler and, on success, sets
        // heightDifference and unlocks Complete. Cancel and Complete both end the worker by
        // clearing calibrationFlag.
        LinearLayout layout = (LinearLayout) View.inflate(_activity, R.layout.popup_bucket_calibration, null);
        calibrationDialog = new AlertDialog.Builder(_activity).create();
        final TextView complete = (TextView) layout.findViewById(R.id.btn_complete);
        TextView start = (TextView) layout.findViewById(R.id.btn_start);
        // Complete stays unclickable until CALIBRATION_COMPLETE arrives.
        complete.setClickable(false);
        // Each bar gets its caption here. calibrationProgressBar ends up pointing at the fourth
        // bar, and whichProgress reselects the right bar at each stage.
        calibrationProgressBar = (TextProgressBar) layout.findViewById(R.id.progressBar_1);
        calibrationProgressBar.setContent(_activity.getString(R.string.pd_bucket_calibration_1));
        calibrationProgressBar = (TextProgressBar) layout.findViewById(R.id.progressBar_2);
        calibrationProgressBar.setContent(_activity.getString(R.string.pd_bucket_calibration_2));
        calibrationProgressBar = (TextProgressBar) layout.findViewById(R.id.progressBar_3);
        calibrationProgressBar.setContent(_activity.getString(R.string.pd_bucket_calibration_3));
        calibrationProgressBar = (TextProgressBar) layout.findViewById(R.id.progressBar_4);
        calibrationProgressBar.setContent(_activity.getString(R.string.pd_bucket_calibration_4));
        // Calibration worker. For each of the four stages it starts the stage through
        // whichProgress, sends 101 progress steps (0–100) spaced by the returned delay, stops that
        // stage's repeating task and pauses 500 ms. Total: three 70 ms stages at 7.07 s, one 100
        // ms stage at 10.1 s, plus 2 s of pauses, about 33.3 s.
        Runnable calibrationProgressRunnable = new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = CALIBRATION_PARAM_NULL;
                // Without a grader setting the stage tasks could not read getSpinner_index, so the
                // handler is told to cancel instead.
                if (_graderSetting == null) {
                    calibrationHandler.sendMessage(message);
                    return;
                }
                for (int i = 0; i < 4; i++) {
                    long theCurrentProgress = whichProgress(i, layout);
                    for (int j = 0; j <= 100; j++) {
                        // Checked before every step, so Cancel or Complete end the thread within
                        // one step delay of 70–100 ms.
                        if (!calibrationFlag) {
                            System.out.println("校准Thread结束");
                            return;
                        }
                        // A fresh Message is built for each send, because a sent Message belongs
                        // to the queue until it is handled.
                        message = new Message();
                        message.what = CALIBRATION_PROGRESS;
                        message.obj = j;
                        calibrationHandler.sendMessage(message);
                        SystemClock.sleep(theCurrentProgress);
                    }
                    // Stopping the pool ends this stage's repeating command or sampling task
                    // before the next stage creates its own pool.
                    if (calibrationSoundExecutorService != null) {
                        calibrationSoundExecutorService.shutdownNow();
                    }
                    SystemClock.sleep(500);
                }
                // The samples in altitudeList now come from the fourth stage; minAltitude was
                // averaged from the second stage's samples when the third began. Example: averages
                // of 101.10 and 100.80 give a heightDifference of 0.30.
                maxAltitude = calcAltitudeAver(altitudeList);
                heightDifference = maxAltitude - minAltitude;
                message = new Message();
                message.what = CALIBRATION_COMPLETE;
                calibrationHandler.sendMessage(message);
                calibrationFlag = false;
            }
        };

        // Cancel ends the worker, stops the stage pool and the current prompt, and sends an MCU
        // command after a 1 ms delay. It then dismisses the dialog, hides the survey views and
        // sets working status 0. startPt stays null, so fixes keep being ignored.
        tvCancelCalibration = (TextView) layout.findViewById(R.id.btn_cancel);
        tvCancelCalibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calibrationFlag = false;
                String language = LanguageUtil.getAppLocale().getLanguage();
                // For ug the prompts play through a MediaPlayer rather than a stream id, so that
                // player is dropped and released with PlaySound.release(1).
                if (language.equals("ug")) {
                    cautionMediaPlayer = null;
                    PlaySound.release(1);
                }
                if (calibrationSoundExecutorService != null) {
                    calibrationSoundExecutorService.shutdownNow();
                }
                PlaySound.stop(currentStreamId);
                UIHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MCUManager.sendCmd(3 , "$ICEPD", "COMMAND", "0", "0");
                    }
                },1);
                if (calibrationHandler != null) {
                    calibrationHandler.removeCallbacks(calibrationProgressRunnable);
                }
                calibrationDialog.dismiss();
                _activity.findViewById(R.id.workpanel).setVisibility(View.INVISIBLE);
                _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.INVISIBLE);
                _activity.findViewById(R.id.ll_ab_point_new).setVisibility(View.INVISIBLE);
                _activity.changeWorkingStatus(0);
            }
        });

        // Start stops being clickable and greys its text, so the worker cannot be launched twice
        // from this dialog.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start.setClickable(false);
                start.setTextColor(_activity.getResources().getColor(R.color.bucket_calibration_font2));
                calibrationFlag = true;
                ThreadPool.getInstance().executeFixed(calibrationProgressRunnable);
            }
        });

        // Complete stops the worker and stage pool and sends the same MCU command as Cancel. It
        // then takes the current ParseDataManager position as the survey start, resets and seeds
        // the track length, and builds startPt, which lets onLocationData proceed. Finally it sets
        // working status 1 and shows the panel slots.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calibrationFlag = false;
                if (calibrationSoundExecutorService != null) {
                    calibrationSoundExecutorService.shutdownNow();
                }
                UIHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MCUManager.sendCmd(3 , "$ICEPD", "COMMAND", "0", "0");
                    }
                },1);
                if (calibrationHandler != null) {
                    calibrationHandler.removeCallbacks(calibrationProgressRunnable);
                }
                calibrationDialog.dismiss();
                _start_lat = ParseDataManager.locationStatus.getLatitude();
                _start_lon = ParseDataManager.locationStatus.getLongitude();
                _start_alt = ParseDataManager.locationStatus.getAltitude();
                TrackLengthUtil.clearTrackLength();
                TrackLengthUtil.trackLength(ParseDataManager.locationStatus.getENU_x(), ParseDataManager.locationStatus.getENU_y(), ParseDataManager.locationStatus.getENU_z());
                startPt = GeoHelper.Enu_FromWGS84(_start_lon, _start_lat, _start_alt);
                _activity.changeWorkingStatus(1);
                for (AutoAdaptiveSizeTextView tv : _panel_txts) {
                    tv.setVisibility(View.VISIBLE);
                }
            }

        });

        // Same view as tvCancelCalibration, since both are btn_cancel of this layout; the handler
        // below enables and disables it.
        TextView cancel = (TextView) layout.findViewById(R.id.btn_cancel);
        calibrationDialog.setView(layout);
        calibrationDialog.setCanceledOnTouchOutside(true);
        calibrationDialog.setCancelable(false);
        // A Handler built with only a callback uses the looper of the thread running
        // prepareDialog, so worker messages are handled on that thread rather than on the worker.
        calibrationHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case CALIBRATION_PROGRESS:
                        // Steps of 95 or more disable Cancel, so it cannot interrupt the end of a
                        // stage. Each new stage starts again at 0, which re-enables it.
                        int data = Integer.parseInt(msg.obj.toString());
                        if (data >= 0) {
                            calibrationProgressBar.setProgress(data);
                        }
                        if (data >= 95) {
                            cancel.setEnabled(false);
                        } else {
                            cancel.setEnabled(true);
                        }
                        break;
                    case CALIBRATION_COMPLETE:
                        cancel.setEnabled(true);
                        complete.setClickable(true);
                        complete.setEnabled(true);
                        complete.setTextColor(_activity.getResources().getColor(R.color.colorAccent));
                        break;
                    // Missing parameters and any unknown code press Cancel and show a warning
                    // toast.
                    case CALIBRATION_PARAM_NULL:
                    default:
                        layout.findViewById(R.id.btn_cancel).performClick();
                        ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_parameter_warn));
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Starts stage position 0–3. It selects that stage's bar, plays its prompt, schedules a 100 ms
     * repeating task on a new single-thread pool, and returns the delay in ms between progress
     * steps. Positions 0 and 2 repeat a control command (8 or 6, and 4 or 3, chosen by whether the
     * spinner index is 2). Positions 1 and 3 send command 0 once, clear altitudeList and sample
     * altitude.
     */
    private long whichProgress(int position, LinearLayout layout) {
        calibrationSoundExecutorService = ThreadPool.newScheduledThreadPool(1);
        // 50 is returned only for a position outside 0–3, which the worker never passes.
        long progress = 50;
        switch (position) {
            case 0:
                calibrationProgressBar = (TextProgressBar) layout.findViewById(R.id.progressBar_1);
                String language = LanguageUtil.getAppLocale().getLanguage();
                if (language.equals("ug")) {
                    cautionMediaPlayer = PlaySound.play(_activity, "Sounds/bucket_calibration1_ug.m4a");
                } else {
                    currentStreamId = PlaySound.play(soundIdBucketCalibration1);
                }
                calibrationSoundExecutorService.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        if (_graderSetting.getSpinner_index() == 2) {
                            //刮刀阵地校准时  一体铲
                            _activity.pdControlSendCmd(8);
                        } else {
                            //刮刀阵地校准时  分体铲
                            _activity.pdControlSendCmd(6);
                        }
                    }
                }, 0, 100, TimeUnit.MILLISECONDS);
                // 70 ms per step makes this stage last about 7.1 s.
                progress = 70;
                break;
            case 1:
                calibrationProgressBar = (TextProgressBar) layout.findViewById(R.id.progressBar_2);
                language = LanguageUtil.getAppLocale().getLanguage();
                if (language.equals("ug")) {
                    cautionMediaPlayer = PlaySound.play(_activity, "Sounds/bucket_calibration2_ug.m4a");
                } else {
                    currentStreamId = PlaySound.play(soundIdBucketCalibration2);
                }
                _activity.pdControlSendCmd(0);
                altitudeList.clear();
                calibrationSoundExecutorService.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        addAltitude();
                    }
                }, 0, 100, TimeUnit.MILLISECONDS);
                // About 7.1 s of sampling every 100 ms puts roughly 71 altitudes into
                // altitudeList.
                progress = 70;
                break;
            case 2:
                calibrationProgressBar = (TextProgressBar) layout.findViewById(R.id.progressBar_3);
                language = LanguageUtil.getAppLocale().getLanguage();
                if (language.equals("ug")) {
                    cautionMediaPlayer = PlaySound.play(_activity, "Sounds/bucket_calibration3_ug.m4a");
                } else {
                    currentStreamId = PlaySound.play(soundIdBucketCalibration3);
                }
                calibrationSoundExecutorService.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        if (_graderSetting.getSpinner_index() == 2) {
                            //刮刀阵地校准时  一体铲
                            _activity.pdControlSendCmd(4);
                        } else {
                            //刮刀阵地校准时  分体铲
                            _activity.pdControlSendCmd(3);
                        }
                    }
                }, 0, 100, TimeUnit.MILLISECONDS);
                // Steps of 100 ms make this stage about 10.1 s. minAltitude is taken now, before
                // this stage's task adds anything, so it averages the samples from position 1.
                progress = 100;
                minAltitude = calcAltitudeAver(altitudeList);
                break;
            case 3:
                calibrationProgressBar = (TextProgressBar) layout.findViewById(R.id.progressBar_4);
                language = LanguageUtil.getAppLocale().getLanguage();
                if (language.equals("ug")) {
                    cautionMediaPlayer = PlaySound.play(_activity, "Sounds/bucket_calibration4_ug.m4a");
                } else {
                    currentStreamId = PlaySound.play(soundIdBucketCalibration4);
                }
                _activity.pdControlSendCmd(0);
                altitudeList.clear();
                calibrationSoundExecutorService.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        addAltitude();
                    }
                }, 0, 100, TimeUnit.MILLISECONDS);
                progress = 70;
                break;
        }
        // Redraws the selected bar with Color.BLACK before its progress starts.
        calibrationProgressBar.refreshDraw(Color.BLACK);
        return progress;
    }

    /**
     * 初始化提示弹窗
     */
    private void prepareDialogCaution() {
        // A new caution dialog is created on each start and holds only the inflated layout;
        // cautionDialgShow sizes and shows it.
        LinearLayout layout = (LinearLayout) View.inflate(_activity, R.layout.dialog_calibration_caution, null);
        cautionDialog = new AlertDialog.Builder(_activity).create();
        cautionDialog.setView(layout);
    }


    /**
     * 显示提示弹窗
     */
    private void cautionDialgShow() {

        // Window attributes are read after show() and written back with setAttributes, so the size
        // set below is applied to the visible dialog.
        cautionDialog.show();
        WindowManager.LayoutParams params = cautionDialog.getWindow().getAttributes();
        cautionDialog.getWindow().setGravity(Gravity.CENTER);
        // Width and height are chosen per language; other languages keep the window's default
        // size.
        if(LanguageUtil.getAppLocale().getLanguage().equals("") || LanguageUtil.getAppLocale().getLanguage().equals("zh"))
        {
            params.width = _activity.getResources().getDimensionPixelSize(R.dimen.dp_320);
            params.height = _activity.getResources().getDimensionPixelSize(R.dimen.dp_210);
        }
        else if (LanguageUtil.getAppLocale().getLanguage().equals("en"))
        {
            params.width = _activity.getResources().getDimensionPixelSize(R.dimen.dp_320);
            params.height = _activity.getResources().getDimensionPixelSize(R.dimen.dp_270);
        }
        else if (LanguageUtil.getAppLocale().getLanguage().equals("ug"))
        {
            params.width = _activity.getResources().getDimensionPixelSize(R.dimen.dp_340);
            params.height = _activity.getResources().getDimensionPixelSize(R.dimen.dp_280);
        }
        cautionDialog.getWindow().setAttributes(params);

        if (LanguageUtil.getAppLocale().getLanguage().equals("") ||
                LanguageUtil.getAppLocale().getLanguage().equals("zh")) {
            cautionMediaPlayer = PlaySound.play(_activity, "Sounds/caution.ogg");
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("en")) {
            cautionMediaPlayer = PlaySound.play(_activity, "Sounds/caution_en.mp3");
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("ug")) {
            cautionMediaPlayer = PlaySound.play(_activity, "Sounds/caution_ug.m4a");
        }
        // Only when a player exists does the end of the caution sound dismiss the dialog.
        if (cautionMediaPlayer != null) {
            cautionMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    cautionDialog.dismiss();
                }
            });
        }
        // 定时检查：提示弹窗已关闭而仍有音频播放时，释放提示音播放器
        dialogSoundExecutorService = ThreadPool.newScheduledThreadPool(1);
        // Polls every 200 ms, starting after 10 ms. Once the dialog is no longer showing, it
        // releases the player if audio is still active and then shuts its own pool down, so it
        // stops at the first check that finds the dialog closed.
        dialogSoundExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!cautionDialog.isShowing()) {
                    if (PlaySound.isMusicActive(_activity)) {
                        cautionMediaPlayer = null;
                        PlaySound.release(1);
                    }
                    dialogSoundExecutorService.shutdownNow();
                }
            }
        }, 10, 200, TimeUnit.MILLISECONDS);
    }
    /**
     * Copies the extremes, mean and area, narrowed to float, into the row with _survey_jobId, and
     * stamps the current time as its create date. The row has to exist, because the setters are
     * called on whatever load returns.
     */
    private void updateJobRecord() {
        PdJobDao pdJobDao = GreenDaoUtils.daoSession.getPdJobDao();
        PdJob job = pdJobDao.load(_survey_jobId);
        job.setMeasuredHighestAlt((float) _highestAlt);
        job.setMeasuredLowestAlt((float) _lowestAlt);
        job.setMeasuredMeanAlt((float) _avarageAlt);
        job.setMeasuredArea((float) _measuredArea);
        job.setCreateDate(new Date(System.currentTimeMillis()));
        pdJobDao.update(job);
        // Syncs at most once per 60 s. Example: a call 30 s after the last sync skips it, while
        // one 61 s after syncs and restarts the window.
        if (System.currentTimeMillis() - lastTime > 60 * 1000L) {
            RootCmdUtil.Inst().execRootCmd("sync");
            lastTime = System.currentTimeMillis();
        }
    }

    /**
     * Shows a saved job. It sets the map back to 2D, reloads the track in its stopped or live
     * form, restores the panel from the record's stored figures with speed 0, and rebuilds startPt
     * from the A point. When stop is false it also inserts a PdGPSTrack row carrying this job's
     * id, syncs and sets working status 1.
     */
    public void loadJob(PdJob record, boolean stop) {
        _survey_jobId = record.getJobId();
        long jobId = record.getJobId();
        _activity.setMapWithAltitude(false);
        _activity.showMeterPanel(false);
        MapPresenter.getInstance().clearJobTrack();
        if (stop) {
            MapPresenter.getInstance().reLoadTrackStop(jobId, _avarageAlt);
        } else {
            MapPresenter.getInstance().reLoadTrack(jobId, _avarageAlt);
        }

        for (AutoAdaptiveSizeTextView tv : _panel_txts) {
            tv.setVisibility(View.VISIBLE);
        }
        _activity.findViewById(R.id.lay_nav).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.workpanel).setVisibility(View.VISIBLE);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.VISIBLE);
        _panel_txts.get(0).setText(_panel_labels.get(0) + record.getJobName());
        // Slot 1 is reset to 0; slots 7–9 are not rewritten here.
        _panel_txts.get(1).setText(_panel_labels.get(1) + "0");

        // 还原平地数据

        _highestAlt = record.getMeasuredHighestAlt();
        _lowestAlt = record.getMeasuredLowestAlt();
        _avarageAlt = record.getMeasuredMeanAlt();
        _activity.measured_avarage_altitude = _avarageAlt;
        _measuredArea = record.getMeasuredArea();

        _panel_txts.get(2).setText(String.format("%s%.1f %s", _panel_labels.get(2), UnitOfMeasureUtils.conversionArea(0,_activity.getUnitId(),UnitOfMeasureUtils.AreaOfMetric.MU,UnitOfMeasureUtils.AreaOfInch.ACRES,_measuredArea), _panel_unis.get(2)));
        _panel_txts.get(3).setText(String.format("%s%.2f %s", _panel_labels.get(3), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET,_highestAlt), _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format("%s%.2f %s", _panel_labels.get(4), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET,_lowestAlt), _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format("%s%.2f %s", _panel_labels.get(5), UnitOfMeasureUtils.conversionLength(0,_activity.getUnitId(),UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET, _avarageAlt), _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format("%s%.1f %s", _panel_labels.get(6), UnitOfMeasureUtils.conversionSpeed(0,_activity.getUnitId(),UnitOfMeasureUtils.SpeedOfMetric.KM_H,UnitOfMeasureUtils.SpeedOfInch.MILES_H,0.0), _panel_unis.get(6)));

        InclineAbPoint inclineAbPoint = record.getInclineAbPoint();
        _activity.inclineAbPoint = inclineAbPoint;
        // startPt is rebuilt only when the A point has non-zero longitude, latitude and altitude;
        // otherwise it keeps its current value. onLocationData processes fixes only if startPt is
        // set.
        if(inclineAbPoint != null && inclineAbPoint.getaLon() != 0.0 && inclineAbPoint.getaLat() != 0.0 && inclineAbPoint.getaAltitude() != 0.0 ){
            startPt = GeoHelper.Enu_FromWGS84(record.getInclineAbPoint().getaLon(), record.getInclineAbPoint().getaLat(), record.getInclineAbPoint().getaAltitude());
        }

        if (!stop) {
            PdGPSTrack pdGPSTrack = new PdGPSTrack(null, 0L, 0.0, 0.0, -999999.0, -999999.0, 0.0, 0.0, _survey_jobId);
            GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(pdGPSTrack);
            RootCmdUtil.Inst().execRootCmd("sync");
            _activity.changeWorkingStatus(1);// 更新状态为作业中
        }
    }

    private void updateAltitudeRelated(double altitude) {
        // Example: 101.25 − 101.00 − 0.10 = 0.15, which is positive, so the down indicator shows;
        // −0.05 would show the up indicator, and exactly 0 hides both.
        double altitudeOffset = altitude - _activity.target_altitude - _activity.altitude_adjustment;

        // colorbar
        _colorbar.setAltitude(altitude);

        // up down indicator
        if (altitudeOffset > 0) {
            _img_indication_down_green.setVisibility(View.VISIBLE);
            _img_indication_up_green.setVisibility(View.INVISIBLE);
        } else if (altitudeOffset < 0) {
            _img_indication_down_green.setVisibility(View.INVISIBLE);
            _img_indication_up_green.setVisibility(View.VISIBLE);
        } else {
            _img_indication_down_green.setVisibility(View.INVISIBLE);
            _img_indication_up_green.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Appends the latest ParseDataManager altitude, without antenna or calibration correction, to
     * altitudeList. Nothing is added while no stage pool exists.
     */
    private List<Double> addAltitude() {
        Double altitude = 0.0;
        if (calibrationSoundExecutorService != null) {
            altitude = ParseDataManager.locationStatus.getAltitude();
            altitudeList.add(altitude);
        }
        return altitudeList;
    }

    /**
     * 计算海拔的平均值
     *
     * @param altitudeList 存储数据的数组
     * @return 平均海拔
     */
    private Double calcAltitudeAver(List<Double> altitudeList) {
        double altitudeSum = 0;
        double altitudeAver = 0;
        for (int i = 0; i < altitudeList.size(); i++) {
            altitudeSum += altitudeList.get(i);
        }
        // Arithmetic mean of the samples; an empty list gives 0/0, which is NaN in double
        // arithmetic and would carry into heightDifference.
        altitudeAver = altitudeSum / altitudeList.size();
        return altitudeAver;
    }

    /**
     * 将AB点以json写入文件
     *
     * @param op       AB点
     * @param modeName 文件名前缀
     * @return 文件路径
     */
    private String saveInclineAbPoint( InclineAbPoint op , String modeName) {
        // Name is the mode name, '-', a yyyyMMdd-HHmm timestamp and .ab, placed inside
        // inclineAbPointFolder; the file content is Gson's JSON of op.
        String filePath = inclineAbPointFolder + String.format("%s-%s.ab", modeName, DateTimeUtil.time2String("yyyyMMdd-HHmm"));
        String json = new Gson().toJson(op);
        IOUtils.writeStr2File(filePath,json);
        return filePath;
    }
}
