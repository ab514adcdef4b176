/*
 * Lists the user's tasks fetched with status 1, twenty rows per page, with pull-to-refresh and
 * load-more. onViewCreated attaches the adapter and loads the page held in the page field, which
 * starts at 1. Both gestures update loadType and page, then call initData. The Retrofit callbacks
 * of initData end the header or footer animation, clear the list on a refresh and add rows on a
 * status 200 response. A failed or offline load-more steps page back by one.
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

public  class AuditProgressFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MyMissionAdapter adapter;
    Unbinder unbinder;
    /**
     * One-based page number. Load-more increments it before requesting, and it is decremented if
     * that load-more fails or no network is found.
     */
    int page = 1;
    /**
     * Rows displayed by the adapter. A refresh response clears the list, and successful pages are
     * appended to it.
     */
    List<SelectTaskListByUseridModel.DataBean> list = new ArrayList<>();
    @BindView(R.id.kookmgkomg)
    ImageView emptyImage;
    @BindView(R.id.kongkogzi)
    TextView emptyText;
    @BindView(R.id.smartrefresjlayout)
    SmartRefreshLayout smartrefresjlayout;
    /**
     * 0 marks a refresh and 1 a load-more; initData captures its value per request.
     */
    private int loadType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Binds the annotated fields; the Unbinder is released in onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new MyMissionAdapter(context,"1");
        adapter.addData(list);
        recyclerView.setAdapter(adapter);
        // page is 1 here and loadType is 0, so the first response is treated as a refresh.
        initData(page);
        smartrefresjlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 2 has loaded, a load-more requests page 3; on failure page drops back
                // to 2.
                loadType = 1;
                page++;
                initData(page);
                refreshLayout.finishLoadMore();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and its response replaces the list contents.
                loadType=0;
                page=1;
                initData(page);
                refreshLayout.finishRefresh();
            }
        });
    }
    public void initData(int page){
        // Captured at send time, so a later gesture changing the field does not alter how this
        // response is handled.
        final int loadType = this.loadType;
        final AVLoadingIndicatorDialog alert = new AVLoadingIndicatorDialog(context);
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(false);
        alert.setMessage("Loading");
        alert.show();
        Map<String, String> map = new HashMap<>();
        // Sends the "authorization" value from userSettings (empty if absent) as userId, with
        // status 1, the page and 20 rows, all as strings.
        map.put("userId",userSettings.getString("authorization",""));
        map.put("status","1");
        map.put("page",String.valueOf(page));
        map.put("rows","20");
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectTaskListByUserid(map).enqueue(new Callback<SelectTaskListByUseridModel>() {
                @Override
                public void onResponse(Call<SelectTaskListByUseridModel> call, Response<SelectTaskListByUseridModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    alert.dismiss();
                    // A null bound field means the view was unbound, so a late response ends here
                    // after closing the dialog.
                    if (smartrefresjlayout == null) {
                        return;
                    }
                    // A load-more keeps the current rows, while a refresh empties the list first.
                    if (loadType != 0) {
                        smartrefresjlayout.finishLoadMore(true);
                    } else {
                        smartrefresjlayout.finishRefresh(true);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A null body or a status other than 200 leaves the empty-state views and the
                    // rows unchanged, apart from the refresh clear above.
                    if (response.body() != null){
                        if (response.body().getStatus()==200){//成功
                            emptyImage.setVisibility(View.GONE);
                            emptyText.setVisibility(View.GONE);
                            smartrefresjlayout.setVisibility(View.VISIBLE);
                            // This page is initData's parameter, the requested page. Page 1
                            // replaces the rows, and later pages append to them.
                            if (page==1){
                                list.clear();
                                list.addAll(response.body().getData());
                            }else {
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
                    if (smartrefresjlayout == null) {
                        alert.dismiss();
                        return;
                    }
                    if (loadType != 0) {
                        // Undoes the increment from onLoadMore, so retrying asks for the same
                        // page.
                        AuditProgressFragment.this.page--;
                        smartrefresjlayout.finishLoadMore(false);
                    } else {
                        smartrefresjlayout.finishRefresh(false);
                    }
                    alert.dismiss();
                }
            });
        } else {
            // No callback follows on this path, so the dialog is dismissed here and a load-more's
            // page step is reverted.
            alert.dismiss();
            if (loadType != 0) {
                AuditProgressFragment.this.page--;
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroyView has unbound the views this field is null, so in the normal lifecycle
        // this requests a garbage collection.
        if (smartrefresjlayout == null) {
            System.gc();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_audit_progress;
    }


}
