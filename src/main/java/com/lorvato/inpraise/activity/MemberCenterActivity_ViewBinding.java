/*
 * Connects MemberCenterActivity to its layout. The constructor finds each required view in the
 * given root, fills the activity's bound fields and attaches a debouncing listener that forwards
 * clicks on seven ids to onViewClicked. The clickable views are also kept in private fields so
 * unbind can remove their listeners later. The one-argument constructor searches the window's
 * decor view, so it must run after setContentView. unbind clears everything and may be called only
 * once.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind. A null value means the bindings are
     * already cleared.
     */
    private MemberCenterActivity target;

    /**
     * Kept only so unbind can detach the listeners. The three tiles are both fields and click
     * sources; the other four views are click sources only.
     */
    private View yueMemberView;
    private View jiMemberView;
    private View yearMemberView;
    private View blackView;
    private View tequanxiangqingView;
    private View duihuanmaView;
    private View lijikaitongView;

    @UiThread
    public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
        // Searches the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
        this.target = target;

        // If an id is missing from the layout, findRequiredView throws an exception naming the
        // field, so binding fails at startup.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.yue_member, "field 'yueMember' and method 'onViewClicked'");
        target.yueMember = Utils.castView(view, R.id.yue_member, "field 'yueMember'", LinearLayout.class);
        yueMemberView = view;
        // The debouncing listener drops a click that comes while an earlier one is still pending,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ji_member, "field 'jiMember' and method 'onViewClicked'");
        target.jiMember = Utils.castView(view, R.id.ji_member, "field 'jiMember'", LinearLayout.class);
        jiMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.year_member, "field 'yearMember' and method 'onViewClicked'");
        target.yearMember = Utils.castView(view, R.id.year_member, "field 'yearMember'", LinearLayout.class);
        yearMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.member_number_time = Utils.findRequiredViewAsType(source, R.id.member_number_time, "field 'member_number_time'", TextView.class);
        // black, tequanxiangqing, duihuanma and lijikaitong have no field on the activity. They
        // are only looked up and given the click listener.
        view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
        blackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tequanxiangqing, "method 'onViewClicked'");
        tequanxiangqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.duihuanma, "method 'onViewClicked'");
        duihuanmaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lijikaitong, "method 'onViewClicked'");
        lijikaitongView = view;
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
        MemberCenterActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so any later call trips the guard above.
        this.target = null;

        target.title = null;
        target.yueMember = null;
        target.jiMember = null;
        target.yearMember = null;
        target.scrollview = null;
        target.member_number_time = null;

        // Listeners are removed because each one holds the activity as its target.
        yueMemberView.setOnClickListener(null);
        yueMemberView = null;
        jiMemberView.setOnClickListener(null);
        jiMemberView = null;
        yearMemberView.setOnClickListener(null);
        yearMemberView = null;
        blackView.setOnClickListener(null);
        blackView = null;
        tequanxiangqingView.setOnClickListener(null);
        tequanxiangqingView = null;
        duihuanmaView.setOnClickListener(null);
        duihuanmaView = null;
        lijikaitongView.setOnClickListener(null);
        lijikaitongView = null;
    }
}
