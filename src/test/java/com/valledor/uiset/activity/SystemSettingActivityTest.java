package com.valledor.uiset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valledor.uiset.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The system settings menu; its calibration tiles open only behind their passwords.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {
    private SystemSettingActivity menu;

    /** Nothing in the app opens this menu: an intent to the activity the manifest declares */
    @Before
    public void setUp() {
        menu = Robolectric.buildActivity(SystemSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class)).setup().get();
    }

    @Test
    public void insCalibrationOpensOnlyWithItsPassword() {
        assertNull(tryPassword(7, "bhdh2019"));
        assertEquals(string(R.string.password_is_incorrect), ShadowToast.getTextOfLatestToast());
        assertEquals(NewInsCalibration2Activity.class.getName(), tryPassword(7, "bhdh"));
    }

    @Test
    public void factoryAndParameterCalibrationShareTheirPasswordAndRefuseTheInsOne() {
        assertNull(tryPassword(5, "bhdh"));
        assertNull(tryPassword(6, ""));
        assertEquals(SensorActivity.class.getName(), tryPassword(5, "bhdh2019"));
        assertEquals(ParameterDebugActivity.class.getName(), tryPassword(6, "bhdh2019"));
    }

    @Test
    public void plainTilesOpenTheirScreens() {
        assertEquals(NjNjActivity.class.getName(), clickTile(1));
        assertEquals(TerminalSettingActivity.class.getName(), clickTile(2));
        assertEquals(AboutMobileActivity.class.getName(), clickTile(4));
    }

    /** Taps the tile, types the password and confirms: the screen started, or null */
    private String tryPassword(int tile, String password) {
        assertNull(clickTile(tile));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_content)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private String clickTile(int position) {
        RecyclerView grid = menu.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
