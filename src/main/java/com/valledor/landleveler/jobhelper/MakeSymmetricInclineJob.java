/*
 * Runs a symmetric incline levelling job. The user picks a saved A/B point file in a dialog, and
 * its slope and measured average altitude fill editable fields. Confirming starts a job that is
 * stored as a PdJob row and tracked on the map. During work, each fix passes through
 * onLocationData to caleTargetAlt, which builds a plane through A and B once and then evaluates it
 * at the current ENU position. That plane rises along AB and is level across it. The result is
 * mirrored past B and shifted onto the measured average altitude. The job id, target altitude and
 * point set are shared through MainActivity fields, so start() or loadJob() must run before
 * location updates, and stop() must run last.
 */
package com.valledor.landleveler.jobhelper;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.bean.AccuracySettingConfig;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.dataBean.InclineAbPoint;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdJobDao;
import com.valledor.landleveler.R;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.landleveler.adapter.AbFilePathAdapter;
import com.valledor.landleveler.presenter.MapPresenter;
import com.valledor.protocol.parser.DataManager;
import com.valledor.uiset.helper.AccuracySettingHelper;
import com.valledor.uiset.helper.GraderSettingHelper;
import com.valledor.uiwidgets.ToastUtils;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.util.Constants;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.GeoHelper;
import com.valledor.util.IOUtils;
import com.valledor.util.RootCmdUtil;
import com.valledor.util.UIHelper;
import com.valledor.util.language.LanguageUtil;
import com.valledor.util.log.LogUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fills the panel lists, dialog, colour bar and level instrument inherited from MakeJobCommon.
 */
public class MakeSymmetricInclineJob extends MakeJobCommon {
    //刷新轨迹，而非打点
    private boolean _reloadingTrack = false;
    /**
     * Point set from the chosen file or the loaded job. While it is null, start() refuses to
     * begin. When a job starts, its average altitude is overwritten with the dialog value.
     */
    private InclineAbPoint inclineAbPoint;

    //===========data===========//
    /**
     * Current work Job ID
     */
    private Long current_jobId = -1L;

    /**
     * Dialog inputs. The slope field holds per mille with three decimals, and initData divides it
     * by 1000 back into abSlopeRate.
     */
    private EditText tvNewWorkName, tvAbSlopeRate, tvMeasuredAverAlt;
    private ImageView ivWorkTypeSrc;

    private String accuracy, width, farmType, name;
    /**
     * Latest plane height for the current position, in the altitude frame of the A point.
     * updateAdjustment also sends it to the controller.
     */
    private double targetAlt;

    /**
     * Slope as a plain ratio of rise over horizontal AB distance, not per mille: 2‰ is held as
     * 0.002.
     */
    private double abSlopeRate;

    /**
     * 天线高度(天线到地面的高度)
     */
    private double antenna2Ground = 0.0;

    /**
     * 天线高度(天线到刀片底部)
     */
    private double antenna2Ground2 = 0.0;

    /**
     * 天线当前海拔
     */
    private double antennaAlt = 0.0;

    /**
     * 刀片当前海拔
     */
    private double antennaAlt2 = 0.0;

    /**
     * Set by updateWorkData and loadJob so that the next caleTargetAlt rebuilds the plane before
     * evaluating it.
     */
    private boolean isFirstCalc = false;

    /**
     * Coefficients of planeA·x + planeB·y + planeC·z + planeD = 0 in ENU coordinates, computed
     * once per job in caleTargetAlt.
     */
    private double planeA = 0;

    private double planeB = 0;

    private double planeC = 0;

    private double planeD = 0;

    /**
     * A and B converted from WGS84 to ENU. bPt.z is later replaced by heights derived from the
     * slope and the plane.
     */
    private GeoHelper.Pt aPt;

    private GeoHelper.Pt bPt;

    /**
     * Offset that anchors the plane to the measured average altitude at the average point;
     * caleTargetAlt derives and applies it.
     */
    private double diffCenterAverAlt;
    private AbFilePathAdapter abFilePathAdapter;
    private RecyclerView abFileRecycleView;
    private View abFilePathView;
    private PopupWindow abFilePathWindow;
    private List<String> abFilePathList;
    private GraderSettingConfig graderSetting;
    private AccuracySettingConfig accuracySetting;
    /**
     * Injected through setJobHelper. updateAdjustment dereferences it, so it must be set before
     * that method runs.
     */
    private JobHelper jobHelper;
    private TextView tvInclineAbPointPath;
    private TextView btnImportAbFile;

    /**
     * Builds the popup and dialog once up front. showInclineDialog rebuilds them on every call
     * through init().
     */
    public MakeSymmetricInclineJob(MainActivity activity) {
        super(activity);
        initView();
    }


    /**
     * Rebuilds the panel texts and creates a fresh dialog, so the previous dialog's views and
     * their typed values are dropped. The inclineAbPoint field itself is kept.
     */
    private void init() {
        initPanel();
        initView();
    }

    private void initView() {
        initPopupAbPointWindow();
        initInclineWorkDialog();
    }

    /**
     * Relabels slots 3 and 6 of the shared panel for slope in per mille and AB distance in metres.
     * Slots 0 to 2 get fixed descriptive text, and slots 3 to 8 get "0 " placeholders until real
     * values arrive.
     */
    private void initPanel() {
        _panel_labels.set(3, _activity.getString(R.string.show_ab_slope_rate_text));
        _panel_labels.set(6, _activity.getString(R.string.show_ab_distance_text));
        _panel_unis.set(3, _activity.getString(R.string.unit_permillage));
        _panel_unis.set(6, _activity.getString(R.string.unit_length_meter));
        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(0), _activity.getString(R.string.pd_make_incline)));
        _panel_txts.get(1).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(1), _activity.getString(R.string.incline_symmetric)));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2), farmType));
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(3), "0 ", _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(4), "0 ", _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(5), "0 ", _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(6), "0 ", _panel_unis.get(6)));
        _panel_txts.get(7).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(7), "0 ", _panel_unis.get(7)));
        _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(8), "0 ", _panel_unis.get(8)));
    }

    /**
     * The list holds file names from the incline point folder filtered by "ab", and the adapter's
     * empty view appears when there are none. The plain ColorDrawable background is what lets
     * setOutsideTouchable dismiss the popup on outside taps.
     */
    private void initPopupAbPointWindow() {
        abFilePathView = View.inflate(_activity, R.layout.pop_recycleview, null);
        abFileRecycleView = abFilePathView.findViewById(R.id.recycleView);
        abFilePathList = IOUtils.getFileList(_activity.topoSurveyJob.inclineAbPointFolder, "ab");
        abFilePathAdapter = new AbFilePathAdapter(R.layout.item_filelist, abFilePathList);
        abFileRecycleView.setAdapter(abFilePathAdapter);
        abFileRecycleView.setLayoutManager(new LinearLayoutManager(_activity));
        abFilePathAdapter.bindToRecyclerView(abFileRecycleView);
        abFilePathAdapter.setEmptyView(R.layout.item_filelist_empty);

        abFilePathWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        abFilePathWindow.setOutsideTouchable(true);
        abFilePathWindow.setBackgroundDrawable(new ColorDrawable());
        abFilePathWindow.setContentView(abFilePathView);
    }

    private void initInclineWorkDialog() {
        LinearLayout layout = (LinearLayout) View.inflate(_activity, R.layout.dialog_incline_symmetric, null);
        layout.setSystemUiVisibility(_activity.getUIFlags());
        initInclineDialogView(layout);
        // The path label and the import button both open the same file list, anchored below the
        // label.
        tvInclineAbPointPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abFilePathWindow.showAsDropDown(tvInclineAbPointPath);
            }
        });

        btnImportAbFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abFilePathWindow.showAsDropDown(tvInclineAbPointPath);
            }
        });
        abFilePathAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry equal to the no_ab_file string only closes the popup. Any other file is
                // read from the folder as JSON, shared with the activity, and used to fill the
                // slope and altitude fields.
                String filePath = abFilePathList.get(position);
                if (!filePath.equals(_activity.getString(R.string.no_ab_file))) {
                    tvInclineAbPointPath.setText(filePath);
                    if (!TextUtils.isEmpty(filePath)) {
                        inclineAbPoint = IOUtils.loadFromJsonFile(_activity.topoSurveyJob.inclineAbPointFolder +
                                filePath, InclineAbPoint.class);
                        _activity.inclineAbPoint = inclineAbPoint;
                    }
                    // updateDialogData ignores a null point set, so a file that fails to load
                    // leaves the fields as they were.
                    updateDialogData(inclineAbPoint);
                }
                abFilePathWindow.dismiss();
            }
        });
        abFilePathAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // After a confirmed delete, the list is reread from disk and the path label is
                // cleared. The point set already loaded stays in memory.
                final String filename = abFilePathList.get(position);
                new AlertDialog.Builder(_activity)
                        .setMessage(String.format(_activity.getString(R.string.confirm_delete, filename)))
                        .setNegativeButton(_activity.getString(R.string.cancel), null)
                        .setPositiveButton(_activity.getString(R.string.delete_file), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IOUtils.deleteFile(_activity.topoSurveyJob.inclineAbPointFolder + filename);
                                updateHistoryAbPoint();
                                tvInclineAbPointPath.setText(null);
                            }
                        }).create().show();
            }
        });

        // Confirm runs start(). Cancel does nothing, so all fields keep their current values.
        createDialog(layout, new MakeJobCommon.Callback() {
            @Override
            public void OnConfirm() {
                start();
            }

            @Override
            public void OnCancel() {

            }
        });
    }

    private void initInclineDialogView(View layout) {
        ivWorkTypeSrc = layout.findViewById(R.id.iv_work_type_src);
        tvNewWorkName = layout.findViewById(R.id.tv_new_work_name);
        tvAbSlopeRate = layout.findViewById(R.id.tv_ab_slope_rate);
        tvMeasuredAverAlt = layout.findViewById(R.id.tv_measured_aver_alt);
        tvInclineAbPointPath = layout.findViewById(R.id.tv_incline_ab_point_path);
        btnImportAbFile = layout.findViewById(R.id.btn_import_ab_file);

        // Picks the diagram by app language: empty or "zh" gets the default image, and "en" and
        // "ug" get their own. Any other language keeps the image set in the layout.
        if (LanguageUtil.getAppLocale().getLanguage().equals("") || LanguageUtil.getAppLocale().getLanguage().equals("zh")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_symmetric_diagram);
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("en")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_symmetric_diagram_en);
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("ug")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_symmetric_diagram_ug);
        }
    }

    /**
     * Example: a file slope of 0.0025 shows as "2.500", and an average altitude of 45.1234 shows
     * as "45.123". These fields are what initData and updateWorkData read back.
     */
    private void updateDialogData(InclineAbPoint inclineAbPoint) {
        if (inclineAbPoint != null) {
            abSlopeRate = inclineAbPoint.getAbSlope();
            tvAbSlopeRate.setText(String.format(Locale.CHINA, "%.3f", abSlopeRate * 1000));
            tvMeasuredAverAlt.setText(String.format(Locale.CHINA, "%.3f", inclineAbPoint.getAverAlt()));
        }
    }

    /**
     * Rebuilds the dialog through init() before showing it, then rereads the file list so files
     * added since the last call appear.
     */
    public void showInclineDialog() {
        init();
        _dialog.show();
        updateHistoryAbPoint();
    }

    /**
     * Shows the work views and every panel text but blocks the auto-mode toggle; updateWorkData
     * enables the toggle only after the job is saved.
     */
    private void startWorkView() {
        updateView(View.VISIBLE);
        for (AutoAdaptiveSizeTextView item : _panel_txts) {
            item.setVisibility(View.VISIBLE);
        }
        _activity.allowToggleAutomode(false);
    }

    /**
     * Without a picked point set, this shows a toast and rebuilds the dialog instead of starting.
     * Otherwise it stops and clears the map track and rectangles, resets the panel, and lets
     * initData read the inputs and settings.
     */
    @Override
    public void start() {
        if (inclineAbPoint == null) {
            UIHelper.showToast(_activity.getString(R.string.pd_terrain_data_error));
            init();
        } else {
            showWorkUi();
            MapPresenter.getInstance().stopJobTrack();
            //清空所有矩形
            MapPresenter.getInstance().clearRect();
            //UI初始化
            initPanel();
            startWorkView();
            //数据初始化
            initData();
            // initData dismisses the dialog and hides views when settings are missing, but it
            // returns no status. The same fields are therefore checked again here before anything
            // is saved.
            if (graderSetting == null || accuracySetting == null || TextUtils.isEmpty(accuracy)
                    || TextUtils.isEmpty(width) || TextUtils.isEmpty(farmType)) {
                return;
            }

            updateWorkData();
        }
    }

    /**
     * Resets the job id to -1, so the following saveWorkData always inserts a new row. An empty
     * slope field shows a toast but keeps the slope already set from the file. A non-numeric entry
     * makes parseDouble throw.
     */
    private void initData() {
        String tmpAbSlopeRate = tvAbSlopeRate.getText().toString();
        if (TextUtils.isEmpty(tmpAbSlopeRate)) {
            UIHelper.showToast(_activity.getString(R.string.pd_input_error));
        } else {
            abSlopeRate = Double.parseDouble(tmpAbSlopeRate) / 1000;
        }

        //===========data===========//
        /**
         * Current work Job ID
         */
        current_jobId = -1L;
        _activity.current_jobId = current_jobId;
        accuracySetting = AccuracySettingHelper.getInstance().getAccuracySetting();
        graderSetting = GraderSettingHelper.getInstance().getGraderSetting();
        // A blank name leaves name as it is, null after clearData, and updateWorkData then
        // generates one.
        if (!TextUtils.isEmpty(tvNewWorkName.getText().toString())) {
            name = tvNewWorkName.getText().toString();
        }

        if (graderSetting != null && accuracySetting != null) {
            accuracy = accuracySetting.getAccuracy();
            width = graderSetting.getBucketWidth().toString();
            farmType = graderSetting.getFarmType();
            String[] tmpFarmType = new String[0];
            // When the language lookup yields exactly two comma-separated numbers, they select a
            // language list and an entry in Constants.farm_type_all. Any other result keeps the
            // raw farm type from the settings.
            if (LanguageUtil.analysisLanguage("farm_type", farmType) != null) {
                tmpFarmType = LanguageUtil.analysisLanguage("farm_type", farmType).split(",");
            }

            if (tmpFarmType.length == 2) {
                farmType = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(tmpFarmType[0]))).get(Integer.valueOf(tmpFarmType[1])).toString();
            }

            if (TextUtils.isEmpty(accuracy) || TextUtils.isEmpty(width) || TextUtils.isEmpty(farmType)) {
                ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_land_leveler_param));
                _dialog.dismiss();
                updateView(View.INVISIBLE);
                return;
            }
        } else {
            ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_land_leveler_param));
            _dialog.dismiss();
            updateView(View.INVISIBLE);
            return;
        }
        // Drops a leading zero and keeps only the following character, so "05" becomes "5".
        if (accuracy.length() > 1 && "0".equals(accuracy.substring(0, 1))) {
            accuracy = accuracy.substring(1, 2);
        }

    }


    /**
     * Requires initData to have succeeded and inclineAbPoint to be set. It names the job, fills
     * the panel, converts A and B, saves the row and switches the activity into working mode.
     */
    private void updateWorkData() {
        isFirstCalc = true;
        Date currentTime = new Date(System.currentTimeMillis());
        if (name == null || TextUtils.isEmpty(name)) {
            String[] tmpWorkTypeName = new String[0];
            // The default name is the localized entry 3 of Constants.work_type when the lookup
            // gives two numbers, otherwise the raw entry. In both cases a "-yyyyMMddHHmm"
            // timestamp of the start time is appended.
            if (LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(3)) != null) {
                tmpWorkTypeName = LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(3)).split(",");
            }
            if (tmpWorkTypeName.length == 2) {
                name = Constants.work_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(tmpWorkTypeName[0]))).get(Integer.valueOf(tmpWorkTypeName[1])).toString();
            }
            if (name != null && !name.isEmpty()) {
                name = String.format("%s-%s", name, DateTimeUtil.time2String(currentTime.getTime(), "yyyyMMddHHmm"));
            } else {
                name = String.format("%s-%s", Constants.work_type.get(3), DateTimeUtil.time2String(currentTime.getTime(), "yyyyMMddHHmm"));
            }
        }
        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(0), name, _panel_unis.get(0)));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2), farmType));
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s%.3f%s", _panel_labels.get(3), abSlopeRate * 1000, _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(4), accuracy, _panel_unis.get(4)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s%.3f%s", _panel_labels.get(6), inclineAbPoint.getAbDistance(), _panel_unis.get(6)));

        // These points feed the plane that the first caleTargetAlt call builds, triggered by
        // isFirstCalc set above.
        aPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getaLon(), inclineAbPoint.getaLat(), inclineAbPoint.getaAltitude());
        bPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getbLon(), inclineAbPoint.getbLat(), inclineAbPoint.getbAltitude());

        // The altitude field, possibly edited by the user, becomes both the target altitude and
        // the point set's average altitude, so the plane is anchored to the edited value. A
        // non-numeric value throws here.
        _activity.target_altitude = Double.parseDouble(tvMeasuredAverAlt.getText().toString());
        inclineAbPoint.setAverAlt(_activity.target_altitude);
        _activity.inclineAbPoint = inclineAbPoint;

        MapPresenter.getInstance().clearJobTrack();
        MapPresenter.getInstance().startJobTrack(_activity.target_altitude);

        // width was checked for emptiness in start() and is stored as a float. saveWorkData also
        // reads the current_jobId reset by initData.
        saveWorkData(Float.parseFloat(width), currentTime);

        _activity.setMapWithAltitude(true);
        _activity.showMeterPanel(false);
        _activity.changeWorkingStatus(4);
        _activity.allowToggleAutomode(true);

        // The colour bar and level instrument start from the average altitude. caleTargetAlt then
        // replaces the activity's target on each fix.
        _colorbar.setBaseLevel(_activity.target_altitude);
        _levelInstrument.setBaseLevel(_activity.target_altitude);
    }

    /**
     * Loads the row by current_jobId, so a saved job must exist; call this only after start() or
     * loadJob(). The adjustment is persisted and sync flushes the file system before the UI is
     * hidden. clearData runs last because the row lookup needs the id.
     */
    @Override
    public void stop() {
        _activity.current_jobId = -1L;
        MapPresenter.getInstance().stopJobTrack();
        //清空所有矩形
        MapPresenter.getInstance().clearRect();
        //取消高差槽
        _activity.showMeterPanel(false);
        updateView(View.INVISIBLE);
        _activity.allowToggleAutomode(false);
        _activity.setAutoMode(0, false);

        PdJob aJob = GreenDaoUtils.daoSession.getPdJobDao().load(current_jobId);
        aJob.setLevelAdjustment((float) _activity.altitude_adjustment);
        aJob.setCreateDate(new Date(System.currentTimeMillis()));
        GreenDaoUtils.daoSession.getPdJobDao().update(aJob);

        RootCmdUtil.Inst().execRootCmd("sync");

        hideWorkUi();
        for (AutoAdaptiveSizeTextView item : _panel_txts) {
            item.setVisibility(View.GONE);
        }

        //数据初始化
        clearData();
    }

    /**
     * Data clear
     */
    private void clearData() {
        // Resets the job inputs, heights, A/B points, settings and the activity's shared point set
        // and adjustment, so the next start() or loadJob() begins from defaults. The plane
        // coefficients are left as they are, and isFirstCalc forces a rebuild on the next job.
        abSlopeRate = 0.0;
        current_jobId = -1L;
        accuracy = null;
        width = null;
        farmType = null;
        name = null;
        targetAlt = 0.0;
        antenna2Ground = 0.0;
        antenna2Ground2 = 0.0;
        antennaAlt = 0.0;
        antennaAlt2 = 0.0;
        isFirstCalc = false;

        inclineAbPoint = null;
        _activity.inclineAbPoint = null;
        aPt = null;
        bPt = null;

        graderSetting = null;
        accuracySetting = null;

        _activity.altitude_adjustment = 0.0d;
    }

    /**
     * 根据当前位置更新速度并计算目标高程
     */
    public void onLocationData(LocationStatus locationStatus) {
        //===========速度信息===========//
        _activity.speed = locationStatus.getSpeed() * 3.6;
        // The speed above is scaled by 3.6, the m/s to km/h factor. The target is computed from
        // the fix's ENU x and y only, so the fix's own altitude plays no part. aPt, bPt and
        // inclineAbPoint must already be set by start() or loadJob().
        caleTargetAlt(locationStatus.getENU_x(), locationStatus.getENU_y());
    }

    /**
     * Writes the slope and average altitude into the point set. With no id held, it inserts a
     * type-3 job embedding the point set; otherwise it updates the existing row. The insert
     * returns the row id, which becomes the shared job id used by stop() and updateJobRecord().
     */
    private void saveWorkData(float width, Date date) {
        inclineAbPoint.setAbSlope(abSlopeRate);
        inclineAbPoint.setAverAlt(_activity.target_altitude);
        _activity.inclineAbPoint = inclineAbPoint;
        if (this.current_jobId < 0) {
            PdJob aJob = new PdJob(null, this.name, accuracy, farmType, width, (float) inclineAbPoint.getAverAlt(),
                    date, 3, (float) _activity.altitude_adjustment, 0, 0, Float.MAX_VALUE, 0,
                    graderSetting.getSpinner_index(), inclineAbPoint, null);
            this.current_jobId = GreenDaoUtils.daoSession.getPdJobDao().insert(aJob);
            _activity.current_jobId = this.current_jobId;
        } else {

            PdJob aJob = GreenDaoUtils.daoSession.getPdJobDao().load(this.current_jobId);
            aJob.setJobName(this.name);
            aJob.setAccurary(accuracy);
            aJob.setFarmTool(farmType);
            aJob.setToolWidth(width);
            aJob.setLevelAltitude((float) inclineAbPoint.getAverAlt());
            aJob.setLevelAdjustment((float) _activity.altitude_adjustment);
            aJob.setCreateDate(date);
            aJob.setJobType(3);
            aJob.setInclineAbPoint(inclineAbPoint);
            GreenDaoUtils.daoSession.getPdJobDao().update(aJob);
            // The update path also refreshes the adjustment display and controller target on the
            // UI thread. It passes false so the row is not written a second time.
            UIHelper.post(new Runnable() {
                @Override
                public void run() {
                    updateAdjustment(false);
                }
            });
        }

        RootCmdUtil.Inst().execRootCmd("sync");
    }

    /**
     * Only resets the panel labels and placeholders; job data itself comes from loadJob().
     */
    public void loadWorkData() {
        initPanel();
    }

    /**
     * Replaces the list field as well as the adapter data, so item clicks index the same list the
     * adapter shows.
     */
    private void updateHistoryAbPoint() {
        abFilePathList = IOUtils.getFileList(_activity.topoSurveyJob.inclineAbPointFolder, "ab");
        abFilePathAdapter.setNewData(abFilePathList);
        abFilePathAdapter.notifyDataSetChanged();
    }

    /**
     * Adjust target altitude,in meter
     */
    public void updateAdjustment(boolean saveRecord) {
        //调节panel
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%.1f %s", _panel_labels.get(5), _activity.altitude_adjustment * 100, _panel_unis.get(5)));

        // Sends the controller a target equal to plane height plus manual adjustment plus the
        // antenna-to-ground height from the settings, for example 50.05 + 0.02 + 2.10 = 52.17.
        // Panel slot 5 above shows the adjustment times 100 with one decimal.
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                DataManager.writeCmd("$ICEPD,TargetHeight," + (targetAlt + _activity.altitude_adjustment + GraderSettingHelper.getInstance().getAntenna2Ground()));
            }
        });

        //调节色条和水平仪基准
        double targetAltTemp = _activity.target_altitude + _activity.altitude_adjustment;
        // The colour bar and level instrument are rebased on target plus adjustment, for example
        // 50.05 + 0.02 = 50.07.
        _colorbar.setBaseLevel(targetAltTemp);
        _levelInstrument.setBaseLevel(targetAltTemp);

        //更新镭射刀片
        jobHelper.updateAltitudeRelate(_activity.current_altitude, _activity.antennaAlt2);
        // Needs jobHelper from setJobHelper and the activity's current altitudes.
        jobHelper.deviationIcon(_activity.txt_left_devia, _activity.txt_right_devia, 4);

        //将数据保存到数据库
        if (saveRecord) {
            // updateJobRecord writes only when the id is positive, so nothing is saved before a
            // job row exists.
            updateJobRecord();
        }

        // Every update above has already run when this check happens. The flag only decides
        // whether the log line is written: the first call sets it and later calls log.
        if (_reloadingTrack) {
            LogUtils.e("-MakeInclineJob-", "-- Track is reloading, skipped! --");
            return;
        }

        _reloadingTrack = true;
    }

    /**
     * Update related job record
     */
    private void updateJobRecord() {
        // Stores target_altitude, which caleTargetAlt changes on every fix, so the row keeps the
        // target from the moment of the last adjustment.
        if (current_jobId > 0) {
            PdJobDao PdJobDao = GreenDaoUtils.daoSession.getPdJobDao();
            PdJob aJob = PdJobDao.load(current_jobId);
            aJob.setLevelAdjustment((float) _activity.altitude_adjustment);
            aJob.setLevelAltitude((float) _activity.target_altitude);
            PdJobDao.update(aJob);
        }
    }


    /**
     * 更新高度相关信息，例如Deviation，设置CtlBar，LI
     * Param:
     * altitude: 当前高度
     */
    private void updateAltitudeRelated(double altitude, double antennaAlt2) {
        //多少厘米
        double deviation = altitude - _activity.target_altitude - _activity.altitude_adjustment;
        // deviation uses the altitude argument and deviation_up the second altitude argument, both
        // measured against target plus adjustment and shown in whole centimetres. Example:
        // altitude 50.12, target 50.05 and adjustment 0.02 give 0.05 m, shown as "5".
        double deviation_up = antennaAlt2 - _activity.target_altitude - _activity.altitude_adjustment;

        _colorbar.setAltitude(altitude);
        _levelInstrument.setAltitude(altitude);
        String tmpDeviation = String.format(Locale.CHINA, "%.0f", deviation * 100);
        String tmpDeviation_up = String.format(Locale.CHINA, "%.0f", deviation_up * 100);
        _txt_single_deviation.setText(tmpDeviation);

        _txt_left_deviation.setText(tmpDeviation);
        _txt_right_deviation.setText(tmpDeviation_up);

        // A positive deviation (above target) shows the down arrow and a negative one the up
        // arrow. Exactly zero shows neither.
        if (deviation > 0) {
            _img_indication_down_green.setVisibility(View.VISIBLE);
            _img_indication_up_green.setVisibility(View.INVISIBLE);
        } else if (deviation < 0) {
            _img_indication_down_green.setVisibility(View.INVISIBLE);
            _img_indication_up_green.setVisibility(View.VISIBLE);
        } else {
            _img_indication_down_green.setVisibility(View.INVISIBLE);
            _img_indication_up_green.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows or hides the navigation bar, work panel, level control and altitude colour bar
     * together.
     */
    private void updateView(int visible) {
        _activity.findViewById(R.id.lay_nav).setVisibility(visible);
        _activity.findViewById(R.id.workpanel).setVisibility(visible);
        _activity.findViewById(R.id.panel_level_control).setVisibility(visible);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(visible);
    }


    /**
     * 计算当前位置对应的目标高程
     */
    private void caleTargetAlt(double currentPtEnuX, double currentPtEnuY) {
        // Runs once per job. B's height is first set to the slope times the horizontal AB length
        // above A. C is AB rotated 90 degrees about A at A's height, so the plane has no tilt
        // across AB. Because C's height equals A's, planeC reduces to the squared horizontal AB
        // length, which is nonzero only when A and B differ in x or y.
        if (isFirstCalc) {
            isFirstCalc = false;
            _activity.isStartWork = true;
            //B点高度由AB距离和坡度求出
            bPt.z = abSlopeRate * Math.sqrt(Math.pow((bPt.y - aPt.y), 2) + Math.pow(bPt.x - aPt.x, 2)) + aPt.z;
            //垂直于AB方向取第三点，高度与A点相同
            double cPtEnuZ = aPt.z;
            // Example with A at (0,0) and ENU height 0, B at (100,0) and slope 0.002: B gets 0.2,
            // C is (0,100), planeA is -20, planeB is 0, planeC is 10000 and planeD is 0. A point
            // at x 50 then gets 20·50/10000 = 0.1.
            GeoHelper.Pt cPtEnu = new GeoHelper.Pt(aPt.y - bPt.y + aPt.x, bPt.x - aPt.x + aPt.y, cPtEnuZ);
            planeA = (bPt.y - aPt.y) * (cPtEnu.z - aPt.z) - (cPtEnu.y - aPt.y) * (bPt.z - aPt.z);
            planeB = (cPtEnu.x - aPt.x) * (bPt.z - aPt.z) - (bPt.x - aPt.x) * (cPtEnu.z - aPt.z);
            planeC = (bPt.x - aPt.x) * (cPtEnu.y - aPt.y) - (cPtEnu.x - aPt.x) * (bPt.y - aPt.y);
            planeD = -(planeA * aPt.x + planeB * aPt.y + planeC * aPt.z);
            //求出平均高度和计算高度的高差
            GeoHelper.Pt averPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getAverLon(), inclineAbPoint.getAverLat(), inclineAbPoint.getAverAlt());
            //计算均值点高度
            double averPtCalcAlt = -(planeA * averPt.x + planeB * averPt.y + planeD) / planeC;
            // Since targetAlt = plane(P) + aAltitude - diff, the target equals averAlt + plane(P)
            // - plane(average point). With averAlt 50.00, plane 0.10 at the average point and 0.15
            // at P, the target is 50.05.
            diffCenterAverAlt = averPtCalcAlt + inclineAbPoint.getaAltitude() - inclineAbPoint.getAverAlt();
            //按平面重新计算B点高度
            bPt.z = -(planeA * bPt.x + planeB * bPt.y + planeD) / planeC;
        }
        // Evaluated on every fix, including the first. For a negative slope B lies below A, so the
        // fold test below switches to heights under B.
        double currentPtEnuZ = -(planeA * currentPtEnuX + planeB * currentPtEnuY + planeD) / planeC;

        //超过B点高度时对称折回
        if (abSlopeRate >= 0 ? currentPtEnuZ > bPt.z : currentPtEnuZ < bPt.z) {
            // Heights past B along AB are mirrored back about B's height, so B becomes the ridge of
            // the symmetric slope. Example: with B at 0.20 m, a point at 0.25 m folds to 0.15 m.
            currentPtEnuZ = 2 * bPt.z - currentPtEnuZ;
        }

        // The result is stored on the activity as well as in targetAlt, which updateAdjustment
        // sends to the controller.
        targetAlt = currentPtEnuZ + inclineAbPoint.getaAltitude() - diffCenterAverAlt;
        _activity.target_altitude = targetAlt;
    }


    /**
     * Restores a saved job. isStopTrack true redraws the stored track for viewing and hides the
     * level controls; false resumes work. isFirstCalc makes the next fix rebuild the plane from
     * the stored point set.
     */
    public void loadJob(PdJob job, boolean isStopTrack) {
        initPanel();
        isFirstCalc = true;
        this.graderSetting = GraderSettingHelper.getInstance().getGraderSetting();

        //将JobID保存到Activity
        this.current_jobId = job.getJobId();
        _activity.current_jobId = this.current_jobId;

        _activity.altitude_adjustment = job.getLevelAdjustment();
        // The colour bar and level instrument take whatever target_altitude holds after this call.
        // Further down, target_altitude is replaced by the point set's average altitude.
        _activity.setTargetAltitude(job.getLevelAltitude(), false);

        _colorbar.setBaseLevel(_activity.target_altitude);
        _levelInstrument.setBaseLevel(_activity.target_altitude);

        _colorbar.setAltitude(_activity.target_altitude);
        _levelInstrument.setAltitude(_activity.target_altitude);

        _activity.setMapWithAltitude(true);
        _activity.showMeterPanel(false);

        inclineAbPoint = job.getInclineAbPoint();
        _activity.inclineAbPoint = inclineAbPoint;

        // Same conversion as in updateWorkData, but the stored slope is used directly with no
        // dialog input.
        aPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getaLon(), inclineAbPoint.getaLat(), inclineAbPoint.getaAltitude());
        bPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getbLon(), inclineAbPoint.getbLat(), inclineAbPoint.getbAltitude());
        abSlopeRate = inclineAbPoint.getAbSlope();
        _activity.target_altitude = inclineAbPoint.getAverAlt();

        //UI设置
        updateView(View.VISIBLE);

        MapPresenter.getInstance().changeBucketWidth(String.valueOf(job.getToolWidth()));

        //重绘轨迹
        MapPresenter.getInstance().clearJobTrack();

        if (isStopTrack) {
            MapPresenter.getInstance().reLoadTrackStop(current_jobId, inclineAbPoint.getAverAlt());
            _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.INVISIBLE);
            _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);
        } else {
            MapPresenter.getInstance().reLoadTrack(current_jobId, inclineAbPoint.getAverAlt());
        }

        for (AutoAdaptiveSizeTextView item : _panel_txts) {
            item.setVisibility(View.VISIBLE);
        }

        this.accuracySetting = AccuracySettingHelper.getInstance().getAccuracySetting();

        //==========精度信息==========//
        if (accuracySetting != null) {
            this.accuracy = accuracySetting.getAccuracy();
        }

        // Current accuracy settings take priority, with the leading-zero trim. Only when they give
        // nothing is the job's stored accuracy used, untrimmed.
        if (!TextUtils.isEmpty(accuracy)) {
            if (accuracy.length() > 1 && "0".equals(accuracy.substring(0, 1))) {
                accuracy = accuracy.substring(1, 2);
            }
        } else {
            this.accuracy = job.getAccurary();
        }

        //==========农机类型==========//
        String label = job.getFarmTool();

        // Same two-number lookup as in initData, applied to the tool name stored in the job.
        String[] tmpFarmType = new String[0];
        if (LanguageUtil.analysisLanguage("farm_type", label) != null) {
            tmpFarmType = LanguageUtil.analysisLanguage("farm_type", label).split(",");
        }

        if (tmpFarmType.length == 2) {
            label = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(tmpFarmType[0]))).get(Integer.valueOf(tmpFarmType[1])).toString();
        }

        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(0), job.getJobName()));
        _panel_txts.get(1).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(1), _activity.getString(R.string.incline_symmetric)));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2), label));
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s%.3f%s", _panel_labels.get(3), job.getInclineAbPoint().getAbSlope() * 1000, _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(4), accuracy, _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%.1f%s", _panel_labels.get(5), _activity.altitude_adjustment * 100, _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s%.3f%s", _panel_labels.get(6), job.getInclineAbPoint().getAbDistance(), _panel_unis.get(6)));
        _panel_txts.get(7).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(7), "0 ", _panel_unis.get(7)));
        // Slot 8 shows the stored level altitude as is, while slot 7 gets a "0 " placeholder.
        _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(8), job.getLevelAltitude(), _panel_unis.get(8)));

        // The resume path inserts a track row for the job and flushes it with sync. It then
        // re-enters working mode and re-enables the auto-mode toggle.
        if (!isStopTrack) {

            //添加一个原点
            PdGPSTrack track = new PdGPSTrack(null, 0L, 0.0, 0.0, -999999.0,
                    -999999.0 - _activity.target_altitude, 0.0, 0.0, current_jobId);
            GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(track);

            RootCmdUtil.Inst().execRootCmd("sync");

            showWorkUi();

            this._activity.changeWorkingStatus(4);

            this._activity.allowToggleAutomode(true);

            _activity.findViewById(R.id.panel_level_control).setVisibility(View.VISIBLE);

            // The n-th entry of Constants.farm_type, counting from 0, maps to UI index 5 + n, so
            // the third entry gives 7. With no match, graderTypeUI is not called.
            int index = 5;//农机类型对应的UI编号从5开始
            for (String farmType : Constants.farm_type) {
                if (job.getFarmTool().equals(farmType)) {
                    this._activity.graderTypeUI(index);
                    break;
                }
                index++;
            }
        }
    }

    /**
     * Must be called before updateAdjustment, which uses jobHelper without a null check.
     */
    public void setJobHelper(JobHelper jobHelper) {
        this.jobHelper = jobHelper;
    }

}
