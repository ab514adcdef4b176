package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

/**
 * Wires the views and the back button of BindingGuidelinesAtivity.
 */
public class BindingGuidelinesAtivity_ViewBinding implements Unbinder {
  private BindingGuidelinesAtivity target;

  private View blackView;

  @UiThread
  public BindingGuidelinesAtivity_ViewBinding(BindingGuidelinesAtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingGuidelinesAtivity_ViewBinding(final BindingGuidelinesAtivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler without arguments, because onViewClicked here takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingGuidelinesAtivity target = this.target;
    // Calling unbind a second time throws; the fields and the listener are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.webView = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
