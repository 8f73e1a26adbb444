package com.valledor.uiset.activity.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.bean.FirmwareUpgradeConfig;
import com.valledor.testhost.TestHosts;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.AboutMobileActivity;
import com.valledor.uiset.activity.presenter.UpdateHelper;
import com.valledor.uiwidgets.ToastUtils;
import com.valledor.util.AppSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Settings > about, from the main screen, offers the vendor server's newer APK and plate firmware, downloads them to
 * the app's store paths, and FirmwareUpdateActivity checks the zip and sends rom.bin over the plate
 * UART in packets that the device on the pty answers; then UpdateHelper's checksum and packet rules.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public MainScreenHost host = new MainScreenHost();

    private TestHosts.Host server;
    private FileInputStream device;
    private FileOutputStream deviceOut;
    private File apkStore, zipStore;

    @Before
    public void setUp() throws Exception {
        // the plate's end read raw (binary frames), beside PtyPair's text view of it
        device = new FileInputStream(host.plate.port + ".dev");
        deviceOut = new FileOutputStream(host.plate.port + ".dev");
        // the store paths are fixed "/sdcard/..." fields: point them into the test's folder
        apkStore = tmp.newFolder("apk");
        zipStore = tmp.newFolder("zip");
        setField(AppSetting.Inst(), "_pathAPKStore", apkStore.getPath());
        setField(AppSetting.Inst(), "_pathFirmwareStore", zipStore.getPath());
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        device.close();
        deviceOut.close();
    }

    @Test
    public void aboutDownloadsNewerApkAndFirmwareAndFlashesThePlate() throws Exception {
        byte[] rom = new byte[5000];
        for (int i = 0; i < rom.length; i++) {
            rom[i] = (byte) (i * 7 + 3);
        }
        File data = tmp.newFolder("data");
        File files = new File(data, "files");
        files.mkdirs();
        Files.write(new File(files, "landleveler-9.apk").toPath(), "apk-bytes".getBytes(StandardCharsets.US_ASCII));
        zip(new File(files, "plate-V0103.zip"), 7, rom, checksum(rom));
        Files.write(new File(data, "upgrade.json").toPath(), ("[{\"package\":\"com.valledor.landleveler\",\"versionCode\":999,"
                + "\"versionName\":\"9\",\"file\":\"landleveler-9.apk\"},"
                + "{\"type\":1,\"model\":\"ZJ50\",\"versionName\":\"V0103\",\"versionCode\":103,\"file\":\"plate-V0103.zip\"}]")
                .getBytes(StandardCharsets.UTF_8));
        server = new TestHosts.Host(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/VendorServer.java", "--port", "0", "--data", data.getPath(), "--store", tmp.newFolder("store").getPath());
        assertTrue(DeviceHost.idleUntil(() -> server.saw("listening on http://127.0.0.1:"), 30000));
        AppSetting.Inst().getServerAPIs().setHost(TestHosts.baseOf(server));
        MainActivity main = host.start();
        host.plate.send(DeviceHost.sentence("$VALLEDOR,VERSION,ZJ50,2018070199,V0102,2019-05-07,AK8,OPEN"));
        assertTrue(DeviceHost.idleUntil(() -> "V0102".equals(ParseDataBean.getInstance().getPositionPlateVersion().getSoftwareVersion()), 5000));

        AboutMobileActivity about = host.settings(main, R.string.about_this_device);
        assertTrue("newer APK and plate firmware offered", DeviceHost.idleUntil(() -> about.findViewById(R.id.ll_apk).isEnabled() && about.findViewById(R.id.ll_controller).isEnabled(), 10000));
        assertFalse(about.findViewById(R.id.ll_driver).isEnabled());

        about.findViewById(R.id.ll_apk).performClick();
        clickDownload();
        assertTrue(DeviceHost.idleUntil(() -> new File(apkStore, "landleveler-9.apk").isFile(), 10000));
        Intent install = awaitStarted(RuntimeEnvironment.getApplication());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file://" + new File(apkStore, "landleveler-9.apk").getAbsolutePath(), install.getDataString());
        assertEquals("apk-bytes", new String(Files.readAllBytes(new File(apkStore, "landleveler-9.apk").toPath()), StandardCharsets.US_ASCII));

        about.findViewById(R.id.ll_controller).performClick();
        clickDownload();
        Intent flash = awaitStarted(about);
        assertEquals(FirmwareUpdateActivity.class.getName(), flash.getComponent().getClassName());
        assertEquals(new File(zipStore, "plate-V0103.zip").getAbsolutePath(), ConfigKeeper.Inst().getFirmwareUpgradeConfig().getFilePath());

        FirmwareUpdateActivity update = host.open(FirmwareUpdateActivity.class, flash);
        Button install2 = update.findViewById(R.id.btn_install);
        assertTrue(DeviceHost.idleUntil(() -> "校验成功,等待设备进入升级模式".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        install2.performClick();

        // the device: RECOVERY -> 55 05, header 55 00 -> 55 06, each packet 50 00 -> ack 50 01, last -> 55 01
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        List<Integer> numbers = new ArrayList<>();
        byte[] header = null;
        StringBuilder text = new StringBuilder();
        long end = System.currentTimeMillis() + 20000;
        boolean done = false;
        byte[] buf = new byte[0];
        while (!done && System.currentTimeMillis() < end) {
            DeviceHost.idleUntil(() -> false, 50);
            int n = device.available();
            if (n == 0) {
                continue;
            }
            byte[] in = new byte[n];
            n = device.read(in);
            buf = concat(buf, Arrays.copyOf(in, n));
            int i;
            while ((i = indexOfFrame(buf)) >= 0 && buf.length >= i + 8
                    && buf.length >= i + 8 + ((buf[i + 4] & 0xff) | (buf[i + 5] & 0xff) << 8)) {
                text.append(new String(buf, 0, i, StandardCharsets.ISO_8859_1));
                int len = (buf[i + 4] & 0xff) | (buf[i + 5] & 0xff) << 8;
                byte[] frame = Arrays.copyOfRange(buf, i, i + 8 + len);
                buf = Arrays.copyOfRange(buf, i + 8 + len, buf.length);
                if (frame[2] == 0x55 && frame[3] == 0x00 && header == null) {
                    header = frame;
                    send(0x55, 0x06, new byte[0]);
                } else if (frame[2] == 0x50 && frame[3] == 0x00) {
                    int total = (frame[7] & 0xff) | (frame[8] & 0xff) << 8;
                    int num = (frame[9] & 0xff) | (frame[10] & 0xff) << 8;
                    if (numbers.isEmpty() || numbers.get(numbers.size() - 1) != num) {
                        numbers.add(num);
                        got.write(frame, 11, len - 5);
                    }
                    if (num == total) {
                        send(0x55, 0x01, new byte[0]);
                        done = true;
                    } else {
                        send(0x50, 0x01, new byte[]{7, 0, 0, 0, (byte) num, (byte) (num >> 8)});
                    }
                }
            }
            if (header == null && (text + new String(buf, StandardCharsets.ISO_8859_1)).contains("$VALLEDOR,FACTORY,RECOVERY")) {
                text.setLength(0);
                buf = new byte[0];
                send(0x55, 0x05, new byte[0]);
            }
        }
        assertTrue("device got every packet: " + numbers, done);
        assertEquals(Arrays.asList(1, 2, 3), numbers);
        assertArrayEquals(rom, got.toByteArray());
        assertArrayEquals(new byte[]{7, (byte) 0x88, 0x13, 0, 0, checksum(rom)[0], checksum(rom)[1]},
                Arrays.copyOfRange(header, 6, 13));
        assertTrue(DeviceHost.idleUntil(() -> "升级成功,请重新连接".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertEquals(update.getString(R.string.confirm), install2.getText().toString());
    }

    /**
     * ckZip: rom.bin's running sums (A = sum of bytes, B = sum of A, both mod 256) must equal
     * config.txt's two checksum bytes; a zip that does not match, or is not a zip, is refused.
     */
    @Test
    public void zipChecksumRulesAndRefusalMessage() throws Exception {
        byte[] rom = "firmware image".getBytes(StandardCharsets.US_ASCII);
        File good = new File(tmp.newFolder("good"), "fw.zip");
        zip(good, 2, rom, checksum(rom));
        FirmwareUpgradeConfig config = FirmwareUpdateActivity.ckZip(good);
        assertNotNull(config);
        assertEquals(2, config.getModel());
        assertEquals(rom.length, config.getSize());

        byte[] swapped = {checksum(rom)[1], checksum(rom)[0]};
        File bad = new File(tmp.newFolder("bad"), "fw.zip");
        zip(bad, 2, rom, swapped);
        assertNull("A and B swapped", FirmwareUpdateActivity.ckZip(bad));
        File notZip = new File(tmp.getRoot(), "fw.zip");
        Files.write(notZip.toPath(), rom);
        assertNull(FirmwareUpdateActivity.ckZip(notZip));

        ConfigKeeper.Inst().getFirmwareUpgradeConfig().setFilePath(bad.getPath());
        FirmwareUpdateActivity update = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent().putExtra("type", AboutMobileActivity.UPGRADE_TYPE_POSITION)).setup().get();
        Button install = update.findViewById(R.id.btn_install);
        assertTrue(DeviceHost.idleUntil(() -> "文件校验失败,请重新下载".equals(install.getText().toString()), 5000));
        assertEquals("文件校验失败,请重新下载", ShadowToast.getTextOfLatestToast());
        install.performClick();
        assertTrue("back to About to download again", update.isFinishing());
        assertEquals(1, shadowOf(update).getResultCode());
        assertEquals(AboutMobileActivity.UPGRADE_TYPE_POSITION, shadowOf(update).getResultIntent().getIntExtra("type", -1));
    }

    /**
     * UpdateHelper's packet rules: 0x800-byte packets, the last one short; an ack for another
     * packet sends nothing; 55 02 fails and 55 03 reports a wrong model; driver firmware goes to
     * the driver's port.
     */
    @Test
    public void packetRulesAndDeviceOutcomes() throws Exception {
        try (FileInputStream driverIn = new FileInputStream(host.driver.port + ".dev")) {
            DeviceHost.connectLinks(3);
            byte[] rom = new byte[0x800 + 1];
            rom[0x800] = 0x5A;
            File zipFile = new File(tmp.newFolder("fw"), "fw.zip");
            zip(zipFile, 3, rom, checksum(rom));
            FirmwareUpgradeConfig config = FirmwareUpdateActivity.ckZip(zipFile);

            List<String> outcomes = new ArrayList<>();
            UpdateHelper helper = new UpdateHelper(UartType.FlatDriverUart);
            helper.setOnUpdateStatusListener(listener(outcomes));
            helper.startUpdate(config);
            send(0x55, 0x06, new byte[0]);
            byte[] first = awaitFrame(driverIn, 0x50);
            assertEquals(8 + 5 + 0x800, first.length);
            send(0x50, 0x01, new byte[]{3, 0, 0, 0, 2, 0});   // ack of a packet not sent
            send(0x50, 0x01, new byte[]{3, 0, 0, 0, 1, 0});
            byte[] last = awaitFrame(driverIn, 0x50);
            assertEquals("last packet: the one byte left", 8 + 5 + 1, last.length);
            assertEquals(2, last[9]);
            assertEquals(0x5A, last[11]);
            assertEquals(Arrays.asList("start", "50", "100"), outcomes);

            send(0x55, 0x02, new byte[0]);
            assertTrue(DeviceHost.idleUntil(() -> outcomes.contains("error"), 3000));
            helper.startUpdate(config);
            send(0x55, 0x03, new byte[0]);
            assertTrue(DeviceHost.idleUntil(() -> outcomes.contains("model"), 3000));
            helper.cancel();
        }
    }

    private static UpdateHelper.OnUpdateStatusListener listener(List<String> out) {
        return new UpdateHelper.OnUpdateStatusListener() {
            public void startUapdate() {
                if (!out.contains("start")) out.add("start");
            }

            public void updateing(int progress) {
                out.add(String.valueOf(progress));
            }

            public void updateSuccess() {
                out.add("success");
            }

            public void updateError() {
                out.add("error");
            }

            public void updateErrorModelError() {
                out.add("model");
            }

            public void updateTimeOut() {
                out.add("timeout");
            }
        };
    }

    private static void clickDownload() {
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.findViewById(R.id.btn_download_install).performClick();
    }

    private static Intent awaitStarted(android.content.Context context) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue(DeviceHost.idleUntil(() -> (next[0] = context instanceof android.app.Activity
                ? shadowOf((android.app.Activity) context).getNextStartedActivity()
                : shadowOf((android.app.Application) context).getNextStartedActivity()) != null, 10000));
        return next[0];
    }

    private void send(int clazz, int id, byte[] payload) throws Exception {
        deviceOut.write(DeviceHost.frame(clazz, id, payload));
        deviceOut.flush();
    }

    private static byte[] awaitFrame(FileInputStream in, int clazz) throws Exception {
        byte[] buf = new byte[0];
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            DeviceHost.idleUntil(() -> false, 30);
            int n = in.available();
            if (n > 0) {
                byte[] b = new byte[n];
                buf = concat(buf, Arrays.copyOf(b, in.read(b)));
            }
            int i = indexOfFrame(buf);
            while (i >= 0 && buf.length >= i + 8) {
                int len = (buf[i + 4] & 0xff) | (buf[i + 5] & 0xff) << 8;
                if (buf.length < i + 8 + len) break;
                byte[] frame = Arrays.copyOfRange(buf, i, i + 8 + len);
                buf = Arrays.copyOfRange(buf, i + 8 + len, buf.length);
                if (frame[2] == clazz) return frame;
                i = indexOfFrame(buf);
            }
        }
        throw new AssertionError("no frame of class " + clazz);
    }

    private static int indexOfFrame(byte[] b) {
        for (int i = 0; i + 1 < b.length; i++) {
            if (b[i] == (byte) 0xB5 && b[i + 1] == 0x62) return i;
        }
        return -1;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /** the two running sums the device checks, as the firmware maker writes them to config.txt */
    private static byte[] checksum(byte[] rom) {
        int a = 0, b = 0;
        for (byte x : rom) {
            a = (a + (x & 0xff)) & 0xff;
            b = (b + a) & 0xff;
        }
        return new byte[]{(byte) a, (byte) b};
    }

    private static void zip(File file, int model, byte[] rom, byte[] checksum) throws Exception {
        String json = "{\"model\":" + model + ",\"size\":" + rom.length + ",\"checksum\":[" + checksum[0] + "," + checksum[1] + "]}";
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("config.txt"));
            out.write(Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8)));
            out.putNextEntry(new ZipEntry("rom.bin"));
            out.write(rom);
        }
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
