/*
 * Shows a tutorial page chosen by the "type_name" intent extra inside a WebView. onCreate binds
 * the views, sets the header and starts CourseTask. The task shows a loading dialog and then, when
 * checkNetwork() allows it, sends the selectOneCourseByTypeName request through Retrofit. The
 * response callback dismisses the dialog and either loads the returned URL or shows a toast.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.SelectOneCourseByTypeNameModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseActivity extends BaseActivity {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.qiandao) ImageView qiandao;
  @BindView(R.id.web_view) WebView webView;
  /**
   * Read once in onCreate and sent unchanged in the request; it is null when the intent has no
   * such extra.
   */
  private String type_name;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_course);
    ButterKnife.bind(this);
    type_name = getIntent().getStringExtra("type_name");
    title.setText("教程");
    // Hides the header's second icon, which this screen does not use.
    qiandao.setVisibility(View.GONE);

    // Must run after ButterKnife.bind, since the callback writes to webView and the dialog is
    // shown at once in onPreExecute.
    new CourseTask().execute();
  }

  @OnClick(R.id.black) public void onViewClicked() {
    finish();
  }

  /**
   * doInBackground only enqueues the call and returns; the real work finishes in the Retrofit
   * callbacks, after the task itself is done.
   */
  class CourseTask extends AsyncTask<Void, Void, Void> {

    /**
     * Built when the task object is created, so a task instance owns one dialog for one execution.
     */
    AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

    @Override protected void onPreExecute() {
      super.onPreExecute();
      // The user can dismiss the dialog with Back, but not by tapping outside it; in either case
      // the request keeps running.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setMessage("Loading");
      dialog.show();
    }

    @Override protected Void doInBackground(Void... voids) {
      // With no network nothing is enqueued, and the dialog is dismissed at once.
      if (checkNetwork()) {

        CreateRequestEntity.getWebService()
            .selectOneCourseByTypeName(type_name)
            .enqueue(new Callback<SelectOneCourseByTypeNameModel>() {
              @SuppressLint({ "JavascriptInterface", "CheckResult" }) @Override
              public void onResponse(Call<SelectOneCourseByTypeNameModel> call,
                  Response<SelectOneCourseByTypeNameModel> response) {
                // Logs the body as JSON before any check, so a null body is logged as "null" and
                // then reaches the "no data" branch.
                LogUtils.e(new Gson().toJson(response.body()));
                dialog.dismiss();
                if (response.body() != null) {
                  // Only status 200 loads the page; any other status shows the server's message as
                  // a toast.
                  if (response.body().getStatus() == 200) {

                    webView.getSettings().setSupportZoom(true);// 支持缩放功能
                    webView.getSettings().setBuiltInZoomControls(true);// 启用内置缩放
                    webView.getSettings().setDisplayZoomControls(false);// 隐藏webview缩放按钮
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webView.getSettings().setLoadWithOverviewMode(true);

                    // getData() is used without a null check, so a 200 response must carry data.
                    webView.loadUrl(response.body().getData().getDetials());
                  } else {
                    ToastUtils.show(response.body().getMsg());
                  }
                } else {
                  ToastUtils.show("暂无数据");
                }
              }

              @Override
              public void onFailure(Call<SelectOneCourseByTypeNameModel> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                // Dismissal comes after the failure handlers, so the dialog stays up while they
                // run.
                ConnectFailed(t.getMessage());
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
