/*
 * Shows the user's account records in a list that pages through a web service, ten rows per
 * request. onViewCreated attaches an adapter and a layout manager to the list and loads the first
 * page. Pull-to-refresh resets page to 1, load-more raises it, and both then call initData.
 * initData builds the query, shows a loading dialog and enqueues the request. Its callbacks clear
 * the list for a refresh, append the returned rows on success, and step page back when a load-more
 * fails. The list, page and loadType fields are shared between the gesture listeners and the
 * callbacks.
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
import com.lorvato.inpraise.activity.adapter.EmBodeRecordAdapter;
import com.lorvato.inpraise.activity.model.SelectAccountListModel;
import com.lorvato.inpraise.base.BaseFragment;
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

public class RechargeRecordFragment extends BaseFragment{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page index. Load-more raises it before sending the request, and a failed load-more
     * (or one that finds no network) lowers it again.
     */
    private int page = 1;
    /**
     * Rows shown so far. A refresh response clears this list, and each successful page is appended
     * to it, each change followed by notifyDataSetChanged on the adapter.
     */
    List<SelectAccountListModel.DataBean> list = new ArrayList<>();
    Unbinder unbinder;
    EmBodeRecordAdapter adapter;
    /**
     * 0 means the request in flight is a refresh and 1 means a load-more. initData copies it for
     * each request, and the response callback reads that copy to decide whether to clear the list.
     */
    private int loadType = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Binds the @BindView fields to the inflated view; the returned Unbinder is released in
        // onDestroyView.
        unbinder= ButterKnife.bind(this,view);

        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The layout manager and adapter must exist before initData runs, because its response
        // callback notifies this adapter.
        adapter = new EmBodeRecordAdapter(context,"2");
        this.recyclerView.setAdapter(adapter);
        adapter.addData(list);
        this.recyclerView.setAdapter(adapter);
        // First load: loadType is still 0 here, so the response is handled as a refresh and clears
        // the list before filling it.
        initData(page);
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the next request as a load-more and asks for the following page. For
                // example, after page 1 has loaded this sends page=2, and a failure brings page
                // back to 1.
                loadType = 1;
                page++;
                initData(page);
                // Ends the footer animation at once; the response callback later calls
                // finishLoadMore again with the outcome.
                refreshLayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, and its response clears the list
                // before adding rows.
                loadType = 0;
                page = 1;
                initData(page);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Asks for one page of records and shows a cancelable loading dialog. The callbacks close the
     * dialog, or initData itself when there is no network.
     */
    private void initData(int page) {
        final int loadType = this.loadType;
        final AVLoadingIndicatorDialog alert = new AVLoadingIndicatorDialog(context);
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(false);
        alert.setMessage("Loading");
        alert.show();
        Map<String, String> map = new HashMap<>();
        // The user id sent is the value stored under "authorization" in userSettings, or an empty
        // string if none is stored. category is fixed at 1 and rows at 10, and every value is sent
        // as a string.
        map.put("userid",userSettings.getString("authorization",""));
        map.put("category","1");
        map.put("page",String.valueOf(page));
        map.put("rows","10");
        LogUtils.e(String.valueOf(page));
        // When checkNetwork reports no network, no request is made, and the else branch closes the
        // dialog and undoes the page step.
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectAccountList(map).enqueue(new Callback<SelectAccountListModel>() {
                @Override
                public void onResponse(Call<SelectAccountListModel> call, Response<SelectAccountListModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    alert.dismiss();
                    // A null bound view means the fragment's view is gone, so the callback stops
                    // after closing the dialog, without touching the layout or the list.
                    if (refreshLayout == null) {
                        return;
                    }
                    // loadType is initData's copy, so it is the gesture that sent this request.
                    if (loadType != 0) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A null body shows a fixed toast, and a body whose status is not 200 shows
                    // its msg. Only status 200 appends getData() to the list.
                    if (response.body() != null){
                       if (response.body().getStatus()==200){
                           list.addAll(response.body().getData());
                           adapter.notifyDataSetChanged();
                       }else {
                           ToastUtils.show(response.body().getMsg());
                       }
                    }else {
                        ToastUtils.show("暂无数据");
                    }
                }
                @Override
                public void onFailure(Call<SelectAccountListModel> call, Throwable t) {
                    // The throwable's message is shown and passed to ConnectFailed before any
                    // layout state is touched.
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    if (refreshLayout == null) {
                        alert.dismiss();
                        return;
                    }
                    if (loadType != 0) {
                        refreshLayout.finishLoadMore(false);
                        // Undoes the page++ from onLoadMore, so the next load-more asks for the
                        // same page again.
                        --RechargeRecordFragment.this.page;
                    } else {
                        refreshLayout.finishRefresh(false);
                    }
                    alert.dismiss();
                }
            });
        } else {
            // No callback will run on this path, so the dialog must be closed here.
            alert.dismiss();
            if (loadType != 0) {
                --RechargeRecordFragment.this.page;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. The bound fields become null, which is what the null checks
        // in the callbacks look for.
        unbinder.unbind();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_reharge_record;
    }
}
