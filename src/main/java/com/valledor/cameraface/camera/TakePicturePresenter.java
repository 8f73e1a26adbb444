package com.valledor.cameraface.camera;

import android.graphics.Bitmap;
import android.os.Environment;

import com.valledor.cameraface.iface.IPhotoProcessing;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 照片保存: 拍照流程在保存线程中把每张照片交给 iPhotoProcessing
 */
public class TakePicturePresenter {
    private final static String TAG = "TakePicturePresenter";
    private final static String PHOTO_PATH = Environment.getExternalStorageDirectory().getPath() + "/ice/landleveler/photo";

    private static volatile TakePicturePresenter instance;

    public static TakePicturePresenter getInstance() {
        if (instance == null) {
            synchronized (TakePicturePresenter.class) {
                if (instance == null) {
                    instance = new TakePicturePresenter();
                }
            }
        }
        return instance;
    }

    private TakePicturePresenter() {
    }

    /**
     * 默认把照片以 JPEG 保存到 PHOTO_PATH, 文件名为拍照时间毫秒数
     */
    public IPhotoProcessing iPhotoProcessing = new IPhotoProcessing() {
        @Override
        public void IPhotoProcessing(Bitmap bitmap) {
            File dir = new File(PHOTO_PATH);
            if (!dir.exists() && !dir.mkdirs()) {
                LogUtils.e(TAG, "照片目录创建失败: " + PHOTO_PATH);
                return;
            }
            File file = new File(dir, DateTimeUtil.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                LogUtils.i(TAG, "照片已保存: " + file.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };
}
