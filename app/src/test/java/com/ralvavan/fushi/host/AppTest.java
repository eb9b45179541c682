package com.ralvavan.fushi.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendServer;

/**
 * Base of the app's tests: the backend stand-in on a free local port (one for the whole run), the
 * app pointed at it through the fushi.server setting, and the routes registered as the start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startHost() throws Exception {
        synchronized (System.class) {
            if (System.getProperty("fushi.server") == null) {
                System.setProperty("fushi.server", BackendServer.start(0).baseUrl());
            }
        }
        Routes.register(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper (requests answer on other threads) until the condition holds, or fails. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
