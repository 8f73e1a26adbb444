package com.valledor.data.dataBean;

/**
 * 千寻账号价格（表 QX_NET_PRICE）：天数与价格
 */
public class QxNetPrice {

    private Long id;

    private int day;

    private float price;

    public QxNetPrice(Long id, int day, float price) {
        this.id = id;
        this.day = day;
        this.price = price;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
