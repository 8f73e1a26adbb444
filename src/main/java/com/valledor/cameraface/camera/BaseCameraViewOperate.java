/*
 * Deprecated, empty implementation of ICameraViewOperate in which every view operation does
 * nothing and viewIsExist always reports false, so it behaves as a no-op default. It also declares
 * a package-private listener interface with a single closeClick callback.
 */
package com.valledor.cameraface.camera;

import com.valledor.cameraface.iface.ICameraViewOperate;

/**
 * 对于相机View的 操作方法
 */
@Deprecated
public class BaseCameraViewOperate implements ICameraViewOperate {

    public BaseCameraViewOperate() {

    }

    @Override
    public void createView() {

    }

    @Override
    public void showView() {
    }

    @Override
    public void hideView() {
    }

    @Override
    public void removeView() {

    }

    @Override
    public void destroyView() {
    }

    @Override
    public void updateViewSize(int viewWidth, int viewHeight) {

    }

    @Override
    public boolean viewIsExist() {
        return false;
    }

    /**
     * 关闭点击监听事件 主要是对于点击事件 做统一 输出监听Click Event
     */
    interface ICameraCloseViewListener {
        void closeClick();
    }
}
