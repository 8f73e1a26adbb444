/*
 * Chooses the app locale from a language index saved under "language" through DataHelper and
 * applies it to a Context's resources. On API 24 and above, setApplicationLanguage builds a
 * configuration context from a LocaleList and also sets the process-wide defaults. Below that
 * level it changes the given resources' configuration in place. setLocal stores the resulting
 * context statically and returns it wrapped. analysisLanguage finds which language list holds a
 * farm or work type string, and at which position.
 */
package com.valledor.util.language;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.valledor.util.Constants;
import com.valledor.util.DataHelper;

import java.util.Locale;

/**
 * <pre>
 *     desc   : 多语言设置
 * </pre>
 */
public class LanguageUtil extends ContextWrapper {

    public static String CURRENT_LANGUAGE_KEY = "language";

    public static Context currentContext;

    public LanguageUtil(Context base) {
        super(base);
    }

    private static Locale getSetLanguageLocale(Context context) {
        Locale locale = null;
        // Saved index mapping: 0 is the device locale, 1 Simplified Chinese, 2 English, 3 language
        // "ug" with country "ZH". Any other value uses the current default app locale, falling
        // back to the device locale if that is null.
        switch (DataHelper.getIntergerSF(context, CURRENT_LANGUAGE_KEY)){
            case 0:
                locale = getSystemLocale();
                break;
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            case 3:
                locale = new Locale("ug", "zh");
                break;
            default:
                if (getAppLocale() == null) {
                    locale = getSystemLocale();
                } else {
                    locale = getAppLocale();
                }
        }

        return locale;
    }


    public static void saveSelectLanguage(Context context, int currentLanguage) {
        DataHelper.setIntergerSF(context, CURRENT_LANGUAGE_KEY, currentLanguage);
    }

    public static Context setLocal(Context context) {
        Context newContext = setApplicationLanguage(context);
        // Keeps the configured context, not the wrapper below, so other code can reach the
        // localized resources.
        currentContext = newContext;
        ContextWrapper languageContext = new ContextWrapper(newContext);

        return languageContext;
    }

    public static Context setApplicationLanguage(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getSetLanguageLocale(context);

        // On N and above, createConfigurationContext returns a new context and leaves the original
        // resources untouched, so callers must use the returned context. On older versions the
        // original context is returned with its resources already updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            // The defaults are set for the whole process, so a later getAppLocale returns the
            // chosen locale.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            Locale.setDefault(locale);
            context = context.createConfigurationContext(configuration);
        }else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, dm);
        }

        return context;
    }

    public static Locale getAppLocale() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Returns the first, highest-priority entry of the default locale list.
            return LocaleList.getDefault().get(0);
        }

        return Locale.getDefault();
    }

    public static Locale getSystemLocale() {

        // Reads the system Resources rather than the app's, so it reports the device locale.
        return Resources.getSystem().getConfiguration().locale;
    }

    public static String getLocalSaveLanguage(Context context) {
        // The branches below keep each value unchanged, so any code is returned as is; for
        // example, a device set to French with index 0 yields "fr".
        String language = getSetLanguageLocale(context).getLanguage();

        if (language.equals("zh")) {
            language = "zh";
        }else if (language.equals("en")) {
            language = "en";
        }else if (language.equals("ug")) {
            language = "ug";
        }

        return language;
    }

    /**
     *
     * @param key 类型
     * @param value  对应信息
     * @return null  不存在该信息，
     *          n type,index  作业类型/农场类型
     *          n,m  含义:
     *          n为语言   0中文 1 英文 2少数民族文字
     *          m为该类型列表中的位置
     */
    public static String analysisLanguage(String key, String value) {
        // Stays null, so an unmatched key or value returns null.
        String catchData = null;

        if (value.isEmpty()){
            return null;
        }

        // The lists are searched in the order default, _en, then _ug, and the first hit wins. For
        // example, a value at position 3 of Constants.farm_type_en, and absent from farm_type,
        // returns "1,3".
        if (key.equals("farm_type")) {
            int position = Constants.farm_type.indexOf(value);
            if (position != -1) {
                return "0," + position;
            }
            position = Constants.farm_type_en.indexOf(value);
            if (position != -1) {
                return "1," + position;
            }
            position = Constants.farm_type_ug.indexOf(value);
            if (position != -1) {
                return "2," + position;
            }
        }else if (key.equals("work_type")){

            int position = Constants.work_type.indexOf(value);
            if (position != -1) {
                return "0," + position;
            }
            position = Constants.work_type_en.indexOf(value);
            if (position != -1) {
                return "1," + position;
            }
            position = Constants.work_type_ug.indexOf(value);
            if (position != -1) {
                return "2," + position;
            }
        }

        return catchData;
    }

    public static int parseLanguage(Context context, int currentLanguage) {
        int index = 0;
        // Both parameters are ignored, and the index comes from the current default locale: "zh"
        // gives 0, "en" gives 1, "ug" gives 2, and anything else gives 0. These numbers differ
        // from the saved indices read by getSetLanguageLocale, where 1 is Chinese and 2 English.
        String language = getAppLocale().getLanguage();
        switch (language) {
            case "zh":
                index = 0;
                break;
            case "en":
                index = 1;
                break;
            case "ug":
                index = 2;

        }
        return index;
    }
}
