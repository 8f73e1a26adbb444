package com.valledor.networkface.launcher;

import android.widget.ImageView;

import com.valledor.networkface.core.HttpRepositoryManager;
import com.valledor.networkface.imageloader.ImageLoader;

/**
 * 图片加载代理：交给配置的图片加载策略
 */
final class _ImageLoader implements ImageLoader {
    private static final _ImageLoader INSTANCE = new _ImageLoader();

    private _ImageLoader() {
    }

    static _ImageLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        ImageLoader strategy = HttpRepositoryManager.getInstance().getHttpConfigInfo().getImageLoaderStrategy();
        if (strategy == null) {
            NetworkFace.logger.e("NetworkFace::", "ImageLoader::No image loader strategy in HttpConfigInfo!");
            return;
        }
        strategy.loadImage(imageView, url);
    }
}
