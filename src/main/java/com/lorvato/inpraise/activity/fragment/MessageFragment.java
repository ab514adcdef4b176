/*
 * Loads the signed-in user's messages page by page into a RecyclerView. onViewCreated sets up the
 * header, the adapter and the first load. Refresh then resets page to 1 and load-more raises it,
 * and both go through initData. initData shows a loading dialog, checks the network and sends one
 * request. Its callback ends the matching refresh or load-more animation and either replaces or
 * appends rows. page and loadType are shared between the listeners and the callbacks.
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
import com.lorvato.inpraise.activity.adapter.MessageAdapter;
import com.lorvato.inpraise.activity.model.SelectMessgeByUseridModel;
import com.lorvato.inpraise.base.BaseFragment;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Messages tab: the user's messages from selectMessgeByUserid (the stored "authorization" value
 * as userid), ten rows per page, with pull-to-refresh and load-more.
 */
public class MessageFragment extends BaseFragment {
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
    /**
     * Set in onCreateView and used in onDestroyView. Once it unbinds, refreshLayout is null, which
     * the callbacks test.
     */
    Unbinder unbinder;
    /**
     * One-based page index. Load-more raises it before the request, a failed load-more (or one
     * that finds no network) lowers it again.
     */
    private int page = 1;
    /**
     * Created once per view in onViewCreated and filled by initData's callbacks.
     */
    MessageAdapter adapter;
    /**
     * 0 means the request in flight is a refresh, 1 a load-more.
     */
    private int loadType = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView has inflated the layout, since the views must already
        // exist.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This tab hides the header's black area and the qiandao icon and sets its own title.
        black.setVisibility(View.GONE);
        title.setText("我的消息");
        qiandao.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter(context);
        // The adapter has no list until one is given, and the RecyclerView asks for its count.
        adapter.addData(new ArrayList<SelectMessgeByUseridModel.DataBean>());
        recyclerView.setAdapter(adapter);
        // The first load uses page 1 with loadType 0, so it is handled as a refresh.
        initData(page);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadType = 1;
                page++;
                initData(page);
                // Called right after the request is queued, before any answer; the callback ends
                // the animation again with the result.
                refreshlayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadType = 0;
                // A refresh starts again from page 1, so the next load-more asks for page 2.
                page = 1;
                initData(page);
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initData(int page) {
        // A copy of loadType, so a later swipe that changes the field does not change how this
        // response is handled.
        final int loadType = this.loadType;
        // A new dialog on every call; each branch below dismisses it.
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        // When checkNetwork returns false, no request is sent.
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectMessgeByUserid(
                    userSettings.getString("authorization", ""), String.valueOf(page), "10").enqueue(new Callback<SelectMessgeByUseridModel>() {
                @Override
                public void onResponse(Call<SelectMessgeByUseridModel> call, Response<SelectMessgeByUseridModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    // A null refreshLayout means onDestroyView's unbind has run, so the callback
                    // leaves the views alone.
                    if (refreshLayout == null) {
                        return;
                    }
                    if (loadType != 0) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }
                    // Retrofit gives a null body for a non-success HTTP code, which shows the
                    // no-data toast.
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            if (loadType != 0) {
                                // Appends and notifies.
                                adapter.update(response.body().getData(), false, page);
                            } else {
                                // Replaces the rows; add does not notify.
                                adapter.add(response.body().getData(), page);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                }

                @Override
                public void onFailure(Call<SelectMessgeByUseridModel> call, Throwable t) {
                    // Shows the error, passes it to ConnectFailed and, for a load-more, steps page
                    // back. Example: a load-more that raised page from 2 to 3 fails, page returns
                    // to 2, and the next load-more asks for 3 again.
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
                        MessageFragment.this.page--;
                    } else {
                        refreshLayout.finishRefresh(false);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            // Nothing was sent, so a load-more's increment is undone and the same page is asked
            // for next time.
            dialog.dismiss();
            if (loadType != 0) {
                MessageFragment.this.page--;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; callbacks still pending then find
        // refreshLayout null.
        unbinder.unbind();
    }
}
