/*
 * Shows one task's details, loaded by the task id passed in the intent, and lets the user copy and
 * open its link or go on to SubmissionTasksActivity. onCreate reads three extras, and initView
 * then starts LoadDetailsTask and sets the two bottom views from the status string. The task only
 * enqueues a Retrofit request. Its callback fills the views, stores the response in
 * selectTaskByIdModel and loads the task's page into the WebView. Both click actions that need
 * task data do nothing until a response with status 200 has set that field.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.SelectTaskByIdModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.GlideUtil;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsMyMissionActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.mission_details_img)
    ImageView missionDetailsImg;
    @BindView(R.id.mission_details_type)
    TextView missionDetailsType;
    @BindView(R.id.mission_details_faburen)
    TextView missionDetailsFaburen;
    @BindView(R.id.mission_details_jine)
    TextView missionDetailsJine;
    @BindView(R.id.mission_details_des)
    TextView missionDetailsDes;
    @BindView(R.id.mission_details_number)
    TextView missionDetailsNumber;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.black)
    RelativeLayout black;
    /**
     * Task id read from the intent and sent as the only argument of the details request.
     */
    private String mydemissionid;
    /**
     * Stays null until a response with status 200 arrives, so onViewClicked checks it before
     * reading the link or the type names.
     */
    SelectTaskByIdModel selectTaskByIdModel;
    @BindView(R.id.lianjiee)
    TextView lianjiee;
    @BindView(R.id.fuzhilianjiedakai)
    TextView fuzhilianjiedakai;
    private ClipboardManager cm;
    private ClipData mClipData;
    @BindView(R.id.lijibaoming)
    TextView lijibaoming;
    @BindView(R.id.shenhezhong)
    TextView shenhezhong;
    /**
     * Status string from the intent. initView maps it to the bottom views, and it is passed
     * unchanged to SubmissionTasksActivity.
     */
    String status;
    /**
     * Not used here except to be forwarded unchanged as the "iddd" extra to
     * SubmissionTasksActivity.
     */
    String iddd;
    @BindView(R.id.mine_huangguan)
    ImageView mine_huangguan;
    @BindView(R.id.zhidingrenxinxi)
    TextView zhidingrenxinxi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_my_mission);
        ButterKnife.bind(this);
        // With a plain WebViewClient, links the page follows load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        mydemissionid = getIntent().getStringExtra("mydemissionid"); //任务ID
        status = getIntent().getStringExtra("status"); //审核状态
        iddd = getIntent().getStringExtra("iddd");
        // initView uses the bound views and the status extra, so it must run after bind and after
        // the extras are read.
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        title.setText("任务详情");
        qiandao.setVisibility(View.GONE);
        // The request runs asynchronously, so the status branches below set the bottom views
        // before any details arrive.
        new LoadDetailsTask().execute();
        // "0" shows lijibaoming with its existing text. "1" and "2" show shenhezhong with one of
        // two labels. Any other value shows lijibaoming with its text replaced.
        if (status.equals("0")) {
            lijibaoming.setVisibility(View.VISIBLE);
            shenhezhong.setVisibility(View.GONE);
        } else if (status.equals("1")) {
            lijibaoming.setVisibility(View.GONE);
            shenhezhong.setVisibility(View.VISIBLE);
            shenhezhong.setText("审核中");
        } else if (status.equals("2")) {
            lijibaoming.setVisibility(View.GONE);
            shenhezhong.setVisibility(View.VISIBLE);
            shenhezhong.setText("已通过");
        } else {
            lijibaoming.setVisibility(View.VISIBLE);
            shenhezhong.setVisibility(View.GONE);
            lijibaoming.setText("重新提交");
        }
    }

    @OnClick({R.id.black, R.id.fuzhilianjiedakai, R.id.lijibaoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.fuzhilianjiedakai:
                // Before details have loaded, a tap does nothing at all, not even a copy.
                if (selectTaskByIdModel == null) {
                    break;
                }
                String lianjiee = selectTaskByIdModel.getData().getTask_url();
                cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", lianjiee);
                // The link is copied to the clipboard first, then opened by whichever app handles
                // ACTION_VIEW for it; when none does, the copy stays and a toast says so.
                cm.setPrimaryClip(mClipData);
                // defaultString turns a null link into an empty string, so Uri.parse is not handed
                // null.
                Uri uri = Uri.parse(StringUtils.defaultString(lianjiee));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("链接已复制，无法直接打开");
                }
                break;
            case R.id.lijibaoming:
                if (selectTaskByIdModel == null) {
                    break;
                }
                // Forwards the type name and parent type name from the loaded details, together
                // with the iddd and status extras this screen received.
                context.startActivity(new Intent(context, SubmissionTasksActivity.class).putExtra("typeName", selectTaskByIdModel.getData().getType_name())
                        .putExtra("iddd", iddd)
                        .putExtra("parent_type_name", selectTaskByIdModel.getData().getParent_type_name()).putExtra("status", status));
                break;
        }
    }

    /*查询任务by id详情*/
    class LoadDetailsTask extends AsyncTask<Void, Void, Void> {
        AVLoadingIndicatorDialog dialog;

        /**
         * The loading dialog belongs to this task. It is shown in onPreExecute and dismissed from
         * the Retrofit callbacks (or at once when there is no network), never from onPostExecute.
         */
        LoadDetailsTask() {
            dialog = new AVLoadingIndicatorDialog(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected Void doInBackground(Void... voids) {
            // doInBackground only enqueues the call, which returns at once. Retrofit on Android
            // runs the callbacks on the main thread, so they may update views directly.
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().selectTaskByUseridTaskId(mydemissionid)
                        .enqueue(new Callback<SelectTaskByIdModel>() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onResponse(Call<SelectTaskByIdModel> call, Response<SelectTaskByIdModel> response) {
                                // Logs the body as JSON before any check. A null body is logged as
                                // the text null.
                                LogUtils.e(new Gson().toJson(response.body()));
                                // The dialog is dismissed before the body is checked, so it closes
                                // for every response, including error statuses and empty bodies.
                                dialog.dismiss();
                                if (response.body() != null) {
                                    if (response.body().getStatus() == 200) {
                                        selectTaskByIdModel = response.body();
                                        // Any non-zero vip value shows the mine_huangguan image,
                                        // and zero hides it.
                                        if (response.body().getData().getVip() != 0) {
                                            mine_huangguan.setVisibility(View.VISIBLE);
                                        } else {
                                            mine_huangguan.setVisibility(View.GONE);
                                        }
                                        GlideUtil.loadRoundImage(context, 15, response.body().getData().getHead_img(), missionDetailsImg);
                                        missionDetailsType.setText(response.body().getData().getType_name());
                                        missionDetailsFaburen.setText("发布人:" + response.body().getData().getNickname());
                                        // Appending an empty string turns the amount into text, so
                                        // setText receives a CharSequence.
                                        missionDetailsJine.setText(response.body().getData().getT_money() + "");
                                        missionDetailsDes.setText(response.body().getData().getT_title());
                                        // Shown as remaining over total: remaining 3 of 10 gives
                                        // "3/10".
                                        missionDetailsNumber.setText(response.body().getData().getRemaining_num() + "/" + response.body().getData().getTask_num());

                                        //指定评论类任务显示指定信息，其余隐藏
                                        if (response.body().getData().getType_name().equals("爆音指定评论点赞")) {
                                            zhidingrenxinxi.setText(response.body().getData().getSpecify_info());
                                        } else if (response.body().getData().getType_name().equals("爆音指定评论回复")) {
                                            zhidingrenxinxi.setText(response.body().getData().getSpecify_info());
                                        } else if (response.body().getData().getType_name().equals("快手指定评论点赞")) {
                                            zhidingrenxinxi.setText(response.body().getData().getSpecify_info());
                                        } else if (response.body().getData().getType_name().equals("快手指定评论回复")) {
                                            zhidingrenxinxi.setText(response.body().getData().getSpecify_info());
                                        } else {
                                            zhidingrenxinxi.setVisibility(View.GONE);
                                        }
                                        // The same task_url that the copy click reads is shown in
                                        // the lianjiee view. The outer field is named explicitly
                                        // because the local variable shadows it.
                                        String lianjiee = selectTaskByIdModel.getData().getTask_url();
                                        DetailsMyMissionActivity.this.lianjiee.setText(lianjiee);
                                        // Zoom works by pinch gesture without on-screen buttons.
                                        // Wide viewport with overview mode fits the page to the
                                        // screen width; these settings are applied before loadUrl.
                                        webView.getSettings().setSupportZoom(true);
                                        webView.getSettings().setBuiltInZoomControls(true);
                                        webView.getSettings().setDisplayZoomControls(false);
                                        webView.getSettings().setUseWideViewPort(true);
                                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                        webView.getSettings().setLoadWithOverviewMode(true);
                                        // The value of getList is the URL loaded into the WebView.
                                        webView.loadUrl(response.body().getData().getList());
                                    } else {
                                        // A non-200 status shows the server message and leaves
                                        // selectTaskByIdModel unchanged, so the click actions stay
                                        // inactive if nothing loaded before.
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                } else {
                                    ToastUtils.show("暂无数据");
                                }
                            }

                            @Override
                            public void onFailure(Call<SelectTaskByIdModel> call, Throwable t) {
                                // Shows the failure message, passes it to ConnectFailed as well,
                                // then closes the dialog.
                                ToastUtils.show(t.getMessage());
                                ConnectFailed(t.getMessage());
                                dialog.dismiss();
                            }
                        });
            } else {
                // No network, so no callback: Dialog.dismiss may be called from this thread.
                dialog.dismiss();
            }
            // Returns before the request finishes, leaving onPostExecute nothing to do because the
            // callbacks handle the result.
            return null;
        }

    }
}
