/*
 * Keeps a running sum and count of float samples so avg() can return their mean, or 0 before any
 * sample is added.
 */
package com.valledor.uiset.activity.presenter;

public class AvgHelper {
    private double total;
    private double count;


    public void def() {
        total = 0;
        count = 0;
    }

    public void addV(float value) {
        total += value;
        ++count;
    }

    /**
     * 平均值
     */
    public float avg() {
        if (count == 0)
            return 0;
        return (float) (total / count);
    }

}
