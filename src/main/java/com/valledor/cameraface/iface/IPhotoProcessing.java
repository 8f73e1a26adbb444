package com.valledor.cameraface.iface;

import android.graphics.Bitmap;

/**
 * 拍照图片的处理接口
 */
public interface IPhotoProcessing {
    void IPhotoProcessing(Bitmap bitmap);
}
