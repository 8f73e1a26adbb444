package com.valledor.protocol.stub;

import com.valledor.connect.IDifferenceServiceListener;

/**
 * 差分服务回调的本地实现基类
 */
public abstract class DifferenceServiceListenerStub extends IDifferenceServiceListener.Stub {
}
