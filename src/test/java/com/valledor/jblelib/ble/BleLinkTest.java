package com.valledor.jblelib.ble;

import static com.valledor.testhost.DeviceHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.valledor.controller.UartConnection;
import com.valledor.jblelib.ble.bleoperation.BleConnect;
import com.valledor.jblelib.ble.callback.BleStatusCallBackImpl;
import com.valledor.jblelib.ble.data.BleDevice;
import com.valledor.jblelib.ble.failmsg.FailMsg;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.DataManager;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BleHelper on Robolectric's Bluetooth shadows; the shadow GATT is the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.BleLink.class)
public class BleLinkTest {
    private BluetoothAdapter adapter;
    private final List<String> events = new ArrayList<>();
    private final List<String> written = new ArrayList<>();
    private final BleStatusCallBackImpl recorder = new BleStatusCallBackImpl() {
        @Override
        public void onScanRequest(BleDevice bleDevice) {
            events.add("scan " + bleDevice.getMac());
        }

        @Override
        public void onScanFail(FailMsg failMsg) {
            events.add("scanFail " + failMsg.getMsg());
        }

        @Override
        public void onConnectFail(FailMsg failMsg) {
            events.add("connectFail " + failMsg.getMsg());
        }

        @Override
        public void onNotifySuccess() {
            events.add("notify");
        }

        @Override
        public void onWriteFail(FailMsg failMsg) {
            events.add("writeFail");
        }

        @Override
        public void onCloseBle() {
            events.add("closeBle");
        }
    };

    @Before
    public void setUp() throws Exception {
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BleHelper.INSTANCE.addBleCallback(recorder);
    }

    @After
    public void tearDown() throws Exception {
        BleHelper.INSTANCE.removeBleCallback(recorder);
        BleHelper.INSTANCE.stopScan();
        UartConnection.connect_or_disconnect(true, null, null);
        idleUntil(() -> false, 0);
    }

    @Test
    public void scanConnectNotifyAndWriteThroughTheAppsLink() throws Exception {
        BluetoothDevice device = adapter.getRemoteDevice(DeviceHost.BLE_MAC);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));
        BleHelper.INSTANCE.startScan();
        assertTrue(idleUntil(() -> events.contains("scan " + DeviceHost.BLE_MAC), 2000));

        final int[] connected = {0};
        final List<String> completes = new ArrayList<>();
        UartConnection.connect_or_disconnect(false, new ConnectHelper.ConnectListenerImpl() {
            @Override
            public void onConnectSuccess() {
                connected[0]++;
            }

            @Override
            public void onNotifyData(String port, byte[] byteArray) {
            }
        }, new ParseDataManager.ParseDataCallbackImpl() {
            @Override
            public void onComplete(@Nullable ParseDataBean parseDataBean, String command) {
                completes.add(command);
            }
        });
        BluetoothGattCharacteristic notifyChar = connectDevice(false);
        assertTrue(idleUntil(() -> connected[0] == 1 && events.contains("notify"), 2000));

        // the sentence arrives in 20-byte notifications
        DeviceHost.notifyBle(notifyChar, DeviceHost.sentence("$ICEPD,STATUS,30.5,12.00,0.10"));
        assertTrue(idleUntil(() -> completes.contains("$ICEPD$$STATUS"), 2000));
        assertEquals(30.5f, ParseDataManager.getInstance().getParseDataBean().getPdInfo().getTemperature(), 0);

        DataManager.writeCmd("$VALLEDOR,ROOT");
        assertEquals(Arrays.asList("$VALLEDOR,ROOT*21\r\n"), written);
    }

    @Test
    public void writeQueueHoldsUntilNotifySplitsPacketsAndMovesOnAfterAFailedWrite() throws Exception {
        BleHelper.INSTANCE.connect(DeviceHost.BLE_MAC);
        BleHelper.INSTANCE.addWriteRequest("$VALLEDOR,SETPOSOFFSET,0.000,0.000,1.8500".getBytes(StandardCharsets.US_ASCII));
        connectDevice(true);
        assertEquals("held until notify, then 20-byte packets in order",
                Arrays.asList("$VALLEDOR,SETPOSOFFS", "ET,0.000,0.000,1.850", "0"), written);

        written.clear();
        ShadowBluetoothGatt gatt = shadowOf(BleConnect.getGatt());
        gatt.setWriteCharacteristicResult(BluetoothGatt.GATT_FAILURE);
        BleHelper.INSTANCE.addWriteRequest(new byte[25]);
        gatt.setWriteCharacteristicResult(BluetoothGatt.GATT_SUCCESS);
        BleHelper.INSTANCE.addWriteRequest("$ICEPD,OK".getBytes(StandardCharsets.US_ASCII));
        assertEquals("failed packets dropped, the next request goes out", Arrays.asList("$ICEPD,OK"), written);
        idleUntil(() -> false, 0);
        assertEquals(2, events.stream().filter("writeFail"::equals).count());
    }

    @Test
    public void bluetoothOffFailsScanAndConnectAndClearsTheQueue() throws Exception {
        BleHelper.INSTANCE.connect(DeviceHost.BLE_MAC);
        BleHelper.INSTANCE.addWriteRequest("$ICEPD,OK".getBytes(StandardCharsets.US_ASCII));
        shadowOf(adapter).setEnabled(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idleUntil(() -> false, 0);
        BleHelper.INSTANCE.startScan();
        BleHelper.INSTANCE.connect("00:11:22:AA:BB:CD");
        idleUntil(() -> false, 0);
        assertEquals(Arrays.asList("closeBle", "scanFail 蓝牙未开启", "connectFail 蓝牙未开启"), events);

        shadowOf(adapter).setEnabled(true);
        connectDevice(true);
        assertEquals("queue cleared when Bluetooth went off", new ArrayList<String>(), written);
    }

    /** The device's side of the app's connect (started here if connectNow) */
    private BluetoothGattCharacteristic connectDevice(boolean connectNow) {
        if (connectNow) {
            BleHelper.INSTANCE.connect(DeviceHost.BLE_MAC);
        }
        return DeviceHost.serveBle(written);
    }
}
