package com.valledor.cameraface.camera;

import com.valledor.cameraface.iface.ICameraViewClickCallback;

/**
 * 悬浮相机窗口的基类: 子类实现窗口的操作, 按钮点击统一回调到 iCameraViewClickCallbackImp
 */
public abstract class CameraViewImp extends BaseCameraViewOperate {

    /**
     * 关闭/全屏/模式 按钮的点击回调, 为空时不回调
     */
    public ICameraViewClickCallback iCameraViewClickCallbackImp;
}
