/*
 * Shows the user's tasks fetched with status "0" five rows at a time, with pull-to-refresh and
 * load-more. The listeners registered in onViewCreated set the loadType and page fields and then
 * call initData. initData queues the request behind a loading dialog. Its callbacks rebuild or
 * extend the list and notify MyMissionAdapter, and on failure they roll back a load-more page. The
 * views bound in onCreateView are nulled by onDestroyView, and both callbacks test for that before
 * touching them.
 */
package com.lorvato.inpraise.activity.fragment.renwu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lorvato.inpraise.activity.adapter.MyMissionAdapter;
import com.lorvato.inpraise.activity.model.SelectTaskListByUseridModel;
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

public class HaveHandFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Hidden with kongkogzi whenever a response has status 200; nothing in this class shows them
     * again.
     */
    @BindView(R.id.kookmgkomg)
    ImageView kookmgkomg;
    @BindView(R.id.kongkogzi)
    TextView kongkogzi;
    @BindView(R.id.smartrefresjlayout)
    SmartRefreshLayout smartrefresjlayout;
    Unbinder unbinder;
    MyMissionAdapter adapter;

    /**
     * Last page asked for; starts at 1, and refresh resets it to 1.
     */
    int page = 1;
    /**
     * Given to the adapter once; responses later change it in place and then call
     * notifyDataSetChanged.
     */
    List<SelectTaskListByUseridModel.DataBean> list = new ArrayList<>();
    /**
     * 0 means the pending request came from the first load or a refresh, 1 means it came from
     * load-more. initData copies it when the request is sent, and the callbacks use that copy.
     */
    private int loadType = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_have_hand;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the first initData, so the callbacks always have one to
        // notify.
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mlayoutManager);
        // The "0" given to the adapter matches the status sent by initData.
        adapter = new MyMissionAdapter(context, "0");
        adapter.addData(list);
        recyclerView.setAdapter(adapter);

        initData(page);

        smartrefresjlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadType = 1;
                // Advanced before the call so that the request asks for the next page. onFailure
                // undoes this, and so does initData when there is no network.
                page = page + 1;
                initData(page);
                // The footer is closed right after queuing, before any reply; the callbacks call
                // finishLoadMore again with true or false.
                refreshlayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadType = 0;
                page = 1;
                initData(page);
                refreshlayout.finishRefresh();
            }
        });

    }

    /**
     * The parameter shadows the field. The page == 1 test in onResponse uses the value that was
     * sent, while the rollbacks (in onFailure, and when there is no network) name the field
     * explicitly.
     */
    public void initData(int page) {
        // Callbacks run later, while the field may have been changed by another pull. For example,
        // a refresh started before a load-more reply leaves the field at 0, yet that reply still
        // finishes load-more because it reads this copy of 1.
        final int loadType = this.loadType;
        // One dialog per request; each callback closes its own.
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userSettings.getString("authorization", ""));
        map.put("status", "0");
        map.put("page", String.valueOf(page));
        // Five rows per page, so page 3 is the third batch of five.
        map.put("rows", "5");
        // Logs the page number being requested.
        LogUtils.e(String.valueOf(page));
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectTaskListByUserid(map).enqueue(new Callback<SelectTaskListByUseridModel>() {
                @Override
                public void onResponse(Call<SelectTaskListByUseridModel> call, Response<SelectTaskListByUseridModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    // Fields are null after unbind, so a reply that lands after onDestroyView
                    // stops once its dialog is closed.
                    if (smartrefresjlayout == null) {
                        return;
                    }
                    if (loadType != 0) {
                        smartrefresjlayout.finishLoadMore(true);
                    } else {
                        smartrefresjlayout.finishRefresh(true);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            kookmgkomg.setVisibility(View.GONE);
                            kongkogzi.setVisibility(View.GONE);
                            smartrefresjlayout.setVisibility(View.VISIBLE);
                            // Uses the page that was sent: 1 replaces the list, 2 or more appends
                            // after the rows already shown.
                            if (page == 1) {
                                list.clear();
                                list.addAll(response.body().getData());
                            } else {
                                list.addAll(response.body().getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SelectTaskListByUseridModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    // Both paths close the dialog, whether or not the views are still bound.
                    if (smartrefresjlayout == null) {
                        dialog.dismiss();
                        return;
                    }
                    if (loadType != 0) {
                        // roll back the page advanced by load-more
                        HaveHandFragment.this.page--;
                        smartrefresjlayout.finishLoadMore(false);
                    } else {
                        smartrefresjlayout.finishRefresh(false);
                    }
                    dialog.dismiss();

                }
            });
        } else {
            // Without network, a load-more that had moved the page from 3 to 4 sets it back to 3.
            dialog.dismiss();
            if (loadType != 0) {
                HaveHandFragment.this.page--;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before onViewCreated, which uses recyclerView and smartrefresjlayout straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields that the request callbacks check.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // True whether the views were never bound or were unbound by onDestroyView.
        if (smartrefresjlayout == null) {
            System.gc();
        }
    }


}
