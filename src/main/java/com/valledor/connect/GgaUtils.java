package com.valledor.connect;

import android.support.annotation.NonNull;

import com.valledor.data.bean.LocationStatus;

import java.util.Locale;

/**
 * 由定位数据组装 GGA 语句（不含校验和，NTRIP 发送前由 ChecksumUtils.addChecksum 加上）
 */
public class GgaUtils {

    /**
     * time 为 UTC 的 HHmmssSSS，经纬度为度（南纬、西经为负），status 即 GGA 的定位质量
     */
    public static String assembleGga(@NonNull LocationStatus status) {
        int time = status.getTime();
        double lat = Math.abs(status.getLatitude());
        double lon = Math.abs(status.getLongitude());
        int latDeg = (int) lat;
        int lonDeg = (int) lon;
        int quality = status.getStatus();
        String age = (quality == 4 || quality == 5) ? String.format(Locale.US, "%.1f", status.getDelay()) : "";
        return String.format(Locale.US, "$GPGGA,%02d%02d%02d.%02d,%02d%010.7f,%s,%03d%010.7f,%s,%d,%02d,,%.3f,M,,M,%s,",
                time / 10000000, time / 100000 % 100, time / 1000 % 100, time % 1000 / 10,
                latDeg, (lat - latDeg) * 60, status.getLatitude() < 0 ? "S" : "N",
                lonDeg, (lon - lonDeg) * 60, status.getLongitude() < 0 ? "W" : "E",
                quality, status.getSatelliteSum(), status.getAltitude(), age);
    }
}
