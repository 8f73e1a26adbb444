/*
 * Provides one skin manager for the application. init creates a SkinLoader and registers lifecycle
 * callbacks; loadSkin then reads a skin from assets, storage or an installed package, and
 * applySkin loads one, makes it current and notifies listeners. init must run first, or both calls
 * throw IllegalStateException. Each notification applies the vector-drawable fix once per
 * instance, sets or clears skin resources on the app context, calls ordinary listeners, and calls
 * a LifecycleCallbacks listener last.
 */
package com.valledor.skin;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valledor.skin.callback.OnSkinChangeListener;
import com.valledor.skin.internal.LifecycleCallbacks;
import com.valledor.skin.internal.SkinLoader;
import com.valledor.skin.util.AppCompatFixHelper;
import com.valledor.skin.util.ReflectionHelper;

import java.util.ArrayList;
import java.util.List;

public class SkinManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static SkinManager INSTANCE;

    private SkinManager() {}

    /**
     * The outer check skips locking once the instance exists. The inner check, under the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static SkinManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SkinManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SkinManager();
                }
            }
        }
        return INSTANCE;
    }

    private boolean mInitialized = false;
    /**
     * Set after the first notification, so the AppCompat fix runs at most once.
     */
    private boolean mHasFixedAppCompat = false;

    private Context mAppContext;
    private Skin mCurrSkin;
    private SkinLoader mSkinLoader;

    private final SkinConfigs mSkinConfigs = new SkinConfigs();
    private final List<OnSkinChangeListener> mSkinChangeListeners = new ArrayList<>();

    /*
     * 初始化
     */
    public SkinManager init(Application context) {
        // Repeat calls return early, so the first Application passed is kept and callbacks are
        // registered only once.
        if (mInitialized) {
            return this;
        }
        mAppContext = context;
        mInitialized = true;
        mSkinLoader = new SkinLoader(context);
        context.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        return this;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    @NonNull
    public SkinConfigs configs() {
        return mSkinConfigs;
    }

    /**
     * Duplicates are allowed: a listener added twice is notified twice, and remove drops only its
     * first occurrence.
     */
    public void addOnSkinChangeListener(OnSkinChangeListener listener) {
        mSkinChangeListeners.add(listener);
    }

    public void removeOnSkinChangeListener(OnSkinChangeListener listener) {
        mSkinChangeListeners.remove(listener);
    }

    @Nullable
    public Skin getCurrentSkin() {
        return mCurrSkin;
    }

    public void clearSkin() {
        // Returns without notifying when no skin is set, so listeners only hear of real changes.
        if (mCurrSkin == null) {
            return;
        }
        mCurrSkin = null;
        notifySkinChanged(null);
    }

    @Nullable
    public Skin loadSkin(String path, SkinSource source) {
        if (mSkinLoader == null) {
            throw new IllegalStateException("Please call init() before load a skin");
        }
        try {
            Skin skin;
            switch (source) {
                case Assets:
                    skin = mSkinLoader.loadSkinFromAssets(mAppContext, path);
                    break;
                case Storage:
                    skin = mSkinLoader.loadSkinFromStorage(path);
                    break;
                case Installed:
                    skin = mSkinLoader.loadInstalledSkin(path);
                    break;
                default:
                    throw new IllegalStateException("Unknown skin source: " + source);
            }
            return skin;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Result applySkin(String path, SkinSource source) {
        if (mSkinLoader == null) {
            throw new IllegalStateException("Please call init() before apply a skin");
        }
        // A null or empty path means no skin: the current skin is cleared, listeners are told only
        // if one was set, and the result is a success with no skin.
        if (TextUtils.isEmpty(path)) {
            if (mCurrSkin != null) {
                mCurrSkin = null;
                notifySkinChanged(null);
            }
            return new Result();
        }
        Result result;
        try {
            final Skin skin = loadSkin(path, source);
            // A failed load keeps the current skin and reports an error. The catch below sees
            // only exceptions thrown while notifying.
            if (skin == null) {
                result = new Result(new IllegalStateException("Failed to load skin: " + path));
            } else {
                // The skin becomes current before listeners run, so getCurrentSkin already returns
                // it inside onSkinChange. If a listener then throws, the skin stays current while
                // the Result carries that error.
                mCurrSkin = skin;
                result = new Result(skin);
                notifySkinChanged(skin);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result(e);
        }
        return result;
    }

    // 通知皮肤更改
    private void notifySkinChanged(Skin skin) {
        // The fix runs on the first notification, whether it sets or clears a skin.
        if (!mHasFixedAppCompat) {
            AppCompatFixHelper.fixVectorDrawable();
            mHasFixedAppCompat = true;
        }
        if (skin != null) {
            ReflectionHelper.setSkinResources(mAppContext);
        } else {
            ReflectionHelper.clearSkinResources(mAppContext);
        }
        // the lifecycle listener is notified last, after all other listeners
        OnSkinChangeListener internalListener = null;
        // Ordinary listeners run in the order they were added. If several LifecycleCallbacks
        // instances are registered, only the last one in the list is kept and called.
        for (OnSkinChangeListener listener : mSkinChangeListeners) {
            if (listener instanceof LifecycleCallbacks) {
                internalListener = listener;
            } else {
                listener.onSkinChange(skin);
            }
        }
        if (internalListener != null) {
            internalListener.onSkinChange(skin);
        }
    }

}
