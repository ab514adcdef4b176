/*
 * Runs the task-hall screen: a message marquee, a sign-in icon, buttons that open other screens,
 * and a paged task list with pull-to-refresh and load-more. Each time the fragment becomes
 * visible, whichever of onCreateAnimation or onResume runs first while isGetData is false calls
 * initUserStatus, initView and initfresh, and each sends its request only when checkNetwork
 * passes. onPause clears the flag, so the next resume loads everything again. initUserStatus saves
 * the user's profile to SharedPreferences and sets the sign-in icon, initView fills the marquee,
 * and initfresh rebuilds the adapter and loads page 1 through initData. A tap on the sign-in icon
 * runs QiandaoTask, and the callbacks check a bound view for null because onDestroyView unbinds
 * them.
 */
package com.lorvato.inpraise.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.MissionHallActivity;
import com.lorvato.inpraise.activity.NewFingerGuideActivity;
import com.lorvato.inpraise.activity.adapter.HallAdapter;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.LoginModel;
import com.lorvato.inpraise.activity.model.SelectMessgeModel;
import com.lorvato.inpraise.activity.model.SelectTaskListModel;
import com.lorvato.inpraise.base.BaseFragment;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.MarqueTextView;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HallFragment extends BaseFragment {


    @BindView(R.id.black)
    RelativeLayout black;
    @BindView(R.id.title)
    TextView title;
    Unbinder unbinder;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.paomadeng_news)
    MarqueTextView paomadeng_news;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 1-based index of the last requested task page: reset to 1 by initfresh and by refresh,
     * raised by load-more, and lowered again when a load-more request fails.
     */
    private int page = 1;
    /**
     * Rows shown by hallAdapter. initfresh hands this same list to each new adapter, and only
     * initData's response callback clears or fills it.
     */
    List<SelectTaskListModel.DataBean> list = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_hall;
    }

    HallAdapter hallAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * True once the data for the current visible period has been requested. It stops
     * onCreateAnimation and onResume from both loading, and onPause sets it back so that returning
     * to the fragment reloads.
     */
    private boolean isGetData = false;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only an entering animation triggers the load; an exit animation (enter false) leaves the
        // flag alone.
        if (enter && !isGetData) {
            isGetData = true;
            initUserStatus();
            initView();
            initfresh();
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;


    }

    @Override
    public void onResume() {

        // Example: on a first show where onCreateAnimation runs first, the flag is already set, so
        // this call skips. After onPause and a later onResume the flag is false, and all three
        // loads run again.
        if (!isGetData) {
            initUserStatus();
            initView();
            initfresh();
            isGetData = true;
        }
        super.onResume();
    }

    /**
     * Refreshes the stored profile for the id under "authorization" and sets the sign-in icon from
     * it. A null body is ignored with no message, and without a network nothing is sent.
     */
    private void initUserStatus() {

        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectUsersByUserid(userSettings.getString("authorization", "")).enqueue(new Callback<LoginModel>() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            SharedPreferences.Editor edit = context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
                            edit.putString("userphone", response.body().getData().getUserphone());
                            // Overwrites "authorization" with the id the server returned; the
                            // requests in this class read that key back through userSettings.
                            edit.putString("authorization", response.body().getData().getId());
                            edit.putString("AddCredibility", response.body().getData().getAddCredibility() + "");
                            edit.putString("MinCredibility", response.body().getData().getMinCredibility() + "");
                            edit.putInt("credibility", response.body().getData().getCredibility());
                            edit.putString("gradeEndtime", response.body().getData().getGradeEndtime());
                            edit.putString("userphone", response.body().getData().getUserphone());
                            edit.putString("code", response.body().getData().getCode());
                            // HeadImg is written only when the server sends a non-empty value, so
                            // an empty one keeps whatever was stored before.
                            if(StringUtils.isNotEmpty(response.body().getData().getHeadImg())){
                                edit.putString("HeadImg", response.body().getData().getHeadImg());
                            }
                            // commit writes synchronously and runs before the qiandao check, so
                            // the profile is saved even when the views are already gone.
                            edit.commit();
                            // qiandao is null once onDestroyView has unbound the views.
                            if (qiandao == null) {
                                return;
                            }
                            // A getIsToToday of 1 shows the signed-in image; any other value shows
                            // the not-signed image.
                            if (response.body().getData().getIsToToday() == 1) {
                                qiandao.setImageResource(R.mipmap.qiandao);
                            } else {
                                qiandao.setImageResource(R.mipmap.weiqiandao);
                            }
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }

                    }
                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                }
            });
        }
    }

    /**
     * A new adapter and layout manager are built on every call, so each visible period binds the
     * same list afresh.
     */
    private void initfresh() {
        hallAdapter = new HallAdapter(context);
        hallAdapter.addData(list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(hallAdapter);
        // This reset matters on a reload after a resume. Without it, a page raised by an earlier
        // load-more would be requested with loadType 1, and its rows would be appended instead of
        // replacing the list.
        loadType = 0;
        page = 1;
        initData(page);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadType = 1;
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
     * Which gesture the next initData call belongs to: 0 for a refresh, which replaces the rows,
     * and any other value for load-more, which appends them. initData copies it, so a later
     * gesture cannot change how an earlier response is applied.
     */
    private int loadType = 0;

    /**
     * Requests one page of ten tasks and, unlike the other loads here, shows no dialog. Without a
     * network nothing is sent, and page keeps any value a load-more gave it.
     */
    private void initData(int page) {
        final int loadType = this.loadType;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectTaskList(map).enqueue(new Callback<SelectTaskListModel>() {
                @Override
                public void onResponse(Call<SelectTaskListModel> call, Response<SelectTaskListModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    // smartRefreshLayout is null once onDestroyView has unbound the views; the
                    // list is then left as it was.
                    if (smartRefreshLayout == null) {
                        return;
                    }
                    if (loadType != 0) {
                        smartRefreshLayout.finishLoadMore(true);
                    } else {
                        smartRefreshLayout.finishRefresh(true);
                        // Clearing happens on response, so the current rows stay shown until an
                        // answer arrives and survive a refresh that cannot connect.
                        list.clear();
                        hallAdapter.notifyDataSetChanged();
                    }
                    // If the status is not 200 on a refresh, the list has already been cleared and
                    // stays empty while the server message is shown.
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            list.addAll(response.body().getData());
                            hallAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }

                    }
                }

                @Override
                public void onFailure(Call<SelectTaskListModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    // Because this return comes before the decrement, a load-more that fails after
                    // the views are gone keeps its raised page.
                    if (smartRefreshLayout == null) {
                        return;
                    }
                    if (loadType != 0) {
                        HallFragment.this.page--;
                        smartRefreshLayout.finishLoadMore(false);
                    } else {
                        smartRefreshLayout.finishRefresh(false);
                    }
                }
            });
        }
    }


    /**
     * Hides black, sets the title and fills the marquee from selectMessge. The dialog shown here
     * is dismissed on every path: on a response, on a failure, or when there is no network.
     */
    private void initView() {
        black.setVisibility(View.GONE);
        title.setText("任务大厅");
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectMessge().enqueue(new Callback<SelectMessgeModel>() {
                @Override
                public void onResponse(Call<SelectMessgeModel> call, Response<SelectMessgeModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    if (paomadeng_news == null) {
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            String s = "";
                            // Each message's content is followed by two spaces; for example,
                            // contents "A" and "B" give "A  B  ".
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                s += response.body().getData().get(i).getContent() + "  ";
                            }
                            LogUtils.e(s);
                            paomadeng_news.setText(s);
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SelectMessgeModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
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
        // Nulls the bound fields; callbacks still running check qiandao, smartRefreshLayout or
        // paomadeng_news and return early.
        unbinder.unbind();
    }

    /**
     * Both this method and the no-argument onViewClicked are attached to qiandao; the other ids
     * open screens. For example, toutiao opens MissionHallActivity with "title" "5", while baoyin,
     * kuaishou, huoshan and xiaohongshu send "1" to "4" in that order.
     */
    @OnClick({R.id.qiandao, R.id.xxszn, R.id.baoyin, R.id.kuaishou, R.id.huoshan, R.id.xiaohongshu, R.id.toutiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiandao:
                // Signing in needs the "Login" flag in userSettings; without it only a toast is
                // shown and no task runs.
                if (userSettings.getBoolean("Login", false)) {
                    new QiandaoTask().execute();
                } else {
                    ToastUtils.show("您还没有登录");
                }
                break;
            case R.id.xxszn:
                startActivity(new Intent(context, NewFingerGuideActivity.class));
                break;
            case R.id.baoyin:
                startActivity(new Intent(context, MissionHallActivity.class).putExtra("title", "1"));

                break;
            case R.id.kuaishou:
                startActivity(new Intent(context, MissionHallActivity.class).putExtra("title", "2"));
                break;
            case R.id.xiaohongshu:
                startActivity(new Intent(context, MissionHallActivity.class).putExtra("title", "4"));

                break;
            case R.id.huoshan:
                startActivity(new Intent(context, MissionHallActivity.class).putExtra("title", "3"));

                break;
            case R.id.toutiao:
                startActivity(new Intent(context, MissionHallActivity.class).putExtra("title", "5"));
                break;
        }
    }

    /**
     * doInBackground only enqueues the Retrofit call and returns at once (or, with no network,
     * dismisses the dialog). Retrofit on Android delivers the callback on the main thread, which is
     * why the callback can update qiandao and dismiss the dialog.
     */
    class QiandaoTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created together with the task, so on the thread that calls new QiandaoTask, which here
         * is the click handler. onPreExecute then shows it on the main thread before
         * doInBackground runs.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }


        @Override
        protected Void doInBackground(Void... voids) {

            if (checkNetwork()) {
                // The stored id is passed as both arguments.
                CreateRequestEntity.getWebService().saveCredibility(userSettings.getString("authorization", ""), userSettings.getString("authorization", "")).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (qiandao == null) {
                            return;
                        }
                        if (response.body() != null) {
                            // On status 200 the icon switches to the signed-in image at once,
                            // without waiting for a new profile load.
                            if (response.body().getStatus() == 200) {
                                qiandao.setImageResource(R.mipmap.qiandao);

                                ToastUtils.show("签到信用分加2分");

                            } else {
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
                // Dialog.dismiss hands itself to the UI thread when called from this one.
                dialog.dismiss();
            }
            return null;
        }
    }

    /**
     * The binding for qiandao calls this empty method before onViewClicked(View), so it adds
     * nothing to a tap.
     */
    @OnClick(R.id.qiandao)
    public void onViewClicked() {
    }
}
