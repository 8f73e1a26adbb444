/*
 * Runs one NTRIP session on top of SocketConnection. It opens the socket, sends the login request
 * and turns the caster's reply into the listener's success or failure, then feeds every later byte
 * into NtripReturnParser, which hands checked RTCM frames to the data callback. verificationStatus
 * carries the state between socket events: it becomes START_VERIFICATION when the request goes
 * out, VERIFICATION_SUCCESS on an ICY 200 OK reply, and VERIFICATION_FAIL again on any socket
 * restart, loss or disconnect. A Handler timer limits the wait for the reply, and the listener
 * serves only the first login.
 */
package com.valledor.ntrip;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.ntrip.socket.ISocketActionListener;
import com.valledor.ntrip.socket.SocketConnection;
import com.valledor.ntrip.socket.SocketStateException;
import com.valledor.ntrip.util.LogUtils;

import java.io.IOException;
import java.net.Socket;

class NtripConnection {
    /**
     * Incoming messages are read according to this value: bytes are parsed only at
     * VERIFICATION_SUCCESS, the reply is judged only at START_VERIFICATION, and anything received
     * at VERIFICATION_FAIL is dropped.
     */
    private final static int VERIFICATION_FAIL = 18;
    private final static int VERIFICATION_SUCCESS = 17;
    private final static int START_VERIFICATION = 16;
    private int verificationStatus = VERIFICATION_FAIL; // 认证状态，默认认证未通过
    /**
     * In milliseconds, as postDelayed uses it, so the caster has 5 seconds to answer the login.
     */
    private final static int MAX_VERIFICATION_WAITING_TIME = 5000; // 认证超时控制
    private final static int MAX_SET_GGA_WAITING_TIME = 5000; // 设置GGA超时控制
    // 连接信息数据
    private NtripConnectOptions connectOptions = null;
    // 事件回调
    private IActionListener ntripActionListener = null;
    /**
     * Set through setCallback and used for RTCM data, for connection loss and for every error
     * routed through handleException.
     */
    private NtripCallback callback = null;
    static final String TAG = "NtripConnection";
    /**
     * Runs on the handler's thread if no reply arrives in time. After a successful login the
     * listener is null, so a later timeout is reported through the data callback.
     */
    private final Runnable verificationTimeoutRunnable = new Runnable() {
        @Override
        public void run() { // Authentication Timeout
            // 登录认证超时
            verificationStatus = VERIFICATION_FAIL;
            if (ntripActionListener != null) {
                ntripActionListener.onFailure(IActionListener.VERIFICATION_TIMEOUT, new NtripException(NtripException.VERIFICATION_FAILED));
            } else {
                handleException(new NtripException(NtripException.VERIFICATION_FAILED));
            }
        }
    };
    private final Runnable setGgaTimeoutRunnable = new Runnable() {
        @Override
        public void run() { // GGA超时
            // 设置GGA数据响应超时
            handleException(new NtripException(NtripException.SEND_GGA_DATA_RESULT_TIMEOUT));
        }
    };
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * this connection; that thread must have one, and the timeout runs on it.
     */
    private final Handler handler = new Handler();
    @NonNull
    private final SocketConnection client;
    @NonNull
    private final NtripReturnParser parser;

    /**
     * 初始化Ntrip连接和解析器
     */
    public NtripConnection(String clientHandle) {
        this.client = new SocketConnection(clientHandle);
        // The parser's callback reads the field when a frame is delivered, so a callback set after
        // construction still receives frames.
        this.parser = new NtripReturnParser(new NtripReturnParser.Callback() {
            @Override
            public void onRtcmData(@NonNull byte[] rtcmData) {
                if (callback != null) {
                    callback.onRtcmData(rtcmData);
                }
            }
        });
    }

    /**
     * 连接NTRIP 服务器
     */
    public void connect(NtripConnectOptions connectOptions, @Nullable IActionListener ntripActionListener) {
        this.connectOptions = connectOptions;
        this.ntripActionListener = ntripActionListener;
        client.connect(connectOptions.getSocketConnectOptions(), new ISocketActionListener() {
            @Override
            public void onStartConnect() {
                LogUtils.i(TAG, "Socket state is start connect.");
                // Resetting the state and cancelling the timer keep a timeout left from an earlier
                // socket from firing against this attempt.
                verificationStatus = VERIFICATION_FAIL;
                handler.removeCallbacks(verificationTimeoutRunnable);
            }

            @Override
            public void onConnectSuccess(@NonNull Socket socket) {
                LogUtils.i(TAG, "Socket state is connect success.");
                try {
                    // The login request goes out as soon as the socket is up; a send error is
                    // reported both to onError, inside verification, and to the listener here.
                    verification();
                } catch (NtripException e) {
                    verificationStatus = VERIFICATION_FAIL;
                    if (NtripConnection.this.ntripActionListener != null) {
                        NtripConnection.this.ntripActionListener.onFailure(IActionListener.VERIFICATION_FAIL, e);
                    }
                }
            }

            @Override
            public void onConnectFail(Throwable throwable) {
                LogUtils.e(TAG, "Socket state is connect failed.");
                verificationStatus = VERIFICATION_FAIL;
                // 连接失败
                if (NtripConnection.this.ntripActionListener != null) {
                    NtripConnection.this.ntripActionListener.onFailure(IActionListener.SOCKET_STATE_ERROR, throwable);
                }
            }

            @Override
            public void onStartReconnect() {
                LogUtils.i(TAG, "Socket state is start reconnect.");
                verificationStatus = VERIFICATION_FAIL;
                handler.removeCallbacks(verificationTimeoutRunnable);
            }

            @Override
            public void onReconnectSuccess(@NonNull Socket socket) {
                LogUtils.i(TAG, "Socket state is reconnect successful.");
                try {
                    // If the first login succeeded the listener is now null, so a failure here
                    // goes only to onError and a later success is silent.
                    verification();
                } catch (NtripException e) {
                    verificationStatus = VERIFICATION_FAIL;
                    handleException(e);
                }
            }

            @Override
            public void onReconnectFail(Throwable throwable) {
                LogUtils.e(TAG, "Socket state is reconnect failed.");
                verificationStatus = VERIFICATION_FAIL;
                handleException(throwable);
            }

            @Override
            public void onDisconnect() {
                LogUtils.i(TAG, "Socket state is disconnect.");
                verificationStatus = VERIFICATION_FAIL;
            }

            @Override
            public void onMessage(@NonNull Socket socket, @NonNull byte[] message) {
                String verificatinoResult;
                // The whole first message after the request is decoded with the platform charset
                // and decides the login; the status text only has to appear somewhere in it.
                switch (verificationStatus) {
                    case START_VERIFICATION:
                        // 开始验证
                        verificatinoResult = new String(message);
                        handler.removeCallbacks(verificationTimeoutRunnable); // 取消超时错误回调
                        if (verificatinoResult.contains("ICY 200 OK")) {
                            onVerificationSuccess();
                            // Clearing the listener after onSuccess sends any later timeout or
                            // refused login to onError instead of a second listener call.
                            NtripConnection.this.ntripActionListener = null;
                        } else {
                            // 挂载点信息有误
                            LogUtils.e(TAG, "Verification failed.");
                            verificationStatus = VERIFICATION_FAIL;
                            try { // the refused login's socket is closed, so the next connect opens a new one
                                client.disconnect();
                            } catch (SocketStateException | IOException ignored) {
                            }
                            if (NtripConnection.this.ntripActionListener != null) {
                                NtripConnection.this.ntripActionListener.onFailure(IActionListener.VERIFICATION_FAIL, new NtripException(NtripException.VERIFICATION_FAILED));
                            } else {
                                handleException(new NtripException(NtripException.VERIFICATION_FAILED));
                            }
                        }
                        break;
                    case VERIFICATION_SUCCESS:
                        // 验证成功
                        for (byte b : message) {
                            // Bytes go in one at a time and the parser keeps its own position, so
                            // a frame can span several messages.
                            parser.parse(b);
                        }
                        break;

                }
            }

            @Override
            public void onConnectionLost(Throwable throwable) {
                LogUtils.i(TAG, "Socket state is lost connection.");
                // The timer is cancelled so that a dropped connection is not also reported as a
                // login timeout.
                handler.removeCallbacks(verificationTimeoutRunnable);
                verificationStatus = VERIFICATION_FAIL;
                if (callback != null) {
                    callback.connectionLost(throwable);
                }
            }
        });
    }

    /**
     * 断开连接
     */
    public void disconnect() throws NtripException, IOException {
        try {
            // The state and the timer are cleared before the socket closes, so late replies are
            // dropped and the timeout cannot act on a closed session.
            verificationStatus = VERIFICATION_FAIL;
            handler.removeCallbacks(verificationTimeoutRunnable);
            client.disconnect();
            // With connectOptions null, isConnecting, isConnected and setGga all report no
            // session; this line runs only if the socket disconnect did not throw.
            this.connectOptions = null;
        } catch (SocketStateException e) {
            // A SocketStateException is wrapped as SOCKET_OPERATION_STATUS_EXCEPTION, sent to
            // onError and rethrown; an IOException passes through unwrapped.
            NtripException exception = new NtripException(NtripException.SOCKET_OPERATION_STATUS_EXCEPTION, e);
            handleException(exception);
            throw exception;
        }
    }

    /**
     * 与服务器重连
     * 内部自动完成验证过程和对应回调
     */
    public void reconnect() throws NtripException {
        try {
            verificationStatus = VERIFICATION_FAIL;
            handler.removeCallbacks(verificationTimeoutRunnable);
            client.reconnect();
        } catch (SocketStateException e) {
            NtripException exception = new NtripException(NtripException.SOCKET_OPERATION_STATUS_EXCEPTION, e);
            handleException(exception);
            throw exception;
        }
    }

    /**
     * 发送挂载点信息，等待验证结果
     * 发送后通过消息回调处理验证结果
     */
    private void verification() throws NtripException {
        LogUtils.i(TAG, "Start verification.");
        if (connectOptions == null) {
            // 未拿到挂载点信息
            NtripException exception = new NtripException(NtripException.NTRIP_CONFIGURATION_NOT_EXIST);
            handleException(exception);
            throw exception;
        }
        try {
            // 发送验证数据，开始验证
            verificationStatus = START_VERIFICATION;
            client.send(connectOptions.getVerificationSource().getBytes());
            // Removing first leaves at most one pending timeout, even when verification runs again
            // after a reconnect.
            handler.removeCallbacks(verificationTimeoutRunnable);
            handler.postDelayed(verificationTimeoutRunnable, MAX_VERIFICATION_WAITING_TIME);
        } catch (IOException | SocketStateException e) {
            // 发送失败
            verificationStatus = VERIFICATION_FAIL;
            NtripException exception = new NtripException(NtripException.SEND_VERIFICATION_DATA_FAILED, e);
            handleException(exception);
            throw exception;
        }
    }

    /**
     * 接收客户端的GGA信息，将其转发至基站
     *
     * @param gga NMEA格式的GGA字符串
     */
    public void setGga(@NonNull String gga) throws NtripException {
        if (connectOptions == null) {
            // 未拿到挂载点信息
            NtripException exception = new NtripException(NtripException.NTRIP_CONFIGURATION_NOT_EXIST);
            handleException(exception);
            throw exception;
        }
        try {
            // The string is sent as it is, so any line ending must already be in it; this method
            // does not check the login, which NtripClient checks before calling.
            client.send(gga.getBytes());
        } catch (IOException | SocketStateException e) {
            // 发送失败
            NtripException exception = new NtripException(NtripException.SEND_GGA_DATA_FAILED, e);
            handleException(exception);
            throw exception;
        }
    }

    /**
     * 设置回调，后续拿到的差分数据将会通过回调返回
     */
    public void setCallback(@Nullable NtripCallback ntripCallback) {
        this.callback = ntripCallback;
    }

    /**
     * 判断设备是否正在进行连接操作
     *
     * @return true 正在连接
     */
    public boolean isConnecting() {
        if (connectOptions == null) {
            return false;
        }
        return client.isConnecting();
    }

    /**
     * 判断设备是否已完成连接操作，即Socket连接成功且已通过账号验证
     * 只有当该方法返回true 才表明本设备已成功连接至NTRIP服务器
     *
     * @return true 当前本设备已连接成功
     */
    public boolean isConnected() {
        // Both parts are needed because a socket can be open while the login is still pending or
        // was refused.
        return isSocketConnected() && verificationStatus == VERIFICATION_SUCCESS;
    }

    /**
     * 判断Socket连接是否成功,只有socket连接成功后才会执行认证
     *
     * @return true 本设备的Socket已处于连接成功状态
     */
    private boolean isSocketConnected() {
        if (connectOptions == null) {
            return false;
        }
        return client.isConnected();
    }

    /**
     * 处理认证成功后后续的流程
     */
    private void onVerificationSuccess() {
        LogUtils.i(TAG, "Verification successful.");
        verificationStatus = VERIFICATION_SUCCESS;
        // 认证通过
        if (ntripActionListener != null) {
            ntripActionListener.onSuccess();
        }
    }

    /**
     * 通过回调抛出异常
     *
     * @param throwable 抛出的异常
     */
    private void handleException(Throwable throwable) {
        // With no callback set, the error is dropped.
        if (callback != null) {
            callback.onError(throwable);
        }
    }

}
