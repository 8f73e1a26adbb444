package com.valledor.connect;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * 多进程连接池：按 code 查询可用的远程服务
 */
public interface IBinderPool {
    IBinder queryBinder(int binderCode) throws RemoteException;
}
