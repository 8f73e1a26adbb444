package com.valledor.uiset.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.EditText;

import com.valledor.jblelib.ble.BleHelper;
import com.valledor.testhost.DeviceHost;
import com.valledor.uiset.R;
import com.valledor.uiset.SettingsHost;
import com.valledor.uiwidgets.view.RtkEditItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J22: a BaseSettingActivity screen (speed) talks to the receiver over BLE: Get shows the
 * device's answer, Set sends $VALLEDOR,SETSPEED,max,min*hh. Robolectric's shadow GATT is the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedSettingActivityTest {
    private final List<String> written = new ArrayList<>();
    private BluetoothGattCharacteristic notify;

    @Before
    public void setUp() throws Exception {
        SettingsHost.startApp();
        DeviceHost.setConnectType("BLE");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleHelper.INSTANCE.connect(DeviceHost.BLE_MAC);
        notify = DeviceHost.serveBle(written);
    }

    @After
    public void tearDown() throws Exception {
        BleHelper.INSTANCE.disconnect();
        DeviceHost.setConnectType("UART");
    }

    @Test
    public void getShowsTheReceiversAnswerAndSetSendsTheCommand() throws Exception {
        SpeedSettingActivity screen = Robolectric.buildActivity(SpeedSettingActivity.class).setup().get();
        assertEquals("$VALLEDOR,GETSPEED", body());
        written.clear();
        screen.findViewById(R.id.btn_get).performClick();
        assertEquals("$VALLEDOR,GETSPEED", body());

        DeviceHost.notifyBle(notify, DeviceHost.sentence("$VALLEDOR,SPEED,12.5,0.5"));
        assertTrue(DeviceHost.idleUntil(() -> "12.5".equals(field(screen, R.id.item_max_speed).getText().toString()), 2000));
        assertEquals("0.5", field(screen, R.id.item_min_speed).getText().toString());

        written.clear();
        field(screen, R.id.item_max_speed).setText("15");
        field(screen, R.id.item_min_speed).setText("");
        screen.findViewById(R.id.btn_set).performClick();
        assertEquals("$VALLEDOR,SETSPEED,15,", body());
    }

    private static EditText field(SpeedSettingActivity screen, int id) {
        return ((RtkEditItem) screen.findViewById(id)).et_item;
    }

    /** The packets written since the last clear, joined, checked for "*hh" and CRLF: the body */
    private String body() {
        String line = String.join("", written);
        int star = line.lastIndexOf('*');
        assertTrue(line, line.startsWith("$") && star > 0 && line.endsWith("\r\n"));
        int sum = 0;
        for (int i = 1; i < star; i++) {
            sum ^= line.charAt(i);
        }
        assertEquals("checksum of " + line, sum, Integer.parseInt(line.substring(star + 1, line.length() - 2), 16));
        return line.substring(0, star);
    }
}
