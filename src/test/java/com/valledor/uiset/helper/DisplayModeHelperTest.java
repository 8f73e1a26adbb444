package com.valledor.uiset.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.Spinner;

import com.valledor.data.othersetting.DisplayMode;
import com.valledor.skin.SkinManager;
import com.valledor.testhost.MainScreenHost;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.othersetting.OtherSettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.zip.ZipFile;

/**
 * Night chosen in Settings > other > display mode sets the system's night
 * mode, and with it the night skin from the assets gives the app's colours; day clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayModeHelperTest {
    private static final int NIGHT_BG = 0xFF1E1E1E;

    @Rule
    public MainScreenHost host = new MainScreenHost();

    private Application app;
    private int dayBg;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dayBg = app.getResources().getColor(R.color.bg_color_white);
    }

    @Test
    public void nightChosenInSettingsAppliesTheSkinsColoursAndDayClearsThem() throws Exception {
        try (ZipFile apk = new ZipFile("target/resources.ap_")) {
            assertNotNull("night skin in the assets", apk.getEntry("assets/skins/night.apk"));
        }
        OtherSettingActivity other = host.settings(host.start(), R.string.other_setting);
        Spinner modes = host.row(other, R.string.display_mode).findViewById(R.id.sp_display_mode);
        modes.setSelection(1);
        assertEquals(UiModeManager.MODE_NIGHT_YES, systemNightModeApplied());
        assertNotNull(SkinManager.getInstance().getCurrentSkin());
        assertEquals(NIGHT_BG, app.getResources().getColor(R.color.bg_color_white));
        assertEquals(0xFFE0E0E0, app.getResources().getColor(R.color.font_color_000));

        modes.setSelection(0);
        assertEquals(UiModeManager.MODE_NIGHT_NO, systemNightModeApplied());
        assertNull(SkinManager.getInstance().getCurrentSkin());
        assertEquals(dayBg, app.getResources().getColor(R.color.bg_color_white));
        Spinner again = host.row(other, R.string.display_mode).findViewById(R.id.sp_display_mode);
        assertEquals(0, again.getSelectedItemPosition());
    }

    /** The system's part: the configuration change its new night mode brings to the app; that mode */
    private int systemNightModeApplied() {
        shadowOf(Looper.getMainLooper()).idle();
        int mode = ((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).getNightMode();
        Configuration changed = new Configuration(app.getResources().getConfiguration());
        changed.uiMode = Configuration.UI_MODE_TYPE_NORMAL
                | (mode == UiModeManager.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        app.onConfigurationChanged(changed);
        return mode;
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
