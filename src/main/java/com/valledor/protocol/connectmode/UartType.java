package com.valledor.protocol.connectmode;

/**
 * 连接类型
 */

public enum UartType {
    /**
     * BinderPool.getType maps codes 1, 2 and 3 to these three values, in this order.
     */
    PositionPlate, //位置传感器串口
    NetDiffUart, //网络差分串口
    FlatDriverUart //平板驱动串口
}
