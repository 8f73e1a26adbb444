/*
 * Wraps an app's Resources and sends each lookup to the current skin when that skin has a resource
 * with the same entry name and type; otherwise it falls back to the inherited value. Every getter
 * asks SkinManager for the current skin and translates the app id through getSkinResId. It reads
 * from the skin's Resources only when that call returns a nonzero id. Translated ids live in a
 * static map, which is cleared, together with the set of parsers created from skin XML, whenever a
 * different skin package shows up. The theme-taking overloads resolve skin values against the
 * skin's own theme.
 */
package com.valledor.skin.internal;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AnyRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.FractionRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.annotation.XmlRes;
import android.util.TypedValue;

import com.valledor.skin.Skin;
import com.valledor.skin.SkinManager;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * <pre>
 *
 *           Skin Resources
 *                  |
 *                  / \    ( intercept )
 *                   |
 *                   |
 *          -----------------------
 *          |                     |
 *   Skin A Resources      Skin B Resources
 *          |                     |
 *       Skin A                Skin B
 *
 * </pre>
 */
@SuppressLint({"UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists"})
public class SkinResources extends Resources {

    // Zero is the id Resources uses for no resource, and the value getIdentifier returns for a
    // missing name; every getter reads it as no skin override.
    public static final int ID_NULL = 0;

    // Maps an app id to a skin id, keyed by app id alone. It is static, so all instances share it,
    // and any instance that sees a new skin package clears it for all of them.
    private static final Map<Integer, Integer> sResIdMappingCache = new HashMap<>();
    private final Resources   mBaseResources;
    // Weak-keyed, so a parser that nothing references any more drops out without being removed by
    // hand.
    private final Set<XmlPullParser> mSkinXmlParsers;
    // Package whose ids are cached now; it stays null until the first lookup with a skin, so that
    // lookup always clears the caches first.
    private String mSkinPackageName;

    public SkinResources(@NonNull Resources superResources) {
        // Shares the base object's asset manager, display metrics and configuration, so the
        // inherited getters resolve against the same app resources as the base.
        super(superResources.getAssets(),
                superResources.getDisplayMetrics(),
                superResources.getConfiguration());
        // Writes this object's configuration back into the base with the base's own metrics, so
        // both begin on one configuration.
        superResources.updateConfiguration(
                getConfiguration(),
                superResources.getDisplayMetrics());
        // Used by the drawable and XML getters as a second try when the inherited lookup throws.
        mBaseResources = superResources;

        mSkinXmlParsers = Collections.newSetFromMap(new WeakHashMap<XmlPullParser, Boolean>());
    }

    // True only for parsers that getXml returned from a skin and that have not yet been collected;
    // this lets callers tell skin XML from app XML.
    public boolean isSkinXmlPullParser(XmlPullParser parser) {
        return mSkinXmlParsers.contains(parser);
    }

    // Runs on a skin package change and clears both the static id map and this instance's parser
    // set.
    private void clearSkinCache() {
        mSkinXmlParsers.clear();
        sResIdMappingCache.clear();
    }

    @NonNull
    public Resources getBaseResources() {
        return mBaseResources;
    }

    //############################################
    //##         Resource Getter Method         ##
    //############################################

    public int getSkinResId(Skin currSkin, @AnyRes int resId) {
        // The type comes from the app id, so the skin lookup matches on both name and type.
        // getResourceTypeName runs before the null-skin check, so an id the app does not know
        // throws NotFoundException even when no skin is set.
        return getSkinResId(currSkin, resId, getResourceTypeName(resId));
    }

    // Returns ID_NULL when there is no skin, when the skin has no such entry, or when the app id
    // has no name. Example: an app color id whose entry is primary leads to
    // getIdentifier("primary", "color", skin package), which gives the skin's id for that color,
    // or 0 if the skin lacks it.
    public int getSkinResId(Skin currSkin, @AnyRes int resId, String type) {
        if (currSkin == null) return ID_NULL;

        // Compared by package name, so a new Skin object from the same package keeps the cached
        // ids.
        if (!currSkin.getPackageName().equals(mSkinPackageName)) {
            // If the skin is changed, clear cache and reset package name
            clearSkinCache();
            mSkinPackageName = currSkin.getPackageName();
        }

        // The key leaves out the type, so a later call for the same app id with a different type
        // gets the answer cached first.
        Integer id = sResIdMappingCache.get(resId);
        if (id == null) {
            try {
                String resName = getResourceEntryName(resId);
                // A 0 result, meaning the skin lacks that name and type, is cached too, so
                // repeated misses skip the lookup.
                id = currSkin.getResources().getIdentifier(
                        resName, type, mSkinPackageName);
                sResIdMappingCache.put(resId, id);
            } catch (NotFoundException ignored) {
                // Reached when the app id has no entry name. Unlike a zero from getIdentifier,
                // this miss is not cached, so it is tried again on every call.
                id = ID_NULL;
            }
        }
        return id;
    }

    // Every getter below follows the same pattern. It takes the current skin and translates the
    // id. With no skin or no match it returns the inherited value; otherwise it reads the skin's
    // value under the skin's id.
    @Override
    public boolean getBoolean(@BoolRes int id) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getBoolean(id);
        }
        return curr.getResources().getBoolean(skinId);
    }

    @Override
    public int getColor(@ColorRes int id) {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getColor(id);
        }
        return curr.getResources().getColor(skinId);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public int getColor(@ColorRes int id, @Nullable Theme theme) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getColor(id, theme);
        }
        // The caller's theme is used only on the fallback path; a skin color resolves against the
        // skin's theme.
        return curr.getResources().getColor(skinId, curr.getTheme());
    }

    @Override
    public ColorStateList getColorStateList(@ColorRes int id) {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getColorStateList(id);
        }
        return curr.getResources().getColorStateList(skinId);
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public ColorStateList getColorStateList(@ColorRes int id, @Nullable Theme theme)
            throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getColorStateList(id, theme);
        }
        // As with getColor, the skin's theme replaces the caller's whenever the skin supplies the
        // value.
        return curr.getResources().getColorStateList(skinId, curr.getTheme());
    }

    @Override
    public Drawable getDrawable(@DrawableRes int id) {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            // Any exception from the inherited lookup, not only NotFoundException, leads to one
            // retry on the wrapped base. An exception from that retry reaches the caller.
            try {
                return super.getDrawable(id);
            } catch (Exception e) {
                return mBaseResources.getDrawable(id);
            }
        }
        // A skin id that exists but fails to load throws straight to the caller; this path has no
        // fallback.
        return curr.getResources().getDrawable(skinId);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Drawable getDrawable(@DrawableRes int id, @Nullable Theme theme)
            throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            try {
                return super.getDrawable(id, theme);
            } catch (Exception e) {
                // Same retry as in the one-argument form, and the caller's theme is passed on to
                // the base.
                return mBaseResources.getDrawable(id, theme);
            }
        }
        // The drawable is inflated with the skin's theme, so theme attributes inside it resolve
        // within the skin.
        return curr.getResources().getDrawable(skinId, curr.getTheme());
    }

    @Nullable
    @Override
    public Drawable getDrawableForDensity(@DrawableRes int id, int density)
            throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            try {
                return super.getDrawableForDensity(id, density);
            } catch (Exception e) {
                return mBaseResources.getDrawableForDensity(id, density);
            }
        }
        // Density is passed on unchanged, so the skin's own density variants decide which image is
        // loaded.
        return curr.getResources().getDrawableForDensity(skinId, density);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public Drawable getDrawableForDensity(@DrawableRes int id, int density,
                                          @Nullable Theme theme) {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            try {
                return super.getDrawableForDensity(id, density, theme);
            } catch (Exception e) {
                return mBaseResources.getDrawableForDensity(id, density, theme);
            }
        }
        // Combines the caller's density with the skin's theme; the caller's theme is ignored here.
        return curr.getResources().getDrawableForDensity(skinId, density, curr.getTheme());
    }

    @Override
    public float getDimension(@DimenRes int id) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getDimension(id);
        }
        return curr.getResources().getDimension(skinId);
    }

    @Override
    public int getDimensionPixelOffset(@DimenRes int id) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getDimensionPixelOffset(id);
        }
        return curr.getResources().getDimensionPixelOffset(skinId);
    }

    @Override
    public int getDimensionPixelSize(@DimenRes int id) {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getDimensionPixelSize(id);
        }
        return curr.getResources().getDimensionPixelSize(skinId);
    }

    @Override
    public String getString(@StringRes int id) {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getString(id);
        }
        return curr.getResources().getString(skinId);
    }

    @Override
    public int getInteger(@IntegerRes int id) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getInteger(id);
        }
        return curr.getResources().getInteger(skinId);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public float getFloat(@DimenRes int id) {
        // The type name comes from the id itself, so a float stored as a dimen maps to a skin
        // dimen with the same name.
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getFloat(id);
        }
        return curr.getResources().getFloat(skinId);
    }

    @Override
    public float getFraction(@FractionRes int id, int base, int pbase) {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.getFraction(id, base, pbase);
        }
        // base and pbase go through unchanged, so the skin fraction scales the same inputs the
        // app's fraction would.
        return curr.getResources().getFraction(skinId, base, pbase);
    }

    @NonNull
    @Override
    public XmlResourceParser getXml(@XmlRes int id) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            // Same fallback as the drawable getters: any exception from the inherited lookup leads
            // to a retry on the base.
            try {
                return super.getXml(id);
            } catch (Exception e) {
                return mBaseResources.getXml(id);
            }
        }
        // Parsed from the skin package, so resource references in its attributes carry skin ids
        // rather than app ids.
        XmlResourceParser parser = curr.getResources().getXml(skinId);
        // Recorded so isSkinXmlPullParser recognises it. The set holds it weakly, so it is dropped
        // once no longer referenced.
        mSkinXmlParsers.add(parser);
        return parser;
    }

    @NonNull
    @Override
    public InputStream openRawResource(@RawRes int id) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.openRawResource(id);
        }
        // The stream is opened from the skin package, and the caller owns it and must close it.
        return curr.getResources().openRawResource(skinId);
    }

    @NonNull
    @Override
    public InputStream openRawResource(@RawRes int id, TypedValue value) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.openRawResource(id, value);
        }
        // Whichever Resources opens the stream also fills value, so when a skin is used, value
        // describes the skin's resource.
        return curr.getResources().openRawResource(skinId, value);
    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) throws NotFoundException {
        final SkinManager skinManager = SkinManager.getInstance();
        final Skin curr = skinManager.getCurrentSkin();
        int skinId = getSkinResId(curr, id);
        if (curr == null || skinId == ID_NULL) {
            return super.openRawResourceFd(id);
        }
        // The descriptor comes from the skin package, and closing it is left to the caller.
        return curr.getResources().openRawResourceFd(skinId);
    }
}
