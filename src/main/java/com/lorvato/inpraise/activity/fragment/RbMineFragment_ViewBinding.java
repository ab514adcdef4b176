/*
 * Connects RbMineFragment to its inflated layout. The constructor looks up each required view in
 * source, stores nine of them in the fragment's fields and gives fifteen of them click listeners
 * that forward to onViewClicked; mine_login and personal_data are both stored and clickable. The
 * clickable views are also kept in this object so that unbind can detach their listeners. unbind
 * may run once: it clears the fragment's fields and this object's references, and a second call
 * throws.
 */
package com.lorvato.inpraise.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.widget.CircleImageView;

/**
 * ButterKnife.bind in the fragment's onCreateView returns an instance of this class as the
 * fragment's Unbinder.
 */
public class RbMineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private RbMineFragment target;

    /**
     * Each of these fields holds one clickable view only so that unbind can remove its listener
     * later; none of them is exposed to the fragment.
     */
    private View mineLoginView;
    private View personalDataView;
    private View chongzhiView;
    private View tixianView;
    private View huiyuantequanView;
    private View yaoqinghaoyouView;
    private View zhangdanliushuiView;
    private View fabuguanliView;
    private View shangwuduijieView;
    private View jubaoView;
    private View guanyuView;
    private View tuichuView;
    private View wodeRenwuView;
    private View bindingAccountView;
    private View xinyuzhiView;

    @UiThread
    public RbMineFragment_ViewBinding(final RbMineFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error reports everything that
        // needed this view.
        view = Utils.findRequiredView(source, R.id.mine_login, "field 'mineLogin' and method 'onViewClicked'");
        target.mineLogin = Utils.castView(view, R.id.mine_login, "field 'mineLogin'", RelativeLayout.class);
        mineLoginView = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // re-enable has run on the main thread, and this state is shared by all such listeners, so
        // a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data, "field 'personalData' and method 'onViewClicked'");
        target.personalData = Utils.castView(view, R.id.personal_data, "field 'personalData'", LinearLayout.class);
        personalDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These seven views are only stored in the fragment and get no listener, so this object
        // keeps no reference to them.
        target.mineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mineImg'", CircleImageView.class);
        target.mineNickName = Utils.findRequiredViewAsType(source, R.id.mine_nick_name, "field 'mineNickName'", TextView.class);
        target.mineHuangguan = Utils.findRequiredViewAsType(source, R.id.mine_huangguan, "field 'mineHuangguan'", ImageView.class);
        target.mineXinyufen = Utils.findRequiredViewAsType(source, R.id.mine_xinyufen, "field 'mineXinyufen'", TextView.class);
        target.mineJine = Utils.findRequiredViewAsType(source, R.id.mine_jine, "field 'mineJine'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.mine_id = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mine_id'", TextView.class);
        // From here on, views only receive listeners; the fragment has no field for them and tells
        // them apart by id in onViewClicked.
        view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onViewClicked'");
        chongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tixian, "method 'onViewClicked'");
        tixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.huiyuantequan, "method 'onViewClicked'");
        huiyuantequanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yaoqinghaoyou, "method 'onViewClicked'");
        yaoqinghaoyouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhangdanliushui, "method 'onViewClicked'");
        zhangdanliushuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabuguanli, "method 'onViewClicked'");
        fabuguanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shangwuduijie, "method 'onViewClicked'");
        shangwuduijieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jubao, "method 'onViewClicked'");
        jubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guanyu, "method 'onViewClicked'");
        guanyuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuichu, "method 'onViewClicked'");
        tuichuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wode_renwu, "method 'onViewClicked'");
        wodeRenwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.binding_account, "method 'onViewClicked'");
        bindingAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xinyuzhi, "method 'onViewClicked'");
        xinyuzhiView = view;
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
        RbMineFragment target = this.target;
        // A second call arrives here with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the other steps, so the guard above rejects a repeated call
        // even if a later step fails.
        this.target = null;

        // After these assignments, the response callback in RbMineFragment sees mineImg as null
        // and returns before touching any view.
        target.mineLogin = null;
        target.personalData = null;
        target.mineImg = null;
        target.mineNickName = null;
        target.mineHuangguan = null;
        target.mineXinyufen = null;
        target.mineJine = null;
        target.seekBar = null;
        target.mine_id = null;

        // Each anonymous listener captures the fragment, so removing it means a view that outlives
        // the fragment no longer holds a reference to it.
        mineLoginView.setOnClickListener(null);
        mineLoginView = null;
        personalDataView.setOnClickListener(null);
        personalDataView = null;
        chongzhiView.setOnClickListener(null);
        chongzhiView = null;
        tixianView.setOnClickListener(null);
        tixianView = null;
        huiyuantequanView.setOnClickListener(null);
        huiyuantequanView = null;
        yaoqinghaoyouView.setOnClickListener(null);
        yaoqinghaoyouView = null;
        zhangdanliushuiView.setOnClickListener(null);
        zhangdanliushuiView = null;
        fabuguanliView.setOnClickListener(null);
        fabuguanliView = null;
        shangwuduijieView.setOnClickListener(null);
        shangwuduijieView = null;
        jubaoView.setOnClickListener(null);
        jubaoView = null;
        guanyuView.setOnClickListener(null);
        guanyuView = null;
        tuichuView.setOnClickListener(null);
        tuichuView = null;
        wodeRenwuView.setOnClickListener(null);
        wodeRenwuView = null;
        bindingAccountView.setOnClickListener(null);
        bindingAccountView = null;
        xinyuzhiView.setOnClickListener(null);
        xinyuzhiView = null;
    }
}
