/*
 * Shows a menu of task buttons and turns each tap into a launch of PublishingTasksActivity that
 * carries a fixed label string. In onCreateView, ButterKnife binds three header views and 29
 * buttons to this fragment. onViewCreated then adjusts the header, and onDestroyView releases the
 * binding. Every button tap ends in onViewClicked, which maps the tapped view's id to one label
 * and sends it under the "title_biaoti" extra.
 */
package com.lorvato.inpraise.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.PublishingTasksActivity;
import com.lorvato.inpraise.base.BaseFragment;

public class RbAddFragment extends BaseFragment {


    /**
     * Filled by the binding made in onCreateView and reset to null by unbinder.unbind(), so these
     * three views are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.black)
    RelativeLayout black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    /**
     * Holds the object returned by ButterKnife.bind. It must be unbound exactly once per bind,
     * because a second unbind throws IllegalStateException.
     */
    Unbinder unbinder;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_rb_add;
    }

    /**
     * Android calls this after onCreateView returns, so the fields are already bound when initView
     * runs.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Hides the views held in black and qiandao and replaces the heading text with this screen's
     * fixed title. It runs on every view creation, so the header is reset each time the fragment's
     * view is rebuilt.
     */
    private void initView() {
        black.setVisibility(View.GONE);
        title.setText("发布任务");
        qiandao.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding clears the bound fields and detaches all 29 listeners, so no tap can reach
     * onViewClicked after the view is gone. It relies on onCreateView having assigned unbinder for
     * this same view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Lists the 29 buttons that share this handler. The binding attaches a debouncing listener to
     * each one, and all of them pass the tapped view here.
     */
    @OnClick({R.id.baoyin_guanzhu, R.id.baoyin_dianzan, R.id.baoyin_pinglun, R.id.baoyin_taocan, R.id.baoyin_zhiding_pinglun_dianzan, R.id.baoyin_zhiding_pinglun_huifu, R.id.baoyin_yinyue_pai_tongkuan, R.id.baoyin_fenxiang, R.id.kuaishou_dianzai, R.id.kuaishou_guanzhu, R.id.kuaishou_pinglun, R.id.kuaishou_taocan, R.id.kuaishou_zhiding_pinglun_dianzan, R.id.kuaishou_zhiding_pinglun_huifu, R.id.huoshan_dianzai, R.id.huoshan_fenxiang, R.id.huoshan_guanzhu, R.id.huoshan_pinglun, R.id.huoshan_taocan, R.id.xiaohongshu_guanzhu, R.id.xiaohongshu_dianzan, R.id.xiaohongshu_shoucang, R.id.xiaohongshu_pinglun, R.id.xiaohongshu_taocan, R.id.toutiao_guanzhu, R.id.toutiao_dianzan, R.id.toutiao_shoucang, R.id.toutiao_pinglun, R.id.toutiao_taocan})
    public void onViewClicked(View view) {
        // Each of the 29 listed ids has its own case, and the cases only differ in the label they
        // send. An id that has no case falls through the switch and does nothing, because there is
        // no default.
        switch (view.getId()) {
            case R.id.baoyin_guanzhu:
                // For example, tapping baoyin_guanzhu starts PublishingTasksActivity with extra
                // "title_biaoti" set to that case's label. The key string is the only link to the
                // started screen, so any reader there must use exactly this spelling.
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "爆音关注"));
                break;
            case R.id.baoyin_dianzan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "爆音点赞"));
                break;
            case R.id.baoyin_pinglun:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "爆音评论"));
                break;
            case R.id.baoyin_taocan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "爆音套餐"));
                break;
            case R.id.baoyin_zhiding_pinglun_dianzan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "爆音指定评论点赞"));
                break;
            case R.id.baoyin_zhiding_pinglun_huifu:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "爆音指定评论回复"));
                break;
            // Unlike the other cases in this group, this label has no group prefix, so the started
            // screen receives a shorter title for this button.
            case R.id.baoyin_yinyue_pai_tongkuan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "音乐拍同款"));
                break;
            case R.id.baoyin_fenxiang:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "爆音分享"));
                break;


            // These cases start the second button group. Its ids are spelled kuaishou_dianzai and
            // kuaishou_guanzhu, and they must match the layout and the @OnClick list character for
            // character.
            case R.id.kuaishou_dianzai:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "快手点赞"));
                break;
            case R.id.kuaishou_guanzhu:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "快手关注"));
                break;
            case R.id.kuaishou_pinglun:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "快手评论"));
                break;
            case R.id.kuaishou_taocan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "快手套餐"));
                break;
            case R.id.kuaishou_zhiding_pinglun_dianzan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "快手指定评论点赞"));
                break;
            case R.id.kuaishou_zhiding_pinglun_huifu:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "快手指定评论回复"));
                break;


            // These cases start the third button group. It has five buttons, and each one launches
            // the same activity with its own label.
            case R.id.huoshan_dianzai:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "火山点赞"));
                break;
            case R.id.huoshan_fenxiang:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "火山分享"));
                break;
            case R.id.huoshan_guanzhu:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "火山关注"));
                break;
            case R.id.huoshan_pinglun:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "火山评论"));
                break;
            case R.id.huoshan_taocan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "火山套餐"));
                break;


            // These cases start the fourth button group. Its ids appear in a different order here
            // than in @OnClick, which is fine because the switch matches on id value, not on
            // position.
            case R.id.xiaohongshu_dianzan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "小红书点赞"));
                break;
            case R.id.xiaohongshu_guanzhu:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "小红书关注"));
                break;
            case R.id.xiaohongshu_shoucang:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "小红书收藏"));
                break;
            case R.id.xiaohongshu_pinglun:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "小红书评论"));
                break;
            case R.id.xiaohongshu_taocan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "小红书套餐"));
                break;


            // These cases start the last button group. Its five cases end the switch, so any new
            // button needs both an id in @OnClick and a case here.
            case R.id.toutiao_guanzhu:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "头条关注"));
                break;
            case R.id.toutiao_dianzan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "头条点赞"));
                break;
            case R.id.toutiao_shoucang:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "头条收藏"));
                break;
            case R.id.toutiao_pinglun:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "头条评论"));
                break;
            case R.id.toutiao_taocan:
                startActivity(new Intent(context, PublishingTasksActivity.class)
                        .putExtra("title_biaoti", "头条套餐"));
                break;
        }
    }
}
