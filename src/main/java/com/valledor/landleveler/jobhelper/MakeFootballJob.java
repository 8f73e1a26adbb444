/*
 * Runs a sloped levelling job over a football field: a dialog collects an AB point file and cross
 * and longitudinal slopes in per-mille, and on confirm start() validates inputs, saves a PdJob row
 * and begins map tracking. After that, each location fix passes through onLocationData into
 * caleTargetAlt, which derives the target altitude from the AB line's average altitude minus a
 * distance times one of the two slopes. stop() saves the altitude adjustment, hides the work UI
 * and resets every field, and loadJob() rebuilds the same state from a saved PdJob. The AB
 * endpoints, slope rates, inclineAbPoint, current_jobId and the isFirstCalc flag are shared by all
 * these paths, so a start or a load must run before location data arrives.
 */
package com.valledor.landleveler.jobhelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.valledor.data.dataBean.FootballSlopeRecord;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.LogUtil;

public class MakeFootballJob extends MakeJobCommon {

    private GraderSettingConfig graderSetting;
    private JobHelper jobHelper;

    private EditText tvNewWorkName;
    private TextView tvInclineAbPointPath, btnImportAbFile;
    private EditText tvCrossSlopeRate;
    private EditText tvLongitudinalSlopeRate;
    private EditText tvMeasuredAverAlt;
    private ImageView ivWorkTypeSrc;

    private RecyclerView abFileRecycleView;
    private List<String> abFilePathList;
    private AbFilePathAdapter abFilePathAdapter;
    private View abFilePathView;
    private PopupWindow abFilePathWindow;
    private ArrayList<String> farm_type;

    // 设置的横坡度和纵坡度（输入的千分比除以1000）
    private float crossSlopeRate, longitudinalSlopeRate;
    private String name;
    private double targetAlt;
    private String accuracy;
    private String width;
    private String farmType;
    private AccuracySettingConfig accuracySetting;
    private FootballSlopeRecord footballSlopeRecord;
    private InclineAbPoint inclineAbPoint;

    private boolean _reloadingTrack = false;
    /**
     * Holds -1 until saveWorkData inserts a row; saveWorkData inserts while it is negative,
     * updateJobRecord writes only while it is positive, and clearData sets it back to -1.
     */
    private Long current_jobId = -1L;

    private double antenna2Ground = 0;
    private double antenna2Ground2 = 0;
    private double antennaAlt = 0;
    private double antennaAlt2 = 0;
    private double slopeRate;//当前位置使用的坡度（纵向或横向坡度率）
    /**
     * Set by updateWorkData and loadJob and cleared by the next caleTargetAlt call, so the AB line
     * coefficients are computed once per started or loaded job.
     */
    private boolean isFirstCalc = false;

    private GeoHelper.Pt aPt, bPt;//点a(x1,y1),b(x2,y2)
    private double AC = 0, BC = 0, AB = 0;   //点到AB两个端点距离,AB长度
    private double straightA = 0, straightB = 0, straightC = 0; //直线方程中的系数
    private double verticalA = 0, verticalB = 0, angle = 0, verticalC = 0, horizontalDistance = 0; //点到直线的垂直方程系数

    /**
     * Constant terms of the two lines perpendicular to AB, through A and through B; both use
     * verticalA and verticalB as their other coefficients.
     */
    private double verticalCa, verticalCb;

    private double abSlopeRate;//机手在AB线上测量的平均坡度
    /**
     * Static, so all instances share it; caleTargetAlt overwrites it from the slope rates on each
     * first calculation, so the initial 120 only stands until then.
     */
    private static double REFER_ANGLE = 120;//判断点在纵面或横面的参考角度
    private double radianValue;

    /**
     * Only the popup and dialog views are built here; the work panel is filled later by init(),
     * initPanel() or loadJob().
     */
    public MakeFootballJob(MainActivity activity) {
        super(activity);
        initView();
    }

    /**
     * Rebuilds the popup and dialog, then resets the panel labels; showInclineDialog and a failed
     * start() both go through it.
     */
    private void init() {
        initView();
        initPanel();
    }

    private void initView() {
        initPopupAbPointWindow();
        initInclineWorkDialog();
    }

    // 工作面板信息初始化
    private void initPanel() {
        // Slots 3 and 6 are relabelled to show the AB slope rate in per-mille and the AB distance
        // in metres; the other slots keep the labels set by the shared base class.
        _panel_labels.set(3, _activity.getString(R.string.show_ab_slope_rate_text));
        _panel_labels.set(6, _activity.getString(R.string.show_ab_distance_text));
        _panel_unis.set(3, _activity.getString(R.string.unit_permillage));
        _panel_unis.set(6, _activity.getString(R.string.unit_length_meter));

        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(0), _activity.getString(R.string.pd_make_incline)));
        _panel_txts.get(1).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(1), _activity.getString(R.string.football_field)));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2),farmType));
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(3), "0 ", _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(4), "0 ", _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(5), "0 ", _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(6), "0 ", _panel_unis.get(6)));
        _panel_txts.get(7).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(7), "0 ", _panel_unis.get(7)));
        _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(8), "0 ", _panel_unis.get(8)));
    }

    // 初始化popup windows
    private void initPopupAbPointWindow() {

        // Builds the drop-down list of AB point files, which are the files with the "ab" filter in
        // the topo survey job's AB point folder; the adapter shows an empty-state row when there
        // are none.
        abFilePathView = View.inflate(_activity, R.layout.pop_recycleview, null);

        abFileRecycleView = abFilePathView.findViewById(R.id.recycleView);

        abFilePathList = IOUtils.getFileList(_activity.topoSurveyJob.inclineAbPointFolder, "ab");
        abFilePathAdapter = new AbFilePathAdapter(R.layout.item_filelist, abFilePathList);
        abFileRecycleView.setAdapter(abFilePathAdapter);
        abFileRecycleView.setLayoutManager(new LinearLayoutManager(_activity));
        abFilePathAdapter.bindToRecyclerView(abFileRecycleView);
        abFilePathAdapter.setEmptyView(R.layout.item_filelist_empty);
        // A background drawable is set together with outside touch, which lets a tap outside the
        // window dismiss it.
        abFilePathWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        abFilePathWindow.setOutsideTouchable(true);
        abFilePathWindow.setBackgroundDrawable(new ColorDrawable());
        abFilePathWindow.setContentView(abFilePathView);
    }

    // 初始化对话框
    private void initInclineWorkDialog() {

        // Inflates the football slope dialog and wires the file picker, file deletion and confirm
        // action to it; confirming calls start().
        LinearLayout dailog_view_incline = (LinearLayout) View.inflate(_activity, R.layout.dialog_incline_football, null);

        //设置对话框的系统UI标志
        dailog_view_incline.setSystemUiVisibility(_activity.getUIFlags());

        initInclineDialogView(dailog_view_incline);

        // The path field and the import button open the same file list, anchored under the path
        // field.
        tvInclineAbPointPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abFilePathWindow.showAsDropDown(tvInclineAbPointPath);
            }
        });

        btnImportAbFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abFilePathWindow.showAsDropDown(tvInclineAbPointPath);
            }
        });

        // Picking a file loads it as JSON into inclineAbPoint and shares it with the activity, so
        // both this class and the activity work from the same AB data.
        abFilePathAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String fileItemName = abFilePathList.get(position);
                // An entry equal to the no-AB-file text does nothing but close the popup.
                if (!fileItemName.equals(_activity.getString(R.string.no_ab_file))) {
                    tvInclineAbPointPath.setText(fileItemName);
                    if (!TextUtils.isEmpty(fileItemName)) {
                        inclineAbPoint = IOUtils.loadFromJsonFile(_activity.topoSurveyJob.inclineAbPointFolder + fileItemName, InclineAbPoint.class);
                        _activity.inclineAbPoint = inclineAbPoint;
                    }
                    // The dialog's average altitude field is refilled from the loaded file here,
                    // and updateWorkData later reads the target altitude back from that field.
                    updateDialogData(inclineAbPoint);
                }
                abFilePathWindow.dismiss();
            }
        });

        abFilePathAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child-click handler asks for confirmation, deletes the chosen file, reloads
                // the list and clears the path text; an AB point that was already loaded stays in
                // inclineAbPoint.
                final String fileItemName = abFilePathList.get(position);

                new android.app.AlertDialog.Builder(_activity)
                        .setMessage(String.format(_activity.getString(R.string.confirm_delete), fileItemName))
                        .setNegativeButton(_activity.getString(R.string.cancel), null)
                        .setPositiveButton(_activity.getString(R.string.delete_file), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // 删除文件同时更新列表
                                IOUtils.deleteFile(_activity.topoSurveyJob.inclineAbPointFolder + fileItemName);
                                updateHistoryAbPoint();
                                tvInclineAbPointPath.setText("");
                            }
                        }).create().show();
            }
        });

        // Cancel has no action; the confirm callback is the only path from the dialog into
        // start().
        createDialog(dailog_view_incline, new Callback() {
            @Override
            public void OnConfirm() {
                start();
            }

            @Override
            public void OnCancel() {

            }
        });
    }

    /**
     * Binds the dialog inputs, then picks the illustration by app language: an empty or "zh"
     * language gets the default diagram, "en" and "ug" get their own, and any other language
     * leaves the image set by the layout.
     */
    private void initInclineDialogView(View view) {
        ivWorkTypeSrc = view.findViewById(R.id.iv_work_type_src);
        tvNewWorkName = view.findViewById(R.id.tv_new_work_name);
        tvCrossSlopeRate = view.findViewById(R.id.tv_cross_slope_rate);
        tvLongitudinalSlopeRate = view.findViewById(R.id.tv_longitudinal_slope_rate);
        tvMeasuredAverAlt = view.findViewById(R.id.tv_measured_aver_alt);
        tvInclineAbPointPath = view.findViewById(R.id.tv_incline_ab_point_path);
        btnImportAbFile = view.findViewById(R.id.btn_import_ab_file);

        //根据语言环境设置插图
        if (LanguageUtil.getAppLocale().getLanguage().equals("") || LanguageUtil.getAppLocale().getLanguage().equals("zh")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_football_diagram);
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("en")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_football_diagram_en);
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("ug")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_football_diagram_ug);
        }
    }

    /**
     * Takes the AB slope and average altitude from the chosen file; the altitude is written with
     * three decimals, so a value of 12.34567 shows as "12.346".
     */
    private void updateDialogData(InclineAbPoint inclineAbPoint) {
        if (inclineAbPoint != null) {
            abSlopeRate = inclineAbPoint.getAbSlope();
            tvMeasuredAverAlt.setText(String.format(Locale.CHINA, "%.3f", inclineAbPoint.getAverAlt()));
        }
    }

    /**
     * Views are rebuilt before _dialog is shown, and the file list is read again after it opens so
     * newly saved AB files appear.
     */
    public void showInclineDialog() {
        init();
        _dialog.show();
        updateHistoryAbPoint();
    }

    /**
     * Reads the folder again and replaces the adapter data; it runs after a deletion and each time
     * the dialog is shown.
     */
    private void updateHistoryAbPoint() {
        abFilePathList = IOUtils.getFileList(_activity.topoSurveyJob.inclineAbPointFolder, "ab");
        abFilePathAdapter.setNewData(abFilePathList);
        abFilePathAdapter.notifyDataSetChanged();
    }

    /**
     * Steps run in order: validate the AB point, reset map tracking, show the work views, read the
     * inputs, then save and track only when the inputs were complete.
     */
    public void start() {

        // Without a loaded AB file no line can be built, so the views are rebuilt and the job does
        // not start.
        if(inclineAbPoint == null){
            UIHelper.showToast(_activity.getString(R.string.pd_terrain_data_error));
            init();
            return;
        }

        showWorkUi();
        MapPresenter.getInstance().stopJobTrack();
        MapPresenter.getInstance().clearRect();

        initPanel();
        startWorkView();
        initData();
        // initData leaves width empty on every failed path, so this check stops before
        // updateWorkData can save a job from incomplete inputs.
        if (TextUtils.isEmpty(accuracy) || TextUtils.isEmpty(width) || TextUtils.isEmpty(farmType)) {
            return;
        }
        updateWorkData();
    }

    /**
     * Reads the slope inputs and grader and accuracy settings into fields; on missing data it
     * shows a toast and returns early, and start() detects that through the empty width.
     */
    private void initData() {

        // Width is cleared first so that an early return for an empty slope field also makes
        // start() stop.
        width = null;
        String cross_Slope_Rate = tvCrossSlopeRate.getText().toString();
        String longitudinal_Slope_Rate = tvLongitudinalSlopeRate.getText().toString();

        if (TextUtils.isEmpty(cross_Slope_Rate)) {
            UIHelper.showToast(_activity.getString(R.string.pd_input_error));
            return;
        } else {
            // A per-mille input of "3" becomes 3 / 1000 = 0.003, the rate per metre of distance
            // used by caleTargetAlt.
            crossSlopeRate = (float) Float.valueOf(cross_Slope_Rate) / 1000f;
        }

        if (TextUtils.isEmpty(longitudinal_Slope_Rate)) {
            UIHelper.showToast(_activity.getString(R.string.pd_input_error));
            return;
        } else {
            longitudinalSlopeRate = (float) Float.valueOf(longitudinal_Slope_Rate) / 1000f;
        }

        // Both rates are kept in this record so that the saved PdJob can restore them in loadJob.
        footballSlopeRecord = new FootballSlopeRecord(crossSlopeRate, longitudinalSlopeRate);

        // Forces saveWorkData to insert a new row instead of updating the previous job.
        current_jobId = -1L;

        accuracySetting = AccuracySettingHelper.getInstance().getAccuracySetting();
        graderSetting = GraderSettingHelper.getInstance().getGraderSetting();

        // An empty name field keeps any earlier name; updateWorkData fills a default when it is
        // still empty.
        if (!TextUtils.isEmpty(tvNewWorkName.getText().toString()))
            name = tvNewWorkName.getText().toString();

        // Accuracy and tool width come from the accuracy and grader settings and are both needed
        // for the job row; if either settings object is missing the dialog closes without
        // starting.
        if (graderSetting != null && accuracySetting != null) {
            accuracy = accuracySetting.getAccuracy();
            width = graderSetting.getBucketWidth().toString();
            farmType = graderSetting.getFarmType();

            String[] farmTypeSplit = new String[0];
            if (LanguageUtil.analysisLanguage("farm_type", farmType) != null) {
                farmTypeSplit = LanguageUtil.analysisLanguage("farm_type", farmType).split(",");
            }
            // When the language lookup yields exactly two comma-separated parts, the first part
            // picks a language list from Constants.farm_type_all through parseLanguage and the
            // second picks the entry in it; otherwise the stored farm type is shown as it is.
            if (farmTypeSplit.length == 2) {
                farmType = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(farmTypeSplit[0])))
                        .get(Integer.valueOf(farmTypeSplit[1])).toString();
            }
            // An empty accuracy, width or farm type also hides the work views that startWorkView
            // had just shown.
            if (TextUtils.isEmpty(accuracy) || TextUtils.isEmpty(width) || TextUtils.isEmpty(farmType)) {
                ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_land_leveler_param));
                _dialog.dismiss();

                updateView(View.INVISIBLE);
                return;
            }
        } else {
            ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_land_leveler_param));
            _dialog.dismiss();
            return;
        }

        // A leading "0" is dropped and only the next character is kept, e.g. "05" becomes "5". A
        // one-character "0" is kept as it is.
        if (accuracy.length() > 1 && "0".equals(accuracy.substring(0, 1)))
            accuracy = accuracy.substring(1, 2);
    }

    /**
     * Sets the job name and panel text, converts A and B to local ENU points, fixes the target
     * altitude, saves the job and switches the activity into working mode; isFirstCalc makes the
     * next fix recompute the line coefficients.
     */
    private void updateWorkData() {
        isFirstCalc = true;
        Date currentTime = new Date(System.currentTimeMillis());

        // Without a user name, the default is work type entry 4 translated through the same
        // two-part language lookup, or the raw entry if that fails, joined with a "-" to a
        // minute-precision timestamp.
        if (name == null || TextUtils.isEmpty(name)) {

            String[] workTypeSplit = new String[0];
            if (LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(4)) != null) {
                workTypeSplit = LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(4)).split(",");
            }
            if (workTypeSplit.length == 2) {
                name = Constants.work_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(workTypeSplit[0])))
                        .get(Integer.valueOf(workTypeSplit[1])).toString();
            }

            if (name != null && !name.isEmpty()) {
                name = String.format("%s-%s", name, DateTimeUtil.time2String(currentTime.getTime(), "yyyyMMddHHmm"));
            } else {
                name = String.format("%s-%s", Constants.work_type.get(4), DateTimeUtil.time2String(currentTime.getTime(), "yyyyMMddHHmm"));
            }
        }

        // 设置作业名称、横纵坡率等面板信息
        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(0), name, _panel_unis.get(0)));
        // The rates are multiplied by 1000 back to per-mille, so 0.003 is shown as "3.000".
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s / %s：\n %.3f%s / %.3f%s"
                , _activity.getString(R.string.pd_incline_cross_slope)
                , _activity.getString(R.string.pd_incline_longitudinal_slope)
                , crossSlopeRate * 1000.0
                , _panel_unis.get(3)
                , longitudinalSlopeRate * 1000
                , _panel_unis.get(3)));

        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2), farmType));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(4), accuracy, _panel_unis.get(4)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s%.3f%s", _panel_labels.get(6),inclineAbPoint.getAbDistance(), _panel_unis.get(6)));

        // A and B are converted from WGS84 longitude, latitude and altitude into the ENU frame
        // that location updates also report x and y in, so caleTargetAlt can compare them
        // directly.
        aPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getaLon(), inclineAbPoint.getaLat(), inclineAbPoint.getaAltitude());
        bPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getbLon(), inclineAbPoint.getbLat(), inclineAbPoint.getbAltitude());

        // The altitude comes from the dialog field, which the user may have edited after loading a
        // file, and it is written back into inclineAbPoint so the saved record and caleTargetAlt
        // use that value.
        _activity.target_altitude = Double.parseDouble(tvMeasuredAverAlt.getText().toString());

        inclineAbPoint.setAverAlt(_activity.target_altitude);

        MapPresenter.getInstance().clearJobTrack();
        MapPresenter.getInstance().startJobTrack(_activity.target_altitude);

        // Must run after the target altitude is set, because the new job row stores
        // inclineAbPoint's average altitude.
        saveWorkData(Float.parseFloat(width), currentTime);

        _activity.setMapWithAltitude(true);
        _activity.showMeterPanel(false);
        _activity.changeWorkingStatus(5);
        _activity.allowToggleAutomode(true);

        // The colour bar and level instrument take this altitude as their base until
        // updateAdjustment adds the adjustment to it.
        _colorbar.setBaseLevel(_activity.target_altitude);
        _levelInstrument.setBaseLevel(_activity.target_altitude);
    }

    // 停止作业，保存并重置参数
    public void stop() {

        // Ends the job: clears map drawing and work views, turns off automatic mode, saves the
        // current adjustment and a new date to the job row, then resets all job fields.
        MapPresenter.getInstance().clearJobTrack();

        MapPresenter.getInstance().clearRect();
        _activity.showMeterPanel(false);
        updateView(View.INVISIBLE);
        _activity.allowToggleAutomode(false);
        _activity.setAutoMode(0, false);

        // Uses current_jobId before clearData resets it, which is why clearData runs last.
        final PdJob job = GreenDaoUtils.daoSession.getPdJobDao().load(current_jobId);
        job.setLevelAdjustment((float) _activity.altitude_adjustment);
        job.setCreateDate(new Date(System.currentTimeMillis()));
        GreenDaoUtils.daoSession.getPdJobDao().update(job);

        RootCmdUtil.Inst().execRootCmd("sync");

        hideWorkUi();

        // The grader UI and the device TYPE command are both derived from the grader setting's
        // spinner index.
        if (graderSetting != null) {
            _activity.graderTypeUI(graderSetting.getSpinner_index() + 5);
            UIHelper.post(() -> DataManager.writeCmd("$ICEPD,TYPE," + (graderSetting.getSpinner_index() + 1)));
        }
        for (final AutoAdaptiveSizeTextView txt : _panel_txts) {
            txt.setVisibility(View.GONE);
        }
        // Runs after the job row is saved, because it resets current_jobId and the activity's
        // altitude adjustment.
        clearData();
    }

    // 停止操作后清空所有数据
    private void clearData() {
        // Resets job state to what it was before start; isFirstCalc becomes false and aPt and bPt
        // become null until a start or load sets them again.
        abSlopeRate = 0;
        current_jobId = -1L;
        accuracy = null;
        width = null;
        farmType = null;
        name = null;
        targetAlt = 0;
        antenna2Ground = 0;
        antenna2Ground2 = 0;
        antennaAlt = 0;
        antennaAlt2 = 0;
        isFirstCalc = false;
        inclineAbPoint = null;
        aPt = null;
        bPt = null;
        accuracySetting = null;
        crossSlopeRate = 0f;
        longitudinalSlopeRate = 0f;
        _activity.altitude_adjustment = 0d;
    }

    // 进入作业页面更新UI
    private void startWorkView() {
        // Shows the navigation, work panel, level control and colour bar with all panel texts;
        // automatic mode stays off until updateWorkData or loadJob allows it.
        updateView(View.VISIBLE);

        for (final AutoAdaptiveSizeTextView txt : _panel_txts) {
            txt.setVisibility(View.VISIBLE);
        }

        _activity.allowToggleAutomode(false);
    }

    /**
     * The same four views are shown when a job starts and hidden when it stops or its inputs are
     * incomplete.
     */
    private void updateView(int visibility) {
        _activity.findViewById(R.id.lay_nav).setVisibility(visibility);
        _activity.findViewById(R.id.workpanel).setVisibility(visibility);
        _activity.findViewById(R.id.panel_level_control).setVisibility(visibility);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(visibility);
    }

    // 保存作业
    // current_jobId小于0时新建作业，否则更新已有作业
    private void saveWorkData(float width, Date time) {

        // AB slope and target altitude are copied into inclineAbPoint first, so both branches save
        // the current values.
        inclineAbPoint.setAbSlope(abSlopeRate);
        inclineAbPoint.setAverAlt(_activity.target_altitude);
        // A new row stores name, accuracy, farm type, width, AB average altitude, time, grader
        // spinner index, the AB point and the slope record.
        if (current_jobId < 0) {//新建作业


            PdJob job = new PdJob(null, name, accuracy, farmType, width,
                    (float) inclineAbPoint.getAverAlt(), time, 4,
                    (float) _activity.altitude_adjustment, 0, 0,
                    Float.MAX_VALUE, 0, graderSetting.getSpinner_index(), inclineAbPoint, footballSlopeRecord);
            // The returned row id becomes current_jobId here and in the activity, so later calls
            // update this row instead of inserting a new one.
            current_jobId = GreenDaoUtils.daoSession.getPdJobDao().insert(job);
            _activity.current_jobId = current_jobId;
        } else {//更新作业
            // Updating an existing row rewrites the same fields and then refreshes the adjustment
            // display without saving the row again.
            final PdJob job = GreenDaoUtils.daoSession.getPdJobDao().load(current_jobId);
            job.setJobName(name);
            job.setAccurary(accuracy);
            job.setFarmTool(farmType);
            job.setToolWidth(width);
            job.setLevelAltitude((float) inclineAbPoint.getAverAlt());
            job.setLevelAdjustment((float) _activity.altitude_adjustment);
            job.setCreateDate(time);
            job.setJobType(4);
            job.setInclineAbPoint(inclineAbPoint);
            job.setFootballSlopeRecord(footballSlopeRecord);

            GreenDaoUtils.daoSession.getPdJobDao().update(job);
            // isFile is false because the row was just updated above.
            UIHelper.post(new Runnable() {
                @Override
                public void run() {
                    updateAdjustment(false);
                }
            });
        }

        // Runs the shell sync command so the database write is flushed to storage.
        RootCmdUtil.Inst().execRootCmd("sync");
    }

    // 更新文字显示
    public void updateAdjustment(boolean isFile) {
        // 高程调整值显示
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%.1f %s", _panel_labels.get(5), _activity.altitude_adjustment * 100, _panel_unis.get(5)));

        // The command's height is the last computed targetAlt plus the altitude adjustment plus
        // the grader setting's antenna-to-ground value.
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                DataManager.writeCmd("$ICEPD,TargetHeight," + (targetAlt
                        + _activity.altitude_adjustment + GraderSettingHelper.getInstance().getAntenna2Ground()));
            }
        });

        // The displays use the activity's target altitude plus the adjustment, e.g. 100.00 plus
        // 0.05 gives a base level of 100.05.
        double targetAltTemp = _activity.target_altitude + _activity.altitude_adjustment;
        _colorbar.setBaseLevel(targetAltTemp);
        _levelInstrument.setBaseLevel(targetAltTemp);

        // The deviation text and icons are refreshed through jobHelper, which must have been set
        // with setJobHelper before this runs.
        jobHelper.updateAltitudeRelate(_activity.current_altitude, _activity.antennaAlt2);
        jobHelper.deviationIcon(_activity.txt_left_devia, _activity.txt_right_devia, 5);

        // Only calls with isFile true save the adjustment and altitude to the job row.
        if (isFile) {
            updateJobRecord();
        }

        // Once _reloadingTrack is set, later calls log and return here; the updates above run
        // either way.
        if (_reloadingTrack) {
            LogUtils.e("-MakeInclineJob-", "-- Track is reloading, skipped! --");
            return;
        }
        _reloadingTrack = true;
    }

    // 更新数据库的作业数据
    private void updateJobRecord() {
        // The row is loaded and updated only while a job id is held, so nothing is written once
        // clearData has reset it to -1.
        if (current_jobId > 0) {
            PdJobDao jobDao = GreenDaoUtils.daoSession.getPdJobDao();
            PdJob job = jobDao.load(current_jobId);
            job.setLevelAdjustment((float) _activity.altitude_adjustment);
            job.setLevelAltitude((float) _activity.target_altitude);
            jobDao.update(job);
        }
    }

    // 当高程与调平中的高程发生变化时，更新推土牌等UI
    private void updateAltitudeRelated(double theAlt, double theAlt2) {
        // Deviation is the measured altitude minus target and adjustment; e.g. 100.12 - 100.00 -
        // 0.05 = 0.07, shown as "7" after scaling by 100 with no decimals.
        double referenceValue = theAlt - _activity.target_altitude - _activity.altitude_adjustment;
        double referenceValue2 = theAlt2 - _activity.target_altitude - _activity.altitude_adjustment;

        _colorbar.setAltitude(theAlt);
        _levelInstrument.setAltitude(theAlt);

        // The second altitude only drives the right deviation text; the first drives the single
        // and left texts and the arrows.
        String text_centi = String.format(Locale.CHINA, "%.0f", referenceValue * 100);
        String text_centi2 = String.format(Locale.CHINA, "%.0f", referenceValue2 * 100);

        _txt_single_deviation.setText(text_centi);
        _txt_left_deviation.setText(text_centi);
        _txt_right_deviation.setText(text_centi2);

        // A positive deviation shows the down indicator, a negative one the up indicator, and
        // exactly zero hides both.
        if (referenceValue > 0) {
            _img_indication_down_green.setVisibility(View.VISIBLE);
            _img_indication_up_green.setVisibility(View.INVISIBLE);

        } else if (referenceValue < 0) {
            _img_indication_down_green.setVisibility(View.INVISIBLE);
            _img_indication_up_green.setVisibility(View.VISIBLE);

        } else {
            _img_indication_down_green.setVisibility(View.INVISIBLE);
            _img_indication_up_green.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The reported speed is scaled by 3.6 for the activity, and the ENU x and y of the fix go to
     * caleTargetAlt.
     */
    public void onLocationData(LocationStatus locationStatus) {

        _activity.speed = locationStatus.getSpeed() * 3.6d;

        caleTargetAlt(locationStatus.getENU_x(), locationStatus.getENU_y());
    }

    /**
     * Finds the nearer AB endpoint and the angle at it between the machine's position and the
     * other endpoint; that angle chooses the longitudinal or cross slope and the matching
     * distance, and the result becomes the target altitude.
     */
    private void caleTargetAlt(double x, double y) {
        if (isFirstCalc) {
            isFirstCalc = false;
            _activity.isStartWork = true;
            // Line AB as straightA·x + straightB·y + straightC = 0; putting A into it gives zero,
            // so the line passes through A and B.
            straightA = bPt.y - aPt.y;
            straightB = aPt.x - bPt.x;
            straightC = (aPt.y - bPt.y) * aPt.x + (bPt.x - aPt.x) * aPt.y;
            verticalA = aPt.x - bPt.x;
            verticalB = aPt.y - bPt.y;
            AB = Math.sqrt(Math.pow((aPt.x - bPt.x), 2) + Math.pow((aPt.y - bPt.y), 2));
            // Same as (ax-bx)·x + (ay-by)·y + verticalCa = 0, a line through A at right angles to
            // AB; verticalCb gives the one through B.
            verticalCa = (bPt.x - aPt.x) * aPt.x + (bPt.y - aPt.y) * aPt.y;
            verticalCb = (bPt.x - aPt.x) * bPt.x + (bPt.y - aPt.y) * bPt.y;

            // The reference angle is 90° plus the angle whose tangent is longitudinal over cross
            // slope: with 3‰ for both it is 45 + 90 = 135°, and with 5‰ cross and 0 longitudinal
            // it is 90°.
            REFER_ANGLE = Math.atan2(longitudinalSlopeRate, crossSlopeRate) * 180 / Math.PI + 90;
        }

        // Distances from the current point to A and B decide which endpoint the angle is measured
        // at.
        AC = Math.sqrt(Math.pow((aPt.x - x), 2) + Math.pow((aPt.y - y), 2));
        BC = Math.sqrt(Math.pow((bPt.x - x), 2) + Math.pow((bPt.y - y), 2));

        // The dot product of A→C and A→B over |AC|·|AB| is the cosine of the angle at A; the else
        // branch does the same at B.
        if (AC <= BC) {

            // If the point sits on A, or A and B coincide, the product is zero; the angle is set
            // to 0, which selects the longitudinal slope.
            if (AC * AB != 0) {
                //获取夹角的余弦值
                radianValue = ((aPt.x - x) * (aPt.x - bPt.x) + (aPt.y - y) * (aPt.y - bPt.y)) / (AC * AB);

                // Math.acos returns NaN outside [-1, 1], so the clamp keeps the angle defined.
                if (radianValue < -1)//由于精度问题可能导致计算结果略小于-1或大于1，需手动设置范围
                    radianValue = -1;
                if (radianValue > 1)
                    radianValue = 1;

                //由余弦值求角度值
                angle = Math.toDegrees(Math.acos(radianValue));

                LogUtil.e("AC："+(aPt.x - x) * (aPt.x - bPt.x));
                LogUtil.e("AB："+(aPt.y - y) * (aPt.y - bPt.y));
                LogUtil.e("|AC|*|AB|："+AC * AB);
                LogUtil.e("BC·BA/|BC|*|BA|："+((aPt.x - x) * (aPt.x - bPt.x) + (aPt.y - y) * (aPt.y - bPt.y)) / (AC * AB));
                LogUtil.e("acos："+Math.acos(((aPt.x - x) * (aPt.x - bPt.x) + (aPt.y - y) * (aPt.y - bPt.y)) / (AC * AB)));
            } else {
                angle = 0;
            }
            // The cross-slope distance is then taken from the perpendicular through this endpoint.
            verticalC = verticalCa;

        } else {
            if (BC * AB != 0) {
                //获取夹角的余弦值
                radianValue = ((bPt.x - x) * (bPt.x - aPt.x) + (bPt.y - y) * (bPt.y - aPt.y)) / (BC * AB);

                if (radianValue < -1)//由于精度问题可能导致计算结果略小于-1或大于1，需手动设置范围
                    radianValue = -1;
                if (radianValue > 1)
                    radianValue = 1;

                //由余弦值求角度值
                angle = Math.toDegrees(Math.acos(radianValue));

                LogUtil.e("BC："+(aPt.x - x) * (aPt.x - bPt.x));
                LogUtil.e("BA："+(aPt.y - y) * (aPt.y - bPt.y));
                LogUtil.e("|BC|*|BA|："+AC * AB);
                LogUtil.e("BC·BA/|BC|*|BA|："+((bPt.x - x) * (bPt.x - aPt.x) + (bPt.y - y) * (bPt.y - aPt.y)) / (BC * AB));
                LogUtil.e("acos："+Math.acos(((bPt.x - x) * (bPt.x - aPt.x) + (bPt.y - y) * (bPt.y - aPt.y)) / (BC * AB)));
            } else {
                angle = 0;
            }

            verticalC = verticalCb;
        }

        // Example with A=(0,0), B=(100,0) and both slopes 3‰ (reference 135°): point (20,5) gives
        // an angle of about 14°, so the longitudinal slope applies; point (-10,5) gives about
        // 153°, so the cross slope applies.
        if(angle <= REFER_ANGLE) {
            slopeRate = longitudinalSlopeRate;
            LogUtil.d("在纵面上");
        }else {
            slopeRate = crossSlopeRate;
            LogUtil.d("在横面上");
        }

        //AB所在直线与y轴相交
        if (aPt.x != bPt.x && aPt.y != bPt.y) {

            if (angle <= REFER_ANGLE) {//点在纵面上，坡度为longitudinalSlopeRate，使用点到直线a和b的距离公式进行计算
                // Longitudinal case: perpendicular distance from the point to line AB, |A·x + B·y
                // + C| / √(A² + B²).
                horizontalDistance = Math.abs(straightA * x + straightB * y + straightC) / Math.sqrt(straightA * straightA + straightB * straightB);

            } else if (angle > REFER_ANGLE) {//点在横面上，坡度为crossSlopeRate， 过当前点做AB线的垂线，使用垂线与a,b点的距离公式进行计算
                // Cross case: distance from the point to the perpendicular through the nearer
                // endpoint, which is how far along AB the point lies beyond that endpoint.
                horizontalDistance = Math.abs(verticalA * x + verticalB * y + verticalC) / Math.sqrt(verticalA * verticalA + verticalB * verticalB);
            } else {
                horizontalDistance = 0;
            }
        } else if (aPt.x == bPt.x) {
            //AB所在直线与y轴平行
            if (angle <= REFER_ANGLE) {//点在纵面上，坡度为longitudinalSlopeRate， 点到直线AB的距离等于当前位置的x值与a(b)的x值之差
                // A vertical AB needs no coefficients: the distance to the line is just the x
                // difference from A.
                horizontalDistance = Math.abs(x - aPt.x);

            } else {//点在横面上，坡度为crossSlopeRate， 点到直线AB的距离为点在该线的垂足y值与a(或b)的y值之差
                // Cross distance here is the y difference from the nearer endpoint.
                if (AC <= BC) {
                    horizontalDistance = Math.abs(y - aPt.y);

                } else {
                    horizontalDistance = Math.abs(y - bPt.y);
                }
            }
        } else if (aPt.y == bPt.y) {
            //AB所在直线与x轴平行
            if (angle <= REFER_ANGLE) {//点在纵面上，坡度为longitudinalSlopeRate， 点到直线AB的距离等于当前位置的y值与a(b)的y值之差
                // For a horizontal AB, point (20,5) with A=(0,0) gives a distance of 5, so at 3‰
                // the target is the average altitude minus 0.015.
                horizontalDistance = Math.abs(y - aPt.y);

            } else {//点在横面上，坡度为crossSlopeRate， 点到直线AB的距离为点在该线的垂足x值与a(或b)的x值之差
                if (AC <= BC) {
                    horizontalDistance = Math.abs(x - aPt.x);

                } else {
                    horizontalDistance =  Math.abs(x - bPt.x);
                }
            }
        }

        //作业时高度等于AB线高度-（垂直距离*设置的横坡度或纵坡度）
        targetAlt = inclineAbPoint.getAverAlt() + (0 - horizontalDistance * slopeRate);
        // Each fix overwrites the activity's target altitude; for point (-10,5) above, cross
        // distance 10 × 0.003 lowers the average altitude by 0.03.
        _activity.target_altitude = targetAlt;

    }

    /**
     * updateAdjustment uses this helper, so it must be set before adjustments are applied.
     */
    public void setJobHelper(JobHelper jobHelper) {
        this.jobHelper = jobHelper;
    }

    // 加载田块
    public void loadJob(PdJob job, boolean isStopped) {

        // Restores a saved job's state: ids, adjustment, slopes, AB points and target altitude;
        // isFirstCalc makes the next fix rebuild the line coefficients from the reloaded A and B.
        initPanel();
        isFirstCalc = true;

        graderSetting = GraderSettingHelper.getInstance().getGraderSetting();
        current_jobId = job.getJobId();

        _activity.current_jobId = current_jobId;
        _activity.altitude_adjustment = job.getLevelAdjustment();

        // The stored level altitude sets the colour bar and instrument bases first;
        // target_altitude is then replaced by the AB average altitude.
        _activity.setTargetAltitude(job.getLevelAltitude(), false);

        crossSlopeRate = job.getFootballSlopeRecord().getCrossSlopeRate();
        longitudinalSlopeRate = job.getFootballSlopeRecord().getLongitudinalSlopeRate();

        _colorbar.setBaseLevel(_activity.target_altitude);
        _levelInstrument.setBaseLevel(_activity.target_altitude);
        _colorbar.setAltitude(_activity.target_altitude);
        _levelInstrument.setAltitude(_activity.target_altitude);
        _activity.setMapWithAltitude(true);
        _activity.showMeterPanel(false);

        // A and B are converted to ENU again here because caleTargetAlt needs them and clearData
        // had set them to null.
        inclineAbPoint = job.getInclineAbPoint();
        _activity.inclineAbPoint = inclineAbPoint;
        aPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getaLon(), inclineAbPoint.getaLat(), inclineAbPoint.getaAltitude());
        bPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getbLon(), inclineAbPoint.getbLat(), inclineAbPoint.getbAltitude());
        abSlopeRate = inclineAbPoint.getAbSlope();
        _activity.target_altitude = inclineAbPoint.getAverAlt();

        updateView(View.VISIBLE);

        MapPresenter.getInstance().changeBucketWidth(String.valueOf(job.getToolWidth()));
        MapPresenter.getInstance().clearJobTrack();

        // A stopped job only redraws its track and hides the colour bar and level control; a
        // running one reloads the track and shows the work UI.
        if (isStopped) {
            MapPresenter.getInstance().reLoadTrackStop(current_jobId, inclineAbPoint.getAverAlt());
            _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.INVISIBLE);
            _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);

        } else {
            MapPresenter.getInstance().reLoadTrack(current_jobId, inclineAbPoint.getAverAlt());
            //修改作业面板显示
            showWorkUi();
        }

        setJobPanel(job);

        if (!isStopped) {

            // A running job gets a PdGPSTrack row built from fixed values and the current target
            // altitude before working mode is turned on.
            PdGPSTrack gpsPoint = new PdGPSTrack(null, 0L, 0d, 0d, -999999d,
                    -999999d - _activity.target_altitude, 0, 0, current_jobId);

            GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(gpsPoint);

            RootCmdUtil.Inst().execRootCmd("sync");

            _activity.changeWorkingStatus(5);

            _activity.allowToggleAutomode(true);

            _activity.findViewById(R.id.panel_level_control).setVisibility(View.VISIBLE);

            // The job's farm tool is matched against the language's farm type list, counting from
            // 5; a match at the second entry calls graderTypeUI(6) and returns, and with no match
            // graderTypeUI is not called.
            int i = 5;
            String local_language = LanguageUtil.getLocalSaveLanguage(_activity.getBaseContext());

            if(local_language.equals("zh")){
                farm_type = Constants.farm_type;
            }else if(local_language.equals("en")){
                farm_type = Constants.farm_type_en;
            }else{
                farm_type = Constants.farm_type;
            }

            for (String ft : farm_type) {
                if (job.getFarmTool().equals(ft)) {
                    _activity.graderTypeUI(i);
                    return;
                }
                i++;
            }
        }
    }

    // 加载田块时设置面板信息
    private void setJobPanel(PdJob job) {

        // Fills every panel slot from the saved job; the accuracy comes from the current settings,
        // or from the job row when the settings give none.
        for (final AutoAdaptiveSizeTextView txt : _panel_txts) {
            txt.setVisibility(View.VISIBLE);
        }

        accuracySetting = AccuracySettingHelper.getInstance().getAccuracySetting();

        if (accuracySetting != null) {
            accuracy = accuracySetting.getAccuracy();
        }

        // The leading-zero trim only applies to a settings value; the job's stored accuracy is
        // used unchanged.
        if (!TextUtils.isEmpty(accuracy)) {
            if (accuracy.length() > 1 && "0".equals(accuracy.substring(0, 1)))
                accuracy = accuracy.substring(1, 2);
        } else {
            accuracy = job.getAccurary();
        }

        String ft = job.getFarmTool();

        // The saved farm tool goes through the same two-part language lookup as in initData, so
        // the panel shows it in the current language.
        String[] farmTypeSplit = new String[0];
        if (LanguageUtil.analysisLanguage("farm_type", ft) != null) {
            farmTypeSplit = LanguageUtil.analysisLanguage("farm_type", ft).split(",");
        }
        if (farmTypeSplit.length == 2) {
            ft = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(farmTypeSplit[0])))
                    .get(Integer.valueOf(farmTypeSplit[1])).toString();
        }

        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(0), job.getJobName()));
        _panel_txts.get(1).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(1), _activity.getString(R.string.football_field)));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2), ft));
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s / %s：\n %.3f%s / %.3f%s"
                , _activity.getString(R.string.pd_incline_cross_slope)
                , _activity.getString(R.string.pd_incline_longitudinal_slope)
                , crossSlopeRate * 1000.0
                , _panel_unis.get(3)
                , longitudinalSlopeRate * 1000
                , _panel_unis.get(3)));

        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(4), accuracy, _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%.1f%s", _panel_labels.get(5)
                , _activity.altitude_adjustment * 100, _panel_unis.get(5)));

        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s%.3f%s", _panel_labels.get(6) ,job.getInclineAbPoint().getAbDistance(), _panel_unis.get(6)));

        // Slot 7 starts at zero, and slot 8 shows the job's stored level altitude instead of the
        // AB average altitude.
        _panel_txts.get(7).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(7), "0 ", _panel_unis.get(7)));

        //更新面板中高程数据
        _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(8), job.getLevelAltitude(), _panel_unis.get(8)));
    }
}
