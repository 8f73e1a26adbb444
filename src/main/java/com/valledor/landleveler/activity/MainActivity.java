/*
 * Drives the main leveling screen: parsed position updates arrive through parseDataCallback, are
 * projected and reduced to ground height, and go to the job object chosen by working_status, after
 * which JobHelper's left and right deviations are turned into valve commands by autoModeWork when
 * automatic mode is on. changeWorkingStatus persists the status so exitHasFinishWork can offer to
 * resume an interrupted job at launch. Settings arrive through LiveDataBus observers registered in
 * init and removed in onDestroy. Delayed Runnables posted on UIHelper act as watchdogs for the
 * boards and base station, and held buttons resend commands every 100 ms from a Timer.
 */
package com.valledor.landleveler.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valledor.base.bus.LiveDataBus;
import com.valledor.base.utils.AppUtils;
import com.valledor.controller.ConnectUartListenerImp;
import com.valledor.controller.UartConnection;
import com.valledor.data.LocalDataManager;
import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.bean.AccuracySettingConfig;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.InclineAbPoint;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdJobDao;
import com.valledor.data.interNetWork.NetWorkStatusListener;
import com.valledor.data.othersetting.OtherSettingBean;
import com.valledor.data.othersetting.SettingConfigKeeper;
import com.valledor.landleveler.DialogSetAltitude;
import com.valledor.landleveler.JSTrackHelper;
import com.valledor.landleveler.R;
import com.valledor.landleveler.adapter.PdSystemSettingAdapter;
import com.valledor.landleveler.databinding.ActivityMainBinding;
import com.valledor.landleveler.databinding.LayoutMainLeftTopViewBinding;
import com.valledor.landleveler.dialog.DownloadDialog;
import com.valledor.landleveler.jobhelper.JobHelper;
import com.valledor.landleveler.jobhelper.MakeFootballJob;
import com.valledor.landleveler.jobhelper.MakeInclineJob;
import com.valledor.landleveler.jobhelper.MakePlaneJob;
import com.valledor.landleveler.jobhelper.MakeSymmetricInclineJob;
import com.valledor.landleveler.jobhelper.TopoSurveyJob;
import com.valledor.landleveler.lifecycle.IndexPageLifecycle;
import com.valledor.landleveler.manager.CpuManager;
import com.valledor.landleveler.presenter.CameraPresenter;
import com.valledor.landleveler.presenter.MapPresenter;
import com.valledor.landleveler.receiver.NetChangeReceiver;
import com.valledor.landleveler.utils.CheckUtils;
import com.valledor.protocol.connect.BinderPool;
import com.valledor.protocol.connect.ConnectRemoteServiceListener;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.uiset.helper.AccuracySettingHelper;
import com.valledor.uiset.helper.GraderSettingHelper;
import com.valledor.uiwidgets.BaseActivity;
import com.valledor.uiwidgets.dialog.DefaultTitleDialog;
import com.valledor.uiwidgets.dialog.DialogManager;
import com.valledor.uiwidgets.dialog.DialogParam;
import com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout;
import com.valledor.uiwidgets.view.AutoAdaptiveRelativeLayout;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.uiwidgets.view.CustomDialog;
import com.valledor.uiwidgets.view.IgVerticalScaleMarks;
import com.valledor.uiwidgets.view.RtkButton;
import com.valledor.util.AndroidCpuUtils;
import com.valledor.util.AppSetting;
import com.valledor.util.AppUpgrade;
import com.valledor.util.FirmwareUpgrade;
import com.valledor.util.GeoHelper;
import com.valledor.util.HttpUtil;
import com.valledor.util.MemoryUtil;
import com.valledor.util.NetWorkUtils;
import com.valledor.util.PlaySound;
import com.valledor.util.RootCmdUtil;
import com.valledor.util.ThreadPool;
import com.valledor.util.UIHelper;
import com.valledor.util.UnitOfMeasureUtils;
import com.valledor.util.language.LanguageUtil;
import com.valledor.util.log.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页、概览，功能选择（新建，开始，停止），里程表，罗盘
 */

public class MainActivity extends BaseActivity {


    /**
     * farmToolId is compared with SPW_CHANNEL_DOUBLE (2) in the manual buttons and in
     * autoModeWork. When they are equal, rise, decline and deviation presses send combined
     * left-and-right commands (4, 8, 7, 5) and automatic control uses the both-ends routines. Tool
     * 3 uses the balance routines, and tools 0 and 1 drive the left side only.
     */
    private static final int SPW_CHANNEL_SINGLE = 1;
    private static final int SPW_CHANNEL_DOUBLE = 2;
    private WebView olView;
    /**
     * Binding for the top-left status area. Its ivLocationStatusNew drawable level is the
     * positioning gate: starting a survey or job, continuing an interrupted job and switching to
     * automatic mode all require level 4. ivBsvPower's level shows the correction source and is
     * set from the RTK mode in onComplete, setGPSFixedStatus, initToolbar and the disconnect
     * callbacks.
     */
    LayoutMainLeftTopViewBinding leftTopViewBinding;
    private IndexPageLifecycle indexPageLifecycle;

    private AutoAdaptiveSizeTextView tv_cpu_temp;

    private RtkButton loadingView;
    private ActivityMainBinding mBinding;
    //设置点线面Job
    public TopoSurveyJob topoSurveyJob;
    public MakePlaneJob makePlaneJob;
    public MakeInclineJob makeInclineJob;
    public MakeFootballJob makeFootballJob;
    public MakeSymmetricInclineJob makeSymmetricInclineJob;
    /**
     * Holds one of the STATUS_* values. It chooses which job object receives each location and
     * whose stop is called from the start/stop button. Set it through changeWorkingStatus so the
     * value is persisted under "work_status" and the button face and survey entry follow it.
     */
    int working_status = STATUS_STOP;
    /**
     * Height above ground, recomputed on each location: antenna altitude minus the configured
     * antenna-to-ground height, or the raw altitude when that altitude is not larger than the
     * configured height. The altitude dialog reads it as the current value.
     */
    public double current_altitude = 0;
    public double measured_avarage_altitude = 0;
    /**
     * Target height chosen in the altitude dialog and shown by setTargetAltitude. A running plane
     * job is told to update whenever the target changes.
     */
    public double target_altitude = 0;
    /**
     * Running offset changed by 0.0025 per tap of the raise or lower button. For example, three
     * raises and one lower leave +0.005. The active job is told to re-read it through
     * updateAdjustment after each tap.
     */
    public double altitude_adjustment = 0;
    public double target_altitude_second = 0;
    /**
     * Whether the meter/ruler view replaces the map. The toggle button flips it, and
     * showMeterPanel stores it again.
     */
    private boolean show_meter_panel = false;
    private JsHandler handler;
    /**
     * Set by setMapWithAltitude. showMeterPanel shows the altitude colour bar only when this is
     * true and the map view is chosen.
     */
    private boolean map_with_altitude = false;
    public LinearLayout coveringCloth;
    /**
     * antennaAlt and antennaAlt2 go to JobHelper.updateAltitudeRelate on every location, and
     * antennaAlt is the height passed when the map vehicle moves. This class itself never assigns
     * either field.
     */
    public double antennaAlt = 0;//天线高
    public double antennaAlt2 = 0;//双天线海拔高
    public double speed = 0;    //移动速度
    /**
     * Id of the job in progress, -1 when there is none. AB markers are drawn only for an id above
     * 0, and the database check resets the id to -1.
     */
    public Long current_jobId = -1L;
    /**
     * Track points awaiting storage. The location callback calls writeDatabase once the list holds
     * 10 or more entries, and the database check replaces it with an empty list.
     */
    public ArrayList<PdGPSTrack> pdGPSTracks = new ArrayList<>();
    /**
     * The history result sets isStartWork and isWorking, both false when the job is only shown.
     * Each location update also sets isWorking: false when stopped, true for a working status
     * whose job exists. Points are buffered only while isWorking holds, and AB markers need
     * isStartWork.
     */
    public boolean isStartWork = false;//标记是否开始作业
    public boolean isWorking = false;//标记是否正在作业
    private LocalDataManager localData;
    /**
     * System time of the latest location, saved as "LAST_SYSTEM_TIMEMILLS" on every update and
     * read back in init. An empty stored string leaves it 0.
     */
    private long lastSystemTimeMills = 0;
    /**
     * Clone of the latest location, replaced on every location callback and null until the first
     * one arrives. The AB buttons, the upload timer and the status binding read it.
     */
    LocationStatus locationStatus = null;
    public InclineAbPoint inclineAbPoint;

    public static final String DEFAULT_BUCKET_WIDTH = "3";
    /**
     * Speed threshold. The location callback compares against the same value written as 0.106f:
     * track points are buffered and the map vehicle moves only above it.
     */
    public static final float EFFECTIVE_SPEED_THRESHOLD = 0.106F;
    private IgVerticalScaleMarks ivsColorCode;
    private AutoAdaptiveLinearLayout lay_nav;

    /**
     * 作业状态
     */
    public static final int STATUS_STOP = 0;
    /**
     * The values 0 to 5 are also the literal case labels in onLocationData. The job types in the
     * history and resume paths are these values minus one (0 survey through 4 football).
     * Renumbering the constants breaks both dispatches.
     */
    public static final int STATUS_SURVEY = 1;//地形测量
    public static final int STATUS_PLANE = 2;
    public static final int STATUS_INCLINE = 3;
    public static final int STATUS_SYMMETRIC_INCLINE = 4;//对称倾斜
    public static final int STATUS_FOOTBALL = 5;
    public static final int START_SURVEY = 1;
    public static final int CHECK_SURVEY = 0;

    /**
     * The settings screen is started with RESULT_CODE_ACTIVITY_SYSTENSETTING as its request code,
     * so onActivityResult matches it among the request codes and refreshes the new-info badge. The
     * history screen answers with SHOW (view only) or GO_ON, and any other result code that
     * carries a job id is treated like GO_ON.
     */
    public static final int REQUEST_CODE_ACTIVITY_HISTORYLIST = 10;
    public static final int RESULT_CODE_ACTIVITY_HISTORYLIST_SHOW = 11;
    public static final int RESULT_CODE_ACTIVITY_HISTORYLIST_GO_ON = 12;
    public static final int RESULT_CODE_ACTIVITY_SYSTENSETTING = 13;

    private AutoAdaptiveRelativeLayout rl_new_red;
    public static final String RESULT_KEY_JOBID = "jobid";

    /**
     * Id of the grader's shake-proof mode, copied from the grader config on resume and on each
     * config change, and NONE when the config is absent. autoModeWork picks the two-channel or
     * single-blade routine from it. An id matching none of the three modes sends no command.
     */
    private int CURRENT_SHAKE_PROOF;//记录当前的防抖模式
    private AutoAdaptiveSizeTextView iv_set_a_point_new;
    private AutoAdaptiveSizeTextView iv_set_b_point_new;
    public String txt_left_devia;
    public String txt_right_devia;
    private TextView txt_left_deviation;
    private TextView txt_right_deviation;
    private View tv_topo_survey;
    private TextView _txt_single_deviation; // 单刀 偏
    /**
     * setAutoMode also accepts values above 1, which show wheel level 2, but autoModeWork acts
     * only when the value is exactly 1.
     */
    private int _autoMode = 0;//自动模式  1 全自动，0手动
    /**
     * Divisor that turns a deviation into bands: a deviation over accuracy means lower, and one
     * under minus accuracy means raise. It comes from the accuracy config as a double truncated to
     * int, so "2.8" gives 2. With 0, the double divisions yield infinity or NaN rather than
     * throwing.
     */
    private int accuracy = 1;//精度
    /**
     * True while any manual rise, decline, push, pull or deviation button is held. A second press
     * is ignored until release, and autoModeWork sends nothing meanwhile, so the operator's
     * command is not overridden.
     */
    private boolean isRightBtnDown = false;
    /**
     * Set when a job is loaded from the history screen or resumed. The next onResume consumes the
     * flag and skips the forced tool reapply.
     */
    private boolean isHistoryActivityResult = false;

    /**
     * Daemon timer created on each press and cancelled on release. It repeats that press's command
     * every 100 ms on the timer thread.
     */
    private Timer btnSendCmdTimer;  //按钮按下发送指令Timer
    /**
     * Flags handed to PdSystemSettingAdapter. This class writes only index 3, from the upgrade
     * check result.
     */
    private boolean[] newIconShow = new boolean[9];

    private static final String PACKAGE_NAME_MARKET = "com.valledor.market";
    private String language = "";
    public AutoAdaptiveSizeTextView workpanel_txt_7;
    public AutoAdaptiveSizeTextView workpanel_txt_8;
    public AutoAdaptiveSizeTextView workpanel_txt_9;
    public double aAltitude = 0;
    public double aLat = 0;
    public double aLon = 0;
    public double bAltitude = 0;
    public double bLat = 0;
    public double bLon = 0;
    public double abAltitudeOffset = 0;//AB两点间的海拔高差
    public double abDistance = 0;//AB两点间的距离
    public GeoHelper.Pt aPt = null;
    public GeoHelper.Pt bPt = null;

    /**
     * State of the strength routine for two-channel tools. One side is corrected at a time,
     * starting with the right, and control passes to the other side once the current side is
     * inside its band. CONTROL_RELEASE is written only by strengthControlManager.
     */
    private boolean CONTROL_LEFT = false;
    private boolean CONTROL_RIGHT = true;
    private boolean CONTROL_RELEASE = false;

    /**
     * Set before the first call, so the crash reporter's user id is taken from the serial number
     * in the first parsed message only.
     */
    boolean mHasBuglyUserId = false;
    /**
     * Area unit id from the other-settings bean. The value 1 switches the fine-adjust labels to
     * inches, and setTargetAltitude compares it with UNIT_OF_INCH to show feet.
     */
    private int unitId;
    /**
     * Index from the grader config spinner: 2 is the two-channel tool, 3 the single-blade balance
     * tool, and 0 and 1 are left-only. graderTypeUI receives it plus 5. Commands to the boards use
     * channel and location type 2 for ids of 2 or more, otherwise 1.
     */
    private int farmToolId = 0;

    AutoAdaptiveSizeImageView iv_wheel_new;
    /**
     * Driver disconnection warning. Keeping it lets the watchdog show it only when it is not
     * already showing, and lets a fresh OK message dismiss it.
     */
    AlertDialog driveDisconnectedDialog;
    /**
     * Set when the receiver reports state -1. After that, any change to a connected state
     * reconnects an ICE_SERVER, API_ICE_QX or NTRIP network correction source that is not already
     * connected.
     */
    boolean isNotNet = false;

    private int _soundId_Auto;
    private int _soundId_Manual;

    private NetChangeReceiver netChangeReceiver;
    /**
     * Time (ms) of the last map move; the data callback moves the map at most about once per 950 ms.
     */
    long vehicleMoveTime = 0; // 车辆移动 作业时间
    /**
     * Time of the last buffered track point. The next point is buffered only after more than 2950
     * ms.
     */
    long saveDataTime = 0;

    /**
     * Last bean passed to onComplete, null until the first message. The buttons, the upgrade check
     * and the upload timer read board versions and driver flags from it.
     */
    ParseDataBean parseDataBean;
    /**
     * Shared by the no-connection and no-activation warnings, so only one of the two is on screen
     * at a time.
     */
    private AlertDialog warningDialog;
    private AlertDialog warningOverCurrentDialog;
    private AlertDialog warningTooHighTemperatureDialog;
    private AlertDialog warningOvervoltageDialog;

    private AlertDialog checkDatabaseDialog;

    private AlertDialog noGraderDialog;
    private AlertDialog noAccuracyDialog;
    private AlertDialog noSettingDialog;
    private AlertDialog pleaseStopWorkingDialog;



    /**
     * Receives everything the parser produces: onLocationData for each position update, and
     * onComplete for every other message, identified by its action string. Both update fields that
     * the buttons, watchdogs and timers read.
     */
    private final ParseDataManager.ParseDataCallback parseDataCallback = new ParseDataManager.ParseDataCallbackImpl() {
        final MainActivity mainActivity = MainActivity.this;

        // Works on a clone, so the projected coordinates added below belong to this activity's
        // copy. If cloning fails, the whole update is dropped. Steps follow in order: height, job
        // dispatch, deviations and automatic control, track saving, status display, markers, and,
        // at most once per 950 ms, the map vehicle.
        @Override
        public void onLocationData(@Nullable LocationStatus status) {
            super.onLocationData(mainActivity.locationStatus);
            try {
                mainActivity.locationStatus = status.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return;
            }
            // Kept for the activation checks in onComplete and in the buttons.
            mainActivity.GGADate = mainActivity.locationStatus.getDate();
            mainActivity.GGATime = mainActivity.locationStatus.getTime();
            double lon = status.getLongitude();
            double lat = status.getLatitude();

            double alt = mainActivity.locationStatus.getAltitude();

            double azimuth = mainActivity.locationStatus.getAzimuth();
            //计算经纬度转换的xy ，米  EPSG3857
            GeoHelper.Pt pt = GeoHelper.WGS84ToEPSG3857(lon, lat);

            //计算经纬度转换的xy，米  ENU坐标系
            GeoHelper.Pt pt_ENU = GeoHelper.Enu_FromWGS84(lon, lat, alt);

            // Both projections are stored on the status. EPSG:3857 metres place the map flags and
            // the vehicle; ENU metres give the AB points and their distance.
            mainActivity.locationStatus.setEPSG3857_x(pt.x);
            mainActivity.locationStatus.setEPSG3857_y(pt.y);
            mainActivity.locationStatus.setENU_x(pt_ENU.x);
            mainActivity.locationStatus.setENU_y(pt_ENU.y);
            mainActivity.locationStatus.setENU_z(pt_ENU.z);

            /**
             * 天线到地面的高度
             */
            if (alt > GraderSettingHelper.getInstance().getAntenna2Ground()) {
                // Example: altitude 52.30 with an antenna-to-ground height of 2.10 gives 50.20. A
                // configured height of 60 with the same altitude keeps 52.30 unchanged.
                mainActivity.current_altitude = alt - GraderSettingHelper.getInstance().getAntenna2Ground();
            } else {
                mainActivity.current_altitude = alt;
            }
            //实时绘制更改海拔
            mainActivity.jobHelper.setAlt(mainActivity.locationStatus);
            // The stop status only refreshes the plane dialog's altitude. Each working status
            // marks isWorking and forwards the clone to its job. The symmetric-incline and
            // football jobs are handed the JobHelper again on each update because initWorkJob
            // gives it only to the plane and incline jobs.
            switch (mainActivity.working_status) {
                case 0: {
                    mainActivity.isWorking = false;
                    mainActivity.makePlaneJob.updateDialogAltitude();
                    break;
                }
                case 1: {
                    mainActivity.isWorking = true;
                    mainActivity.topoSurveyJob.onLocationData(mainActivity.locationStatus);
                    break;
                }
                case 2: {
                    mainActivity.isWorking = true;
                    mainActivity.makePlaneJob.onLocationData(mainActivity.locationStatus);
                    break;
                }
                case 3: {
                    if (mainActivity.makeInclineJob != null) {
                        mainActivity.isWorking = true;
                        mainActivity.makeInclineJob.onLocationData(mainActivity.locationStatus);
                    }
                }
                break;
                case 4: {
                    if (mainActivity.makeSymmetricInclineJob != null) {
                        mainActivity.isWorking = true;
                        mainActivity.makeSymmetricInclineJob.setJobHelper(mainActivity.jobHelper);
                        mainActivity.makeSymmetricInclineJob.onLocationData(mainActivity.locationStatus);
                    }
                }
                break;
                case 5: {
                    if (mainActivity.makeFootballJob != null) {
                        mainActivity.isWorking = true;
                        mainActivity.makeFootballJob.setJobHelper(mainActivity.jobHelper);
                        mainActivity.makeFootballJob.onLocationData(mainActivity.locationStatus);
                    }
                }
                break;
                default:
                    break;
            }

            // Runs after the job has consumed the update, so the deviation strings read next,
            // which autoModeWork turns into valve commands, come from this update and not the
            // previous one.
            mainActivity.jobHelper.updateAltitudeRelate(mainActivity.antennaAlt, mainActivity.antennaAlt2);
            mainActivity.txt_left_devia = mainActivity.jobHelper.getTxt_left_devia();
            mainActivity.txt_right_devia = mainActivity.jobHelper.getTxt_right_devia();
            mainActivity.autoModeWork();
            /**
             * 保存点位数据到数据库
             */
            if (mainActivity.isWorking && mainActivity.locationStatus.getSpeed() > 0.106f && Math.abs(System.currentTimeMillis() - mainActivity.saveDataTime) > 2950) {
                mainActivity.saveDataTime = System.currentTimeMillis();
                mainActivity.jobHelper.bufferDatabase(mainActivity.locationStatus);//缓存一定数量后，写入数据库
                if (mainActivity.pdGPSTracks != null && mainActivity.pdGPSTracks.size() >= 10) {
                    mainActivity.jobHelper.writeDatabase();
                }
            }

            // Refreshes the correction-source icon and rebinds the status area to the new clone.
            mainActivity.setGPSFixedStatus();

            // The history cleanup runs once, on the first fix.
            checkDiskSize(mainActivity.locationStatus);
            // Status 0 leaves the last shown height in place. Any other status shows
            // current_altitude with three decimals and "m".
            if (mainActivity.locationStatus.getStatus() != 0) {
                ((TextView) findViewById(R.id.current_altitude)).setText(String.format(Locale.US, "%.3f%s", current_altitude, "m"));
            }
            lastSystemTimeMills = System.currentTimeMillis();
            LocalDataManager.getInstance().save("LAST_SYSTEM_TIMEMILLS", String.valueOf(lastSystemTimeMills));
            // The left panel slides in on the first location only. The flag saved as 1 in local
            // data keeps it from repeating on later updates and on later launches.
            if (localData.getInt("isLeftSlidingFinish") == 0) {
                localData.save("isLeftSlidingFinish", 1);
                View layLeft = findViewById(R.id.lay_left);
                layLeft.setVisibility(View.VISIBLE);
                layLeft.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.in_from_left));
            }

            // The deviation icons depend on working_status as well as on the two strings.
            mainActivity.jobHelper.deviationIcon(mainActivity.txt_left_devia, mainActivity.txt_right_devia, mainActivity.working_status);

            //绘制AB线
            if (mainActivity.current_jobId > 0 && mainActivity.isStartWork && mainActivity.working_status != 2) {
                if (mainActivity.working_status == 5) {
                    mainActivity.jobHelper.displayABLine();
                } else {
                    mainActivity.jobHelper.displayABPoint();
                }
            }

            // Example: an update arriving 600 ms after the last move, or any update at speed 0.106
            // or below, returns here, after all the work above has already been done for it.
            if (!(Math.abs(System.currentTimeMillis() - mainActivity.vehicleMoveTime) > 950) || !(mainActivity.locationStatus.getSpeed() > 0.106f))
                return;
            mainActivity.vehicleMoveTime = System.currentTimeMillis();
            // Moves the map vehicle in EPSG:3857 metres, with the heading taken from the cloned
            // status.
            MapPresenter.getInstance().onVehicleMove(pt.x, pt.y, mainActivity.antennaAlt, azimuth);
        }

        // Runs for each parsed message, with action naming the message type. The bean is stored
        // first so the branches below, the buttons and the timers all see the latest one.
        @Override
        public void onComplete(@Nullable ParseDataBean bean, String action) {
            super.onComplete(bean, action);
            mainActivity.parseDataBean = bean;
            // RTK messages: bsvLevel (stored on pause for the settings toolbar) and the base-station
            // icon. Modes other than 1, 2 and 3 keep level 1.
            if (action.contentEquals("$VALLEDOR$$BSV") || action.contentEquals("$VALLEDOR$$RTKMODE")) {
                bsvLevel = 1;
                // Modes 1 and 3 show the base station's voltage level and store it in bsvLevel.
                // Mode 2 shows icon level 11 when the network correction is connected and 10 when
                // it is not, storing 2 or 1. Other modes keep bsvLevel at 1 and leave the icon
                // unchanged.
                switch (bean.getRtk().getMode()) {
                    case 1: // 差分功率
                    case 3: // 内置电台功率
                        bsvLevel = bean.getRtk().getBaseStation().getVoltageLevel();
                        leftTopViewBinding.ivBsvPower.getDrawable().setLevel(bsvLevel);
                        break;
                    case 2: // 网络差分功率
                        boolean hasConnected = NetWorkStatusListener.getInstance().isConnectFlag();
                        leftTopViewBinding.ivBsvPower.getDrawable().setLevel(hasConnected ? 11 : 10);
                        bsvLevel = hasConnected ? 2 : 1;
                        break;
                    default:
                }
            }
            // Each BSV message re-arms a 3 s watchdog, and removing first keeps only one pending
            // copy. If 3 s pass with no BSV message, recvBsvTimeoutMessageRunnable zeroes bsvLevel
            // and shows the base-station-lost toast.
            if (action.contentEquals("$VALLEDOR$$BSV")) {
                UIHelper.removeCallbacks(mainActivity.recvBsvTimeoutMessageRunnable);
                UIHelper.postDelayed(mainActivity.recvBsvTimeoutMessageRunnable, 1000 * 3);
            }

            // A handle-up report acts as a tap on the wheel button and toggles automatic mode when
            // the button is enabled. The flag is cleared in both cases, so one report causes at
            // most one toggle.
            if (mainActivity.parseDataBean.getPdInfo().getHandleUp()) {
                if (mainActivity.iv_wheel_new.isEnabled()) {
                    mainActivity.iv_wheel_new.performClick();
                    mainActivity.parseDataBean.getPdInfo().setHandleUp(false);
                } else {
                    mainActivity.parseDataBean.getPdInfo().setHandleUp(false);
                }
            }

            // All three warning runnables are re-posted. Each shows its dialog only if its own
            // flag is set and then clears that flag, so a WARNING message raises only the
            // conditions it reports.
            if (action.contentEquals("$ICEPD$$WARNING")) {
                UIHelper.removeCallbacks(mainActivity.PDDriverOverCurrentMessageRunnable);
                UIHelper.post(mainActivity.PDDriverOverCurrentMessageRunnable);
                UIHelper.removeCallbacks(mainActivity.PDDriverTooHighTemperatureMessageRunnable);
                UIHelper.post(mainActivity.PDDriverTooHighTemperatureMessageRunnable);
                UIHelper.removeCallbacks(mainActivity.PDDriverOvervoltageMessageRunnable);
                UIHelper.post(mainActivity.PDDriverOvervoltageMessageRunnable);
            }

            // Driver OK messages re-arm a 3.5 s watchdog (3000 + 500 ms). If no OK arrives in that
            // time, PDDriverTimeoutMessageRunnable marks the driver disconnected and warns. A
            // fresh OK also closes that warning.
            if (action.contentEquals("$ICEPD$$OK")) {
                //取消可能存在的task，并设置新的task
                UIHelper.removeCallbacks(mainActivity.PDDriverTimeoutMessageRunnable);
                UIHelper.postDelayed(mainActivity.PDDriverTimeoutMessageRunnable, 1000 * 3 + 500);
                if (mainActivity.driveDisconnectedDialog != null && mainActivity.driveDisconnectedDialog.isShowing()) {
                    mainActivity.driveDisconnectedDialog.dismiss();
                }
            }

            //激活判断
            if (action.indexOf("VERSION") != -1) {
                // Once the position board reports a mechanical model, the 3 s no-connection
                // warning from init is cancelled, but only if the driver board also reports one.
                // Activation is checked one second later against the date and time of the latest
                // location.
                if (!TextUtils.isEmpty(mainActivity.parseDataBean.getPositionPlateVersion().getMechanicalModel())) {
                    if (!TextUtils.isEmpty(mainActivity.parseDataBean.getDriverInfo().getDriverMechanicalModel())) {
                        UIHelper.removeCallbacks(mainActivity.noConnectRunnable);
                    }

                    UIHelper.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A passing check zeroes GGADate and GGATime, and the next location
                            // refills them. A failing check warns only if both values are
                            // non-zero, so no warning appears before any location time has been
                            // seen.
                            if (CheckUtils.checkActivationTime(mainActivity.GGADate, mainActivity.GGATime, mainActivity.parseDataBean.getPositionPlateVersion().getActivationDate())) {
                                mainActivity.GGADate = 0;
                                mainActivity.GGATime = 0;
                            } else {
                                if (mainActivity.GGADate == 0 || mainActivity.GGATime == 0) return;
                                UIHelper.post(mainActivity.noActivationRunnable);
                            }
                        }
                    }, 1000);
                }
            }

            if (!mainActivity.mHasBuglyUserId) {
                mainActivity.mHasBuglyUserId = true;
                CrashReport.setUserId(mainActivity.parseDataBean.getPositionPlateVersion().getDeviceSerialNumber());
            }

            // A protocol system value other than 2 raises the firmware dialog. Its confirm button
            // opens the market app when it is installed and otherwise shows DownloadDialog. The
            // red span covers characters 3 to 9 of the localized text, so each translation must be
            // at least 10 characters long or setSpan throws.
            if (action.contentEquals("$VALLEDOR$$PROTOCOL") && 2 != mainActivity.parseDataBean.getProtocol().getSystem()) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(mainActivity.getString(R.string.please_upgrade_land_leveler_firmware));
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mainActivity.getContext(), R.color.font_color_FF0000)), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                DefaultTitleDialog.builder()
                        .title(mainActivity.getString(R.string.firmware_abnormal))
                        .content(spannableString)
                        .cancelButtonState(0)
                        .confirmClickListener((view, dialog) -> {
                            // Looks up the market app's launch intent; a null result means it is
                            // not installed.
                            Intent intent = mainActivity.getPackageManager().getLaunchIntentForPackage("com.valledor.market");
                            if (intent != null) {
                                mainActivity.startActivity(intent);
                            } else {
                                new DownloadDialog(mainActivity).show();
                            }
                            dialog.dismiss();
                        }).build(mainActivity).show();
            }
        }
    };

    private static String SCHEME_URL_SETTING = "setting://setting.example";
    private static String SET_ACTIVITY_SETTING = "/set/activity/SystemSettingActivity";
    /**
     * Shows the CPU temperature with two decimals. Calls that arrive before initView has bound
     * tv_cpu_temp are ignored.
     */
    private final CpuManager.CpuCallback cpuCallback = new CpuManager.CpuCallback() {
        @Override
        public void onCpuTemperature(float cpuTemp) {
            if (tv_cpu_temp == null) {
                return;
            }
            tv_cpu_temp.setText(String.format(Locale.CHINA, "%.2f", cpuTemp));
        }
    };

    /**
     * A new grader config replaces the stored one, reinitialises and refreshes the helper, and
     * updates shake proof and bucket width. The tool panel switches only when stopped, and without
     * forcing, so no channel commands reach the boards until onResume reapplies the tool.
     */
    private Observer<GraderSettingConfig> graderSettingConfigObserver = config -> {
        MainActivity.this._graderSetting = config;
        GraderSettingHelper.getInstance().init(MainActivity.this, config);
        GraderSettingHelper.getInstance().refreshGraderSetting(MainActivity.this, config, true);
        CURRENT_SHAKE_PROOF = MainActivity.this._graderSetting.getShakeProof().id;
        MapPresenter.getInstance().changeBucketWidth(config.getBucketWidth());
        if (working_status == 0) { //停止状态下按新配置切换农具界面
            changeFarmToolId(config.getSpinner_index(), false);
        }
    };

    private Observer<AccuracySettingConfig> accuracySettingConfigObserver = config -> {
        MainActivity.this._accuracySetting = config;
        AccuracySettingHelper.getInstance().init(MainActivity.this, config);
        // Truncated like the accuracy field, so "1.9" gives 1. A non-numeric value throws
        // NumberFormatException.
        accuracy = (int) Double.parseDouble(config.getAccuracy());
    };

    /**
     * Other-settings updates go through changeUnitShow, which ignores a null bean or an empty area
     * unit.
     */
    private Observer<OtherSettingBean> otherSettingObserver = bean -> changeUnitShow(bean);

    /**
     * Must run right after setContentView. The prepare* methods in setListener and the data
     * callbacks use the views found here, and the binding for the status area is created here.
     */
    private void initView() {
        leftTopViewBinding = DataBindingUtil.bind(findViewById(R.id.left_top_view));
        tv_cpu_temp = findViewById(R.id.tv_cpu_temp);
        iv_set_a_point_new = findViewById(R.id.iv_set_a_point_new);
        iv_set_b_point_new = findViewById(R.id.iv_set_b_point_new);

        _txt_single_deviation = findViewById(R.id.txt_single_deviation);
        txt_left_deviation = findViewById(R.id.txt_left_deviation);
        txt_right_deviation = findViewById(R.id.txt_right_deviation);
        ivsColorCode = findViewById(R.id.ivs_color_code);

        rl_new_red = findViewById(R.id.rl_new_red);
        lay_nav = findViewById(R.id.lay_nav);
        workpanel_txt_7 = findViewById(R.id.workpanel_txt_7);
        workpanel_txt_8 = findViewById(R.id.workpanel_txt_8);
        workpanel_txt_9 = findViewById(R.id.workpanel_txt_9);
    }

    /**
     * Listens for connectivity changes. The receiver is unregistered in onDestroy.
     */
    private void registerReceiver() {
        netChangeReceiver = new NetChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netChangeReceiver, intentFilter);
        netChangeReceiver.setNetChangeListener(new NetChangeReceiver.NetChangeListener() {
            @Override
            public void onChangeListener(int networkState) {
                if (networkState == -1) {
                    isNotNet = true;

                } else {
                    //曾断网且网络差分未连接时，自动重连
                    if (isNotNet && !NetWorkStatusListener.getInstance().isConnectFlag()
                            && (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER
                            || DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.API_ICE_QX
                            || DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.NTRIP)) {
                        DiffSignalSourcePresenter.getInstance().connect();
                    }
                }
                LogUtils.d("网络状态发生改变: " + networkState);
            }
        });
    }

    /**
     * Wires all the buttons. prepareLeftMenus assigns tv_topo_survey, which changeWorkingStatus
     * dereferences. prepareAutoModeButton assigns iv_wheel_new, which onComplete's handle-up
     * branch and allowToggleAutomode use, and leaves it disabled.
     */
    @Override
    protected void setListener() {
        prepareLeftMenus();
        prepareNewJobMenu();
        prepareZoomButton();
        prepareChannelButton();
        prepareTargetPanel();
        prepareToggleViewButton();
        prepareLevelControlButtons();
        prepareAutoModeButton();
        prepareAbButtons();
        compassOperate();
    }

    /**
     * Order matters. The layout is set before any view lookup, and initWorkJob runs before
     * changeUnitShow because that method refreshes the job objects. The grader and accuracy
     * configs read from local data may be null; the helpers are then initialised with null, and
     * the two legitimacy gates refuse work.
     */
    @Override
    protected void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initView();
        indexPageLifecycle = new IndexPageLifecycle(this);
        getLifecycle().addObserver(indexPageLifecycle);
        connectService();
        CpuManager.getInstance().start();
        CpuManager.getInstance().addCpuCallback(getClass(), cpuCallback);
        // Unless a VERSION message reporting both board models cancels it within 3 s, the
        // no-connection warning appears.
        UIHelper.postDelayed(noConnectRunnable, 3000);
        initOlWeb();
        initWorkJob();
        localData = LocalDataManager.getInstance();
        if (!TextUtils.isEmpty(localData.getString("LAST_SYSTEM_TIMEMILLS"))) {
            lastSystemTimeMills = Long.valueOf(localData.getString("LAST_SYSTEM_TIMEMILLS"));
        }
        handler = new JsHandler(this);
        coveringCloth = findViewById(R.id.rl_loading);
        loadingView = findViewById(R.id.rbt_loading_hint);
        _graderSetting = LocalDataManager.getInstance().get(GraderSettingConfig.class);
        GraderSettingHelper.getInstance().init(activity, _graderSetting);
        if (_graderSetting != null) {
            GraderSettingHelper.getInstance().refreshAntenna2Ground();
            MapPresenter.getInstance().changeBucketWidth(_graderSetting.getBucketWidth());
        }
        // Observers registered with observeForever stay active while the activity is paused, so
        // onDestroy removes each of them explicitly.
        LiveDataBus.get().with("GRADER_SETTING", GraderSettingConfig.class).observeForever(graderSettingConfigObserver);

        _accuracySetting = LocalDataManager.getInstance().get(AccuracySettingConfig.class);
        AccuracySettingHelper.getInstance().init(activity, _accuracySetting);
        LiveDataBus.get().with("ACCURACY_SETTING", AccuracySettingConfig.class).observeForever(accuracySettingConfigObserver);

        OtherSettingBean beanFromJsonFile = SettingConfigKeeper.getInstance().obtainOtherSettingConfigFromJsonFile();
        changeUnitShow(beanFromJsonFile);
        LiveDataBus.get().with("OTHER_SETTING", OtherSettingBean.class).observeForever(otherSettingObserver);

        getLifecycle().addObserver(CameraPresenter.getInstance());
        CameraPresenter.getInstance().bindActivity(MainActivity.this);
        registerReceiver();
    }

    /**
     * INVISIBLE keeps the panel's space so the layout does not shift. Nothing happens before the
     * binding exists.
     */
    public void showOrHideRightUI(boolean showOrHide) {
        if (mBinding != null) {
            if (showOrHide)
                mBinding.layAuto.setVisibility(View.VISIBLE);
            else
                mBinding.layAuto.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The page calls loadComplete through the "androidPrimary" interface registered here, which
     * hides the loading cover.
     */
    private void initOlWeb() {
        olView = findViewById(R.id.webview);
        MapPresenter.getInstance().init(this, olView);
        // 添加 前端交互js
        olView.addJavascriptInterface(MainActivity.this, "androidPrimary");
        olView.addJavascriptInterface(new JSTrackHelper(this), "JSTrackHelper");
    }

    /**
     * JobHelper is built first because the plane and incline jobs receive it here. The
     * symmetric-incline and football jobs receive it each time they are used instead.
     */
    private void initWorkJob() {
        jobHelper = new JobHelper(this);
        topoSurveyJob = new TopoSurveyJob(this);//打点采集
        makePlaneJob = new MakePlaneJob(this);
        makePlaneJob.setJobHelper(jobHelper);
        makeInclineJob = new MakeInclineJob(this);
        makeInclineJob.setJobHelper(jobHelper);
        makeSymmetricInclineJob = new MakeSymmetricInclineJob(this);
        makeFootballJob = new MakeFootballJob(this);
    }

    /**
     * Runs 3 s after init unless the VERSION branch of onComplete cancels it. It is also removed
     * in onDestroy.
     */
    Runnable noConnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (warningDialog == null || !warningDialog.isShowing()) {
                warningDialog = CustomDialog.showWarningDialog(
                        activity,
                        getString(R.string.pd_warning_disconnect_up),
                        getString(R.string.pd_warning_disconnect_down),
                        getResources().getDimensionPixelSize(R.dimen.dp_320),
                        getResources().getDimensionPixelSize(R.dimen.dp_200)
                );
            }
        }
    };

    /**
     * Posted by the activation check when a location time is known and activation fails.
     */
    Runnable noActivationRunnable = new Runnable() {
        @Override
        public void run() {
            if (warningDialog == null || !warningDialog.isShowing()) {
                warningDialog = CustomDialog.showWarningDialog(
                        activity,
                        getString(R.string.pd_warning_no_activation_up),
                        getString(R.string.pd_warning_no_activation_down),
                        getResources().getDimensionPixelSize(R.dimen.dp_320),
                        getResources().getDimensionPixelSize(R.dimen.dp_200)
                );
            }
        }
    };

    /**
     * Gate for every action that needs a grader config. When the config is absent it shows one
     * warning and returns false. Touch handlers call it on each event, and the isShowing check
     * keeps repeated events from stacking dialogs.
     */
    private boolean graderConfigIsLegitimate() {
        if (_graderSetting == null) {
            if (noGraderDialog == null || !noGraderDialog.isShowing()) {
                noGraderDialog = CustomDialog.showWarningDialog(
                        activity,
                        getString(R.string.error_no_grader_config),
                        "",
                        getResources().getDimensionPixelSize(R.dimen.dp_320),
                        getResources().getDimensionPixelSize(R.dimen.dp_200)
                );
            }
            return false;
        }
        return true;
    }

    /**
     * The same gate for the accuracy config.
     */
    private boolean accuracyConfigIsLegitimate() {
        if (_accuracySetting == null) {
            if (noAccuracyDialog == null || !noAccuracyDialog.isShowing()) {
                noAccuracyDialog = CustomDialog.showWarningDialog(
                        activity,
                        getString(R.string.error_no_accuracy_config),
                        "",
                        getResources().getDimensionPixelSize(R.dimen.dp_320),
                        getResources().getDimensionPixelSize(R.dimen.dp_200)
                );
            }
            return false;
        }
        return true;
    }

    /**
     * Shown when settings or history is opened while working_status is not STOP.
     */
    private void pleaseStopWorking() {
        if (pleaseStopWorkingDialog == null || !pleaseStopWorkingDialog.isShowing()) {
            pleaseStopWorkingDialog = CustomDialog.showWarningDialog(
                    activity,
                    getString(R.string.pd_stop_job_to_continue),
                    "",
                    getResources().getDimensionPixelSize(R.dimen.dp_320),
                    getResources().getDimensionPixelSize(R.dimen.dp_200)
            );
        }
    }

    /**
     * Shown by checkDatabase when the database check returns true.
     */
    private void createDatabaseHint() {
        if (checkDatabaseDialog == null || !checkDatabaseDialog.isShowing()) {
            checkDatabaseDialog = CustomDialog.showWarningDialog(
                    activity,
                    getString(R.string.pd_database_deleted),
                    getString(R.string.pd_recreate_database),
                    getResources().getDimensionPixelSize(R.dimen.dp_320),
                    getResources().getDimensionPixelSize(R.dimen.dp_200)
            );
        }
    }

    /**
     * 打开软件，初始状态，GPS状态，RTK,后视状态,延时值,卫星数
     */
    protected void initToolbar() {
        // Resets the status area on every resume, before new data arrives: level 0, undetermined
        // text, zero satellites and a "--S" delay. The correction icon shows 10 in mode 2 and 0
        // otherwise.
        if (leftTopViewBinding != null) {
            // GPS Status
            leftTopViewBinding.ivLocationStatusNew.getDrawable().setLevel(0);
            leftTopViewBinding.tvLocationStatusNew.setText(getString(R.string.undetermined));
            // Beacon Status
            int level = 0;
            if (ParseDataBean.getInstance().getRtk().getMode() == 2) {
                level = 10;
            }
            leftTopViewBinding.ivBsvPower.getDrawable().setLevel(level);
            // delay
            leftTopViewBinding.tvDelayNew.setText("--S");
            // Satellites
            leftTopViewBinding.ivSatellitesNum.getDrawable().setLevel(0);
            leftTopViewBinding.tvSatellitesNum.setText("0");
        }
    }

    /**
     * Callbacks are keyed by this class so disConnectService can remove them with the same key.
     * Binding runs on a pool thread. On success, channel and location type are sent from
     * farmToolId (0 or 1 give "1", 2 or more give "2"), and then each link is queried only if
     * BinderPool reports it connected.
     */
    private void connectService() {
        ParseDataManager.getInstance().addParseDataCallback(getClass(), parseDataCallback);
        UartConnection.addConnectUartListener(getClass(), new ConnectUartListenerImp() {
            @Override
            public void onDisconnect(UartType type) {
                super.onDisconnect(type);
                // Losing the position board's UART resets only the correction icon: 10 in network
                // mode 2, otherwise 0.
                if (type == UartType.PositionPlate) {
                    MainActivity.this.leftTopViewBinding.ivBsvPower.getDrawable().setLevel(ParseDataBean.getInstance().getRtk().getMode() == 2 ? 10 : 0);
                }
            }
        });
        ThreadPool.getInstance().executeCache(() -> BinderPool.getInstance().attemptBindRemoteService(MainActivity.this, new ConnectRemoteServiceListener() {
            @Override
            public void onConnectSuccess() {
                MCUManager.sendCmd(1, "$VALLEDOR", "GRADER_CHANNEL", String.valueOf(farmToolId >= 2 ? 2 : 1));
                MCUManager.sendCmd(1, "$VALLEDOR", "LOCATIONTYPE", String.valueOf(farmToolId < 2 ? 1 : 2));
                if (BinderPool.getInstance().isConnect(1)) {
                    MCUManager.sendCmd(1, "$VALLEDOR", "GETVER");
                    MCUManager.sendCmd(1, "$VALLEDOR", "FACTORY", "GETUID");
                    MCUManager.sendCmd(1, "$VALLEDOR", "GETRTKMODE");
                    MCUManager.sendCmd(1, "$VALLEDOR", "GETPROTOCOL");
                }
                if (BinderPool.getInstance().isConnect(3)) {
                    MCUManager.sendCmd(3, "$ICEPD", "GETVER");
                    MCUManager.sendCmd(3, "$ICEPD", "GETVER");
                    MCUManager.sendCmd(3, "$ICEPD", "GETSTATUS", "10");
                }
            }

            // Losing the service resets the correction icon in the same way.
            @Override
            public void onDisconnect() {
                if (ParseDataBean.getInstance().getRtk().getMode() == 2) {
                    leftTopViewBinding.ivBsvPower.getDrawable().setLevel(10);
                } else {
                    leftTopViewBinding.ivBsvPower.getDrawable().setLevel(0);
                }
            }

            @Override
            public void onConnectFailure(Throwable e) {

            }
        }));
    }

    /**
     * Undoes connectService: unbinds and removes both callbacks under the class key.
     */
    private void disConnectService() {
        //通知断开服务
        BinderPool.getInstance().attemptUnbindRemoteService();
        ParseDataManager.getInstance().removeParseDataCallback(getClass());
        UartConnection.removeConnectUartListener(getClass());
    }

    /**
     * Data-binding adapter for the locationStatusLevel layout attribute. The int is applied as a
     * drawable level, not as a resource id.
     */
    @BindingAdapter(requireAll = false, value = "locationStatusLevel")
    public static void bindImageLocationLevel(AutoAdaptiveSizeImageView imageView, int resId) {
        imageView.setImageLevel(resId);
    }

    /**
     * After the base setup it requests permissions, starts the 5 s upload timer, checks the
     * new-info badges after 800 ms and offers to resume an interrupted job.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
        uploadData();
        ShowBtnNewInfoIcon(800);
        exitHasFinishWork();
    }

    /**
     * Each resume resets the status area, sends GETWORKV, checks the database and reapplies the
     * tool with commands to both boards. Right after a history load or resume, the flag is only
     * cleared instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initToolbar();
        initBleCmd();
        checkDatabase();

        if (isHistoryActivityResult) {
            isHistoryActivityResult = false;
        } else {
            changeFarmToolId(farmToolId, true);
        }

        if (_graderSetting != null && _graderSetting.getShakeProof() != null) {//防抖模式
            CURRENT_SHAKE_PROOF = _graderSetting.getShakeProof().id;
        } else {
            CURRENT_SHAKE_PROOF = GraderSettingConfig.ShakeProof.NONE.id;
        }
    }

    /**
     * Leaving the screen sends AUTO 0 on link 1 and saves bsvLevel.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MCUManager.sendCmd(1, "$VALLEDOR", "AUTO", "0");
        LocalDataManager.getInstance().save("bsvLevel", bsvLevel);
    }

    /**
     * When the check returns true, the current job is abandoned: the id and track list are reset
     * and the status becomes STOP. The previous status is captured first, because
     * changeWorkingStatus overwrites it, and decides whose stop(false) runs. Statuses without a
     * case only close the survey calibration dialog.
     */
    private void checkDatabase() {
        boolean check = GreenDaoUtils.checkOrCreateDatabase(getApplication());
        if (check) {
            createDatabaseHint();
            current_jobId = -1L;
            pdGPSTracks = new ArrayList<>();
            int currentStatus = working_status;
            changeWorkingStatus(0);
            switch (currentStatus) {
                case STATUS_SURVEY:    //地形测量
                    topoSurveyJob.stop(false);
                    break;
                case STATUS_PLANE:    //平面
                    makePlaneJob.stop(false);
                    break;
                case STATUS_INCLINE:    //倾斜
                    makeInclineJob.stop(false);
                    break;
                default:
                    topoSurveyJob.closeCalibrationDialog();
                    break;
            }
        }
    }

    /**
     * Tears down what init and onCreate started: receiver, lifecycle observer, CPU monitor, a
     * filesystem sync, the upload timer, a valve stop, manual mode sent to the driver through a
     * post, all watchdog runnables, the bus observers and the service binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netChangeReceiver);
        getLifecycle().removeObserver(indexPageLifecycle);
        CpuManager.getInstance().removeCpuCallback(getClass());
        CpuManager.getInstance().stop();
        //同步文件系统缓存
        RootCmdUtil.Inst().execRootCmd("sync");
        //停止上传定时器
        uploadTimer.cancel();
        pdControlSendCmd(0);
        _autoMode = 0;//恢复手动模式
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                MCUManager.sendCmd(3, "$ICEPD", "MODEL", "0");
            }
        });
        UIHelper.removeCallbacks(noConnectRunnable);
        UIHelper.removeCallbacks(recvBsvTimeoutMessageRunnable);
        UIHelper.removeCallbacks(noActivationRunnable);
        UIHelper.removeCallbacks(PDDriverTimeoutMessageRunnable);
        UIHelper.removeCallbacks(PDDriverOverCurrentMessageRunnable);
        UIHelper.removeCallbacks(PDDriverTooHighTemperatureMessageRunnable);
        UIHelper.removeCallbacks(PDDriverOvervoltageMessageRunnable);
        LiveDataBus.get().with("GRADER_SETTING", GraderSettingConfig.class).removeObserver(graderSettingConfigObserver);
        LiveDataBus.get().with("ACCURACY_SETTING", AccuracySettingConfig.class).removeObserver(accuracySettingConfigObserver);
        LiveDataBus.get().with("OTHER_SETTING", OtherSettingBean.class).removeObserver(otherSettingObserver);
        disConnectService();
        getLifecycle().removeObserver(CameraPresenter.getInstance());
    }

    /**
     * Exit needs confirmation; only the second button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        new CustomDialog(this, getString(R.string.pd_exit_app), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.getDialog().dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.getDialog().dismiss();
                finish();
            }
        });
    }

    /**
     * indexPageLifecycle.finishApp runs before the activity finishes.
     */
    @Override
    public void finish() {
        indexPageLifecycle.finishApp();
        super.finish();
    }

    void initBleCmd() {
        MCUManager.sendCmd(1, "$VALLEDOR", "GETWORKV", "1", "500");
    }

    /**
     * With unitId 1, the ±0.25 cm fine-adjust step (the same 0.0025 m the level buttons add) is
     * shown in inches with one decimal. Other ids use the fixed millimetre strings. A non-integer
     * area unit throws NumberFormatException.
     */
    private void changeUnitShow(OtherSettingBean beanFromJsonFile) {
        if (beanFromJsonFile == null) {
            return;
        }
        if (beanFromJsonFile.getCurrentMeasureUnit() != null && !TextUtils.isEmpty(beanFromJsonFile.getCurrentMeasureUnit().getAreaUnit())) {
            AutoAdaptiveSizeTextView tv_turn_lower_unit = findViewById(R.id.tv_turn_lower_unit);
            AutoAdaptiveSizeTextView tv_turn_upper_unit = findViewById(R.id.tv_turn_upper_unit);
            unitId = Integer.parseInt(beanFromJsonFile.getCurrentMeasureUnit().getAreaUnit());
            UnitOfMeasureUtils.setCurrentUnit(unitId);
            ivsColorCode.refreshValue(unitId, activity);
            topoSurveyJob.refreshValue(unitId);
            makePlaneJob.refreshValue(unitId);
            makeInclineJob.refreshValue(unitId);
            if (unitId == 1) {
                tv_turn_lower_unit.setText(String.format(Locale.CHINA, "%.1f%s",
                        UnitOfMeasureUtils.conversionLength(0, unitId, UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -0.25),
                        UnitOfMeasureUtils.LengthOfInch.INCHES.getUnitString(activity, UnitOfMeasureUtils.LengthOfInch.INCHES)
                ));//-2.5mm
                tv_turn_upper_unit.setText(String.format(Locale.CHINA, "%.1f%s",
                        UnitOfMeasureUtils.conversionLength(0, unitId, UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 0.25),
                        UnitOfMeasureUtils.LengthOfInch.INCHES.getUnitString(activity, UnitOfMeasureUtils.LengthOfInch.INCHES)
                ));//+2.5mm
            } else {
                tv_turn_lower_unit.setText(activity.getString(R.string.reduce_2_5_mm));
                tv_turn_upper_unit.setText(activity.getString(R.string.plus_2_5_mm));
            }
        }
    }

    /**
     * Persisting "work_status" lets exitHasFinishWork detect on the next launch that the app
     * closed in the middle of a job. Stopping restores the bucket width if a grader config exists
     * and shows the new-work button and survey entry. Any working status shows stop and hides the
     * survey entry.
     */
    public void changeWorkingStatus(int status) {
        working_status = status;
        LocalDataManager.getInstance().save("work_status", working_status);
        View startOrStopBtnView = findViewById(R.id.icon_start_stop_work);
        AutoAdaptiveSizeTextView startOrStopTxtView = findViewById(R.id.txt_start_or_stop);
        if (status == STATUS_STOP) {
            if (graderConfigIsLegitimate()) {
                MapPresenter.getInstance().changeBucketWidth(_graderSetting.getBucketWidth());
            }
            startOrStopBtnView.setBackgroundResource(R.drawable.new_work);
            startOrStopTxtView.setText(getString(R.string.new_work));
            tv_topo_survey.setEnabled(true);
            tv_topo_survey.setVisibility(View.VISIBLE);
        } else {
            startOrStopBtnView.setBackgroundResource(R.drawable.pd_stop_work);
            startOrStopTxtView.setText(getString(R.string.stop_work));
            tv_topo_survey.setVisibility(View.GONE);
        }
    }

    /**
     * isConfig true re-reads the accuracy config, truncated to int; otherwise the given value is
     * used.
     */
    public void changeAccuracy(int _accuracy, boolean isConfig) {
        if (isConfig) {
            accuracy = (int) Double.parseDouble(_accuracySetting.getAccuracy());
        } else {
            accuracy = _accuracy;
        }
    }

    /**
     * graderTypeUI receives the id plus 5, so 0 gives 5 and 2 gives 7. With isForce, the channel
     * is posted to both boards and the location type follows 500 ms later. For example, tool 3
     * sends channel 2 to both boards and location type 2.
     */
    public void changeFarmToolId(int _farmToolId, boolean isForce) {
        farmToolId = _farmToolId;
        graderTypeUI(farmToolId + 5);
        if (isForce) {
            UIHelper.post(new Runnable() {
                @Override
                public void run() {
                    String param = String.valueOf((farmToolId >= 2) ? 2 : 1);
                    MCUManager.sendCmd(1, "$VALLEDOR", "GRADER_CHANNEL", String.valueOf((farmToolId >= 2) ? 2 : 1));
                    MCUManager.sendCmd(3, "$ICEPD", "GRADER_CHANNEL", String.valueOf((farmToolId < 2) ? 1 : 2));
                }
            });
            UIHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MCUManager.sendCmd(1, "$VALLEDOR", "LOCATIONTYPE", String.valueOf((farmToolId < 2) ? 1 : 2));
                }
            }, 500);
        }
    }

    /**
     * 设置菜单 / 历史 / 打点采集/
     */
    private void prepareLeftMenus() {
        // Settings and history open only when stopped. History first stops the track drawing and
        // clears the map rectangle.
        findViewById(R.id.tv_setting_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickMenu = working_status;
                if (clickMenu != STATUS_STOP) {
                    pleaseStopWorking();
                    return;
                }
                Intent intent = new Intent(MainActivity.this.activity, PdSystemSettingActivity.class);
                MainActivity.this.startActivityForResult(intent, RESULT_CODE_ACTIVITY_SYSTENSETTING);
            }
        });
        findViewById(R.id.tv_history_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickMenu = working_status;
                if (clickMenu != STATUS_STOP) {
                    pleaseStopWorking();
                    return;
                }
                MapPresenter.getInstance().stopJobTrack();
                MapPresenter.getInstance().clearRect();
                Intent intent = new Intent(MainActivity.this.activity, HistoryListActivity.class);
                MainActivity.this.startActivityForResult(intent, REQUEST_CODE_ACTIVITY_HISTORYLIST);
            }
        });
        tv_topo_survey = findViewById(R.id.tv_topo_survey);
        tv_topo_survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A survey starts only with board data present (a data transmission model is set),
                // grader and accuracy configs, enough storage, level 4 positioning and a valid
                // activation. The entry is disabled while the survey runs, and changeWorkingStatus
                // re-enables it on stop.
                if ((parseDataBean == null)
                        || (parseDataBean.getPositionPlateVersion() == null)
                        || TextUtils.isEmpty(parseDataBean.getPositionPlateVersion().getDataTransmissionModel())) {
                    UIHelper.showToast(getString(R.string.pd_warning_disconnect_up) + "," + getString(R.string.pd_warning_disconnect_down));
                } else {
                    if (!graderConfigIsLegitimate()) return;
                    if (!accuracyConfigIsLegitimate()) return;
                    if (!checkMemory()) return;
                    if (leftTopViewBinding.ivLocationStatusNew.getDrawable().getLevel() != 4) {
                        UIHelper.showToast(getString(R.string.pd_no_status));
                    } else if (CheckUtils.checkActivationTime(GGADate, GGATime,
                            parseDataBean.getPositionPlateVersion().getActivationDate())) {
                        tv_topo_survey.setEnabled(false);
                        MapPresenter.getInstance().stopJobTrack();
                        MapPresenter.getInstance().clearRect();
                        topoSurveyJob.start(true);
                    } else {
                        UIHelper.showToast(getString(R.string.pd_activation_expired));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ACTIVITY_HISTORYLIST:
                if (data != null) {
                    long jobId = data.getLongExtra(RESULT_KEY_JOBID, -1);//返回加载地图的JobId
                    if (jobId > 0) {
                        PdJob pdJob = GreenDaoUtils.daoSession.getPdJobDao().load(jobId);
                        // Job type is the status value minus one: 0 survey, 1 plane, 2 incline, 3
                        // symmetric incline, 4 football.
                        int jobType = pdJob.getJobType();//返回加载地图的类型
                        boolean isShowWorkPanel = resultCode == RESULT_CODE_ACTIVITY_HISTORYLIST_SHOW;
                        coveringCloth.setVisibility(View.VISIBLE);
                        loadingView
                                .setText(getText(R.string.please_wait_load_map));
                        isStartWork = !isShowWorkPanel;
                        isWorking = !isShowWorkPanel;
                        switch (jobType) {
                            case 0://打点采集
                                topoSurveyJob.loadJob(pdJob, isShowWorkPanel);
                                // 显示地图AB点
                                findViewById(R.id.ll_ab_point_new).setVisibility(View.GONE);
                                jobHelper.displayABPoint();
                                break;
                            case 1://平面
                                makePlaneJob.loadJob(pdJob, isShowWorkPanel);
                                break;
                            case 2://倾斜面
                                makeInclineJob.loadJob(pdJob, isShowWorkPanel);
                                jobHelper.displayABPoint();
                                break;
                            case 3:
                                makeSymmetricInclineJob.loadJob(pdJob, isShowWorkPanel);
                                jobHelper.displayABPoint();
                                break;
                            case 4:
                                makeFootballJob.loadJob(pdJob, isShowWorkPanel);
                                jobHelper.displayABLine();
                                break;
                            default:
                                break;
                        }

                        // Stops the next onResume from reapplying the tool over the loaded job.
                        isHistoryActivityResult = true;
                    }
                }
                break;
            case RESULT_CODE_ACTIVITY_SYSTENSETTING:
                ShowBtnNewInfoIcon(0);//刷新 新信息图标显示
                break;
        }
    }

    /**
     * The popup is built and measured once. The same label opens it when stopped and stops the
     * current job otherwise.
     */
    private void prepareNewJobMenu() {
        View newJobLabel = findViewById(R.id.tv_start_or_stop_work_new);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.popup_new_work, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        layout.setSystemUiVisibility(getUIFlags());
        layout.measure(0, 0);
        int popwin_width = layout.getMeasuredWidth();
        int popwin_height = layout.getMeasuredHeight();
        newJobLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parseDataBean == null || TextUtils.isEmpty(parseDataBean.getPositionPlateVersion().getDataTransmissionModel())) {
                    UIHelper.showToast(getString(R.string.pd_warning_disconnect_up) + "," + getString(R.string.pd_warning_disconnect_down));
                } else {
                    // The positioning requirement applies only when stopped, so a running job can
                    // still be stopped without level 4. The activation and config checks apply in
                    // both cases.
                    if (leftTopViewBinding.ivLocationStatusNew.getDrawable().getLevel() != 4
                            && working_status == STATUS_STOP) {
                        UIHelper.showToast(getString(R.string.pd_no_status));
                        return;
                    }
                    if (!CheckUtils.checkActivationTime(GGADate, GGATime,
                            parseDataBean.getPositionPlateVersion().getActivationDate()
                    )) {
                        UIHelper.showToast(getString(R.string.pd_activation_expired));
                        return;
                    }
                    if (!graderConfigIsLegitimate()) {
                        return;
                    }
                    if (!accuracyConfigIsLegitimate()) {
                        return;
                    }
                    if (working_status == STATUS_STOP && !checkMemory()) {
                        return;
                    }
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        switch (working_status) {
                            case STATUS_STOP:
                                int[] location = new int[2];
                                newJobLabel.getLocationOnScreen(location);
                                int height = newJobLabel.getMeasuredHeight();
                                // Places the popup to the right of the label, centred vertically.
                                // For example, label top 400, label height 80 and popup height 200
                                // give y = 400 - (200 - 80) / 2 = 340.
                                popupWindow.showAtLocation(newJobLabel, Gravity.TOP | Gravity.LEFT,
                                        location[0] + newJobLabel.getWidth(), location[1] - (((popwin_height - height) / 2)));
                                break;
                            case STATUS_SURVEY:
                                // A survey cannot stop while A is set (its button disabled) and B
                                // is not yet set.
                                if (!iv_set_a_point_new.isEnabled()
                                        && iv_set_b_point_new.isEnabled()) {
                                    UIHelper.showToast(getString(R.string.please_set_b_last));
                                } else {
                                    changeWorkingStatus(STATUS_STOP);
                                    topoSurveyJob.stop(true);
                                }
                                break;
                            case STATUS_PLANE:
                                changeWorkingStatus(STATUS_STOP);
                                makePlaneJob.stop(true);
                                break;
                            case STATUS_INCLINE:
                                changeWorkingStatus(STATUS_STOP);
                                makeInclineJob.stop(true);
                                break;
                            case STATUS_SYMMETRIC_INCLINE:
                                changeWorkingStatus(STATUS_STOP);
                                makeSymmetricInclineJob.stop();
                                break;
                            case STATUS_FOOTBALL:
                                changeWorkingStatus(STATUS_STOP);
                                makeFootballJob.stop();
                                break;
                        }
                    }
                }
            }
        });
        // Each menu item re-checks positioning, since the status can change while the popup is
        // open. Plane and incline start directly; symmetric incline and football first show their
        // own dialog.
        layout.findViewById(R.id.tv_make_plane).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftTopViewBinding.ivLocationStatusNew.getDrawable().getLevel() != 4) {
                    UIHelper.showToast(getString(R.string.pd_no_status));
                    return;
                }
                popupWindow.dismiss();
                makePlaneJob.start(-1L);
            }
        });
        layout.findViewById(R.id.tv_make_incline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftTopViewBinding.ivLocationStatusNew.getDrawable().getLevel() != 4) {
                    UIHelper.showToast(getString(R.string.pd_no_status));
                    return;
                }
                popupWindow.dismiss();
                makeInclineJob.start();
            }
        });
        layout.findViewById(R.id.tv_incline_symmetric).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftTopViewBinding.ivLocationStatusNew.getDrawable().getLevel() != 4) {
                    UIHelper.showToast(getString(R.string.pd_no_status));
                    return;
                }
                popupWindow.dismiss();
                if (makeSymmetricInclineJob != null) {
                    popupWindow.dismiss();
                    makeSymmetricInclineJob.showInclineDialog();
                }

            }
        });
        layout.findViewById(R.id.tv_football_field).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftTopViewBinding.ivLocationStatusNew.getDrawable().getLevel() == 4) {
                    if (makeFootballJob == null) {
                        return;
                    }
                    popupWindow.dismiss();
                    makeFootballJob.showInclineDialog();
                } else {
                    UIHelper.showToast(getString(R.string.pd_no_status));
                }
            }
        });
    }

    /**
     * With low storage, a priority-1 dialog offers to delete; confirming cleans temporary files
     * and opens history. The method returns false whichever button is chosen, so the caller stops
     * either way.
     */
    private boolean checkMemory() {
        if (MemoryUtil.hasLowROM()) {
            DialogManager.getInstance().show(new DialogParam.Builder()
                    .dialog(DefaultTitleDialog.builder()
                            .content(getString(R.string.low_memory_prompt))
                            .confirmText(getString(R.string.go_delete))
                            .confirmClickListener((v, dialog) -> {
                                MemoryUtil.cleanTempFile();
                                dialog.dismiss(false);
                                MainActivity.this.startActivityForResult(new Intent(MainActivity.this.activity, HistoryListActivity.class),
                                        REQUEST_CODE_ACTIVITY_HISTORYLIST);
                            })
                            .cancelText(getString(R.string.know_the_rope))
                            .cancelClickListener((v, dialog) -> dialog.dismiss(false))
                            .build(this))
                    .priority(1)
                    .build());
            return false;
        }
        return true;
    }

    /**
     * The + and - buttons step the plane job's level only while the plane job runs.
     */
    private void prepareZoomButton() {
        findViewById(R.id.tv_zoomin_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  // + 上升
            {
                if (working_status == STATUS_PLANE)
                    makePlaneJob.LevelControlSendCmd(1, true);
            }
        });

        findViewById(R.id.tv_zoomout_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) //- 下降
            {
                if (working_status == STATUS_PLANE)
                    makePlaneJob.LevelControlSendCmd(-1, true);
            }
        });
    }

    /**
     * Every button follows one pattern. On press, ignored if another button is held, a daemon
     * timer sends the command at once and then every 100 ms. On release or cancel the timer is
     * cancelled and stop (0) is sent. Returning false leaves the events to the view.
     */
    private void prepareChannelButton() {
        findViewById(R.id.tv_rise_new).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (graderConfigIsLegitimate()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isRightBtnDown) {
                                return false;
                            }
                            btnSendCmdTimer = new Timer(true);
                            btnSendCmdTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Two-channel tools raise both sides (4); other tools raise
                                    // the left only (3).
                                    if (farmToolId == SPW_CHANNEL_DOUBLE) {
                                        pdControlSendCmd(4);

                                    } else {
                                        pdControlSendCmd(3);
                                    }
                                }
                            }, 0, 100);
                            isRightBtnDown = true;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            btnSendCmdTimer.cancel();
                            pdControlSendCmd(0);
                            isRightBtnDown = false;
                            break;
                        default:
                    }
                }
                return false;
            }
        });

        findViewById(R.id.tv_decline_new).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (graderConfigIsLegitimate()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isRightBtnDown) {
                                return false;
                            }
                            btnSendCmdTimer = new Timer(true);
                            btnSendCmdTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Two-channel tools lower both sides (8); other tools lower
                                    // the left only (6).
                                    if (farmToolId == SPW_CHANNEL_DOUBLE) {
                                        pdControlSendCmd(8);
                                    } else {
                                        pdControlSendCmd(6);
                                    }
                                }
                            }, 0, 100);
                            isRightBtnDown = true;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            btnSendCmdTimer.cancel();
                            pdControlSendCmd(0);
                            isRightBtnDown = false;
                            break;
                        default:
                    }
                }
                return false;
            }
        });

        // Push and pull move the right side (1 raise, 2 lower). Unlike the other buttons, they do
        // not need a grader config.
        findViewById(R.id.tv_push_new).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isRightBtnDown) {
                            return false;
                        }
                        btnSendCmdTimer = new Timer(true);
                        btnSendCmdTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                pdControlSendCmd(1);
                            }
                        }, 0, 100);
                        isRightBtnDown = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        btnSendCmdTimer.cancel();
                        pdControlSendCmd(0);
                        isRightBtnDown = false;
                        break;
                    default:
                }
                return false;
            }
        });
        findViewById(R.id.tv_pull_new).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isRightBtnDown) {
                            return false;
                        }
                        btnSendCmdTimer = new Timer(true);
                        btnSendCmdTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                pdControlSendCmd(2);
                            }
                        }, 0, 100);
                        isRightBtnDown = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        btnSendCmdTimer.cancel();
                        pdControlSendCmd(0);
                        isRightBtnDown = false;
                        break;
                    default:
                }
                return false;
            }
        });

        findViewById(R.id.tv_l_deviation_new).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (graderConfigIsLegitimate()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isRightBtnDown) {
                                return false;
                            }
                            btnSendCmdTimer = new Timer(true);
                            btnSendCmdTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Two-channel: left down, right up (7). Single-blade tool 3:
                                    // right up (1). Other tools send nothing while held but still
                                    // send stop on release.
                                    if (farmToolId == SPW_CHANNEL_DOUBLE) {
                                        pdControlSendCmd(7);

                                    } else if (farmToolId == 3) {
                                        //左推
                                        pdControlSendCmd(1);
                                    }
                                }
                            }, 0, 100);
                            isRightBtnDown = true;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            btnSendCmdTimer.cancel();
                            pdControlSendCmd(0);
                            isRightBtnDown = false;
                            break;
                        default:
                    }
                }
                return false;
            }
        });

        findViewById(R.id.tv_r_deviation_new).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (graderConfigIsLegitimate()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isRightBtnDown) {
                                return false;
                            }
                            btnSendCmdTimer = new Timer(true);
                            btnSendCmdTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Two-channel: left up, right down (5). Tool 3: right down
                                    // (2).
                                    if (farmToolId == SPW_CHANNEL_DOUBLE) {
                                        pdControlSendCmd(5);
                                    } else if (farmToolId == 3) {
                                        //右推
                                        pdControlSendCmd(2);
                                    }
                                }
                            }, 0, 100);
                            isRightBtnDown = true;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            btnSendCmdTimer.cancel();
                            pdControlSendCmd(0);
                            isRightBtnDown = false;
                            break;
                        default:
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds "left,right" for the driver, where each side is 0 hold, 1 raise or 2 lower; for
     * example, 7 gives "2,1". sendCmdStop is true only after a stop, so the automatic routines can
     * skip repeating stop while both sides stay in band. It may run on a button's timer thread.
     */
    public void pdControlSendCmd(int i) {
        String params = "0,0";
        sendCmdStop = false;
        switch (i) {
            case 1: //右上升
                params = "0,1";
                break;
            case 2: //右下降
                params = "0,2";
                break;
            case 3: //左上升
                params = "1,0";
                break;
            case 4: //左上升 右上升
                params = "1,1";
                break;
            case 5: //左上升 右下降
                params = "1,2";
                break;
            case 6: //左下降
                params = "2,0";
                break;
            case 7: //左下降 右上升
                params = "2,1";
                break;
            case 8: //左下降 右下降
                params = "2,2";
                break;
            default: //停止
                params = "0,0";
                sendCmdStop = true;
                break;
        }
        MCUManager.sendCmd(3, "$ICEPD", "COMMAND", params);
    }

    /**
     * The dialog is created once and reused. It reads current_altitude when asked, and a confirm
     * goes to setTargetAltitude with update.
     */
    private void prepareTargetPanel() {
        DialogSetAltitude dlg = new DialogSetAltitude(this, new DialogSetAltitude.Callback() {
            @Override
            public void OnConfirm(double altitude, View v) {
                setTargetAltitude(altitude, true);
            }

            @Override
            public double getCurrentAltitude() {
                return current_altitude;
            }
        });
        //目标海拔高
        findViewById(R.id.txt_target_altitude).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.show(target_altitude, null);
            }
        });
    }

    /**
     * The toggle flips between the meter view and the map; the map-type button posts camera
     * creation or display.
     */
    private void prepareToggleViewButton() {
        View toggle = findViewById(R.id.btn_changeworkview);
        View btnPdTopo = findViewById(R.id.lay_maptype);
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_meter_panel = !show_meter_panel;
                showMeterPanel(show_meter_panel);
            }
        });
        btnPdTopo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        CameraPresenter.getInstance().createOrShowCamera();
                    }
                });
            }
        });
    }

    /**
     * Each tap changes altitude_adjustment by 0.0025 and notifies the active job. When stopped or
     * surveying, only the field changes.
     */
    private void prepareLevelControlButtons() {
        findViewById(R.id.tv_turn_upper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                altitude_adjustment += 0.00250;
                switch (working_status) {
                    case STATUS_PLANE:
                        makePlaneJob.updateAdjustment(true);
                        break;
                    case STATUS_INCLINE:
                        if (makeInclineJob != null) {
                            makeInclineJob.updateAdjustment(true);
                        }
                        break;
                    case STATUS_SYMMETRIC_INCLINE:
                        if (makeSymmetricInclineJob != null) {
                            makeSymmetricInclineJob.setJobHelper(jobHelper);
                            makeSymmetricInclineJob.updateAdjustment(true);
                        }
                        break;
                    case STATUS_FOOTBALL:
                        if (makeFootballJob != null) {
                            makeFootballJob.setJobHelper(jobHelper);
                            makeFootballJob.updateAdjustment(true);
                        }
                        break;
                }
            }
        });
        findViewById(R.id.tv_turn_lower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                altitude_adjustment -= 0.00250;
                switch (working_status) {
                    case STATUS_PLANE:
                        makePlaneJob.updateAdjustment(true);
                        break;
                    case STATUS_INCLINE:
                        if (makeInclineJob != null) {
                            makeInclineJob.updateAdjustment(true);
                        }
                        break;
                    case STATUS_SYMMETRIC_INCLINE:
                        if (makeSymmetricInclineJob != null) {
                            makeSymmetricInclineJob.setJobHelper(jobHelper);
                            makeSymmetricInclineJob.updateAdjustment(true);
                        }
                        break;
                    case STATUS_FOOTBALL:
                        if (makeFootballJob != null) {
                            makeFootballJob.setJobHelper(jobHelper);
                            makeFootballJob.updateAdjustment(true);
                        }
                        break;
                }
            }
        });
    }

    private void prepareAbButtons() {
        // Setting A clears the previous AB data, records the latest location as lat/lon, altitude
        // and ENU point, and flags it on the map. The button becomes selected and disabled, the "A
        // set" state the survey stop check looks for. It reads locationStatus, so a location must
        // have arrived.
        iv_set_a_point_new.setOnClickListener(v -> {
            if (iv_set_a_point_new.isSelected()) {
                // 重置A点
                iv_set_a_point_new.setSelected(false);
                iv_set_a_point_new.setEnabled(true);
            } else {
                iv_set_a_point_new.setSelected(true);
                iv_set_a_point_new.setEnabled(false);
                // 清空AB点
                clearTopoSurveyInclineData();
                aLat = locationStatus.getLatitude();
                aLon = locationStatus.getLongitude();
                aAltitude = locationStatus.getAltitude();
                aPt = new GeoHelper.Pt(locationStatus.getENU_x(),
                        locationStatus.getENU_y(),
                        locationStatus.getENU_z()
                );
                GeoHelper.Pt pt = GeoHelper.WGS84ToEPSG3857(aLon, aLat);
                MapPresenter.getInstance().makeFlag("A", pt.x, pt.y);
            }
        });
        iv_set_b_point_new.setOnClickListener(v -> {
            if (iv_set_b_point_new.isSelected()) {
                // 重置B点
                iv_set_b_point_new.setSelected(false);
                iv_set_b_point_new.setEnabled(true);
            } else {
                // B needs A and must lie more than 2 units from it in EPSG:3857 coordinates, while
                // abDistance itself is computed from the ENU points. Example: A altitude 100.40
                // and B 100.10 give abAltitudeOffset -0.30.
                if (aPt != null) {
                    GeoHelper.Pt a = GeoHelper.WGS84ToEPSG3857(aLon, aLat);
                    GeoHelper.Pt b = GeoHelper.WGS84ToEPSG3857(locationStatus.getLongitude(),
                            locationStatus.getLatitude()
                    );
                    if (GeoHelper.distance(a.x, a.y, b.x, b.y) > 2) {
                        iv_set_b_point_new.setSelected(true);
                        iv_set_b_point_new.setEnabled(false);
                        bLat = locationStatus.getLatitude();
                        bLon = locationStatus.getLongitude();
                        bAltitude = locationStatus.getAltitude();
                        abAltitudeOffset = bAltitude - aAltitude;
                        bPt = new GeoHelper.Pt(locationStatus.getENU_x(), locationStatus.getENU_y(), locationStatus.getENU_z());
                        abDistance = GeoHelper.distance(aPt.x, aPt.y, bPt.x, bPt.y);
                        topoSurveyJob.saveAbPoint();
                        // A点B点间连线
                        b = GeoHelper.WGS84ToEPSG3857(bLon, bLat);
                        MapPresenter.getInstance().makeFlag("B", b.x, b.y);
                        MapPresenter.getInstance().drawLine(a.x, a.y, b.x, b.y, false);
                    } else {
                        AppUtils.showMessage(getString(R.string.please_stay_away_from_point_b), 4, false, false);
                    }
                } else {
                    UIHelper.showToast(getString(R.string.please_set_a_first));
                }
            }
        });
    }

    /**
     * Clearing aPt makes the B button demand a new A. The A/B latitude and longitude fields are
     * left unchanged.
     */
    public void clearTopoSurveyInclineData() {
        aAltitude = 0;
        bAltitude = 0;
        abAltitudeOffset = 0;
        abDistance = 0;
        aPt = null;
        bPt = null;
    }

    /**
     * Only the plane job reacts to a new target. The display uses two decimals, in metres, or in
     * feet when the unit is UNIT_OF_INCH.
     */
    public void setTargetAltitude(double altitude, boolean withUpdate) {
        AutoAdaptiveSizeTextView txt_target_altitude = (AutoAdaptiveSizeTextView) findViewById(R.id.txt_target_altitude);
        target_altitude = altitude;
        if (working_status == STATUS_PLANE) {
            makePlaneJob.updateAdjustment(withUpdate);
        }
        txt_target_altitude.setText(String.format(Locale.CHINA, "%.2f %s", UnitOfMeasureUtils.conversionLength(0, getUnitId(), UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, target_altitude),
                getUnitId() == UnitOfMeasureUtils.UNIT_OF_INCH ? UnitOfMeasureUtils.LengthOfInch.FEET.getUnitString(activity, UnitOfMeasureUtils.LengthOfInch.FEET) : getString(R.string.unit_length_meter)));
    }

    /**
     * The meter view shows the ruler and topo image and hides the map and colour bar. The map view
     * does the reverse, adding the colour bar only when map_with_altitude is set.
     */
    public void showMeterPanel(boolean show) {
        View panel_ruler = findViewById(R.id.panel_level_ruler);
        View panel_meter = findViewById(R.id.img_pd_meter_view);
        View panel_map = findViewById(R.id.pd_altitude_colorbar);
        View v = findViewById(R.id.img_pd_topo);
        if (show) {
            panel_ruler.setVisibility(View.VISIBLE);
            panel_meter.setVisibility(View.INVISIBLE);
            v.setVisibility(View.VISIBLE);
            olView.setVisibility(View.INVISIBLE);
            panel_map.setVisibility(View.GONE);
        } else {
            panel_ruler.setVisibility(View.GONE);
            v.setVisibility(View.INVISIBLE);
            panel_meter.setVisibility(View.VISIBLE);
            olView.setVisibility(View.VISIBLE);
            if (map_with_altitude) {
                panel_map.setVisibility(View.VISIBLE);
            }
        }
        show_meter_panel = show;
    }

    public void setMapWithAltitude(boolean with) {
        map_with_altitude = with;
    }

    /**
     * The page calls this through the JavaScript bridge on a thread other than the UI thread. It
     * only sends message 200 to JsHandler, which hides the loading cover on the thread where init
     * created the handler.
     */
    @JavascriptInterface
    public void loadComplete() {
        handler.sendEmptyMessage(200);
    }

    /**
     * Uses the same icon mapping as onComplete without touching bsvLevel, with level 0 for other
     * modes. Each location stores a new clone, so the reference check rebinds the status area on
     * every update.
     */
    final void setGPSFixedStatus() {
        if (parseDataBean != null) {
            switch (parseDataBean.getRtk().getMode()) {
                case 1: // 差分功率
                case 3: // 内置电台功率
                    leftTopViewBinding.ivBsvPower.getDrawable().setLevel(parseDataBean.getRtk().getBaseStation().getVoltageLevel());
                    break;
                case 2: // 网络差分功率
                    leftTopViewBinding.ivBsvPower.getDrawable().setLevel(NetWorkStatusListener.getInstance().isConnectFlag() ? 11 : 10);
                    break;
                default:
                    leftTopViewBinding.ivBsvPower.getDrawable().setLevel(0);
                    break;
            }
        }

        if (leftTopViewBinding.getLocation() == null || leftTopViewBinding.getLocation() != locationStatus) {
            leftTopViewBinding.setLocation(locationStatus);
        }

    }

    public int getUnitId() {
        return unitId;
    }

    /**
     * Holds the activity weakly so a queued message does not keep a destroyed activity alive.
     * Messages other than 200 are ignored.
     */
    private static class JsHandler extends Handler {
        private final WeakReference<MainActivity> mActivty;

        private JsHandler(MainActivity activty) {
            mActivty = new WeakReference<MainActivity>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activty = mActivty.get();
            if (activty != null && msg.what == 200) {
                activty.coveringCloth.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Enables or disables the wheel button. While disabled, handle-up reports from the driver only
     * clear their flag.
     */
    public void allowToggleAutomode(boolean enable) {
        iv_wheel_new.setEnabled(enable);
    }

    public boolean isAutoMode() {
        return _autoMode == 1;
    }

    private boolean sendCmdStop;

    /**
     * Runs on each location after the deviations are updated. Both strings are parsed with
     * Double.valueOf, so a null or non-numeric deviation throws. For left-only tools 0 and 1 with
     * accuracy 2: left 3.0 gives 1.5 and lowers (6), -2.4 gives -1.2 and raises (3), and 1.5 gives
     * 0.75 and sends one stop.
     */
    final void autoModeWork() {
        if (_autoMode != 1) return;
        if (isRightBtnDown)
            return;//按钮点击下状态 直接执行指令 不响应自动模式
        double pdh = Double.valueOf(txt_left_devia);
        double pdi = Double.valueOf(txt_right_devia);
        if ((farmToolId == 0) || (farmToolId == 1)) {
            if ((pdh / accuracy) > 1)
                pdControlSendCmd(6);//左下降
            else if ((pdh / accuracy) < -1)
                pdControlSendCmd(3);//左上升
            else if (!sendCmdStop)
                pdControlSendCmd(0);//停止
        } else if (farmToolId == SPW_CHANNEL_DOUBLE) { // 双刀
            if (CURRENT_SHAKE_PROOF == GraderSettingConfig.ShakeProof.NONE.id) {
                bothEndsShakeProofNone(pdh, pdi);
            } else if (CURRENT_SHAKE_PROOF == GraderSettingConfig.ShakeProof.SIMPLE.id) {
                bothEndsShakeProofSimple(pdh, pdi);
            } else if (CURRENT_SHAKE_PROOF == GraderSettingConfig.ShakeProof.STRENGTH.id) {
                bothEndsShakeProofStrength(pdh, pdi);
            }
        } else if (farmToolId == 3) { // 单刀
            if (CURRENT_SHAKE_PROOF == GraderSettingConfig.ShakeProof.NONE.id) {
                balanceShakeProofNone(pdh, pdi);
            } else if (CURRENT_SHAKE_PROOF == GraderSettingConfig.ShakeProof.SIMPLE.id) {
                balanceShakeProofSimple(pdh, pdi);
            } else if (CURRENT_SHAKE_PROOF == GraderSettingConfig.ShakeProof.STRENGTH.id) {
                balanceShakeProofStrength(pdh, pdi);
            }
        }
    }

    /**
     * @param pdh: 左偏差
     * @param pdi: 右偏差
     */
    private void bothEndsShakeProofNone(double pdh, double pdi) {
        // Each side is judged alone: above +1 band lowers, below -1 raises, otherwise it holds,
        // and the pair maps to commands 1 to 8. With accuracy 1: left 1.5 and right -0.3 give left
        // down only (6); left -2 and right 2 give 5. Stop is sent once, until some other command
        // goes out.
        if (pdh / accuracy > 1) { // 左下降
            if (pdi / accuracy > 1) { // 右下降
                pdControlSendCmd(8);
            } else if (pdi / accuracy < -1) { // 右上升
                pdControlSendCmd(7);
            } else { // 右水平
                pdControlSendCmd(6);
            }
        } else if (pdh / accuracy < -1) { // 左上升
            if (pdi / accuracy > 1) { // 右下降
                pdControlSendCmd(5);
            } else if (pdi / accuracy < -1) { // 右上升
                pdControlSendCmd(4);
            } else { // 右水平
                pdControlSendCmd(3);
            }
        } else { // 左水平
            if (pdi / accuracy > 1) { // 右下降
                pdControlSendCmd(2);
            } else if (pdi / accuracy < -1) { // 右上升
                pdControlSendCmd(1);
            } else { // 右水平
                if (!sendCmdStop)
                    pdControlSendCmd(0);
            }
        }
    }

    /**
     * @param pdh: 左偏差
     * @param pdi: 右偏差
     */
    private void bothEndsShakeProofSimple(double pdh, double pdi) {
        // 左偏差超出精度时，按偏差较大的一端控制
        if (pdh / accuracy > 1) { // 左下降
            // When the left side is out of band, only the side with the larger absolute deviation
            // moves. Left 1.5 against right -0.5 lowers the left (6); left 1.5 against right 2.0
            // lowers the right (2). Equal magnitudes go to the right side. With the left in band,
            // the right is corrected alone.
            if (Math.abs(pdh) > Math.abs(pdi)) {
                // 左下降
                pdControlSendCmd(6);
            } else {
                if (pdi / accuracy > 1) { // 右下降
                    pdControlSendCmd(2);
                } else if (pdi / accuracy < -1) { // 右上升
                    pdControlSendCmd(1);
                }
            }
        } else if (pdh / accuracy < -1) { // 左上升
            if (Math.abs(pdh) > Math.abs(pdi)) {
                // 左上升
                pdControlSendCmd(3);
            } else {
                if (pdi / accuracy > 1) { // 右下降
                    pdControlSendCmd(2);
                } else if (pdi / accuracy < -1) { // 右上升
                    pdControlSendCmd(1);
                }
            }
        } else { // 左水平
            if (pdi / accuracy > 1) { // 右下降
                pdControlSendCmd(2);
            } else if (pdi / accuracy < -1) { // 右上升
                pdControlSendCmd(1);
            } else {
                if (!sendCmdStop)
                    pdControlSendCmd(0);
            }
        }
    }

    /**
     * @param pdh: 左偏差
     * @param pdi: 右偏差
     */
    private void bothEndsShakeProofStrength(double pdh, double pdi) {
        // When both sides sit exactly on the band edge (|deviation| equals accuracy), stop is
        // sent. Otherwise the side named by CONTROL_LEFT or CONTROL_RIGHT is corrected; once it is
        // in band the flags swap and the other side gets a command on the same call. With accuracy
        // 1, right active, right 0.4 and left 2.0: control switches to the left and sends 6.
        if (Math.abs(pdh) / accuracy == 1 && Math.abs(pdi) / accuracy == 1) {// 左右偏差均在精度边界时停止
            if (!sendCmdStop)
                pdControlSendCmd(0);
        }
        if (CONTROL_LEFT) {
            if (pdh / accuracy > 1) { // 左下降
                pdControlSendCmd(6);
            } else if (pdh / accuracy < -1) { // 左上升
                pdControlSendCmd(3);
            } else { // 左水平
                CONTROL_LEFT = false;
                CONTROL_RIGHT = true;
                if (pdi / accuracy > 1) { // 右下降
                    pdControlSendCmd(2);
                } else if (pdi / accuracy < -1) { // 右上升
                    pdControlSendCmd(1);
                }
            }
        } else if (CONTROL_RIGHT) {
            if (pdi / accuracy > 1) { // 右下降
                pdControlSendCmd(2);
            } else if (pdi / accuracy < -1) { // 右上升
                pdControlSendCmd(1);
            } else { // 右水平
                CONTROL_RIGHT = false;
                CONTROL_LEFT = true;
                if (pdh / accuracy > 1) { // 左下降
                    pdControlSendCmd(6);
                } else if (pdh / accuracy < -1) { // 左上升
                    pdControlSendCmd(3);
                }
            }
        }
    }

    /**
     * 策略管理员
     *
     * @param none  yes control release
     * @param left  yes control left
     * @param right yes control right
     */
    private void strengthControlManager(boolean none, boolean left, boolean right) {
        CONTROL_RELEASE = none;
        CONTROL_LEFT = left;
        CONTROL_RIGHT = right;
    }

    /**
     * 单刀 无防抖
     *
     * @param pdh 左偏差
     * @param pdi 右偏差
     */
    private void balanceShakeProofNone(double pdh, double pdi) {
        // The left side is banded by accuracy, but the right is judged by the difference right
        // minus left against a fixed ±1, not scaled by accuracy. With accuracy 2, left 3 and right
        // 5: the left band value is 1.5 and the difference is 2, giving 8, both down.
        if ((pdh / accuracy) > 1) {//左偏差大于1
            if ((pdi - pdh) > 1) {// 左下降 右下降
                pdControlSendCmd(8);
            } else if ((pdi - pdh) < -1) { // 左下降 右上升
                pdControlSendCmd(7);
            } else { //  左下降
                pdControlSendCmd(6);
            }
        } else if ((pdh / accuracy) < -1) {//左偏差小于-1
            if ((pdi - pdh) > 1) { // 左上升 右下降
                pdControlSendCmd(5);
            } else if ((pdi - pdh) < -1) { // 左上升 右上升
                pdControlSendCmd(4);
            } else { // 左上升
                pdControlSendCmd(3);
            }
        } else {
            if ((pdi - pdh) > 1) { // 右下降
                pdControlSendCmd(2);
            } else if ((pdi - pdh) < -1) { // 右上升
                pdControlSendCmd(1);
            } else {
                if (!sendCmdStop)
                    pdControlSendCmd(0);
            }
        }
    }

    /**
     * 单刀 简单防抖
     *
     * @param pdh 左偏差
     * @param pdi 右偏差
     */
    private void balanceShakeProofSimple(double pdh, double pdi) {
        // With accuracy 1, left 2 and right 2.5 (difference 0.5) give 8; left 2 and right 4 give
        // 2, right only. When the left is raising and the two sides differ by more than 1, the
        // right moves by its own sign; otherwise both raise (4).
        if (pdh / accuracy > 1) {//左偏差大于1
            if ((pdi - pdh) > 1) { //  右下降
                pdControlSendCmd(2);
            } else if ((pdi - pdh) < -1) {// 右下降
                pdControlSendCmd(2);
            } else { // 左下降 右下降
                pdControlSendCmd(8);
            }
        } else if (pdh / accuracy < -1) {//左偏差小于-1
            if (pdi < 0 && ((pdh - pdi < -1) || (pdh - pdi > 1))) { // 右上升
                pdControlSendCmd(1);
            } else if (pdi > 0 && ((pdh - pdi < -1) || (pdh - pdi > 1))) { // 右下降
                pdControlSendCmd(2);
            } else { // 左上升 右上升
                pdControlSendCmd(4);
            }
        } else {
            if ((pdi - pdh) > 1) { // 右下降
                pdControlSendCmd(2);
            } else if ((pdi - pdh) < -1) { // 右上升
                pdControlSendCmd(1);
            } else {
                if (!sendCmdStop)
                    pdControlSendCmd(0);
            }
        }
    }

    /**
     * 单刀 至尊防抖
     *
     * @param pdh 左偏差
     * @param pdi 右偏差
     */
    private void balanceShakeProofStrength(double pdh, double pdi) {
        // Strength mode for single-blade tools uses the simple routine unchanged.
        balanceShakeProofSimple(pdh, pdi);
    }

    /**
     * Takes farmToolId + 5. Value 5 shows rise/decline with a single deviation readout, 6 adds
     * push/pull, and 7 and 8 show the left/right deviation buttons with two readouts. Any other
     * value changes nothing.
     */
    public void graderTypeUI(int farmToolId) {
        if (farmToolId == 5) { // 推土机
            findViewById(R.id.panel_rise_and_decline).setVisibility(View.VISIBLE);
            findViewById(R.id.panel_push_and_pull).setVisibility(View.GONE);
            findViewById(R.id.panel_l_and_r_deviation).setVisibility(View.GONE);
            _txt_single_deviation.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_deviation2).setVisibility(View.GONE);
            findViewById(R.id.txt_single_deviation).setVisibility(View.VISIBLE);
        } else if (farmToolId == 6) { // 独立
            findViewById(R.id.panel_rise_and_decline).setVisibility(View.VISIBLE);
            findViewById(R.id.panel_push_and_pull).setVisibility(View.VISIBLE);
            findViewById(R.id.panel_l_and_r_deviation).setVisibility(View.GONE);
            _txt_single_deviation.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_deviation2).setVisibility(View.GONE);
            findViewById(R.id.txt_single_deviation).setVisibility(View.VISIBLE);
        } else {
            if (farmToolId == 7 || farmToolId == 8) {
                findViewById(R.id.panel_rise_and_decline).setVisibility(View.VISIBLE);
                findViewById(R.id.panel_push_and_pull).setVisibility(View.GONE);
                findViewById(R.id.panel_l_and_r_deviation).setVisibility(View.VISIBLE);
                _txt_single_deviation.setVisibility(View.INVISIBLE);
                findViewById(R.id.ll_deviation2).setVisibility(View.VISIBLE);
                findViewById(R.id.txt_single_deviation).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also sends MODEL with the mode to the driver through a post, and going manual sends stop to
     * the valves. Sounds play only when withSound is set, and the label reads automatic only for
     * mode 1.
     */
    public void setAutoMode(int mode, boolean withSound) {
        TextView iv_wheel_label_new = findViewById(R.id.txt_jh);
        int level = 0;
        _autoMode = mode;
        if (mode > 1) {
            level = 2;
        } else if (mode > 0) {
            level = mode;
            if (withSound) {
                PlaySound.play(_soundId_Auto);
            }
        } else { // 手动 mode = 0
            level = 0;
            if (withSound) {
                PlaySound.play(_soundId_Manual);
            }
            pdControlSendCmd(0);
        }
        iv_wheel_new.getDrawable().setLevel(level);
        iv_wheel_label_new.setText(getString(mode == 1 ? R.string.automatic : R.string.manual));
        UIHelper.post(new Runnable() {//同步手自动模式
            @Override
            public void run() {
                MCUManager.sendCmd(3, "$ICEPD", "MODEL", String.valueOf(_autoMode));
            }
        });
    }

    //初始化自动模式按钮状态
    private void prepareAutoModeButton() {
        // Sound files are chosen by app language: empty or zh, en, or ug. Other languages load
        // nothing, and both ids stay 0.
        if (LanguageUtil.getAppLocale().getLanguage().equals("") || LanguageUtil.getAppLocale().getLanguage().equals("zh")) {
            _soundId_Auto = PlaySound.loadFile("file:///android_asset/Sounds/autopilot.ogg");
            _soundId_Manual = PlaySound.loadFile("file:///android_asset/Sounds/manualpilot.ogg");
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("en")) {
            _soundId_Auto = PlaySound.loadFile("file:///android_asset/Sounds/autopilot_en.mp3");
            _soundId_Manual = PlaySound.loadFile("file:///android_asset/Sounds/manualpilot_en.mp3");
        } else if (LanguageUtil.getAppLocale().getLanguage().equals("ug")) {
            _soundId_Auto = PlaySound.loadFile("file:///android_asset/Sounds/autopilot_ug.m4a");
            _soundId_Manual = PlaySound.loadFile("file:///android_asset/Sounds/manualpilot_ug.m4a");
        }
        iv_wheel_new = findViewById(R.id.iv_wheel_new);
        iv_wheel_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to automatic needs level 4, a valid activation and a connected driver;
                // switching back to manual needs only level 4 and activation. The activation check
                // reads parseDataBean, so a message must have arrived. The button stays disabled
                // until allowToggleAutomode enables it.
                if (leftTopViewBinding.ivLocationStatusNew.getDrawable().getLevel() != 4) {
                    UIHelper.showToast(getString(R.string.pd_no_status));
                    return;
                }
                if (!CheckUtils.checkActivationTime(GGADate, GGATime,
                        parseDataBean.getPositionPlateVersion().getActivationDate()
                )) {
                    UIHelper.showToast(getString(R.string.pd_activation_expired));
                    return;
                }
                if (_autoMode == 0) {
                    if (!parseDataBean.getPdInfo().getConnect()) {
                        UIHelper.showToast(getString(R.string.pd_connect_driver_to_continue));
                        return;
                    } else {
                        setAutoMode(1, true);
                    }
                } else {
                    setAutoMode(0, true);
                }
            }
        });
        iv_wheel_new.setEnabled(false);
    }

    /**
     * Mode 2 stores 2 while the network correction is connected. onPause saves the value.
     */
    private int bsvLevel = 0;    //基准站电量状态：电量图标，0=无基准站，1=显示电量

    /**
     * Fires 3 s after the last BSV message: zeroes bsvLevel and shows the connection-lost toast.
     */
    Runnable recvBsvTimeoutMessageRunnable = new Runnable() {
        @Override
        public void run() {
            bsvLevel = 0;
            UIHelper.showToast(getString(R.string.base_station_connection_lost));
        }
    };

    //检查APP与固件是否有升级
    private boolean CheckUpgrade() {
        // Checks the app, then the position board firmware (type 1), then the driver firmware
        // (type 3), returning true at the first available upgrade. A missing "upgrade" value
        // throws on unboxing, and the catch turns that into false. Without parseDataBean, steps 1
        // and 2 re-read the step-0 result. It uses the network, so it is called from a pool
        // thread.
        Map<String, Object> result = new HashMap<>();
        int step = 0;//检查升级步骤；每次检查完都累加1，如果检查到有升级则不再检查
        try {
            while (step < 3) {
                switch (step) {
                    case 0:
                        result = AppUpgrade.Inst().CheckUpgrade(AppSetting.Inst().getServerAPIs().getAppUpgrade());
                        break;

                    case 1:
                        if (parseDataBean != null) {//设备名+版本号
                            FirmwareUpgrade.Inst().init(parseDataBean.getPositionPlateVersion().getMechanicalModel(),
                                    parseDataBean.getPositionPlateVersion().getSoftwareVersion()); //paser板
                            result = FirmwareUpgrade.Inst().CheckUpgrade(AppSetting.Inst().getServerAPIs().getFirmwareUpgrade(), 1);
                        }
                        break;
                    case 2:
                        if (parseDataBean != null) {
                            FirmwareUpgrade.Inst().init(parseDataBean.getDriverInfo().getDriverMechanicalModel(),
                                    parseDataBean.getDriverInfo().getDriverSoftwareVersion()); //电机板
                            result = FirmwareUpgrade.Inst().CheckUpgrade(AppSetting.Inst().getServerAPIs().getFirmwareUpgrade(), 3);
                        }
                        break;
                }
                if ((boolean) result.get("upgrade")) {
                    return true;
                }
                step++;
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Created along with the activity, so it handles messages on the thread that built it. Message
     * 0 carries the upgrade result as a Boolean, and the flags are pushed to the adapter on every
     * message.
     */
    Handler showNewInfoIconHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    if ((boolean) msg.obj) {
                        newIconShow[3] = true;
                        rl_new_red.setVisibility(View.VISIBLE);
                    } else {
                        newIconShow[3] = false;
                        rl_new_red.setVisibility(View.INVISIBLE);
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
            PdSystemSettingAdapter.setShowNewInfo(newIconShow);
            return false;
        }
    });

    /**
     * After TimeOut ms, any flag already set in the adapter shows the badge and skips the network
     * check. Otherwise the check runs on a single-thread pool and posts its result to
     * showNewInfoIconHandler.
     */
    private void ShowBtnNewInfoIcon(long TimeOut) {
        UIHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isNew = false;

                //检测 新信息
                boolean[] newShown = PdSystemSettingAdapter.getShowNewInfo();
                for (int i = 0; i < newShown.length; i++) {
                    if (newShown[i]) {
                        rl_new_red.setVisibility(View.VISIBLE);
                        isNew = true;
                        break;
                    }
                }
                if (!isNew) {//检测  新版本信息并提示
                    ThreadPool.getInstance().executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = CheckUpgrade();
                            showNewInfoIconHandler.sendMessage(msg);
                        }
                    });
                }
            }
        }, TimeOut);
    }

    /**
     * Created in initWorkJob and shared by all jobs and by the location callback for altitude,
     * deviations, buffering and markers.
     */
    JobHelper jobHelper;
    /**
     * Date and time of the latest location, used by every activation check. They are zeroed after
     * a passing check and refilled by the next location.
     */
    int GGADate = 0;
    int GGATime = 0;
    private long pastDated = 1000L * 60 * 60 * 24 * 90;

    /**
     * With jobHelper still null the flag stays false, so a later location retries the cleanup.
     */
    private void checkDiskSize(final LocationStatus locationStatus) {
        if (!isCheckDeleteHistoryJobs && jobHelper != null) {
            isCheckDeleteHistoryJobs = true;
            jobHelper.checkDeleteHistoryJobs(locationStatus);
        }
    }

    /**
     * At start-up the method needs a grader config, a database that already existed (check false)
     * and a saved status showing a running job. It then offers to continue the newest job by
     * creation date, unless that job's name starts with the survey label. The saved status is
     * overwritten with the current stopped status, so the offer is made once.
     */
    private void exitHasFinishWork() {
        if (!graderConfigIsLegitimate()) {
            return;
        }
        boolean check = GreenDaoUtils.checkOrCreateDatabase(getApplication());
        if (!check) {
            int workStatus = LocalDataManager.getInstance().getInt("work_status");
            if (workStatus != STATUS_STOP) {
                List<PdJob> list = GreenDaoUtils.daoSession.getPdJobDao().queryBuilder().orderDesc(PdJobDao.Properties.CreateDate).build().list();
                if (list.size() > 0) {
                    PdJob pdJob = list.get(0);
                    if (!pdJob.getJobName().startsWith(getString(R.string.pd_topo_survey))) {
                        DefaultTitleDialog.builder()
                                .content(getString(R.string.pd_aborted_continue_work))
                                .confirmClickListener((v, dialog) -> {
                                    tryToContinueWork(pdJob);
                                    dialog.dismiss(false);
                                })
                                .build(MainActivity.this).show();
                    }
                    LocalDataManager.getInstance().save("work_status", working_status);
                }
            }
        }
    }

    /**
     * Needs level 4. Survey jobs hide the loading cover at once and show the AB buttons; other
     * types leave the cover visible for their load. The flag stops the next onResume from
     * reapplying the tool.
     */
    private void tryToContinueWork(PdJob pdJob) {
        if (leftTopViewBinding.ivLocationStatusNew.getDrawable().getLevel() != 4) {
            UIHelper.showToast(getString(R.string.pd_no_status));
            return;
        }
        long jobId = pdJob.getJobId();
        if (jobId > 0) {
            PdJob pdJob_continue = GreenDaoUtils.daoSession.getPdJobDao().load(jobId);
            int jobType = pdJob_continue.getJobType();
            coveringCloth.setVisibility(View.VISIBLE);
            loadingView
                    .setText(getText(R.string.please_wait_load_map));
            switch (jobType) {
                case 0://打点采集
                    coveringCloth.setVisibility(View.GONE);
                    topoSurveyJob.loadJob(pdJob_continue, false);
                    findViewById(R.id.ll_ab_point_new).setVisibility(View.VISIBLE);
                    break;
                case 1://平面
                    makePlaneJob.loadJob(pdJob_continue, false);
                    break;
                case 2://倾斜面
                    makeInclineJob.loadJob(pdJob_continue, false);
                    break;
                case 3:
                    makeSymmetricInclineJob.loadJob(pdJob_continue, false);
                    break;
                case 4:
                    makeFootballJob.loadJob(pdJob_continue, false);
                    break;
            }

            isHistoryActivityResult = true;
        }
    }

    private boolean isCheckDeleteHistoryJobs;
    /**
     * Posts again to the UI thread. If the driver is already marked disconnected it does nothing;
     * otherwise it marks it so, which blocks switching to automatic, and shows the warning once.
     */
    final Runnable PDDriverTimeoutMessageRunnable = new Runnable() {

        @Override
        public void run() {

            UIHelper.post(new Runnable() {
                @Override
                public void run() {
                    if (!parseDataBean.getPdInfo().getConnect()) { // 判断电机板断开连接
                        return;
                    }
                    parseDataBean.getPdInfo().setConnect(false);
                    if (driveDisconnectedDialog == null || (driveDisconnectedDialog != null && !driveDisconnectedDialog.isShowing())) {
                        driveDisconnectedDialog = CustomDialog.showWarningDialog(
                                activity,
                                getString(R.string.pd_error_driver_disconnect),
                                getString(R.string.pd_error_driver_disconnect_hint),
                                getResources().getDimensionPixelSize(R.dimen.dp_320),
                                getResources().getDimensionPixelSize(R.dimen.dp_200)
                        );
                    }
                }
            });
        }
    };

    /**
     * Shows the over-current warning if flagged, then clears the flag so the next WARNING message
     * decides again. The temperature and overvoltage runnables below follow the same pattern.
     */
    Runnable PDDriverOverCurrentMessageRunnable = new Runnable() {

        @Override
        public void run() {
            if (parseDataBean.getPdInfo().getWarningOverCurrent()) {
                if (warningOverCurrentDialog == null || (warningOverCurrentDialog != null && !warningOverCurrentDialog.isShowing())) {
                    warningOverCurrentDialog = CustomDialog.showWarningDialog(
                            activity,
                            getString(R.string.pd_warning_overcurrent_up),
                            getString(R.string.pd_warning_overcurrent_down),
                            getResources().getDimensionPixelSize(R.dimen.dp_320),
                            getResources().getDimensionPixelSize(R.dimen.dp_200)
                    );
                }
                parseDataBean.getPdInfo().setWarningOverCurrent(false);
            }
        }
    };

    Runnable PDDriverTooHighTemperatureMessageRunnable = new Runnable() {

        @Override
        public void run() {
            if (parseDataBean.getPdInfo().getWarningTooHighTemperature()) {
                if (warningTooHighTemperatureDialog == null || (warningTooHighTemperatureDialog != null && !warningTooHighTemperatureDialog.isShowing())) {
                    warningTooHighTemperatureDialog = CustomDialog.showWarningDialog(
                            activity,
                            getString(R.string.pd_warning_toohightemperature_up),
                            getString(R.string.pd_warning_toohightemperature_down),
                            getResources().getDimensionPixelSize(R.dimen.dp_320),
                            getResources().getDimensionPixelSize(R.dimen.dp_200)
                    );
                }
                parseDataBean.getPdInfo().setWarningTooHighTemperature(false);
            }
        }
    };

    Runnable PDDriverOvervoltageMessageRunnable = new Runnable() {

        @Override
        public void run() {
            if (parseDataBean.getPdInfo().getWarningOvervoltage()) {
                if (warningOvervoltageDialog == null || (warningOvervoltageDialog != null && !warningOvervoltageDialog.isShowing())) {
                    warningOvervoltageDialog = CustomDialog.showWarningDialog(
                            activity,
                            getString(R.string.pd_warning_overvoltage_up),
                            getString(R.string.pd_warning_overvoltage_down),
                            getResources().getDimensionPixelSize(R.dimen.dp_320),
                            getResources().getDimensionPixelSize(R.dimen.dp_200)
                    );
                }
                parseDataBean.getPdInfo().setWarningOvervoltage(false);
            }
        }
    };

    /**
     * Runs once immediately and then every 5000 ms on the timer's daemon thread, and sends nothing
     * without a network. The map is reused. Base info is sent on each run until the server answers
     * with a non-empty result. Status is sent on each run once a location with non-zero status and
     * a serial number exist.
     */
    private void uploadData() {
        Map<String, String> params = new HashMap<String, String>();
        uploadTimer = new Timer(true);
        uploadTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (!NetWorkUtils.isAvailable(activity)) {
                    return;
                }
                if (parseDataBean != null) {
                    //上传设备信息
                    if (isUploadBase
                            && !TextUtils.isEmpty(parseDataBean.getPositionPlateVersion().getDeviceSerialNumber())
                            && !TextUtils.isEmpty(parseDataBean.getPositionPlateVersion().getUid())) {
                        // Base record: serial, uid, mechanical model, driver software, board
                        // software and board model, joined by commas.
                        params.put("data", parseDataBean.getPositionPlateVersion().getDeviceSerialNumber() + ","
                                + parseDataBean.getPositionPlateVersion().getUid() + ","
                                + parseDataBean.getPositionPlateVersion().getMechanicalModel() + ","
                                + parseDataBean.getDriverInfo().getDriverSoftwareVersion() + ","
                                + parseDataBean.getPositionPlateVersion().getSoftwareVersion() + ","
                                + parseDataBean.getPositionPlateVersion().getBoardModel()
                        );

                        String result = (String) HttpUtil.Get(AppSetting.Inst().getServerAPIs().getUploadBase(), params).get("result");
                        if (result != null && !result.isEmpty()) {
                            isUploadBase = false;
                        }
                    }
                }
                if (parseDataBean != null && locationStatus != null
                        && locationStatus.getStatus() != 0
                        && !TextUtils.isEmpty(parseDataBean.getPositionPlateVersion().getDeviceSerialNumber())) {
                    // Status record order: serial, longitude, latitude, altitude, speed × 3.6 (2.5
                    // gives 9.0), azimuth, satellites, status, delay, valve voltage, CPU
                    // temperature, auto mode, and a constant 0.
                    params.clear();
                    //上传定位信息
                    params.put("data", parseDataBean.getPositionPlateVersion().getDeviceSerialNumber() + ","
                            + locationStatus.getLongitude() + ","
                            + locationStatus.getLatitude() + ","
                            + locationStatus.getAltitude() + ","
                            + (locationStatus.getSpeed() * 3.6) + ","
                            + locationStatus.getAzimuth() + ","
                            + locationStatus.getSatelliteSum() + ","
                            + locationStatus.getStatus() + ","
                            + locationStatus.getDelay() + ","
                            + parseDataBean.getPdInfo().getSolenoidValveVoltage() + ","
                            + AndroidCpuUtils.attemptObtainCpuTemp() + ","
                            + _autoMode + ","
                            + 0);

                    HttpUtil.Get(AppSetting.Inst().getServerAPIs().getUploadStatus(), params);
                }
            }
        }, 0, 5000);

    }

    /**
     * Started in onCreate and cancelled in onDestroy.
     */
    private Timer uploadTimer;
    private boolean isUploadBase = true;
    /**
     * Null until a grader config is saved; graderConfigIsLegitimate gates on it.
     */
    private GraderSettingConfig _graderSetting;
    private AccuracySettingConfig _accuracySetting;

    /**
     * Returns the same layout that init passes to setContentView.
     */
    @Override
    public int layout() {
        return R.layout.activity_main;
    }

    /**
     * 检查拥有的权限
     */
    private void checkPermission() {
        // checkSelfPermission returns PERMISSION_GRANTED (0) when the permission is held. Only
        // write storage is checked; when it is missing, the whole list is requested with code 1
        // and onResume is run again directly.
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,//读取sd卡权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入内存卡权限
                Manifest.permission.CAMERA,
                Manifest.permission.INTERNET,
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };
        // 检查是否拥有相应的权限
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != 0) {//检查是否有指定的权限
            // 没有则请求权限
            ActivityCompat.requestPermissions(this, permissions, 1);
            LogUtils.e(String.valueOf(this), "ok:" + permission);
            onResume();
        }
    }

    //罗盘操作
    private void compassOperate() {
        // Menu choices set the map rotation: north 0, east 90, south 180, west -90. An unmatched
        // item leaves 0.
        findViewById(R.id.compass_view).setOnClickListener((view) -> {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(MainActivity.this, R.style.popupMenuStyle);
            PopupMenu pm = new PopupMenu(wrapper, view);
            pm.getMenuInflater().inflate(R.menu.menu_compass_direction, pm.getMenu());
            pm.show();
            getWindow().addFlags(getUIFlags());
            pm.setOnMenuItemClickListener((item) -> {
                double directDeg = 0;
                switch (item.getItemId()) {
                    case R.id.north:
                        directDeg = 0;
                        AppUtils.showMessage("需朝北，进行小地图回正", 4, false, false);
                        break;
                    case R.id.east:
                        directDeg = 90;
                        AppUtils.showMessage("需朝东，进行小地图回正", 4, false, false);
                        break;
                    case R.id.south:
                        directDeg = 180;
                        AppUtils.showMessage("需朝南，进行小地图回正", 4, false, false);
                        break;
                    case R.id.west:
                        directDeg = -90;
                        AppUtils.showMessage("需朝西，进行小地图回正", 4, false, false);
                        break;
                }
                MapPresenter.getInstance().setMapDirection(directDeg);
                pm.dismiss();
                return true;
            });
        });
    }
}
