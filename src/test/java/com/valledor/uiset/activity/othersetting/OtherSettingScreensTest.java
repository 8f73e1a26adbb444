package com.valledor.uiset.activity.othersetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.valledor.uiset.R;
import com.valledor.uiset.SettingsHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

/**
 * J20: Settings > other: time zone, font size and day/night write the system settings the host
 * offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtherSettingScreensTest {
    private Application app;
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        app = SettingsHost.startApp();
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aChosenTimeZoneIsSetWhenLeavingAndAnUnchangedChoiceChangesNothing() {
        chooseZone("Asia/Shanghai");
        assertEquals("Asia/Shanghai", TimeZone.getDefault().getID());
        chooseZone("Europe/London");
        assertEquals("Europe/London", TimeZone.getDefault().getID());
    }

    @Test
    public void aFontSizeChoiceSetsTheSystemScaleAndAnUnlistedScaleShowsAsCustom() {
        Spinner sizes = Robolectric.buildActivity(FontSizeSettingActivity.class).setup().get().findViewById(R.id.sp_font_size);
        assertEquals("default 1.0 selected", 1, sizes.getSelectedItemPosition());
        sizes.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.15f, Settings.System.getFloat(app.getContentResolver(), Settings.System.FONT_SCALE, 0), 0);

        Settings.System.putFloat(app.getContentResolver(), Settings.System.FONT_SCALE, 1.07f);
        Spinner custom = Robolectric.buildActivity(FontSizeSettingActivity.class).setup().get().findViewById(R.id.sp_font_size);
        assertEquals(5, custom.getCount());
        assertEquals(4, custom.getSelectedItemPosition());
        assertEquals(app.getString(R.string.font_size_custom), custom.getSelectedItem());
        assertEquals(1.07f, Settings.System.getFloat(app.getContentResolver(), Settings.System.FONT_SCALE, 0), 0);
    }

    @Test
    public void dayAndNightSetTheSystemsNightMode() {
        UiModeManager uiMode = (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE);
        Spinner modes = Robolectric.buildActivity(DisplayModeActivity.class).setup().get().findViewById(R.id.sp_display_mode);
        modes.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.getNightMode());
        modes.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiMode.getNightMode());
        Spinner again = Robolectric.buildActivity(DisplayModeActivity.class).setup().get().findViewById(R.id.sp_display_mode);
        assertEquals(0, again.getSelectedItemPosition());
    }

    /** Opens the zone list, taps the zone's row and leaves with back */
    private static void chooseZone(String id) {
        ActivityController<ChoiceTimezoneActivity> screen = Robolectric.buildActivity(ChoiceTimezoneActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        list.findViewHolderForAdapterPosition(positionOf(screen.get(), id)).itemView.performClick();
        screen.get().onBackPressed();
    }

    /** The zone's place in xml/timezone */
    private static int positionOf(Context context, String id) {
        try (android.content.res.XmlResourceParser xml = context.getResources().getXml(R.xml.timezone)) {
            int position = 0;
            while (xml.next() != android.content.res.XmlResourceParser.END_DOCUMENT) {
                if (xml.getEventType() == android.content.res.XmlResourceParser.START_TAG && "timezone".equals(xml.getName())) {
                    if (id.equals(xml.getAttributeValue(0))) {
                        return position;
                    }
                    position++;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(id);
    }
}
