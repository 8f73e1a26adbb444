package com.valledor.testhost;

import com.valledor.data.LocalDataManager;
import com.valledor.landleveler.App;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.skin.SkinManager;
import com.valledor.util.AppUtils;
import com.valledor.util.ApplicationUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's own App, started by Robolectric for each test. A device starts App once per process; Robolectric
 * starts a new one per test in the same JVM, so what a previous test left in the app's process-wide holders
 * (the application in AppUtils and ApplicationUtils, the differential-source presenter, the settings store,
 * the skin) is cleared first, as a new process would have them. The device's key store, which Robolectric
 * lacks, is the host's in-memory one. Everything else is App.onCreate as it is.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            clear(AppUtils.class, null, "application", null);
            clear(ApplicationUtils.class, null, "application", null);
            // its parse callback sat in the map App's ParseDataManager.init() replaces
            clear(DiffSignalSourcePresenter.class, null, "instance", null);
            clear(LocalDataManager.class, LocalDataManager.getInstance(), "isInit", false);
            clear(SkinManager.class, null, "INSTANCE", null);
            String config = deviceConfig();
            if (config != null) {
                File file = new File(android.os.Environment.getExternalStorageDirectory(),
                        "ice/landleveler/IcePdDrive/config/connectlist_device_connect_config.json");
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        TestHosts.installKeyStore();
        super.onCreate();
    }

    /**
     * The device-config file (connect type, ports, BLE device) a former run of the app saved, which
     * ConfigKeeper reads at the first start in the process; null: none, the app's defaults.
     */
    protected String deviceConfig() {
        return null;
    }

    /** The app as a former run left it: BLE chosen as the link and the device picked */
    public static class BleLink extends TestApp {
        @Override
        protected String deviceConfig() {
            return DeviceHost.deviceConfig("BLE");
        }
    }

    /** The app as a former run left it: Wi-Fi chosen as the link */
    public static class WifiLink extends TestApp {
        @Override
        protected String deviceConfig() {
            return DeviceHost.deviceConfig("WIFI");
        }
    }

    private static void clear(Class<?> owner, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
