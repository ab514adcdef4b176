package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.base.BaseActivity;

/**
 * 商务对接: the shared title bar and the page's text, which is fixed in the layout.
 */
public class BusinessDockingActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_docking);
        ButterKnife.bind(this);
        title.setText("商务对接");
        qiandao.setVisibility(View.GONE);
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }
}
