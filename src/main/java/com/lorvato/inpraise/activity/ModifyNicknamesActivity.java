/*
 * Lets the user change their nickname. initView sets the header and empties the nich_name field,
 * and tapping the qiandao view checks that a nickname was entered, then runs ModifyNickTask. The
 * task shows a loading dialog and enqueues an update carrying the authorization value and the
 * nickname. Its callbacks dismiss the dialog, then close the screen on status 200 or show the
 * server's message otherwise.
 */
package com.lorvato.inpraise.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyNicknamesActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nich_name)
    TextView nichName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nicknames);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        title.setText("修改昵称");
        // The field starts empty, so the user types the whole nickname; an empty field blocks the
        // submit in onViewClicked.
        nichName.setText( "");
    }

    /**
     * nich_name is listed but has no case in the switch, so tapping it does nothing here.
     */
    @OnClick({R.id.black, R.id.nich_name, R.id.qiandao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            // The qiandao view serves as the submit button on this screen.
            case R.id.qiandao:
                if (StringUtils.isEmpty(nichName.getText().toString())) {
                    ToastUtils.show("请输入用户昵称");
                    break;
                }
                // A new task is created on each tap, because an AsyncTask can be executed only
                // once.
                new ModifyNickTask().execute();
                break;
        }
    }


    /**
     * 修改用户昵称
     */
    class ModifyNickTask extends AsyncTask<Void, Void, Void> {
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
            String nickname = nichName.getText().toString();
            Map<String, String> map = new HashMap<>();
            // The userid entry holds the same authorization value that is passed as the first
            // argument of updateNickname.
            map.put("userid", userSettings.getString("authorization", ""));
            map.put("nickname", nickname);
            // enqueue returns at once; the dialog is closed in the callbacks, or at once with no
            // network.
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().updateNickname(userSettings.getString("authorization", ""),
                        map).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                // Success closes the screen without a message.
                                finish();
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        } else {
                            // Retrofit gives a null body for a non-2xx response, so such errors
                            // show this fixed text.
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
}
