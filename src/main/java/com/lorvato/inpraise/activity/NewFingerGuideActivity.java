/*
 * Shows a guide screen: it binds the shared title bar, sets the title text, hides the qiandao icon
 * and loads a page into a WebView. The page address is Constant.BASE_URL followed by "about.html".
 * Tapping the back view closes the screen.
 */
package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.inpraise.R;

public class NewFingerGuideActivity extends AppCompatActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.black)
    RelativeLayout black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_finger);
        ButterKnife.bind(this);
        title.setText("新手指南");
        qiandao.setVisibility(View.GONE);
        // The address is built by plain concatenation, so the page resolves under BASE_URL only
        // when that value ends with a path separator.
        webView.loadUrl(com.lorvato.inpraise.net.Constant.BASE_URL + "about.html");
    }


    /**
     * The binding class calls this with no arguments when the back view is clicked.
     */
    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }
}
