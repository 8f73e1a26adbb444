/*
 * Schedules reconnect attempts for a WebSocketManger after failures, first at a short delay and
 * then at a longer one, on an Android Handler. Each onFailure call raises a shared counter and
 * posts one reusable runnable that logs and calls reconnect() on the manager most recently passed
 * in. restore() resets the counter so the next failure starts again in the first phase, and
 * cancel() removes pending posts. The no-argument Handler binds to the creating thread's Looper,
 * so instances must be built on a thread that has one.
 */
package com.valledor.networkface.exception.handler;

import android.os.Handler;

import com.valledor.networkface.core.socket.WebSocketManger;
import com.valledor.networkface.launcher.NetworkFace;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class RetrySocketReconnect {
    @NotNull
    private Handler handler = new Handler();
    @NotNull
    private final ReconnectRunnable reconnectRunnable = new ReconnectRunnable();
    private int retryCount;
    private WebSocketManger socketManger;
    private final int maxRetries;
    private final int retryDelay;

    private final int maxRetryAfterDelay;
    private final TimeUnit retryTimeUnit;

    public RetrySocketReconnect(int maxRetries, int retryDelay,
                                int maxRetryAfterDelay, @NotNull TimeUnit retryTimeUnit) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.maxRetryAfterDelay = maxRetryAfterDelay;
        this.retryTimeUnit = retryTimeUnit;
        if (handler == null) {
            handler = new Handler();
        }
    }

    public RetrySocketReconnect(int maxRetries, int retryDelay) {
        this(maxRetries, retryDelay, TimeUnit.SECONDS);
    }

    public RetrySocketReconnect(int maxRetries, int retryDelay, @NotNull TimeUnit retryTimeUnit) {
        this(maxRetries, retryDelay, 0, retryTimeUnit);
    }

    /**
     * Each call replaces the stored manager, so the pending runnable reconnects whichever manager
     * failed last.
     */
    public void onFailure(@NotNull WebSocketManger socketManger) {
        this.socketManger = socketManger;
        delayReconnect();
    }

    public void onFailurePrintThrowable(@NotNull WebSocketManger socketManger, @NotNull Throwable t) {
        onFailure(socketManger);
        NetworkFace.logger.e(t);
    }

    public void restore() {
        retryCount = 0;
    }

    public void cancel() {
        handler.removeCallbacks(reconnectRunnable);
    }

    private void delayReconnect() {
        // Example with maxRetries 3, retryDelay 2, maxRetryAfterDelay 10: failures 1–3 wait 2
        // units, failures 4–13 wait 10 units, and from the 14th nothing is posted. The shorter
        // constructors pass 0, leaving only the first phase.
        if (++retryCount <= maxRetries) {
            reconnect(retryDelay);
        } else if (retryCount <= maxRetryAfterDelay + maxRetries) {
            reconnect(maxRetryAfterDelay);
        }

    }

    private void reconnect(int delay) {
        // The delay is kept on the shared runnable only so its log line can report it.
        reconnectRunnable.delay = (delay);
        handler.postDelayed(reconnectRunnable, timeTranslateMills(delay));
    }

    /**
     * For example, 5 SECONDS gives 5000 ms; units without a case, such as MICROSECONDS, leave 0,
     * so the reconnect is posted with no delay.
     */
    private long timeTranslateMills(int delay) {
        long time = 0;
        switch (retryTimeUnit) {
            case MILLISECONDS:
                time = delay;
                break;
            case SECONDS:
                time = delay * 1000;
                break;
            case MINUTES:
                time = delay * 60 * 1000;
                break;
            case HOURS:
                time = delay * 60 * 60 * 1000;
                break;
            case DAYS:
                time = delay * 24 * 60 * 60 * 1000;
                break;
        }
        return time;
    }

    private class ReconnectRunnable implements Runnable {
        private int delay;

        @Override
        public void run() {
            // retryCount is read when the runnable runs, so the log shows the counter's value at
            // that moment.
            NetworkFace.logger.d("NetworkFace::",
                    "RetrySocketReconnect::delayReconnect::Web socket connect status error, it will try after "
                            + delay + " " + retryTimeUnit + ", retry count " + retryCount);
            socketManger.reconnect();
        }


    }
}
