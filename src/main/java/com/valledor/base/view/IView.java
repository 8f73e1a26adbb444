/*
 * Base MVP view contract shared by activity and fragment views: setup from saved state, back-press
 * handling, a Context, a non-null String-keyed Cache, closing the host activity, and showing a
 * message together with an int time value.
 */
package com.valledor.base.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.base.cache.Cache;

public interface IView {
    /**
     * 定义初始化
     */
    void init(@Nullable Bundle savedInstanceState);

    /**
     * 当点击 系统的back 键的时候调用
     */
    void onBackPressed();

    /**
     * 获取 Context
     */
    Context getContext();


    /**
     * 给当前的Activity 添加缓存
     */
    @NonNull
    Cache<String, Object> provideCache();

    /**
     * 这个是关闭 Activity 的方法
     */
    void finishActivity();

    /**
     * 显示错误的 默认错误异常信息
     */
    void showMessage(@NonNull CharSequence message, int time);




}
