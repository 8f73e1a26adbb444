package com.valledor.uiset.activity.othersetting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;

import com.valledor.data.othersetting.OtherSettingBean;
import com.valledor.data.othersetting.SettingConfigKeeper;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.testhost.MainScreenHost;
import com.valledor.uiset.R;
import com.valledor.uiset.helper.LanguageUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * Settings > other > language from the main screen shows the system's language and the app's
 * strings follow it (English, Chinese); the saved language decides the locale the app's resources
 * are set to.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceActivityTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theScreenSelectsTheSystemsLanguageAndShowsItsStrings() throws Exception {
        RuntimeEnvironment.setQualifiers("en");
        MainActivity main = host.start();
        LanguageChoiceActivity screen = open(main);
        assertEquals("English", ((Spinner) screen.findViewById(R.id.sp_custom_language)).getSelectedItem());
        assertEquals("Language", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RuntimeEnvironment.setQualifiers("zh-rCN");
        screen = open(main);
        assertEquals("简体中文", ((Spinner) screen.findViewById(R.id.sp_custom_language)).getSelectedItem());
        assertEquals("语言", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    private LanguageChoiceActivity open(MainActivity main) {
        return host.row(host.settings(main, R.string.other_setting), R.string.choose_langusge);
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

    /** The locale the app's resources get with this language saved in the other settings */
    private Locale localeFor(int savedLanguage) {
        OtherSettingBean bean = new OtherSettingBean();
        bean.setCurrentLanguage(savedLanguage);
        SettingConfigKeeper.getInstance().saveOtherSettingConfig(app, bean);
        Context context = LanguageUtil.setLocal(app);
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
