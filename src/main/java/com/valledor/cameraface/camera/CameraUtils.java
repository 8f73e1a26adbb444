package com.valledor.cameraface.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * 相机检测工具
 */
public class CameraUtils {

    /**
     * 设备是否有摄像头
     */
    public static boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * camera2 接口下 cameraId 是否存在
     */
    public static boolean checkCameraIdIsExist(Context context, String cameraId) throws CameraAccessException {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null) {
            return false;
        }
        for (String id : cameraManager.getCameraIdList()) {
            if (id.equals(cameraId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 旧版 camera 接口下 cameraId 是否存在
     */
    public static boolean getCameraIdsApi1(int cameraId) {
        return cameraId >= 0 && cameraId < Camera.getNumberOfCameras();
    }
}
