package com.valledor.cameraface.iface;

/**
 * 相机窗口按钮的点击回调
 */
public interface ICameraViewClickCallback {
    void onClickClose();

    void onClickFullscreen();

    void onClickMode();
}
