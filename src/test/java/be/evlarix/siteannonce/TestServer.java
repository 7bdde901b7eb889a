/*
 * Shares one local listings server across all test classes in the JVM. The server reads from the
 * stubs/data folder and writes published ads into a fresh temporary folder. It also gives tests a
 * polling wait that drives Robolectric's main looper.
 */
package be.evlarix.siteannonce;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubs.listings.ListingsServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the listings server stand-in once, points the app's config setting at it, and waits for
 * the app's requests to land on the main looper.
 */
public final class TestServer {

    public static ListingsServer server;
    public static File adsDir;

    /**
     * Creates the server only on the first call but resets the config URL property on every call.
     * A test that pointed the property elsewhere can call this again to restore it.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            adsDir = Files.createTempDirectory("ads").toFile();
            server = ListingsServer.start(0, new File("stubs/data"), adsDir);
        }
        System.setProperty("siteannonce.configUrl", "http://127.0.0.1:" + server.port() + "/api/GetCountriesConfig");
    }

    /**
     * Runs up to 500 rounds of idling the main looper, checking the condition and sleeping 20 ms,
     * so it waits about ten seconds plus idle time. A condition of true returns after draining the
     * looper once.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }
}
