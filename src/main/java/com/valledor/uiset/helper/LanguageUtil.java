/*
 * Resolves the app language from the saved setting and applies it to a Context's resources, with
 * helpers that map between locales and small indexes. The saved setting uses 0 for the system
 * locale, 1 for Simplified Chinese, 2 for English and 3 for Uighur. getSystemLocale2Int and
 * getLanguageLocal use 0, 1 and 2 for the same three languages, and checkLanguageLocal converts
 * between the schemes by adding one. setApplicationLanguage creates a new configuration context on
 * API 24 and above, and updates the resources in place below that. setSystemLocale changes the
 * device-wide locale through reflection on framework classes.
 */
package com.valledor.uiset.helper;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.valledor.data.othersetting.OtherSettingBean;
import com.valledor.data.othersetting.SettingConfigKeeper;

import java.lang.reflect.Method;
import java.util.Locale;

public class LanguageUtil extends ContextWrapper {
    public static String CURRENT_LANGUAGE_KEY = "language";
    private static Locale uighur;

    static {
        // The Locale constructor uppercases the country, so this locale is ug_ZH.
        uighur = new Locale("ug", "zh");
    }

    public LanguageUtil(Context base) {
        super(base);
    }

    private static Locale getSetLanguageLocale(Context context) {

        // With no loaded settings bean, the current process default is used, which may already be
        // a locale set by an earlier setApplicationLanguage call; an unknown saved index falls
        // back the same way, or to the system locale when that default is null.
        if (SettingConfigKeeper.getInstance()
                .getOtherSettingBean() != null) {

            switch (SettingConfigKeeper.getInstance()
                    .getOtherSettingBean()
                    .getCurrentLanguage()) {
                case 0:
                    return getSystemLocale();
                case 1:
                    return Locale.SIMPLIFIED_CHINESE;
                case 2:
                    return Locale.ENGLISH;
                case 3:
                    return uighur;
                default:
                    return getAppLocale() == null ? getSystemLocale() : getAppLocale();
            }

        }
        return getAppLocale();


    }

    /**
     * 设置语言
     *
     * @param context
     */
    public static Context setLocal(Context context) {

        Context context2 = setApplicationLanguage(context);
        Context updateResources = new ContextWrapper(context2);
        return updateResources;
    }

    /**
     * 设置语言
     *
     * @param context
     */
    public static Context setApplicationLanguage(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        // The saved setting is read on every call, so a language change takes effect the next time
        // a context is built.
        Locale locale = getSetLanguageLocale(context);

        // On API 24 and above the process-wide defaults are changed as well, so getAppLocale
        // afterwards returns this locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            Locale.setDefault(locale);

            // Callers must use the returned context, because on this path the new locale is
            // carried by the created context.
            context = context.createConfigurationContext(config);
        } else {
            // Below API 24 the given context's resources are updated in place, and the same
            // context is returned.
            config.locale = locale;
            resources.updateConfiguration(config, dm);
        }

        return context;
    }

    /**
     * @return 获取AppLocale
     */
    public static Locale getAppLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            return LocaleList.getDefault().get(0);
        } else {

            return Locale.getDefault();
        }
    }

    /**
     * @return 获取系统默认Locale
     */
    public static Locale getSystemLocale() {
        // Resources.getSystem() ignores the app's own overrides, so this reflects the device
        // locale even after setApplicationLanguage.
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * @return 获取系统语言对应的下标
     */
    public static int getSystemLocale2Int() {
        // Any language other than English or Uighur, including Chinese or, for example, French,
        // maps to 0.
        String language = getSystemLocale().getLanguage();
        if (Locale.ENGLISH.getLanguage().equals(language)) {
            return 1;//"英文";
        } else if (uighur.getLanguage().equals(language)) {
            return 2;//"维吾尔语";
        } else {
            return 0;//"简体中文";
        }
    }


    /**
     * 判断系统语言是否为指定语言
     *
     * @return boolean
     */
    public static boolean isCurrentLanguage(String currentLanguage) {

        // Only language codes are compared, so "en" matches both en_US and en_GB; currentLanguage
        // must not be null.
        String language = getSystemLocale().getLanguage();
        if (currentLanguage.equals(language)) {
            return true;
        }
        return false;

    }

    /**
     * 获取当前设置的语言代码
     *
     * @param context
     */
    public static String getLocalSaveLanguage(Context context) {
        // Each branch keeps the code it tested, so the result is the resolved locale's language
        // code, for example "fr" when the setting is 0 and the device is French.
        String language = getSetLanguageLocale(context).getLanguage();
        if (language.equals("zh")) {
            language = "zh";
        } else if (language.equals("en")) {
            language = "en";
        } else if (language.equals("ug")) {
            language = "ug";
        }
        return language;
    }

    /**
     * 设置系统的语言环境
     *
     * @param locale
     */
    public static void setSystemLocale(Locale locale) {

        // Any reflective failure, such as a missing class, method or field or a refused call, is
        // caught and only printed, so callers get no signal that the locale was not applied.
        try {
            Object objIActMag, objActMagNative;

            Class clzIActMag = Class.forName("android.app.IActivityManager");

            Class clzActMagNative = Class.forName("android.app.ActivityManagerNative");

            Method mtdActMagNativeGetDefault = clzActMagNative.getMethod("getDefault");

            mtdActMagNativeGetDefault.setAccessible(true);

            objIActMag = mtdActMagNativeGetDefault.invoke(clzActMagNative);

            Method mtdIActMagGetConfiguration = clzIActMag.getMethod("getConfiguration");

            mtdIActMagGetConfiguration.setAccessible(true);

            Configuration config = (Configuration) mtdIActMagGetConfiguration.invoke(objIActMag);

            // Sets the hidden userSetLocale field on the fetched configuration before it is pushed
            // back to the framework.
            config.getClass().getField("userSetLocale").set(config, true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);

                Method method = clzIActMag.getMethod("updatePersistentConfiguration", Configuration.class);

                method.setAccessible(true);

                method.invoke(objIActMag, config);
            } else {
                config.locale = locale;

                Method method = clzIActMag.getMethod("updateConfiguration", Configuration.class);

                method.setAccessible(true);

                method.invoke(objIActMag, config);

            }

            // Tells the backup service that the settings provider's data changed, so the new
            // locale is picked up by a later backup.
            BackupManager.dataChanged("com.android.providers.settings");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Locale getLanguageLocal(int number) {

        //0:简体中文 1:英文 2:维吾尔语
        switch (number) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return uighur;
            default:
                return Locale.SIMPLIFIED_CHINESE;
        }

    }

    /**
     * Stores the system language index (getSetLanguageLocale numbering) and saves only when it
     * differs from the stored one. If no saved bean exists, a new one is created and saved.
     */
    public static OtherSettingBean checkLanguageLocal(Context mContext) {

        OtherSettingBean otherSettingBean =
                SettingConfigKeeper.getInstance().obtainOtherSettingConfigFromJsonFile();

        // getSystemLocale2Int 0/1/2 maps to stored 1 Chinese/2 English/3 Uighur.
        int systemNumber = LanguageUtil.getSystemLocale2Int() + 1;
        if (otherSettingBean != null) {
            // Writes the file only when the index differs. A saved 0 (follow system) is therefore
            // replaced by the explicit index of the current system language.
            if (otherSettingBean.getCurrentLanguage() != systemNumber) {
                otherSettingBean.setCurrentLanguage(systemNumber);

                SettingConfigKeeper.getInstance().saveOtherSettingConfig(mContext, otherSettingBean);
            }

        } else {
            otherSettingBean = new OtherSettingBean();

            otherSettingBean.setCurrentLanguage(systemNumber);

            SettingConfigKeeper.getInstance().saveOtherSettingConfig(mContext, otherSettingBean);
        }

        return otherSettingBean;
    }

    public static void saveSelectLanguage(Context context, int selectlanguage) {
    }
}
