package com.lorvato.inpraise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.SelectAppUsersByUseridModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 邀请好友: shows the invite figures of the stored user and leads to the poster and to the friends
 * list.
 */
public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.jinri_yaoqing)
    TextView jinriYaoqing;
    @BindView(R.id.chenggong_yaoqing)
    TextView chenggongYaoqing;
    @BindView(R.id.yaoqingma)
    TextView yaoqingma;
    @BindView(R.id.jinri_jiangli)
    TextView jinriJiangli;
    @BindView(R.id.leiji_jiangli)
    TextView leijiJiangli;
    @BindView(R.id.jieshu_shijian)
    TextView jieshuShijian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        title.setText("邀请好友");
        qiandao.setVisibility(View.GONE);
        initData();
    }

    private void initData() {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectAppUsersByUserid(userSettings.getString("authorization", "")).enqueue(new Callback<SelectAppUsersByUseridModel>() {
                @Override
                public void onResponse(Call<SelectAppUsersByUseridModel> call, Response<SelectAppUsersByUseridModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            SelectAppUsersByUseridModel.DataBean data = response.body().getData();
                            jinriYaoqing.setText(String.valueOf(data.getTodayUsers()));
                            chenggongYaoqing.setText(String.valueOf(data.getSuccessUsers()));
                            yaoqingma.setText(data.getInvitecode());
                            jinriJiangli.setText(String.format("%.2f", data.getTodaymoney()));
                            leijiJiangli.setText(String.format("%.2f", data.getTotalmoney()));
                            jieshuShijian.setText(data.getEndtime());
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                }

                @Override
                public void onFailure(Call<SelectAppUsersByUseridModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.black, R.id.haibao, R.id.haoyouxiangqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.haibao:
                // PosterActivity's back starts this screen anew, so this one closes.
                startActivity(new Intent(context, PosterActivity.class));
                finish();
                break;
            case R.id.haoyouxiangqing:
                startActivity(new Intent(context, DetailsriendsActivity.class));
                break;
        }
    }
}
