package com.valledor.protocol.data;

/**
 * 数传 $ICEPD,RADIO,OK,最小,当前,最大
 */
public class RADIO {
    //最小编号
    private int min;
    //当前编号
    private int current;
    //最大编号
    private int max;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
