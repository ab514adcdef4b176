package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.fragment.EmbodRecordsFragment;
import com.lorvato.inpraise.activity.fragment.RechargeRecordFragment;
import com.lorvato.inpraise.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单流水: two tab labels over viewpager1, page 0 充值记录 (RechargeRecordFragment) and page 1
 * 提现记录 (EmbodRecordsFragment).
 */
public class BillFlowActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.chongzhijilu)
    TextView chongzhijilu;
    @BindView(R.id.tixianjilu)
    TextView tixianjilu;
    @BindView(R.id.viewpager1)
    ViewPager viewpager1;

    private MyfragmentViewpageAdapter adapter;
    private ArrayList<Fragment> list;
    FragmentManager fm = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_flow);
        ButterKnife.bind(this);
        title.setText("账单流水");
        qiandao.setVisibility(View.GONE);
        Init();
    }

    private void Init() {
        list = new ArrayList<>();
        list.add(new RechargeRecordFragment());
        list.add(new EmbodRecordsFragment());
        adapter = new MyfragmentViewpageAdapter(fm, list);
        viewpager1.setAdapter(adapter);
        // Swipes recolour the labels the same way as setPager.
        viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.black, R.id.chongzhijilu, R.id.tixianjilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.chongzhijilu:
                setPager(0);
                break;
            case R.id.tixianjilu:
                setPager(1);
                break;
        }
    }

    public void setPager(int index) {
        viewpager1.setCurrentItem(index);
        // Selecting the page that is already current fires no onPageSelected, so colour here too.
        setColor(index);
    }

    private void setColor(int index) {
        if (index == 0) {
            chongzhijilu.setTextColor(getResources().getColor(R.color.ff7352d0));
            tixianjilu.setTextColor(getResources().getColor(R.color.ff333333));
        } else {
            chongzhijilu.setTextColor(getResources().getColor(R.color.ff333333));
            tixianjilu.setTextColor(getResources().getColor(R.color.ff7352d0));
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and calls getItem
     * only when no fragment exists yet for that position.
     */
    class MyfragmentViewpageAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public MyfragmentViewpageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
