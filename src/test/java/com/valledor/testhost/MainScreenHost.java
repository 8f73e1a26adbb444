package com.valledor.testhost;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.controller.ConnectUartListenerImp;
import com.valledor.controller.UartConnection;
import com.valledor.landleveler.R;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.ntrip.NtripService;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.data.PdInfo;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The program as a user meets it, as a JUnit rule: the three UARTs set in DeviceConfig to socat
 * ptys whose other ends the test plays as the device, the launcher's Splash handing over to
 * MainActivity, and the screens opened from there by clicks. After the test the screens are
 * destroyed (their callbacks leave the app's managers), the link is closed and the ptys with it.
 */
public final class MainScreenHost extends ExternalResource {
    public PtyPair plate, radio, driver;
    private final TemporaryFolder dir = new TemporaryFolder();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Map<PtyPair, Integer> marks = new HashMap<>();
    private int connected;

    @Override
    protected void before() throws Throwable {
        dir.create();
        plate = new PtyPair(dir.getRoot(), "plate");
        radio = new PtyPair(dir.getRoot(), "radio");
        driver = new PtyPair(dir.getRoot(), "driver");
        DeviceConfig config = ConfigKeeper.Inst().getDeviceConfig();
        setPort(config.getPositioningplateUartConfig(), plate.port);
        setPort(config.getNetdiffUartConfig(), radio.port);
        setPort(config.getFlatdriverUartConfig(), driver.port);
        // the parsed device state is process-wide and outlives a Robolectric app: no driver fault pending
        PdInfo pd = ParseDataBean.getInstance().getPdInfo();
        pd.setWarningOverCurrent(false);
        pd.setWarningTooHighTemperature(false);
        pd.setWarningOvervoltage(false);
        // a differential source saved as NTRIP makes Splash bind the app's NtripService: the system's part
        TestHosts.bindable(NtripService.class);
        // the storage and camera permissions the main screen asks for, granted at the app's first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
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
    public MainActivity start() throws Exception {
        connected = 0;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(activityOf(launch), launch);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = next(splash);
        if (!DeviceHost.idleUntil(() -> connected >= 3, 5000)) {
            throw new AssertionError("UARTs not connected: " + connected);
        }
        return main;
    }

    /** The main screen's Settings button, then the tile with this title: the screen the tile opens */
    public <T extends Activity> T settings(MainActivity main, int tile) {
        main.findViewById(R.id.tv_setting_new).performClick();
        Activity menu = next(main);
        RecyclerView grid = menu.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        String title = menu.getString(tile);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            if (title.equals(((TextView) row.itemView.findViewById(R.id.tv_menu)).getText().toString())) {
                row.itemView.performClick();
                return next(menu);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** The row on this screen that holds the label, tapped: the screen it opens */
    public <T extends Activity> T row(Activity screen, int label) {
        View text = withText(screen.getWindow().getDecorView(), screen.getString(label));
        if (text == null) {
            throw new AssertionError("no row " + screen.getString(label));
        }
        ((View) text.getParent()).performClick();
        return next(screen);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity an intent names; after the test it is destroyed */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        controllers.add(0, controller);
        return controller.get();
    }

    /** Back from this screen: it finishes and is destroyed */
    public void back(Activity screen) {
        screen.onBackPressed();
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The activity that this one started last, opened */
    public <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return open(activityOf(intent), intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> activityOf(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the link's opening queries (the last at 2 s) go by: later reads of {@link #sent} start after them */
    public void settle(PtyPair... ptys) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Thread.sleep(300);
        for (PtyPair pty : ptys) {
            marks.put(pty, pty.received().length());
        }
    }

    /** What the app wrote to the pty since {@link #settle}, once count lines are in or 3 s are up */
    public String sent(PtyPair pty, int count) throws InterruptedException {
        String[] got = {""};
        DeviceHost.idleUntil(() -> {
            try {
                got[0] = pty.received().substring(marks.getOrDefault(pty, 0));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return got[0].split("\n", -1).length > count;
        }, 3000);
        return got[0];
    }

    /** The plate's 0xE1 fix frame: date, time, lat, lon, alt, alt2, speed, azimuth, delay, satellites, status */
    public static byte[] fix(int date, int time, double lat, double lon, double alt, double speed, int status) {
        return fix(date, time, lat, lon, alt, alt, speed, status);
    }

    public static byte[] fix(int date, int time, double lat, double lon, double alt, double alt2, double speed, int status) {
        return DeviceHost.frame(0x1C, 0xE1, ByteBuffer.allocate(62).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(date).putInt(time).putDouble(lat).putDouble(lon).putDouble(alt)
                .putDouble(alt2).putDouble(speed).putDouble(90).putFloat(1).put((byte) 18).put((byte) status)
                .array());
    }

    /** Closes the screens and the link, keeping the ptys: {@link #start} again is a new start of the app's screens */
    public void stop() throws Exception {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
        UartConnection.connect_or_disconnect(true, null, null);
    }

    @Override
    protected void after() {
        try {
            stop();
            UartConnection.removeConnectUartListener(MainScreenHost.class);
            plate.close();
            radio.close();
            driver.close();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            dir.delete();
        }
    }
}
