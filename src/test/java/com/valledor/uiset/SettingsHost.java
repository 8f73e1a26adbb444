package com.valledor.uiset;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.controller.UartConnection;
import com.valledor.data.LocalDataManager;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.othersetting.SettingConfigKeeper;
import com.valledor.skin.SkinManager;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.PtyPair;
import com.valledor.uiset.helper.DisplayModeHelper;
import com.valledor.util.AppUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The settings tests' host: on a plain Application, the inits App.onCreate makes before a settings
 * screen opens, and the serial device at the far end of socat ptys.
 */
public final class SettingsHost {
    private static final Map<PtyPair, Integer> MARKS = new HashMap<>();

    private SettingsHost() {
    }

    /**
     * App.onCreate's inits: the links' part by DeviceHost, then the settings' stores and the skin.
     * Singletons a former test bound to its own Application are bound anew.
     */
    public static Application startApp() throws Exception {
        set(LocalDataManager.getInstance(), LocalDataManager.class, "isInit", false);
        set(null, SkinManager.class, "INSTANCE", null);
        set(null, AppUtils.class, "application", null);
        Application app = DeviceHost.startApp();
        LocalDataManager.getInstance().init(app);
        SettingConfigKeeper.getInstance().init();
        GreenDaoUtils.initGrrenDaoUtils(app);
        DisplayModeHelper.init(app);
        return app;
    }

    /** The positioning plate, the radio and the flat driver: pty pairs whose far ends the test plays */
    public static PtyPair[] connectDevice(File dir) throws Exception {
        DeviceHost.setConnectType("UART");
        DeviceConfig config = ConfigKeeper.Inst().getDeviceConfig();
        PtyPair[] ptys = {new PtyPair(dir, "plate"), new PtyPair(dir, "radio"), new PtyPair(dir, "driver")};
        config.getPositioningplateUartConfig().setPort(ptys[0].port);
        config.getNetdiffUartConfig().setPort(ptys[1].port);
        config.getFlatdriverUartConfig().setPort(ptys[2].port);
        return ptys;
    }

    public static void disconnect(PtyPair... ptys) throws Exception {
        try {
            UartConnection.connect_or_disconnect(true, null, null);
        } finally {
            for (PtyPair pty : ptys) {
                pty.close();
            }
        }
    }

    /** Lets the link's opening queries (the last at 2 s) go by: later reads of {@link #sent} start after them */
    public static void settle(PtyPair... ptys) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Thread.sleep(300);
        for (PtyPair pty : ptys) {
            MARKS.put(pty, pty.received().length());
        }
    }

    /** What the app wrote to the pty since {@link #settle}, once count lines are in or 3 s are up */
    public static String sent(PtyPair pty, int count) throws InterruptedException {
        String[] got = {""};
        DeviceHost.idleUntil(() -> {
            try {
                got[0] = pty.received().substring(MARKS.getOrDefault(pty, 0));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return got[0].split("\n", -1).length > count;
        }, 3000);
        return got[0];
    }

    private static void set(Object target, Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
