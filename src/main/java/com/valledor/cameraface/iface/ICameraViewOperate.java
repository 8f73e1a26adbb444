package com.valledor.cameraface.iface;

/**
 * 相机View的操作接口
 */
public interface ICameraViewOperate {
    void createView();

    void showView();

    void hideView();

    void removeView();

    void destroyView();

    void updateViewSize(int viewWidth, int viewHeight);

    boolean viewIsExist();
}
