package com.valledor.base.view;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.valledor.base.BaseFragmentActivity;

/**
 * 支持fragment 的Activity 的MVP View
 */
public interface BaseFragmentActivityView extends BaseActivityView{

    /**
     * Narrows the return type so fragment-hosting views hand back a BaseFragmentActivity, which
     * showFragment needs to swap fragments into containerViewId.
     */
    BaseFragmentActivity getActivity();

    /**
     * 替换页面管理程序
     *
     * @param containerViewId 指定替换的layout 文件定义 FrameLayout 式样 主要是注册 Fragment id 的容器放置器
     * @param fragment        需要显示的Fragment 节点
     */
     void showFragment(@IdRes int containerViewId, @NonNull Fragment fragment);

}
