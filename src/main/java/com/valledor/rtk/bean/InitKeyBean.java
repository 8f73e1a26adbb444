package com.valledor.rtk.bean;

import android.support.annotation.NonNull;

/**
 * Response carrying a date and rand. Only date is used to build the init key.
 */
public class InitKeyBean extends RtkBaseResponse {

    private String date;
    private long rand;

    public InitKeyBean(int code, String date, long rand) {
        super(code);
        this.date = date;
        this.rand = rand;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getRand() {
        return rand;
    }

    public void setRand(long rand) {
        this.rand = rand;
    }

    /**
     * Assembles the 32-character init key.
     *
     * @return The init key.
     */
    public String assemblyInitKey() {
        // The prefix is 16 characters long.
        final String magic = "YOUR_MAGIC_16CHR";
        // The prefix MAGIC is fixed to be concatenated with the server return data.
        StringBuilder builder = new StringBuilder(magic + date);
        // Pad with the date until the key has at least 32 chars.
        while (builder.length() < 32) {
            builder.append(date);
        }

        // The loop guarantees at least 32 chars, so the result is always exactly 32.
        return builder.substring(0, 32);
    }

    @NonNull
    @Override
    public String toString() {
        return "InitKeyBean{" +
                "date='" + date + '\'' +
                ", rand=" + rand +
                '}';
    }
}
