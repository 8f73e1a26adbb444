/*
 * Base activity that inflates the layout id from layout(), sets it as content, applies full-screen
 * flags, runs ARouter injection and then calls the subclass init. It can swallow rapid repeated
 * touch-downs when preventDoubleClickTime is positive. It also builds a per-activity cache on
 * demand from BaseApplication's factory and exposes a lifecycle subject for Rx binding. onDestroy
 * asks the app-wide SnackBarHelper to release this activity.
 */
package com.valledor.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valledor.base.cache.Cache;
import com.valledor.base.cache.CacheType;
import com.valledor.base.integration.lifecycle.ActivityLifecycleable;
import com.valledor.base.utils.AppUtils;
import com.valledor.base.utils.Preconditions;
import com.valledor.base.utils.SnackBarHelper;
import com.valledor.base.view.BaseActivityView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity extends AppCompatActivity implements BaseActivityView, ActivityLifecycleable {

    protected View mContentView;
    protected Cache<String, Object> mCache;
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation happens before the check below. An InflateException is rethrown, other failures
        // yield null. layout() is called
        // again there, so it must return the same id both times.
        mContentView = initView(getLayoutInflater(), savedInstanceState);

        try {
            // A layout id of 0 means no content view is set here. Only an InflateException
            // propagates; other failures are printed and creation continues.
            if (layout(savedInstanceState) != 0) {
                setContentView(mContentView);
            }
        } catch (Exception e) {
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
        }

        hideNavigationBar();

        //ARouter注入
        ARouter.getInstance().inject(this);

        init(savedInstanceState);
    }

    protected View initView(@NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        int layoutResId = layout(savedInstanceState);
        try {
            return inflater.inflate(layoutResId, null);
        } catch (Exception e) {
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SnackBarHelper helper = AppManager.getAppManager().getSnackBarHelper();
        if (helper != null) {
            helper.fixSnackBarLeakageBug(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered; returning true consumes that event without passing it to
        // any view.
        if (preventDoubleClickTime() > 0 && ev.getAction() == MotionEvent.ACTION_DOWN
                && isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private long lastClickTime;

    /**
     * Accepted downs update lastClickTime and swallowed ones do not. With a 500 ms window, downs
     * at 1000, 1300 and 1600 ms are accepted, swallowed, accepted, since 1600 is 600 ms after the
     * last accepted one. A negative gap after the clock moves back counts as accepted.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= preventDoubleClickTime()) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * dispatchTouchEvent使用
     *
     * @return 大于0时去抖开启
     */
    @Override
    public long preventDoubleClickTime() {
        return -1;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void showMessage(@NonNull CharSequence message, int id) {
        Preconditions.checkNotNull(message);
        AppUtils.showMessage(message, id, false);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * 可能被调用多次,此时mCache已经被创建,所以需要判断是否为null
     */
    @Override
    @NonNull
    public synchronized Cache<String, Object> provideCache() {
        // Built from the factory that BaseApplication sets in attachBaseContext; synchronized so
        // that concurrent first calls create only one cache.
        if (mCache == null) {
            mCache = BaseApplication.getCacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideNavigationBar() {
        // The flags go into the window's layout attributes rather than onto a view.
        int uiOptions = getViewFlags();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.systemUiVisibility = uiOptions;
        window.setAttributes(attributes);
    }

    public int getViewFlags() {
        int uiOptions;
        // API 19 and above use immersive sticky mode, so bars swiped into view hide again by
        // themselves; older versions use low-profile mode instead.
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        return uiOptions;
    }

    @NonNull
    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
