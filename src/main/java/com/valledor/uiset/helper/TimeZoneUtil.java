/*
 * Reads and writes the device's time settings and formats the current date, time and time-zone
 * offset as strings. The 12/24-hour setters store "12" or "24" in Settings.System and then
 * broadcast ACTION_TIME_CHANGED, with an extra giving the chosen format. The auto-time and
 * auto-zone flags are stored as "1" or "0" strings in Settings.Global. setDate and setTime start
 * from a Calendar at the current moment and hand the resulting millis to AlarmManager.
 * getGmtTimezone passes a zone's raw offset through createGmtOffsetString and appendNumber to
 * build a zero-padded "GMT±hh:mm" string.
 */
package com.valledor.uiset.helper;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.valledor.uiset.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeZoneUtil {

    /**
     * Extra key and values attached to the time-changed broadcast, so receivers learn which hour
     * format was just chosen.
     */
    public static final String EXTRA_TIME_PREF_24_HOUR_FORMAT = "android.intent.extra.TIME_PREF_24_HOUR_FORMAT";
    public static final int EXTRA_TIME_PREF_VALUE_USE_12_HOUR = 0;
    public static final int EXTRA_TIME_PREF_VALUE_USE_24_HOUR = 1;

    /**
     * Settings values are stored as strings: "1" means automatic and "0" means manual; "12" and
     * "24" are the hour formats.
     */
    private static final String AUTO_TIME = "1";
    private static final String MANUAL_TIME = "0";
    private static final String HR_12 = "12";
    private static final String HR_24 = "24";
    private static final String AUTO_TIME_ZONE = "1";
    private static final String MANUAL_TIME_ZONE = "0";


    // 24小时和12小时按钮相关
    public static boolean isHR12(Context context) {
        // Returns true only when the stored value is exactly "12"; a null (never set) or "24"
        // value gives false, so 24-hour is the default.
        String strTimeFormat = Settings.System.getString(context.getContentResolver(),
                Settings.System.TIME_12_24);
        if (HR_12.equals(strTimeFormat))
            return true;
        else
            return false;
    }

    public static void setHR12(Context context) {
        // The setting is written before the broadcast so that receivers reading TIME_12_24 already
        // see the new value.
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, HR_12);
        // 通知界面刷新
        Intent timeChanged = new Intent(Intent.ACTION_TIME_CHANGED);
        timeChanged.putExtra(EXTRA_TIME_PREF_24_HOUR_FORMAT, EXTRA_TIME_PREF_VALUE_USE_12_HOUR);
        context.sendBroadcast(timeChanged);
    }

    public static void setHR24(Context context) {
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, HR_24);
        // 通知界面刷新
        Intent timeChanged = new Intent(Intent.ACTION_TIME_CHANGED);
        timeChanged.putExtra(EXTRA_TIME_PREF_24_HOUR_FORMAT, EXTRA_TIME_PREF_VALUE_USE_24_HOUR);
        context.sendBroadcast(timeChanged);
    }

    /**
     * The context is not used; the result is Calendar.AM (0) or Calendar.PM (1) for the current
     * local time, e.g. 14:30 gives 1.
     */
    public static int getAmPm(Context context) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        return c.get(Calendar.AM_PM);
    }

    // 自动设置相关
    public static boolean isAutoTime(Context context) {
        String strAutoTime = Settings.Global.getString(context.getContentResolver(),
                Settings.Global.AUTO_TIME);
        // A null or any value other than "1" counts as manual time.
        if (AUTO_TIME.equals(strAutoTime)) {
            return true;
        } else {
            return false;
        }
    }

    public static void setAutoTime(Context context) {
        Settings.Global.putString(context.getContentResolver(), Settings.Global.AUTO_TIME, AUTO_TIME);
    }

    public static void setManualTime(Context context) {
        Settings.Global.putString(context.getContentResolver(), Settings.Global.AUTO_TIME, MANUAL_TIME);
    }

    // 自动设置时区相关
    public static boolean isAutoTimeZone(Context context) {
        String strAutoTimeZone = Settings.Global.getString(context.getContentResolver(),
                Settings.Global.AUTO_TIME_ZONE);
        // Same rule as isAutoTime: only "1" means automatic, and a missing setting reads as
        // manual.
        return AUTO_TIME_ZONE.equals(strAutoTimeZone);
    }


    public static void setAutoTimeZone(Context context) {
        Settings.Global.putString(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, AUTO_TIME_ZONE);
    }

    public static void setManualTimeZone(Context context) {
        Settings.Global.putString(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, MANUAL_TIME_ZONE);
    }


    // 设置日期
    public static void setDate(Context context, int year, int month, int day) {
        // The Calendar starts at now, so the current hour, minute and second are kept and only the
        // date fields change. month is Calendar's 0-based value (0 = January), and the default
        // lenient Calendar rolls over out-of-range days, e.g. month 1 with day 31 lands in March.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        long when = c.getTimeInMillis();
        // The time is applied only when the seconds since the epoch fit in an int; a later value
        // is dropped without any error or result.
        if (when / 1000 < Integer.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        }
    }

    public static void setTime(Context context, int hourOfDay, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        // Seconds and millis are zeroed so the clock lands exactly on the chosen minute, while
        // today's date is kept from the current Calendar.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long when = c.getTimeInMillis();

        if (when / 1000 < Integer.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        }
    }

    public static String getTimeZoneDisplayName() {
        TimeZone timeZone = TimeZone.getDefault();
        // Long name of the default zone in the default locale, with daylight time not applied.
        return timeZone.getDisplayName();
    }

    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    public static String getCurrentTimeZoneGmt() {
        TimeZone timeZone = TimeZone.getDefault();
        // Short standard-time name (daylight false) of the default zone, in the default locale.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    public static void setTimeZone(Context context, String timeZone) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // timeZone is a zone ID passed straight to AlarmManager, which changes the system zone;
        // TimeZone.getDefault in the getters reflects it afterwards.
        alarmManager.setTimeZone(timeZone);
    }

    /**
     * 获取当前日期
     */
    public static String getDate(Context context) {
        // The pattern comes from a string resource, and Locale.CHINA is fixed, so localized parts
        // such as month or AM/PM text follow that locale whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.date), Locale.CHINA);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取12小时制当前时间
     */
    public static String getTime12(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_12), Locale.CHINA);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取24小时制当前时间
     */
    public static String getTime24(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_24), Locale.CHINA);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * GMT offset of the given time zone id, e.g. "GMT+08:00"
     */
    public static String getGmtTimezone(Context context, String curTime) {
        // The context is unused. TimeZone.getTimeZone falls back to GMT for an unknown ID, so that
        // yields "GMT+00:00". getRawOffset ignores daylight saving time.
        TimeZone timeZone = TimeZone.getTimeZone(curTime);
        return createGmtOffsetString(true,
                true, timeZone.getRawOffset());
    }

    private static String createGmtOffsetString(boolean includeGmt,
                                                boolean includeMinuteSeparator, int offsetMillis) {
        // Integer division truncates toward zero, and the sign is split off before formatting. For
        // example, -18000000 ms gives -300 minutes, then '-' with 300, which becomes "GMT-05:00";
        // 19800000 ms gives 330 minutes, which becomes "GMT+05:30".
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // A capacity of 9 fits the longest output, "GMT+hh:mm".
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads with zeros up to count digits; a longer number is appended whole. For example, 5
     * becomes "05" and 12 stays "12".
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }
}
