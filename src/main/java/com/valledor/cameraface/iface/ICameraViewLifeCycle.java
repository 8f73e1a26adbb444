package com.valledor.cameraface.iface;

/**
 * 相机预览视图的生命周期回调
 */
public interface ICameraViewLifeCycle<T> {
    void onCameraViewCreate(T cameraView);

    void onCameraViewDestroy(T cameraView);
}
