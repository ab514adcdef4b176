/*
 * Wires a LoginActivity to its layout. The constructor looks up five plain views and the
 * login_code view, and stores them in the activity's fields. It then gives login_code, black,
 * denglu and zhuce each a debounced listener that passes the clicked View to target.onViewClicked.
 * The four clicked views are kept in fields so that unbind can later detach their listeners and
 * clear every reference it set. A lookup fails for any id not present under the source view, and
 * unbind may run only once.
 */
package com.lorvato.inpraise.activity.login;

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

/**
 * Binds the views by id and routes clicks on login_code, black, denglu and zhuce to
 * onViewClicked. unbind releases them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginCodeClickView;

  private View blackClickView;

  private View dengluClickView;

  private View zhuceClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginSmsCode = Utils.findRequiredViewAsType(source, R.id.login_sms_code, "field 'loginSmsCode'", EditText.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    // login_code is both a bound field and a click source, so the View is fetched once untyped,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onViewClicked'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    loginCodeClickView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once; all four views share that one handler, which receives the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.denglu, "method 'onViewClicked'");
    dengluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "method 'onViewClicked'");
    zhuceClickView = view;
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
    LoginActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.loginPhone = null;
    target.loginSmsCode = null;
    target.inviteCode = null;
    target.loginCode = null;

    // Listeners are removed, not just the view fields cleared, so the views stop holding the
    // anonymous listeners, and through them the activity.
    loginCodeClickView.setOnClickListener(null);
    loginCodeClickView = null;
    blackClickView.setOnClickListener(null);
    blackClickView = null;
    dengluClickView.setOnClickListener(null);
    dengluClickView = null;
    zhuceClickView.setOnClickListener(null);
    zhuceClickView = null;
  }
}
