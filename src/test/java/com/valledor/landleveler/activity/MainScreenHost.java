package com.valledor.landleveler.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.controller.ConnectUartListenerImp;
import com.valledor.controller.UartConnection;
import com.valledor.data.LocalDataManager;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.hosts.TestHosts;
import com.valledor.ntrip.NtripService;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.data.PdInfo;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.PtyPair;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host's part for the main-screen tests: the three UARTs set in DeviceConfig to socat ptys
 * whose other ends the test feeds as the device, then the launcher's Splash handing over to
 * MainActivity.
 */
final class MainScreenHost implements AutoCloseable {
    final PtyPair plate, radio, driver;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private int connected;

    MainScreenHost(File dir) throws Exception {
        plate = new PtyPair(dir, "plate");
        radio = new PtyPair(dir, "radio");
        driver = new PtyPair(dir, "driver");
        ConfigKeeper.Inst().initConfig();
        DeviceConfig config = ConfigKeeper.Inst().getDeviceConfig();
        setPort(config.getPositioningplateUartConfig(), plate.port);
        setPort(config.getNetdiffUartConfig(), radio.port);
        setPort(config.getFlatdriverUartConfig(), driver.port);
        DeviceHost.setConnectType("UART");
        // the app's settings outlive a Robolectric app (LocalDataManager keeps its first store): no job left working
        LocalDataManager.getInstance().save("work_status", MainActivity.STATUS_STOP);
        // the parsed device state is process-wide and outlives a Robolectric app: no driver fault pending
        PdInfo pd = ParseDataBean.getInstance().getPdInfo();
        pd.setWarningOverCurrent(false);
        pd.setWarningTooHighTemperature(false);
        pd.setWarningOvervoltage(false);
        // a differential source saved as NTRIP makes Splash bind the app's NtripService: the system's part
        TestHosts.bindable(NtripService.class);
        // the device's data partition: 2 GB free (Robolectric's StatFs reports none)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        UartConnection.addConnectUartListener(MainScreenHost.class, new ConnectUartListenerImp() {
            @Override
            public void onConnectSuccess(UartType uartType) {
                connected++;
            }
        });
    }

    private static void setPort(DeviceConfig.UARTConfig uart, String port) {
        uart.setPort(port);
        uart.setBaudRate(115200);
    }

    /** Launcher intent -> Splash -> the intent Splash hands over -> MainActivity, three ports open */
    @SuppressWarnings("unchecked")
    MainActivity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = open(MainActivity.class, next);
        if (!DeviceHost.idleUntil(() -> connected >= 3, 5000)) {
            throw new AssertionError("UARTs not connected: " + connected);
        }
        return main;
    }

    /** Starts the activity an intent names; close() destroys it, so its callbacks leave the app's managers */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        controllers.add(0, controller);
        return controller.get();
    }

    /** The plate's 0xE1 fix frame: date, time, lat, lon, alt, alt2, speed, azimuth, delay, satellites, status */
    static byte[] fix(int date, int time, double lat, double lon, double alt, double speed, int status) {
        return DeviceHost.frame(0x1C, 0xE1, ByteBuffer.allocate(62).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(date).putInt(time).putDouble(lat).putDouble(lon).putDouble(alt)
                .putDouble(alt).putDouble(speed).putDouble(90).putFloat(1).put((byte) 18).put((byte) status)
                .array());
    }

    @Override
    public void close() throws Exception {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        UartConnection.removeConnectUartListener(MainScreenHost.class);
        UartConnection.connect_or_disconnect(true, null, null);
        plate.close();
        radio.close();
        driver.close();
    }
}
