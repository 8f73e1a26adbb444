/*
 * Contract a fragment-backed MVP view fulfils on top of IView: it builds its root View from an
 * inflater, container and saved state, and exposes that content view, its arguments Bundle, the
 * hosting activity typed as T and the fragment itself.
 */
package com.valledor.base.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.base.BaseActivity;
import com.valledor.base.BaseFragment;

/**
 * 支持Fragment 需要实现的 基础MVP View
 */
public interface BaseFragmentView<T extends BaseActivity> extends IView {
    @NonNull
    View getContentView();

    View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    T getBaseActivity();

    Bundle getBundle();

    BaseFragment getFragment();
}
