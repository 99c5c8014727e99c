/*
 * Binds QuestionEnglishResultActivity's report views to its fields and wires its four click
 * targets. The back button, see-answer, see-question and see-all-answer views each forward to
 * onViewClicked through a listener that drops clicks following too closely after another. The
 * see-all-answer view has no field in the activity and is held only here, for unbinding. unbind
 * clears the ten activity fields and all four listeners, and it may be called only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class QuestionEnglishResultActivity_ViewBinding implements Unbinder {
    private QuestionEnglishResultActivity target;

    private View view7f090136;
    private View view7f090472;
    private View view7f090473;
    private View view7f090474;

    @UiThread
    public QuestionEnglishResultActivity_ViewBinding(QuestionEnglishResultActivity target) {
        // Looks views up in the window's decor view, so the layout must be set first; each lookup
        // fails when its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionEnglishResultActivity_ViewBinding(final QuestionEnglishResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        // The view is kept so its listener can be removed in unbind after the activity's field is
        // cleared.
        view7f090136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'tvCurrentCount'", TextView.class);
        target.tvQuestionAcount = Utils.findRequiredViewAsType(source, R.id.tv_question_acount, "field 'tvQuestionAcount'", TextView.class);
        target.tvCurrentPrecent = Utils.findRequiredViewAsType(source, R.id.tv_current_precent, "field 'tvCurrentPrecent'", TextView.class);
        target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_percent, "field 'tvBeatPercent'", TextView.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_see_answer, "field 'tvSeeAnswer' and method 'onViewClicked'");
        target.tvSeeAnswer = Utils.castView(view, R.id.tv_see_answer, "field 'tvSeeAnswer'", TextView.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_question, "field 'tvSeeQuestion' and method 'onViewClicked'");
        target.tvSeeQuestion = Utils.castView(view, R.id.tv_see_question, "field 'tvSeeQuestion'", TextView.class);
        view7f090474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider is bound as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // Only the click is bound here; the activity reaches this view solely through
        // onViewClicked's id switch.
        view = Utils.findRequiredView(source, R.id.tv_see_allanswer, "method 'onViewClicked'");
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionEnglishResultActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.tvCurrentCount = null;
        target.tvQuestionAcount = null;
        target.tvCurrentPrecent = null;
        target.tvBeatPercent = null;
        target.recyview = null;
        target.tvSeeAnswer = null;
        target.tvSeeQuestion = null;
        target.line = null;

        // All four listeners are detached so the views stop referring to the released activity.
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f090474.setOnClickListener(null);
        view7f090474 = null;
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
    }
}
