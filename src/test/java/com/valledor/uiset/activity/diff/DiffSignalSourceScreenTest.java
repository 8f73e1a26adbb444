package com.valledor.uiset.activity.diff;

import static org.junit.Assert.*;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.connect.ntrip.NtripManager;
import com.valledor.connect.qx.QxManager;
import com.valledor.controller.UartConnection;
import com.valledor.hosts.TestHosts;
import com.valledor.network.Api;
import com.valledor.ntrip.NtripService;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.network.RtkHttpConfig;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.PtyPair;
import com.valledor.uiset.R;
import com.valledor.util.AppSetting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

/**
 * J15: Settings > radio: each spinner position shows its source's fragment, and the NTRIP
 * fragment's settings connect to rtklib's caster on 127.0.0.1 and bring its RTCM to the net-diff UART;
 * the built-in radio reads and sets the P900 settings; the ICE account, Qianxun and ICE-Qianxun
 * sources end in the refusal their code shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DiffSignalSourceScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** the vendor-server stand-in, up before App starts so the app's API client is built for it */
    private static TestHosts.Host server;
    private TestHosts.Host caster;
    private Socket feeder;
    private PtyPair plate, radio;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHosts.vendorServer(java.nio.file.Files.createTempDirectory("vendor").toFile());
        Api.BASE_API = TestHosts.baseOf(server) + "/";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void tearDown() throws Exception {
        if (NtripManager.getInstance().isConnected()) NtripManager.getInstance().disconnect();
        NtripManager.getInstance().clearConnectCallback();   // the screen's callbacks outlive it
        UartConnection.connect_or_disconnect(true, null, null);
        if (feeder != null) feeder.close();
        if (caster != null) caster.stop();
        if (plate != null) plate.close();
        if (radio != null) radio.close();
    }

    @Test
    public void spinnerPicksEachSourceAndNtripBringsRtcmToTheNetDiffUart() throws Exception {
        int casterPort = TestHosts.freePort();
        int feedPort = TestHosts.freePort();
        caster = new TestHosts.Host("timeout", "120", "str2str", "-in", "tcpsvr://:" + feedPort,
                "-out", "ntripc://user:pass@:" + casterPort + "/MNT", "-b", "1");
        for (int i = 0; feeder == null; i++) {
            try {
                feeder = new Socket("127.0.0.1", feedPort);
            } catch (java.io.IOException e) {
                if (i > 100) throw e;
                Thread.sleep(50);
            }
        }
        FileInputStream radioIn = connectDevice();

        DiffSignalSourceActivity screen = Robolectric.buildActivity(DiffSignalSourceActivity.class).setup().get();
        Class<?>[] expected = {CmccDiffFragment.class, IceConfigFragment.class, P900ConfigFragment.class,
                ExternalConfigFragment.class, NtrIpConfigFragment.class, QxConfigFragment.class, IceQxConfigFragment.class};
        for (int position = expected.length - 1; position >= 0; position--) {
            pick(screen, position);
            assertEquals("position " + position, expected[position], shown(screen).getClass());
        }

        pick(screen, 4);
        Fragment ntrip = shown(screen);
        ((EditText) ntrip.getView().findViewById(R.id.edit_ip)).setText("127.0.0.1");
        ((EditText) ntrip.getView().findViewById(R.id.edit_port_number)).setText(String.valueOf(casterPort));
        ((EditText) ntrip.getView().findViewById(R.id.edit_username)).setText("user");
        ((EditText) ntrip.getView().findViewById(R.id.edit_password)).setText("pass");
        ((EditText) ntrip.getView().findViewById(R.id.edit_mount_point)).setText("MNT");
        ntrip.getView().findViewById(R.id.btn_use).performClick();
        assertTrue(TestHosts.await(10000, () -> NtripManager.getInstance().isConnected()));

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (InputStream in = getClass().getResourceAsStream("/ntrip/frames.rtcm3")) {
            for (int b; (b = in.read()) >= 0; ) file.write(b);
        }
        while (radioIn.available() > 0) radioIn.read();
        feeder.getOutputStream().write(file.toByteArray());
        feeder.getOutputStream().flush();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        assertTrue("RTCM at the net-diff UART", TestHosts.await(10000, () -> {
            try {
                while (radioIn.available() > 0) got.write(radioIn.read());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return got.size() >= file.size();
        }));
        assertArrayEquals(file.toByteArray(), got.toByteArray());
        radioIn.close();
    }

    @Test
    public void accountSourcesEndRefusedOrUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSetting.Inst().getServerAPIs().setHost(TestHosts.baseOf(server));
        RtkHttpConfig.ACCM_URL = TestHosts.baseOf(server) + "/";
        TestHosts.networkUp(app);
        connectDevice();
        DiffSignalSourceActivity screen = Robolectric.buildActivity(DiffSignalSourceActivity.class).setup().get();

        // ICE account: the server never initialised this device, so the init steps show
        pick(screen, 0);
        shown(screen).getView().findViewById(R.id.btn_use).performClick();
        assertTrue(server.lines.toString(), TestHosts.await(20000, () -> server.saw("RTK device init refused")));
        assertTrue(TestHosts.await(5000, () -> dialogShows(app.getString(R.string.not_init_tips_1))));

        // Qianxun own account: the keys go to the SDK and the radio to network mode; the SDK refuses them
        pick(screen, 5);
        View owner = shown(screen).getView();
        ((EditText) owner.findViewById(R.id.edit_app_key)).setText("ak");
        ((EditText) owner.findViewById(R.id.edit_app_secret)).setText("sk");
        ((EditText) owner.findViewById(R.id.edit_device_id)).setText("2018070199");
        ((EditText) owner.findViewById(R.id.edit_device_type)).setText("leveller");
        owner.findViewById(R.id.btn_use).performClick();
        assertTrue(dialogShows(app.getString(R.string.take_effect)));
        assertTrue(TestHosts.await(5000, () -> received(plate).contains("$VALLEDOR,SETRTKMODE,2")));
        assertFalse("the refused account never starts", TestHosts.await(2000, () -> QxManager.getInstance().isConnected()));

        // ICE-Qianxun: no account was bought, so the server says so and the screen asks for a purchase
        pick(screen, 6);
        shown(screen).getView().findViewById(R.id.btn_use).performClick();
        assertTrue(TestHosts.await(20000, () -> dialogShows(app.getString(R.string.ice_qx_please_purchase))));
        assertTrue(server.saw("GET /qxnet"));
    }

    @Test
    public void builtInRadioGetShowsTheRadiosSettingsAndUseSetsThem() throws Exception {
        connectDevice();
        DiffSignalSourceActivity screen = Robolectric.buildActivity(DiffSignalSourceActivity.class).setup().get();
        pick(screen, 2);
        View p900 = shown(screen).getView();
        p900.findViewById(R.id.btn_get).performClick();
        assertTrue(TestHosts.await(5000, () -> received(plate).contains("$VALLEDOR,GETP900")));
        plate.send(DeviceHost.sentence("$VALLEDOR,P900,US,31231,32"));
        EditText id = p900.findViewById(R.id.edit_base_station_id);
        assertTrue(TestHosts.await(5000, () -> "31231".equals(id.getText().toString())));
        assertEquals("US", ((EditText) p900.findViewById(R.id.edit_zone)).getText().toString());

        id.setText("4321");
        p900.findViewById(R.id.btn_use).performClick();
        assertTrue(TestHosts.await(5000, () -> received(plate).contains("$VALLEDOR,SETP900,US,4321,32")
                && received(plate).contains("$VALLEDOR,SETRTKMODE,1")));
        plate.send(DeviceHost.sentence("$VALLEDOR,RTKMODE,1,0"));
        plate.send(DeviceHost.sentence("$VALLEDOR,P900,US,4321,32"));
        // the reply shows its result 1 s later on the main looper's clock
        assertTrue(TestHosts.await(5000, () -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return dialogShows(screen.getString(R.string.take_effect));
        }));
        assertEquals(screen.getString(R.string.in_use), ((TextView) p900.findViewById(R.id.tv_use_state)).getText().toString());
        assertEquals(screen.getString(R.string.stop), ((TextView) p900.findViewById(R.id.btn_use)).getText().toString());
    }

    /** What the app has written to the device's end of this pty */
    private static String received(PtyPair pair) {
        try {
            return pair.received();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a shown dialog holds this text */
    private static boolean dialogShows(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The position plate and the net-diff radio on ptys, linked by the app, the plate's uid and serial number read */
    private FileInputStream connectDevice() throws Exception {
        // the device key store App's start found missing: the host's in-memory one, then the key made again
        TestHosts.installKeyStore();
        com.valledor.util.SecurityKeyManager.getInstance().initSecurityKey(RuntimeEnvironment.getApplication());
        DeviceHost.setConnectType("UART");
        plate = new PtyPair(tmp.getRoot(), "plate");
        radio = new PtyPair(tmp.getRoot(), "radio");
        DeviceConfig config = ConfigKeeper.Inst().getDeviceConfig();
        config.getPositioningplateUartConfig().setPort(plate.port);
        config.getPositioningplateUartConfig().setBaudRate(115200);
        config.getNetdiffUartConfig().setPort(radio.port);
        config.getNetdiffUartConfig().setBaudRate(115200);
        TestHosts.bindable(NtripService.class);
        DeviceHost.connectLinks(2);
        plate.send(DeviceHost.sentence("$VALLEDOR,UID,1234567887651234"));
        plate.send(DeviceHost.sentence("$VALLEDOR,VERSION,ZJ50,2018070199,V0102,2019-05-07,AK8,NU23R,OPEN,"));
        assertTrue(TestHosts.await(5000, () -> "2018070199".equals(ParseDataManager.getInstance()
                .getParseDataBean().getPositionPlateVersion().getDeviceSerialNumber())));
        return new FileInputStream(radio.port + ".dev");

    }

    /** a row of the spinner's pop-up list, clicked */
    private static void pick(DiffSignalSourceActivity screen, int position) throws Exception {
        Field f = DiffSignalSourceActivity.class.getDeclaredField("mAdapter");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) f.get(screen);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestHosts.await(100, () -> false);
    }

    private static Fragment shown(DiffSignalSourceActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }
}
