package com.valledor.uiset.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.controller.UartConnection;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.TestApp;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.DiffSignalP900Activity;
import com.valledor.uiwidgets.view.RtkBtnItem;
import com.valledor.uiwidgets.view.RtkEditItem;
import com.valledor.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The receiver and link settings screens, each started by an intent (nothing in the app opens
 * them), with the receiver on BLE (Robolectric's shadow GATT is the device): a BaseSettingActivity
 * screen (speed) gets and sets by command, the built-in radio screen shows the radio's settings, and
 * the BLE screen picks the device type and the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.BleLink.class)
public class ReceiverSettingScreensTest {
    private final List<String> written = new ArrayList<>();
    private BluetoothGattCharacteristic notify;

    /** The app's link started as Splash starts it: BLE to the device the settings name */
    @Before
    public void setUp() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        UartConnection.connect_or_disconnect(false, null, null);
        notify = DeviceHost.serveBle(written);
    }

    @After
    public void tearDown() throws Exception {
        UartConnection.connect_or_disconnect(true, null, null);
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

    @Test
    public void theBuiltInRadioScreenShowsTheRadiosZoneIdAndSegment() throws Exception {
        DiffSignalP900Activity screen = Robolectric.buildActivity(DiffSignalP900Activity.class).setup().get();
        assertTrue(DeviceHost.idleUntil(() -> String.join("", written).contains("$VALLEDOR,GETP900*"), 2000));
        DeviceHost.notifyBle(notify, DeviceHost.sentence("$VALLEDOR,P900,US,31231,32"));
        assertTrue(DeviceHost.idleUntil(() -> "31231".equals(((TextView) screen.findViewById(R.id.edt_content)).getText().toString()), 2000));
        assertEquals("US", ((TextView) screen.findViewById(R.id.txt_zone)).getText().toString());
        assertEquals("32", ((TextView) screen.findViewById(R.id.txt_segment)).getText().toString());
    }

    @Test
    public void theBleScreenPicksTheDeviceTypeAndAScannedDevice() throws Exception {
        BleConfigAcitivty screen = Robolectric.buildActivity(BleConfigAcitivty.class).setup().get();
        DeviceConfig.BLEConfig ble = ConfigKeeper.Inst().getDeviceConfig().getBleConfig();
        tap(screen.findViewById(R.id.item_device_type));
        pick(1);
        assertEquals(Constants.device_type.get(1), ble.getDeviceType());
        assertEquals(Constants.device_type.get(1), ((RtkBtnItem) screen.findViewById(R.id.item_device_type)).getText());

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(adapter.getRemoteDevice("00:11:22:DD:EE:FF"), null, -60, 0));
        tap(screen.findViewById(R.id.item_device_name));
        DeviceHost.idleUntil(() -> false, 300);
        pick(0);
        assertEquals("00:11:22:DD:EE:FF", ble.getDeviceMac());
    }

    /** A user's tap on a button row: its button */
    private static void tap(View item) {
        item.findViewById(R.id.btn_item).performClick();
    }

    /** The row of the shown pop-up list, tapped */
    private static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("pop-up shown", popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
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
