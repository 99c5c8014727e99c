package com.eltavel.mba;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: taps a view the way a user does. */
public final class TestUi {
    private TestUi() {
    }

    /**
     * Clicks, then runs what the click posted: ButterKnife's click listeners take no other click (on any screen)
     * until their posted re-enable has run, and a test that ends before it would leave them all dead.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown text (see AppStarter.find), or the row holding it when the text itself takes no clicks. */
    public static void tap(String text) {
        View view = AppStarter.find(text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The screen the app started last, taken off the list of started screens. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
