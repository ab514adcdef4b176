/*
 * Shows a static privileges screen that sets its title text, hides the qiandao view and closes
 * itself when the black view is tapped.
 */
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

public class DetailsPrivilegesActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_privileges);
        // Binding must come after setContentView, so the views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("特权详情");
        qiandao.setVisibility(View.GONE);
    }

    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
        }
    }
}
