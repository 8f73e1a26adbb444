package com.valledor.skin;

/**
 * Where a skin APK is loaded from: the app's assets, a file on storage, or an installed package.
 */
public enum SkinSource {
    Assets,
    Storage,
    Installed
}
