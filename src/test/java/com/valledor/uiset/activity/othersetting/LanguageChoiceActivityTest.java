package com.valledor.uiset.activity.othersetting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;

import com.valledor.data.othersetting.OtherSettingBean;
import com.valledor.data.othersetting.SettingConfigKeeper;
import com.valledor.uiset.R;
import com.valledor.uiset.SettingsHost;
import com.valledor.uiset.helper.LanguageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * J20: the language screen shows the system's language and the app's strings follow it (English,
 * Chinese); the saved language decides the locale the app's resources are set to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageChoiceActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = SettingsHost.startApp();
    }

    @Test
    public void theScreenSelectsTheSystemsLanguageAndShowsItsStrings() {
        RuntimeEnvironment.setQualifiers("en");
        assertEquals("English", selected());
        assertEquals("Language", title());
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertEquals("简体中文", selected());
        assertEquals("语言", title());
    }

    @Test
    public void theSavedLanguageDecidesTheResourcesLocale() {
        RuntimeEnvironment.setQualifiers("fr");
        assertEquals("other system languages count as Chinese", 0, LanguageUtil.getSystemLocale2Int());
        assertEquals(Locale.FRENCH.getLanguage(), localeFor(0).getLanguage());
        assertEquals(Locale.SIMPLIFIED_CHINESE, localeFor(1));
        assertEquals(Locale.ENGLISH, localeFor(2));
        assertEquals(new Locale("ug", "ZH"), localeFor(3));
        assertEquals("ug", LanguageUtil.getLocalSaveLanguage(app));
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageUtil.getLanguageLocal(0));
        assertEquals(Locale.ENGLISH, LanguageUtil.getLanguageLocal(1));
        assertEquals(new Locale("ug", "ZH"), LanguageUtil.getLanguageLocal(2));
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageUtil.getLanguageLocal(9));
    }

    private static String selected() {
        Spinner languages = Robolectric.buildActivity(LanguageChoiceActivity.class).setup().get().findViewById(R.id.sp_custom_language);
        return (String) languages.getSelectedItem();
    }

    private static String title() {
        TextView title = Robolectric.buildActivity(LanguageChoiceActivity.class).setup().get().findViewById(R.id.tv_title);
        return title.getText().toString();
    }

    /** The locale the app's resources get with this language saved in the other settings */
    private Locale localeFor(int savedLanguage) {
        OtherSettingBean bean = new OtherSettingBean();
        bean.setCurrentLanguage(savedLanguage);
        SettingConfigKeeper.getInstance().saveOtherSettingConfig(app, bean);
        Context context = LanguageUtil.setLocal(app);
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
