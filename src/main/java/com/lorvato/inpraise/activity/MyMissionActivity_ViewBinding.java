/*
 * Binds a MyMissionActivity to its inflated layout. The constructor assigns the title, the qiandao
 * icon, the four tab labels and the ViewPager into the activity's fields. It also attaches a
 * debouncing click listener to each tab label and to the back view, and every listener forwards
 * the clicked view to onViewClicked. The five clicked views are kept in fields so that unbind can
 * detach their listeners. unbind then nulls everything it set and throws if it is called a second
 * time.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class MyMissionActivity_ViewBinding implements Unbinder {
    private MyMissionActivity target;

    private View view2131230817;
    private View view2131230948;
    private View view2131231127;
    private View view2131231254;
    private View view2131231231;

    @UiThread
    public MyMissionActivity_ViewBinding(MyMissionActivity target) {
        // Searches from the decor view, so setContentView must already have run.
        // MyMissionActivity's onCreate calls ButterKnife.bind only after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMissionActivity_ViewBinding(final MyMissionActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
        // Each tab label is both a bound field and a click target. It is looked up once, cast to
        // TextView for the field, and that same view receives the listener.
        view = Utils.findRequiredView(source, R.id.jinxingzhong, "field 'jinxingzhong' and method 'onViewClicked'");
        target.jinxingzhong = Utils.castView(view, R.id.jinxingzhong, "field 'jinxingzhong'", TextView.class);
        view2131230948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The id of the view passed here is what onViewClicked switches on to pick pager
                // position 0 to 3.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shenhezhong, "field 'shenhezhong' and method 'onViewClicked'");
        target.shenhezhong = Utils.castView(view, R.id.shenhezhong, "field 'shenhezhong'", TextView.class);
        view2131231127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yitongguo, "field 'yitongguo' and method 'onViewClicked'");
        target.yitongguo = Utils.castView(view, R.id.yitongguo, "field 'yitongguo'", TextView.class);
        view2131231254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weitongguo, "field 'weitongguo' and method 'onViewClicked'");
        target.weitongguo = Utils.castView(view, R.id.weitongguo, "field 'weitongguo'", TextView.class);
        view2131231231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager is bound as a field only. Its page listener is installed by the activity in
        // Init, not here.
        target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", ViewPager.class);
        // The back view only gets a listener and is not assigned to any activity field, so this
        // binding's own field holds it.
        view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
        view2131230817 = view;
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
        MyMissionActivity target = this.target;
        // Clearing target first makes a repeated unbind throw before it touches fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.qiandao = null;
        target.jinxingzhong = null;
        target.shenhezhong = null;
        target.yitongguo = null;
        target.weitongguo = null;
        target.viewpager1 = null;

        // Each listener is removed before its field is cleared, so the anonymous listeners no
        // longer hold the activity through the views.
        view2131230948.setOnClickListener(null);
        view2131230948 = null;
        view2131231127.setOnClickListener(null);
        view2131231127 = null;
        view2131231254.setOnClickListener(null);
        view2131231254 = null;
        view2131231231.setOnClickListener(null);
        view2131231231 = null;
        view2131230817.setOnClickListener(null);
        view2131230817 = null;
    }
}
