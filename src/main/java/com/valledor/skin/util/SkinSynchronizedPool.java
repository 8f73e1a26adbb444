package com.valledor.skin.util;

import android.content.res.Resources;
import android.content.res.SkinTypedArray;
import android.content.res.TypedArray;
import android.util.Pools;

/**
 * <p>注意: 继承 {@link android.util.Pools.SynchronizedPool} 采用 "同 android.content.res"
 * 内部的方式进行 SkinTypedArray 的使用,即如果 pool 中拿到的 typedArray 不是 SkinTypedArray(或者拿不到),
 * 那么会新建一个 SkinTypedArray 对象返回.
 * </p>
 */

public class SkinSynchronizedPool extends Pools.SynchronizedPool<TypedArray> {

    private final Resources mResources;

    public SkinSynchronizedPool(Resources resources, int maxPoolSize) {
        super(maxPoolSize);
        this.mResources = resources;
    }

    /**
     * Pooled arrays that are not SkinTypedArray are dropped and a fresh one bound to mResources is
     * returned, so acquire never returns null.
     */
    @Override
    public TypedArray acquire() {
        TypedArray typedArray = super.acquire();
        if (typedArray instanceof SkinTypedArray) return typedArray;
        return new SkinTypedArray(mResources);
    }
}
