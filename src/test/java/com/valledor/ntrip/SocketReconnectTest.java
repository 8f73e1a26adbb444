package com.valledor.ntrip;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.valledor.testhost.TestHosts;
import com.valledor.testhost.DeviceHost;
import com.valledor.ntrip.socket.ISocketActionListener;
import com.valledor.ntrip.socket.SocketConnection;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The NTRIP socket's first-connect retries and its reconnect back-off (1 s, doubling). */
@RunWith(RobolectricTestRunner.class)
public class SocketReconnectTest {
    /** Records each socket event with its time. */
    static final class Events implements ISocketActionListener {
        final List<String> names = new CopyOnWriteArrayList<>();
        final List<Long> times = new CopyOnWriteArrayList<>();

        private void add(String name) {
            names.add(name);
            times.add(System.currentTimeMillis());
        }

        long at(String name, int nth) {
            for (int i = 0, n = 0; i < names.size(); i++) {
                if (names.get(i).equals(name) && n++ == nth) return times.get(i);
            }
            return -1;
        }

        int count(String name) {
            int n = 0;
            for (String s : names) if (s.equals(name)) n++;
            return n;
        }

        public void onStartConnect() { add("start"); }
        public void onConnectSuccess(@NonNull Socket s) { add("connected"); }
        public void onConnectFail(Throwable t) { add("connectFail"); }
        public void onStartReconnect() { add("startReconnect"); }
        public void onReconnectSuccess(@NonNull Socket s) { add("reconnected"); }
        public void onReconnectFail(Throwable t) { add("reconnectFail"); }
        public void onDisconnect() { add("disconnect"); }
        public void onMessage(@NonNull Socket s, @NonNull byte[] m) { }
        public void onConnectionLost(Throwable t) { add("lost"); }
    }

    private static NtripConnectOptions options(int port, int retries) {
        return NtripConnectOptions.builder().ipAndPort("127.0.0.1", String.valueOf(port))
                .ntripConfiguration("u", "p", "MNT").automaticReconnect(true)
                .heartbeat(100, TimeUnit.MILLISECONDS, "7\r\n").connectionTimeout(5000, TimeUnit.MILLISECONDS)
                .connectRetry(retries, 300, TimeUnit.MILLISECONDS).build();
    }

    private static ServerSocket listen(int port) throws Exception {
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        return s;
    }

    @Test
    public void firstConnectTriesRetriesPlusOneThenReconnectBacksOffDoubling() throws Exception {
        int port = TestHosts.freePort();

        // nobody listening: 2 retries = 3 attempts with 2 waits of 300 ms (SystemClock.sleep), then one failure
        Events first = new Events();
        long t0 = SystemClock.uptimeMillis();
        new SocketConnection("a").connect(options(port, 2).getSocketConnectOptions(), first);
        assertTrue(DeviceHost.idleUntil(() -> first.count("connectFail") == 1, 5000));
        assertEquals(600, SystemClock.uptimeMillis() - t0);
        assertEquals(0, first.count("connected"));

        // connected, then the caster goes away: lost, reconnect after 1 s, 2 s, 4 s
        Events ev = new Events();
        SocketConnection c = new SocketConnection("b");
        ServerSocket server = listen(port);
        c.connect(options(port, 0).getSocketConnectOptions(), ev);
        Socket peer = server.accept();
        assertTrue(DeviceHost.idleUntil(() -> ev.count("connected") == 1, 3000));
        peer.close();
        server.close();
        assertTrue(DeviceHost.idleUntil(() -> ev.count("reconnectFail") == 2, 5000));
        server = listen(port);
        try {
            assertTrue(ev.names.toString(), DeviceHost.idleUntil(() -> ev.count("reconnected") == 1, 8000));
            long lost = ev.at("lost", 0);
            long[] attempts = {ev.at("startReconnect", 0), ev.at("startReconnect", 1), ev.at("startReconnect", 2)};
            assertEquals(1000, attempts[0] - lost, 400);
            assertEquals(2000, attempts[1] - attempts[0], 400);
            assertEquals(4000, attempts[2] - attempts[1], 400);
            assertTrue(c.isConnected());
            c.disconnect();
            assertFalse(c.isConnected());
        } finally {
            server.close();
        }
    }

    @Test
    public void aZeroKeepAliveIntervalConnectsWithoutAHeartbeat() throws Exception {
        int port = TestHosts.freePort();
        Events ev = new Events();
        SocketConnection c = new SocketConnection("c");
        try (ServerSocket server = listen(port)) {
            NtripConnectOptions options = options(port, 0);
            options.getSocketConnectOptions().setKeepAliveInterval(0);
            c.connect(options.getSocketConnectOptions(), ev);
            server.accept();
            assertTrue(ev.names.toString(), DeviceHost.idleUntil(() -> ev.count("connected") == 1, 3000));
            c.disconnect();
        }
    }
}
