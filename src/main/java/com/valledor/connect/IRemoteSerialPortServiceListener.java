package com.valledor.connect;

import android.os.RemoteException;

import com.valledor.data.bean.LocationStatus;
import com.valledor.data.bean.SatelliteData;

import java.util.List;

/**
 * 串口服务的数据与连接状态回调
 */
public interface IRemoteSerialPortServiceListener {
    void onAscii(String data) throws RemoteException;

    void onHex(byte[] data) throws RemoteException;

    void onLocationData(LocationStatus status) throws RemoteException;

    void onSatelliteData(List<SatelliteData> satelliteDataList, byte satelliteType) throws RemoteException;

    void onConnectSuccess(int type) throws RemoteException;

    void onConnectFail(int type, String fail) throws RemoteException;

    void onConnectStart(int type) throws RemoteException;

    void onDisconnect(int type) throws RemoteException;

    abstract class Stub implements IRemoteSerialPortServiceListener {
    }
}
