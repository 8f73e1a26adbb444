package com.valledor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.annotation.Nullable;

import com.valledor.data.bean.LocationStatus;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.DataManager;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.config.ConfigKeeper;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.testhost.PtyPair;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The three UARTs, each pointed by DeviceConfig at a socat pty whose other end is the device.
 */
@RunWith(RobolectricTestRunner.class)
public class UartLinkTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    private PtyPair plate, driver;
    private int connected;
    private final List<String> completes = new ArrayList<>();
    private double[] fix;

    @Before
    public void setUp() {
        plate = host.plate;
        driver = host.driver;
    }

    @Test
    public void deviceDataReachesTheCallbacksAndRootGoesOutWithItsChecksum() throws Exception {
        UartConnection.connect_or_disconnect(false, new ConnectHelper.ConnectListenerImpl() {
            @Override
            public void onConnectSuccess() {
                connected++;
            }

            @Override
            public void onNotifyData(String port, byte[] byteArray) {
            }
        }, new ParseDataManager.ParseDataCallbackImpl() {
            @Override
            public void onComplete(@Nullable ParseDataBean parseDataBean, String command) {
                completes.add(command);
            }

            @Override
            public void onLocationData(@Nullable LocationStatus status) {
                fix = new double[]{status.getLatitude(), status.getLongitude(), status.getAltitude(), status.getStatus()};
            }
        });
        assertTrue("3 ports connected", DeviceHost.idleUntil(() -> connected == 3, 5000));

        plate.send(MainScreenHost.fix(20261217, 81500000, 36.0661, 120.3826, 12.5, 1.5, 4));
        plate.send(DeviceHost.sentence("$VALLEDOR,RTKMODE,2,0"));
        driver.send(DeviceHost.sentence("$ICEPD,STATUS,47.2,12.41,0.00"));
        driver.send("$ICEPD,STATUS,99.9,12.41,0.00*00\r\n");
        driver.send(DeviceHost.sentence("$ICEPD,OK"));
        assertTrue(DeviceHost.idleUntil(() -> fix != null && completes.contains("$ICEPD$$OK")
                && completes.contains("$VALLEDOR$$RTKMODE"), 5000));

        assertEquals(36.0661, fix[0], 1e-9);
        assertEquals(120.3826, fix[1], 1e-9);
        assertEquals(12.5, fix[2], 1e-9);
        assertEquals(4, fix[3], 0);
        ParseDataBean bean = ParseDataManager.getInstance().getParseDataBean();
        assertEquals(2, bean.getRtk().getMode());
        assertEquals("CF_TYPE_NET", ConfigKeeper.Inst().getDeviceConfig().getCfType());
        assertEquals(47.2f, bean.getPdInfo().getTemperature(), 0);
        assertEquals("bad checksum dropped", 1, completes.stream().filter("$ICEPD$$STATUS"::equals).count());

        DataManager.writeCmd("$VALLEDOR,ROOT");
        assertTrue(DeviceHost.idleUntil(() -> received(plate).endsWith("\n"), 5000));
        assertEquals("$VALLEDOR,ROOT*21\r\n", received(plate));

        MCUManager.sendCmd(3, "$ICEPD", "GETSTATUS", "10");
        assertTrue("$ICEPD goes to the driver's port", DeviceHost.idleUntil(() -> received(driver).endsWith("\n"), 5000));
        assertEquals("$ICEPD,GETSTATUS,10*18\r\n", received(driver));
        assertEquals("$VALLEDOR,ROOT*21\r\n", received(plate));
    }

    private static String received(PtyPair pty) {
        try {
            return pty.received();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
