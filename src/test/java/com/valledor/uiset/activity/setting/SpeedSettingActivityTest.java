package com.valledor.uiset.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.widget.EditText;

import com.valledor.jblelib.ble.BleHelper;
import com.valledor.jblelib.ble.bleoperation.BleConnect;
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
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * J22: a BaseSettingActivity screen (speed) talks to the receiver over BLE: Get shows the
 * device's answer, Set sends $VALLEDOR,SETSPEED,max,min*hh. Robolectric's shadow GATT is the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedSettingActivityTest {
    private final List<String> written = new ArrayList<>();
    private BluetoothGattCharacteristic notify;
    private BluetoothGattCallback app;

    @Before
    public void setUp() throws Exception {
        SettingsHost.startApp();
        DeviceHost.setConnectType("BLE");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleHelper.INSTANCE.connect(DeviceHost.BLE_MAC);
        notify = serveDevice();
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

        notifyApp(DeviceHost.sentence("$VALLEDOR,SPEED,12.5,0.5"));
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

    /** The receiver's reply in 20-byte notifications */
    private void notifyApp(String reply) {
        byte[] bytes = reply.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length; i += 20) {
            notify.setValue(java.util.Arrays.copyOfRange(bytes, i, Math.min(i + 20, bytes.length)));
            app.onCharacteristicChanged(BleConnect.getGatt(), notify);
        }
    }

    /** The device's side of the connect: its service, the notify and write characteristics; writes recorded */
    private BluetoothGattCharacteristic serveDevice() {
        ShadowBluetoothGatt gatt = shadowOf(BleConnect.getGatt());
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(DeviceHost.BLE_SERVICE),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notifying = new BluetoothGattCharacteristic(UUID.fromString(DeviceHost.BLE_NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifying.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifying);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(DeviceHost.BLE_WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        gatt.addDiscoverableService(service);
        gatt.allowCharacteristicNotification(notifying);
        app = gatt.getGattCallback();
        gatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(new String(c.getValue(), StandardCharsets.US_ASCII));
                app.onCharacteristicWrite(g, c, status);
            }
        });
        gatt.notifyConnection(DeviceHost.BLE_MAC);
        return notifying;
    }
}
