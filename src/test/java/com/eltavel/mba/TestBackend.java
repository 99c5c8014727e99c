package com.eltavel.mba;

import com.eltavel.mba.backend.BackendServer;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.net.retrofit.RetrofitClient;

import android.os.Looper;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the backend stand-in, started once in-process on a free port, with the app's setting pointed at it.
 * Each test starts from the seed again with {@link #fresh()}.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer fresh() {
        if (server == null) {
            try {
                server = new BackendServer(Store.seeded()).start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(RetrofitClient.API_URL_PROPERTY, server.url());
        }
        server.reset(Store.seeded());
        return server;
    }

    /** The stand-in as it is now (started from the seed if it was not running). */
    public static synchronized BackendServer running() {
        return server == null ? fresh() : server;
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS code that the stand-in last "sent" to the phone (it writes codes to its log). */
    public static String smsCode(String phone) {
        List<String> log = server.log();
        Pattern pattern = Pattern.compile("SMS code for " + Pattern.quote(phone) + ": (\\d+)");
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher matcher = pattern.matcher(log.get(i));
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }
}
