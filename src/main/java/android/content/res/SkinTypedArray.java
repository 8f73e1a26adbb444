/*
 * Makes a TypedArray whose attribute reads go back to the Resources object when a skin is active.
 * The static block opens private TypedArray fields by reflection, and the constructor uses them to
 * fill in the resources, metrics, assets and empty data arrays. Each typed getter first reads the
 * attribute's resource id. When isSkinResAvailable accepts that id, the getter asks getResources()
 * for the value by id; otherwise it defers to the superclass. getTheme reads the private theme
 * field lazily and supplies it to the color-state-list and drawable lookups.
 */
package android.content.res;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;

import com.valledor.skin.Skin;
import com.valledor.skin.SkinManager;
import com.valledor.skin.internal.SkinResources;
import com.valledor.skin.util.ResourcesUtil;

import java.lang.reflect.Field;

public class SkinTypedArray extends TypedArray {

    private static Field mResourcesField;
    private static Field mMetricsField;
    private static Field mAssetsField;
    private static Field mDataField;
    private static Field mIndicesField;
    private static Field mLengthField;
    private static Field mValueField;
    private static Field mThemeField;

    static {
        // Lookups run in order, so a missing field ends the block at that point and leaves it and
        // every field after it null.
        try {
            mResourcesField = TypedArray.class.getDeclaredField("mResources");
            mResourcesField.setAccessible(true);
            mMetricsField = TypedArray.class.getDeclaredField("mMetrics");
            mMetricsField.setAccessible(true);
            mAssetsField = TypedArray.class.getDeclaredField("mAssets");
            mAssetsField.setAccessible(true);
            mDataField = TypedArray.class.getDeclaredField("mData");
            mDataField.setAccessible(true);
            mIndicesField = TypedArray.class.getDeclaredField("mIndices");
            mIndicesField.setAccessible(true);
            mLengthField = TypedArray.class.getDeclaredField("mLength");
            mLengthField.setAccessible(true);
            mValueField = TypedArray.class.getDeclaredField("mValue");
            mValueField.setAccessible(true);
            mThemeField = TypedArray.class.getDeclaredField("mTheme");
            mThemeField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a cached copy of the superclass's private theme, filled on the first successful
     * getTheme call.
     */
    private Resources.Theme mTheme;

    public SkinTypedArray(@NonNull Resources res) {
        super(res);
        // init runs after super(res) so the reflective writes overwrite whatever the superclass
        // constructor left in those fields.
        init(res);
    }

    /**
     * Sets the data and index arrays to zero length and the length to 0, so a fresh instance
     * describes no attributes and carries its own scratch TypedValue.
     */
    private void init(Resources resources) {
        try {
            mResourcesField.set(this, resources);
            mMetricsField.set(this, resources.getDisplayMetrics());
            mAssetsField.set(this, resources.getAssets());
            mDataField.set(this, new int[0]);
            mIndicesField.set(this, new int[0]);
            mLengthField.set(this, 0);
            mValueField.set(this, new TypedValue());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getBoolean(int index, boolean defValue) {
        // A default of 0 marks an attribute that holds no resource reference; isSkinResAvailable
        // rejects 0, so literal values such as "true" always come from the superclass.
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            return resources.getBoolean(resId);
        }
        return super.getBoolean(index, defValue);
    }

    @Override
    public int getColor(int index, int defValue) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            return resources.getColor(resId);
        }
        return super.getColor(index, defValue);
    }

    @Nullable
    @Override
    public ColorStateList getColorStateList(int index) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            // Goes through ResourcesUtil with the theme so that theme attributes inside the list
            // can be resolved.
            return ResourcesUtil.getColorStateList(resources, resId, getTheme());
        }
        return super.getColorStateList(index);
    }

    @Nullable
    @Override
    public Drawable getDrawable(int index) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            // A color resource used where a drawable is expected is wrapped in a drawable here
            // rather than passed to getDrawable.
            String type = resources.getResourceTypeName(resId);
            if ("color".equals(type)) {
                ColorStateList csl = ResourcesUtil.getColorStateList(resources, resId, getTheme());
                // ColorStateListDrawable exists only from API 29; on older levels a ColorDrawable
                // shows the list's default color and takes the whole list as its tint so that
                // state changes still recolor it.
                if (Build.VERSION.SDK_INT >= 29) {
                    return new ColorStateListDrawable(csl);
                } else {
                    ColorDrawable drawable = new ColorDrawable(csl.getDefaultColor());
                    drawable.setTintList(csl);
                    return drawable;
                }

            }
            // The theme may be null if the reflective read failed; the drawable is then loaded
            // without a theme.
            return resources.getDrawable(resId, getTheme());
        }
        return super.getDrawable(index);
    }

    @Override
    public float getDimension(int index, float defValue) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            return resources.getDimension(resId);
        }
        return super.getDimension(index, defValue);
    }

    @Override
    public int getDimensionPixelOffset(int index, int defValue) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            return resources.getDimensionPixelOffset(resId);
        }
        return super.getDimensionPixelOffset(index, defValue);
    }

    @Override
    public int getDimensionPixelSize(int index, int defValue) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            return resources.getDimensionPixelSize(resId);
        }
        return super.getDimensionPixelSize(index, defValue);
    }

    @Nullable
    @Override
    public String getString(int index) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            return resources.getString(resId);
        }
        return super.getString(index);
    }

    @Override
    public int getInteger(int index, int defValue) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            return resources.getInteger(resId);
        }
        return super.getInteger(index, defValue);
    }

    @Override
    public float getFloat(int index, float defValue) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        // Resources.getFloat(int) exists only from API 29, so older levels always use the
        // superclass value even when a skin is active.
        if (Build.VERSION.SDK_INT >= 29) {
            if (isSkinResAvailable(resId)) {
                return resources.getFloat(resId);
            }
            return super.getFloat(index, defValue);
        }
        return super.getFloat(index, defValue);
    }

    @Override
    public float getFraction(int index, int base, int pbase, float defValue) {
        int resId = getResourceId(index, 0);
        Resources resources = getResources();
        if (isSkinResAvailable(resId)) {
            return resources.getFraction(resId, base, pbase);
        }
        return super.getFraction(index, base, pbase, defValue);
    }

    /**
     * A failed reflective read leaves mTheme null, so the read is tried again on the next call
     * instead of caching the failure.
     */
    private Resources.Theme getTheme() {
        if (mTheme != null) {
            return mTheme;
        }
        try {
            mTheme = (Resources.Theme) mThemeField.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTheme;
    }

    /**
     * All four checks must pass: a current skin exists, the id is nonzero, ResourcesUtil does not
     * class it as a system resource, and the backing Resources is a SkinResources. For example,
     * resId 0 returns false before the other checks matter.
     */
    private boolean isSkinResAvailable(int resId) {
        Skin currentSkin = SkinManager.getInstance().getCurrentSkin();
        Resources resources = getResources();
        return currentSkin != null && resId != 0 && !ResourcesUtil.isSystemRes(resId) && resources instanceof SkinResources;
    }
}
