/*
 * Connects BingDingPageActivity's title, top-right image, and WebView fields to the views under a
 * root view. It forwards back-button clicks to onViewClicked. unbind clears the fields and the
 * single listener, and it can run only once.
 */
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

public class BingDingPageActivity_ViewBinding implements Unbinder {
  private BingDingPageActivity target;

  /**
   * Keeps the back button so that unbind can remove its listener.
   */
  private View view2131230817;

  @UiThread
  public BingDingPageActivity_ViewBinding(BingDingPageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingDingPageActivity_ViewBinding(final BingDingPageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no arguments, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BingDingPageActivity target = this.target;
    // Once target is null, the bindings are cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.webView = null;

    // Clearing the listener releases the view's hold on the activity through target.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
  }
}
