/*
 * Holds one skin's package name, display name, version name and code, and description, together
 * with the Resources and Theme used to draw it. Every field is final and set once in the
 * constructor, then exposed through getters.
 */
package com.valledor.skin;

import android.content.res.Resources;
import android.support.annotation.NonNull;

/**
 * 皮肤实体类
 */

public class Skin {

    // 名称
    private final String mName;
    // 包名
    private final String mPackageName;
    // 版本名称
    private final String mVersionName;
    // 版本号
    private final int mVersionCode;
    // 描述
    private final String mDescription;
    // Resources
    private final Resources mResources;
    // Theme
    private final Resources.Theme mTheme;

    /**
     * packageName comes before name here, the reverse of the field order, so callers must pass the
     * arguments in this order.
     */
    public Skin(String packageName, String name, String versionName, int versionCode, String description,
                     @NonNull Resources resources,
                     @NonNull Resources.Theme theme) {
        mPackageName = packageName;
        mName = name;
        mVersionName = versionName;
        mVersionCode = versionCode;
        mDescription = description;
        mResources = resources;
        mTheme = theme;
    }

    /**
     * The getters hand back the stored references as given; no copies are made.
     */
    public String getPackageName() {
        return mPackageName;
    }

    public String getName() {
        return mName;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public Resources getResources() {
        return mResources;
    }

    public Resources.Theme getTheme() {
        return mTheme;
    }

    /**
     * toString prints only the metadata; Resources and Theme are left out.
     */
    @Override
    public String toString() {
        return "Skin{" +
                "name='" + mName + '\'' +
                ", packageName='" + mPackageName + '\'' +
                ", versionName='" + mVersionName + '\'' +
                ", versionCode=" + mVersionCode +
                ", description='" + mDescription + '\'' +
                '}';
    }

}
