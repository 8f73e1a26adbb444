package com.valledor.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.valledor.base.cache.Cache;
import com.valledor.base.cache.CacheType;
import com.valledor.base.utils.AppUtils;
import com.valledor.base.utils.Preconditions;
import com.valledor.base.view.BaseFragmentView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base fragment of a BaseActivity. The content view comes from layout(); ARouter fields are
 * injected, then init runs once the view exists.
 */
public abstract class BaseFragment<T extends BaseActivity> extends Fragment implements BaseFragmentView<T> {

    protected View mContentView;
    protected Cache<String, Object> mCache;
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentView = layout(inflater, container, savedInstanceState);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);
        init(savedInstanceState);
    }

    @NonNull
    @Override
    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getBaseActivity() {
        return (T) getActivity();
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onBackPressed() {
    }

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = BaseApplication.getCacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(@NonNull CharSequence message, int time) {
        Preconditions.checkNotNull(message);
        AppUtils.showMessage(message, time, false);
    }

    @NonNull
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }
}
