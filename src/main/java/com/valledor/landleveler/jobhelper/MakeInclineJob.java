/*
 * Builds and runs a sloped leveling job. A dialog collects an AB point file, AB and AC slopes in
 * per mille and a measured average altitude, and newWork turns A and B into ENU points, sets the
 * base altitude and stores a PdJob through greenDAO. Each location fix goes from onLocationData to
 * caleTargetAlt, which rebuilds the slope plane on the first fix after isFirst is set and then
 * evaluates it at the fix to get the target altitude. updateAdjustment adds the user's offset and
 * sends the height to the controller. loadJob restores this state from a stored job and stop saves
 * and resets it; setJobHelper must be called before either stop or updateAdjustment.
 */
package com.valledor.landleveler.jobhelper;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valledor.data.LocalDataManager;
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
import com.valledor.protocol.connect.MCUManager;
import com.valledor.uiset.helper.AccuracySettingHelper;
import com.valledor.uiset.helper.GraderSettingHelper;
import com.valledor.uiwidgets.ToastUtils;
import com.valledor.uiwidgets.dialog.DefaultTitleDialog;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.util.Constants;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.GeoHelper;
import com.valledor.util.IOUtils;
import com.valledor.util.RootCmdUtil;
import com.valledor.util.UIHelper;
import com.valledor.util.UnitOfMeasureUtils;
import com.valledor.util.language.LanguageUtil;
import com.valledor.util.log.LogUtils;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Uses the panel lists _panel_txts, _panel_labels and _panel_unis, the dialog, the color bar and
 * the level instrument from MakeJobCommon. Slot 9 of each panel list exists only between initPanel
 * and stop, and newWork, loadJob and stop all rely on that.
 */
public class MakeInclineJob extends MakeJobCommon {

    private ImageView ivWorkTypeSrc;// 平地类型图片
    private EditText tvNewWorkName;// 平地名称
    private EditText tvAbSlopeRate;// AB方向的坡度值
    private EditText tvAcSlopeRate;// AC方向的坡度值
    private EditText tvMeasuredAverAlt;// 测量平均高程
    private TextView tvMeasuredAverAltUnit;// 测量平均高程的单位
    private TextView tvInclineAbPointPath;// ab文件的地址
    private TextView tvAbDistanceUnit;// ab距离的单位
    private TextView btnImportAbFile;// 导入ab文件
    private TextView tvAbDistance;// ab的距离

    /**
     * Holds the A and B survey points, the slopes, the AB distance and the average altitude. It
     * comes from the constructor, the setter, a chosen file or a stored job, and newWork and
     * loadJob both need it to be non-null.
     */
    private InclineAbPoint inclineAbPoint;// ab点
    /**
     * After calculateEquation runs, bPt.z no longer holds B's surveyed height, because it is
     * overwritten with A's height plus the AB slope times the horizontal AB length.
     */
    private GeoHelper.Pt bPt, aPt;// 将B, A点 的经纬高转换成站心转站心坐标系

    private String name;// 平地的名称
    private String accuracy;// 精度
    private String width;// 宽度
    private String farmType;// 农具类型
    /**
     * Slopes are kept as plain ratios. An entry of 2 per mille is stored as 0.002 and shown again
     * as 2.00 after multiplying by 1000.
     */
    private double abSlopeRate;// AB方向的坡度值
    private double acSlopeRate;// AC方向的坡度值
    /**
     * Preference key under which the slope-change dialog remembers whether edited slopes are also
     * written back into the AB file.
     */
    private final String slop_select_key = "slop_select_key";
    /**
     * Last plane target from caleTargetAlt. updateAdjustment adds the user offset and the antenna
     * height to it when it builds the controller command.
     */
    private double targetAlt;// 目标高度

    /**
     * newWork and loadJob set this flag, and caleTargetAlt clears it when it consumes it. The same
     * fix also sets the activity's isStartWork.
     */
    private boolean isFirst = false;// 为 true 时在下一次定位数据到来时重新计算平面方程
    private boolean _reloadingTrack = false;
    private boolean _pendingReload = false;
    /**
     * Coefficients of the plane planeA·x + planeB·y + planeC·z + planeD = 0. calculateEquation
     * builds them and stop sets all four back to zero.
     */
    private double planeA = 0;
    private double planeB = 0;
    private double planeC = 0;
    private double planeD = 0;
    private JobHelper jobHelper;
    /**
     * A value of -1 means no job has been stored yet. saveJob inserts a record while this is
     * negative and updates it otherwise, and every change is copied to the activity's
     * current_jobId.
     */
    private Long current_jobId = -1l;
    private AccuracySettingConfig accuracySetting;
    private GraderSettingConfig graderSetting;

    private double antennaAlt = 0.0d;
    private double antennaAlt2 = 0.0d;
    private double diffCenterAverAlt;// 中心高程与前输入的测量高程差

    /**
     * 用户选择ab文件
     */
    private PopupWindow abFilePathWindow;
    private View abFilePathView;
    private RecyclerView abFileRecycleView;
    private AbFilePathAdapter abFilePathAdapter;
    /**
     * File names with the ab extension in the AB point folder. Adapter positions index straight
     * into this list, so updateHistoryAbPoint replaces the list and the adapter data together.
     */
    private List<String> abFilePathList;
    /**
     * Created on the first slope change and then reused for every later one.
     */
    private DefaultTitleDialog slopChangeDialog;

    /**
     * Starts without AB point data. A point must come from setInclineAbPoint or a chosen file
     * before newWork will accept the job.
     */
    public MakeInclineJob(MainActivity activity) {
        super(activity);
        init();
    }

    /**
     * Keeps the given AB point so that start() can prefill the dialog fields from it.
     */
    public MakeInclineJob(MainActivity activity, InclineAbPoint inclineAbPoint) {
        super(activity);
        this.inclineAbPoint = inclineAbPoint;
        init();
    }

    /**
     * Only stores the point. The dialog fields are filled from it the next time start() runs.
     */
    public void setInclineAbPoint(InclineAbPoint inclineAbPoint) {
        this.inclineAbPoint = inclineAbPoint;
    }

    private void init() {
        // The popup must be built first, because initMakeInclineDialog attaches its click
        // listeners to the popup's adapter.
        initPopupAbPointWindow();
        initMakeInclineDialog();
    }

    /**
     * Shows the working views and every panel text, but keeps auto mode locked. newWork unlocks it
     * only after the job has been saved.
     */
    private void initView() {
        updateView(View.VISIBLE);
        for (AutoAdaptiveSizeTextView view : _panel_txts) {
            view.setVisibility(View.VISIBLE);
        }
        _activity.allowToggleAutomode(false);
    }

    /**
     * Reads the confirmed dialog into fields and resolves accuracy, bucket width and tool name
     * from the saved settings. When settings are missing it dismisses the dialog and returns
     * early, and the caller cannot see that return, so the caller checks the same fields again.
     */
    private void initData() {
        String denAbSlopeRate = tvAbSlopeRate.getText().toString();
        String denAcSlopeRate = tvAcSlopeRate.getText().toString();
        // If either slope field is empty, only a toast is shown and the slope values from before
        // stay in effect for the new job.
        if (!TextUtils.isEmpty(denAbSlopeRate) && !TextUtils.isEmpty(denAcSlopeRate)) {
            abSlopeRate = (Double.parseDouble(denAbSlopeRate) / 1000);
            acSlopeRate = (Double.parseDouble(denAcSlopeRate) / 1000);
        } else {
            UIHelper.showToast(_activity.getString(R.string.pd_input_error));
        }
        // Reset to -1 so that saveJob inserts a new record instead of overwriting the job from an
        // earlier session.
        current_jobId = -1l;
        _activity.current_jobId = current_jobId;
        accuracySetting = AccuracySettingHelper.getInstance().getAccuracySetting();
        graderSetting = GraderSettingHelper.getInstance().getGraderSetting();
        if (!TextUtils.isEmpty(tvNewWorkName.getText().toString())) {
            name = tvNewWorkName.getText().toString();
        }
        if (graderSetting == null || accuracySetting == null) {
            ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_land_leveler_param));
            _dialog.dismiss();
            return;
        } else {
            accuracy = accuracySetting.getAccuracy();
            width = graderSetting.getBucketWidth().toString();
            farmType = graderSetting.getFarmType();
            // analysisLanguage may return null. A result with exactly two comma-separated parts is
            // read as a language table index and an entry index for Constants.farm_type_all; any
            // other result keeps the stored tool string unchanged.
            String[] split = new String[0];
            if (LanguageUtil.analysisLanguage("farm_type", farmType) != null) {
                split = LanguageUtil.analysisLanguage("farm_type", farmType).split(",");
            }
            if (split.length == 2) {
                farmType = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(split[0])))
                        .get(Integer.valueOf(split[1])).toString();
            }
            if (TextUtils.isEmpty(accuracy) || TextUtils.isEmpty(width) || TextUtils.isEmpty(farmType)) {
                ToastUtils.showToast(_activity, _activity.getString(R.string.pd_no_land_leveler_param));
                _dialog.dismiss();
                updateView(View.INVISIBLE);
                return;
            }
        }
        // A leading zero is dropped by keeping only the second character, so "05" becomes "5"
        // before it is parsed and cast to int.
        if (accuracy.length() > 1 && "0".equals(accuracy.substring(0, 1))) {
            accuracy = accuracy.substring(1, 2);
        }
        _activity.changeAccuracy((int) Double.parseDouble(accuracy), false);
        _activity.changeFarmToolId(graderSetting.getSpinner_index(), true);
    }


    /**
     * Adds workpanel_txt_10 as panel slot 9 with the AB distance label and a length unit, and
     * relabels slots 3 and 6 as the AB and AC slopes in per mille. stop removes slot 9 again, so
     * the two calls have to stay paired.
     */
    private void initPanel() {
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_10));
        _panel_labels.set(3, _activity.getString(R.string.show_ab_slope_rate_text));
        _panel_labels.set(6, _activity.getString(R.string.show_ac_slope_rate_text));
        _panel_unis.set(3, _activity.getString(R.string.unit_permillage));
        _panel_unis.set(6, _activity.getString(R.string.unit_permillage));
        _panel_labels.add(_activity.getString(R.string.show_ab_distance_text));
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(
                _activity.getUnitId(),
                _activity,
                UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET,
                _activity.getString(R.string.unit_m_zh)
        ));
        // Slots 0 to 2 show the job kind, the slope type and the tool. The remaining slots show 0
        // until newWork, loadJob or a location fix writes real values.
        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(0), _activity.getString(R.string.pd_make_incline)));
        _panel_txts.get(1).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(1), _activity.getString(R.string.pd_type_incline)));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s", _panel_labels.get(2), farmType));
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(3), "0 ", _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(4), "0 ", _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(5), "0 ", _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(6), "0 ", _panel_unis.get(6)));
        _panel_txts.get(7).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(7), "0 ", _panel_unis.get(7)));
        _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(8), "0 ", _panel_unis.get(8)));
        _panel_txts.get(9).setText(String.format(Locale.CHINA, "%s%s%s", _panel_labels.get(9), "0 ", _panel_unis.get(9)));
    }

    /**
     * 导入ab文件的弹窗
     */
    private void initPopupAbPointWindow() {
        // The file list is read once here. updateHistoryAbPoint reads it again each time start()
        // opens the dialog.
        abFilePathView = View.inflate(_activity, R.layout.pop_recycleview, null);
        abFileRecycleView = (RecyclerView) abFilePathView.findViewById(R.id.recycleView);
        abFilePathList = IOUtils.getFileList(_activity.topoSurveyJob.inclineAbPointFolder, "ab");
        abFilePathAdapter = new AbFilePathAdapter(R.layout.item_filelist, abFilePathList);
        abFileRecycleView.setAdapter(abFilePathAdapter);
        abFileRecycleView.setLayoutManager(new LinearLayoutManager(_activity));
        abFilePathAdapter.bindToRecyclerView(abFileRecycleView);
        abFilePathAdapter.setEmptyView(R.layout.item_filelist_empty);
        // Setting outside touch together with a background drawable lets a tap outside the popup
        // close it.
        abFilePathWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        abFilePathWindow.setOutsideTouchable(true);
        abFilePathWindow.setBackgroundDrawable(new ColorDrawable());
        abFilePathWindow.setContentView(abFilePathView);
    }

    private void initMakeInclineDialog() {
        LinearLayout inclineLayout = (LinearLayout) View.inflate(_activity, R.layout.popup_make_incline, null);
        inclineLayout.setSystemUiVisibility(_activity.getUIFlags());
        makeInclineDialogFindView(inclineLayout);
        // One 15dp hint span is built, then copied for each field so that every EditText gets its
        // own SpannableString.
        SpannableString spannableString = new SpannableString(_activity.getString(R.string.please_input));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString tvMeasuredAverAltHint = new SpannableString(spannableString);
        SpannableString tvAbSlopeRateHint = new SpannableString(spannableString);
        SpannableString tvAcSlopeRateHint = new SpannableString(spannableString);
        tvMeasuredAverAlt.setHint(tvMeasuredAverAltHint);
        tvAbSlopeRate.setHint(tvAbSlopeRateHint);
        tvAcSlopeRate.setHint(tvAcSlopeRateHint);
        // The path text and the import button both open the same file popup, anchored below the
        // path text.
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
                // An entry equal to the no_ab_file string is not loaded; choosing it only closes
                // the popup.
                String path = abFilePathList.get(position);
                if (!path.equals(_activity.getString(R.string.no_ab_file))) {
                    tvInclineAbPointPath.setText(path);
                    if (!TextUtils.isEmpty(path)) {
                        // 根据文件名加载已选择的ab点数据
                        inclineAbPoint = IOUtils.loadFromJsonFile(_activity.topoSurveyJob.inclineAbPointFolder + path, InclineAbPoint.class);
                        // The loaded point is shared with the activity at once, before the job has
                        // been confirmed.
                        _activity.inclineAbPoint = inclineAbPoint;
                    }
                    // If loading fails and returns null, the dialog fields stay as they were,
                    // because updateDialogData ignores null.
                    updateDialogData(inclineAbPoint);
                }
                abFilePathWindow.dismiss();
            }
        });
        abFilePathAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final so the delete callback can read it. Deleting removes the file,
                // reloads the list and clears the path text, but an inclineAbPoint that was
                // already loaded stays in memory.
                final String fileName = abFilePathList.get(position);
                new android.support.v7.app.AlertDialog.Builder(_activity)
                        .setMessage(_activity.getString(R.string.confirm_delete, fileName))
                        .setNegativeButton(_activity.getString(R.string.cancel), null)
                        .setPositiveButton(_activity.getString(R.string.delete_file), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                IOUtils.deleteFile(_activity.topoSurveyJob.inclineAbPointFolder + fileName);
                                updateHistoryAbPoint();
                                tvInclineAbPointPath.setText(null);
                            }
                        })
                        .create()
                        .show();
            }
        });
        // The slope-change button is in the activity layout, not in this dialog. newWork and
        // loadJob make it visible once a job is running, and stop hides it again.
        _activity.findViewById(R.id.btn_change_slop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSlopeChangeDialog();
            }
        });
        // OnConfirm runs the whole start sequence. OnCancel clears the inputs and drops the AB
        // point from this class and from the activity.
        createDialog(inclineLayout, new Callback() {
            @Override
            public void OnConfirm() {
                /*
                    *执行前的初始化操作
                    *  1.获取作业数据
                    *  2.设置作业数
                    */
                initData();
                // initData's early return does not reach this caller, so the same conditions are
                // checked again here before any panel or job state changes.
                if (graderSetting == null || accuracySetting == null || TextUtils.isEmpty(accuracy)
                        || TextUtils.isEmpty(width) || TextUtils.isEmpty(farmType)) {
                    return;
                }
                // initPanel has to run before newWork, because newWork writes panel slot 9.
                initPanel();
                initView();
                newWork(tvInclineAbPointPath.getText().toString());// 新建坡地的作业信息
            }

            @Override
            public void OnCancel() {
                tvNewWorkName.setText("");
                tvMeasuredAverAlt.setText(_activity.getString(R.string.default_float_value));
                tvAbSlopeRate.setText(_activity.getString(R.string.default_float_value));
                tvAcSlopeRate.setText(_activity.getString(R.string.default_float_value));
                tvAbDistance.setText(_activity.getString(R.string.default_float_value));
                // Clears both references so that a point from the cancelled dialog is not carried
                // into the next start().
                if (inclineAbPoint != null) {
                    inclineAbPoint = null;
                    _activity.inclineAbPoint = null;
                }
            }
        });
    }

    /**
     * Binds the dialog views and labels the altitude and AB distance units from the current unit
     * setting. refreshValue relabels them when the unit changes.
     */
    private void makeInclineDialogFindView(View layout) {
        ivWorkTypeSrc = (ImageView) layout.findViewById(R.id.iv_work_type_src);
        tvNewWorkName = (EditText) layout.findViewById(R.id.tv_new_work_name);
        tvAbSlopeRate = (EditText) layout.findViewById(R.id.tv_ab_slope_rate);
        tvAcSlopeRate = (EditText) layout.findViewById(R.id.tv_ac_slope_rate);
        tvMeasuredAverAlt = (EditText) layout.findViewById(R.id.tv_measured_aver_alt);
        tvInclineAbPointPath = (TextView) layout.findViewById(R.id.tv_incline_ab_point_path);
        tvMeasuredAverAltUnit = (TextView) layout.findViewById(R.id.tv_measured_aver_alt_unit);
        tvAbDistanceUnit = (TextView) layout.findViewById(R.id.tv_ab_distance_unit);
        btnImportAbFile = (TextView) layout.findViewById(R.id.btn_import_ab_file);
        tvAbDistance = (TextView) layout.findViewById(R.id.tv_ab_distance);
        tvMeasuredAverAltUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(
                _activity.getUnitId(),
                _activity,
                UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET,
                _activity.getString(R.string.unit_m_zh)
        ));
        tvAbDistanceUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(
                _activity.getUnitId(),
                _activity,
                UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET,
                _activity.getString(R.string.unit_m_zh))
        );
    }

    /**
     * 初始化平地类型
     *
     */
    private void initInclineDialogData() {
        // An empty or zh language gets the default diagram. A language other than zh, en or ug
        // keeps whatever image the view already shows.
        if (LanguageUtil.getAppLocale().getLanguage().equals("") || LanguageUtil.getAppLocale().getLanguage().equals("zh")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_xy_diagram);
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("en")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_xy_diagram_en);
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("ug")) {
            ivWorkTypeSrc.setImageResource(R.drawable.incline_xy_diagram_ug);
        }
        // Only the AB slope is prefilled here. start() then calls updateDialogData, which fills
        // both slopes, the altitude and the distance.
        if (inclineAbPoint!=null) {
            tvAbSlopeRate.setText(String.format(Locale.CHINA, "%.2f", inclineAbPoint.getAbSlope()*1000));
        }
    }

    private void showSlopeChangeDialog() {
        // Built on the first call only. Its title takes the value of name at that moment, so a
        // later job name does not change it.
        if (slopChangeDialog == null) {
            slopChangeDialog = DefaultTitleDialog.builder()
                    .title(name)
                    .contentState(View.GONE)
                    .build(_activity);
            View rootView = View.inflate(_activity, R.layout.layout_slop_change, null);
            slopChangeDialog.setView(rootView);
            slopChangeDialog.setConfirmClickListener(new DefaultTitleDialog.OnDialogClickListener() {
                @Override
                public void onClick(View v, DefaultTitleDialog dialog) {
                    // These are the slope fields inside the change dialog, not the job dialog's
                    // fields that share these names.
                    EditText tvAbSlopeRate = (EditText) slopChangeDialog.findViewById(R.id.tv_ab_slope_rate);
                    EditText tvAcSlopeRate = (EditText) slopChangeDialog.findViewById(R.id.tv_ac_slope_rate);
                    String denAbSlopeRate = tvAbSlopeRate.getText().toString();
                    String denAcSlopeRate = tvAcSlopeRate.getText().toString();
                    RadioButton rbYes = (RadioButton) slopChangeDialog.findViewById(R.id.rb_select_yes);
                    boolean isSync = rbYes.isChecked();
                    // The sync choice is saved before the slopes are checked, so it is kept even
                    // when the input is rejected.
                    LocalDataManager.getInstance().save(slop_select_key, isSync);
                    if (!TextUtils.isEmpty(denAbSlopeRate) && !TextUtils.isEmpty(denAcSlopeRate)) {
                        try {
                            // Input is per mille, as in the job dialog. The new ratios take effect
                            // through calculateEquation below, which needs aPt and bPt from
                            // newWork or loadJob, and the next fix then uses the new plane.
                            abSlopeRate = (Double.parseDouble(denAbSlopeRate) / 1000);
                            acSlopeRate = (Double.parseDouble(denAcSlopeRate) / 1000);
                        } catch (Exception e) {
                            UIHelper.showToast(_activity.getString(R.string.pd_input_error));
                            return;
                        }
                        // 更新平面的系数
                        calculateEquation();
                        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s %.2f%s",
                                _panel_labels.get(3), abSlopeRate * 1000, _panel_unis.get(3)
                        ));
                        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s %.2f%s",
                                _panel_labels.get(6), acSlopeRate * 1000, _panel_unis.get(6)
                        ));
                        // The stored record and the in-memory AB point both receive the new
                        // slopes. The sync shell command then flushes the database to storage.
                        PdJob record = GreenDaoUtils.daoSession.getPdJobDao().load(current_jobId);
                        inclineAbPoint.setAbSlope(abSlopeRate);
                        inclineAbPoint.setAcSlope(acSlopeRate);
                        record.setInclineAbPoint(inclineAbPoint);
                        GreenDaoUtils.daoSession.getPdJobDao().update(record);
                        RootCmdUtil.Inst().execRootCmd("sync");
                        // 同步文件
                        if (tvInclineAbPointPath != null && !tvInclineAbPointPath.getText().toString().isEmpty() && isSync) {
                            // The file is overwritten only when the user chose yes and the path
                            // text is set. The path text is set only by choosing a file in the job
                            // dialog, so a job resumed through loadJob has an empty path and its
                            // file is left as it is.
                            try {
                                Gson gson = new Gson();
                                IOUtils.writeStr(new File(_activity.topoSurveyJob.inclineAbPointFolder + tvInclineAbPointPath.getText().toString()),
                                        gson.toJson(inclineAbPoint));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                LogUtils.e("ab 文件同步失败!!!");
                            }
                        }
                    } else {
                        UIHelper.showToast(_activity.getString(R.string.pd_input_error));
                        return;
                    }
                    // The dialog stays open on invalid input, because both error branches return
                    // before this line.
                    dialog.dismiss();
                }
            });
        }
        // 读取是否同步本地数据
        boolean isTrue = LocalDataManager.getInstance().getBoolean(slop_select_key);
        // Each time the dialog opens, the radio buttons show the sync choice saved last.
        RadioButton radioButton = isTrue ? (RadioButton) slopChangeDialog.findViewById(R.id.rb_select_yes) : (RadioButton) slopChangeDialog.findViewById(R.id.rb_select_no);
        radioButton.setChecked(true);
        EditText tvAbSlopeRate = (EditText) slopChangeDialog.findViewById(R.id.tv_ab_slope_rate);
        EditText tvAcSlopeRate = (EditText) slopChangeDialog.findViewById(R.id.tv_ac_slope_rate);
        TextView tvAbDistance = (TextView) slopChangeDialog.findViewById(R.id.tv_ab_distance);
        TextView tvAbDistanceUnit = (TextView) slopChangeDialog.findViewById(R.id.tv_ab_distance_unit);
        // Values are refreshed from inclineAbPoint on every opening. Slopes are shown in per mille
        // with three decimals and the AB distance in the current length unit.
        tvAbSlopeRate.setText(String.format(Locale.CHINA, "%.3f", inclineAbPoint.getAbSlope() * 1000));
        tvAcSlopeRate.setText(String.format(Locale.CHINA, "%.3f", inclineAbPoint.getAcSlope() * 1000));
        tvAbDistance.setText(String.format(Locale.CHINA, "%.3f",
                UnitOfMeasureUtils.conversionLength(
                0,
                _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET,
                inclineAbPoint.getAbDistance())));
        tvAbDistanceUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(
                _activity.getUnitId(),
                _activity,
                UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET,
                _activity.getString(R.string.unit_length_meter)));
        slopChangeDialog.show();
    }

    /**
     * Shows or hides the navigation, the work panel, the level control and the altitude color bar
     * together.
     */
    private void updateView(int visibility) {
        _activity.findViewById(R.id.lay_nav).setVisibility(visibility);
        _activity.findViewById(R.id.workpanel).setVisibility(visibility);
        _activity.findViewById(R.id.panel_level_control).setVisibility(visibility);
        _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(visibility);
    }

    @Override
    public void start() {
        // Stops and clears the map's job drawing before the dialog opens.
        MapPresenter.getInstance().stopJobTrack();
        MapPresenter.getInstance().clearRect();
        initInclineDialogData();
        // The old path is cleared first. updateDialogData then refills the slopes, altitude and
        // distance from any point given earlier, and does nothing if there is none.
        tvInclineAbPointPath.setText(null);
        updateDialogData(inclineAbPoint);
        updateHistoryAbPoint();
        _dialog.show();
        for (AutoAdaptiveSizeTextView view : _panel_txts) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stop(boolean autoBack) {
        // Needs setJobHelper to have been called. The helper writes its data before the job id is
        // cleared on the activity.
        jobHelper.writeDatabase();//写数据库
        _activity.current_jobId = -1L;
        _activity.changeAccuracy(0, true);
        _activity.showMeterPanel(false);
        //地图上
        MapPresenter.getInstance().clearJobTrack();
        MapPresenter.getInstance().clearRect();
        hideWorkUi();
        updateView(View.INVISIBLE);
        _activity.allowToggleAutomode(false);
        _activity.setAutoMode(0, false);
        // With autoBack, the current offset, target altitude and a new timestamp are stored into
        // the record for current_jobId, so that record must exist.
        if (autoBack) {
            PdJob record = GreenDaoUtils.daoSession.getPdJobDao().load(current_jobId);
            record.setLevelAdjustment((float) _activity.altitude_adjustment);
            record.setLevelAltitude((float) _activity.target_altitude);
            record.setCreateDate(new Date(System.currentTimeMillis()));
            GreenDaoUtils.daoSession.getPdJobDao().update(record);
            RootCmdUtil.Inst().execRootCmd("sync");
        }
        //清空透视画面
        _txt_single_deviation.setText("0");
        _txt_left_deviation.setText("0");
        _txt_right_deviation.setText("0");
        _activity.altitude_adjustment = 0;
        _activity.target_altitude = 0;
        //重置平地的参数
        tvNewWorkName.setText("");
        tvAbSlopeRate.setText(_activity.getString(R.string.default_float_value));
        tvAcSlopeRate.setText(_activity.getString(R.string.default_float_value));
        tvMeasuredAverAlt.setText(_activity.getString(R.string.default_float_value));
        tvAbDistance.setText(_activity.getString(R.string.default_float_value));
        tvInclineAbPointPath.setText("");
        if (inclineAbPoint != null) {
            inclineAbPoint = null;
            _activity.inclineAbPoint = null;
        }
        // The list is dropped here, and start() fills it again through updateHistoryAbPoint.
        if (abFilePathList != null) {
            abFilePathList.clear();
            abFilePathList = null;
        }
        name = null;
        acSlopeRate = 0;
        abSlopeRate = 0;
        targetAlt = 0;
        // Resetting isFirst, the ENU points and the plane means nothing carries over into the next
        // job. newWork or loadJob must set all of them again.
        isFirst = false;
        aPt = null;
        bPt = null;
        inclineAbPoint = null;
        _activity.inclineAbPoint = null;
        planeA = 0;
        planeB = 0;
        planeC = 0;
        planeD = 0;
        diffCenterAverAlt = 0;
        if (graderSetting != null) {
            _activity.changeFarmToolId(graderSetting.getSpinner_index(), true);
        }
        for (AutoAdaptiveSizeTextView view : _panel_txts) {
            view.setVisibility(View.GONE);
        }
        // Reverses initPanel by removing the appended slot 9 from all three panel lists.
        _panel_txts.remove(9);
        _panel_labels.remove(9);
        _panel_unis.remove(9);
        _activity.findViewById(R.id.btn_change_slop).setVisibility(View.GONE);
        // Shows the topo survey entry again if it was hidden.
        if (_activity.findViewById(R.id.tv_topo_survey).getVisibility() != View.VISIBLE) {
            _activity.findViewById(R.id.tv_topo_survey).setVisibility(View.VISIBLE);
        }
    }

    
    private void newWork(String inclineAbPointPath) {
        // 判断ab是否正确
        if (inclineAbPoint == null) {
            // Without AB point data no job is created, and the work views are hidden again.
            UIHelper.showToast(_activity.getString(R.string.pd_terrain_data_error));
            updateView(View.INVISIBLE);
            return;
        }
        double averAlt;
        // The average altitude is typed in the current unit. A non-numeric entry stops the job
        // before anything is saved.
        try {
            averAlt = Double.parseDouble(tvMeasuredAverAlt.getText().toString());
        } catch (NumberFormatException e) {
            UIHelper.showToast(_activity.getString(R.string.pd_input_error));
            updateView(View.INVISIBLE);
            return;
        }
        showWorkUi();
        // Makes caleTargetAlt build the plane on the next fix, after aPt and bPt have been set
        // below.
        isFirst = true;
        Date createDt = new Date(System.currentTimeMillis());
        // A blank or all-space name becomes the localized name of work type 2 plus a 12-digit
        // timestamp to the minute. If the lookup gives nothing, the raw Constants entry is used
        // instead.
        if (name == null || TextUtils.isEmpty(name) || name.replaceAll(" ", "").length() == 0) {
            String[] split = new String[0];
            if (LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(2)) != null) {
                split = LanguageUtil.analysisLanguage("work_type", Constants.work_type.get(2)).split(",");
            }
            if (split.length == 2) {
                name = Constants.work_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(split[0]))).get(Integer.valueOf(split[1])).toString();
            }
            if (name != null && !name.isEmpty()) {
                name = String.format("%s-%s", name, DateTimeUtil.time2String(createDt.getTime(), "yyyyMMddHHmm"));
            } else {
                name = String.format("%s-%s", Constants.work_type.get(2), DateTimeUtil.time2String(createDt.getTime(), "yyyyMMddHHmm"));
            }
        }
        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s %s",
                _panel_labels.get(0),
                name,
                _panel_unis.get(0)));
        // Slots 3 and 6 show the slopes in per mille, slot 4 shows the accuracy converted from
        // centimeters, and slot 9 shows the AB distance in the current unit.
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s %.2f%s",
                _panel_labels.get(3),
                abSlopeRate * 1000,
                _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%.1f %s",
                _panel_labels.get(4),
                (UnitOfMeasureUtils.conversionLength(
                        0,
                        _activity.getUnitId(),
                        UnitOfMeasureUtils.LengthOfMetric.CM,
                        UnitOfMeasureUtils.LengthOfInch.INCHES,
                        Double.parseDouble(accuracy))),
                _panel_unis.get(4)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s %.2f%s",
                _panel_labels.get(6),
                acSlopeRate * 1000,
                _panel_unis.get(6)));
        _panel_txts.get(9).setText(String.format(Locale.CHINA, "%s%.2f %s",
                _panel_labels.get(9),
                (UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, inclineAbPoint.getAbDistance())),
                _panel_unis.get(9)));
        _activity.findViewById(R.id.btn_change_slop).setVisibility(View.VISIBLE);
        // 将B, A点 的经纬高转换成站心转站心坐标系
        aPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getaLon(), inclineAbPoint.getaLat(), inclineAbPoint.getaAltitude());
        bPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getbLon(), inclineAbPoint.getbLat(), inclineAbPoint.getbAltitude());
        // 设置平均高程
        _activity.target_altitude = UnitOfMeasureUtils.conversionLength(_activity.getUnitId(), 0, UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, averAlt);
        inclineAbPoint.setAverAlt(_activity.target_altitude);
        _activity.inclineAbPoint = inclineAbPoint;
        _colorbar.setBaseLevel(_activity.target_altitude);
        _levelInstrument.setBaseLevel(_activity.target_altitude);
        MapPresenter.getInstance().clearJobTrack();
        MapPresenter.getInstance().startJobTrack(_activity.target_altitude);
        // The bucket width string from initData is parsed here. The record is inserted, because
        // initData reset current_jobId to -1.
        saveJob(Float.parseFloat(width), createDt);
        _activity.setMapWithAltitude(true);
        _activity.showMeterPanel(false);
        _activity.changeWorkingStatus(3);
        _activity.allowToggleAutomode(true);
    }

    private void saveJob(float bucketWith, Date createDate) {
        // The slopes and altitude are written into the AB point first, because the record stores
        // that object.
        inclineAbPoint.setAbSlope(abSlopeRate);
        inclineAbPoint.setAcSlope(acSlopeRate);
        inclineAbPoint.setAverAlt(_activity.target_altitude);
        _activity.inclineAbPoint = inclineAbPoint;
        // insert returns the new row id. It becomes the job id used by later updates and by the
        // slope-change dialog.
        if (current_jobId < 0) {//保存新作业
            PdJob record = new PdJob(null, name, accuracy, farmType, bucketWith, (float) inclineAbPoint.getAverAlt(), createDate, 2,  // 2-坡地类型
                    (float) _activity.altitude_adjustment,
                    0f, 0f, Float.MAX_VALUE, 0f,
                    graderSetting.getSpinner_index(), inclineAbPoint, null);
            current_jobId = GreenDaoUtils.daoSession.getPdJobDao().insert(record);
            _activity.current_jobId = current_jobId;
        } else {//保存修改
            PdJob record = GreenDaoUtils.daoSession.getPdJobDao().load(current_jobId);
            record.setJobName(name);
            record.setAccurary(accuracy);
            record.setFarmTool(farmType);
            record.setFarmToolId(graderSetting.getSpinner_index());
            record.setToolWidth(bucketWith);
            record.setLevelAltitude((float) inclineAbPoint.getAverAlt());
            record.setLevelAdjustment((float) _activity.altitude_adjustment);
            record.setCreateDate(createDate);
            record.setJobType(2);   // 2-坡地类型
            record.setInclineAbPoint(inclineAbPoint);
            GreenDaoUtils.daoSession.getPdJobDao().update(record);
            // 保存作业后立即更新箭头的高差信息
            UIHelper.post(new Runnable() {
                @Override
                public void run() {
                    updateAdjustment(false);
                }
            });
        }
        // Runs after both the insert path and the update path, so either change is flushed to
        // storage.
        RootCmdUtil.Inst().execRootCmd("sync");
    }

    /**
     * 通过单位的刷新改变
     *
     * @param unitId
     */
    public void refreshValue(int unitId) {
        // Only the two dialog unit labels are relabelled. Values already typed into the fields are
        // not converted.
        super.refreshValue();
        tvMeasuredAverAltUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(
                unitId,
                _activity,
                UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET,
                _activity.getString(R.string.unit_m_zh)));
        tvAbDistanceUnit.setText(UnitOfMeasureUtils.conversionLengthUnit(
                unitId,
                _activity,
                UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET,
                _activity.getString(R.string.unit_m_zh)));
    }

    /**
     * 选择了新的路径后需要更新选择的AB路径
     *
     * @param inclineAbPoint
     */
    private void updateDialogData(InclineAbPoint inclineAbPoint) {
        // A null point leaves every field as it was. Slopes are shown in per mille with two
        // decimals, and the average altitude in the current unit with three.
        if (inclineAbPoint != null) {
            abSlopeRate = inclineAbPoint.getAbSlope();
            acSlopeRate = inclineAbPoint.getAcSlope();
            tvAbSlopeRate.setText(String.format(Locale.CHINA, "%.2f", abSlopeRate * 1000));
            tvAcSlopeRate.setText(String.format(Locale.CHINA, "%.2f", acSlopeRate * 1000));
            tvMeasuredAverAlt.setText(String.format(Locale.CHINA, "%.3f",
                    (UnitOfMeasureUtils.conversionLength(
                            0, _activity.getUnitId(),
                            UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET,
                            inclineAbPoint.getAverAlt()))));
            tvAbDistance.setText(String.format(Locale.CHINA, "%.2f",
                    UnitOfMeasureUtils.conversionLength(
                            0,
                            _activity.getUnitId(),
                            UnitOfMeasureUtils.LengthOfMetric.M,
                            UnitOfMeasureUtils.LengthOfInch.FEET,
                            inclineAbPoint.getAbDistance())));

        }
    }

    @Override
    public void updateAdjustment(boolean updateTrackChart) {
        // The offset is held in meters and multiplied by 100 into centimeters before unit
        // conversion, so an offset of 0.03 shows as 3.00 when centimeters are in use.
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%.2f %s",
                _panel_labels.get(5), (UnitOfMeasureUtils.conversionLength(
                        0,
                        _activity.getUnitId(),
                        UnitOfMeasureUtils.LengthOfMetric.CM,
                        UnitOfMeasureUtils.LengthOfInch.INCHES,
                        100 * (_activity.altitude_adjustment))),
                _panel_unis.get(5)));
        // 立即对设备生效
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                // The controller receives the plane target plus the user offset plus the
                // antenna-to-ground height as one value. For example, 50.10 + 0.03 + 2.50 gives
                // 52.63.
                MCUManager.sendCmd(3, "$ICEPD", "TargetHeight",
                        String.valueOf(targetAlt + _activity.altitude_adjustment + GraderSettingHelper.getInstance().getAntenna2Ground()));
            }
        });
        _colorbar.setBaseLevel(_activity.target_altitude + _activity.altitude_adjustment - 0.0024999999441206455d);
        _levelInstrument.setBaseLevel(_activity.target_altitude + _activity.altitude_adjustment - 0.0024999999441206455d);
        // The map base line uses the activity's target altitude plus the offset, without the small
        // deduction applied to the bar and the instrument.
        MapPresenter.getInstance().setTrackBaseLine(_activity.target_altitude + _activity.altitude_adjustment);
        jobHelper.updateAltitudeRelate(_activity.current_altitude, _activity.antennaAlt2);
        jobHelper.deviationIcon(_activity.txt_left_devia, _activity.txt_right_devia, 3);
        // The offset and target are saved to the job record only when the caller asks for it.
        if (updateTrackChart) {
            updateJobRecord();
        }
        if (_reloadingTrack) {
            _pendingReload = true;
            return;
        }
        _reloadingTrack = true;
    }

    private void updateJobRecord() {
        // Skips the write while no job has been stored yet.
        if (current_jobId > 0) {
            PdJobDao jobDao = GreenDaoUtils.daoSession.getPdJobDao();
            PdJob record = jobDao.load(current_jobId);
            record.setLevelAdjustment((float) _activity.altitude_adjustment);
            record.setLevelAltitude((float) _activity.target_altitude);
            jobDao.update(record);
        }
    }

    /**
     * 从主页面进入作业画面
     *
     * @param job
     * @param autoBack
     */
    public void loadJob(PdJob job, boolean autoBack) {
        initPanel();//先加载历史数据 然后实例化给panel 控件  加载新的数据
        /*
         * 1.加载作业的信息
         * 2.加载ab点的作业信息
         * 3.平均高程
         * 4.测量高程
         * 5.加载整个槽的图片
         * 6.生成轨迹.只有加载Ab 点有用
         *
         */
        isFirst = true;
        graderSetting = GraderSettingHelper.getInstance().getGraderSetting();
        // With the stored id set, later saveJob calls and slope changes update this record instead
        // of inserting a new one.
        current_jobId = job.getJobId();
        _activity.current_jobId = current_jobId;
        _activity.altitude_adjustment = job.getLevelAdjustment();//调高高程
        _activity.setTargetAltitude(job.getLevelAltitude(), false);//设置目标高程
        _activity.changeAccuracy((int) Double.parseDouble(job.getAccurary()), false);//精度
        _activity.setMapWithAltitude(true);
        _activity.showMeterPanel(false);
        // The stored job must carry an AB point. A and B are converted to ENU and the slopes
        // restored so that the plane can be rebuilt on the first fix.
        inclineAbPoint = job.getInclineAbPoint(); // 获取数据库的ab点的信息
        _activity.inclineAbPoint = inclineAbPoint;
        aPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getaLon(), inclineAbPoint.getaLat(), inclineAbPoint.getaAltitude());
        bPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getbLon(), inclineAbPoint.getbLat(), inclineAbPoint.getbAltitude());
        abSlopeRate = inclineAbPoint.getAbSlope();
        acSlopeRate = inclineAbPoint.getAcSlope();
        _activity.target_altitude = job.getLevelAltitude();
        _colorbar.setBaseLevel(_activity.target_altitude);
        _levelInstrument.setBaseLevel(_activity.target_altitude);
        _colorbar.setAltitude(_activity.target_altitude);
        _levelInstrument.setAltitude(_activity.target_altitude);
        updateView(View.VISIBLE);
        MapPresenter.getInstance().changeBucketWidth(String.valueOf(job.getToolWidth()));
        MapPresenter.getInstance().clearJobTrack();//清楚job量程那个轨迹
        // With autoBack, the track is reloaded without resuming work and the level views stay
        // hidden. Otherwise the track is reloaded and the work UI is shown.
        if (autoBack) {
            MapPresenter.getInstance().reLoadTrackStop(current_jobId, _activity.target_altitude);//先加载点生成轨迹
            _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.INVISIBLE);
            _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);
        } else {//判断能不能开始 会调用
            MapPresenter.getInstance().reLoadTrack(current_jobId, _activity.target_altitude);//先加载点生成轨迹
            showWorkUi();
        }
        for (AutoAdaptiveSizeTextView view : _panel_txts) {
            view.setVisibility(View.VISIBLE);
        }
        // Resolves the tool name the same way initData does. It stays unchanged unless the lookup
        // gives two comma-separated indices.
        String model = job.getFarmTool();
        String[] split = new String[0];
        if (LanguageUtil.analysisLanguage("farm_type", model) != null) {
            split = LanguageUtil.analysisLanguage("farm_type", model).split(",");
        }
        if (split.length == 2) {
            model = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_activity.getBaseContext(), Integer.valueOf(split[0])))
                    .get(Integer.valueOf(split[1])).toString();
        }
        //初始化
        /*
         * 1.赋值data
         * 2.作业的状态设置
         */
        name = job.getJobName();// 作业名称
        _panel_txts.get(0).setText(String.format(Locale.CHINA, "%s%s",
                _panel_labels.get(0),
                job.getJobName()));
        _panel_txts.get(1).setText(String.format(Locale.CHINA, "%s%s",
                _panel_labels.get(1),
                _activity.getString(R.string.pd_type_incline)
        ));
        _panel_txts.get(2).setText(String.format(Locale.CHINA, "%s%s",
                _panel_labels.get(2),
                model));
        _panel_txts.get(3).setText(String.format(Locale.CHINA, "%s %.2f%s",
                _panel_labels.get(3),
                job.getInclineAbPoint().getAbSlope() * 1000,
                _panel_unis.get(3)));
        _panel_txts.get(4).setText(String.format(Locale.CHINA, "%s%.1f %s",
                _panel_labels.get(4),
                (UnitOfMeasureUtils.conversionLength(
                        0,
                        _activity.getUnitId(),
                        UnitOfMeasureUtils.LengthOfMetric.CM,
                        UnitOfMeasureUtils.LengthOfInch.INCHES,
                        Double.parseDouble(job.getAccurary()))),
                _panel_unis.get(4)));
        _panel_txts.get(5).setText(String.format(Locale.CHINA, "%s%.2f %s",
                _panel_labels.get(5),
                (UnitOfMeasureUtils.conversionLength(
                        0,
                        _activity.getUnitId(),
                        UnitOfMeasureUtils.LengthOfMetric.CM,
                        UnitOfMeasureUtils.LengthOfInch.INCHES,
                        100 * (_activity.altitude_adjustment))),
                _panel_unis.get(5)));
        _panel_txts.get(6).setText(String.format(Locale.CHINA, "%s %.2f%s",
                _panel_labels.get(6),
                job.getInclineAbPoint().getAcSlope() * 1000,
                _panel_unis.get(6)));
        _panel_txts.get(7).setText(String.format(Locale.CHINA, "%s%s %s",
                _panel_labels.get(7),
                "0 ",
                _panel_unis.get(7)));
        _panel_txts.get(8).setText(String.format(Locale.CHINA, "%s%.2f %s",
                _panel_labels.get(8),
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, job.getLevelAltitude()),
                _panel_unis.get(8)));
        _panel_txts.get(9).setText(String.format(Locale.CHINA, "%s%.2f %s",
                _panel_labels.get(9),
                (UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(),
                        UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, job.getInclineAbPoint().getAbDistance())),
                _panel_unis.get(9)));
        if (!autoBack) {
            // Resuming inserts a track row for this job before the working state is switched on.
            // Loads with autoBack skip this whole block.
            PdGPSTrack track = new PdGPSTrack(null, 0l, 0, 0, -999999, -999999 - _activity.target_altitude, 0, 0, current_jobId);
            GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(track);
            RootCmdUtil.Inst().execRootCmd("sync");
            _activity.changeWorkingStatus(3);
            _activity.allowToggleAutomode(true);
            _activity.findViewById(R.id.panel_level_control).setVisibility(View.VISIBLE);
            _activity.findViewById(R.id.btn_change_slop).setVisibility(View.VISIBLE);
            // 加载绘图
            _activity.changeFarmToolId(job.getFarmToolId(), true);
        }

    }


    public void onLocationData(LocationStatus status) {
        // The reported speed is multiplied by 3.6, the factor from m/s to km/h, so 5 becomes 18.
        _activity.speed = status.getSpeed() * 3.6;
        caleTargetAlt(status.getENU_x(), status.getENU_y());
    }

    /**
     * 根据 ab ac 的坡度计算平面方程的系数
     */
    private void calculateEquation() {
        // 根据a，b，两点的距离求出b点的 z 高程
        bPt.z = aPt.z + (abSlopeRate * Math.sqrt(Math.pow(bPt.y - aPt.y, 2) + Math.pow((bPt.x - aPt.x), 2)));
        // 得到的c点的高度
        double cZ = aPt.z + (acSlopeRate * Math.sqrt(Math.pow((bPt.y - aPt.y), 2) + Math.pow((bPt.x - aPt.x), 2)));
        // 计算出与AB垂直的C点的位置
        GeoHelper.Pt tempC = new GeoHelper.Pt(aPt.x - (bPt.y - aPt.y), aPt.y + (bPt.x - aPt.x), cZ);
        // 通过三点确认一个平面
        planeA = (bPt.y - aPt.y) * (tempC.z - aPt.z) - ((tempC.y - aPt.y) * (bPt.z - aPt.z));
        // The coefficients are the cross product of A→B and A→C, which gives the plane's normal. C
        // is A plus AB turned by 90 degrees, so both slopes run over the same horizontal length.
        // Example: A at (0,0,0), B at (100,0), slopes 0.002 and 0.001 give B.z 0.2, C at
        // (0,100,0.1) and coefficients -20, -10, 10000, 0.
        planeB = ((tempC.x - aPt.x) * (bPt.z - aPt.z)) - ((bPt.x - aPt.x) * (tempC.z - aPt.z));
        // planeC works out to the squared horizontal AB length. If A and B share x and y it is 0,
        // and every later height division then yields NaN or infinity.
        planeC = ((bPt.x - aPt.x) * (tempC.y - aPt.y)) - ((tempC.x - aPt.x) * (bPt.y - aPt.y));
        // With the example's coefficients, the plane height at (x, y) is (20x + 10y) / 10000, that
        // is 0.002x + 0.001y.
        planeD = -(planeA * aPt.x + planeB * aPt.y + planeC * aPt.z);
        // 中心点的高程
        GeoHelper.Pt averPt = GeoHelper.Enu_FromWGS84(inclineAbPoint.getAverLon(), inclineAbPoint.getAverLat(), inclineAbPoint.getAverAlt());
        // Stores plane(center) + A's altitude − average altitude. caleTargetAlt then reduces to
        // average altitude + plane(fix) − plane(center), so the target equals the average altitude
        // at the center. With plane(center) 0.15 and an average of 50.00, a fix where the plane
        // reads 0.25 gets 50.10. Only x and y of the center are used.
        diffCenterAverAlt = -(planeA * averPt.x + planeB * averPt.y + planeD) / planeC + inclineAbPoint.getaAltitude() - inclineAbPoint.getAverAlt();
    }


    private void caleTargetAlt(double x, double y) {
        // The plane is built on the first fix after isFirst is set, and that same fix marks work
        // as started on the activity.
        if (isFirst) {
            isFirst = false;
            _activity.isStartWork = true;
            calculateEquation();
        }
        // 坡地目标高度
        targetAlt = -(planeA * x + planeB * y + planeD) / planeC + inclineAbPoint.getaAltitude() - diffCenterAverAlt;
        // On every fix, the plane target replaces the activity's target altitude and the base
        // level of the bar, the instrument and the map track.
        _activity.target_altitude = targetAlt;
        _colorbar.setBaseLevel(targetAlt);
        _levelInstrument.setBaseLevel(targetAlt);
        MapPresenter.getInstance().setTrackBaseLine(targetAlt);
    }

    private void updateHistoryAbPoint() {
        // Rereads the folder so that added or deleted files appear. The field and the adapter
        // receive the same list.
        abFilePathList = IOUtils.getFileList(_activity.topoSurveyJob.inclineAbPointFolder, "ab");
        abFilePathAdapter.setNewData(abFilePathList);
        abFilePathAdapter.notifyDataSetChanged();
    }

    public void setJobHelper(JobHelper jobHelper) {
        // stop and updateAdjustment both call this helper, so it must be set before either of them
        // runs.
        this.jobHelper = jobHelper;
    }
}
