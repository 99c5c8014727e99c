/*
 * Connects SearchActivity's view fields and click handler to its layout through ButterKnife. The
 * constructor looks up every required view by id and casts it to the field's type. It routes
 * clicks on ivSearch, tvExit and tvDel to onViewClicked, and keeps those three views so that
 * unbind can clear their listeners along with every field.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view2131296544;
    private View view2131297274;
    private View view2131297271;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first because the same view is both stored in a field and given
        // a click listener.
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        view2131296544 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the tapped
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tvExit, "field 'tvExit'", TextView.class);
        view2131297274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_last = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'll_last'", LinearLayout.class);
        target.ll_sarch = Utils.findRequiredViewAsType(source, R.id.ll_sarch, "field 'll_sarch'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView_last = Utils.findRequiredViewAsType(source, R.id.recyclerView_last, "field 'recyclerView_last'", RecyclerView.class);
        target.recyclerView_result = Utils.findRequiredViewAsType(source, R.id.recyclerView_result, "field 'recyclerView_result'", RecyclerView.class);
        // tvDel has no field in the activity, so only its listener is set and the view is kept
        // just for unbinding.
        view = Utils.findRequiredView(source, R.id.tvDel, "method 'onViewClicked'");
        view2131297271 = view;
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
        SearchActivity target = this.target;
        // A second unbind call throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.edtName = null;
        target.tvExit = null;
        target.ll_last = null;
        target.ll_sarch = null;
        target.recyclerView = null;
        target.recyclerView_last = null;
        target.recyclerView_result = null;

        // Removing the listeners stops the anonymous classes from holding the activity after
        // unbinding.
        view2131296544.setOnClickListener(null);
        view2131296544 = null;
        view2131297274.setOnClickListener(null);
        view2131297274 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
    }
}
