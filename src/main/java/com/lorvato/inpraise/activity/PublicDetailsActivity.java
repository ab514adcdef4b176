/*
 * Shows the status and counters of one published task, fetched from the server by the task id
 * passed in the launching intent. onCreate binds the views, reads the id into idcds and starts
 * LoadDetailsTask. That task shows a loading dialog and queues a selectTaskByTaskid request, and
 * the Retrofit callback dismisses the dialog and writes the response fields into the bound text
 * views. The bottom button opens TaskListActivity for the same id, so idcds must be set before
 * either the load or the click can use it.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.SelectTaskByTaskidModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.manag_wancheng)
    TextView managWancheng;
    @BindView(R.id.manag_type)
    TextView managType;
    @BindView(R.id.manag_rendes)
    TextView managRendes;
    @BindView(R.id.manag_jine)
    TextView managJine;
    @BindView(R.id.manag_left_number)
    TextView managLeftNumber;
    @BindView(R.id.manag_right_number)
    TextView managRightNumber;
    @BindView(R.id.manag_anniu_wancheng)
    TextView managAnniuWancheng;
    @BindView(R.id.jinxingzhong)
    TextView jinxingzhong;
    @BindView(R.id.yitongguo)
    TextView yitongguo;
    @BindView(R.id.shibaicishu)
    TextView shibaicishu;
    @BindView(R.id.liulanqici)
    TextView liulanqici;
    /**
     * Read from the intent extra "idcds" in onCreate, and null if that extra is absent; it is sent
     * as the request argument and forwarded to TaskListActivity under the different key "taskid".
     */
    String idcds;//taskid
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_details);
        ButterKnife.bind(this);
        title.setText("发布管理");
        qiandao.setVisibility(View.GONE);
        idcds=getIntent().getStringExtra("idcds");
        // Started only after binding and after idcds is read, because the request uses idcds and
        // its callback writes to the bound views.
        new LoadDetailsTask().execute();
    }

    @OnClick({R.id.black, R.id.manag_anniu_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.manag_anniu_wancheng:
                context.startActivity(new Intent(context, TaskListActivity.class).putExtra("taskid", idcds));
                break;
        }
    }

    /**
     * doInBackground only queues the call and returns at once, so the dialog is closed from the
     * callback or the no-network branch rather than in onPostExecute, which is not overridden.
     */
    class LoadDetailsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Created with each task instance, so every execute gets its own dialog.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);
            // Back can dismiss the dialog but a touch outside cannot; closing it this way does not
            // cancel the queued request.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }


        @Override
        protected Void doInBackground(Void... voids) {

            if (checkNetwork()) {
                CreateRequestEntity.getWebService().selectTaskByTaskid(idcds).enqueue(new Callback<SelectTaskByTaskidModel>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<SelectTaskByTaskidModel> call, Response<SelectTaskByTaskidModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        // Dismissed before any check, so the dialog also closes for a null body
                        // and for a non-200 status.
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                // The completed status text is shown when the finished count
                                // equals the task count, e.g. 5 and 5; 3 and 5 gives the
                                // in-progress text.
                                if (response.body().getData().getFinishNum() == response.body().getData().getTaskNum()) {

                                    managWancheng.setText("已完成");

                                } else {
                                    managWancheng.setText("进行中");
                                }
                                managType.setText(response.body().getData().getTypeName());

                                managRendes.setText(response.body().getData().getTTitle());
                                // Appending an empty string passes a String to setText, so a
                                // numeric value is shown as text rather than taken as a resource
                                // id.
                                managJine.setText(response.body().getData().getTMoney() + "");
                                // With taskNum 10 and remainingNum 4, the left view ends in "10/"
                                // and the right view shows "4".
                                managLeftNumber.setText("任务数量" + response.body().getData().getTaskNum() + "/");
                                managRightNumber.setText(response.body().getData().getRemainingNum() + "");

                                jinxingzhong.setText("正在进行：" + response.body().getData().getGoingNum());
                                shibaicishu.setText("失败次数：" + response.body().getData().getNopassNum());
                                yitongguo.setText("已经通过：" + response.body().getData().getFinishNum());
                                liulanqici.setText("浏览次数：" + response.body().getData().getReadNum());
                            } else {
                                // A non-200 status shows the server message and leaves the views
                                // as laid out; a null body shows nothing at all.
                                ToastUtils.show(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectTaskByTaskidModel> call, Throwable t) {
                        // Shows the error text, hands the same text to BaseActivity's
                        // ConnectFailed, and only then dismisses the dialog.
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());
                        dialog.dismiss();

                    }
                });
            } else {
                // No network, so no callback: Dialog.dismiss may be called from this thread.
                dialog.dismiss();
            }

            // The result is unused because no onPostExecute reads it.
            return null;
        }


    }
}
