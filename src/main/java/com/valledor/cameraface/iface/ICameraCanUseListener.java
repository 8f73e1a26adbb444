package com.valledor.cameraface.iface;

/**
 * 相机可用状态的监听 (TakePictureProcedure 只持有它)
 */
public interface ICameraCanUseListener {
}
