/*
 * Follows the invite-friends screen from the Me tab. The invite code must match the user id shown
 * on Me, and a friend registering with that code must raise today's count from 0 to 1. The poster
 * is shown and saved to the album, and the friend's row appears with a load-more that gives up
 * offline. The inviter stays signed in throughout, because the friend only registers and never
 * logs in.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lorvato.inpraise.activity.DetailsriendsActivity;
import com.lorvato.inpraise.activity.InviteFriendsActivity;
import com.lorvato.inpraise.activity.PosterActivity;
import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** J44 invite friends: the invite figures, the poster saved to the album, the friends list. */
public class InviteJobsTest extends JobTest {

    @Test
    public void j44_inviteFiguresPosterAndFriends() {
        signIn("13750000301");
        Activity main = launch();
        Activity invite = fromMe(main, R.id.yaoqinghaoyou);
        String code = text(invite, R.id.yaoqingma);
        // The invite code equals the id shown on the Me tab.
        assertEquals(text(main, R.id.mine_id), "ID:" + code);
        assertEquals("0", text(invite, R.id.jinri_yaoqing));
        assertEquals("0.00", text(invite, R.id.leiji_jiangli));

        // a friend registers with the invite code
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.login_phone, "13750000302");
        click(login, R.id.login_code);
        type(login, R.id.login_sms_code, backend.smsCode("13750000302"));
        type(login, R.id.invite_code, code);
        click(login, R.id.zhuce);
        assertEquals("注册成功", toast());

        click(invite, R.id.haibao);
        // 海报 closes the invite screen, so the invite screen checked later is a new one, started by
        // the poster's back press.
        assertTrue(invite.isFinishing());
        Activity poster = next(invite);
        assertTrue(poster instanceof PosterActivity);
        ImageView image = poster.findViewById(R.id.cdsacd);
        // Up to twenty settle rounds until the image arrives.
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            settle(); // the poster is loaded off the main thread
        }
        assertNotNull(image.getDrawable());
        click(image);
        DialogFragment save = fragment(poster, CustomDialog.class);
        // Storage is reported as mounted before saving, so the save has somewhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        click(save.getView().findViewById(R.id.baocundaoxc));
        // Polls the latest toast for up to twenty settle rounds.
        for (int i = 0; i < 20 && !"图片已保存到相册".equals(toast()); i++) {
            settle(); // the image is downloaded off the main thread
        }
        assertEquals("图片已保存到相册", toast());
        poster.onBackPressed();
        invite = next(poster);
        assertTrue(invite instanceof InviteFriendsActivity);
        // The new screen reloads the figures and counts the friend registered above.
        assertEquals("1", text(invite, R.id.jinri_yaoqing));

        click(invite, R.id.haoyouxiangqing);
        Activity friends = next(invite);
        assertTrue(friends instanceof DetailsriendsActivity);
        RecyclerView list = friends.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        String friend = screenText(row(list, 0));
        assertTrue(friend, friend.contains("用户0302") && friend.contains("13750000302"));
        // The offline load-more must close its loading dialog without the network coming back.
        offline(true);
        pull(friends.findViewById(R.id.refreshLayout), false); // load more with no network
        offline(false);
        assertFalse(loading());
    }
}
