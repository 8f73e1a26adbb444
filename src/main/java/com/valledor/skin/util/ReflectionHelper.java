/*
 * Swaps a Context's Resources and Theme for skin-aware ones by writing private framework fields
 * through reflection. setSkinResources wraps the current Resources in SkinResources, copies the
 * current theme into a theme made by those resources, installs a SkinSynchronizedPool as their
 * TypedArray pool, and only then replaces the context's resources. clearSkinResources puts the
 * wrapped base Resources back. Both return early when the context is already in the target state,
 * so repeated calls change nothing.
 */
package com.valledor.skin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ContextThemeWrapper;

import com.valledor.skin.internal.SkinResources;

import java.lang.reflect.Field;

/**
 * 反射工具类。
 */
public class ReflectionHelper {

    /**
     * Holds the android.app.ContextImpl class once getContextImplClass has looked it up.
     */
    private static Class<?> sContextImplClass;

    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> T getVariable(Object object, String variableName) {
        return getVariable(object.getClass(), object, variableName);
    }

    /**
     * Reads only fields declared directly on clazz, not inherited ones; a missing field or access
     * error is printed and yields null.
     */
    @Nullable
    public static <T> T getVariable(Class<?> clazz, Object obj, String variableName) {
        try {
            Field field = clazz.getDeclaredField(variableName);
            field.setAccessible(true);
            //noinspection unchecked
            return (T) field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void clearSkinResources(Context context) {
        Resources resources = context.getResources();
        if (!(resources instanceof SkinResources)) return;
        SkinResources skinResources = (SkinResources) resources;
        // Only the resources are restored; the theme created from the skin resources stays on the
        // context.
        Resources baseResources = skinResources.getBaseResources();
        setResourcesForContext(context, baseResources);
    }

    /**
     * 更改 context 的 Resources 与 theme 为换肤的。
     * @param context context
     */
    public static void setSkinResources(@NonNull Context context) {
        Resources resources = context.getResources();
        if (resources instanceof SkinResources) return;
        SkinResources skinResources = new SkinResources(context.getResources());
        Resources.Theme theme = context.getTheme();

        // 使用 copy 的副本修改
        Resources.Theme newTheme = skinResources.newTheme();
        // setTo copies the old theme's applied styles, so the new theme resolves the same
        // attributes but through the skin resources.
        newTheme.setTo(theme);
        setThemeForContext(context, newTheme);
        // The pool is set on the skin resources before the context is pointed at them, so
        // TypedArrays obtained after the swap come from SkinSynchronizedPool.
        setupTypedArrayPool(skinResources);
        setResourcesForContext(context, skinResources);
    }

    /**
     * set context 中的 theme。
     * @param context context
     * @param theme new theme
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private static void setThemeForContext(Context context, Resources.Theme theme) {
        // On API 29 and up a ContextThemeWrapper takes the theme through its public
        // setTheme(Theme); other contexts and older versions get the mTheme field written
        // directly.
        if (context instanceof ContextThemeWrapper && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ((ContextThemeWrapper) context).setTheme(theme);
        } else {
            reflectSetContextField(context, "mTheme", theme);
        }
    }

    /**
     * set context 中的 resources。
     * @param context context
     * @param resources new resources
     */
    private static void setResourcesForContext(Context context, Resources resources) {
        reflectSetContextField(context, "mResources", resources);
    }

    private static void setupTypedArrayPool(Resources resources) {
        try {
            // The pool keeps at most 5 arrays, and its acquire returns a new SkinTypedArray bound
            // to these resources whenever the pooled array is not already one.
            SkinSynchronizedPool pool = new SkinSynchronizedPool(resources, 5);
            Field field = Resources.class.getDeclaredField("mTypedArrayPool");
            field.setAccessible(true);
            field.set(resources, pool);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private static void reflectSetContextField(Context context, String name, Object value) {
        try {
            Class<?> contextClass;
            // Chooses the declaring class and the target object: a ContextThemeWrapper is written
            // in place, another ContextWrapper has its base context written as a ContextImpl, and
            // any other context is treated as a ContextImpl itself.
            if (context instanceof ContextThemeWrapper) {
                contextClass = ContextThemeWrapper.class;
            } else if (context instanceof ContextWrapper) {
                contextClass = getContextImplClass();
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                contextClass = getContextImplClass();
            }
            Field field = contextClass.getDeclaredField(name);
            field.setAccessible(true);
            field.set(context, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Class<?> getContextImplClass() throws ClassNotFoundException {
        if (sContextImplClass != null) return sContextImplClass;
        sContextImplClass = Class.forName("android.app.ContextImpl");
        return sContextImplClass;
    }

}
