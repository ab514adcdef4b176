/*
 * Shows a paged, pull-to-refresh list of tasks for one zone, chosen by the "title" intent extra.
 * initView turns the zone code into a header label and into the parent_type_name sent to the
 * server, and onCreate wires up the adapter and loads page 1. The refresh and load-more listeners
 * set page and loadType, then call loadPage, which sends the page, the zone name and a row count
 * of 10. Its callbacks either clear list or keep it, append the returned rows and notify the
 * adapter. A failed or offline load-more steps page back, so the next attempt asks for the same
 * page again.
 */
package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lorvato.inpraise.activity.adapter.MissionHallAdapter;
import com.lorvato.inpraise.activity.model.SelectTaskListModel;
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

public class MissionHallActivity  extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.datingbg)
    TextView datingbg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresjlayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Current page, starting at 1. Load-more raises it before the request and a failure lowers it
     * again: if page 3 fails, page returns to 2 and the next load-more asks for 3 once more.
     */
    int page=1;
    /**
     * 0 means the next response replaces the list and 1 means it is appended. loadPage copies the
     * value when the request is sent, and its callbacks use that copy.
     */
    private int loadType = 0;

    /**
     * Rows received so far. The callbacks clear and refill it, then notify the adapter, which was
     * given it in onCreate.
     */
    List<SelectTaskListModel.DataBean> list=new ArrayList<>();

    private String zone;
    MissionHallAdapter adapter;
    /**
     * Set by initView from zone. It stays null when zone is not "1" to "5", and is then put into
     * the request map as null.
     */
    String parent_type_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_hall);
        ButterKnife.bind(this);
        // initView calls zone.equals, so the activity needs this extra to be present.
        zone = getIntent().getStringExtra("title");
        LogUtils.e(zone);
        initView();

        adapter = new MissionHallAdapter(context);
        adapter.addData(list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // loadType is still 0 here, so the first response fills the empty list.
        loadPage(page);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadType must be set before loadPage, because loadPage reads it when the request
                // is sent.
                loadType = 1;

                page++;
                loadPage(page);
                refreshLayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 0;
                page = 1;
                loadPage(page);
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Shows a loading dialog and requests page i of the zone with 10 rows per page. The dialog is
     * dismissed in the callbacks, or at once when there is no network.
     */
    private void loadPage(int i) {
        // Without this copy, a refresh started while a load-more is in flight would make the
        // load-more response clear the list.
        final int loadType = this.loadType;
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();

        Map<String,String> map=new HashMap<>();
        map.put("parent_type_name",parent_type_name);
        map.put("page", String.valueOf(i));
        map.put("rows","10");
        LogUtils.e(map.toString());

        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectTaskList(map).enqueue(new Callback<SelectTaskListModel>() {
                @Override
                public void onResponse(Call<SelectTaskListModel> call, Response<SelectTaskListModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    // A refresh clears list even when the body is null or the status is not 200,
                    // so a failed refresh leaves the list empty.
                    if (loadType == 0) {
                        smartRefreshLayout.finishRefresh(true);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        smartRefreshLayout.finishLoadMore(true);//传入false表示加载失败
                    }
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            // This page's rows go after the ones already held; for a refresh the
                            // list was just cleared, so they replace it.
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
                public void onFailure(Call<SelectTaskListModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());

                    ConnectFailed(t.getMessage());
                    if (loadType == 0) {
                        smartRefreshLayout.finishRefresh(false);

                    } else {
                        // Undoes the increment from onLoadMore so the failed page is asked for
                        // again.
                        page--;
                        smartRefreshLayout.finishLoadMore(false);//传入false表示加载失败
                    }
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
            if (loadType != 0) {
                // Same rollback as in onFailure, since the load-more increment happened before
                // this call.
                page--;
            }
        }
    }

    private void initView() {
        qiandao.setVisibility(View.GONE);
        title.setText("任务大厅");
        // Codes "1" to "5" each set a label and a server name. Any other code leaves the header
        // text as laid out and parent_type_name null.
        if (zone.equals("1")) {
            datingbg.setText("爆音专区");
             parent_type_name="爆音";
        }else if (zone.equals("2")) {
            datingbg.setText("快手专区");
            parent_type_name="快手";

        }else if (zone.equals("3")) {
            datingbg.setText("火山专区");
            parent_type_name="火山";

        }else if (zone.equals("4")) {
            datingbg.setText("小红书专区");
            parent_type_name="小红书";

        }else if (zone.equals("5")) {
            datingbg.setText("头条专区");
            parent_type_name="今日头条";

        }

    }

    /**
     * The view with id black closes the activity.
     */
    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
        }
    }
}
