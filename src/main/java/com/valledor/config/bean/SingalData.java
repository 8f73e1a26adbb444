package com.valledor.config.bean;

/**
 * 一颗卫星的信号：信噪比和卫星系统（"BD"、"JLL"、"GLO"、"GPS"）
 */
public class SingalData {
    public int singalNum;
    public String type;
}
