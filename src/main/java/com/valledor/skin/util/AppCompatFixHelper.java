/*
 * Below API 24, wraps the drawable inflate delegates that AppCompat keeps under tag keys such as
 * "vector" in dynamic proxies, so drawables parsed from skin resources are inflated with the
 * current skin's theme. fixVectorDrawable tries the androidx ResourceManagerInternal singleton
 * first and falls back to the support-library AppCompatDrawableManager only when that attempt
 * reports false. Each proxy's DelegateInflaterHandler holds the original delegate, edits the
 * call's arguments and then forwards the call to it.
 */
package com.valledor.skin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;

import com.valledor.skin.Skin;
import com.valledor.skin.SkinManager;
import com.valledor.skin.internal.SkinResources;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 修复 SDK < 24 使用兼容包加载 vector drawable 的问题。
 */
public class AppCompatFixHelper {

    /**
     * 修复 SDK < 24 使用兼容包加载 vector drawable 的问题。
     */
    public static void fixVectorDrawable() {
        // The skin theme swap is installed only on API 23 and below; on newer devices this call
        // does nothing.
        if (Build.VERSION.SDK_INT >= 24) return;
        // False means the androidx classes or their delegate container could not be reached, so
        // the support-library manager is tried; true skips that path even if some keys were not
        // wrapped.
        if (!androidXFixVectorDrawable()) {
            androidSupportFixVectorDrawable();
        }
    }

    /**
     * Reaches the androidx singleton through its static get() and its mDelegates field; any
     * reflection failure, such as androidx appcompat being absent, returns false, as does a null
     * mDelegates.
     */
    @SuppressLint("RestrictedApi")
    public static boolean androidXFixVectorDrawable() {
        try {
            Method mGet = Class.forName("androidx.appcompat.widget.ResourceManagerInternal").getDeclaredMethod("get");
            mGet.setAccessible(true);
            Object mInternalObj = mGet.invoke(null);
            Object delegates = ReflectionHelper.getVariable(mInternalObj, "mDelegates");
            if (delegates == null) return false;
            Class<?> inflaterClazz = Class.forName("androidx.appcompat.widget.ResourceManagerInternal$InflateDelegate");
            proxyInflater(delegates, inflaterClazz, "vector");
            proxyInflater(delegates, inflaterClazz, "animated-vector");
            proxyInflater(delegates, inflaterClazz, "animated-selector");
            // The "drawable" key is wrapped only on this path, not on the support-library one.
            proxyInflater(delegates, inflaterClazz, "drawable");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // True even when single keys were missing or failed to wrap, because proxyInflater catches
        // its own errors.
        return true;
    }

    /**
     * Same steps as the androidx path, but mDelegates is cast to a Map so the typed overload is
     * used; a cast failure lands in the catch and returns false.
     */
    @SuppressLint("RestrictedApi")
    private static boolean androidSupportFixVectorDrawable() {
        try {
            Method mGet = Class.forName("android.support.v7.widget.AppCompatDrawableManager").getDeclaredMethod("get");
            mGet.setAccessible(true);
            Object mInternalObj = mGet.invoke(null);
            @SuppressWarnings("unchecked")
            Map<Object, Object> delegates = (Map<Object, Object>) ReflectionHelper.getVariable(mInternalObj, "mDelegates");
            if (delegates == null) return false;
            Class<?> inflaterClazz = Class.forName("android.support.v7.widget.AppCompatDrawableManager$InflateDelegate");
            proxyInflater(delegates, inflaterClazz, "vector");
            proxyInflater(delegates, inflaterClazz, "animated-vector");
            proxyInflater(delegates, inflaterClazz, "animated-selector");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Replaces delegates[key] through get(Object) and put(Object, Object) found with
     * getDeclaredMethod, so both must be declared on the container's own runtime class; any
     * failure is printed and leaves that key as it was.
     */
    private static void proxyInflater(Object delegates, @NonNull Class<?> interfaceClass, String key) {
        try {
            Class<?> delegatesClass = delegates.getClass();
            Method delegatesGetMethod = delegatesClass.getDeclaredMethod("get", Object.class);
            Method delegatesPutMethod = delegatesClass.getDeclaredMethod("put", Object.class, Object.class);
            delegatesGetMethod.setAccessible(true);
            delegatesPutMethod.setAccessible(true);
            Object delegate = delegatesGetMethod.invoke(delegates, key);
            // No delegate registered for this tag means there is nothing to wrap.
            if (delegate == null) return;
            InvocationHandler handler = new DelegateInflaterHandler(delegate);
            // The proxy implements only the library's InflateDelegate interface, the type the
            // manager stores, and is built with this class's loader.
            Object newDelegate = Proxy.newProxyInstance(AppCompatFixHelper.class.getClassLoader(),
                    new Class<?>[]{interfaceClass}, handler);
            delegatesPutMethod.invoke(delegates, key, newDelegate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Map-typed twin of the reflective overload; exceptions here propagate to the caller's catch,
     * which then returns false.
     */
    private static void proxyInflater(Map<Object, Object> delegates, @NonNull Class<?> interfaceClass, String key) {
        Object delegate = delegates.get(key);
        if (delegate == null) return;
        InvocationHandler handler = new DelegateInflaterHandler(delegate);
        Object newDelegate = Proxy.newProxyInstance(AppCompatFixHelper.class.getClassLoader(),
                new Class<?>[]{interfaceClass}, handler);
        delegates.put(key, newDelegate);
    }

    /**
     * Forwards every proxied call to the wrapped delegate after optionally replacing the theme
     * argument.
     */
    private static class DelegateInflaterHandler implements InvocationHandler {

        private final Object mInflater;

        DelegateInflaterHandler(@NonNull Object mInflater) {
            this.mInflater = mInflater;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Argument positions follow the delegate's inflate signature: context first, parser
            // second, and at index 3 the theme to inflate with.
            Context context = (Context) args[0];
            XmlPullParser parser = (XmlPullParser) args[1];
            Resources resources = context.getResources();
            if (resources instanceof SkinResources) {
                SkinResources skinResources = (SkinResources) resources;
                // Only parsers opened by the skin resources are redirected; XML from other
                // resources keeps the caller's theme.
                if (skinResources.isSkinXmlPullParser(parser)) {
                    Skin activeSkin = SkinManager.getInstance().getCurrentSkin();
                    if (activeSkin != null) {
                        // With no active skin the original theme argument stays in place.
                        args[3] = activeSkin.getTheme();
                    }
                }
            }
            // An exception from the wrapped delegate is printed and the proxy returns null instead
            // of rethrowing.
            try {
                return method.invoke(mInflater, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
