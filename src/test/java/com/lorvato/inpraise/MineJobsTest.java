/*
 * Checks the Me tab against the account the backend holds: the profile summary, leaving the tab
 * before its reply arrives, logging out, and the credit value page. These accounts start at a
 * credibility of 200, which both the summary and the credit page show.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.lorvato.inpraise.activity.CreditValueActivity;
import com.lorvato.inpraise.activity.fragment.RbMineFragment;
import com.lorvato.inpraise.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The Me tab: profile summary (J28), log out (J29), credit value (J33). */
public class MineJobsTest extends JobTest {

    @Test
    public void j28_profileSummary() {
        String id = signIn("13740000001");
        backend.setMoney(id, 12.5);
        Activity main = launch();
        click(main, R.id.tab_mine);
        View me = fragment(main, RbMineFragment.class).getView(); // hall rows hold a mine_huangguan too
        assertEquals(View.VISIBLE, me.findViewById(R.id.personal_data).getVisibility());
        assertEquals("用户0001", text(me, R.id.mine_nick_name));
        assertEquals("ID:" + backend.user(id).get("code"), text(me, R.id.mine_id));
        // The 12.5 set on the backend is shown with two decimals, as 12.50.
        assertEquals("12.50", text(me, R.id.mine_jine));
        assertEquals("信誉度：200", text(me, R.id.mine_xinyufen));
        // The seek bar's progress equals the credibility score of 200, and the crown stays hidden
        // for a non-member.
        assertEquals(200, ((SeekBar) me.findViewById(R.id.seek_bar)).getProgress());
        assertEquals(View.GONE, me.findViewById(R.id.mine_huangguan).getVisibility());
    }

    @Test
    public void j28_profileLeftBeforeAnswer() {
        signIn("13740000004");
        Activity main = launch();
        click(main, R.id.tab_mine);
        backThenLeave(main); // the tab asks again
    }

    @Test
    public void j29_logOut() {
        signIn("13740000002");
        Activity main = launch();
        click(main, R.id.tab_mine);
        click(main, R.id.tuichu);
        // Logging out must empty the "setting" preferences completely, so no stored login
        // survives, and must then start the login screen.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("setting", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void j33_creditValue() {
        signIn("13740000003");
        Activity main = launch();
        click(main, R.id.qiandao); // the daily sign-in on the hall: +2
        Activity credit = fromMe(main, R.id.xinyuzhi);
        assertTrue(credit instanceof CreditValueActivity);
        // One hall sign-in adds 2 and nothing is deducted, so the added and reduced totals read 2
        // and 0, and the gauge's progress field, read by reflection, is 200 + 2 = 202.
        assertEquals("2", text(credit, R.id.add_createit));
        assertEquals("0", text(credit, R.id.reduce_credit));
        assertEquals(202, (int) ReflectionHelpers.getField(credit.findViewById(R.id.sportview), "progress"));
    }
}
