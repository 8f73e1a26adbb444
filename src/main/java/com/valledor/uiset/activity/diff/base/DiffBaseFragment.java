package com.valledor.uiset.activity.diff.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.uiset.activity.BaseActivity;

/**
 * Base of the differential-source fragments. The host activity is kept as mActivity, the view
 * from layout is kept as mContentView, and init runs once that view exists.
 */
public abstract class DiffBaseFragment<T extends BaseActivity> extends Fragment implements IBaseFragmentView<T> {

    protected T mActivity;

    protected Context mContext;

    protected View mContentView;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (T) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = layout(inflater, container, savedInstanceState);
        init(savedInstanceState);
        return mContentView;
    }

    @NonNull
    @Override
    public View getContentView() {
        return mContentView;
    }

    @Override
    public DiffBaseFragment getFragment() {
        return this;
    }

    @Override
    public T getBaseActivity() {
        return mActivity;
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void onBackPressed() {
        mActivity.onBackPressed();
    }

    @Override
    public void finishActivity() {
        mActivity.finish();
    }
}
