/*
 * Shows the account-binding tutorial as a web page. On create it reads the "typeName" extra and
 * queues a course lookup in an AsyncTask. When the lookup succeeds, it turns on zoom and loads the
 * returned details URL into the WebView. Only the back button acts; the top-right button is
 * hidden.
 */
package com.lorvato.inpraise.activity;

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

public class BingDingPageActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.web_view)
    WebView webView;
    String typeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_ding_page);
        ButterKnife.bind(this);
        title.setText("账号绑定教程");
        // Hides the top-right button, which BindingPagesActivity uses to open its guidelines
        // screen.
        qiandao.setVisibility(View.GONE);
        // Receives the full type value from BindingPagesActivity, and the lookup sends it
        // unchanged.
        typeName = getIntent().getStringExtra("typeName");
        new CourseTask().execute();
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows a cancelable loading dialog, then queues the lookup. The Retrofit callbacks close the
     * dialog, or it closes at once when checkNetwork fails.
     */
    class CourseTask extends AsyncTask<Void, Void, Void> {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);//可以返回
            dialog.setCanceledOnTouchOutside(false);//不能触摸取消
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().selectOneCourseByTypeName(typeName).enqueue(new Callback<SelectOneCourseByTypeNameModel>() {
                    @Override
                    public void onResponse(Call<SelectOneCourseByTypeNameModel> call, Response<SelectOneCourseByTypeNameModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                // The WebView settings are applied only on a 200 status, just
                                // before the page loads, so a failed lookup leaves the view
                                // untouched.
                                webView.getSettings().setSupportZoom(true);          //支持缩放，默认为true。是下面那个的前提。
                                webView.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
                                webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
                                webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
                                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//和setUseWideViewPort(true)一起解决网页自适应问题
                                webView.getSettings().setLoadWithOverviewMode(true);//缩小内容以适应屏幕宽度
                                // The details field of the response is loaded as a URL.
                                webView.loadUrl(response.body().getData().getDetials());
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        } else {
                            // A null body, such as an error response, shows a no-data toast
                            // instead of a page.
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectOneCourseByTypeNameModel> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                        // The error text is shown as a toast and also passed to ConnectFailed
                        // before the dialog closes.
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
