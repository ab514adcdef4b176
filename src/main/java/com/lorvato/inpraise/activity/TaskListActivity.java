/*
 * Shows the submissions for one task as a paged list, 10 rows per request, fetched from
 * selectTaskSubmitList for the "taskid" intent extra. Pull-to-refresh reloads page 1 and pull-up
 * asks for the next page. Every response writes into the list field and calls
 * notifyDataSetChanged. The approve-all button sends the ids of every row loaded so far to
 * passAllTask. When that succeeds, the list is cleared and page 1 is fetched again. The page
 * counter goes back by one when a load-more fails or there is no network, so the next pull-up asks
 * for the same page again.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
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
import com.lorvato.inpraise.activity.adapter.TaskListAdapter;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.SelectTaskSubmitListModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresjlayout)
    SmartRefreshLayout smartrefresjlayout;
    /**
     * Last page number asked for. Load-more adds one before its request, and failure or no network
     * takes one away; for example, a failed page 3 leaves it at 2, so the next pull-up asks for 3
     * again.
     */
    private int page = 1;
    /**
     * Read once in onCreate and sent with every page request.
     */
    String taskid;
    /**
     * Rows of every page loaded so far, in the order the pages arrived; the approve-all action
     * reads its ids from here.
     */
    List<SelectTaskSubmitListModel.DataBean> list = new ArrayList<>();
    TaskListAdapter adapter;
    /**
     * Set by each gesture before its request, which keeps a copy; the response reads that copy to
     * pick the finish call and decide whether to clear the rows.
     */
    private int loadType = 1;// 1为加载更多 0为下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        ButterKnife.bind(this);
        taskid = getIntent().getStringExtra("taskid");
        title.setText("任务列表");
        // The qiandao image in the shared title layout is not used on this screen.
        qiandao.setVisibility(View.GONE);
        initView();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskListAdapter(context, this);
        // The adapter is given the list while it is still empty; the callbacks below fill the list
        // and notify the adapter.
        adapter.addData(list);
        recyclerView.setAdapter(adapter);
        // The first load runs with the default loadType 1, so its response takes the load-more
        // branch and leaves the list alone; the page == 1 check in onResponse then replaces the
        // rows.
        initTastList(1);
        smartrefresjlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field must be set before initTastList, because that method keeps a copy of
                // it for the response.
                loadType = 1;
                page++;
                initTastList(page);
                refreshLayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 0;
                // Going back to page 1 makes the next pull-up ask for page 2.
                page = 1;
                initTastList(page);
                refreshLayout.finishRefresh();
            }
        });
    }

    // 列表
    public void initTastList(final int page) {
        final int loadType = this.loadType;
        // A new dialog is made for each request, and both callbacks (or the no-network branch)
        // dismiss it.
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        LogUtils.e(String.valueOf(page));
        // When checkNetwork() is false, no request is sent and only the else branch at the end
        // runs.
        if (checkNetwork()) {
            // The arguments are the task id, the page number as a string and a fixed page size of
            // "10".
            CreateRequestEntity.getWebService().selectTaskSubmitList(taskid,String.valueOf(page),"10").enqueue(new Callback<SelectTaskSubmitListModel>() {
                @Override
                public void onResponse(Call<SelectTaskSubmitListModel> call, Response<SelectTaskSubmitListModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    // A refresh empties the list before the body is checked; a null body or a
                    // non-200 status after a pull-down therefore leaves the list empty.
                    if (loadType != 0) {
                        smartrefresjlayout.finishLoadMore(true);
                    } else {
                        smartrefresjlayout.finishRefresh(true);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (response.body() != null) {
                        if (response.body().getStatus()==200){
                            // An empty page adds nothing.
                            if (response.body().getData().size() != 0) {
                                // Page 1 can also arrive with loadType 1 (the first load, or the
                                // reload after approve-all), so it is cleared here and replaced
                                // rather than appended.
                                if (page == 1) {//判断是否为第一页
                                    list.clear();
                                    list.addAll(response.body().getData());
                                } else {
                                    list.addAll(response.body().getData());
                                }
                               adapter.notifyDataSetChanged();
                            }
                        }else {
                            // On a non-200 status the rows stay as they are (apart from the
                            // refresh clear above) and the server's message is shown.
                            ToastUtils.show(response.body().getMsg());
                        }

                    } else {
                        ToastUtils.show("暂无数据");
                    }
                }

                @Override
                public void onFailure(Call<SelectTaskSubmitListModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    // Inside the callback, page is the request's parameter, so the counter is
                    // reached through TaskListActivity.this.
                    if (loadType != 0) {//上拉更多回退
                        TaskListActivity.this.page--;
                        smartrefresjlayout.finishLoadMore(false);
                    } else {
                        smartrefresjlayout.finishRefresh(false);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
            // With no network, a load-more rolls the counter back the same way a failed request
            // does; a refresh has nothing to undo.
            if (loadType != 0) {
                TaskListActivity.this.page--;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class TaskListTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

    /**
     * Both ids are wired through the view binding: black closes the screen, and lijishenhe asks to
     * approve every loaded row.
     */
    @OnClick({R.id.black, R.id.lijishenhe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.lijishenhe:
            // Approval needs at least one loaded row, because the request is built from the list.
            if (list.size()==0){
                ToastUtils.show("没有任务，不可操作");
                return;
            }
               final DialogUtil dialogUtil= new DialogUtil(context);
                dialogUtil.alertAdoptDialog("是否全部通过？");
                dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                    @Override
                    public void confirm() {
                         initQuBuTongGuo();
                    }
                });
                break;
        }
    }

    /**
     * Sends the ids as a JSON array string under the "ids" key, with the stored "authorization"
     * value (or an empty string if none is stored). Only rows from pages already fetched are
     * included. For example, after two pages of 10 rows, 20 ids go out.
     */
    private void initQuBuTongGuo() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.get(i).getId());
        }
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        LogUtils.e(new Gson().toJson(ids));
        Map<String,String> map = new HashMap<>();
        map.put("ids",new Gson().toJson(ids));
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().passAllTask(userSettings.getString("authorization",""),map).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    // A null body only closes the dialog; no message is shown.
                    if (response.body()!=null){
                        if (response.body().getStatus()==200){
                            ToastUtils.show(response.body().getMsg());
                            list.clear();
                            adapter.notifyDataSetChanged();
                            // On success the list is emptied and page 1 is fetched again. The page
                            // field itself is not reset.
                            initTastList(1);
                        }else {
                            ToastUtils.show(response.body().getMsg());
                        }

                    }

                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
        }
    }
}
