package com.valledor.cameraface.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.support.annotation.Nullable;

import com.valledor.cameraface.iface.ICameraFailCollection;
import com.valledor.cameraface.view.AutoFitTextureView;
import com.valledor.util.log.LogUtils;

import java.io.IOException;

/**
 * desc:使用旧版 camera 接口打开相机, 预览输出到给定的 SurfaceTexture
 */
public class CameraOldOpener {
    private final static String TAG = "CameraOldOpener";
    private final SurfaceTexture surfaceTexture;//预览输出
    private AutoFitTextureView textureView;//按预览尺寸调整比例的视图
    private Camera camera;
    private boolean isPreview = false;//是否正在预览
    private ICameraFailCollection iCameraFailCollection;//错误信号传输

    /**
     * 相机运行中的错误: 服务断开为 1000, 其他为 1001
     */
    private final Camera.ErrorCallback errorCallback = new Camera.ErrorCallback() {
        @Override
        public void onError(int error, Camera camera) {
            LogUtils.e(TAG, "Camera.ErrorCallback-onError: " + error);
            sendErrorCode(error == Camera.CAMERA_ERROR_SERVER_DIED ? 1000 : 1001);
        }
    };

    public CameraOldOpener(Context context, SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public void setTextureView(AutoFitTextureView textureView) {
        this.textureView = textureView;
    }

    /**
     * 打开相机并绑定预览输出; 打开失败时抛出异常
     */
    public void openCamera(int cameraId) throws IOException {
        camera = Camera.open(cameraId);
        LogUtils.i(TAG, "camera is open by " + cameraId);
        camera.setErrorCallback(errorCallback);
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        if (textureView != null && previewSize != null) {
            textureView.setAspectRatio(previewSize.width, previewSize.height);
        }
        camera.setPreviewTexture(surfaceTexture);
    }

    /**
     * 开始预览
     */
    public void startPreview() {
        if (camera != null && !isPreview) {
            camera.startPreview();
            isPreview = true;
        }
    }

    /**
     * 关闭预览
     */
    public void stopPreview() {
        if (camera != null && isPreview) {
            camera.stopPreview();
            isPreview = false;
        }
    }

    /**
     * 释放相机
     */
    public void releaseCamera() {
        if (camera != null) {
            stopPreview();
            camera.setErrorCallback(null);
            camera.release();
            camera = null;
            LogUtils.i(TAG, "相机释放");
        }
    }

    /**
     * 窗口隐藏时停止预览, 显示时恢复预览
     */
    public void setHideView(boolean hide) {
        if (hide) {
            stopPreview();
        } else {
            startPreview();
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void setICameraFailCollection(@Nullable ICameraFailCollection iCameraFailCollection) {
        this.iCameraFailCollection = iCameraFailCollection;
    }

    private void sendErrorCode(int code) {
        if (iCameraFailCollection != null) {
            iCameraFailCollection.cameraErrorCode(code);
        }
    }
}
