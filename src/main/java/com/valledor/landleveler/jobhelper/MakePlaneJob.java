/*
 * Runs one plane-levelling job: a dialog collects the job name and target level altitude, and
 * confirming it validates the grader and accuracy settings, stores a PdJob row, sends the target
 * height and accuracy to the MCU and starts the map track and work panel. While isWorking is set,
 * onLocationData adds each fix to a running track length and a polygon area, and stop folds that
 * area into the stored job before clearing the UI. updateAdjustment re-sends the target height
 * whenever the altitude adjustment changes, and loadJob rebuilds the same state from a saved job,
 * either to resume it or to show a finished one. The job id is kept both here and in the
 * activity's current_jobId. stop calls jobHelper.writeDatabase and
 * _graderSetting.getSpinner_index, so setJobHelper and a start or loadJob call are expected to
 * come first.
 */
package com.valledor.landleveler.jobhelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.bean.AccuracySettingConfig;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdJobDao;
import com.valledor.landleveler.R;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.landleveler.presenter.MapPresenter;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.uiset.helper.AccuracySettingHelper;
import com.valledor.uiset.helper.GraderSettingHelper;
import com.valledor.uiwidgets.ToastUtils;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.util.Constants;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.PolygonAreaHelper;
import com.valledor.util.RootCmdUtil;
import com.valledor.util.TrackLengthUtil;
import com.valledor.util.UIHelper;
import com.valledor.util.UnitOfMeasureUtils;
import com.valledor.util.language.LanguageUtil;
import com.valledor.util.log.LogUtils;

import java.util.Date;
import java.util.Locale;

public class MakePlaneJob extends MakeJobCommon {

    private TextView _txt_level_altitude, _txt_current_altitude;
    /**
     * Id of the job being worked; -1 means no row yet, in which case saveJob inserts a new one.
     * Every change is copied to _activity.current_jobId.
     */
    private Long _current_jobId = -1L;
    /**
     * Guard for track reloads: while _reloadingTrack is set, a further updateAdjustment only
     * raises _pendingReload.
     */
    private boolean _reloadingTrack = false, _pendingReload = false;

    private GraderSettingConfig _graderSetting;
    private AccuracySettingConfig _accuracySetting;
    private String _graderType;

    private JobHelper jobHelper;
    private TextView _btn_use;
    private double antennaAlt = 0, antennaAlt2 = 0;
    private TextView tv_newworkname;
    private boolean isWorking = false;
    /**
     * Area already stored on the job before this session, in the MU unit that getMeasuredArea and
     * the area panel use; the live polygon area is added on top of it.
     */
    private double recordArea = 0d;
    private PolygonAreaHelper _areaHelper;

    /**
     * Time of the last accepted location fix. It starts at 0, so the first moving fix after work
     * begins always passes the 950 ms gate.
     */
    private long vehicleMoveTime = 0;
    private TextView tvCurrentAltitudeUnit, tvLevelAltitudeUnit;
    /**
     * Latest value from TrackLengthUtil.trackLength, used for the tool-width strip in
     * calcMeasuredArea; stop clears it through clearTrackLength.
     */
    private double trackLength;

    /**
     * The dialog is built once, here; start, stop and the click listeners all rely on the views
     * that prepareDialog and initSetAltitudePopup look up.
     */
    public MakePlaneJob(MainActivity activity) {
        super(activity);
        prepareDialog();
    }

    /**
     * Refreshes the live altitude in the dialog only while it is showing. Values are held in
     * metres, and the (0, unit id) argument order converts them to the user's display unit.
     */
    public void updateDialogAltitude() {
        if (_dialog.isShowing()) {
            _txt_current_altitude.setText(String.format(Locale.CHINA, "%.3f", UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M,
                    UnitOfMeasureUtils.LengthOfInch.FEET, _activity.current_altitude)));
        }
    }

    /**
     * Begins a new job: it stops and clears any map track, records newJob as the current id (with
     * -1 a new row is created on confirm), shows the dialog and fills the work panel with
     * placeholders. Work itself only starts in OnConfirm.
     */
    public void start(long newJob) {
        MapPresenter.getInstance().stopJobTrack();
        MapPresenter.getInstance().clearRect();
        _current_jobId = newJob;
        _activity.current_jobId = _current_jobId;

        _dialog.show();

        _txt_level_altitude.setText(String.format(Locale.CHINA, "%.3f", UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET, _activity.target_altitude)));
        // The farm type comes from the grader settings. Without settings, an earlier value is
        // kept, and otherwise the first entry of Constants.farm_type is used.
        _graderSetting = GraderSettingHelper.getInstance().getGraderSetting();
        if (_graderSetting != null) {
            _graderType = _graderSetting.getFarmType();
        } else if (_graderType == null) {
            _graderType = Constants.farm_type.get(0);
        }
        String[] str = new String[0];
        // When the language lookup returns two comma-separated numbers, the first goes through
        // parseLanguage to choose a list in farm_type_all and the second indexes into that list.
        // Any other result leaves the raw type string as it is.
        if (LanguageUtil.analysisLanguage("farm_type", _graderType) != null) {
            str = LanguageUtil.analysisLanguage("farm_type", _graderType).split(",");
        }
        // 将农具类型转换为当前语言显示
        if (str.length == 2) {
            _graderType = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(str[0]))).get(Integer.valueOf(str[1])).toString();
        }

        // Must run before the panel writes below, because index 9 exists only after addLabel has
        // added the area entry.
        addLabel();
        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(0), _activity.getString(R.string.pd_make_plane)));
        _panel_txts.get(1).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(1), _activity.getString(R.string.pd_type_plane)));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2), _graderType));
        // Entries 3 to 9 start at 0 in their unit; OnConfirm fills the tool width, accuracy and
        // altitude entries.
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(3), _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(4), _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(5), _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(6), _panel_unis.get(6)));
        _panel_txts.get(7).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(7), _panel_unis.get(7)));
        _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(8), _panel_unis.get(8)));
        _panel_txts.get(9).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(9), _panel_unis.get(9)));

        _activity.findViewById(R.id.lay_nav).setVisibility(View.VISIBLE);
        _activity.findViewById(R.id.workpanel).setVisibility(View.VISIBLE);
        _activity.findViewById(R.id.panel_level_control).setVisibility(View.VISIBLE);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.VISIBLE);

        // Auto mode stays locked until OnConfirm has set the target height.
        _activity.allowToggleAutomode(false);
    }

    /**
     * Adds a tenth panel entry for measured area, with its label and area unit, only when fewer
     * than ten exist. This keeps the three parallel lists the same length, and stop removes the
     * entry again.
     */
    private void addLabel() {
        if (_panel_txts.size() < 10) {
            _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_10));
            _panel_labels.add(_activity.getString(R.string.pd_eartharea));
            _panel_unis.add(UnitOfMeasureUtils.conversionAreaUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.AreaOfMetric.MU, UnitOfMeasureUtils.AreaOfInch.ACRES, _activity.getString(R.string.unit_mu)));
            _panel_txts.get(9).setVisibility(View.GONE);
        }
    }

    /**
     * Ends the job and restores the idle UI; isSaveJob also writes the timestamp, adjustment and
     * total area to the job row.
     */
    public void stop(boolean isSaveJob) {
        // jobHelper must already be set through setJobHelper, or this first call fails before any
        // cleanup happens.
        jobHelper.writeDatabase();
        _activity.current_jobId = -1L;
        _activity.changeAccuracy(0, true);
        MapPresenter.getInstance().clearJobTrack();

        _activity.showMeterPanel(false);
        _activity.findViewById(R.id.lay_nav).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.workpanel).setVisibility(View.INVISIBLE);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.INVISIBLE);

        hideWorkUi();
        _activity.allowToggleAutomode(false);
        _activity.setAutoMode(0, false);
        _txt_single_deviation.setText("0");
        _txt_left_deviation.setText("0");
        _txt_right_deviation.setText("0");
        tv_newworkname.setText("");
        // 平整完成后初始化非合理数据
        _txt_level_altitude.setText(_activity.getString(R.string.default_float_value));
        _txt_current_altitude.setText(_activity.getString(R.string.default_float_value));
        _activity.target_altitude = 0;

        if (isSaveJob) {
            PdJob pdJob = GreenDaoUtils.daoSession.getPdJobDao().load(_current_jobId);
            pdJob.setLevelAdjustment((float) _activity.altitude_adjustment);
            pdJob.setCreateDate(new Date(System.currentTimeMillis()));
            // This has to happen before _areaHelper is reset and nulled below, because
            // calcMeasuredArea reads it. The stored area is the area carried over from before plus
            // the area gathered in this session.
            pdJob.setMeasuredArea((float) (recordArea + calcMeasuredArea()));
            GreenDaoUtils.daoSession.getPdJobDao().update(pdJob);
            // Runs sync as root so the database changes reach storage.
            RootCmdUtil.Inst().execRootCmd("sync");
        }
        _activity.changeFarmToolId(_graderSetting.getSpinner_index(), true);
        _activity.altitude_adjustment = 0;
        isWorking = false;

        recordArea = 0;
        if (_areaHelper != null) {
            _areaHelper.reset();
            _areaHelper = null;
        }

        TrackLengthUtil.clearTrackLength();

        // Undoes addLabel only when exactly ten entries exist, so a repeated stop does not remove
        // a base entry.
        if (_panel_txts.size() == 10) {
            _panel_txts.remove(9);
            _panel_labels.remove(9);
            _panel_unis.remove(9);
        }
        for (AutoAdaptiveSizeTextView tv : _panel_txts) {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Location callback: it always updates the speed, but it adds to track length and area only
     * while working.
     */
    public void onLocationData(LocationStatus locationSt) {
        // Multiplying by 3.6 converts metres per second to km/h.
        _activity.speed = locationSt.getSpeed() * 3.6;
        // A fix is sampled at most about once per 950 ms and only while speed exceeds 0.106.
        // Math.abs also lets a fix through if the clock has gone backwards.
        if (isWorking && Math.abs(System.currentTimeMillis() - vehicleMoveTime) > 950 && locationSt.getSpeed() > 0.106f) {
            trackLength = TrackLengthUtil.trackLength(locationSt.getENU_x(), locationSt.getENU_y(), locationSt.getENU_z());

            if (_areaHelper != null) {
                _areaHelper.addPoint(locationSt.getEPSG3857_x(), locationSt.getEPSG3857_y());
                // Shows the carried-over area plus the live area, converted from MU to the display
                // area unit with three decimals.
                _panel_txts.get(9).setText(String.format(Locale.CHINA, "%s%.3f %s", _panel_labels.get(9),
                        UnitOfMeasureUtils.conversionArea(0, _activity.getUnitId(), UnitOfMeasureUtils.AreaOfMetric.MU, UnitOfMeasureUtils.AreaOfInch.ACRES,
                                calcMeasuredArea() + recordArea), _panel_unis.get(9)));
            }
            vehicleMoveTime = System.currentTimeMillis();
        }
    }

    /**
     * The polygon is built in EPSG:3857 coordinates, which enlarge area by 1/cos² of latitude, so
     * the area is multiplied by cos² latitude. For example, 4 MU at 60° gives 4 × 0.25 = 1. Unless
     * spinner index 2 is chosen, a strip is added: for trackLength 1000 and bucket width 2 that is
     * 1000 × 2 × 0.5 × 0.0015 = 1.5.
     */
    private double calcMeasuredArea() {
        double a = Math.abs(_areaHelper.getAreaInMu()) * Math.pow(Math.cos(Math.toRadians(ParseDataManager.locationStatus.getLatitude())), 2);
        // The bucket width is a string, and parseDouble throws if the text is not numeric.
        if (_graderSetting.getSpinner_index() != 2 && _graderSetting.getBucketWidth() != null && !TextUtils.isEmpty(_graderSetting.getBucketWidth())) {
            double bucketWidth = Double.parseDouble(_graderSetting.getBucketWidth());
            return a + trackLength * bucketWidth * 0.5 * 0.0015;
        }
        return a;
    }

    /**
     * Wires the altitude popup. Tapping the level altitude opens the set-altitude dialog with the
     * value converted back to metres, and "use" copies the current altitude into the level field.
     */
    @Override
    protected void initSetAltitudePopup(final LinearLayout layout) {
        super.initSetAltitudePopup(layout);

        _txt_current_altitude = (TextView) layout.findViewById(R.id.txt_current_altitude);
        _txt_level_altitude = (TextView) layout.findViewById(R.id.txt_level_altitude);
        _btn_use = (TextView) layout.findViewById(R.id.btn_use);

        tvCurrentAltitudeUnit = (TextView) layout.findViewById(R.id.txt_current_altitude_unit);
        tvLevelAltitudeUnit = (TextView) layout.findViewById(R.id.tv_level_altitude_unit);

        _txt_level_altitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit order (unit id, 0) is the reverse of the display calls, so this turns
                // the shown text back into metres.
                double HeightTodefaultUnit = UnitOfMeasureUtils.conversionLength(_activity.getUnitId(), 0,
                        UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, Double.parseDouble(_txt_level_altitude.getText().toString()));
                _dlg_set_altitude.show(HeightTodefaultUnit, _txt_level_altitude);
            }
        });

        _btn_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double d = Double.parseDouble(_txt_current_altitude.getText().toString());
                // A current altitude of exactly -1.0 is not copied into the level field.
                if (d != -1.0) {
                    _txt_level_altitude.setText(_txt_current_altitude.getText().toString());
                }
            }
        });

        // 带单位转化的高度单位显示
        tvCurrentAltitudeUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_zh)));
        tvLevelAltitudeUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.initialization_rice)));
    }

    /**
     * Inflates the new-job popup and registers the confirm and cancel callbacks, which start the
     * actual levelling.
     */
    private void prepareDialog() {
        LinearLayout layout = (LinearLayout) View.inflate(_activity, R.layout.popup_make_plane, null);

        tv_newworkname = (TextView) layout.findViewById(R.id.tv_newworkname);

        createDialog(layout, new Callback() {
            @Override
            public void OnConfirm() {
                // The accuracy settings are read fresh on every confirm, while the grader setting
                // comes from start or loadJob.
                _accuracySetting = AccuracySettingHelper.getInstance().getAccuracySetting();
                String accuracy = "";
                String tooWidth = "";
                // This local variable hides the field of the same name, so the field keeps the
                // translated display name set in start.
                String _graderType = "";
                // When a setting is missing, the three strings stay empty. The next check then
                // also fails, which hides the work panels.
                if (_graderSetting == null || _accuracySetting == null) {
                    ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_land_leveler_param));
                    _dialog.dismiss();
                } else {
                    accuracy = _accuracySetting.getAccuracy();
                    tooWidth = _graderSetting.getBucketWidth().toString();
                    _graderType = _graderSetting.getFarmType();
                }
                if (TextUtils.isEmpty(accuracy) || TextUtils.isEmpty(tooWidth) || TextUtils.isEmpty(_graderType)) {
                    ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_land_leveler_param));
                    _dialog.dismiss();
                    _activity.findViewById(R.id.lay_nav).setVisibility(View.INVISIBLE);
                    _activity.findViewById(R.id.workpanel).setVisibility(View.INVISIBLE);
                    _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);
                    _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.INVISIBLE);
                } else {

                    // All parameters are present, so the working UI is shown before the job is
                    // saved.
                    showWorkUi();

                    // Drops one leading zero, so "05" becomes "5". Only the second character is
                    // kept; a one-character value stays as it is.
                    if (accuracy.length() > 1 && accuracy.substring(0, 1).equals("0")) {
                        accuracy = accuracy.substring(1, 2);
                    }

                    String jobName = tv_newworkname.getText().toString();

                    Date date = new Date(System.currentTimeMillis());
                    // A name that is blank after removing spaces is replaced with the translated
                    // work type plus a "-yyyyMMddHHmm" timestamp. If the translation leaves the
                    // name empty, Constants.work_type.get(1) is used as the prefix instead.
                    if (jobName == null || TextUtils.isEmpty(jobName) || jobName.replaceAll(" ", "").length() == 0) {
                        String[] str = new String[0];
                        if (LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(1)) != null) {
                            str = LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(1)).split(",");
                        }
                        if (str.length == 2) {
                            jobName = Constants.work_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(str[0]))).get(Integer.valueOf(str[1])).toString();
                        }

                        if (!jobName.isEmpty()) {
                            jobName = String.format("%s-%s", jobName, DateTimeUtil.time2String(date.getTime(),
                                    "yyyyMMddHHmm"));
                        } else {
                            jobName = String.format("%s-%s", Constants.work_type.get(1), DateTimeUtil.time2String(date.getTime(),
                                    "yyyyMMddHHmm"));
                        }
                    }

                    // The panel shows the tool width in metres or feet and the accuracy in
                    // centimetres or inches, each converted from the stored metric value with one
                    // decimal.
                    _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s %s", _panel_labels.get(0), jobName, _panel_unis.get(0)));
                    _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s%.1f %s", _panel_labels.get(3), UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(),
                            UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, Double.parseDouble(tooWidth)), _panel_unis.get(3)));
                    _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%.1f %s", _panel_labels.get(4), UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(),
                            UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, Double.parseDouble(accuracy)), _panel_unis.get(4)));


                    float toolWidth = Float.parseFloat(tooWidth);
                    // The level field holds display units, so it is converted to metres here.
                    // Panel entry 8 then converts it back for display with two decimals.
                    float levelAltitude = (float) UnitOfMeasureUtils.conversionLength(_activity.getUnitId(), 0,
                            UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, Double.parseDouble(_txt_level_altitude.getText().toString()));
                    _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s%.2f %s", _panel_labels.get(8),
                            UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, levelAltitude),
                            _panel_unis.get(8)));
                    // Sets the target altitude in metres; the colour bar, level instrument and map
                    // track below all use _activity.target_altitude as their base.
                    _activity.setTargetAltitude(levelAltitude, false);
                    final String finalAccuracy = accuracy;
                    // Posted to run later, so the text is read at that moment. The sent target is
                    // the level altitude in metres plus the antenna-to-ground height. For example,
                    // 12.5 + 2.1 gives 14.6.
                    UIHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            MCUManager.sendCmd(3, "$ICEPD", "TargetHeight",
                                    String.valueOf((UnitOfMeasureUtils.conversionLength(_activity.getUnitId(), 0, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET,
                                            Double.parseDouble(_txt_level_altitude.getText().toString())) + GraderSettingHelper.getInstance().getAntenna2Ground())));
                            MCUManager.sendCmd(3, "$ICEPD", "SetAccuracy", finalAccuracy);
                        }
                    });

                    // saveJob inserts the row if needed and posts updateAdjustment(false), which
                    // sends TargetHeight again, this time including the current adjustment.
                    saveJob(jobName, accuracy, _graderType, toolWidth, levelAltitude, date);

                    _colorbar.setBaseLevel(_activity.target_altitude);
                    _levelInstrument.setBaseLevel(_activity.target_altitude);

                    MapPresenter.getInstance().clearJobTrack();
                    MapPresenter.getInstance().startJobTrack(_activity.target_altitude);

                    // Accuracy is passed on as an int, so "2.5" becomes 2.
                    _activity.changeAccuracy((int) Double.parseDouble(accuracy), false);
                    _activity.changeFarmToolId(_graderSetting.getSpinner_index(), true);

                    _activity.setMapWithAltitude(true);
                    _activity.showMeterPanel(false);
                    _activity.changeWorkingStatus(2);
                    _activity.allowToggleAutomode(true);
                    isWorking = true;

                    // A fresh polygon with no carried-over area, because this is a new job.
                    recordArea = 0;
                    _areaHelper = new PolygonAreaHelper();
                    for (TextView tv : _panel_txts) {
                        tv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void OnCancel() {
                // Cancel only clears the typed name, so the next dialog starts empty.
                tv_newworkname.setText("");
            }
        });
    }

    /**
     * Redraws the unit labels. The current altitude uses the activity's unit id and the level
     * altitude uses unit_Type.
     */
    public void refreshValue(int unit_Type) {
        super.refreshValue();
        tvCurrentAltitudeUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.unit_m_zh)));
        tvLevelAltitudeUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(unit_Type, _activity, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, _activity.getString(R.string.initialization_rice)));
    }

    /**
     * @param isSmooth 是否保存调整高度到数据库
     */
    public void updateAdjustment(boolean isSmooth) {
        // Entry 5 shows the adjustment multiplied by 100, which is centimetres, so 0.03 is shown
        // as 3.00 before any inch conversion.
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%.2f %s", _panel_labels.get(5),
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, _activity.altitude_adjustment * 100), _panel_unis.get(5)));
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                // The target height is level altitude in metres + adjustment + antenna-to-ground.
                // For example, 12.5 + 0.03 + 2.1 = 14.63.
                MCUManager.sendCmd(3, "$ICEPD", "TargetHeight",
                        String.valueOf(UnitOfMeasureUtils.conversionLength(_activity.getUnitId(), 0, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET,
                                Double.parseDouble(_txt_level_altitude.getText().toString())) + _activity.altitude_adjustment + GraderSettingHelper.getInstance().getAntenna2Ground()));
            }
        });

        // The instruments' base is the target plus the adjustment, minus 0.0025. The map baseline
        // uses the value without that offset.
        double adjusted_altitude = _activity.target_altitude + _activity.altitude_adjustment;

        _colorbar.setBaseLevel(adjusted_altitude - 0.0025f);
        _levelInstrument.setBaseLevel(adjusted_altitude - 0.0025f);
        MapPresenter.getInstance().setTrackBaseLine(adjusted_altitude);

        if (jobHelper != null) {
            jobHelper.updateAltitudeRelate(_activity.current_altitude, _activity.antennaAlt2);
            jobHelper.deviationIcon(_activity.txt_left_devia, _activity.txt_right_devia, 2);
        }

        // Only a smoothing call writes the adjustment and target altitude to the database; the
        // posted call from saveJob passes false.
        if (isSmooth) {
            updateJobRecord();
        }

        if (_reloadingTrack) {
            LogUtils.e("-MakePlaneJob-", "-- Track is reloading, skipped! --");
            _pendingReload = true;
        } else {
            _reloadingTrack = true;
        }
    }

    /**
     * Stores the adjustment and target altitude on the current job row, and does nothing while no
     * job id above 0 is set.
     */
    private void updateJobRecord() {
        if (_current_jobId > 0) {
            PdJobDao dao = GreenDaoUtils.daoSession.getPdJobDao();
            PdJob job = dao.load(_current_jobId);
            job.setLevelAdjustment((float) _activity.altitude_adjustment);
            job.setLevelAltitude((float) _activity.target_altitude);
            dao.update(job);
        }
    }

    /**
     * Restores a saved job. A finished job is shown from its stored track with the level controls
     * hidden. An unfinished one resumes work, with its stored area carried over and a new polygon
     * started.
     */
    public void loadJob(PdJob job, boolean isFinished) {
        long jobId = job.getJobId();
        _graderSetting = GraderSettingHelper.getInstance().getGraderSetting();
        _current_jobId = jobId;
        _activity.current_jobId = _current_jobId;
        // The adjustment must be set before the panel write further down, which shows it in
        // centimetres.
        _activity.altitude_adjustment = job.getLevelAdjustment();
        _activity.setTargetAltitude(job.getLevelAltitude(), false);
        _txt_level_altitude.setText(String.format(Locale.CHINA, "%.3f", UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET, job.getLevelAltitude())));

        _colorbar.setBaseLevel(_activity.target_altitude);
        _levelInstrument.setBaseLevel(_activity.target_altitude);

        _colorbar.setAltitude(_activity.target_altitude);
        _levelInstrument.setAltitude(_activity.target_altitude);

        _activity.changeAccuracy((int) (Double.parseDouble(job.getAccurary())), false);
        _activity.setMapWithAltitude(true);
        _activity.showMeterPanel(false);

        MapPresenter.getInstance().changeBucketWidth(String.valueOf(job.getToolWidth()));
        MapPresenter.getInstance().clearJobTrack();

        // reLoadTrackStop shows a finished job, while reLoadTrack reloads the track for continued
        // work.
        if (isFinished) {
            MapPresenter.getInstance().reLoadTrackStop(jobId, job.getLevelAltitude());
            _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);
        } else {
            MapPresenter.getInstance().reLoadTrack(jobId, job.getLevelAltitude());
            showWorkUi();
            isWorking = true;
            // Area already measured comes back as recordArea, and onLocationData adds the new
            // polygon's area to it.
            recordArea = job.getMeasuredArea();
            _areaHelper = new PolygonAreaHelper();
        }
        MapPresenter.getInstance().setTrackBaseLine(job.getLevelAltitude());

        _activity.findViewById(R.id.workpanel).setVisibility(View.VISIBLE);
        _activity.findViewById(R.id.lay_nav).setVisibility(View.VISIBLE);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.VISIBLE);
        // Adds the area entry before index 9 is written and before the visibility loop below.
        addLabel();
        for (TextView tv : _panel_txts) {
            tv.setVisibility(View.VISIBLE);
        }

        // The stored farm tool name is translated the same way start does it, and it stays raw
        // when the lookup does not return two numbers.
        String ostrea = job.getFarmTool();
        String[] str = new String[0];
        if (LanguageUtil.analysisLanguage("farm_type", ostrea) != null) {
            str = LanguageUtil.analysisLanguage("farm_type", ostrea).split(",");
        }
        String language_oys = ostrea;
        if (str.length == 2) {
            language_oys = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(str[0]))).get(Integer.valueOf(str[1])).toString();
        }
        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(0), job.getJobName()));
        _panel_txts.get(1).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(1), _activity.getString(R.string.pd_type_plane)));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2), language_oys));
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s%.1f %s", _panel_labels.get(3),
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, job.getToolWidth()),
                _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%.1f %s", _panel_labels.get(4),
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, Double.parseDouble(job.getAccurary())),
                _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%.2f %s", _panel_labels.get(5),
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, _activity.altitude_adjustment * 100),
                _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(6), _panel_unis.get(6)));
        _panel_txts.get(7).setText(String.format(Locale.CHINA, "%s0 %s", _panel_labels.get(7), _panel_unis.get(7)));
        _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s%.2f %s", _panel_labels.get(8),
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, job.getLevelAltitude()),
                _panel_unis.get(8)));
        _panel_txts.get(9).setText(String.format(Locale.CHINA, "%s%.3f %s", _panel_labels.get(9),
                UnitOfMeasureUtils.conversionArea(0, _activity.getUnitId(), UnitOfMeasureUtils.AreaOfMetric.MU,
                        UnitOfMeasureUtils.AreaOfInch.ACRES, job.getMeasuredArea()), _panel_unis.get(9)));
        if (!isFinished) {
            // For a resumed job, a track row with -999999 values, the fifth one offset by the
            // target altitude, is written before work continues, then synced.
            PdGPSTrack track = new PdGPSTrack(null, Long.valueOf(0), 0d, 0d, -999999d, -999999d - _activity.target_altitude, 0d, 0d, _current_jobId);
            GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(track);
            RootCmdUtil.Inst().execRootCmd("sync");

            _activity.changeWorkingStatus(2);

            _activity.allowToggleAutomode(true);
            _activity.findViewById(R.id.panel_level_control).setVisibility(View.VISIBLE);
            _activity.changeFarmToolId(job.getFarmToolId(), true);
        }
    }

    // 保存工作
    private void saveJob(String job_name, String max_accurancy, String cutter_type, float cutter_width, float altitude, Date new_date) {
        // 新建立JOB，并记录ID

        if (_current_jobId < 0) {
            // With no job id yet, a new row is inserted and its generated id becomes the current
            // job id.
            PdJob jb = new PdJob(null, job_name, max_accurancy, cutter_type, cutter_width,
                    altitude, new_date, 1, (float) _activity.altitude_adjustment, 0f, 0f, Float.MAX_VALUE, 0f, _graderSetting.getSpinner_index(), null, null);
            _current_jobId = GreenDaoUtils.daoSession.getPdJobDao().insert(jb);
            _activity.current_jobId = _current_jobId;
        }
        // 刷新JOB
        PdJobDao dao = GreenDaoUtils.daoSession.getPdJobDao();
        // The row is then loaded and overwritten with these values whether it is new or already
        // existed, and job type 1 is set each time.
        PdJob job = dao.load(_current_jobId);
        job.setJobName(job_name);
        job.setAccurary(max_accurancy);
        job.setFarmTool(cutter_type);
        job.setFarmToolId(_graderSetting.getSpinner_index());
        job.setToolWidth(cutter_width);
        job.setLevelAltitude(altitude);
        job.setLevelAdjustment((float) _activity.altitude_adjustment);
        job.setCreateDate(new_date);
        job.setJobType(1);
        dao.update(job);
        // Posted so that TargetHeight is sent again and panel entry 5 is refreshed once the
        // current work is done.
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                updateAdjustment(false);
            }
        });

        RootCmdUtil.Inst().execRootCmd("sync");
    }

    /**
     * Must be called before stop, because stop calls jobHelper.writeDatabase without a null check.
     * updateAdjustment skips its jobHelper calls while it is unset.
     */
    public void setJobHelper(JobHelper jobHelper) {
        this.jobHelper = jobHelper;
    }

}
