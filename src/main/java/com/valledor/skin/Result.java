/*
 * Carries the outcome of loading a skin: a success flag fixed at construction, plus either the
 * loaded Skin or the error. The no-argument constructor marks success with no skin, so getSkin can
 * return null even when isSuccessful is true.
 */
package com.valledor.skin;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 加载皮肤结果
 */

public class Result {

    private final boolean mIsSuccessful;
    // 加载皮肤成功后返回皮肤
    private Skin mSkin;
    // 加载皮肤出错时返回错误信息
    private Throwable mError;

    /**
     * 默认成功
     */
    public Result() {
        mIsSuccessful = true;
    }

    /**
     * 加载完成
     */
    public Result(@NonNull Skin skin) {
        mIsSuccessful = true;
        mSkin = skin;
    }

    /**
     * 加载失败
     */
    public Result(@NonNull Throwable e) {
        // A failed Result always leaves mSkin null.
        mIsSuccessful = false;
        mError = e;
    }

    public boolean isSuccessful() {
        return mIsSuccessful;
    }

    @Nullable
    public Skin getSkin() {
        return mSkin;
    }

    @Nullable
    public Throwable getError() {
        return mError;
    }

}
