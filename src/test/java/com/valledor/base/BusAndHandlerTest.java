package com.valledor.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Observer;
import android.os.Looper;

import com.valledor.base.bus.LiveDataBus;
import com.valledor.base.utils.HandlerPostHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusAndHandlerTest {

    @Test
    public void valuePostedOffTheMainThreadReachesTheTypedObserverOfTheSameKey() throws Exception {
        final List<Integer> got = new ArrayList<>();
        // a screen posts with the key alone, another observes with the key and its class (a key of its own:
        // the bus is one for the whole JVM and keeps the last value other tests posted)
        LiveDataBus.get().with("BUS_TEST_KEY", Integer.class).observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer v) {
                got.add(v);
            }
        });
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.get().with("BUS_TEST_KEY").postValue(7);
            }
        });
        t.start();
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(Integer.valueOf(7), got.get(0));
        LiveDataBus.get().with("OTHER_KEY").postValue(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }

    @Test
    public void delayedRunnableRunsAfterItsDelayAndRemovingItCancelsIt() {
        final int[] runs = {0};
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                runs[0]++;
            }
        };
        HandlerPostHelper.postDelayed(timeout, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(0, runs[0]);
        // new data: the timeout is restarted
        HandlerPostHelper.removeCallbacks(timeout);
        HandlerPostHelper.postDelayed(timeout, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, runs[0]);
        HandlerPostHelper.postDelayed(timeout, 10);
        HandlerPostHelper.removeCallbacks(timeout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, runs[0]);
    }
}
