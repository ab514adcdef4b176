/*
 * Shows the member center screen. On opening it fetches the current user from the server using the
 * stored authorization value, copies the returned fields into the "setting" preferences and shows
 * the grade end time. Tapping one of three plan tiles highlights it and sets the category and
 * money pair that the open action later sends. Opening a grade and redeeming a code both start a
 * new RbMineTask when they succeed, which reloads the user record. Each request is started from an
 * AsyncTask whose loading dialog is shown in onPreExecute and dismissed in the Retrofit callback.
 * userSettings, context, checkNetwork and ConnectFailed are inherited.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.LoginModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.ScreenUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.widget.dialog.currency.BaseDialog;
import com.lorvato.inpraise.widget.dialog.currency.BaseViewConvertListener;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;
import com.lorvato.inpraise.widget.dialog.currency.ViewHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员中心
 */
public class MemberCenterActivity extends BaseActivity {

    /**
     * The views below are assigned by ButterKnife.bind in onCreate and set back to null by unbind,
     * so they can only be used between those two points.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yue_member)
    LinearLayout yueMember;
    @BindView(R.id.ji_member)
    LinearLayout jiMember;
    @BindView(R.id.year_member)
    LinearLayout yearMember;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Shows the grade end time once RbMineTask succeeds, or a zero placeholder date when the
     * server sends none.
     */
    @BindView(R.id.member_number_time)
    TextView member_number_time;

    /**
     * Holds the selected plan. It starts as the first tile's pair, each tile click overwrites it,
     * and openGrade reads it when it builds its request.
     */
    String category = "1";
    /**
     * Sent unchanged as the money field of the open request. Every tile case sets it together with
     * category, so the two values always change as a pair.
     */
    String money = "20";
    /**
     * 输入兑换码
     */
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        // bind has to follow setContentView because it looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        ImmersionBar.with(this).
                statusBarColor(R.color.ww1A1820)
                .init();
        // Runs after binding because initView writes to title, and the fetch it starts later
        // writes to member_number_time.
        initView();
    }

    private void initView() {
        title.setText("会员中心");

        // Starts the user refresh on entry. The result arrives later in the Retrofit callback, not
        // when execute returns.
        new RbMineTask().execute();
    }


    @SuppressLint("StaticFieldLeak")
    class RbMineTask extends AsyncTask<Void, Void, Void> {

        /**
         * The dialog is built with the activity context when the task object is created. Each new
         * task gets its own dialog, so every refresh shows a separate loader.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The back key may close the loader, but a touch outside it does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // With no network nothing is sent and only the loader is closed.
            if (checkNetwork()) {
                // The stored authorization value, or an empty string if none is saved, is sent as
                // the user identifier.
                Call<LoginModel> call = CreateRequestEntity.getWebService().selectUsersByUserid(userSettings.getString("authorization", ""));
                call.enqueue(new Callback<LoginModel>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        // Logs the body as JSON; a null body is logged as "null".
                        LogUtils.e(new Gson().toJson(response.body()));
                        // Dismissed before any branch, so the loader closes on every response: a
                        // null body, a non-200 status or success.
                        dialog.dismiss();
                        // A null body, as Retrofit returns for an HTTP error reply, leaves the
                        // screen unchanged and shows no message.
                        if (response.body() != null) {
                            // Only status 200 inside the body counts as success. Any other status
                            // shows the server message and stores nothing.
                            if (response.body().getStatus() == 200) {
                                SharedPreferences settings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("userphone", response.body().getData().getUserphone());
                                // The id returned by the server becomes the new authorization
                                // value, which every later request on this screen reads.
                                editor.putString("authorization", response.body().getData().getId());
                                // The two credibility deltas are stored as strings by
                                // concatenating with "", while credibility itself is stored as an
                                // int.
                                editor.putString("AddCredibility", response.body().getData().getAddCredibility() + "");
                                editor.putString("MinCredibility", response.body().getData().getMinCredibility() + "");
                                editor.putInt("credibility", response.body().getData().getCredibility());
                                editor.putString("gradeEndtime", response.body().getData().getGradeEndtime());
                                editor.putString("userphone", response.body().getData().getUserphone());
                                editor.putString("code", response.body().getData().getCode());
                                // An empty head image keeps any image stored earlier instead of
                                // clearing it.
                                if (StringUtils.isNotEmpty(response.body().getData().getHeadImg())) {
                                    editor.putString("HeadImg", response.body().getData().getHeadImg());
                                }
                                editor.putBoolean("Login", true);
                                // commit writes synchronously, so the end time read back from
                                // settings just below already reflects this response.
                                editor.commit();
                                // For example, an end time "E" shows as "有效时间：E". A null or empty
                                // end time shows the zero date.
                                if (StringUtils.isNotEmpty(response.body().getData().getGradeEndtime())) {
                                    member_number_time.setText("有效时间：" + settings.getString("gradeEndtime", ""));
                                } else {
                                    member_number_time.setText("有效时间：0000-00-00");
                                }
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        // On failure the throwable message is shown, passed to ConnectFailed, and
                        // then the loader is closed.
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());
                        dialog.dismiss();

                    }
                });
            } else {
                dialog.dismiss();
            }


            return null;
        }
    }

    /**
     * One handler serves all seven clickable views. The binding class routes each of them here
     * through a debouncing listener.
     */
    @OnClick({R.id.black, R.id.tequanxiangqing, R.id.duihuanma, R.id.lijikaitong, R.id.yue_member, R.id.ji_member, R.id.year_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.tequanxiangqing:
                startActivity(new Intent(context, DetailsPrivilegesActivity.class));
                break;
            case R.id.duihuanma:
                //输入兑换码进行兑换
                CustomDialog.init().setLayoutId(R.layout.member_duihua)
                        .setConvertListener(new BaseViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseDialog dialog) {

                                // The input field is stored in the activity field, so the confirm
                                // listener reads the dialog that is open now. Each new opening of
                                // the dialog replaces it.
                                editText = holder.getView(R.id.duihua_edit);
                                holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Blank input shows a prompt and sends nothing. Text made
                                        // only of spaces is not empty and is sent as typed.
                                        if (StringUtils.isEmpty(editText.getText().toString())) {
                                            ToastUtils.show("请输入兑换号");
                                        } else {
                                            String editStr = editText.getText().toString();

                                            Map<String, String> map = new HashMap<>();
                                            map.put("code", editStr);
                                            // requireNonNull only guards against getString
                                            // returning null. Because of the default, a missing
                                            // value is sent as an empty string.
                                            map.put("userId", Objects.requireNonNull(userSettings.getString("authorization", "")));

                                            // Without network the click does nothing more, and the
                                            // dialog stays open so the user can try again.
                                            if (checkNetwork()) {
                                                Call<BaseModel> call = CreateRequestEntity.getWebService().cdkExchange(userSettings.getString("authorization", ""), map);
                                                call.enqueue(new Callback<BaseModel>() {
                                                    @Override
                                                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                                        LogUtils.e(new Gson().toJson(response.body()));
                                                        if (response.body() != null) {
                                                            // On success, dialog here is the redeem dialog
                                                            // passed to convertView; it closes, and a fresh
                                                            // RbMineTask reloads the user so the new end time
                                                            // appears. On a non-200 status the dialog stays open
                                                            // and shows the server message.
                                                            if (response.body().getStatus() == 200) {
                                                                ToastUtils.show("兑换成功");
                                                                dialog.dismiss();
                                                                RbMineTask rbMineTask = new RbMineTask();
                                                                rbMineTask.execute();


                                                            } else {
                                                                ToastUtils.show(response.body().getMsg());
                                                            }
                                                        } else {
                                                            ToastUtils.show("暂无数据");
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<BaseModel> call, Throwable t) {
                                                        ToastUtils.show(t.getMessage());
                                                        ConnectFailed(t.getMessage());

                                                    }
                                                });
                                            }

                                        }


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
                        .setWidth(ScreenUtils.screenWidth(context) / 4)
                        .setShowCenter(true)
                        .setOutCancel(false)

                        .show(getSupportFragmentManager());
                break;
            case R.id.lijikaitong:
                //开通
                openGrade openGrade = new openGrade();
                // Sends whatever category and money were set by the last tile click, or the first
                // tile's pair if no tile was tapped.
                openGrade.execute();


                break;
            case R.id.yue_member:
                // Each tile case gives the tapped tile the member_yue drawable and the other two
                // member_ji, then sets the matching pair. For example, tapping ji_member sends
                // category "2" and money "55" on the next open.
                yueMember.setBackground(getResources().getDrawable(R.drawable.member_yue));
                jiMember.setBackground(getResources().getDrawable(R.drawable.member_ji));
                yearMember.setBackground(getResources().getDrawable(R.drawable.member_ji));
                category = "1";
                money = "20";
                break;
            case R.id.ji_member:
                yueMember.setBackground(getResources().getDrawable(R.drawable.member_ji));
                jiMember.setBackground(getResources().getDrawable(R.drawable.member_yue));
                yearMember.setBackground(getResources().getDrawable(R.drawable.member_ji));
                category = "2";
                money = "55";
                break;
            case R.id.year_member:
                yueMember.setBackground(getResources().getDrawable(R.drawable.member_ji));
                jiMember.setBackground(getResources().getDrawable(R.drawable.member_ji));
                yearMember.setBackground(getResources().getDrawable(R.drawable.member_yue));
                category = "3";
                money = "198";
                break;
            default:
                break;
        }
    }

    /**
     * 开通
     **/
    @SuppressLint("StaticFieldLeak")
    class openGrade extends AsyncTask<Void, Void, Void> {

        boolean flag;
        /**
         * Each openGrade run has its own loader. doInBackground reads category and money when it
         * runs, so the last tile tapped before that moment is what gets sent. The call itself is
         * only enqueued.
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

            // The form fields of the open request are userid, category and money.
            Map<String, String> map = new HashMap<>();
            map.put("userid", Objects.requireNonNull(userSettings.getString("authorization", "")));
            map.put("category", category);
            map.put("money", money);
            if (checkNetwork()) {
                Call<BaseModel> call = CreateRequestEntity.getWebService().openGrade(userSettings.getString("authorization", ""), map);
                call.enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        // The loader closes before any branch, so it never stays up after a
                        // response.
                        dialog.dismiss();
                        if (response.body() != null) {
                            // On status 200 the server message is shown and the user is reloaded,
                            // which refreshes the stored end time and the label.
                            if (response.body().getStatus() == 200) {
                                ToastUtils.show(response.body().getMsg());
                                MemberCenterActivity.RbMineTask rbMineTask = new MemberCenterActivity.RbMineTask();
                                rbMineTask.execute();

                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        } else {
                            // A null body shows a fixed no-data message; RbMineTask stays silent
                            // in the same case.
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());
                        // The loader is dismissed after the message, so a failed open request
                        // never leaves it on screen.
                        dialog.dismiss();

                    }
                });
            } else {
                dialog.dismiss();
            }
            return null;
        }
    }

    /**
     * 兑换
     **/
    @SuppressLint("StaticFieldLeak")
    class Duihuan extends AsyncTask<Void, Void, Void> {

        boolean flag;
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

            return null;
        }
    }


}
