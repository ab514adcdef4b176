/*
 * Phone login and registration with an SMS code. onViewClicked checks that the phone field is
 * filled, and for login or register also the code field, then starts one of three AsyncTasks. Each
 * task shows a loading dialog in onPreExecute, reads the fields and queues a Retrofit call in
 * doInBackground. The callback dismisses the dialog. Because the call is queued, doInBackground
 * returns at once and the results arrive in the callbacks, not in onPostExecute. Login writes the
 * user record to the "setting" preferences and finishes; send-code and register only start the
 * countdown or show the server's message.
 */
package com.lorvato.inpraise.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.LoginModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.TimeCount;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login and register with the phone number and an SMS code. A successful login stores the user
 * record in "setting" (the same keys RbMineFragment stores) and closes the screen; register only
 * shows the server's answer. The inviter code is optional and only sent with register.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_sms_code)
    EditText loginSmsCode;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.invite_code)
    EditText inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The login screen hides the qiandao icon and sets its own title.
        qiandao.setVisibility(View.GONE);
        title.setText("登录");
    }

    /**
     * black, denglu and zhuce are not fields; they are bound here only for their clicks.
     */
    @OnClick({R.id.black, R.id.login_code, R.id.denglu, R.id.zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.login_code:
                // getText().toString() never returns null, so this rejects only an empty field and
                // sends nothing.
                if (StringUtils.isEmpty(loginPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    break;
                }
                new SendCodeTask().execute();
                break;
            case R.id.denglu:
            // Login and register fall through to the same checks and then split on the id.
            case R.id.zhuce:
                if (StringUtils.isEmpty(loginPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    break;
                }
                // The code is required for login and register but not for sending it.
                if (StringUtils.isEmpty(loginSmsCode.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                    break;
                }
                if (view.getId() == R.id.denglu) {
                    new Login().execute();
                } else {
                    new Register().execute();
                }
                break;
        }
    }

    /**
     * Asks the server to send an SMS code to the number in loginPhone. Status 200 starts the
     * 60-second countdown on loginCode.
     */
    class SendCodeTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created along with the task in onViewClicked, on the main thread, with the activity's
         * context.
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
            final String phoneNumber = loginPhone.getText().toString();
            // When checkNetwork returns false, no request is queued.
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().sendSms(phoneNumber).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                // The countdown starts only after the server accepts; a non-200
                                // status shows msg and leaves loginCode as it is.
                                new TimeCount(60000, 1000, loginCode, context).start();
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
                        dialog.dismiss();
                    }
                });
            }
            // Returns at once; the queued call finishes after the task has ended.
            return null;
        }
    }

    /**
     * login(userphone, smscode). Status 200 stores the returned user record and closes the
     * screen; the opener reloads in onResume.
     */
    class Login extends AsyncTask<Void, Void, Void> {
        /**
         * An AsyncTask runs only once, so each tap builds a new task and a new dialog.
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
            final String phoneNumber = loginPhone.getText().toString();
            final String smsCode = loginSmsCode.getText().toString();
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().login(phoneNumber, smsCode).enqueue(new Callback<LoginModel>() {
                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            // Any other status shows the server's msg and keeps the screen open
                            // with nothing stored.
                            if (response.body().getStatus() == 200) {
                                // "authorization" holds the user id; every request sends it.
                                SharedPreferences.Editor editor = context.
                                        getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
                                editor.putString("userphone", response.body().getData().getUserphone());
                                editor.putString("authorization", response.body().getData().getId());
                                // The two credibility values are stored as strings through + "",
                                // while credibility is stored as an int, so readers must use
                                // getString and getInt to match; a value of 5 is stored as "5".
                                editor.putString("AddCredibility", response.body().getData().getAddCredibility() + "");
                                editor.putString("MinCredibility", response.body().getData().getMinCredibility() + "");
                                editor.putInt("credibility", response.body().getData().getCredibility());
                                editor.putString("gradeEndtime", response.body().getData().getGradeEndtime());
                                editor.putString("code", response.body().getData().getCode());
                                // HeadImg is written only when it is non-empty, so an earlier
                                // stored image stays when the new record has none.
                                if (StringUtils.isNotEmpty(response.body().getData().getHeadImg()))
                                    editor.putString("HeadImg", response.body().getData().getHeadImg());
                                editor.putBoolean("Login", true);
                                // commit writes at once, before finish, so the screen that comes
                                // back sees the new values.
                                editor.commit();
                                finish();
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        } else {
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());
                        dialog.dismiss();
                    }
                });
            }
            return null;
        }
    }

    /**
     * register with userphone, smscode and, when filled in, the inviter's code as invitecode.
     * The answer's msg is shown either way.
     */
    class Register extends AsyncTask<Void, Void, Void> {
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
            // Sent as a field map; the keys are the request's field names.
            Map<String, String> map = new HashMap<>();
            map.put("userphone", loginPhone.getText().toString());
            map.put("smscode", loginSmsCode.getText().toString());
            // When the inviter field is empty, invitecode is left out of the map rather than sent
            // empty.
            if (StringUtils.isNotEmpty(inviteCode.getText().toString())) {
                map.put("invitecode", inviteCode.getText().toString());
            }
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().register(map).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            // The server's msg is shown whatever the status; register stores
                            // nothing and leaves the screen open.
                            ToastUtils.show(response.body().getMsg());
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
            }
            return null;
        }
    }
}
