package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.TestUi;
import com.eltavel.mba.backend.Store;
import com.google.gson.JsonObject;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the course screens: the app started from its launcher, cards and rows tapped by their text. */
final class Courses {
    static final String USER = "13800000001";
    final Store store;
    AppStarter app;

    Courses() {
        store = TestBackend.fresh().store();
        store.object("appInfo").remove("advertShowDate");
    }

    /** Starts the app as a returning guest (phone null) or the seed user, on the home tab. */
    Courses start(String phone) {
        AppStarter.returningUser(phone);
        app = new AppStarter();
        app.launch();
        return this;
    }

    /** Taps the shown text (a card, a button, a row) and follows the app; returns the screen on top. */
    Activity tap(String text) {
        View view = AppStarter.find(text);
        assertNotNull(text, view);
        return tapView(view);
    }

    /** Taps the view (or the row or button it sits in) and follows the app; returns the screen on top. */
    Activity tapView(View view) {
        View root = view.getRootView();
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            TestUi.click(view);
        } else {
            // a list row without its own listener: the list takes the tap
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        Activity top = app.follow(Duration.ZERO);
        // the frames the tapped screen draws while its pager scrolls to the tapped tab
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        return top;
    }

    /** Lets the lesson playing now run to its end (the PolyV stand-in's videos last 10 minutes). */
    void watch() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        app.follow(Duration.ZERO);
    }

    /** Test code only: the user holds the course as after a paid order. */
    void enrol(String courseId) {
        JsonObject enrolment = new JsonObject();
        enrolment.addProperty("userId", "1");
        enrolment.addProperty("courseId", courseId);
        store.list("enrolments").add(enrolment);
    }
}
