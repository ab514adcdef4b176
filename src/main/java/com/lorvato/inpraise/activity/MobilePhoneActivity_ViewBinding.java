/*
 * Connects MobilePhoneActivity to its layout. The constructor stores six views in the activity's
 * fields and gives three of them, moblie_pnbone, login_code and black, a click listener that calls
 * onViewClicked. unbind clears the fields and removes the three listeners.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class MobilePhoneActivity_ViewBinding implements Unbinder {
  private MobilePhoneActivity target;

  private View mobliePnboneClickView;

  private View loginCodeClickView;

  private View blackClickView;

  @UiThread
  public MobilePhoneActivity_ViewBinding(MobilePhoneActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePhoneActivity_ViewBinding(final MobilePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.pnhone = Utils.findRequiredViewAsType(source, R.id.pnhone, "field 'pnhone'", EditText.class);
    target.yanzhCode = Utils.findRequiredViewAsType(source, R.id.yanzh_code, "field 'yanzhCode'", EditText.class);
    // One lookup serves both the field and the click listener, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.moblie_pnbone, "field 'mobliePnbone' and method 'onViewClicked'");
    target.mobliePnbone = Utils.castView(view, R.id.moblie_pnbone, "field 'mobliePnbone'", TextView.class);
    mobliePnboneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onViewClicked'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    loginCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // black has no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackClickView = view;
    // The debouncing listener drops repeated taps in quick succession, which limits double submits
    // from one burst.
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
    MobilePhoneActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.pnhone = null;
    target.yanzhCode = null;
    target.mobliePnbone = null;
    target.loginCode = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    mobliePnboneClickView.setOnClickListener(null);
    mobliePnboneClickView = null;
    loginCodeClickView.setOnClickListener(null);
    loginCodeClickView = null;
    blackClickView.setOnClickListener(null);
    blackClickView = null;
  }
}
