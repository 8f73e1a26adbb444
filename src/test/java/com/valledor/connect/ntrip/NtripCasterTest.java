package com.valledor.connect.ntrip;

import static com.valledor.testhost.DeviceHost.idleUntil;
import static org.junit.Assert.*;

import android.app.Application;

import com.valledor.data.bean.LocationStatus;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.NtripConfig;
import com.valledor.data.interNetWork.NetWorkStatusListener;
import com.valledor.testhost.TestHosts;
import com.valledor.ntrip.IActionListener;
import com.valledor.ntrip.NtripService;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;

import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The NTRIP source against rtklib's str2str as caster, fed RTCM frames from a test file. */
@RunWith(RobolectricTestRunner.class)
public class NtripCasterTest {
    private TestHosts.Host caster;
    private Socket feeder;
    private int casterPort;
    private final List<Integer> netDiff = new CopyOnWriteArrayList<>();
    private final List<Object> outcome = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        casterPort = TestHosts.freePort();
        int feedPort = TestHosts.freePort();
        caster = TestHosts.caster(casterPort, feedPort);
        feeder = TestHosts.feed(feedPort);
        Application app = RuntimeEnvironment.getApplication();
        TestHosts.bindable(NtripService.class);
        NetWorkStatusListener.getInstance().addNetWorkListenerHashMap(getClass(), new NetWorkStatusListener.NetWorkListener() {
            @Override
            public void receivedNetworkDiffData(int length) {
                if (length > 0) netDiff.add(length);
            }

            @Override
            public void netWorkFlag(boolean hasDiffFlag) {
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (NtripManager.getInstance().isConnected()) NtripManager.getInstance().disconnect();
        NtripManager.getInstance().clearConnectCallback();
        feeder.close();
        caster.stop();
    }

    /** As NtrIpConfigFragment does: the presenter connects with the screen's settings. */
    private void connect(String password) throws Exception {
        DiffSignalSourcePresenter.getInstance().connectNtrip(
                new NtripConfig("127.0.0.1", String.valueOf(casterPort), "MNT", "user", password),
                getClass(), new NtripManager.ConnectCallback() {
                    @Override
                    public void onSuccess() {
                        outcome.add("ok");
                    }

                    @Override
                    public void onFailure(int reason, Throwable throwable) {
                        outcome.add(reason);
                    }
                }, DiffSignalSourceConfig.NetworkCorType.NTRIP);
        assertTrue(idleUntil(() -> !outcome.isEmpty(), 10000));
    }

    @Test
    public void rightLoginBringsCheckedRtcmFramesAndSendsGga() throws Exception {
        connect("pass");
        assertEquals("ok", outcome.get(0));

        java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
        try (InputStream in = getClass().getResourceAsStream("/ntrip/frames.rtcm3")) {
            for (int b; (b = in.read()) >= 0; ) data.write(b);
        }
        byte[] file = data.toByteArray();
        byte[] corrupt = Arrays.copyOf(file, 25);   // the first frame with a payload bit flipped
        corrupt[6] ^= 0x04;
        feeder.getOutputStream().write(corrupt);
        feeder.getOutputStream().write(file);
        feeder.getOutputStream().flush();
        assertTrue(netDiff.toString(), idleUntil(() -> netDiff.size() >= 3, 10000));
        assertEquals(Arrays.asList(25, 48, 14), netDiff);

        LocationStatus fix = new LocationStatus();
        fix.setTime(102030450);
        fix.setLatitude(30.5);
        fix.setLongitude(-120.25);
        fix.setAltitude(5.0);
        fix.setSatelliteSum(10);
        fix.setStatus(1);
        NtripManager.getInstance().onLocationData(fix);
        feeder.setSoTimeout(5000);
        StringBuilder got = new StringBuilder();
        byte[] buf = new byte[256];
        while (got.indexOf("\r\n", Math.max(0, got.indexOf("$GPGGA"))) < 0) {
            int n = feeder.getInputStream().read(buf);
            if (n < 0) break;
            got.append(new String(buf, 0, n, "US-ASCII"));
        }
        String gga = got.substring(got.indexOf("$GPGGA"), got.indexOf("\r\n", got.indexOf("$GPGGA")));
        assertTrue(gga, gga.startsWith("$GPGGA,102030.45,3030.0000000,N,12015.0000000,W,1,10,,5.000,M,,M,,*"));
        int sum = 0;
        for (char c : gga.substring(1, gga.indexOf('*')).toCharArray()) sum ^= c;
        assertEquals(String.format("%02X", sum), gga.substring(gga.indexOf('*') + 1));
    }

    @Test
    public void wrongPasswordFailsVerification() throws Exception {
        connect("wrong");
        assertEquals(IActionListener.VERIFICATION_FAIL, outcome.get(0));
        assertFalse(NtripManager.getInstance().isConnected());
    }
}
