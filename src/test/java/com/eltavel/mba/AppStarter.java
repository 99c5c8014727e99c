package com.eltavel.mba;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.eltavel.mba.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the app as the system does. It opens the manifest's launcher activity, then every activity
 * that the app starts, pausing the one below; a finished top activity is destroyed and the one below resumed, given
 * the finished one's result when it had started it with startActivityForResult. The stand-in's replies come in only
 * while the app waits, as over a network: after the layout of the screen that asked for them, and after the screens
 * under a finished one have been resumed.
 */
public final class AppStarter {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The request code each activity on the stack was started with (-1: started with startActivity). */
    private final Map<ActivityController<? extends Activity>, Integer> requestCodes = new HashMap<>();
    /** For an activity below the top: the finished one whose result it gets when it is resumed. */
    private final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> results = new HashMap<>();

    /**
     * A user who has been through the guide and agreed, signed in as the stand-in's user with this phone (or a guest
     * when null): what the app stored then, read again by a new process (the application is created anew).
     */
    public static void returningUser(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setIschecked(app, "isFirstIn", true);
        SharedPreferencesUtils.setProperty(app, "PROTOCOL_AGREE", "true");
        if (phone != null) {
            JsonObject user = TestBackend.running().store().find("users", "phone", phone);
            SharedPreferencesUtils.setProperty(app, "memberID", user.get("userId").getAsString());
            SharedPreferencesUtils.setProperty(app, "memberType", user.get("userType").getAsString());
            SharedPreferencesUtils.setProperty(app, "phone", phone);
            SharedPreferencesUtils.setProperty(app, "nickName", user.get("nickName").getAsString());
        }
        app.onCreate();
    }

    /** Opens the launcher activity and follows the app; returns the activity on top. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        return follow(Duration.ZERO);
    }

    /**
     * Lets the app run, its clock moving a frame (16 ms) at a time or faster to pass the given time, until it has
     * started no activity and the stand-in has had no request for half a second; returns the activity on top.
     */
    public Activity follow(Duration clock) {
        Application app = RuntimeEnvironment.getApplication();
        long passed = 0;
        long quietSince = System.currentTimeMillis();
        int requests = TestBackend.running().log().size();
        while (System.currentTimeMillis() - quietSince < 500 || passed < clock.toMillis()) {
            long step = Math.max(16, Math.min(100, clock.toMillis() - passed));
            // the stand-in is held while the app runs a step, so it answers while the app waits (sleep below)
            synchronized (TestBackend.running()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
                passed += step;
                List<Intent> started = new ArrayList<>();
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    started.add(0, next);
                }
                List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
                for (ShadowActivity.IntentForResult next; top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                    forResult.add(next);
                }
                for (Intent next : started) {
                    if (next.getComponent() != null) {
                        open(next, requestCode(forResult, next));
                    }
                    quietSince = System.currentTimeMillis();
                }
                while (top() != null && top().isFinishing()) {
                    remove(controller()).pause().stop().destroy();
                    if (top() != null) {
                        controller().restart();
                        ActivityController<? extends Activity> finished = results.remove(controller());
                        if (finished != null) {
                            ShadowActivity result = shadowOf(finished.get());
                            shadowOf(top()).receiveResult(finished.get().getIntent(), result.getResultCode(), result.getResultIntent());
                        }
                        controller().resume();
                    }
                }
            }
            sleep();
            if (TestBackend.running().log().size() != requests) {
                requests = TestBackend.running().log().size();
                quietSince = System.currentTimeMillis();
            }
        }
        return top();
    }

    /** Destroys the activities, the top one first, so that what they registered (EventBus) does not outlive the test. */
    public void close() {
        if (!stack.isEmpty()) {
            controller().pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).destroy();
        }
    }

    /** The activities on the stack, bottom first. */
    public List<Activity> activities() {
        List<Activity> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            activities.add(controller.get());
        }
        return activities;
    }

    public Activity top() {
        return stack.isEmpty() ? null : controller().get();
    }

    /** The controller of the activity on top (a test pauses and resumes it as when the user leaves for another app). */
    public ActivityController<? extends Activity> controller() {
        return stack.get(stack.size() - 1);
    }

    /** The request code the intent was started with, from the starts that the app logged with it. */
    private static int requestCode(List<ShadowActivity.IntentForResult> forResult, Intent intent) {
        for (ShadowActivity.IntentForResult start : forResult) {
            if (start.intent == intent) {
                return start.requestCode;
            }
        }
        return -1;
    }

    /** Takes the finished activity off the stack; the one below it gets its result when resumed, if it asked for one. */
    private ActivityController<? extends Activity> remove(ActivityController<? extends Activity> finished) {
        int index = stack.indexOf(finished);
        stack.remove(index);
        if (requestCodes.remove(finished) >= 0 && index > 0) {
            results.put(stack.get(index - 1), finished);
        }
        return finished;
    }

    private void open(Intent intent, int requestCode) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : controller();
        if (below != null) {
            below.pause();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // the stand-in is held until the screen is set up (the launcher's too), so its replies come after its layout
            synchronized (TestBackend.running()) {
                stack.add(Robolectric.buildActivity(type, intent).setup());
            }
            requestCodes.put(controller(), requestCode);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (below != null) {
            if (below.get().isFinishing()) {
                remove(below).stop().destroy();
            } else {
                below.stop();
            }
        }
    }

    /** The texts of the views shown on the screen under root, in the order of the tree, each after " | ". */
    public static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        for (View view : shown(root)) {
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                texts.append(" | ").append(((TextView) view).getText().toString().trim().replace('\n', ' '));
            }
        }
        return texts.toString();
    }

    /** The texts shown on the screen (see texts(View)). */
    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Asserts that each expected text stands at the start of a shown text. */
    public static void assertShows(String texts, String... expected) {
        for (String text : expected) {
            assertTrue(text + " in" + texts, texts.contains("| " + text));
        }
    }

    /** The shown view whose text is this one, in the topmost window that has it (dialogs over the screen first). */
    public static View find(String text) {
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Collections.reverse(windows);
        for (View window : windows) {
            for (View view : shown(window)) {
                if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                    return view;
                }
            }
        }
        return null;
    }

    private static List<View> shown(View view) {
        List<View> views = new ArrayList<>();
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            views.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
