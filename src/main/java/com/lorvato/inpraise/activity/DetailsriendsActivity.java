/*
 * Shows a paged list of users fetched for the stored user id, with pull-to-refresh and load-more.
 * onCreate sets up the RecyclerView and adapter over a shared list and requests page 1. Refresh
 * goes back to page 1 and load-more moves to the next page; each sets loadType before calling
 * initData. initData sends the user id, the page and a page size of 10. Its callback either
 * replaces the list on refresh or appends to it on load-more, and a failed load-more steps the
 * page back.
 */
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.adapter.DetailsriendsAdapter;
import com.lorvato.inpraise.activity.model.SelectDownUsersByUseridModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsriendsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DetailsriendsAdapter adapter;
    /**
     * The adapter shows this list. Callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    List<SelectDownUsersByUseridModel.DataBean> list = new ArrayList<>();
    /**
     * Page to request. Starts at 1, is reset to 1 by refresh, is raised by load-more, and is
     * lowered again when a load-more fails or finds no network.
     */
    private int page = 1;
    /**
     * 0 means refresh, which replaces the list. Any other value means load-more, which appends.
     * initData copies it when the request is sent, and its callbacks use that copy.
     */
    private int loadType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailsriends);
        ButterKnife.bind(this);
        title.setText("好友详情");
        qiandao.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DetailsriendsAdapter(context);
        adapter.addData(list);
        recyclerView.setAdapter(adapter);
        // The first request runs with loadType 0, so its result replaces the still-empty list.
        initData(page);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadType is set before initData so the request copies the right mode. For
                // example, from page 2 a load-more requests page 3.
                loadType = 1;
                page++;
                initData(page);
                // finishLoadMore is called as soon as the request is sent, and again with the
                // outcome in the callback. Refresh works the same way.
                refreshLayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 0;
                page = 1;
                initData(page);
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * The page parameter shadows the field, so code that must change the counter writes
     * DetailsriendsActivity.this.page.
     */
    private void initData(int page) {
        // A final local copy lets the callback keep this request's mode even if a later pull
        // changes the field before the response arrives.
        final int loadType = this.loadType;
        // Each call creates and shows its own dialog, which only this call's callback or the
        // no-network branch dismisses.
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();

        Map<String, String> map = new HashMap<>();
        // The stored authorization preference is sent as the userid, with the default given here
        // when it is absent.
        map.put("userid", userSettings.getString("authorization", ""));
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectDownUsersByUserid(map)
                    .enqueue(new Callback<SelectDownUsersByUseridModel>() {
                        @Override
                        public void onResponse(Call<SelectDownUsersByUseridModel> call, Response<SelectDownUsersByUseridModel> response) {

                            LogUtils.e(new Gson().toJson(response.body()));
                            dialog.dismiss();
                            if (loadType != 0) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishRefresh(true);
                                // On refresh the list is cleared before the body is checked, so a
                                // refresh that returns no body or a non-200 status leaves the list
                                // empty.
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (response.body() != null) {
                                if (response.body().getStatus() == 200) {
                                    // Rows are appended in both modes; after a refresh they go
                                    // into the list that was just cleared.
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
                        public void onFailure(Call<SelectDownUsersByUseridModel> call, Throwable t) {
                            ToastUtils.show(t.getMessage());
                            ConnectFailed(t.getMessage());
                            if (loadType != 0) {
                                // Undoing the increment makes the next load-more ask for the
                                // failed page again: going from page 2 to 3 fails, page returns to
                                // 2, and the next load-more requests 3.
                                DetailsriendsActivity.this.page--;
                                refreshLayout.finishLoadMore(false);
                            } else {
                                refreshLayout.finishRefresh(false);
                            }
                            dialog.dismiss();
                        }
                    });
        } else {
            // With no network no request is sent, so the dialog closes here and a load-more's page
            // increment is undone.
            dialog.dismiss();
            if (loadType != 0) {
                DetailsriendsActivity.this.page--;
            }
        }
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();

    }
}
