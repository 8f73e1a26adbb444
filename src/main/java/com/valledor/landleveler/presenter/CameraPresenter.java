package com.valledor.landleveler.presenter;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.valledor.cameraface.camera.CameraNewOpener;
import com.valledor.cameraface.camera.TakePicturePresenter;
import com.valledor.cameraface.iface.ICameraFailCollection;
import com.valledor.cameraface.iface.ICameraViewLifeCycle;
import com.valledor.cameraface.view.CameraViewNew;
import com.valledor.cameraface.view.FloatingCameraNewView;
import com.valledor.util.Consts;
import com.valledor.util.log.LogUtils;

/**
 * 主界面的相机: 相机按钮打开/显示悬浮相机窗口(camera2 预览), 按 Consts.AUTO_CAPTURE_INTERVAL 自动拍照,
 * 照片交给 TakePicturePresenter 保存; 绑定的 Activity 销毁时移除窗口并释放相机.
 */
public class CameraPresenter implements LifecycleObserver, ICameraViewLifeCycle<CameraViewNew>, ICameraFailCollection {
    private static final String TAG = "CameraPresenter";
    /**
     * 打开的镜头
     */
    private static final String CAMERA_ID = "0";

    private static volatile CameraPresenter instance;

    public static CameraPresenter getInstance() {
        if (instance == null) {
            synchronized (CameraPresenter.class) {
                if (instance == null) {
                    instance = new CameraPresenter();
                }
            }
        }
        return instance;
    }

    private Activity activity;
    private FloatingCameraNewView floatingCameraView;

    private CameraPresenter() {
    }

    /**
     * 绑定承载悬浮窗口的 Activity
     */
    public void bindActivity(Activity activity) {
        if (this.activity != activity) {
            destroyCamera();
            this.activity = activity;
        }
    }

    /**
     * 没有窗口时创建悬浮相机窗口, 已有时重新显示
     */
    public void createOrShowCamera() {
        if (activity == null) {
            LogUtils.e(TAG, "createOrShowCamera: 未绑定Activity");
            return;
        }
        if (floatingCameraView == null) {
            floatingCameraView = new FloatingCameraNewView(activity);
            floatingCameraView.getCameraView().setLifeCycleListener(this);
        } else {
            floatingCameraView.showView();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        destroyCamera();
        activity = null;
    }

    /**
     * 预览视图生成后打开相机(重新生成时视图已自行打开), 注册照片处理并开始自动拍照
     */
    @Override
    public void onCameraViewCreate(CameraViewNew cameraView) {
        cameraView.setICameraFailCollection(this);
        if (cameraView.getOpener() == null) {
            cameraView.openCamera(CAMERA_ID);
        }
        CameraNewOpener opener = cameraView.getOpener();
        if (opener != null) {
            opener.addIPhotoProcessing(CameraPresenter.class, TakePicturePresenter.getInstance().iPhotoProcessing);
            opener.autoTakePicture(Consts.AUTO_CAPTURE_INTERVAL);
        }
    }

    /**
     * 视图销毁时已由 CameraViewNew 停止拍照并释放相机
     */
    @Override
    public void onCameraViewDestroy(CameraViewNew cameraView) {
        LogUtils.i(TAG, "相机预览视图销毁");
    }

    @Override
    public void cameraErrorCode(int errorCode) {
        LogUtils.e(TAG, "相机错误码: " + errorCode);
    }

    private void destroyCamera() {
        if (floatingCameraView != null) {
            floatingCameraView.destroyView();
            floatingCameraView = null;
        }
    }
}
