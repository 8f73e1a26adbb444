/*
 * Turns each new position fix into grading values and track records for MainActivity, working on
 * the activity's shared fields and on widgets inherited from MakeJobCommon. updateAltitudeRelate
 * computes the left and right deviations from the target altitude and caches them as centimetre
 * text. deviationIcon renders that text and steers the arrows from the cached left deviation, so
 * it should run after updateAltitudeRelate for the same fix. bufferDatabase adds one PdGPSTrack
 * per fix to _activity.pdGPSTracks, and writeDatabase swaps that list out and inserts it in one
 * transaction. checkDeleteHistoryJobs purges old jobs and tracks in the background, and the
 * display methods draw the stored AB points on the map.
 */
package com.valledor.landleveler.jobhelper;

import android.view.View;

import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdGPSTrackDao;
import com.valledor.data.gen.PdJobDao;
import com.valledor.landleveler.R;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.landleveler.presenter.MapPresenter;
import com.valledor.uiset.helper.GraderSettingHelper;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.GeoHelper;
import com.valledor.util.ThreadPool;
import com.valledor.util.UnitOfMeasureUtils;
import com.valledor.util.UnitOfMeasureUtils.LengthOfInch;
import com.valledor.util.UnitOfMeasureUtils.LengthOfMetric;
import com.valledor.util.UnitOfMeasureUtils.SpeedOfInch;
import com.valledor.util.UnitOfMeasureUtils.SpeedOfMetric;
import com.valledor.util.log.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 数据库操作，作业setting
 */

public class JobHelper extends MakeJobCommon {
    public static final float CORRECTION_VALUE_OF_COLOR_SCALE = -0.0025f;
    /**
     * String.format with "%.0f" prints a small negative value as "-0". For example, -0.004 m times
     * 100 gives -0.4, which prints as "-0"; deviationIcon replaces that text with STANDARD_VALUE.
     */
    private static final String ERROR_VALUE = "-0";
    private static final String STANDARD_VALUE = "0";
    /**
     * Holds the batch that writeDatabase is inserting, after it has been detached from the
     * activity.
     */
    private ArrayList<PdGPSTrack> tracks;

    private String txt_left_devia = "";//设置左侧高程差值
    private String txt_right_devia = "";//设置右侧高程差值

    /**
     * Deviations are in metres relative to target_altitude plus altitude_adjustment, so a positive
     * value means the blade side is above the target.
     */
    private double deviation_left = 0;
    private double deviation_right = 0;

    public JobHelper(MainActivity activity) {
        super(activity);
    }

    /**
     * @param status 设置传递的坐标中高程
     */
    public void setAlt(LocationStatus status) {
        //减去天线到地面的高程获得地面高程
        _activity.antennaAlt = status.getAltitude() - GraderSettingHelper.getInstance().getAntenna2Ground();
        //此高程为垂直高程
        _activity.antennaAlt2 = status.getAltitude2() - GraderSettingHelper.getInstance().getAntenna2Ground2();
    }

    public void updateAltitudeRelate(double altitude2, double altitude) {
        // Worked example: altitude2 100.12, target 100.00 and adjustment 0.05 give a left
        // deviation of 0.07 m, and the text below becomes "7" (centimetres).
        deviation_left = altitude2 - _activity.target_altitude - _activity.altitude_adjustment; // 左刀板的高程差
        deviation_right = altitude - _activity.target_altitude - _activity.altitude_adjustment; // 右刀板高程差
        //左侧高程差
        txt_left_devia = String.format(Locale.CHINA, "%.0f", deviation_left * 100);
        //右侧高程差
        txt_right_devia = String.format(Locale.CHINA, "%.0f", deviation_right * 100);

        // The colour bar and the level indicator get the raw left altitude, not the deviation.
        _colorbar.setAltitude(altitude2);
        //设置水平仪数据
        _levelInstrument.setAltitude(altitude2);
    }

    //底部的高程差数据传递
    public void deviationIcon(final String leftDeviation, final String rightDeviation, final int operationMode) {
        //底部
        final String leftCmText = leftDeviation.length() == 2 && ERROR_VALUE.equals(leftDeviation) ? STANDARD_VALUE : leftDeviation;
        // Both sides drop the "-0" form before parsing; any text that is not numeric would make
        // Double.parseDouble throw NumberFormatException.
        final String rightCmtext = rightDeviation.length() == 2 && ERROR_VALUE.equals(rightDeviation) ? STANDARD_VALUE : rightDeviation;
        // The single and left fields both show the left text, converted from centimetres to inches
        // when the unit id selects imperial, with two decimals.
        _txt_single_deviation.setText(String.format(Locale.CHINA, "%.2f",
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(),
                        LengthOfMetric.CM, LengthOfInch.INCHES, Double.parseDouble(leftCmText))));
        _txt_left_deviation.setText(String.format(Locale.CHINA, "%.2f",
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(),
                        LengthOfMetric.CM, LengthOfInch.INCHES, Double.parseDouble(leftCmText))));
        _txt_right_deviation.setText(String.format(Locale.CHINA, "%.2f",
                UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(),
                        LengthOfMetric.CM, LengthOfInch.INCHES, Double.parseDouble(rightCmtext))));
        // Mode 2 shows speed and ground altitude; modes 3 to 5 show ground altitude and target
        // altitude; any other mode leaves these panel texts unchanged.
        if (operationMode == 2) {
            //上侧的速度、高程
            _activity.workpanel_txt_7.setText(String.format(Locale.CHINA, "%s%.1f %s", _panel_labels.get(6),
                    UnitOfMeasureUtils.conversionSpeed(0, _activity.getUnitId(),
                            SpeedOfMetric.KM_H, SpeedOfInch.MILES_H, _activity.speed),
                    UnitOfMeasureUtils.conversionSpeedUnit(_activity.getUnitId(), _activity, SpeedOfMetric.KM_H, SpeedOfInch.MILES_H,
                            _activity.getString(R.string.unit_speed))));
            _activity.workpanel_txt_8.setText(String.format(Locale.CHINA, "%s%.2f %s", _panel_labels.get(7),
                    UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), LengthOfMetric.M, LengthOfInch.FEET, _activity.antennaAlt),
                    UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, LengthOfMetric.M, LengthOfInch.FEET,
                            _activity.getString(R.string.unit_m_en))));
        } else if (operationMode == 3
                || operationMode == 4 || operationMode == 5) {
            _activity.workpanel_txt_8.setText(String.format(Locale.CHINA, "%s%.2f %s", _panel_labels.get(7),
                    UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), LengthOfMetric.M, LengthOfInch.FEET, _activity.antennaAlt),
                    UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, LengthOfMetric.M, LengthOfInch.FEET,
                            _activity.getString(R.string.unit_m_en))));
            _activity.workpanel_txt_9.setText(String.format(Locale.CHINA, "%s%.2f %s", _panel_labels.get(8),
                    UnitOfMeasureUtils.conversionLength(0, _activity.getUnitId(), LengthOfMetric.M, LengthOfInch.FEET, _activity.target_altitude),
                    UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(), _activity, LengthOfMetric.M, LengthOfInch.FEET,
                            _activity.getString(R.string.unit_m_en))));
        }
        // The arrows follow the deviation_left field from the last updateAltitudeRelate, not the
        // strings passed in. An exactly zero deviation hides both arrows.
        if (deviation_left > 0) {
            _img_indication_down_green.setVisibility(View.VISIBLE);
            _img_indication_up_green.setVisibility(View.INVISIBLE);
        } else if (deviation_left < 0) {
            _img_indication_down_green.setVisibility(View.INVISIBLE);
            _img_indication_up_green.setVisibility(View.VISIBLE);
        } else {
            _img_indication_down_green.setVisibility(View.INVISIBLE);
            _img_indication_up_green.setVisibility(View.INVISIBLE);
        }
    }


    // 文本高程差
    public String getTxt_left_devia() {
        // Returns an empty string until updateAltitudeRelate has run; the numeric getters return 0
        // until then.
        return txt_left_devia;
    }

    public String getTxt_right_devia() {
        return txt_right_devia;
    }

    public double getDeviation_left() {
        return deviation_left;
    }

    public double getDeviation_right() {
        return deviation_right;
    }

    // 历史作业保留一周
    private static final long STORAGE_HISTORY_JOBS_DAYS = 60 * 60 * 1000 * 24 * 7;

    /**
     * The retention span is 604,800,000 ms, computed in int arithmetic before widening to long.
     * Any span beyond 24 days would overflow int. The cutoff is taken from the fix's own date and
     * time via valledor2Unix, not from the device clock.
     */
    public void checkDeleteHistoryJobs(LocationStatus locationStatus) {
        ThreadPool.getInstance().executeFixed(() -> {
            long temp = DateTimeUtil.valledor2Unix(locationStatus.getDate(), locationStatus.getTime());
            Date date = new Date(temp - STORAGE_HISTORY_JOBS_DAYS);
            long time = date.getTime();
            // 删除pdJob的作业信息表
            PdJobDao jobDao = GreenDaoUtils.daoSession.getPdJobDao();
            List<PdJob> jobList = jobDao.queryBuilder()
                    .where(PdJobDao.Properties.CreateDate.le(time)).list();
            // Deletion runs only when the query found rows, and then in one transaction per table.
            if (jobList != null && !jobList.isEmpty()) {
                jobDao.deleteInTx(jobList);
            }
            // 删除pdGPSTrack的轨迹表
            PdGPSTrackDao trackDao = GreenDaoUtils.daoSession.getPdGPSTrackDao();
            List<PdGPSTrack> trackList = trackDao.queryBuilder()
                    .where(PdGPSTrackDao.Properties.Date.le(time)).list();
            if (trackList != null && !trackList.isEmpty()) {
                trackDao.deleteInTx(trackList);
            }
        });
    }

    /**
     * 写数据库
     */
    public void writeDatabase() {
        // Only a positive job id with a non-empty buffer is written.
        if (_activity.current_jobId > 0
                && _activity.pdGPSTracks != null
                && _activity.pdGPSTracks.size() > 0) { // 只有当前作业号>0才能保存

            tracks = _activity.pdGPSTracks;

            // Swapping in a fresh list first lets bufferDatabase keep adding fixes while this
            // batch is inserted.
            _activity.pdGPSTracks = new ArrayList<>();
            // When the database is missing, nothing is written.
            if (GreenDaoUtils.databaseNotExists()) {
                return;
            }
            // All inserts share one transaction, so a batch is written as a whole instead of as
            // one commit per track.
            GreenDaoUtils.daoSession.runInTx(new Runnable() {
                @Override
                public void run() {  // 每次大批量插入本地库
                    for (PdGPSTrack track :tracks) {

                        GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(track);
                    }
                }
            });
        } else if (_activity.current_jobId > 0) {
            // Reached when a job is active but the buffer is null or empty.
            LogUtils.e("指令", "writeDatabase: 数据库存储出错");
        }
    }

    public void bufferDatabase(LocationStatus locationStatus) {
        // lat and lon hold projected EPSG:3857 y and x values, not degrees.
        double lat = locationStatus.getEPSG3857_y();// 地图纬度
        double lon = locationStatus.getEPSG3857_x();// 地图经度
        long unix = System.currentTimeMillis();// 当前时间戳
        // The record's hdop slot receives the ground altitude, and its vdop slot the difference
        // from target_altitude.
        double hdop = _activity.antennaAlt;
        double vdop = _activity.antennaAlt - _activity.target_altitude;// 相对高程差
        double bearing = locationStatus.getAzimuth();// 水平偏角
        double velocity = _activity.speed;
        // With a positive job id, _activity.pdGPSTracks must be non-null here; writeDatabase
        // leaves a new empty list after each flush.
        if (_activity.current_jobId > 0) { // 只有当前作业号>0才能保存

            PdGPSTrack track = new PdGPSTrack(null, unix, lat, lon, hdop, vdop, bearing, velocity, _activity.current_jobId);
            _activity.pdGPSTracks.add(track);
        }
    }

    public void displayABPoint() {
        // With no stored AB points nothing is drawn. Otherwise work is marked as not started
        // before drawing.
        if (_activity.inclineAbPoint != null) {
            _activity.isStartWork = false;
            //将WGS84 转换为 EPSG3857 坐标 以及中心点
            GeoHelper.Pt pt1 = GeoHelper.WGS84ToEPSG3857(_activity.inclineAbPoint.getaLon(), _activity.inclineAbPoint.getaLat());
            GeoHelper.Pt pt2 = GeoHelper.WGS84ToEPSG3857(_activity.inclineAbPoint.getbLon(), _activity.inclineAbPoint.getbLat());
            // The third point is the averaged A/B position, which drawRect uses as the centre for
            // the parallel lines.
            GeoHelper.Pt pt3 = GeoHelper.WGS84ToEPSG3857(_activity.inclineAbPoint.getAverLon(), _activity.inclineAbPoint.getAverLat());
            // 需同时画 平行线（A+B 两点以外） AB线+AB点
            MapPresenter.getInstance().drawRect(pt1.x, pt1.y, pt2.x, pt2.y, pt3.x, pt3.y, true);
            MapPresenter.getInstance().drawLine(pt1.x, pt1.y, pt2.x, pt2.y, false);

            MapPresenter.getInstance().makeFlag("A", pt1.x, pt1.y);
            MapPresenter.getInstance().makeFlag("B", pt2.x, pt2.y);
        }
    }

    /**
     * 在地图上加载AB线
     */
    public void displayABLine() {
        // Same as displayABPoint, minus the parallel-line rectangle and its centre point.
        if (_activity.inclineAbPoint != null) {
            _activity.isStartWork = false;
            //将WGS84 转换为 EPSG3857 坐标
            GeoHelper.Pt pt1 = GeoHelper.WGS84ToEPSG3857(_activity.inclineAbPoint.getaLon(), _activity.inclineAbPoint.getaLat());
            GeoHelper.Pt pt2 = GeoHelper.WGS84ToEPSG3857(_activity.inclineAbPoint.getbLon(), _activity.inclineAbPoint.getbLat());

            MapPresenter.getInstance().drawLine(pt1.x, pt1.y, pt2.x, pt2.y, false);

            MapPresenter.getInstance().makeFlag("A", pt1.x, pt1.y);
            MapPresenter.getInstance().makeFlag("B", pt2.x, pt2.y);
        }
    }
}
