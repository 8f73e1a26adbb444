package com.valledor.base.view;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.valledor.base.BaseActivity;

/**
 * 在mvp模式中 是用来与UI交互的API
 */
public interface BaseActivityView extends IView {
    /**
     * 初始化 Layout() 布局Id
     */
    @LayoutRes
    int layout(@Nullable Bundle savedInstanceState);

    /**
     * 设置Activity的防抖动检测的间隔时间
     */
    long preventDoubleClickTime();

    /**
     * 是否需要插入到Fragment 为True,插入指定的Fragment 的布局
     */
    boolean useFragment();

    /**
     * 获取当前 的依赖的 BaseActivity
     */
    BaseActivity getActivity();
}
