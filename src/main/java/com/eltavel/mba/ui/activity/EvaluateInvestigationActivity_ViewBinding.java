/*
 * Connects EvaluateInvestigationActivity's view fields to the views in its layout and later
 * releases them. Constructing it with only the activity searches the window's decor view. Each
 * field is then looked up by id with Utils.findRequiredViewAsType, which throws an exception
 * naming the field when a view is absent or of the wrong type. unbind reverses this by nulling
 * every field the constructor set, and it may be called only once per instance. Only views are
 * assigned here; the activity attaches its own listeners.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

/**
 * Implements Unbinder so that whoever holds it can drop all the view references in one call.
 */
public class EvaluateInvestigationActivity_ViewBinding implements Unbinder {
    /**
     * Points to the activity being filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private EvaluateInvestigationActivity target;

    /**
     * Uses the decor view as the search root, so a view anywhere in the activity's window is
     * found.
     */
    @UiThread
    public EvaluateInvestigationActivity_ViewBinding(EvaluateInvestigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must already contain the inflated layout, so this has to run after setContentView;
     * the quoted strings only label the field in error messages.
     */
    @UiThread
    public EvaluateInvestigationActivity_ViewBinding(EvaluateInvestigationActivity target, View source) {
        this.target = target;

        // Each lookup is independent, and the first missing view stops the constructor with an
        // exception, leaving the later fields unset.
        target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.tvSubmitEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate'", TextView.class);
        target.mathRbTypeBad = Utils.findRequiredViewAsType(source, R.id.math_rb_type_bad, "field 'mathRbTypeBad'", RadioButton.class);
        target.mathRbTypeGeneral = Utils.findRequiredViewAsType(source, R.id.math_rb_type_general, "field 'mathRbTypeGeneral'", RadioButton.class);
        target.mathRbTypeFine = Utils.findRequiredViewAsType(source, R.id.math_rb_type_fine, "field 'mathRbTypeFine'", RadioButton.class);
        target.mathRadiogroupSetclass = Utils.findRequiredViewAsType(source, R.id.math_radiogroup_setclass, "field 'mathRadiogroupSetclass'", RadioGroup.class);
        target.englishRbTypeBad = Utils.findRequiredViewAsType(source, R.id.english_rb_type_bad, "field 'englishRbTypeBad'", RadioButton.class);
        target.englishRbTypeGeneral = Utils.findRequiredViewAsType(source, R.id.english_rb_type_general, "field 'englishRbTypeGeneral'", RadioButton.class);
        target.englishRbTypeFine = Utils.findRequiredViewAsType(source, R.id.english_rb_type_fine, "field 'englishRbTypeFine'", RadioButton.class);
        target.englishRadiogroupSetclass = Utils.findRequiredViewAsType(source, R.id.english_radiogroup_setclass, "field 'englishRadiogroupSetclass'", RadioGroup.class);
        target.logicRbTypeBad = Utils.findRequiredViewAsType(source, R.id.logic_rb_type_bad, "field 'logicRbTypeBad'", RadioButton.class);
        target.logicRbTypeGeneral = Utils.findRequiredViewAsType(source, R.id.logic_rb_type_general, "field 'logicRbTypeGeneral'", RadioButton.class);
        target.logicRbTypeFine = Utils.findRequiredViewAsType(source, R.id.logic_rb_type_fine, "field 'logicRbTypeFine'", RadioButton.class);
        target.logicRadiogroupSetclass = Utils.findRequiredViewAsType(source, R.id.logic_radiogroup_setclass, "field 'logicRadiogroupSetclass'", RadioGroup.class);
        target.writeRbTypeBad = Utils.findRequiredViewAsType(source, R.id.write_rb_type_bad, "field 'writeRbTypeBad'", RadioButton.class);
        target.writeRbTypeGeneral = Utils.findRequiredViewAsType(source, R.id.write_rb_type_general, "field 'writeRbTypeGeneral'", RadioButton.class);
        target.writeRbTypeFine = Utils.findRequiredViewAsType(source, R.id.write_rb_type_fine, "field 'writeRbTypeFine'", RadioButton.class);
        target.writeRadiogroupSetclass = Utils.findRequiredViewAsType(source, R.id.write_radiogroup_setclass, "field 'writeRadiogroupSetclass'", RadioGroup.class);
        target.scoreRbLess = Utils.findRequiredViewAsType(source, R.id.score_rb_less, "field 'scoreRbLess'", RadioButton.class);
        target.scoreRbMore = Utils.findRequiredViewAsType(source, R.id.score_rb_more, "field 'scoreRbMore'", RadioButton.class);
        target.scoreRadiogroupSetclass = Utils.findRequiredViewAsType(source, R.id.score_radiogroup_setclass, "field 'scoreRadiogroupSetclass'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateInvestigationActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this object no longer keeps the activity
        // reachable.
        this.target = null;

        // Nulling the fields lets the views be collected; after this, activity code that touches
        // them fails with a NullPointerException.
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.tvSubmitEvaluate = null;
        target.mathRbTypeBad = null;
        target.mathRbTypeGeneral = null;
        target.mathRbTypeFine = null;
        target.mathRadiogroupSetclass = null;
        target.englishRbTypeBad = null;
        target.englishRbTypeGeneral = null;
        target.englishRbTypeFine = null;
        target.englishRadiogroupSetclass = null;
        target.logicRbTypeBad = null;
        target.logicRbTypeGeneral = null;
        target.logicRbTypeFine = null;
        target.logicRadiogroupSetclass = null;
        target.writeRbTypeBad = null;
        target.writeRbTypeGeneral = null;
        target.writeRbTypeFine = null;
        target.writeRadiogroupSetclass = null;
        target.scoreRbLess = null;
        target.scoreRbMore = null;
        target.scoreRadiogroupSetclass = null;
        target.recyclerView = null;
    }
}
