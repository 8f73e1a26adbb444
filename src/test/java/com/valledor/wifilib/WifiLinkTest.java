package com.valledor.wifilib;

import static com.valledor.testhost.DeviceHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.annotation.Nullable;

import com.valledor.controller.UartConnection;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.DataManager;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.TestApp;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's TCP server (WifiHelper / TcpHelper); a plain client on 127.0.0.1 is the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.WifiLink.class, shadows = HotspotOnShadow.class)
// the app's link first: App.onCreate, once per process on a device, builds WifiHelper's server anew for
// each test here, and the process-wide ConnectHelper stays registered on the first one
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WifiLinkTest {
    /** App.onCreate's port for WifiHelper */
    private static final int APP_PORT = 5000;

    private final List<Socket> clients = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        UartConnection.connect_or_disconnect(true, null, null);
        for (Socket client : clients) {
            client.close();
        }
        idleUntil(() -> false, 0);
    }

    private Socket client(int port) throws IOException {
        Socket socket = new Socket("127.0.0.1", port);
        socket.setSoTimeout(5000);
        clients.add(socket);
        return socket;
    }

    private static String line(Socket socket) throws IOException {
        return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine();
    }

    @Test
    public void deviceConnectsToPort5000AndDataGoesBothWays() throws Exception {
        final int[] connected = {0};
        final List<String> completes = new ArrayList<>();
        UartConnection.connect_or_disconnect(false, new ConnectHelper.ConnectListenerImpl() {
            @Override
            public void onConnectSuccess() {
                connected[0]++;
            }

            @Override
            public void onNotifyData(String port, byte[] byteArray) {
            }
        }, new ParseDataManager.ParseDataCallbackImpl() {
            @Override
            public void onComplete(@Nullable ParseDataBean parseDataBean, String command) {
                completes.add(command);
            }
        });
        Socket device = client(APP_PORT);
        assertTrue(idleUntil(() -> connected[0] == 1, 5000));

        device.getOutputStream().write(DeviceHost.sentence("$VALLEDOR,MOTORV,12.78,1.66,38.13,41.00,0")
                .getBytes(StandardCharsets.US_ASCII));
        assertTrue(idleUntil(() -> completes.contains("$VALLEDOR$$MOTORV"), 5000));
        assertEquals(12.78f, ParseDataManager.getInstance().getParseDataBean().getMotorStatus().getVoltage(), 0);

        DataManager.writeCmd("$VALLEDOR,ROOT");
        assertEquals("$VALLEDOR,ROOT*21", line(device));
    }

    @Test
    public void serverServesANewClientAfterTheLastOneLeftAndStopsWhileWaiting() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        TcpHelper server = new TcpHelper(port);
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        server.addTcpStatusCallback(new TcpHelper.WifiStatusCallbackImpl() {
            @Override
            public void connectSuccess() {
                events.add("connected");
            }

            @Override
            public void disconnect() {
                events.add("disconnect");
            }

            @Override
            public void notifyData(byte[] byteArray) {
                events.add(new String(byteArray, StandardCharsets.US_ASCII));
            }
        });
        server.connect();
        server.connect();
        client(port).close();
        assertTrue("the client leaving ends the link", idleUntil(() -> events.size() == 2, 5000));
        assertEquals(Arrays.asList("connected", "disconnect"), events);

        server.connect();
        Socket second = client(port);
        OutputStream out = second.getOutputStream();
        out.write("$ICEPD,OK*73\r\n".getBytes(StandardCharsets.US_ASCII));
        assertTrue(idleUntil(() -> events.contains("$ICEPD,OK*73\r\n"), 5000));
        server.write("$ICEPD,GETVER*60\r\n".getBytes(StandardCharsets.US_ASCII));
        assertEquals("$ICEPD,GETVER*60", line(second));
        second.close();
        assertTrue(idleUntil(() -> events.size() == 5, 5000));
        server.write("$ICEPD,GETVER*60\r\n".getBytes(StandardCharsets.US_ASCII)); // to the link that just ended
        idleUntil(() -> false, 300);

        server.connect();
        server.disconnect();
        idleUntil(() -> false, 300);
        assertEquals("stopped while waiting: one disconnect", Arrays.asList("connected", "disconnect",
                "connected", "$ICEPD,OK*73\r\n", "disconnect", "disconnect"), events);
    }
}
