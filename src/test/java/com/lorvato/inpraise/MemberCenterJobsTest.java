/*
 * Exercises the member centre reached from the Me tab: buying a membership with coins and
 * redeeming a code, checking both the screen and the backend user record. Each test signs in its
 * own phone number, so accounts share no state. memberCentre first proves the account holds no
 * membership, so every later date check shows a real change.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lorvato.inpraise.activity.MemberCenterActivity;
import com.lorvato.inpraise.activity.fragment.RbMineFragment;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;

import org.junit.Test;

import java.time.LocalDate;

/** Me ▸ 会员特权: buy a membership with coins (J34), redeem a code (J35). */
public class MemberCenterJobsTest extends JobTest {

    /**
     * Opens the member centre through the Me tab and checks that it is the right screen and that
     * it still shows the empty end date.
     */
    private static Activity memberCentre(Activity main) {
        Activity member = fromMe(main, R.id.huiyuantequan);
        assertTrue(member instanceof MemberCenterActivity);
        assertEquals("有效时间：0000-00-00", text(member, R.id.member_number_time));
        return member;
    }

    @Test
    public void j34_buyMembershipWithCoins() {
        String id = signIn("13740000021");
        backend.setMoney(id, 100);
        Activity member = memberCentre(launch());
        click(member, R.id.ji_member);
        click(member, R.id.lijikaitong);
        assertEquals("开通成功", toast());
        String end = text(member, R.id.member_number_time);
        assertEquals("有效时间：" + backend.user(id).get("gradeEndtime"), end);
        // The end date must also start three months from today, so the purchase grants a quarter;
        // the backend comparison alone would pass for any length.
        assertTrue(end, end.startsWith("有效时间：" + LocalDate.now().plusMonths(3)));

        Activity main = launch(); // back on the Me tab
        click(main, R.id.tab_mine);
        View me = fragment(main, RbMineFragment.class).getView(); // hall rows hold a mine_huangguan too
        // The balance was set to 100 before buying, so 45.00 means the membership cost 55 coins;
        // the crown icon turns visible once the account is a member.
        assertEquals("45.00", text(me, R.id.mine_jine));
        assertEquals(View.VISIBLE, me.findViewById(R.id.mine_huangguan).getVisibility());
    }

    @Test
    public void j35_redeemCode_usedCodeRefused() {
        String id = signIn("13740000022");
        Activity member = memberCentre(launch());
        click(member, R.id.duihuanma);
        View box = fragment(member, CustomDialog.class).getView();
        ((EditText) box.findViewById(R.id.duihua_edit)).setText("VIP-QUARTER-0001");
        click(box.findViewById(R.id.tv_confirm));
        assertEquals("兑换成功", toast());
        // A successful redemption dismisses the dialog, so no CustomDialog fragment remains.
        assertNull(fragment(member, CustomDialog.class));
        assertTrue(text(member, R.id.member_number_time).startsWith("有效时间：" + LocalDate.now().plusMonths(3)));
        // Redeeming spends no coins: the balance, never set in this test, stays at 0.0.
        assertEquals(0.0, backend.user(id).get("umoney"));

        click(member, R.id.duihuanma);
        box = fragment(member, CustomDialog.class).getView();
        ((EditText) box.findViewById(R.id.duihua_edit)).setText("VIP-QUARTER-0001");
        click(box.findViewById(R.id.tv_confirm));
        assertEquals("兑换码已被使用", toast());
        // A used code is refused and the dialog stays open, so another code can be typed.
        assertTrue(fragment(member, CustomDialog.class).isVisible());
    }
}
