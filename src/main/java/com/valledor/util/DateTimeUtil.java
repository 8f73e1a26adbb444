/*
 * Converts between epoch milliseconds and formatted date strings, and turns packed numeric date
 * and time fields into epoch milliseconds. Keeps an offset between the device clock and a time
 * supplied from outside, and can set the system clock through a root shell. setCurrentTimeMillis
 * records the offset along with the device time it was taken at. Until it succeeds,
 * currentTimeMillis returns the plain device clock; after that it adds the offset. Each conversion
 * builds its own SimpleDateFormat, which is not thread-safe, so no formatter is shared between
 * calls.
 */
package com.valledor.util;

import android.annotation.SuppressLint;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {

    /**
     * 将时间戳转为字符串
     *
     * @param cc_time
     * @return
     */
    public static String time2Date(long cc_time) {
        // The pattern has two spaces between the date and the time and uses the device's default
        // time zone; date2Time expects the same layout.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
        String re_StrTime = null;
        re_StrTime = sdf.format(new Date(cc_time));
        return re_StrTime;
    }

    /**
     * 将时间戳转为字符串
     *
     * @param cc_time
     * @return
     */
    public static String time2String(long cc_time, String format) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(format);
        String re_StrTime = null;
        re_StrTime = sdf.format(new Date(cc_time));
        return re_StrTime;
    }

    /**
     * 将当前时间戳转换为字符串
     *
     * @param format
     * @return
     */
    public static String time2String(String format) {
        return time2String(System.currentTimeMillis(), format);
    }

    /**
     * 将字符串转为时间戳
     *
     * @param user_time
     * @return
     */
    public static long date2Time(String user_time) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
        Date d;
        long l = 0;
        try {
            // If parsing fails the result stays 0, while string2Time returns -1 instead.
            d = sdf.parse(user_time);
            l = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * 将字符串转为时间戳
     *
     * @param user_time
     * @return
     */
    public static long string2Time(String user_time, String format) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date d = sdf.parse(user_time);
            long l = d.getTime();
            return l;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * -1 means no offset has been recorded yet, and currentTimeMillis then falls back to the
     * device clock.
     */
    private static long mTimeDifference = -1;
    private static long lastSystemTimeMills;

    /**
     * 设置当前时间（记录与系统时间的差值）
     */
    public static boolean setCurrentTimeMillis(long currentTimeMillis) {
        // A time below this fixed threshold is rejected and leaves the stored offset and timestamp
        // unchanged.
        if (currentTimeMillis < 1572537600000L)
            return false;
        lastSystemTimeMills = System.currentTimeMillis();
        // If the supplied time is the device time plus 5000, the stored offset is 5000, so later
        // reads run 5 s ahead of the device clock.
        mTimeDifference = currentTimeMillis - lastSystemTimeMills;
        return true;
    }

    public static long currentTimeMillis() {
        if (mTimeDifference == -1) {
            return System.currentTimeMillis();
        } else {
            return System.currentTimeMillis() + mTimeDifference;
        }
    }

    /**
     * @param dateValue yyyyMMdd
     * @param timeValue HHmmssSSS
     * @return
     */
    public static long valledor2Unix(int dateValue, int timeValue) {
        // The date is zero-padded to 8 digits and the time to 9, so 93015500 becomes "093015500"
        // (09:30:15.500). The text is parsed in the default zone and then 8 hours are added. If
        // parsing fails, string2Time's -1 is offset by the same 8 hours.
        return string2Time(String.format("%08d", dateValue) + String.format("%09d", timeValue), "yyyyMMddHHmmssSSS") + 8 * 60 * 60 * 1000;
    }

    public static Long GTMDate2BeijingTime(long dateValue, double timeValue) {
        // The cast drops any fraction, so 83015.7 becomes 83015.
        int time_int = (int) timeValue;
        String formatTime = "";
        if (IntegerUtils.LengthNum(time_int) == 6) {
            // When the time has fewer digits, zeros are prepended to six digits. For example, 83015.0 becomes
            // "083015". The fraction is dropped by the int cast.
            formatTime = "" + dateValue +time_int;
        } else {
            formatTime = "" + dateValue + String.format("%06d", time_int);
        }

        long re_StrTime = 0;
        // The formatter is given the zone for ID "GMT00:00", which TimeZone resolves to GMT, so
        // the result does not depend on the device zone. A parse failure returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
        try {
            Date date = sdf.parse(formatTime);
            re_StrTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 将TimeZone设置为系统默认
        sdf.setTimeZone(TimeZone.getDefault());
        return re_StrTime;
    }

    public static long getLastSystemTimeMills() {
        return lastSystemTimeMills;
    }

    public static void setLastSystemTimeMills(long lastSystemTimeMills) {
        DateTimeUtil.lastSystemTimeMills = lastSystemTimeMills;
    }

    /**
     * 将时间戳转换为字符串
     *
     * @return
     */
    public static String time2ModifyFormat(long cc_time) {
        Date date = new Date(cc_time);         // A date object;
        // Month, day, hour, minute and year, then the seconds after a dot, all in the default
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MMddHHmmyyyy.ss");
        return formatter.format(date);
    }

    // 通过 su 执行 date 命令设置系统时间
    public static void setSystemDate(String strTime) {
        Process process = null;
        DataOutputStream outs = null;
        DataInputStream dis = null;

        try {
            // Needs a su binary; without one, exec throws and the exception is only printed. The
            // date command and then exit are written to the root shell, and the method waits for
            // the shell to finish.
            process = Runtime.getRuntime().exec("su");
            outs = new DataOutputStream(process.getOutputStream());
            outs.writeBytes("date " + strTime + "\n\n");
            outs.writeBytes("exit\n");
            outs.flush();

            process.waitFor();
            dis = new DataInputStream(process.getInputStream());
            // Reads only the output the shell has already buffered, and the bytes are discarded.
            byte dr[] = new byte[dis.available()];
            dis.read(dr);

            new String(dr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The streams are closed and the process destroyed even after a failure; errors raised
            // while closing are ignored.
            try {
                if (outs != null)
                    outs.close();
                if (dis != null)
                    dis.close();
                if (process != null)
                    process.destroy();
            } catch (Exception e) {
            }
        }
    }
}
