/*
 * Shows a task screen with four status tab labels above a ViewPager of four fragments, where tab
 * i, pager item i and fragment i must stay in the same order. onCreate binds the views with
 * ButterKnife, retitles the shared header, hides the qiandao icon and calls Init, which builds the
 * fragment list, sets the adapter and installs a page listener that recolors the labels. A tap on
 * a label reaches onViewClicked, which calls setPager to move the pager and recolor the labels. A
 * swipe recolors them through the page listener instead. The back view finishes the activity.
 */
package com.lorvato.inpraise.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.fragment.renwu.AdoptedFragment;
import com.lorvato.inpraise.activity.fragment.renwu.AuditProgressFragment;
import com.lorvato.inpraise.activity.fragment.renwu.FailedPassFragment;
import com.lorvato.inpraise.activity.fragment.renwu.HaveHandFragment;
import com.lorvato.inpraise.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMissionActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.jinxingzhong)
    TextView jinxingzhong;
    @BindView(R.id.shenhezhong)
    TextView shenhezhong;
    @BindView(R.id.yitongguo)
    TextView yitongguo;
    @BindView(R.id.weitongguo)
    TextView weitongguo;
    @BindView(R.id.viewpager1)
    ViewPager viewpager1;
    /**
     * Used only by onClick, which calls setCurrentItem on it.
     */
    private ViewPager myvirwpager;

    private MyfragmentViewpageAdapter adapter;
    private ArrayList<Fragment> list;
    private ImageView cursor;//头标Image
    private TextView[] ButtonArgs;
    /**
     * Filled on the first onPageSelected, after layout, when getWidth returns measured sizes
     * rather than 0.
     */
    private int[] WidrhArgs;//记录按钮的宽度参数
    private float cursorX = 0;//记录Image的起始横坐标
    /**
     * Taken when the activity is constructed and handed to the pager adapter in Init.
     */
    FragmentManager fm = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mission);
        ButterKnife.bind(this);
        title.setText("我的任务");
        qiandao.setVisibility(View.GONE);
        Init();
    }

    private void Init() {
        // Label order here must match the fragment order below, because both arrays are indexed by
        // the same page position.
        ButtonArgs = new TextView[]{jinxingzhong, shenhezhong, yitongguo, weitongguo};
        list = new ArrayList<>();
        list.add(new HaveHandFragment());
        list.add(new AuditProgressFragment());
        list.add(new AdoptedFragment());
        list.add(new FailedPassFragment());
        // The adapter reads straight from this list, so the pager has as many pages as the list
        // has fragments, here 4.
        adapter = new MyfragmentViewpageAdapter(fm, list);
        viewpager1.setAdapter(adapter);
        // Recolors the labels on every page change, including swipes, so the label colors follow
        // the pager even when no tab was tapped.
        viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected position gets R.color.ff7352d0 and the other three get
                // R.color.ff333333. A position outside 0..3 matches no case and leaves the colors
                // unchanged.
                switch (position) {
                    case 0:
                        jinxingzhong.setTextColor(getResources().getColor(R.color.ff7352d0));
                        shenhezhong.setTextColor(getResources().getColor(R.color.ff333333));
                        yitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                        weitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                        break;
                    case 1:
                        jinxingzhong.setTextColor(getResources().getColor(R.color.ff333333));
                        shenhezhong.setTextColor(getResources().getColor(R.color.ff7352d0));
                        yitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                        weitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                        break;
                    case 2:
                        jinxingzhong.setTextColor(getResources().getColor(R.color.ff333333));
                        shenhezhong.setTextColor(getResources().getColor(R.color.ff333333));
                        yitongguo.setTextColor(getResources().getColor(R.color.ff7352d0));
                        weitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                        break;
                    case 3:
                        jinxingzhong.setTextColor(getResources().getColor(R.color.ff333333));
                        shenhezhong.setTextColor(getResources().getColor(R.color.ff333333));
                        yitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                        weitongguo.setTextColor(getResources().getColor(R.color.ff7352d0));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Maps each label id to a pager position and moves the cursor to match. yitongguo is
        // position 2 and weitongguo is position 3, even though their cases appear in the other
        // order.
        switch (v.getId()) {
            case R.id.jinxingzhong:
                myvirwpager.setCurrentItem(0);
                cursorAnim(0);
                break;
            case R.id.shenhezhong:
                myvirwpager.setCurrentItem(1);
                cursorAnim(1);
                break;
            case R.id.weitongguo:
                myvirwpager.setCurrentItem(3);
                cursorAnim(3);
                break;
            case R.id.yitongguo:
                myvirwpager.setCurrentItem(2);
                cursorAnim(2);
                break;
        }

    }

    /**
     * 初始化字体颜色
     */
    public void resetButtonColor() {

        // Gives all four labels the same color. onPageSelected then overrides only the selected
        // label with red.
        jinxingzhong.setTextColor(getResources().getColor(R.color.ff7352d0));
        shenhezhong.setTextColor(getResources().getColor(R.color.ff7352d0));
        yitongguo.setTextColor(getResources().getColor(R.color.ff7352d0));
        weitongguo.setTextColor(getResources().getColor(R.color.ff7352d0));

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        //校正Image坐标
        if (WidrhArgs == null) {
            // Records the widths in tab order, so that WidrhArgs[i] belongs to ButtonArgs[i].
            // cursorAnim indexes both arrays with the same value.
            WidrhArgs = new int[]{jinxingzhong.getWidth(), shenhezhong.getWidth(), yitongguo.getWidth(), weitongguo.getWidth()};
        }
        //初始化字体颜色
        resetButtonColor();
        ButtonArgs[arg0].setTextColor(Color.RED);
        cursorAnim(arg0);
    }

    /**
     * Needs cursor and WidrhArgs to be set. The cursor width is the selected tab's recorded width
     * minus the first tab's left padding taken twice. Its x is the sum of the widths of all
     * earlier tabs plus the selected tab's left padding. Example: with widths 100 and 120, left
     * padding 10 and index 1, the width is 120 - 20 = 100 and x is 100 + 10 = 110.
     */
    public void cursorAnim(int index) {
        //将坐标移由0->index
        cursorX = 0;
        //校正Image的宽度
        LinearLayout.LayoutParams MyLP1 = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        MyLP1.width = WidrhArgs[index] - ButtonArgs[0].getPaddingLeft() * 2;
        cursor.setLayoutParams(MyLP1);

        for (int i = 0; i < index; i++) {
            cursorX += ButtonArgs[i].getWidth();
        }
        cursor.setX(cursorX + ButtonArgs[index].getPaddingLeft());
    }

    /**
     * The binding class attaches this handler to the back view and to all four tab labels.
     */
    @OnClick({R.id.black, R.id.jinxingzhong, R.id.shenhezhong, R.id.yitongguo, R.id.weitongguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.jinxingzhong:
                setPager(0);
                break;
            case R.id.shenhezhong:
                setPager(1);
                break;
            case R.id.yitongguo:
                setPager(2);
                break;
            case R.id.weitongguo:
                setPager(3);
                break;
        }
    }

    public void setPager(int index) {
        // Guards against calls made before binding. The recoloring below still runs and would then
        // need the label fields to be bound.
        if (viewpager1 != null) {
            viewpager1.setCurrentItem(index);
        }

        // The labels are recolored here as well as in the page listener, because ViewPager reports
        // onPageSelected only when the item actually changes. Tapping the tab that is already
        // showing would otherwise recolor nothing.
        switch (index) {
            case 0:
                jinxingzhong.setTextColor(getResources().getColor(R.color.ff7352d0));
                shenhezhong.setTextColor(getResources().getColor(R.color.ff333333));
                yitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                weitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                break;
            case 1:
                jinxingzhong.setTextColor(getResources().getColor(R.color.ff333333));
                shenhezhong.setTextColor(getResources().getColor(R.color.ff7352d0));
                yitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                weitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                break;
            case 2:
                jinxingzhong.setTextColor(getResources().getColor(R.color.ff333333));
                shenhezhong.setTextColor(getResources().getColor(R.color.ff333333));
                yitongguo.setTextColor(getResources().getColor(R.color.ff7352d0));
                weitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                break;
            case 3:
                jinxingzhong.setTextColor(getResources().getColor(R.color.ff333333));
                shenhezhong.setTextColor(getResources().getColor(R.color.ff333333));
                yitongguo.setTextColor(getResources().getColor(R.color.ff333333));
                weitongguo.setTextColor(getResources().getColor(R.color.ff7352d0));
                break;
        }
    }


    /**
     * Pager adapter that serves fragments from the list passed in. Position n returns list element
     * n, and the page count is the list size.
     */
    class MyfragmentViewpageAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public MyfragmentViewpageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int arg0) {
            // FragmentPagerAdapter asks for a position only when it has no fragment attached for
            // it, so each list instance is typically used once per position.
            return list.get(arg0);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
