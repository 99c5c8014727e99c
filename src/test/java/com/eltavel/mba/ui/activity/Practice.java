package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.backend.BackendServer;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.ui.dialog.SelectDialogFragment;
import com.eltavel.mba.util.SharedPreferencesUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the practice screens: the signed-in seed user, screens opened as their callers open them. */
final class Practice {
    private static BackendServer server;

    private Practice() {
    }

    /** The stand-in's state as the requests left it. */
    static Store store() {
        return server.store();
    }

    /** The seed's user 1, signed in as LoginActivity leaves it, with the image loader the splash sets up. */
    static void signIn() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        server = TestBackend.fresh();
        AppApplication.user = "1";
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "memberID", "1");
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000001");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen with the stand-in's replies held until it is laid out, as on a network they come after it. */
    static <T extends Activity> T openLaidOut(Class<T> type, Intent intent) {
        synchronized (server) {
            return open(type, intent);
        }
    }

    /** Opens the screen that the activity started last, as the system would, its replies coming after its layout. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return openLaidOut(type, intent);
    }

    /** Waits for the screen's data, then lets the screen's delayed layout work (cloze boxes, 400 ms) run. */
    static void settle(BooleanSupplier loaded) {
        TestBackend.await(loaded);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row `row` of the list with the given id inside the pager's page whose argument `key` is `index`. */
    static void tap(FragmentActivity activity, Class<? extends Fragment> page, String key, int index, int listId, int row) {
        TestBackend.await(() -> view(activity, page, key, index, listId) != null
                && ((RecyclerView) view(activity, page, key, index, listId)).findViewHolderForAdapterPosition(row) != null);
        ((RecyclerView) view(activity, page, key, index, listId)).findViewHolderForAdapterPosition(row).itemView.performClick();
        TestBackend.await(() -> true);
    }

    /** The view with the given id in the pager's page whose argument `key` is `index`, once it is there. */
    static View find(FragmentActivity activity, Class<? extends Fragment> page, String key, int index, int id) {
        TestBackend.await(() -> view(activity, page, key, index, id) != null);
        return view(activity, page, key, index, id);
    }

    private static View view(FragmentActivity activity, Class<? extends Fragment> page, String key, int index, int id) {
        return view(activity.getSupportFragmentManager().getFragments(), page, key, index, id);
    }

    private static View view(List<Fragment> fragments, Class<? extends Fragment> page, String key, int index, int id) {
        for (Fragment fragment : fragments) {
            if (page.isInstance(fragment) && fragment.getArguments().getInt(key) == index && fragment.getView() != null) {
                return fragment.getView().findViewById(id);
            }
            View inner = fragment.getHost() == null ? null : view(fragment.getChildFragmentManager().getFragments(), page, key, index, id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Presses the left (0) or right (1) button of the confirmation the screen shows. */
    static void confirm(FragmentActivity activity, int button) {
        TestBackend.await(() -> dialog(activity) != null);
        dialog(activity).getView().findViewById(button == 0 ? R.id.tv_leftBtn : R.id.tv_rightBtn).performClick();
    }

    static SelectDialogFragment dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectDialogFragment && fragment.getView() != null) {
                return (SelectDialogFragment) fragment;
            }
        }
        return null;
    }

    /** Hands in a choice set of user 1 through the app's own request (answerType 1: a past paper). */
    static void answer(String ids, String answers, int answerType) {
        RetrofitClient.getInstance().getApiService().putSelcetAnswerToService("1", ids, answers, "2", answerType + "", "65").blockingFirst();
    }

    /** Collects a question for user 1 through the app's own request. */
    static void collect(String questionId) {
        RetrofitClient.getInstance().getApiService().collectQuestion("1", questionId, "1").blockingFirst();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}
