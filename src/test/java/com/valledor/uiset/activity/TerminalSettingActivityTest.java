package com.valledor.uiset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.uiset.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Settings > signal resource from the main screen: the device's info, disconnect and connect
 * the UARTs, change a port and a baud rate, reconnect.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalSettingActivityTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    private TerminalSettingActivity screen;
    private TextView button;

    @Before
    public void setUp() throws Exception {
        MainActivity main = host.start();
        screen = host.settings(main, R.string.signal_resource);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        button = screen.findViewById(R.id.tv_connect_or_disconnect);
    }

    @Test
    public void aChangedBaudRateIsUsedWhenTheLinkIsConnectedAgain() throws Exception {
        assertEquals(host.plate.port, text(R.id.spinner_serialPortPath_1));
        assertTrue("the main screen's link is up", button.isSelected());
        assertEquals(string(R.string.serial_port_disconnect), button.getText().toString());
        // the plate answers the link's version and mode queries back to back
        host.plate.send(DeviceHost.sentence("$VALLEDOR,VERSION,ZJ50,2018070199,V0102,2019-05-07,AK8,OPEN"));
        host.plate.send(DeviceHost.sentence("$VALLEDOR,RTKMODE,2,0"));
        assertTrue(DeviceHost.idleUntil(() -> string(R.string.controller_connect_success).equals(text(R.id.tv_controller_state)), 5000));
        host.settle(host.plate);

        button.performClick();
        assertTrue(DeviceHost.idleUntil(() -> !button.isSelected(), 5000));
        pick(R.id.spinner_baud_rate_1, "230400");
        DeviceConfig.UARTConfig plate = ConfigKeeper.Inst().getDeviceConfig().getPositioningplateUartConfig();
        assertEquals(230400, (int) plate.getBaudRate());
        assertEquals("230400", text(R.id.spinner_baud_rate_1));

        button.performClick();
        assertTrue(DeviceHost.idleUntil(button::isSelected, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(NjNjActivityTest.bodies(host.sent(host.plate, 1)).startsWith("$VALLEDOR,GETVER"));
    }

    @Test
    public void portsAreLockedWhileConnectedAndAChosenPortIsStored() throws Exception {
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
