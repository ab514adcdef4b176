/*
 * Robolectric UI tests for the Me tab, driven through helpers inherited from JobTest. Each test
 * that signs in uses its own phone number, then walks the screens and checks what is shown, what
 * is toasted and what backend stores. NATIVE graphics mode gives decoded bitmaps real pixels,
 * which centrePixel depends on.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.lorvato.inpraise.activity.AboutUsActivity;
import com.lorvato.inpraise.activity.BusinessDockingActivity;
import com.lorvato.inpraise.activity.DetailsPrivilegesActivity;
import com.lorvato.inpraise.activity.ModifyNicknamesActivity;
import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** Me tab: privileges J36, personal data J37–J39, report dialog J43, about and business contact J45. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends JobTest {

    /**
     * Returns the centre pixel as 24-bit RGB with alpha masked off, so opaque green 0xFF00FF00
     * reads 0x00ff00; a missing or non-bitmap drawable reads 0, the same as black.
     */
    private static int centrePixel(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff;
    }

    @Test
    public void j36_privilegesFromMemberCentre() {
        signIn("13750000100");
        Activity centre = fromMe(launch(), R.id.huiyuantequan);
        click(centre, R.id.tequanxiangqing);
        Activity privileges = next(centre);
        assertTrue(privileges instanceof DetailsPrivilegesActivity);
        String shown = screenText(privileges.getWindow().getDecorView());
        // The shown text is passed as the assertion message, so a failure prints what the screen
        // actually contained.
        assertTrue(shown, shown.contains("特权详情") && shown.contains("会员提交的任务2小时内审核"));
        click(privileges, R.id.black);
        assertTrue(privileges.isFinishing());
    }

    /**
     * Taps `tap`, picks 相册 in the photo dialog, grants the permissions asked for, checks that the
     * album (not the camera) opens, returns a green picture from it, and waits until `image` shows it.
     */
    static void pickGreenFromAlbum(Activity screen, int tap, int image) {
        click(screen, tap);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        grantAsked(screen);
        pick(screen, "media/" + tap);
        ImageView shown = screen.findViewById(image);
        // Allows up to 20 settle rounds; centrePixel stays 0 until a bitmap is shown, and the
        // assertion below fails if green never appears.
        for (int i = 0; i < 20 && centrePixel(shown) != 0x00ff00; i++) {
            settle(); // the image is decoded off the main thread
        }
        assertEquals(0x00ff00, centrePixel(shown));
    }

    @Test
    public void j37_personalDataNewAvatarFromAlbum() {
        signIn("13750000101");
        Activity data = fromMe(launch(), R.id.personal_data);
        assertEquals("用户0101", text(data, R.id.nick_name));
        assertEquals("13750000101", text(data, R.id.phone_number));
        pickGreenFromAlbum(data, R.id.per_right, R.id.per_img);
        assertEquals("头像修改成功", toast());
        // String.valueOf keeps a missing headImg from throwing; it reads "null" and fails the
        // check.
        assertTrue(String.valueOf(backend.user(backend.userId("13750000101")).get("headImg")).contains("/upload/"));
    }

    /**
     * Taps `tap` and answers first the camera, then the album, each with a 2 MB photo: over the
     * server's upload limit, so each upload is answered with an HTTP error and no body.
     */
    static void photosTooLarge(Activity screen, int tap) throws Exception {
        // 2 << 20 is 2,097,152 bytes; only the size matters here, and the array holds Java's
        // default zero bytes.
        byte[] photo = new byte[2 << 20];
        // FileProvider keeps the files folder it met first; each test here has a folder of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        click(screen, tap);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_camera));
        grantAsked(screen);
        // The camera intent carries the output Uri where the app expects the shot; the test writes
        // the photo under that name in the external Pictures files folder, doing the camera's
        // part.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot.getLastPathSegment()).toPath(), photo);
        // Returns RESULT_OK with no data Intent, since the shot has already been written to
        // EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        click(screen, tap);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        Intent album = shadowOf(screen).getNextStartedActivity();
        // The tap id in the Uri gives each screen's album pick its own content address.
        Uri picked = Uri.parse("content://media/external/images/large" + tap);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
    }

    @Test
    public void j37_avatarUploadRefusedKeepsTheOldOne() throws Exception {
        String id = signIn("13750000106");
        Activity data = fromMe(launch(), R.id.personal_data);
        // headImg is read before and compared after, so a refused upload must leave the stored
        // avatar untouched.
        Object before = backend.user(id).get("headImg");
        photosTooLarge(data, R.id.per_right);
        assertEquals("服务器出错了", toast());
        assertEquals(before, backend.user(id).get("headImg"));
    }

    @Test
    public void j38_changeNickname() {
        signIn("13750000102");
        Activity main = launch();
        Activity data = fromMe(main, R.id.personal_data);
        click(data, R.id.per_nick);
        Activity nick = next(data);
        assertTrue(nick instanceof ModifyNicknamesActivity);
        type(nick, R.id.nich_name, "小五");
        click(nick, R.id.qiandao);
        assertTrue(nick.isFinishing());
        // Opening personal data again from main shows the saved nickname, not just what was typed
        // into the edit field.
        assertEquals("小五", text(fromMe(main, R.id.personal_data), R.id.nick_name));
    }

    @Test
    public void j39_changePhoneWithSmsCode() {
        signIn("13750000103");
        Activity data = fromMe(launch(), R.id.personal_data);
        String id = backend.userId("13750000103");
        click(data, R.id.per_phone);
        Activity phone = next(data);
        type(phone, R.id.pnhone, "13750000104");
        click(phone, R.id.login_code);
        // "0" is a wrong code: the change must be refused, and the old number must still belong to
        // the same user.
        type(phone, R.id.yanzh_code, "0");
        click(phone, R.id.moblie_pnbone);
        assertEquals("验证码错误", toast());
        assertEquals(id, backend.userId("13750000103"));
        type(phone, R.id.yanzh_code, backend.smsCode("13750000104"));
        click(phone, R.id.moblie_pnbone);
        assertEquals("手机号修改成功，请用新的手机号重新登录", toast());
        // After the real code, the same user id sits under the new number and the app moves on to
        // LoginActivity.
        assertEquals(id, backend.userId("13750000104"));
        assertTrue(next(phone) instanceof LoginActivity);
    }

    @Test
    public void j43_reportDialog() {
        signIn("13750000105");
        Activity main = launch();
        click(main, R.id.tab_mine);
        assertTrue(main.findViewById(R.id.jubao).isShown());
        click(main, R.id.jubao);
        DialogFragment dialog = fragment(main, CustomDialog.class);
        assertTrue(screenText(dialog.getView()).contains("如遇违规任务或交易纠纷，请联系客服举报维权"));
        click(dialog.getView().findViewById(R.id.jubaoweiqquan));
        // Tapping jubaoweiqquan closes the dialog, so the fragment is no longer added.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void j45_aboutUsAndBusinessContact() {
        // This test runs without signIn, so both screens must open from the Me tab while signed
        // out.
        Activity main = launch();
        Activity about = fromMe(main, R.id.guanyu);
        assertTrue(about instanceof AboutUsActivity);
        String shown = screenText(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains("关于我们") && shown.contains("任务大厅是一个任务发布与领取平台"));
        Activity business = fromMe(main, R.id.shangwuduijie);
        assertTrue(business instanceof BusinessDockingActivity);
        shown = screenText(business.getWindow().getDecorView());
        assertTrue(shown, shown.contains("商务对接") && shown.contains("欢迎广告投放、任务推广等各类商务合作"));
    }
}
