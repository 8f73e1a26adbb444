package com.valledor.landleveler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valledor.data.LocalDataManager;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.NtripConfig;
import com.valledor.testhost.TestHosts;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.landleveler.migration.MigrationSp;
import com.valledor.landleveler.migration.MigrationUtil;
import com.valledor.connect.ntrip.NtripManager;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.testhost.PtyPair;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Settings migration at the main screen's start from the launcher, and the NTRIP reconnect after a network loss. */
@RunWith(RobolectricTestRunner.class)
public class MigrationAndNetChangeTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    private TestHosts.Host caster;

    @After
    public void tearDown() throws Exception {
        if (NtripManager.getInstance().isConnected()) NtripManager.getInstance().disconnect();
        NtripManager.getInstance().clearConnectCallback();   // the screen's callbacks outlive it
        if (caster != null) caster.stop();
    }

    /**
     * The older setting app is installed; its preferences can only be copied as root, which fails
     * here, so the code falls back to the JSON files that setting app left under ice/setting/config.
     * (Its accuracy is not taken: from the launcher, Splash has saved the default accuracy first.)
     */
    @Test
    public void mainScreenStartMigratesOlderSettingsThroughTheJsonFallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo setting = new PackageInfo();
        setting.packageName = "com.valledor.setting";
        shadowOf(app.getPackageManager()).installPackage(setting);
        Field path = MigrationSp.class.getDeclaredField("CONFIG_PATH");
        path.setAccessible(true);
        File dir = new File((String) path.get(null));
        dir.mkdirs();
        Files.write(new File(dir, "GraderSettingConfig.json").toPath(),
                "{\"bucketWidth\":\"4.5\",\"antenna2CenterLine\":\"0.8\",\"spinner_index\":2}".getBytes(StandardCharsets.UTF_8));

        host.start();
        String done = app.getString(R.string.app_migration_data_success);
        assertTrue(DeviceHost.idleUntil(() -> done.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));

        GraderSettingConfig grader = LocalDataManager.getInstance().get(GraderSettingConfig.class);
        assertEquals("4.5", grader.getBucketWidth());
        assertEquals("0.8", grader.getAntenna2CenterLine());
        assertFalse("no root copy was made", new File(MigrationUtil.getMigrationTempDir(app), "valledor_setting_loc_data.xml").exists());
    }

    /** NetChangeReceiver: after the network is lost and back, the main screen reconnects the NTRIP source. */
    @Test
    public void networkReturnAfterLossReconnectsNtrip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // and no correction flow left marked from an earlier test (its 5 s watchdog ran on that test's looper)
        Field flowing = com.valledor.data.interNetWork.NetWorkStatusListener.class.getDeclaredField("connectFlag");
        flowing.setAccessible(true);
        flowing.set(com.valledor.data.interNetWork.NetWorkStatusListener.getInstance(), false);
        int casterPort = TestHosts.freePort();
        caster = TestHosts.caster(casterPort, TestHosts.freePort());
        MainActivity main = host.start();

        // the NTRIP source as the differential-source screen saves and connects it
        List<Object> outcome = new ArrayList<>();
        Thread.sleep(500);
        DiffSignalSourcePresenter.getInstance().connectNtrip(new NtripConfig("127.0.0.1", String.valueOf(casterPort), "MNT", "user", "pass"),
                getClass(), new NtripManager.ConnectCallback() {
                    public void onSuccess() {
                        outcome.add("ok");
                    }

                    public void onFailure(int reason, Throwable throwable) {
                        outcome.add(reason);
                    }
                }, DiffSignalSourceConfig.NetworkCorType.NTRIP);
        assertTrue(DeviceHost.idleUntil(() -> received(host.plate).contains("$VALLEDOR,SETRTKMODE,2"), 5000));
        host.plate.send(DeviceHost.sentence("$VALLEDOR,RTKMODE,2,0"));
        assertTrue(DeviceHost.idleUntil(() -> !outcome.isEmpty(), 10000));
        assertEquals("ok", outcome.get(0));
        assertTrue(DeviceHost.idleUntil(() -> DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS
                == com.valledor.rtk.diff.DiffSignalSourceConfigManager.getInstance().get(false, 0).getDiffSignalSourceType(), 5000));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        NtripManager.getInstance().disconnect();     // the caster link went down with the network
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        DeviceHost.idleUntil(() -> false, 200);
        assertFalse(NtripManager.getInstance().isConnected());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue("NTRIP reconnected", DeviceHost.idleUntil(() -> NtripManager.getInstance().isConnected(), 10000));
        assertNotNull(main);
    }

    private static String received(PtyPair pty) {
        try {
            return pty.received();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
