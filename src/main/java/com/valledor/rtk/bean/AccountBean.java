package com.valledor.rtk.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holds account fields. The time fields are strings in "yyyy-MM-dd HH:mm:ss" and are only
 * converted on request.
 */
public class AccountBean {
    private int accountId;
    private String username;
    private String password;
    private String server;
    private int server_port;
    private String mount_point;
    private String auth_until;
    private String end_time;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getServer_port() {
        return server_port;
    }

    public void setServer_port(int server_port) {
        this.server_port = server_port;
    }

    public String getMount_point() {
        return mount_point;
    }

    public void setMount_point(String mount_point) {
        this.mount_point = mount_point;
    }

    public String getAuth_until() {
        return auth_until;
    }

    public void setAuth_until(String auth_until) {
        this.auth_until = auth_until;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Parses the account expiration time and shifts it by eight hours (UTC+8).
     *
     * @return The timestamp in milliseconds, or one second before now if parsing fails.
     */
    public long getAuthUntilUtc8() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // parses in the device's default time zone before the fixed shift is added.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long timestamp;
        try {
            // Only ParseException is caught. Unlike end_time below, auth_until is not checked for
            // null first.
            timestamp = format.parse(auth_until).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // One second before now, so an unparsable value always compares as already past.
            return System.currentTimeMillis() - 1000L;
        }
        // Shift by eight hours to UTC+8.
        return timestamp + 8 * 60 * 60 * 1000L;
    }

    /**
     * Parses the end time and shifts it by eight hours (UTC+8).
     *
     * @return The timestamp in milliseconds, one second before now if parsing fails,
     * or -1 if no end time is set.
     */
    public long getEndTimeUtc8() {
        // A null or empty end_time skips parsing entirely and gives -1.
        if (end_time != null && !TextUtils.isEmpty(end_time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long timestamp;
            try {
                timestamp = format.parse(end_time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                // Same fallback as getAuthUntilUtc8: a moment already past, which is different
                // from the -1 returned when end_time is not set.
                return System.currentTimeMillis() - 1000L;
            }
            // Shift by eight hours to UTC+8.
            return timestamp + 8 * 60 * 60 * 1000L;
        } else {
            // -1 means "no end time". It cannot be confused with the parse-failure value, which is
            // near the current time.
            return -1L;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "AccountBean{" +
                "accountId=" + accountId +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", server='" + server + '\'' +
                ", server_port=" + server_port +
                ", mount_point='" + mount_point + '\'' +
                ", auth_until='" + auth_until + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }
}
