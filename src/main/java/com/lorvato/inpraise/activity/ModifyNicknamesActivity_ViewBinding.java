/*
 * Binds a ModifyNicknamesActivity to its inflated layout. The constructor copies two required
 * TextViews into the activity's fields and gives three more views a debouncing click listener that
 * passes the clicked view to the activity's onViewClicked. The three clickable views are kept in
 * fields only so that unbind can detach their listeners. unbind can succeed only once, because it
 * clears target first and a second call then throws.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class ModifyNicknamesActivity_ViewBinding implements Unbinder {
    private ModifyNicknamesActivity target;

    private View view2131230817;
    private View view2131231084;
    private View view2131230854;

    @UiThread
    public ModifyNicknamesActivity_ViewBinding(ModifyNicknamesActivity target) {
        // Searches from the window's decor view, so the activity must have called setContentView
        // before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNicknamesActivity_ViewBinding(final ModifyNicknamesActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.nichName = Utils.findRequiredViewAsType(source, R.id.nich_name, "field 'nichName'", TextView.class);
        // All three clickables call the same handler, so the activity must tell them apart by the
        // id of the view passed in.
        view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
        view2131230817 = view;
        // The debouncing listener suppresses rapid repeat clicks, so one burst of taps on a view
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qiandao, "method 'onViewClicked'");
        view2131231084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        view2131230854 = view;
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
        ModifyNicknamesActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind fail here, before it
        // touches fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.nichName = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // so the views no longer keep it reachable.
        view2131230817.setOnClickListener(null);
        view2131230817 = null;
        view2131231084.setOnClickListener(null);
        view2131231084 = null;
        view2131230854.setOnClickListener(null);
        view2131230854 = null;
    }
}
