/*
 * Shows a paged list of account records in a RecyclerView, fetched ten rows at a time from
 * selectAccountList with category "2" and the user id stored under "authorization". onCreateView
 * binds the views. onViewCreated sets up the adapter, loads page 1 and registers the
 * pull-to-refresh and load-more listeners, and each gesture sets loadType and page before it calls
 * initData. initData shows a loading dialog and enqueues the request. Its callbacks replace or
 * extend the shared list, or roll page back after a failed load-more. onDestroyView unbinds the
 * views, and the callbacks detect this as a null refreshLayout.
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

public class EmbodRecordsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_ebod_recorde;
    }

    /**
     * 1-based index of the last requested page. onLoadMore raises it before requesting, and
     * onFailure (or initData, when there is no network) lowers it again after a failed load-more.
     */
    private int page = 1;
    EmBodeRecordAdapter adapter;
    /**
     * Rows shown by the adapter, changed only by the response callback: cleared and refilled on a
     * refresh, appended to on load-more.
     */
    List<SelectAccountListModel.DataBean> list = new ArrayList<>();
    /**
     * 0 means the pending request is a refresh, so the list is replaced. Any other value means
     * load-more, so rows are appended. initData copies it when it sends a request, so each
     * callback sees the gesture that sent its own request.
     */
    private int loadType = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.e("tixiandsfasdf");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EmBodeRecordAdapter(context,"2");
        recyclerView.setAdapter(adapter);
        // The shared list is handed to the adapter here; the callbacks later change list and then
        // call notifyDataSetChanged.
        adapter.addData(list);
        recyclerView.setAdapter(adapter);
        // The first load runs with loadType still 0, so it is handled as a refresh and page 1
        // replaces the empty list.
        initData(page);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadType = 1;
                // Example: after two load-mores page is 3 and the request sends "page"="3". If
                // that request fails, page drops back to 2, so the next load-more asks for page 3
                // again.
                page++;
                initData(page);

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

    /**
     * The parameter shadows the field, so the field is changed through
     * EmbodRecordsFragment.this.page.
     */
    private void initData(int page) {
        final int loadType = this.loadType;
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userid", userSettings.getString("authorization", ""));
        map.put("category", "2");
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        // Without a network nothing is enqueued, so neither callback below runs: the else branch
        // closes the dialog and undoes a load-more's page increment itself.
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectAccountList(map).enqueue(new Callback<SelectAccountListModel>() {
                @Override
                public void onResponse(Call<SelectAccountListModel> call, Response<SelectAccountListModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    // The dialog is dismissed before the view check, so it closes even when the
                    // fragment's views are already gone.
                    dialog.dismiss();
                    if (refreshLayout == null) {
                        return;
                    }
                    if (loadType != 0) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                        // On a refresh the rows are cleared before the body is checked, so a null
                        // body or a non-200 status leaves the list empty while the toast is shown.
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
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
                public void onFailure(Call<SelectAccountListModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    if (refreshLayout == null) {
                        dialog.dismiss();
                        return;
                    }
                    if (loadType != 0) {
                        refreshLayout.finishLoadMore(false);
                        EmbodRecordsFragment.this.page--;
                    } else {
                        refreshLayout.finishRefresh(false);

                    }
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
            if (loadType != 0) {
                EmbodRecordsFragment.this.page--;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so callbacks still in flight see refreshLayout as null and
        // return early.
        unbinder.unbind();
    }

}
