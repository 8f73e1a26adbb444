/*
 * Singleton that maps the integer codes BIND_SERIAL_PORT, BIND_GUEST_COMMUNICATION and
 * BIND_DIFFERENCE onto UartType values, and asks ConnectHelper whether that link is up. It can
 * also look up a binder through the IBinderPool it holds. getInstance creates the one instance
 * lazily, using double-checked locking on the class. A Runnable re-invokes
 * attemptBindRemoteService with the weakly held context and reposts itself after
 * RECONNECT_DELAY_TIME while contextRes is set.
 */
package com.valledor.protocol.connect;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.valledor.base.utils.HandlerPostHelper;
import com.valledor.connect.IBinderPool;
import com.valledor.connect.IDifferenceService;
import com.valledor.connect.IGuestCommunicationService;
import com.valledor.connect.IRemoteSerialPortService;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;

import java.lang.ref.WeakReference;

/**
 * 代理binderPool
 * <p>
 * 进程之间通信的代理的样例
 */

@Deprecated
public class BinderPool {
    public static final int BIND_SERIAL_PORT = 1;//绑定连接串口服务
    public static final int BIND_GUEST_COMMUNICATION = 2;//绑定连接远程通信
    public static final int BIND_DIFFERENCE = 3;//绑定进行差分服务
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object, never a half-built one.
     */
    private static volatile BinderPool instance;
    private ConnectRemoteServiceListener connectRemoteServiceListener;
    /**
     * Delay handed to HandlerPostHelper.postDelayed between two reconnect attempts of
     * remoteServiceReconnectRunnable.
     */
    private static final long RECONNECT_DELAY_TIME = 1500;
    private Intent serviceIntent;
    private ServiceConnection serviceConnection;
    private IBinder.DeathRecipient mDeathRecipient;
    private IBinderPool mBinderPool;//多进程连接池，提供可用的多进程中的服务调用
    private IDifferenceService mDifferenceService;//差分服务调用
    private IRemoteSerialPortService mRemoteSerialPortService;//串口进程通信服务
    private IGuestCommunicationService mGuestCommunicationService;//远程通信服务
    /**
     * Held weakly so this long-lived singleton does not keep a Context alive; get() returns null
     * once the Context has been collected.
     */
    private WeakReference<Context> contextRes;

    private BinderPool() {

    }

    public static BinderPool getInstance() {
        //第一重判空
        if (instance == null) {
            //同步锁
            synchronized (BinderPool.class) {
                //第二重判空
                if (instance == null) {
                    //创建唯一实例
                    instance = new BinderPool();
                }
            }
        }

        return instance;
    }

    public void init() {
    }


    /**
     * Converts the BIND_* code through getType and delegates to ConnectHelper; for example
     * isConnect(2) asks about UartType.NetDiffUart.
     */
    public boolean isConnect(int type) {
        return ConnectHelper.INSTANCE.isConnect(getType(type));
    }

    public boolean disconnect(int type) {
        return false;
    }

    public boolean connect(int type) {
        return false;
    }

    /**
     * Maps 1 to PositionPlate, 2 to NetDiffUart and 3 to FlatDriverUart; any other value, such as
     * 0 or 4, keeps the initial PositionPlate. Case 3 has no break and drops into default, which
     * only breaks, so the result stays FlatDriverUart.
     */
    private UartType getType(int type) {
        UartType uartType = UartType.PositionPlate;
        switch (type) {
            case BIND_SERIAL_PORT:
                uartType = UartType.PositionPlate;
                break;
            case BIND_GUEST_COMMUNICATION:
                uartType = UartType.NetDiffUart;
                break;
            case BIND_DIFFERENCE:
                uartType = UartType.FlatDriverUart;
            default:
                break;
        }
        return uartType;
    }


    /**
     * 获取到的binder对象
     *
     * @param code 1：RemoteSerialPortService ; 2 ： IGuestCommunicationService(远程socket通信服务) ; 3 ：IDifferenceService(进行差分服务)
     * @return 查询到的binder
     */
    public IBinder queryBinder(int code) {
        // Starts as null and stays null when mBinderPool has not been set or the remote query
        // throws, so callers must check for null.
        IBinder binder = null;
        try {
            if (mBinderPool != null) {
                binder = mBinderPool.queryBinder(code);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return binder;
    }


    /**
     * @param type   发送的code
     * @param buffer 发送的数据
     */
    boolean sendData(int type, byte[] buffer) {
        return false;
    }

    public boolean checkLoginAndJumpPage() {
        return false;
    }

    public boolean checkNetworkDifferenceData() {
        return false;
    }

    @Deprecated
    public void checkAppUpgradeAndJumpPage() {
    }


    public synchronized void attemptBindRemoteService(Context context) {

    }

    public synchronized void attemptBindRemoteService(Context context, @Nullable ConnectRemoteServiceListener connectRemoteServiceListener) {
    }

    /**
     * 连接远程服务
     */
    private Runnable remoteServiceReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a null contextRes reaches onDisconnect; a reference whose Context was collected
            // still passes null to attemptBindRemoteService.
            if (contextRes != null) {
                attemptBindRemoteService(contextRes.get());
                // Reposting itself makes the attempt repeat after every delay; nothing inside run
                // ends the loop, so it continues until removed from the handler.
                HandlerPostHelper.postDelayed(this, RECONNECT_DELAY_TIME);
            } else {
                //当context注册为null，尝试连接失败
                connectRemoteServiceListener.onDisconnect();
            }
        }
    };


    public synchronized void attemptUnbindRemoteService() {
    }
}
