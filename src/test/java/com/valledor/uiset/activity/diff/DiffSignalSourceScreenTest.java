package com.valledor.uiset.activity.diff;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valledor.connect.ntrip.NtripManager;
import com.valledor.connect.qx.QxManager;
import com.valledor.testhost.TestHosts;
import com.valledor.network.Api;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.network.RtkHttpConfig;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.testhost.PtyPair;
import com.valledor.uiset.R;
import com.valledor.util.AppSetting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

/**
 * Settings > radio from the main screen: each spinner position shows its source's fragment, and the NTRIP
 * fragment's settings connect to rtklib's caster on 127.0.0.1 and bring its RTCM to the net-diff UART;
 * the built-in radio reads and sets the P900 settings; the ICE account, Qianxun and ICE-Qianxun
 * sources end in the refusal their code shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DiffSignalSourceScreenTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    /** the vendor-server stand-in, up before App starts so the app's API client is built for it */
    private static TestHosts.Host server;
    private TestHosts.Host caster;
    private Socket feeder;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHosts.vendorServer(java.nio.file.Files.createTempDirectory("vendor").toFile(), 0);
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
        if (feeder != null) feeder.close();
        if (caster != null) caster.stop();
    }

    @Test
    public void spinnerPicksEachSourceAndNtripBringsRtcmToTheNetDiffUart() throws Exception {
        int casterPort = TestHosts.freePort();
        int feedPort = TestHosts.freePort();
        caster = TestHosts.caster(casterPort, feedPort);
        feeder = TestHosts.feed(feedPort);
        DiffSignalSourceActivity screen = open();
        FileInputStream radioIn = new FileInputStream(host.radio.port + ".dev");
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
        ((EditText) ntrip.getView().findViewById(R.id.edit_password)).setText("wrong");
        ((EditText) ntrip.getView().findViewById(R.id.edit_mount_point)).setText("MNT");
        ntrip.getView().findViewById(R.id.btn_use).performClick();
        assertTrue(DeviceHost.idleUntil(() -> dialogShows(screen.getString(R.string.ntrip_verification_error)), 10000));
        // the right password for the same caster and mount point then connects
        ((EditText) ntrip.getView().findViewById(R.id.edit_password)).setText("pass");
        ntrip.getView().findViewById(R.id.btn_use).performClick();
        assertTrue(DeviceHost.idleUntil(() -> NtripManager.getInstance().isConnected(), 10000));

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (InputStream in = getClass().getResourceAsStream("/ntrip/frames.rtcm3")) {
            for (int b; (b = in.read()) >= 0; ) file.write(b);
        }
        while (radioIn.available() > 0) radioIn.read();
        feeder.getOutputStream().write(file.toByteArray());
        feeder.getOutputStream().flush();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        assertTrue("RTCM at the net-diff UART", DeviceHost.idleUntil(() -> {
            try {
                while (radioIn.available() > 0) got.write(radioIn.read());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return got.size() >= file.size();
        }, 10000));
        assertArrayEquals(file.toByteArray(), got.toByteArray());
        radioIn.close();
    }

    @Test
    public void accountSourcesEndRefusedOrUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSetting.Inst().getServerAPIs().setHost(TestHosts.baseOf(server));
        RtkHttpConfig.ACCM_URL = TestHosts.baseOf(server) + "/";
        TestHosts.networkUp(app);
        DiffSignalSourceActivity screen = open();

        // ICE account: the server never initialised this device, so the init steps show
        pick(screen, 0);
        shown(screen).getView().findViewById(R.id.btn_use).performClick();
        assertTrue(server.lines.toString(), DeviceHost.idleUntil(() -> server.saw("RTK device init refused"), 20000));
        assertTrue(DeviceHost.idleUntil(() -> dialogShows(app.getString(R.string.not_init_tips_1)), 5000));

        // Qianxun own account: the keys go to the SDK and the radio to network mode; the SDK refuses them
        pick(screen, 5);
        View owner = shown(screen).getView();
        ((EditText) owner.findViewById(R.id.edit_app_key)).setText("ak");
        ((EditText) owner.findViewById(R.id.edit_app_secret)).setText("sk");
        ((EditText) owner.findViewById(R.id.edit_device_id)).setText("2018070199");
        ((EditText) owner.findViewById(R.id.edit_device_type)).setText("leveller");
        owner.findViewById(R.id.btn_use).performClick();
        assertTrue(dialogShows(app.getString(R.string.take_effect)));
        assertTrue(DeviceHost.idleUntil(() -> received(host.plate).contains("$VALLEDOR,SETRTKMODE,2"), 5000));
        assertFalse("the refused account never starts", DeviceHost.idleUntil(() -> QxManager.getInstance().isConnected(), 2000));

        // ICE-Qianxun: no account was bought, so the server says so and the screen asks for a purchase
        pick(screen, 6);
        shown(screen).getView().findViewById(R.id.btn_use).performClick();
        assertTrue(DeviceHost.idleUntil(() -> dialogShows(app.getString(R.string.ice_qx_please_purchase)), 20000));
        assertTrue(server.saw("GET /qxnet"));
    }

    @Test
    public void builtInRadioGetShowsTheRadiosSettingsAndUseSetsThem() throws Exception {
        DiffSignalSourceActivity screen = open();
        pick(screen, 2);
        View p900 = shown(screen).getView();
        p900.findViewById(R.id.btn_get).performClick();
        assertTrue(DeviceHost.idleUntil(() -> received(host.plate).contains("$VALLEDOR,GETP900"), 5000));
        host.plate.send(DeviceHost.sentence("$VALLEDOR,P900,US,31231,32"));
        EditText id = p900.findViewById(R.id.edit_base_station_id);
        assertTrue(DeviceHost.idleUntil(() -> "31231".equals(id.getText().toString()), 5000));
        assertEquals("US", ((EditText) p900.findViewById(R.id.edit_zone)).getText().toString());

        id.setText("4321");
        p900.findViewById(R.id.btn_use).performClick();
        assertTrue(DeviceHost.idleUntil(() -> received(host.plate).contains("$VALLEDOR,SETP900,US,4321,32")
                && received(host.plate).contains("$VALLEDOR,SETRTKMODE,1"), 5000));
        host.plate.send(DeviceHost.sentence("$VALLEDOR,RTKMODE,1,0"));
        host.plate.send(DeviceHost.sentence("$VALLEDOR,P900,US,4321,32"));
        // the reply shows its result 1 s later on the main looper's clock
        assertTrue(DeviceHost.idleUntil(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return dialogShows(screen.getString(R.string.take_effect));
        }, 5000));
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

    /** From the launcher, the plate answering the link's version and uid queries, then Settings > radio */
    private DiffSignalSourceActivity open() throws Exception {
        MainActivity main = host.start();
        host.plate.send(DeviceHost.sentence("$VALLEDOR,VERSION,ZJ50,2018070199,V0102,2019-05-07,AK8,OPEN"));
        host.plate.send(DeviceHost.sentence("$VALLEDOR,UID,1234567887651234"));
        assertTrue(DeviceHost.idleUntil(() -> "2018070199".equals(ParseDataManager.getInstance()
                .getParseDataBean().getPositionPlateVersion().getDeviceSerialNumber()), 5000));
        return host.settings(main, R.string.radio);
    }

    /** The source spinner tapped and a row of its pop-up list tapped */
    private static void pick(DiffSignalSourceActivity screen, int position) throws InterruptedException {
        screen.findViewById(R.id.spinner_diff_menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        DeviceHost.idleUntil(() -> false, 100);
    }

    private static Fragment shown(DiffSignalSourceActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }
}
