/*
 * Plain holder pairing an accuracy value, kept as text, with a select_pos index; it does no
 * parsing or validation.
 */
package com.valledor.data;

public class AccuracySetting {

    private String accuracy;
    private int select_pos;

    public AccuracySetting() {
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getSelect_pos() {
        return select_pos;
    }

    public void setSelect_pos(int select_pos) {
        this.select_pos = select_pos;
    }
}
