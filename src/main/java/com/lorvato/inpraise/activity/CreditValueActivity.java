/*
 * Shows the user's credit value using stored settings. onCreate binds the views, sets the header
 * and fills two text views and a progress view from the userSettings preferences. Clicking the
 * back view finishes the activity.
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
import com.lorvato.inpraise.widget.SportProgressView;

public class CreditValueActivity extends BaseActivity {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.qiandao) ImageView qiandao;
  @BindView(R.id.sportview) SportProgressView sportview;
  @BindView(R.id.add_createit) TextView addCreateit;
  @BindView(R.id.reduce_credit) TextView reduceCredit;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_credit_value);
    ButterKnife.bind(this);
    title.setText("信用值");
    qiandao.setVisibility(View.GONE);

    // Missing keys give an empty string, so the text views show nothing instead of failing.
    addCreateit.setText(userSettings.getString("AddCredibility",""));
    reduceCredit.setText(userSettings.getString("MinCredibility",""));
    // When "credibility" was never stored, the progress view shows 1.
    sportview.setProgress(userSettings.getInt("credibility",1));
  }
  @OnClick(R.id.black) public void onViewClicked() {
    finish();
  }
}
