package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.lorvato.inpraise.activity.MemberCenterActivity;

import org.junit.Test;

import java.time.LocalDate;

/** Me ▸ 会员特权: buy a membership with coins (J34), redeem a code (J35). */
public class MemberCenterJobsTest extends JobTest {

    private static Activity memberCentre(Activity main) {
        click(main, R.id.tab_mine);
        click(main, R.id.huiyuantequan);
        Activity member = next(main);
        assertTrue(member instanceof MemberCenterActivity);
        assertEquals("有效时间：0000-00-00", text(member, R.id.member_number_time));
        return member;
    }

    private static DialogFragment dialog(Activity activity) {
        return (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("BaseDialog");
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
        assertTrue(end, end.startsWith("有效时间：" + LocalDate.now().plusMonths(3)));

        Activity main = launch(); // back on the Me tab
        click(main, R.id.tab_mine);
        assertEquals("45.00", text(main, R.id.mine_jine));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_huangguan).getVisibility());
    }

    @Test
    public void j35_redeemCode_usedCodeRefused() {
        String id = signIn("13740000022");
        Activity member = memberCentre(launch());
        click(member, R.id.duihuanma);
        View box = dialog(member).getView();
        ((EditText) box.findViewById(R.id.duihua_edit)).setText("VIP-QUARTER-0001");
        click(box.findViewById(R.id.tv_confirm));
        assertEquals("兑换成功", toast());
        assertNull(dialog(member));
        assertTrue(text(member, R.id.member_number_time).startsWith("有效时间：" + LocalDate.now().plusMonths(3)));
        assertEquals(0.0, backend.user(id).get("umoney"));

        click(member, R.id.duihuanma);
        box = dialog(member).getView();
        ((EditText) box.findViewById(R.id.duihua_edit)).setText("VIP-QUARTER-0001");
        click(box.findViewById(R.id.tv_confirm));
        assertEquals("兑换码已被使用", toast());
        assertTrue(dialog(member).isVisible());
    }
}
