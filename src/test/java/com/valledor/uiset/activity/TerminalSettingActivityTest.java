package com.valledor.uiset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.PtyPair;
import com.valledor.uiset.R;
import com.valledor.uiset.SettingsHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J17: Settings > signal resource: connect and disconnect the UARTs, change a port and a baud
 * rate, reconnect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TerminalSettingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PtyPair[] ptys;
    private TerminalSettingActivity screen;
    private TextView button;

    @Before
    public void setUp() throws Exception {
        SettingsHost.startApp();
        ptys = SettingsHost.connectDevice(tmp.getRoot());
        screen = Robolectric.buildActivity(TerminalSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        button = screen.findViewById(R.id.tv_connect_or_disconnect);
    }

    @After
    public void tearDown() throws Exception {
        SettingsHost.disconnect(ptys);
    }

    @Test
    public void aChangedBaudRateIsUsedWhenTheLinkIsConnectedAgain() throws Exception {
        assertEquals(ptys[0].port, text(R.id.spinner_serialPortPath_1));
        button.performClick();
        assertTrue(DeviceHost.idleUntil(button::isSelected, 5000));
        assertEquals(string(R.string.serial_port_disconnect), button.getText().toString());
        SettingsHost.settle(ptys);

        button.performClick();
        assertTrue(DeviceHost.idleUntil(() -> !button.isSelected(), 5000));
        pick(R.id.spinner_baud_rate_1, "230400");
        DeviceConfig.UARTConfig plate = ConfigKeeper.Inst().getDeviceConfig().getPositioningplateUartConfig();
        assertEquals(230400, (int) plate.getBaudRate());
        assertEquals("230400", text(R.id.spinner_baud_rate_1));

        button.performClick();
        assertTrue(DeviceHost.idleUntil(button::isSelected, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(NjNjActivityTest.bodies(SettingsHost.sent(ptys[0], 1)).startsWith("$VALLEDOR,GETVER"));
    }

    @Test
    public void portsAreLockedWhileConnectedAndAChosenPortIsStored() throws Exception {
        button.performClick();
        assertTrue(DeviceHost.idleUntil(button::isSelected, 5000));
        screen.findViewById(R.id.spinner_serialPortPath_2).performClick();
        assertEquals(string(R.string.please_disconnect_first), toast());

        button.performClick();
        assertTrue(DeviceHost.idleUntil(() -> !button.isSelected(), 5000));
        pick(R.id.spinner_serialPortPath_2, "/dev/ttyS1");
        DeviceConfig.UARTConfig radio = ConfigKeeper.Inst().getDeviceConfig().getNetdiffUartConfig();
        assertEquals("/dev/ttyS1", radio.getPort());
        assertEquals(5, (int) radio.getPortIndex());
    }

    /** Opens the spinner's pop-up list and taps the entry */
    private void pick(int spinner, String entry) {
        screen.findViewById(spinner).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError(entry);
    }

    private String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
