package com.valledor.skin.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.valledor.skin.Skin;
import com.valledor.skin.util.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds Skin objects from an APK in assets, an APK file on storage, or an installed package.
 */
public class SkinLoader {

    private static final String SKIN_META_DESCRIPTION = "description";
    private static final String TEMP_SKIN_FILENAME = "temp_skin.apk";

    private final Context mAppContext;

    public SkinLoader(Context context) {
        mAppContext = context.getApplicationContext();
        // Copies an earlier run left back no live Resources, so they are removed here.
        File[] stale = mAppContext.getCacheDir().listFiles();
        if (stale != null) {
            for (File file : stale) {
                if (file.getName().startsWith(TEMP_SKIN_FILENAME)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Load the skin from assets.
     *
     * @param assetsDir Skin file path
     * @return The loaded skin
     * @throws IOException            The skin file not found
     * @throws PackageManager.NameNotFoundException The skin's package name not found
     */
    public Skin loadSkinFromAssets(Context context, String assetsDir)
            throws IOException, PackageManager.NameNotFoundException {
        InputStream in = context.getAssets().open(assetsDir);
        // Every assets load writes to its own cache file, so earlier copies stay intact.
        File tempFile = File.createTempFile(TEMP_SKIN_FILENAME, ".apk", context.getCacheDir());
        IOUtils.writeToFile(in, tempFile);
        return loadSkinFromStorage(tempFile.getAbsolutePath());
    }

    /**
     * Load the skin stored in external storage.
     *
     * @param skinApk Skin file path
     * @return The loaded skin
     * @throws PackageManager.NameNotFoundException   The skin's package name not found
     * @throws FileNotFoundException The skin file isn't exists
     */
    public Skin loadSkinFromStorage(String skinApk)
            throws PackageManager.NameNotFoundException, FileNotFoundException {
        final PackageManager packageManager = mAppContext.getPackageManager();
        final PackageInfo packageInfo = packageManager.getPackageArchiveInfo(skinApk,
                PackageManager.GET_META_DATA);
        // getPackageArchiveInfo returns null when the file is missing or cannot be parsed as an
        // APK.
        if (packageInfo == null) {
            throw new FileNotFoundException("Cannot open file: " + skinApk);
        }
        final ApplicationInfo skinInfo = packageInfo.applicationInfo;
        // The archive is not installed, so its source paths must point at the file before
        // PackageManager can build Resources for it.
        skinInfo.sourceDir = skinApk;
        skinInfo.publicSourceDir = skinApk;
        final Resources resources = packageManager.getResourcesForApplication(skinInfo);
        // The skin gets a fresh theme created from its own resources.
        return createSkin(packageManager, packageInfo, skinInfo, resources, resources.newTheme());
    }

    /**
     * Load the installed skin.
     *
     * @param packageName Skin's package name
     * @return The loaded skin
     * @throws PackageManager.NameNotFoundException The skin's package name not found
     */
    public Skin loadInstalledSkin(String packageName) throws PackageManager.NameNotFoundException {
        final PackageManager packageManager = mAppContext.getPackageManager();
        // GET_META_DATA is needed for metaData to be filled, which the description lookup reads.
        final ApplicationInfo skinApplicationInfo = packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        final PackageInfo packageInfo = packageManager
                .getPackageInfo(packageName, 0);

        // CONTEXT_IGNORE_SECURITY loads the skin package's context regardless of security
        // restrictions.
        Context skinContext = mAppContext.createPackageContext(packageName,
                Context.CONTEXT_IGNORE_SECURITY);
        final Resources skinResources = skinContext.getResources();
        return createSkin(packageManager, packageInfo, skinApplicationInfo,
                skinResources, skinContext.getTheme());
    }

    private Skin createSkin(PackageManager packageManager, PackageInfo packageInfo,
                            ApplicationInfo skinInfo, Resources skinResources,
                            Resources.Theme skinTheme) {
        final CharSequence skinLabel = skinInfo.loadLabel(packageManager);
        final String skinLabelStr;
        // A null label gives a null label string rather than the text "null".
        if (skinLabel == null) {
            skinLabelStr = null;
        } else {
            skinLabelStr = skinLabel.toString();
        }
        final String skinVersion = packageInfo.versionName;
        final int skinVersionCode = packageInfo.versionCode;
        final String skinDesc = getMetaDataString(skinInfo, skinResources,
                SKIN_META_DESCRIPTION);
        return new Skin(packageInfo.packageName, skinLabelStr, skinVersion,
                skinVersionCode, skinDesc, skinResources, skinTheme);
    }

    /**
     * Returns null when there is no metadata or no entry for key. An Integer that is a non-zero
     * string resource id in the skin is resolved to its text. Any other value is returned via
     * toString(), so an id of another type comes back as its decimal number.
     */
    private String getMetaDataString(ApplicationInfo applicationInfo, Resources skinResources,
                                     String key) {
        final Bundle metaData = applicationInfo.metaData;
        if (metaData == null) {
            return null;
        }
        Object o = metaData.get(key);
        if (o == null) {
            return null;
        }
        if (o instanceof Integer) {
            final int resourceId = (int) o;
            // 0 is never a valid resource id.
            if (resourceId != 0) {
                try {
                    // A string resource reference is resolved against the skin's resources
                    if ("string".equals(skinResources.getResourceTypeName(resourceId))) {
                        return skinResources.getString(resourceId);
                    }
                } catch (Resources.NotFoundException ignored) {
                }
            }
        }
        return o.toString();
    }
}
