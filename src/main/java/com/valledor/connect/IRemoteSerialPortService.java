package com.valledor.connect;

/**
 * 串口进程通信服务
 */
public interface IRemoteSerialPortService {
}
