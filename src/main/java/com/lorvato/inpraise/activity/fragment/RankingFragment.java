/*
 * Shows the ranking ten rows per page from the fragment's own list, which the adapter displays.
 * Refresh sets page to 1 and loadType to 0; load-more raises page and sets loadType to 1. initData
 * shows a dialog and, when the network is up, sends one request. The callback clears list on a
 * refresh, appends the new rows and notifies the adapter. A failure or a missing network undoes a
 * load-more's page step.
 */
package com.lorvato.inpraise.activity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.adapter.RbListAdapter;
import com.lorvato.inpraise.activity.model.SelectPankingModel;
import com.lorvato.inpraise.base.BaseFragment;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ranking tab: selectPanking, ten rows per page, with pull-to-refresh and load-more.
 */
public class RankingFragment extends BaseFragment {
    @BindView(R.id.black)
    RelativeLayout black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * One-based page index. Load-more raises it before the request, a failed load-more (or one
     * that finds no network) lowers it again.
     */
    private int page = 1;
    /**
     * Created once per fragment instance, so it outlives a destroyed view. The callbacks change it
     * in place.
     */
    List<SelectPankingModel.DataBean> list = new ArrayList<>();
    RbListAdapter adapter;
    /**
     * 0 means the request in flight is a refresh, 1 a load-more.
     */
    private int loadType = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_ranking;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        black.setVisibility(View.GONE);
        title.setText("排行榜");
        qiandao.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter for each view, given the same list object.
        adapter = new RbListAdapter(context);
        // The adapter shows this list; the callbacks fill it and notify.
        adapter.addData(list);
        recyclerView.setAdapter(adapter);
        // The first load asks for page 1 with loadType 0, so it is handled as a refresh.
        initData(page);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadType = 1;
                page++;
                initData(page);
                // Ends the animation right after the request is queued; the callback ends it again
                // with the result.
                refreshlayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadType = 0;
                page = 1;
                initData(page);
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initData(int page) {
        // A copy, so a later swipe that changes loadType does not change how this response is
        // handled.
        final int loadType = this.loadType;
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        if (checkNetwork()) {
            // The page is sent as a decimal string with a page size of "10"; page 2 sends "2".
            CreateRequestEntity.getWebService().selectPanking(String.valueOf(page), "10").enqueue(new Callback<SelectPankingModel>() {
                @Override
                public void onResponse(Call<SelectPankingModel> call, Response<SelectPankingModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    // Null once onDestroyView's unbind has run, so the views are left untouched.
                    if (refreshLayout == null) {
                        return;
                    }
                    if (loadType != 0) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                        // The list is cleared whenever a refresh gets any HTTP answer, before the
                        // body is checked. Example: a refresh that returns status 500 shows msg
                        // and leaves the list empty.
                        list.clear();
                    }
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            // On a load-more the new rows go after the old ones, so page 2's rows
                            // follow page 1's.
                            list.addAll(response.body().getData());
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                    // Also after a refresh that cleared the list without new rows.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<SelectPankingModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    if (refreshLayout == null) {
                        dialog.dismiss();
                        return;
                    }
                    if (loadType != 0) {
                        refreshLayout.finishLoadMore(false);
                        // Qualified because inside initData the name page means the parameter, not
                        // the field.
                        RankingFragment.this.page--;
                    } else {
                        refreshLayout.finishRefresh(false);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            // Nothing was sent, so a load-more's increment is undone.
            dialog.dismiss();
            if (loadType != 0) {
                RankingFragment.this.page--;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; callbacks that arrive later see refreshLayout null and return.
        unbinder.unbind();
    }
}
