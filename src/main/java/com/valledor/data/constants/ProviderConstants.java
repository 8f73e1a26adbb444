/*
 * Builds the content URIs for two content provider authorities: a config provider with grader and
 * accuracy sub-paths, and a settings provider with one sub-path. Each child URI is made by
 * appending its path to a base URI declared above it; static fields initialise in textual order,
 * so moving a child above its base would hand Uri.withAppendedPath a null base.
 */
package com.valledor.data.constants;

import android.net.Uri;

/**
 * description:提供者常量信息
 */

@SuppressWarnings("unused")
public class ProviderConstants {


    private static final String AUTHORITY = "com.valledor.setting.provider.ConfigContentProvider";
    private static final String GRADER_PATH = "grader";
    private static final String ACCURACY_PATH = "accuracy";

    /**
     * 配置信息设置
     */
    public static final Uri SETTING_CONFIG_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * 平滑等级设置
     */
    public static final Uri GRADER_CONFIG_URI = Uri.withAppendedPath(SETTING_CONFIG_URI, GRADER_PATH);

    /**
     * 测量精度设置
     */
    public static final Uri ACCURACY_CONFIG_URI = Uri.withAppendedPath(SETTING_CONFIG_URI, ACCURACY_PATH);


    /**
     * Root authority of the second group; OTHER_CONFIG_URI appends OTHER_SETTING_PATH to it.
     */
    private static final String OTHER_SETTING = "com.valledor.setting.provider.SettingContentProvider";
    private static final String OTHER_SETTING_PATH = "othersetting";


    /**
     * 其他设置
     */
    public static final Uri OTHER_SETTING_URI = Uri.parse("content://" + OTHER_SETTING);
    /**
     * 其他设置配置
     */
    public static final Uri OTHER_CONFIG_URI = Uri.withAppendedPath(OTHER_SETTING_URI, OTHER_SETTING_PATH);

}
