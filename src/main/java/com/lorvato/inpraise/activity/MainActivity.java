/*
 * Hosts five tab pages in one container and switches between them with one FragmentTransaction per
 * tap. onCreate binds the views, builds the fragments and tabs arrays in matching order and shows
 * page 0. Every tab click turns its view id into an index and goes through showPage, the only
 * place that changes current. The order of the two arrays links onViewClicked's indices to the
 * page shown and to the tab that is highlighted.
 */
package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.fragment.HallFragment;
import com.lorvato.inpraise.activity.fragment.MessageFragment;
import com.lorvato.inpraise.activity.fragment.RankingFragment;
import com.lorvato.inpraise.activity.fragment.RbAddFragment;
import com.lorvato.inpraise.activity.fragment.RbMineFragment;
import com.lorvato.inpraise.base.BaseActivity;

/**
 * Launcher. Five tabs over one container: each page is added the first time its tab is chosen and
 * after that only shown or hidden, so HallFragment and RbMineFragment reload from
 * onCreateAnimation on every show. Opens on the hall.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_hall)
    TextView tabHall;
    @BindView(R.id.tab_ranking)
    TextView tabRanking;
    @BindView(R.id.tab_add)
    TextView tabAdd;
    @BindView(R.id.tab_message)
    TextView tabMessage;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    /**
     * Page i belongs to tabs[i].
     */
    private Fragment[] fragments;
    /**
     * Filled after ButterKnife.bind, so it holds the bound views. It must keep the same order as
     * fragments.
     */
    private TextView[] tabs;
    /**
     * The page now visible, null only before the first showPage. showPage hides it before it shows
     * the next page.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragments = new Fragment[]{new HallFragment(), new RankingFragment(), new RbAddFragment(),
                new MessageFragment(), new RbMineFragment()};
        // Must run after ButterKnife.bind; before it the fields are null and the color loop in
        // showPage would throw.
        tabs = new TextView[]{tabHall, tabRanking, tabAdd, tabMessage, tabMine};
        showPage(0);
    }

    /**
     * Each id maps to the index of its page in fragments. An id not listed in the switch does
     * nothing.
     */
    @OnClick({R.id.tab_hall, R.id.tab_ranking, R.id.tab_add, R.id.tab_message, R.id.tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_hall:
                showPage(0);
                break;
            case R.id.tab_ranking:
                showPage(1);
                break;
            case R.id.tab_add:
                showPage(2);
                break;
            case R.id.tab_message:
                showPage(3);
                break;
            case R.id.tab_mine:
                showPage(4);
                break;
        }
    }

    /**
     * Returns at once when the chosen page is already current, so tapping the selected tab runs no
     * transaction. Otherwise it hides the current page, then shows the new one if it is already
     * added or adds it to main_container on first use, and recolors every tab. Example: going from
     * the hall to messages, index 3 hides fragments[0], adds fragments[3] on the first tap, and
     * only tabs[3] gets ff7352d0.
     */
    private void showPage(int index) {
        Fragment page = fragments[index];
        if (page == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.main_container, page);
        }
        // commitNow, so a quick second tap already sees isAdded() and never adds a page twice.
        transaction.commitNow();
        // Set only after the commit, so the next call hides this page.
        current = page;
        for (int i = 0; i < tabs.length; i++) {
            // Every tab is reset on each call, so exactly one tab carries the highlight color.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.ff7352d0 : R.color.ff333333));
        }
    }
}
