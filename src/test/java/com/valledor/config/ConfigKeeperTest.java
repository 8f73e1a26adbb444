package com.valledor.config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.valledor.util.AppSetting;
import com.valledor.util.IOUtils;
import com.valledor.util.ThreadPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConfigKeeperTest {
    private File file;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        file = new File(Environment.getExternalStorageDirectory(),
                "ice/landleveler/IcePdDrive/config/connectlist_device_connect_config.json");
    }

    /** A keeper as the next app start makes it: its constructor loads the files. */
    private static ConfigKeeper load() throws Exception {
        Constructor<ConfigKeeper> c = ConfigKeeper.class.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    /** Saves run on the keeper's single writer thread: wait until it has done what was queued. */
    private static void awaitWrites() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        ThreadPool.getInstance().executeSingle(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void defaultsAtFirstStartAndAChangedPortSurvivesARestart() throws Exception {
        ConfigKeeper k = load();
        DeviceConfig c = k.getDeviceConfig();
        assertEquals("UART", c.getConnectType());
        assertEquals("/dev/ttyS1", c.getPositioningplateUartConfig().getPort());
        assertEquals(Integer.valueOf(460800), c.getPositioningplateUartConfig().getBaudRate());
        assertEquals("/dev/ttyS3", c.getNetdiffUartConfig().getPort());
        assertEquals(Integer.valueOf(115200), c.getNetdiffUartConfig().getBaudRate());
        assertEquals("/dev/ttyS4", c.getFlatdriverUartConfig().getPort());
        assertEquals(Integer.valueOf(460800), c.getFlatdriverUartConfig().getBaudRate());
        awaitWrites();
        assertTrue(file.exists());

        c.getPositioningplateUartConfig().setPort("/dev/pts/7");
        k.saveDeviceConfig(); // also runs "sync" as root, which fails here: the save goes on
        awaitWrites();
        DeviceConfig r = load().getDeviceConfig();
        assertEquals("/dev/pts/7", r.getPositioningplateUartConfig().getPort());
        assertEquals("/dev/ttyS3", r.getNetdiffUartConfig().getPort());
    }

    @Test
    public void aSavedConfigWithoutPlatePortFallsBackToTheDefaults() throws Exception {
        IOUtils.writeStr(file, "{\"connectType\":\"UART\",\"positioningplateUartConfig\":{\"port\":\"\"}}");
        assertEquals("/dev/ttyS1", load().getDeviceConfig().getPositioningplateUartConfig().getPort());
        awaitWrites();
        assertTrue(IOUtils.readStr(file).contains("/dev/ttyS1"));
    }
}
