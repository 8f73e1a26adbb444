/*
 * Manages one TCP client socket through connecting, reading, heartbeats, loss detection and
 * automatic reconnection, and reports each step to an ISocketActionListener. connect() runs the
 * blocking doConnect on a pool thread. doConnect opens the socket and starts a fixed-rate
 * heartbeat, after which a ReadMessageRunnable forwards received bytes. A failed heartbeat write
 * or a failed read goes through connectionLost, which starts a Timer. The Timer's ReconnectTask
 * calls attemptReconnect and then reconnectAction, and the delay doubles after each failure. Every
 * thread shares the volatile status field, which decides which callbacks fire, and each attempt
 * replaces mSocket, the thread pool and the heartbeat executor.
 */
package com.valledor.ntrip.socket;

import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.valledor.ntrip.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * IO stream based socket management
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SocketConnection {
    static final String TAG = "NtrIpService::SocketConnection";
    /**
     * With this starting delay, failed reconnections wait 2000, 4000, 8000, 16000, 32000, 64000
     * and then 128000 ms.
     */
    private static final int DEFAULT_RECONNECT_DELAY = 1000;
    private static final int MAX_RECONNECT_DELAY = 128000;
    // Socket status
    private static final int START_CONNECT = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int DISCONNECTED = 3;
    private final String clientHandle;
    private Socket mSocket;
    private SocketConnectOptions connectOptions;
    private int reconnectDelay = DEFAULT_RECONNECT_DELAY;
    private ISocketActionListener socketActionListener;
    private Timer reconnectTimer;
    /**
     * The field is volatile because the caller, the pool, timer, heartbeat and reader threads all
     * write or read it.
     */
    private volatile int status = DISCONNECTED;
    private ThreadPoolExecutor threadPool;
    private ScheduledExecutorService heartbeatExecutorService;
    private ReadMessageRunnable readMessageRunnable;
    private final Object readLock = new Object();
    private final Object writeLock = new Object();

    /**
     * Runs one reconnection attempt, either on a pool thread or inline on the timer thread. On
     * success it cancels the timer and resets the delay before marking the connection CONNECTED.
     * On failure it leaves status DISCONNECTED, so the next attemptReconnect can move it back to
     * START_CONNECT.
     */
    private final Runnable reconnectAction = new Runnable() {
        @Override
        public void run() {
            try {
                if (mSocket != null) {
                    // Close the old socket
                    mSocket.close();
                    mSocket = null;
                }
                doConnect();
                readMessageRunnable = new ReadMessageRunnable(mSocket.getInputStream());
                // The flag must be set before execute, because run() loops only while it is true
                // and it starts false.
                readMessageRunnable.setStatus(true);
                threadPool.execute(readMessageRunnable);
                // Stop the current re-connection method
                stopReconnectCycle();
                // Change status to connected
                status = CONNECTED;
                // Notify the listener
                if (socketActionListener != null) {
                    socketActionListener.onReconnectSuccess(mSocket);
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = DISCONNECTED;
                if (socketActionListener != null) {
                    socketActionListener.onReconnectFail(e);
                }
                if (connectOptions.isAutomaticReconnect()) {
                    // When the re-connection fails, Re-schedule
                    if (reconnectDelay < MAX_RECONNECT_DELAY) {
                        // The doubling runs only while the delay is below the maximum. Once it
                        // reaches 128000 the task is scheduled to repeat, and later failures add
                        // no task because the repeating one keeps firing.
                        reconnectDelay *= 2;
                        if (reconnectDelay > MAX_RECONNECT_DELAY) {
                            reconnectDelay = MAX_RECONNECT_DELAY;
                        }
                        rescheduleReconnectCycle(reconnectDelay);
                    }
                }
            }
        }
    };

    public SocketConnection(String clientHandle) {
        this.clientHandle = clientHandle;
    }

    /**
     * Socket connection
     *
     * @param options             Connection parameters
     * @param socketActionListener connection state listener
     */
    public synchronized void connect(final SocketConnectOptions options, final ISocketActionListener socketActionListener) {
        // The passed listener hears onStartConnect before any state check, so it fires even when
        // the call is then rejected.
        if (socketActionListener != null) {
            socketActionListener.onStartConnect();
        }
        if (isConnected()) {
            if (this.socketActionListener != null) {
                this.socketActionListener.onConnectFail(new SocketStateException(SocketStateException.CONNECTED_SUCCESSFULLY));
            }
            return;
        }
        if (isConnecting()) {
            doConnectFail(new SocketStateException(SocketStateException.CONNECTING_ALREADY_UNDERWAY));
            return;
        }
        // Status, options and listener are stored before the worker starts, because doConnect
        // reads connectOptions and the loop ends as soon as status leaves START_CONNECT.
        status = START_CONNECT;
        connectOptions = options;
        this.socketActionListener = socketActionListener;
        // Re-build thread pool
        generateOrRefreshThreadPool();
        // This is the fresh pool's first task, so it takes the single core thread. The reader it
        // submits waits in the one-slot queue and starts on the same thread once this task
        // returns.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                int firstErrorRetryCount = options.getFirstConnectErrorRetryCount();
                int firstErrorRetryInterval = options.getFirstConnectErrorRetryInterval();
                int retryCount = firstErrorRetryCount + 1;
                while (true) {
                    // The decrement happens after the test, so a retryCount of 1 passes the test
                    // and becomes 0. That is how the catch block recognises the last attempt.
                    if (status != START_CONNECT || retryCount-- <= 0) {
                        break;
                    }
                    try {
                        doConnect();
                        // Start thread read data
                        readMessageRunnable = new ReadMessageRunnable(mSocket.getInputStream());
                        readMessageRunnable.setStatus(true);
                        threadPool.execute(readMessageRunnable);
                        doConnectSuccess();
                        break;
                    } catch (Exception e) {
                        LogUtils.e(TAG, e);
                        // doConnect assigns mSocket as soon as the constructor connects, so a
                        // failure after that point leaves an open socket, which is closed here
                        // before the next try.
                        if (mSocket != null) {
                            try {
                                mSocket.close();
                            } catch (IOException ignored) {
                            }
                            mSocket = null;
                        }
                        if (retryCount == 0) {
                            // A callback failed
                            doConnectFail(e);
                        } else {
                            SystemClock.sleep(firstErrorRetryInterval);
                            // doConnect has already set CONNECTING. Setting START_CONNECT again
                            // lets the next pass get through both the loop test and doConnect's
                            // isDoConnecting check.
                            status = START_CONNECT;
                        }
                    }
                }
            }
        });
    }

    private synchronized void doConnect() throws SocketStateException, IOException, IllegalArgumentException {
        LogUtils.i(TAG, "Socket do connect");
        if (isConnected()) {
            throw new SocketStateException(SocketStateException.CONNECTED_SUCCESSFULLY);
        }
        if (isDoConnecting()) {
            throw new SocketStateException(SocketStateException.CONNECTING_ALREADY_UNDERWAY);
        }
        status = CONNECTING;
        // A host that cannot be resolved throws UnknownHostException, and a null or non-numeric
        // port makes Integer.parseInt throw NumberFormatException. The connect loop and
        // reconnectAction both catch these as Exception.
        InetAddress inetAddress = Inet4Address.getByName(connectOptions.getIp());
        // The constructor blocks until the connection opens or fails, with no timeout passed.
        // connectionTimeout is applied only as the read timeout, so with the default each idle
        // read wakes every 30000 ms.
        mSocket = new Socket(inetAddress, Integer.parseInt(connectOptions.getPort()));
        // Set the read timeout
        mSocket.setSoTimeout(connectOptions.getConnectionTimeout());
        // Set KEEPALIVE
        mSocket.setKeepAlive(true);
        // Turn off delay transmission
        mSocket.setTcpNoDelay(true);
        // The first heartbeat runs immediately, before status is CONNECTED. Its send fails and is
        // ignored, because the heartbeat failure path acts only when CONNECTED. A zero interval
        // connects without a heartbeat.
        if (mSocket.isConnected()) {
            // Start the heartbeat
            if (connectOptions.getKeepAliveInterval() > 0) {
                startHeartBeat(connectOptions.getHeartbeatMsg(), connectOptions.getKeepAliveInterval());
            }
        } else {
            // Connection failure here is reported with the CONNECT_FAILED code.
            throw new SocketStateException(SocketStateException.CONNECT_FAILED);
        }
    }

    private void doConnectSuccess() {
        status = CONNECTED;
        if (socketActionListener != null) {
            socketActionListener.onConnectSuccess(mSocket);
        }
    }

    private void doConnectFail(Throwable e) {
        status = DISCONNECTED;
        if (socketActionListener != null) {
            socketActionListener.onConnectFail(e);
        }
    }

    /**
     * Disconnected
     *
     * @throws SocketStateException if the socket is not connected
     */
    public synchronized void disconnect() throws SocketStateException, IOException {
        // When there is no connection, status is still forced to DISCONNECTED and the heartbeat
        // and timer are stopped before NO_CONNECT is thrown, so this also ends a pending
        // reconnection cycle. onDisconnect fires only on the connected path.
        if (!isConnected()) {
            status = DISCONNECTED;
            stopHeartBeat();
            stopReconnectCycle();
            throw new SocketStateException(SocketStateException.NO_CONNECT);
        }
        // Stop heartbeat
        stopHeartBeat();
        // Stop reconnect
        stopReconnectCycle();
        // Stop reading
        if (readMessageRunnable != null) {
            // The reader's flag is cleared before the socket is closed, so the IOException that
            // the close raises in the blocked read ends its loop without calling connectionLost.
            readMessageRunnable.setStatus(false);
            readMessageRunnable = null;
        }
        // disconnected
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
        if (threadPool != null) {
            // shutdown, unlike shutdownNow, lets tasks already running finish on their own.
            threadPool.shutdown();
            threadPool = null;
        }
        // Change status to disconnected
        status = DISCONNECTED;
        if (socketActionListener != null) {
            socketActionListener.onDisconnect();
        }
    }

    /**
     * Reconnection
     */
    public synchronized void reconnect() throws SocketStateException {
        // On success, stopReconnectCycle resets the delay to 1000 ms, so a manual reconnect
        // restarts the backoff from the beginning.
        if (isConnected()) {
            throw new SocketStateException(SocketStateException.CONNECTED_SUCCESSFULLY);
        }
        if (isConnecting()) {
            throw new SocketStateException(SocketStateException.CONNECTING_ALREADY_UNDERWAY);
        }
        stopReconnectCycle();
        attemptReconnect();
    }

    private synchronized void attemptReconnect() {
        // Reached from reconnect() on the caller's thread and from ReconnectTask on the timer
        // thread. The heartbeat and reader of the old socket are stopped first.
        status = START_CONNECT;
        LogUtils.i(TAG, "Socket start reconnect");
        if (socketActionListener != null) {
            socketActionListener.onStartReconnect();
        }
        stopHeartBeat();
        if (readMessageRunnable != null) {
            readMessageRunnable.setStatus(false);
            readMessageRunnable = null;
        }
        // Re-build thread pool
        generateOrRefreshThreadPool();
        // On the main looper the attempt goes to the pool, because Android forbids network
        // operations on the main thread. On any other thread, such as the timer's, it runs inline
        // while this method still holds the object lock.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            threadPool.execute(reconnectAction);
        } else {
            reconnectAction.run();
        }
    }

    /**
     * 生成或刷新线程池
     */
    private void generateOrRefreshThreadPool() {
        if (threadPool != null && !threadPool.isShutdown()) {
            // stop any existing threads
            threadPool.shutdownNow();
        }
        // The pool has 1 core thread, at most 2 threads and one queue slot. A task that arrives
        // while two tasks run and one waits is rejected by the default policy with
        // RejectedExecutionException. shutdownNow above interrupts the old pool's workers.
        threadPool = new ThreadPoolExecutor(1, 2, 60L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(1),
                new ThreadFactoryBuilder().setNameFormat("ntrip-socket-pool-%d").build());
    }

    /**
     * 连接成功之后，开始心跳,每隔keepAliveInterval毫秒,发送一条心跳消息
     *
     * @param heartbeatMsg        心跳内容
     * @param keepAliveInterval 心跳的时间间隔（ms）
     */
    private void startHeartBeat(String heartbeatMsg, long keepAliveInterval) {
        // Stopping first ensures that only one heartbeat executor runs at a time.
        stopHeartBeat();
        // With the 10000 ms default, messages go out at 0, 10000, 20000 ms and so on, until
        // stopHeartBeat shuts the executor down.
        heartbeatExecutorService =
                new ScheduledThreadPoolExecutor(1, new ThreadFactoryBuilder().setNameFormat("ntrip-socket-heartbeat-pool-%d").build());
        // 按固定间隔发送一条心跳消息
        heartbeatExecutorService.scheduleAtFixedRate(new HeartbeatRunnable(heartbeatMsg),
                0, keepAliveInterval, TimeUnit.MILLISECONDS);
    }

    private void stopHeartBeat() {
        if (heartbeatExecutorService != null) {
            // shutdownNow can interrupt a heartbeat in the middle of a send. Calling this when no
            // heartbeat exists is harmless.
            heartbeatExecutorService.shutdownNow();
        }
        heartbeatExecutorService = null;
    }

    /**
     * Start the re-connection method
     */
    private void startReconnectCycle() {
        LogUtils.i(TAG, "Start reconnect cycle");
        // Any earlier timer is cancelled first. The first attempt waits reconnectDelay, which
        // stopReconnectCycle leaves at 1000 ms.
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
        }
        // Each cycle gets a new Timer thread named after clientHandle.
        reconnectTimer = new Timer("Socket Reconnect: " + clientHandle);
        reconnectTimer.schedule(new ReconnectTask(), reconnectDelay);
    }

    /**
     * Stop the re-connection method
     */
    private void stopReconnectCycle() {
        LogUtils.i(TAG, "Stop reconnect cycle");
        // The timer is cancelled and released whenever present. The
        // delay is reset to 1000 ms in every case.
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer.purge();
            reconnectTimer = null;
        }
        reconnectDelay = DEFAULT_RECONNECT_DELAY;
    }

    /**
     * Reschedule the re-connection method
     *
     * @param delay delay before the next attempt (ms); at the maximum delay the task repeats
     */
    private void rescheduleReconnectCycle(int delay) {
        LogUtils.i(TAG, "reschedule reconnect cycle, delay: " + delay);
        // The timer is null when reconnect() ran stopReconnectCycle before this attempt. Otherwise
        // the new task joins the timer that fired the failed one.
        if (reconnectTimer == null) {
            reconnectTimer = new Timer("Socket Reconnect: " + clientHandle);
        }
        if (delay == MAX_RECONNECT_DELAY) {
            // The task repeats every 128000 ms until stopReconnectCycle cancels the timer after a
            // successful attempt or a disconnect.
            reconnectTimer.schedule(new ReconnectTask(), delay, delay);
        } else {
            reconnectTimer.schedule(new ReconnectTask(), delay);
        }
    }

    /**
     * Send data
     *
     * @param data bytes to write to the socket
     */
    public void send(byte[] data) throws IOException, SocketStateException {
        // Callers may only send while connected. writeLock serialises the heartbeat and caller
        // writes so their bytes do not interleave. A write IOException goes back to the caller,
        // and only the heartbeat turns such a failure into connectionLost.
        if (!isConnected()) {
            throw new SocketStateException(SocketStateException.NO_CONNECT);
        }
        OutputStream outputStream = mSocket.getOutputStream();
        if (outputStream == null) {
            throw new SocketStateException(SocketStateException.SOCKET_ILLEGAL);
        }
        synchronized (writeLock) {
            outputStream.write(data);
        }
    }

    private boolean isStartConnecting() {
        return status == START_CONNECT;
    }

    private boolean isDoConnecting() {
        return status == CONNECTING;
    }

    public boolean isConnecting() {
        return isStartConnecting() || isDoConnecting();
    }

    public boolean isConnected() {
        // All three conditions are required: mSocket is null after disconnect, and status is not
        // CONNECTED during an attempt even once the socket itself is connected.
        return mSocket != null && status == CONNECTED && mSocket.isConnected();
    }

    private class ReconnectTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer's thread, so attemptReconnect runs reconnectAction inline
            // there.
            attemptReconnect();
        }
    }

    private final class ReadMessageRunnable implements Runnable {
        /**
         * This flag shadows the outer connection status inside this class. connectionLost checks
         * the outer one.
         */
        private volatile boolean status = false;
        /**
         * Each onMessage body is a new copy of at most 1024 bytes, so a longer server burst
         * arrives over several callbacks. End of stream (-1) or a read error while connected is
         * reported as a lost connection.
         */
        private final byte[] bytes = new byte[1024];
        @NonNull
        private final InputStream inputStream;

        public ReadMessageRunnable(@NonNull InputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Override
        public void run() {
            // The flag is checked again only after a read returns or times out. Clearing it does
            // not unblock a read, which is why disconnect also closes the socket.
            while (status) {
                try {
                    synchronized (readLock) {
                        // onMessage runs on this pool thread while readLock is held, so a slow
                        // listener delays the next read.
                        int len = inputStream.read(bytes);
                        if (len < 0) {
                            throw new IOException("End of stream");
                        }
                        if (len > 0) {
                            byte[] body = Arrays.copyOfRange(bytes, 0, len);
                            if (socketActionListener != null) {
                                socketActionListener.onMessage(mSocket, body);
                            }
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // A read timeout is not treated as a failure and the loop reads again. This
                    // catch must come before the IOException one because SocketTimeoutException is
                    // a subclass of it.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A loss is reported only while the reader is still meant to run, not after
                    // disconnect or attemptReconnect has cleared the flag.
                    if (status) {
                        connectionLost(e);
                    }
                    break;
                }
            }
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    private class HeartbeatRunnable implements Runnable {
        private final String heartbeatMsg;

        public HeartbeatRunnable(String heartbeatMsg) {
            this.heartbeatMsg = heartbeatMsg;
        }

        @Override
        public void run() {
            try {
                LogUtils.i(TAG, "Socket a heartbeat record.");
                // getBytes uses the platform default charset. The default heartbeat "7\r\n" is 3
                // bytes.
                send(heartbeatMsg.getBytes());
            } catch (SocketStateException | IOException e) {
                // The stack trace is printed only for the failure that connectionLost actually
                // reported.
                if (connectionLost(e)) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the first failure while CONNECTED reports the loss and starts reconnecting. Status then
     * becomes DISCONNECTED, so later failures of the heartbeat or the reader are silent.
     *
     * @return whether this failure was the one reported
     */
    private boolean connectionLost(Exception e) {
        if (status == CONNECTED) {
            status = DISCONNECTED;
            if (socketActionListener != null) {
                socketActionListener.onConnectionLost(e);
            }
            // The first attempt waits reconnectDelay, which is 1000 ms unless a failed cycle has
            // left it higher.
            if (connectOptions.isAutomaticReconnect()) {
                // 启动重连方法
                startReconnectCycle();
            }
            return true;
        }
        return false;
    }
}
