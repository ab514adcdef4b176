/*
 * Binds a NewFingerGuideActivity to its inflated layout. The constructor assigns the WebView, the
 * back RelativeLayout, the title and the qiandao icon into the activity's fields. It also attaches
 * a debouncing click listener to the back view that calls the activity's no-argument
 * onViewClicked. That view is also kept in a binding field so unbind can remove the listener,
 * after which every field is cleared. A second unbind throws.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class NewFingerGuideActivity_ViewBinding implements Unbinder {
    private NewFingerGuideActivity target;

    private View view2131230817;

    @UiThread
    public NewFingerGuideActivity_ViewBinding(NewFingerGuideActivity target) {
        // Searches from the decor view, so this must run after setContentView or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFingerGuideActivity_ViewBinding(final NewFingerGuideActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // The back view is both a bound field and a click target, so it is looked up once and the
        // same view is used for the cast and for the listener.
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", RelativeLayout.class);
        view2131230817 = view;
        // Rapid repeated taps are collapsed by the debouncing listener, so finish is requested
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFingerGuideActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind throw instead of acting on
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.black = null;
        target.title = null;
        target.qiandao = null;

        // Removing the listener drops its captured reference to the activity, so the back view no
        // longer keeps the activity reachable.
        view2131230817.setOnClickListener(null);
        view2131230817 = null;
    }
}
