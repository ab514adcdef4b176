/*
 * Wires SubmissionTasksActivity's annotated fields and click handler to views. The constructor
 * finds each required view in the given root and stores it in the matching field. It also routes
 * clicks on binding_page_add and black to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners, and it may run only once.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class SubmissionTasksActivity_ViewBinding implements Unbinder {
  private SubmissionTasksActivity target;

  private View bindingPageAddView;

  private View blackView;

  @UiThread
  public SubmissionTasksActivity_ViewBinding(SubmissionTasksActivity target) {
    // This form uses the activity's decor view as the root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmissionTasksActivity_ViewBinding(final SubmissionTasksActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pingtainicheng = Utils.findRequiredViewAsType(source, R.id.pingtainicheng, "field 'pingtainicheng'", TextView.class);
    // binding_page_add is both a field and a click target. It is found once as a View, kept for
    // unbind, then cast to TextView.
    view = Utils.findRequiredView(source, R.id.binding_page_add, "field 'bindingPageAdd' and method 'onViewClicked'");
    target.bindingPageAdd = Utils.castView(view, R.id.binding_page_add, "field 'bindingPageAdd'", TextView.class);
    bindingPageAddView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.binding_page_jiaocheng = Utils.findRequiredViewAsType(source, R.id.binding_page_jiaocheng, "field 'binding_page_jiaocheng'", TextView.class);
    target.uploadHint = Utils.findRequiredViewAsType(source, R.id.icdsacdsac, "field 'uploadHint'", TextView.class);
    target.binding_page_editccc = Utils.findRequiredViewAsType(source, R.id.binding_page_editccc, "field 'binding_page_editccc'", TextView.class);
    // black has no field, only the click handler. Its view is kept in blackView so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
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
    SubmissionTasksActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pingtainicheng = null;
    target.bindingPageAdd = null;
    target.recyclerView = null;
    target.binding_page_jiaocheng = null;
    target.uploadHint = null;
    target.binding_page_editccc = null;

    // The listeners are removed so that the views no longer reference the activity through target.
    bindingPageAddView.setOnClickListener(null);
    bindingPageAddView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
