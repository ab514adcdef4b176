/*
 * Connects BindingPagesActivity's annotated fields and its click handler to the views under a root
 * view. It looks up each required view and assigns it to its field. For the five clickable ids, it
 * sets listeners that pass the clicked view to onViewClicked, which tells them apart by id. unbind
 * undoes all of this once, clearing both the fields and the listeners.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.widget.MyImageView;

public class BindingPagesActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which lets a second unbind call be detected.
   */
  private BindingPagesActivity target;

  /**
   * Each of these fields keeps a clicked view so that unbind can remove its listener.
   */
  private View view2131230811;

  private View view2131230814;

  private View view2131230816;

  private View view2131230817;

  private View view2131231084;

  @UiThread
  public BindingPagesActivity_ViewBinding(BindingPagesActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPagesActivity_ViewBinding(final BindingPagesActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bindingPageImgZuo = Utils.findRequiredViewAsType(source, R.id.binding_page_img_zuo, "field 'bindingPageImgZuo'", MyImageView.class);
    // This id is both a field and a click source, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.binding_page_img_right, "field 'bindingPageImgRight' and method 'onViewClicked'");
    target.bindingPageImgRight = Utils.castView(view, R.id.binding_page_img_right, "field 'bindingPageImgRight'", MyImageView.class);
    view2131230814 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindingPageEdit = Utils.findRequiredViewAsType(source, R.id.binding_page_edit, "field 'bindingPageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131230817 = view;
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
    view = Utils.findRequiredView(source, R.id.binding_page_jiaocheng, "method 'onViewClicked'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_page_add, "method 'onViewClicked'");
    view2131230811 = view;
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
    BindingPagesActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bindingPageImgZuo = null;
    target.bindingPageImgRight = null;
    target.bindingPageEdit = null;

    // Removing the listeners stops the views from holding on to the activity through target.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
