/*
 * Changes the user's phone number in two steps. The code button asks the server to text a code to
 * the number typed in pnhone, and the confirm button sends the stored current number, the new
 * number and that code. Each step is an AsyncTask: onPreExecute shows a loading dialog,
 * doInBackground only builds the request and enqueues it, and the Retrofit callbacks dismiss the
 * dialog and report the result. A status of 200 starts a countdown on the code button after
 * sending, or opens LoginActivity after the update.
 */
package com.lorvato.inpraise.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.TimeCount;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * pnhone holds the new number and yanzhCode the SMS code; both are read again each time a task
 * runs.
 */
public class MobilePhoneActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.pnhone)
    EditText pnhone;
    @BindView(R.id.yanzh_code)
    EditText yanzhCode;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.moblie_pnbone)
    TextView mobliePnbone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_phone);
        ButterKnife.bind(this);
        qiandao.setVisibility(View.GONE);
        title.setText("修改手机号");
    }

    @OnClick({R.id.black, R.id.login_code, R.id.moblie_pnbone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.login_code:
                // Only emptiness is checked, so any non-empty text is sent as the number.
                if (StringUtils.isEmpty(pnhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    break;
                }
                // A fresh task is created on each tap, since an AsyncTask instance can be executed
                // only once.
                new SendCodeTask().execute();

                break;
            case R.id.moblie_pnbone:
                if (StringUtils.isEmpty(pnhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    break;
                }
                // Both fields must be filled; the first empty one is reported and nothing is sent.
                if (StringUtils.isEmpty(yanzhCode.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                    break;
                }
                new UpdatePhoneTask().execute();
                break;
        }
    }

    /**
     * Sends the change request; it is run only after onViewClicked has checked both fields.
     */
    class UpdatePhoneTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created along with the task, on the UI thread that handles the click, so onPreExecute
         * can show it.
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
            Map<String, String> map = new HashMap<>();
            // The stored current number is sent beside the new one; a missing entry sends an empty
            // string.
            map.put("userphone", Objects.requireNonNull(userSettings.getString("userphone", "")));
            map.put("phone", pnhone.getText().toString());
            map.put("smsCode", yanzhCode.getText().toString());
            // enqueue returns at once, so this task finishes before the response arrives. The
            // dialog is closed in the callbacks, or at once with no network.
            if (checkNetwork()) {
                // The authorization value goes as its own argument, apart from the form map.
                CreateRequestEntity.getWebService().updatePhone(userSettings.getString("authorization", ""),
                        map).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                ToastUtils.show("手机号修改成功，请用新的手机号重新登录");
                                // LoginActivity is started without finishing this screen.
                                startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                // Any other status shows the server's message and leaves the
                                // fields as typed, so the user can try again.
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
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.dismiss();
            }

            // The result is unused, since onPostExecute is not overridden.
            return null;
        }
    }


    /**
     * Requests the SMS code for the typed number; like UpdatePhoneTask, it only enqueues the
     * request and leaves the rest to the callbacks.
     */
    class SendCodeTask extends AsyncTask<Void, Void, Void> {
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
            // The number is read once here; sendSms takes only the number, with no authorization
            // value.
            final String phoneNumber = pnhone.getText().toString();
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().sendSms(phoneNumber).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();

                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                // Status 200 starts the 60-second countdown on loginCode.
                                new TimeCount(60000, 1000, loginCode,context).start();
                            } else {
                                // With a non-200 status no countdown starts on loginCode.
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
                        dialog.dismiss();
                    }
                });
            } else {
                // Offline, the dialog closes and no request is sent.
                dialog.dismiss();
            }

            return null;
        }
    }
}
