package com.eltavel.mba;

import com.eltavel.mba.backend.BackendServer;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.google.gson.JsonObject;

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

    /**
     * Test code only: user 1 holds the recorded course 1003 (a lesson of it half watched), the live course 2002 and the
     * camp 4002, as paid orders would have left them.
     */
    public static void giveUserOneTheirCourses() {
        for (String courseId : new String[]{"1003", "2002", "4002"}) {
            JsonObject enrolment = new JsonObject();
            enrolment.addProperty("userId", "1");
            enrolment.addProperty("courseId", courseId);
            enrolment.addProperty("signDate", "2026-11-20");
            enrolment.addProperty("endDate", "2027-12-31");
            server.store().list("enrolments").add(enrolment);
        }
        JsonObject log = new JsonObject();
        for (String[] field : new String[][]{{"userId", "1"}, {"courseId", "1003"}, {"chapterId", "1003101"},
                {"playStartTime", "0"}, {"playEndTime", "420000"}, {"videoLength", "600000"}, {"videoVid", "v1003101"},
                {"studyDay", ""}, {"clientType", "android"}}) {
            log.addProperty(field[0], field[1]);
        }
        server.store().list("playLogs").add(log);
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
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
