package com.valledor.connect;

import android.os.RemoteException;

/**
 * 差分服务的状态回调
 */
public interface IDifferenceServiceListener {
    void onNetworkDiffDataChange(boolean dataChange) throws RemoteException;

    abstract class Stub implements IDifferenceServiceListener {
    }
}
