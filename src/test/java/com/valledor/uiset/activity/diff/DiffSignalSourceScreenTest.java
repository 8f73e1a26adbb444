package com.valledor.uiset.activity.diff;

import static org.junit.Assert.*;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.connect.ntrip.NtripManager;
import com.valledor.controller.UartConnection;
import com.valledor.hosts.TestHosts;
import com.valledor.ntrip.NtripService;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.PtyPair;
import com.valledor.uiset.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Socket;

/**
 * J15: Settings > radio: each spinner position shows its source's fragment, and the NTRIP
 * fragment's settings connect to rtklib's caster on 127.0.0.1 and bring its RTCM to the net-diff UART.
 */
@RunWith(RobolectricTestRunner.class)
public class DiffSignalSourceScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TestHosts.Host caster;
    private Socket feeder;
    private PtyPair plate, radio;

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
        Application app = RuntimeEnvironment.getApplication();
        // the device key store App's start found missing: the host's in-memory one, then the key made again
        TestHosts.installKeyStore();
        com.valledor.util.SecurityKeyManager.getInstance().initSecurityKey(app);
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
        DeviceHost.setConnectType("UART");
        plate = new PtyPair(tmp.getRoot(), "plate");
        radio = new PtyPair(tmp.getRoot(), "radio");
        DeviceConfig config = ConfigKeeper.Inst().getDeviceConfig();
        config.getPositioningplateUartConfig().setPort(plate.port);
        config.getPositioningplateUartConfig().setBaudRate(115200);
        config.getNetdiffUartConfig().setPort(radio.port);
        config.getNetdiffUartConfig().setBaudRate(115200);
        FileInputStream radioIn = new FileInputStream(radio.port + ".dev");
        TestHosts.bindable(NtripService.class);
        int[] connected = {0};
        UartConnection.connect_or_disconnect(false, new ConnectHelper.ConnectListenerImpl() {
            @Override
            public void onConnectSuccess() {
                connected[0]++;
            }

            @Override
            public void onNotifyData(String port, byte[] byteArray) {
            }
        }, new ParseDataManager.ParseDataCallbackImpl());
        assertTrue(TestHosts.await(5000, () -> connected[0] >= 2));
        plate.send(DeviceHost.sentence("$VALLEDOR,UID,1234567887651234"));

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
