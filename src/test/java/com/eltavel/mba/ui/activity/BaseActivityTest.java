/*
 * Checks behaviour shared by the screens' base class through GgxProtoActivity, a concrete
 * subclass. Each test builds it with the same extras through open(), then looks at one of three
 * things: the bound title view, the screen that checkLogin starts, or whether requests registered
 * with returnDisposable are disposed once the lifecycle reaches destroy.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.eltavel.mba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the screens' base class that every job rests on, seen through a real screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Runs the screen through create, start and resume with type "1" and an asset page URL, so
     * every test starts from a fully set-up instance.
     */
    private ActivityController<GgxProtoActivity> open() {
        Intent intent = new Intent().putExtra("type", "1").putExtra("url", "file:///android_asset/privacy.html");
        return Robolectric.buildActivity(GgxProtoActivity.class, intent).setup();
    }

    @Test
    public void viewsAreBoundAndExtrasReadBeforeTheScreenFillsThem() {
        GgxProtoActivity activity = open().get();
        // The title is only right if the extras were read and the views bound before setup filled
        // them.
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
    }

    @Test
    public void checkLoginOpensTheLoginScreen() {
        GgxProtoActivity activity = open().get();
        activity.checkLogin();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void requestsHandedBackByPresentersEndWithTheScreen() {
        ActivityController<GgxProtoActivity> controller = open();
        CompositeDisposable requests = new CompositeDisposable();
        Disposable request = Disposables.empty();
        requests.add(request);
        // Hands the composite to the screen; the single empty disposable inside shows afterwards
        // whether the screen cleared it.
        controller.get().returnDisposable(requests);
        // Pause and stop come first so the lifecycle runs to destroy in the order Android uses.
        controller.pause().stop().destroy();
        assertTrue(request.isDisposed());
    }
}
