package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.Constant;

/**
 * Shows the binding guidelines page in a WebView under the shared title bar, with the qiandao
 * icon hidden. Opened from the qiandao icon of BindingPagesActivity.
 */
public class BindingGuidelinesAtivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_guidelines);
        ButterKnife.bind(this);
        title.setText("绑定须知");
        qiandao.setVisibility(View.GONE);
        webView.loadUrl(Constant.BASE_URL + "guidelines.html");
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }
}
