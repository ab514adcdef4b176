/*
 * Lists the tasks the current user has published, ten per page, with pull-to-refresh and load-more
 * from a SmartRefreshLayout. initData sets up the RecyclerView and adapter, loads page 1 and
 * registers both listeners, and each gesture sets loadType and page before calling loadPage.
 * loadPage shows a dialog and sends the stored authorization value, page and row count to
 * selectTaskByUserid. Its callback either replaces or extends list and then notifies the adapter.
 * page, list and loadType are the state shared between the listeners and the callbacks.
 */
package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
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
import com.lorvato.inpraise.activity.adapter.PublicatManagAdapter;
import com.lorvato.inpraise.activity.model.SelectTaskByUseridModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicatManagActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresjlayout)
    SmartRefreshLayout smartrefresjlayout;
    /**
     * The 1-based page of the latest request. A load-more raises it before sending, and a failed
     * or offline load-more lowers it again, so the next pull asks for the same page.
     */
    int page=1;
    /**
     * Holds the rows that are shown; the callbacks change it and then call
     * adapter.notifyDataSetChanged.
     */
    List<SelectTaskByUseridModel.DataBean> list=new ArrayList<>();
    /**
     * 1 means load-more and 0 means refresh; loadPage copies it when the request is sent, and the
     * callback reads that copy to choose which indicator to finish and whether to clear the list.
     */
    private int loadType = 1;
    PublicatManagAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicat_manag);
        ButterKnife.bind(this);
        title.setText("发布管理");
        qiandao.setVisibility(View.GONE);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        initData();
    }
    public void initData(){
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new PublicatManagAdapter(context);
        // list is still empty here because no page has arrived yet.
        adapter.addData(list);
        recyclerView.setAdapter(adapter);
        // Every (re)load starts from page 1, which replaces the content, so the list is not
        // cleared up front.
        page=1;
        // The first load runs with loadType still at 1, so its callback finishes the load-more
        // indicator, but page 1 still replaces the list.
        loadPage(page);
        smartrefresjlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadType = 1;
                page++;
                loadPage(page);
                // Finishes the indicator right after the request is queued; the callback calls
                // finishLoadMore again with the outcome.
                refreshlayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadType = 0;
                page=1;
                loadPage(page);
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * The page parameter shadows the field, so the callbacks test this request's page and reach
     * the field only through PublicatManagActivity.this.page.
     */
    private void loadPage(int page) {
        final int loadType = this.loadType;
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        Map<String,String> map=new HashMap<>();
        // requireNonNull throws if getString returns null, and by then the dialog is already
        // showing.
        map.put("userid", Objects.requireNonNull(userSettings.getString("authorization", "")));
        map.put("page", String.valueOf(page));
        // Both values are sent as strings, and the row count is fixed at 10 per page.
        map.put("rows", "10");
        LogUtils.e(String.valueOf(page));
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectTaskByUserid(map).enqueue(new Callback<SelectTaskByUseridModel>() {
                @Override
                public void onResponse(Call<SelectTaskByUseridModel> call, Response<SelectTaskByUseridModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    // On refresh the list is cleared before the body is checked, so a refresh
                    // answered with a null body or a non-200 status leaves the list empty.
                    if (loadType != 0) {
                        smartrefresjlayout.finishLoadMore(true);
                    } else {
                        smartrefresjlayout.finishRefresh(true);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if(response.body()!=null){
                        if(response.body().getStatus()==200){

                            // Page 1 replaces the rows and later pages append to them, e.g. page 2
                            // adds its rows after those from page 1.
                            if (page==1){
                                list.clear();
                                list.addAll(response.body().getData());
                            }else {
                                list.addAll(response.body().getData());
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }else {
                        ToastUtils.show("暂无数据");
                    }

                }
                @Override
                public void onFailure(Call<SelectTaskByUseridModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    // Rolls back a failed load-more, e.g. a failed page 3 returns page to 2; a
                    // failed refresh keeps page at 1.
                    if (loadType != 0) {
                        PublicatManagActivity.this.page--;
                        smartrefresjlayout.finishLoadMore(false);
                    } else {
                        smartrefresjlayout.finishRefresh(false);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            // With no network no callback runs, so the dialog is closed here and a load-more's
            // page is rolled back; the indicators are not finished in this branch.
            dialog.dismiss();
            if (loadType != 0) {
                PublicatManagActivity.this.page--;
            }
        }
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
       finish();
    }
}
