package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.adapter.BindingAccountAdapter;
import com.lorvato.inpraise.activity.model.SelectOtherAccountLisModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定账号: lists the user's platform accounts. Each row leads to BindingPagesActivity, and the
 * list is loaded again on every return to this screen.
 */
public class BingdingAccountActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BindingAccountAdapter adapter;
    List<SelectOtherAccountLisModel.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bingding_account);
        ButterKnife.bind(this);
        title.setText("绑定账号");
        qiandao.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps this list, so refilling it and notifying is enough.
        adapter = new BindingAccountAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also the first load, since onResume follows onCreate.
        initData();
    }

    private void initData() {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectOtherAccountListByUserid(userSettings.getString("authorization", "")).enqueue(new Callback<SelectOtherAccountLisModel>() {
                @Override
                public void onResponse(Call<SelectOtherAccountLisModel> call, Response<SelectOtherAccountLisModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            list.clear();
                            list.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                }

                @Override
                public void onFailure(Call<SelectOtherAccountLisModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }
}
