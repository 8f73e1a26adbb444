package com.valledor.uiset.activity.othersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.valledor.landleveler.activity.MainActivity;
import com.valledor.testhost.MainScreenHost;
import com.valledor.uiset.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Settings > other from the main screen: the units reach the main screen; date and time (its
 * date dialog, the time zone list) and font size write the system settings the host offers
 * (day/night: DisplayModeHelperTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherSettingScreensTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    private Application app;
    private TimeZone zone;
    private MainActivity main;
    private OtherSettingActivity other;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        main = host.start();
        other = host.settings(main, R.string.other_setting);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void imperialUnitsChosenReachTheMainScreen() {
        UnitOfMeasureSettingActivity units = host.row(other, R.string.unit_of_measure);
        units.findViewById(R.id.rb_unit_of_inch).performClick();
        host.back(units);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+2.5 mm in inches", "0.1in", ((TextView) main.findViewById(R.id.tv_turn_upper_unit)).getText().toString());
    }

    @Test
    public void theDateScreenShowsTodayAndItsDialogSetsTheDate() {
        TimeZoneSettingActivity screen = host.row(other, R.string.date_and_time);
        TextView date = screen.findViewById(R.id.tv_set_date);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), date.getText().toString());

        screen.findViewById(R.id.view_set_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2027, 2, 4);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("2027-03-04", date.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aChosenTimeZoneIsSetWhenLeavingAndAnUnchangedChoiceChangesNothing() {
        TimeZoneSettingActivity screen = host.row(other, R.string.date_and_time);
        Switch auto = screen.findViewById(R.id.swh_auto_set_timezone);
        if (auto.isChecked()) {
            auto.performClick();
        }
        chooseZone(screen, "Asia/Shanghai");
        assertEquals("Asia/Shanghai", TimeZone.getDefault().getID());
        chooseZone(screen, "Europe/London");
        assertEquals("Europe/London", TimeZone.getDefault().getID());
    }

    @Test
    public void aFontSizeChoiceSetsTheSystemScaleAndAnUnlistedScaleShowsAsCustom() {
        Spinner sizes = host.row(other, R.string.font_size).findViewById(R.id.sp_font_size);
        assertEquals("default 1.0 selected", 1, sizes.getSelectedItemPosition());
        sizes.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.15f, Settings.System.getFloat(app.getContentResolver(), Settings.System.FONT_SCALE, 0), 0);

        Settings.System.putFloat(app.getContentResolver(), Settings.System.FONT_SCALE, 1.07f);
        Spinner custom = host.row(other, R.string.font_size).findViewById(R.id.sp_font_size);
        assertEquals(5, custom.getCount());
        assertEquals(4, custom.getSelectedItemPosition());
        assertEquals(app.getString(R.string.font_size_custom), custom.getSelectedItem());
        assertEquals(1.07f, Settings.System.getFloat(app.getContentResolver(), Settings.System.FONT_SCALE, 0), 0);
    }

    /** The zone row opens the zone list; the zone's row is tapped and the list left with back */
    private void chooseZone(TimeZoneSettingActivity screen, String id) {
        screen.findViewById(R.id.view_select_timezone).performClick();
        ChoiceTimezoneActivity zones = host.next(screen);
        RecyclerView list = zones.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        list.findViewHolderForAdapterPosition(positionOf(zones, id)).itemView.performClick();
        zones.onBackPressed();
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
