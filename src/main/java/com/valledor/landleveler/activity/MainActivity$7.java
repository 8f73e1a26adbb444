package com.valledor.landleveler.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.valledor.data.bean.LocationStatus;
import com.valledor.landleveler.R;
import com.valledor.landleveler.dialog.DownloadDialog;
import com.valledor.landleveler.presenter.MapPresenter;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.uiset.helper.GraderSettingHelper;
import com.valledor.uiwidgets.dialog.DefaultTitleDialog;
import com.valledor.util.GeoHelper;
import com.valledor.util.UIHelper;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Receives parsed position and device messages and updates the map, the jobs and the device-status
 * runnables.
 */
class MainActivity$7 extends ParseDataManager.ParseDataCallbackImpl {
    final MainActivity mainActivity;

    MainActivity$7(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onLocationData(@Nullable LocationStatus status) {
        // super receives the status the activity held before this fix replaces it.
        super.onLocationData(mainActivity.locationStatus);
        try {
            // If cloning fails, the whole update is skipped and the previous status stays in
            // place.
            mainActivity.locationStatus = status.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }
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

        mainActivity.locationStatus.setEPSG3857_x(pt.x);
        mainActivity.locationStatus.setEPSG3857_y(pt.y);
        mainActivity.locationStatus.setENU_x(pt_ENU.x);
        mainActivity.locationStatus.setENU_y(pt_ENU.y);
        mainActivity.locationStatus.setENU_z(pt_ENU.z);

        /**
         * 天线到地面的高度
         */
        if (alt > GraderSettingHelper.getInstance().getAntenna2Ground()) {
            // The antenna height is subtracted only when the altitude exceeds it. With alt 12.5
            // and height 2.0 the result is 10.5, while alt 1.5 stays 1.5.
            mainActivity.current_altitude = alt - GraderSettingHelper.getInstance().getAntenna2Ground();
        } else {
            mainActivity.current_altitude = alt;
        }
        //实时绘制更改海拔
        mainActivity.jobHelper.setAlt(mainActivity.locationStatus);
        // Status 0 only refreshes the dialog altitude. In statuses 3–5 a null job is skipped, and
        // isWorking keeps its previous value.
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

        // The deviations are read after this update, so they reflect the current fix.
        mainActivity.jobHelper.updateAltitudeRelate(mainActivity.antennaAlt, mainActivity.antennaAlt2);
        mainActivity.txt_left_devia = mainActivity.jobHelper.getTxt_left_devia();
        mainActivity.txt_right_devia = mainActivity.jobHelper.getTxt_right_devia();
        mainActivity.autoModeWork();
        /**
         * 保存点位数据到数据库
         */
        if (mainActivity.isWorking && mainActivity.locationStatus.getSpeed() > 0.106f && Math.abs(System.currentTimeMillis() - mainActivity.saveDataTime) > 2950) {
            // Points are saved at most about every 3 s, and only while working and moving faster
            // than 0.106. Math.abs still lets a save through if the clock moved backwards. The
            // buffer is flushed once pdGPSTracks holds 10 or more entries.
            mainActivity.saveDataTime = System.currentTimeMillis();
            mainActivity.jobHelper.bufferDatabase(mainActivity.locationStatus);//缓存一定数量后，写入数据库
            if (mainActivity.pdGPSTracks != null && mainActivity.pdGPSTracks.size() >= 10) {
                mainActivity.jobHelper.writeDatabase();
            }
        }

        mainActivity.setGPSFixedStatus();

        mainActivity.jobHelper.deviationIcon(mainActivity.txt_left_devia, mainActivity.txt_right_devia, mainActivity.working_status);

        //绘制AB线
        if (mainActivity.current_jobId > 0 && mainActivity.isStartWork && mainActivity.working_status != 2) {
            // Status 5 draws a line and other statuses draw points. Status 2, or a job id of 0 or
            // less, draws nothing.
            if (mainActivity.working_status == 5) {
                mainActivity.jobHelper.displayABLine();
            } else {
                mainActivity.jobHelper.displayABPoint();
            }
        }

        // Map moves are limited to about one per 950 ms and are skipped when the speed is 0.106 or
        // below.
        if (!(Math.abs(System.currentTimeMillis() - mainActivity.vehicleMoveTime) > 950) || !(mainActivity.locationStatus.getSpeed() > 0.106f))
            return;
        mainActivity.vehicleMoveTime = System.currentTimeMillis();
        MapPresenter.getInstance().onVehicleMove(pt.x, pt.y, mainActivity.antennaAlt, azimuth);
    }

    @Override
    public void onComplete(@Nullable ParseDataBean bean, String action) {
        super.onComplete(bean, action);
        mainActivity.parseDataBean = bean;
        // Each BSV message restarts a 3000 ms timer, so the timeout runnable fires only after 3 s
        // with no BSV message.
        if (action.contentEquals("$VALLEDOR$$BSV")) {
            UIHelper.removeCallbacks(mainActivity.recvBsvTimeoutMessageRunnable);
            UIHelper.postDelayed(mainActivity.recvBsvTimeoutMessageRunnable, 1000 * 3);
        }

        // The handle-up flag is one-shot. It is cleared whether or not the wheel button is
        // enabled, so each flag causes at most one click.
        if (mainActivity.parseDataBean.getPdInfo().getHandleUp()) {
            if (mainActivity.iv_wheel_new.isEnabled()) {
                mainActivity.iv_wheel_new.performClick();
                mainActivity.parseDataBean.getPdInfo().setHandleUp(false);
            } else {
                mainActivity.parseDataBean.getPdInfo().setHandleUp(false);
            }
        }

        if (action.contentEquals("$ICEPD$$WARNING")) {
            // Removing before posting keeps at most one pending copy of each warning.
            UIHelper.removeCallbacks(mainActivity.PDDriverOverCurrentMessageRunnable);
            UIHelper.post(mainActivity.PDDriverOverCurrentMessageRunnable);
            UIHelper.removeCallbacks(mainActivity.PDDriverTooHighTemperatureMessageRunnable);
            UIHelper.post(mainActivity.PDDriverTooHighTemperatureMessageRunnable);
            UIHelper.removeCallbacks(mainActivity.PDDriverOvervoltageMessageRunnable);
            UIHelper.post(mainActivity.PDDriverOvervoltageMessageRunnable);
        }

        if (action.contentEquals("$ICEPD$$OK")) {
            //取消可能存在的task，并设置新的task
            UIHelper.removeCallbacks(mainActivity.PDDriverTimeoutMessageRunnable);
            // Each OK restarts the 3500 ms driver timeout and closes the disconnected dialog if it
            // is showing.
            UIHelper.postDelayed(mainActivity.PDDriverTimeoutMessageRunnable, 1000 * 3 + 500);
            if (mainActivity.driveDisconnectedDialog != null && mainActivity.driveDisconnectedDialog.isShowing()) {
                mainActivity.driveDisconnectedDialog.dismiss();
            }
        }

        //激活判断
        if (action.indexOf("VERSION") != -1) {
            // The no-connect runnable is cancelled only when both mechanical models are present.
            // The activation check needs only the position-plate model.
            if (!TextUtils.isEmpty(mainActivity.parseDataBean.getPositionPlateVersion().getMechanicalModel())) {
                if (!TextUtils.isEmpty(mainActivity.parseDataBean.getDriverInfo().getDriverMechanicalModel())) {
                    UIHelper.removeCallbacks(mainActivity.noConnectRunnable);
                }

                UIHelper.postDelayed(new MainActivity$7$1(this), 1000);
            }
        }

        // The crash-report user id is set once, from the first parsed bean.
        if (!mainActivity.mHasBuglyUserId) {
            mainActivity.mHasBuglyUserId = true;
            CrashReport.setUserId(mainActivity.parseDataBean.getPositionPlateVersion().getDeviceSerialNumber());
        }

        // The dialog is shown again on every PROTOCOL message whose system is not 2.
        if (action.contentEquals("$VALLEDOR$$PROTOCOL") && 2 != mainActivity.parseDataBean.getProtocol().getSystem()) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(mainActivity.getString(R.string.please_upgrade_land_leveler_firmware));
            // The span covers characters 3 to 9. A string shorter than 10 characters makes setSpan
            // throw.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mainActivity.getContext(), R.color.font_color_FF0000)), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            DefaultTitleDialog.builder()
                    .title(mainActivity.getString(R.string.firmware_abnormal))
                    .content(spannableString)
                    .cancelButtonState(0)
                    .confirmClickListener((view, dialog) -> {
                        // Opens the market app when it is installed, and otherwise falls back to
                        // the download dialog.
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
}
