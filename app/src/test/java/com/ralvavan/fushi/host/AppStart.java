package com.ralvavan.fushi.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubs.backend.BackendServer;

/** The start command: the backend stand-in on a free port, then the app's launcher screen in Robolectric. */
public final class AppStart {
    private AppStart() {
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("fushi.server", server.baseUrl());
        Result result;
        try {
            result = new JUnitCore().run(AppScreen.class);
        } finally {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
