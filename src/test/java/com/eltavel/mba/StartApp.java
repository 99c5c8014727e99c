package com.eltavel.mba;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the backend stand-in, then the app from the manifest's launcher activity,
 * follows it to the screen it reaches (letting 6 s pass, as a user waits), prints that activity and its visible
 * texts (and those of any dialog over it), and saves a screenshot of it.
 * -Dmba.start=first starts as a first run (guide and consent), anything else as a returning user;
 * -Dmba.phone=13800000001 makes that returning user the stand-in's user with this phone, signed in;
 * -Dmba.screenshot=FILE names the screenshot (default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("[start] backend stand-in at " + TestBackend.fresh().url());
        boolean first = "first".equals(System.getProperty("mba.start"));
        String phone = System.getProperty("mba.phone", "");
        if (!first) {
            AppStarter.returningUser(phone.isEmpty() ? null : phone);
        }
        AppStarter app = new AppStarter();
        app.launch();
        Activity top = app.follow(Duration.ofSeconds(6));
        System.out.println("[start] " + (first ? "first run" : phone.isEmpty() ? "returning guest" : "returning user " + phone)
                + ", activities " + app.activities().size() + " on the stack: " + names(app));
        System.out.println("[start] screen reached: " + top.getClass().getName());
        View decor = top.getWindow().getDecorView();
        System.out.println("[start] screen:" + AppStarter.texts(decor));
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window != decor && window.isShown()) {
                String texts = AppStarter.texts(window);
                System.out.println("[start] window over it" + (texts.isEmpty() ? " (no text)" : ":" + texts));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("mba.screenshot", "target/start-screen.png")).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + decor.getWidth() + "x" + decor.getHeight() + " saved to " + file);
    }

    private static String names(AppStarter app) {
        StringBuilder names = new StringBuilder();
        for (Activity activity : app.activities()) {
            names.append(names.length() == 0 ? "" : " > ").append(activity.getClass().getSimpleName());
        }
        return names.toString();
    }
}
