package com.valledor.networkface.imageloader;

import android.widget.ImageView;

/**
 * 图片加载（策略由 HttpConfigInfo.Builder.imageLoaderStrategy 提供）
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
