package com.valledor.testhost;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.valledor.controller.UartConnection;
import com.valledor.jblelib.ble.BleHelper;
import com.valledor.jblelib.ble.bleoperation.BleConnect;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.parser.ParseDataManager;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the device-link tests: the device the settings name, the link started as the
 * main screen starts it, Robolectric's shadow GATT as the BLE device, framing of the device's
 * sentences and frames, and pumping the main looper while the link threads deliver.
 */
public final class DeviceHost {
    /** The BLE device the settings name (BleConfigAcitivty saves these) */
    public static final String BLE_MAC = "00:11:22:AA:BB:CC";
    public static final String BLE_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String BLE_NOTIFY = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String BLE_WRITE = "0000ffe2-0000-1000-8000-00805f9b34fb";

    private DeviceHost() {
    }

    /**
     * The device-config file as the app saves it with this connect type ("BLE", "WIFI") chosen and
     * the BLE device above picked; the three UARTs keep the ports and baud rates ConfigKeeper gives
     * them first.
     */
    public static String deviceConfig(String connectType) {
        return "{\"connectType\":\"" + connectType + "\","
                + "\"positioningplateUartConfig\":{\"port\":\"/dev/ttyS1\",\"baudRate\":460800},"
                + "\"netdiffUartConfig\":{\"port\":\"/dev/ttyS3\",\"baudRate\":115200},"
                + "\"flatdriverUartConfig\":{\"port\":\"/dev/ttyS4\",\"baudRate\":460800},"
                + "\"bleConfig\":{\"deviceMac\":\"" + BLE_MAC + "\",\"BLE_serviceUUID\":\"" + BLE_SERVICE
                + "\",\"BLE_notifyUUID\":\"" + BLE_NOTIFY + "\",\"BLE_writeUUID\":\"" + BLE_WRITE + "\"}}";
    }

    /** Starts the app's link as the main screen does and waits until this many of its ports report connected */
    public static void connectLinks(int ports) throws InterruptedException {
        int[] connected = {0};
        UartConnection.connect_or_disconnect(false, new ConnectHelper.ConnectListenerImpl() {
            @Override
            public void onConnectSuccess() {
                connected[0]++;
            }

            @Override
            public void onNotifyData(String port, byte[] byteArray) {
            }
        }, new ParseDataManager.ParseDataCallbackImpl());
        if (!idleUntil(() -> connected[0] >= ports, 5000)) {
            throw new AssertionError("the link's ports did not connect");
        }
    }

    /**
     * The BLE device's side of a connect the app has started (Robolectric's shadow GATT): its service
     * with the notify and write characteristics, the connection reported, each packet the app writes
     * added to written. Returns the notify characteristic.
     */
    public static BluetoothGattCharacteristic serveBle(List<String> written) {
        ShadowBluetoothGatt shadow = shadowOf(BleConnect.getGatt());
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(BLE_SERVICE),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(BLE_NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(BLE_WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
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
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                app.onCharacteristicChanged(g, c);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(new String(c.getValue(), StandardCharsets.US_ASCII));
                app.onCharacteristicWrite(g, c, status);
            }
        });
        shadow.notifyConnection(BLE_MAC);
        return notify;
    }

    /** The device's text to the app in 20-byte notifications */
    public static void notifyBle(BluetoothGattCharacteristic notify, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        BluetoothGattCallback callback = shadowOf(BleConnect.getGatt()).getGattCallback();
        for (int i = 0; i < bytes.length; i += 20) {
            notify.setValue(Arrays.copyOfRange(bytes, i, Math.min(i + 20, bytes.length)));
            callback.onCharacteristicChanged(BleConnect.getGatt(), notify);
        }
    }

    /** Runs the main looper's due messages until the condition holds, at most timeoutMs of real time */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
        }
    }

    /** B5 62 frame: class, id, little-endian length, payload, 8-bit Fletcher over class..payload */
    public static byte[] frame(int clazz, int id, byte[] payload) {
        byte[] f = new byte[payload.length + 8];
        f[0] = (byte) 0xB5;
        f[1] = 0x62;
        f[2] = (byte) clazz;
        f[3] = (byte) id;
        f[4] = (byte) payload.length;
        f[5] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, f, 6, payload.length);
        int a = 0, b = 0;
        for (int i = 2; i < f.length - 2; i++) {
            a = (a + (f[i] & 0xff)) & 0xff;
            b = (b + a) & 0xff;
        }
        f[f.length - 2] = (byte) a;
        f[f.length - 1] = (byte) b;
        return f;
    }

    /** A sentence with its *hh checksum (XOR between '$' and '*') and CRLF */
    public static String sentence(String body) {
        int cks = 0;
        for (int i = 1; i < body.length(); i++) {
            cks ^= body.charAt(i);
        }
        return String.format("%s*%02X\r\n", body, cks);
    }
}
