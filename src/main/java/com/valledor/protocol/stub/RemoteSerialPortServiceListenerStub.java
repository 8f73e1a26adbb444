package com.valledor.protocol.stub;

import com.valledor.connect.IRemoteSerialPortServiceListener;

/**
 * 串口服务回调的本地实现基类
 */
public abstract class RemoteSerialPortServiceListenerStub extends IRemoteSerialPortServiceListener.Stub {
}
