package com.valledor.landleveler;

import static org.junit.Assert.*;

import android.view.View;

import com.valledor.testhost.TestHosts;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.testhost.PtyPair;
import com.valledor.util.AppSetting;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * From the launcher, the main screen's timers upload the device's info and fix to the vendor server's stand-in,
 * and the upgrade check shows the red dot when the server offers a newer app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainUploadAndUpgradeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public MainScreenHost host = new MainScreenHost();

    private TestHosts.Host server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop();
    }

    @Test
    public void timersUploadInfoAndFixAndShowTheUpgradeDot() throws Exception {
        File data = tmp.newFolder("data");
        new File(data, "files").mkdirs();
        Files.write(new File(data, "files/landleveler-9.apk").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(data, "upgrade.json").toPath(), ("[{\"package\":\"com.valledor.landleveler\",\"versionCode\":999,"
                + "\"versionName\":\"9\",\"file\":\"landleveler-9.apk\"}]").getBytes(StandardCharsets.UTF_8));
        server = new TestHosts.Host(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/VendorServer.java", "--port", "0", "--data", data.getPath(), "--store", tmp.newFolder("store").getPath());
        assertTrue(DeviceHost.idleUntil(() -> server.saw("listening on http://127.0.0.1:"), 30000));
        AppSetting.Inst().getServerAPIs().setHost(TestHosts.baseOf(server));

        MainActivity main = host.start();
        PtyPair plate = host.plate;

        // the check is posted 800 ms after onCreate on the main looper's clock
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("upgrade dot", DeviceHost.idleUntil(() -> main.findViewById(R.id.rl_new_red).getVisibility() == View.VISIBLE, 10000));
        assertTrue(server.saw("GET /apk?"));

        plate.send(DeviceHost.sentence("$VALLEDOR,VERSION,ZJ50,2018070199,V0102,2019-05-07,AK8,OPEN"));
        plate.send(DeviceHost.sentence("$VALLEDOR,UID,1234567887651234"));
        long end = System.currentTimeMillis() + 15000;
        while (!server.saw("upload /device/status") && System.currentTimeMillis() < end) {
            plate.send(MainScreenHost.fix(20261217, 81500000, 36.0661, 120.3826, 12.5, 2.5, 4));
            DeviceHost.idleUntil(() -> false, 500);
        }
        assertTrue(server.lines.toString(), server.saw("upload /device/base 2018070199,1234567887651234,ZJ50,"));
        String status = server.line("upload /device/status");
        assertNotNull(server.lines.toString(), status);
        assertTrue(status, status.contains("/device/status 2018070199,120.3826,36.0661,12.5,9.0,90.0,18,4,"));
    }
}
