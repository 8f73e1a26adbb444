package com.valledor.cameraface.iface;

/**
 * 相机错误码回调
 */
public interface ICameraFailCollection {
    void cameraErrorCode(int errorCode);
}
