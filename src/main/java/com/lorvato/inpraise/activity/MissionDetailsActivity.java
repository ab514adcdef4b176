/*
 * Shows one task's details fetched from the server and lets a logged-in user sign up for it, then
 * submit work or copy and open its link. onCreate reads the task id from the launching intent, and
 * LoadDetailsTask fetches the record, fills the views and keeps the model in selectTaskByIdModel.
 * All clicks go through onViewClicked; sign-up runs SignUpTask, which on status 200 stores claimId
 * and swaps the sign-up views for the submit button and the link row. Both tasks show a loading
 * dialog, enqueue a Retrofit call from doInBackground and dismiss the dialog in the callback, so
 * the screen is updated there and not in onPostExecute.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.activity.model.ReceiveTaskModel;
import com.lorvato.inpraise.activity.model.SelectTaskByIdModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.GlideUtil;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.ScreenUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.widget.dialog.currency.BaseDialog;
import com.lorvato.inpraise.widget.dialog.currency.BaseViewConvertListener;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;
import com.lorvato.inpraise.widget.dialog.currency.ViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each annotated field is filled from the layout view with the matching id when ButterKnife.bind
 * runs in onCreate, and stays null before that call.
 */
public class MissionDetailsActivity extends BaseActivity {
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
    @BindView(R.id.tijiaorenwu)
    TextView tijiaorenwu;
    @BindView(R.id.lijibaoming)
    TextView lijibaoming;
    @BindView(R.id.baozhongzhong)
    TextView baozhongzhong;
    @BindView(R.id.fuzhiiiiii)
    LinearLayout fuzhiiiiii;
    @BindView(R.id.lianjiee)
    TextView lianjiee;
    @BindView(R.id.mine_huangguan)
    ImageView mine_huangguan;
    @BindView(R.id.zhidingrenxinxi)
    TextView zhidingrenxinxi;
    /**
     * cm and mClipData are used only by the copy-and-open click and are replaced on each such
     * click.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    /**
     * Task id taken from the "iddd" intent extra and sent as-is to selectTaskById; it is null if
     * the caller did not put that extra.
     */
    String id;
    /**
     * Set only when the task fetch returns status 200. The submit click, the copy-and-open click
     * and SignUpTask all read it; the sign-up click does nothing until it is set.
     */
    SelectTaskByIdModel selectTaskByIdModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_details);
        // Binding must come before initView, which writes to title and qiandao straight away.
        ButterKnife.bind(this);
        // Read before initView because the fetch that initView starts sends this id.
        id = getIntent().getStringExtra("iddd");
        initView();
    }

    /**
     * Sets the fixed header text, hides qiandao and starts the details fetch; the content views
     * keep their layout state until a fetch succeeds.
     */
    private void initView() {
        title.setText("任务详情");
        qiandao.setVisibility(View.GONE);
        // A new instance is made for each run because an AsyncTask can be executed only once.
        new LoadDetailsTask().execute();
    }

    /**
     * One handler serves all four clickable views; the binding class routes each of them here.
     */
    @OnClick({R.id.black, R.id.lijibaoming, R.id.tijiaorenwu,R.id.fuzhilianjiedakai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.lijibaoming:
                // Stops sign-up before the details have loaded, since SignUpTask reads the task id
                // from the model.
                if (selectTaskByIdModel == null) {
                    break;
                }
                // Login state comes from the stored "Login" flag, false when it was never written;
                // a logged-out user is sent to LoginActivity while this screen stays on the back
                // stack.
                if (userSettings.getBoolean("Login", false)) {
                    new SignUpTask().execute();
                } else {
                    ToastUtils.show("您还没有登录，请登录");
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            case R.id.tijiaorenwu:
                // The "iddd" sent here is claimId, the value returned by receiveTask, not this
                // screen's task id. This button is made visible only after a successful sign-up.
                startActivity(new Intent(context, SubmissionTasksActivity.class).putExtra("typeName",selectTaskByIdModel.getData().getType_name()).putExtra("iddd",claimId).putExtra("parent_type_name",selectTaskByIdModel.getData().getParent_type_name()).putExtra("status","0"));
                break;
            case R.id.fuzhilianjiedakai:
                // The task URL is copied to the clipboard first and then opened with ACTION_VIEW.
                // The user keeps the copy even if the viewer is closed or no app can open it.
                String contentText = selectTaskByIdModel.getData().getTask_url();
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", contentText);
                cm.setPrimaryClip(mClipData);
                // defaultString turns a null URL into an empty string, so Uri.parse always gets a
                // non-null argument.
                Uri uri = Uri.parse(StringUtils.defaultString(contentText));
                try {
                    // If no installed app handles the URI, startActivity throws
                    // ActivityNotFoundException and the user is only told the link was copied.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("链接已复制，无法直接打开");
                }
                break;
        }
    }

    /**
     * Claim id returned by receiveTask on status 200; null until a sign-up succeeds, and read only
     * by the submit click.
     */
    String claimId;

    /**
     * Signs the user up for the loaded task. doInBackground only builds and enqueues the request,
     * so the task itself ends at once while the loading dialog stays up until a callback or the
     * no-network branch dismisses it.
     */
    class SignUpTask extends AsyncTask<Void, Void, Void> {

        /**
         * Created together with the task, on the thread that builds it, which here is the UI
         * thread running the click handler.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Back can cancel the dialog but an outside touch cannot; cancelling only hides it and
            // does not stop the request.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The body carries the task id from the loaded model and the stored "authorization"
            // value, which is also sent as the first argument of receiveTask; a missing value
            // becomes an empty string.
            Map<String, String> map = new HashMap<>();
            map.put("taskId", selectTaskByIdModel.getData().getId());
            map.put("userId", userSettings.getString("authorization", ""));
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().receiveTask(userSettings.getString("authorization", ""),map)
                        .enqueue(
                                new Callback<ReceiveTaskModel>() {
                                    @Override
                                    public void onResponse(Call<ReceiveTaskModel> call, Response<ReceiveTaskModel> response) {
                                        LogUtils.e(new Gson().toJson(response.body()));
                                        // Dismissed before the body is checked, so every response,
                                        // whatever its status, clears the loading dialog.
                                        dialog.dismiss();
                                        if (response.body() == null) {
                                            ToastUtils.show("暂无数据");
                                        } else {
                                            // Status 200 hides lijibaoming and baozhongzhong,
                                            // shows the submit button and the link row, and fills
                                            // zhidingrenxinxi, which LoadDetailsTask makes visible
                                            // only for four type names. Status 505 opens a dialog
                                            // leading to MemberCenterActivity; any other status
                                            // just shows the server message.
                                            if (response.body().getStatus() == 200) {
                                                claimId = response.body().getData();
                                                ToastUtils.show(response.body().getMsg());
                                                tijiaorenwu.setVisibility(View.VISIBLE);
                                                lijibaoming.setVisibility(View.GONE);
                                                baozhongzhong.setVisibility(View.GONE);
                                                fuzhiiiiii.setVisibility(View.VISIBLE);
                                                zhidingrenxinxi.setText(selectTaskByIdModel.getData().getSpecify_info());
                                            } else if (response.body().getStatus() == 505) {

                                                // Inside convertView, the dialog parameter is this
                                                // custom dialog and shadows the loading dialog
                                                // field, which has already been dismissed above.
                                                CustomDialog.init()
                                                        .setLayoutId(R.layout.kaitong_vip)
                                                        .setConvertListener(new BaseViewConvertListener() {
                                                            @Override
                                                            protected void convertView(ViewHolder holder, final BaseDialog dialog) {
                                                                holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {

                                                                        // Confirm opens MemberCenterActivity without
                                                                        // dismissing this dialog; only cancel closes it, and
                                                                        // setOutCancel(false) below blocks the back key.
                                                                        startActivity(new Intent(context, MemberCenterActivity.class));
                                                                    }
                                                                });
                                                                holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                            }
                                                        })
                                                        .setWidth(ScreenUtils.screenWidth(context) / 4) // 宽度为屏幕宽度的四分之一
                                                        .setShowCenter(true)   // 居中
                                                        .setOutCancel(false)   // 返回键。不可取消
                                                        .show(getSupportFragmentManager());
                                            } else {
                                                ToastUtils.show(response.body().getMsg());
                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ReceiveTaskModel> call, Throwable t) {
                                        // A failed call shows the throwable message as a toast,
                                        // passes the same message to ConnectFailed, and then
                                        // clears the loading dialog.
                                        ToastUtils.show(t.getMessage());

                                        MissionDetailsActivity.this.ConnectFailed(t.getMessage());
                                        dialog.dismiss();
                                    }
                                });
            } else {
                // No network, so no callback: Dialog.dismiss may be called from this thread.
                dialog.dismiss();
            }
            // Returns straight after enqueueing; nothing waits for the call and onPostExecute is
            // not overridden.
            return null;
        }
    }

    /**
     * Fetches the task by id and fills the screen, following the same pattern as SignUpTask: the
     * dialog is shown in onPreExecute and dismissed in the callback or the no-network branch.
     */
    class LoadDetailsTask extends AsyncTask<Void, Void, Void> {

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
        protected Void doInBackground(Void... params) {
            if (checkNetwork()) {
                // Only the task id is sent; unlike receiveTask, no "authorization" value goes with
                // this request.
                CreateRequestEntity.getWebService().selectTaskById(id)
                        .enqueue(
                                new Callback<SelectTaskByIdModel>() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onResponse(Call<SelectTaskByIdModel> call, Response<SelectTaskByIdModel> response) {
                                        LogUtils.e(new Gson().toJson(response.body()));
                                        dialog.dismiss();
                                        // A null body, as Retrofit gives for a non-2xx HTTP reply,
                                        // shows a no-data toast and leaves the model null, so the
                                        // sign-up click keeps doing nothing.
                                        if (response.body() == null) {
                                            ToastUtils.show("暂无数据");
                                        } else {
                                            if (response.body().getStatus() == 200) {
                                                // Stored first; from here on the click handlers and
                                                // SignUpTask can read the loaded task.
                                                selectTaskByIdModel = response.body();
                                                GlideUtil.loadRoundImage(context, 15, response.body().getData().getHead_img(), missionDetailsImg);
                                                missionDetailsType.setText(response.body().getData().getType_name());
                                                missionDetailsFaburen.setText("发布人:" + response.body().getData().getNickname());
                                                // Concatenating with "" turns the amount into text
                                                // before it is passed to setText.
                                                missionDetailsJine.setText(response.body().getData().getT_money() + "");
                                                missionDetailsDes.setText(response.body().getData().getT_title());
                                                // A null or empty URL leaves lianjiee with its
                                                // layout text.
                                                if (StringUtils.isNotEmpty(response.body().getData().getTask_url())) {
                                                    lianjiee.setText(response.body().getData().getTask_url());
                                                }
                                                // Only the value 1 shows the crown; any other value
                                                // leaves mine_huangguan at its layout visibility,
                                                // since nothing here hides it.
                                                if (response.body().getData().getIs_vip() == 1) {
                                                    mine_huangguan.setVisibility(View.VISIBLE);
                                                }

                                                // zhidingrenxinxi is shown for exactly these four
                                                // type names and hidden for any other; its text is
                                                // filled only after a successful sign-up.
                                                if (response.body().getData().getType_name().equals("爆音指定评论点赞")) {
                                                    zhidingrenxinxi.setVisibility(View.VISIBLE);
                                                } else if (response.body().getData().getType_name().equals("爆音指定评论回复")) {
                                                    zhidingrenxinxi.setVisibility(View.VISIBLE);
                                                } else if (response.body().getData().getType_name().equals("快手指定评论点赞")) {
                                                    zhidingrenxinxi.setVisibility(View.VISIBLE);
                                                } else if (response.body().getData().getType_name().equals("快手指定评论回复")) {
                                                    zhidingrenxinxi.setVisibility(View.VISIBLE);
                                                } else {
                                                    zhidingrenxinxi.setVisibility(View.GONE);
                                                }
                                                // Shown as remaining over total: with 3 of 10 places
                                                // left the text is "3/10".
                                                missionDetailsNumber.setText(response.body().getData().getRemaining_num() + "/" + response.body().getData().getTask_num());
                                                webView.getSettings().setSupportZoom(true); // 设置可以支持缩放
                                                webView.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具
                                                // Pinch zoom stays enabled, but the on-screen zoom
                                                // buttons are hidden.
                                                webView.getSettings().setDisplayZoomControls(false);
                                                // A wide viewport combined with overview mode zooms
                                                // the page out so its content fits the screen width.
                                                webView.getSettings().setUseWideViewPort(true);
                                                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                                webView.getSettings().setLoadWithOverviewMode(true);
                                                // The list field is loaded as a URL, so the page
                                                // content comes from the server, not from this
                                                // model.
                                                webView.loadUrl(response.body().getData().getList());
                                            } else {
                                                // A non-200 status shows the server message and
                                                // leaves the model unset, so sign-up stays disabled.
                                                ToastUtils.show(response.body().getMsg());
                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<SelectTaskByIdModel> call, Throwable t) {
                                        ToastUtils.show(t.getMessage());
                                        MissionDetailsActivity.this.ConnectFailed(t.getMessage());
                                        dialog.dismiss();
                                    }
                                });
            } else {
                // No network, so no callback: Dialog.dismiss may be called from this thread.
                dialog.dismiss();
            }
            return null;
        }
    }
}
