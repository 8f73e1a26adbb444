package com.valledor.uiset.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;

import com.valledor.data.othersetting.DisplayMode;
import com.valledor.skin.SkinManager;
import com.valledor.uiset.R;
import com.valledor.uiset.SettingsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.zip.ZipFile;

/**
 * J30: night mode loads the night skin from the assets and the app's colours come from it; day
 * mode clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayModeHelperTest {
    private static final int NIGHT_BG = 0xFF1E1E1E;
    private Application app;
    private int dayBg;

    @Before
    public void setUp() throws Exception {
        app = SettingsHost.startApp();
        dayBg = app.getResources().getColor(R.color.bg_color_white);
    }

    @Test
    public void nightModeAppliesTheSkinsColoursAndDayModeClearsThem() throws Exception {
        try (ZipFile apk = new ZipFile("target/resources.ap_")) {
            assertNotNull("night skin in the assets", apk.getEntry("assets/skins/night.apk"));
        }
        DisplayModeHelper.enableInAppNightMode();
        assertNotNull(SkinManager.getInstance().getCurrentSkin());
        assertEquals(NIGHT_BG, app.getResources().getColor(R.color.bg_color_white));
        assertEquals(0xFFE0E0E0, app.getResources().getColor(R.color.font_color_000));

        DisplayModeHelper.disableInAppNightMode();
        assertNull(SkinManager.getInstance().getCurrentSkin());
        assertEquals(dayBg, app.getResources().getColor(R.color.bg_color_white));
    }

    @Test
    public void theSystemsNightFlagAndTheSavedModeDecide() {
        Configuration night = new Configuration(app.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        assertTrue(DisplayModeHelper.isNightModeEnabled(night));
        app.onConfigurationChanged(night);
        assertEquals(NIGHT_BG, app.getResources().getColor(R.color.bg_color_white));

        Configuration day = new Configuration(night);
        day.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO;
        assertFalse(DisplayModeHelper.isNightModeEnabled(day));
        app.onConfigurationChanged(day);
        assertEquals(dayBg, app.getResources().getColor(R.color.bg_color_white));

        DisplayModeHelper.applyDisplayMode(mode(2));
        assertEquals(NIGHT_BG, app.getResources().getColor(R.color.bg_color_white));
        DisplayModeHelper.applyDisplayMode(mode(1));
        assertEquals("type 1 keeps the current skin", NIGHT_BG, app.getResources().getColor(R.color.bg_color_white));
        DisplayModeHelper.applyDisplayMode(mode(0));
        assertEquals(dayBg, app.getResources().getColor(R.color.bg_color_white));
    }

    /** A display mode as the settings file holds it */
    private static DisplayMode mode(int type) {
        return new com.google.gson.Gson().fromJson("{\"type\":" + type + "}", DisplayMode.class);
    }
}
