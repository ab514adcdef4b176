/*
 * Shows the user's poster in a centred, window-width screen and lets the user save it. On create,
 * PosterTask shows a loading dialog and asks for the poster with the stored authorization value.
 * On status 200 it keeps the image URL in posterUrl and loads it into posterImg. It also stores
 * the returned code and an invitation_code flag in the setting preferences. Tapping the image
 * opens a small dialog whose baocundaoxc button downloads posterUrl; cliearrrew closes the screen,
 * and Back opens InviteFriendsActivity.
 */
package com.lorvato.inpraise.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.SelectPosterModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.DonwloadSaveImg;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.ScreenUtils;
import com.lorvato.inpraise.widget.MyImageView;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.widget.dialog.currency.BaseDialog;
import com.lorvato.inpraise.widget.dialog.currency.BaseViewConvertListener;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;
import com.lorvato.inpraise.widget.dialog.currency.ViewHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PosterActivity extends BaseActivity {
    @BindView(R.id.cdsacd)
    MyImageView posterImg;
    /**
     * Null until a successful poster response sets it, so a save tapped before loading finishes
     * passes null to the download.
     */
    String posterUrl ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        ButterKnife.bind(this);
        // Full width, content height, centred like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // The poster is requested only at create, not on resume, so each instance fetches it once.
        new PosterTask().execute();
    }

    @OnClick({R.id.cdsacd, R.id.cliearrrew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cliearrrew:
                finish();
                break;

            case R.id.cdsacd:
                // A new dialog is built on each tap. Its width is a sixth of the screen width, for
                // example 1080 / 6 = 180 px on a 1080 px wide screen.
                CustomDialog.init()
                        .setLayoutId(R.layout.poster_dialog)
                        .setConvertListener(new BaseViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseDialog dialog) {
                                // posterUrl is read when the button is clicked, not when the
                                // dialog is built, so the save uses the URL loaded last.
                                holder.setOnClickListener(R.id.baocundaoxc, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DonwloadSaveImg.donwloadImg(context,posterUrl);
                                    }
                                });

                            }
                        })
                        .setWidth(ScreenUtils.screenWidth(context)/6)  //宽度
                        .setShowCenter(true)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
        }
    }
    @Override
    public void onBackPressed() {
        // After super handles Back, InviteFriendsActivity is started as a new screen instead of
        // relying on whatever lies below this one.
        super.onBackPressed();
        startActivity(new Intent(context,InviteFriendsActivity.class));
        finish();
    }

    class PosterTask extends AsyncTask<Void, Void, Void> {
        /**
         * Each task builds its own loading dialog. It is closed on every outcome: a response, a
         * failure, or no network.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            // Back may cancel the dialog but a touch outside may not; cancelling only closes the
            // dialog, and the request carries on.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With no network, no request is sent and the loading dialog closes at once.
            if (checkNetwork()) {
                // The call is only enqueued here. Its callbacks run later on the main thread,
                // where they update posterImg and close the dialog.
                CreateRequestEntity.getWebService().selectPoster(userSettings.getString("authorization", "")).enqueue(new Callback<SelectPosterModel>() {
                    @Override
                    public void onResponse(Call<SelectPosterModel> call, Response<SelectPosterModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        // Dismissing before the body checks means every response path closes the
                        // loader.
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                posterUrl=   response.body().getData().getImg();
                                posterImg.setImageURL(response.body().getData().getImg());
                                // commit writes the flag and code synchronously before returning,
                                // so other screens reading setting see them at once.
                                SharedPreferences    sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("invitation_code", true);
                                editor.putString("Code", response.body().getData().getCode());
                                editor.commit();
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        }else {
                            // A null body shows a fixed message, since there is no server msg to
                            // show.
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectPosterModel> call, Throwable t) {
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

}
