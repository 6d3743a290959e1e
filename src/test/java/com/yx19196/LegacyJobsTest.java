/*
 * Exercises the older app's screens under Robolectric against the same GameServer, sending direct
 * calls to its legacy base URL. Accounts are made or logged in either through the screens or
 * directly with register, registerPhone and login, and outcomes are read from toasts, screen
 * texts, the app's content provider and the server's own records such as sent codes, points and
 * gift codes. Static Constant fields and the DbOpenHelper singleton carry login state between
 * launches, so freshProcess clears them before every test. toastsSeen is shared between waitToast
 * calls so each wait accepts only a toast newer than the one matched before it.
 */
package com.yx19196;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yx19196.activity.AccountSafetyActicity;
import com.yx19196.activity.BindSafetyActivity;
import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.activity.LoginActivity;
import com.yx19196.activity.MainActivity;
import com.yx19196.activity.OnekeyRegisterActivity;
import com.yx19196.activity.PersonalIofoEditActivity;
import com.yx19196.activity.RegisterAcitivity;
import com.yx19196.activity.RetrievePwdActivity;
import com.yx19196.activity.SplashActivity;
import com.yx19196.activity.UpdatePwdActivity;
import com.yx19196.db.DbOpenHelper;
import com.yx19196.global.Constant;
import com.yx19196.utils.PrefUtils;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The older version (com.yx19196.*): its start, and its jobs reached from its "我的" tab, against the
 * server stand-in (legacy/ calls).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyJobsTest {

    /** One of the server's vouchers to redeem (one owner each; the other keys are left to the current app's tests). */
    private static final String VOUCHER = "YL-VOUCHER-0005";
    /** A successful legacy answer. */
    private static final String OK = "\"state\":\"1\"";

    /**
     * Set once for the class; every helper that talks to the server builds its URL from this
     * server's legacy or current base URL.
     */
    static GameServer server;
    /**
     * Number of toasts counted when waitToast last matched; freshProcess sets it back to 0.
     */
    private static int toastsSeen;

    @BeforeClass
    public static void startServer() {
        server = TestApp.server();
    }

    /**
     * Runs before each test so login state and the database singleton never leak from the test
     * before.
     */
    @Before
    public void freshStart() throws Exception {
        freshProcess();
    }

    /** What a new process of the older app starts with: nobody logged in, no database opened yet. */
    static void freshProcess() throws Exception {
        // Clearing these static fields is what the app reads as nobody logged in; the
        // DbOpenHelper's static instance is then nulled through reflection so the next use opens
        // the database anew.
        Constant.USERNAME = "";
        Constant.TOKEN = "";
        Constant.GAMETOKEN = "";
        Field db = DbOpenHelper.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // Reset with the rest so waitToast counts toasts from this test onward.
        toastsSeen = 0;
    }

    @Test
    public void splashReachesMainWithCarousel() throws Exception {
        // an earlier answer without slides, kept from the last start
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "http://game.19196.com/api/getCarouselImg", "{\"state\":\"1\",\"errcMsg\":\"\",\"data\":[]}");
        Activity splash = TestApp.launch(SplashActivity.class, null);
        final Activity main = TestApp.follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        waitShows(main, "龙城霸业：热血传奇，兄弟齐心攻沙城");
        assertTrue(TestApp.texts(main).containsAll(Arrays.asList("发现", "我的")));
    }

    /** Login from the "我的" tab; the saved login is read back through MyContentProvider and the token on the next start. */
    @Test
    public void loginFromMyTab() throws Exception {
        String name = unique("lg");
        register(name, "secret1");
        MainActivity main = TestApp.launch(MainActivity.class, null);
        LoginActivity login = openLogin(main);
        type(login, R.id.et_account, name);
        // A five-character password keeps the button disabled, and so does an empty account with a
        // valid password.
        type(login, R.id.et_password, "secre");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_account, "");
        type(login, R.id.et_password, "secret1");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_account, name);
        type(login, R.id.et_password, "secret1");
        // Success needs the toast, the login screen closing, and the "我的" tab filling in the
        // user's VIP level, name and unbound state.
        click(login, R.id.btn_login);
        waitToast("登录成功");
        assertTrue(login.isFinishing());
        waitShows(main, "VIP1");
        assertEquals(name, text(main, R.id.tv_account));
        assertEquals("未绑定", text(main, R.id.tv_bind));

        // The saved login is read through the provider's authority and must hold the typed
        // password and the same token as Constant.TOKEN.
        Cursor saved = main.getContentResolver().query(Uri.parse("content://com.ylong196/info"), null,
                "username=?", new String[] { name }, null);
        assertTrue(saved.moveToFirst());
        assertEquals("secret1", saved.getString(saved.getColumnIndex("password")));
        assertEquals(Constant.TOKEN, saved.getString(saved.getColumnIndex("token")));
        saved.close();

        // the next start shows the user while the token holds; a login elsewhere makes it expire
        MainActivity again = TestApp.launch(MainActivity.class, null);
        click(again, R.id.yx_tab_my);
        waitShows(again, "VIP1");
        assertEquals(name, text(again, R.id.tv_account));
        // A server login for the same account issues a new token, so the next start finds the
        // saved one expired, shows the named toast and clears Constant.USERNAME.
        login(name, "secret1");
        TestApp.launch(MainActivity.class, null);
        waitToast(name + "身份验证过期，请重新登录");
        assertEquals("", Constant.USERNAME);
    }

    @Test
    public void loginRefusals() throws Exception {
        String name = unique("lr");
        register(name, "secret1");
        MainActivity main = TestApp.launch(MainActivity.class, null);
        LoginActivity login = openLogin(main);
        type(login, R.id.et_account, name);
        // A wrong password and then an unknown account each get their own toast; the login screen
        // stays open and the tab still offers the login prompt.
        type(login, R.id.et_password, "wrong12");
        click(login, R.id.btn_login);
        waitToast("密码错误");
        type(login, R.id.et_account, name + "x");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        waitToast("用户不存在");
        assertFalse(login.isFinishing());
        assertTrue(TestApp.shows(main, "点击登录"));
    }

    /** Phone registration from the login screen (code sent to the phone), then one-key registration from there. */
    @Test
    public void registerByPhoneAndOneKey() throws Exception {
        String phone = uniquePhone();
        MainActivity main = TestApp.launch(MainActivity.class, null);
        LoginActivity login = openLogin(main);
        // win_right on the login screen opens registration.
        click(login, R.id.win_right);
        RegisterAcitivity reg = (RegisterAcitivity) TestApp.follow(login);
        type(reg, R.string.sobot_cancel, phone);
        click(reg, R.string.sobot_edittext_hint);
        waitToast("已将验证码发送到您的手机!");
        // getSentCode reads the code the server recorded for this phone, which is how the test
        // finishes registration.
        type(reg, R.string.sobot_questionone, server.getSentCode(phone));
        type(reg, R.string.sobot_clear_records, "secret1");
        click(reg, R.string.sobot_search_header);
        waitToast("恭喜您,注册成功!");
        assertTrue(reg.isFinishing());
        // A new phone account starts at 0 points, logged in and marked as bound; checkToken then
        // confirms on the server the token the app kept.
        assertEquals(0, server.getPoints(phone));
        assertEquals(phone, text(main, R.id.tv_account));
        assertEquals("已绑定", text(main, R.id.tv_bind));
        assertTrue(post("api/checkToken", "token=" + Constant.TOKEN).contains(OK));

        reg = (RegisterAcitivity) TestApp.launch(RegisterAcitivity.class, null);
        click(reg, R.string.sobot_chat_content);
        OnekeyRegisterActivity oneKey = (OnekeyRegisterActivity) TestApp.follow(reg);
        String name = text(oneKey, R.string.sobot_cancel);
        // One-key registration pre-fills a name of two letters followed by six digits.
        assertTrue(name, name.matches("[A-Za-z]{2}\\d{6}"));
        type(oneKey, R.string.sobot_clear_records, "secret2");
        click(oneKey, R.string.sobot_search_header);
        waitToast("恭喜您,注册成功!");
        assertTrue(oneKey.isFinishing());
        // Success closes both the one-key screen and the registration screen it came from.
        assertTrue(reg.isFinishing());
        assertEquals(0, server.getPoints(name));
        assertEquals(name, text(main, R.id.tv_account));
        assertTrue(login(name, "secret2").contains(OK));
    }

    @Test
    public void registerRefusals() throws Exception {
        String phone = uniquePhone();
        RegisterAcitivity reg = TestApp.launch(RegisterAcitivity.class, null);
        // An 11-digit number the app does not accept as a phone brings the format toast before any
        // code is sent.
        type(reg, R.string.sobot_cancel, "12345678901");
        click(reg, R.string.sobot_edittext_hint);
        waitToast("请输入正确的手机号");

        type(reg, R.string.sobot_cancel, phone);
        type(reg, R.string.sobot_clear_records, "secret1");
        click(reg, R.string.sobot_edittext_hint);
        waitToast("已将验证码发送到您的手机!");
        String code = server.getSentCode(phone);
        type(reg, R.string.sobot_questionone, "000000"); // codes are 100000-999999
        click(reg, R.string.sobot_search_header);
        waitToast("验证码错误");
        // getPoints answers -1 for a name the server does not know, so no account exists after the
        // wrong code.
        assertEquals(-1, server.getPoints(phone));
        type(reg, R.string.sobot_questionone, code);
        click(reg, R.string.sobot_search_header);
        waitToast("恭喜您,注册成功!");

        // the phone is now taken: no code is sent for it
        reg = TestApp.launch(RegisterAcitivity.class, null);
        type(reg, R.string.sobot_cancel, phone);
        click(reg, R.string.sobot_edittext_hint);
        waitToast("该手机已被注册!");

        // one-key: a name must start with a letter, and a taken one is refused by the server
        click(reg, R.string.sobot_chat_content);
        OnekeyRegisterActivity oneKey = (OnekeyRegisterActivity) TestApp.follow(reg);
        type(oneKey, R.string.sobot_cancel, "1abcdef");
        type(oneKey, R.string.sobot_clear_records, "secret1");
        click(oneKey, R.string.sobot_search_header);
        waitToast("只能以字母开头注册");
        String name = unique("rr");
        // The name is taken through the server after the one-key screen opened; the password typed
        // earlier is still in its field.
        register(name, "secret2");
        type(oneKey, R.string.sobot_cancel, name);
        click(oneKey, R.string.sobot_search_header);
        waitToast("该用户名已被注册");
        assertFalse(oneKey.isFinishing());
        // The refused attempt leaves the existing account's password working.
        assertTrue(login(name, "secret2").contains(OK));
    }

    /** Password recovery from the login screen by the code sent to the bound phone; it logs in with the new password. */
    @Test
    public void retrievePasswordByPhoneCode() throws Exception {
        String phone = uniquePhone();
        registerPhone(phone, "secret1");
        String noPhone = unique("rp");
        register(noPhone, "secret1");
        MainActivity main = TestApp.launch(MainActivity.class, null);
        LoginActivity login = openLogin(main);
        click(login, R.id.tv_retrieve_pwd);
        RetrievePwdActivity retrieve = (RetrievePwdActivity) TestApp.follow(login);

        // An unknown user and then a user without a bound phone each get their own toast before
        // any code is sent.
        type(retrieve, R.string.sobot_voiceTooShort, noPhone + "x");
        click(retrieve, R.string.sobot_edittext_hint);
        waitToast("用户不存在");
        type(retrieve, R.string.sobot_voiceTooShort, noPhone);
        click(retrieve, R.string.sobot_edittext_hint);
        waitToast("请先绑定手机号码！");

        type(retrieve, R.string.sobot_voiceTooShort, phone);
        click(retrieve, R.string.sobot_edittext_hint);
        waitToast("已将验证码发送到您的手机!");
        type(retrieve, R.string.sobot_clear_records, "newpass1");
        type(retrieve, R.string.sobot_questionone, "000000");
        click(retrieve, R.string.sobot_voiceTooLong);
        waitToast("验证码错误");
        // A wrong code leaves the old password working on the server.
        assertTrue(login(phone, "secret1").contains(OK));
        type(retrieve, R.string.sobot_questionone, server.getSentCode(phone));
        click(retrieve, R.string.sobot_voiceTooLong);
        // A correct code both changes the password and logs the user in, so the "我的" tab shows the
        // phone as the account.
        waitToast("登录成功");
        assertTrue(retrieve.isFinishing());
        waitShows(main, "VIP1");
        assertEquals(phone, text(main, R.id.tv_account));
        assertTrue(login(phone, "secret1").contains("密码错误"));
        assertTrue(login(phone, "newpass1").contains(OK));
    }

    /** Changing the password from the "我的" tab: it asks to log in first, then checks the old password. */
    @Test
    public void updatePasswordWithOldPassword() throws Exception {
        String name = unique("up");
        register(name, "secret1");
        MainActivity main = TestApp.launch(MainActivity.class, null);
        click(main, R.id.yx_tab_my);
        click(main, R.id.rl_update_pwd);
        waitToast("请先登录");
        // The "请先登录" toast comes with LoginActivity being started from the main screen.
        LoginActivity login = (LoginActivity) TestApp.follow(main);
        logIn(login, name, "secret1");
        waitShows(main, "VIP1");
        click(main, R.id.rl_update_pwd);
        UpdatePwdActivity update = (UpdatePwdActivity) TestApp.follow(main);
        assertTrue(TestApp.texts(update).contains("确认修改"));
        // For an account without a bound phone this view is hidden, while
        // updatePasswordWithPhoneCode expects a different one hidden; the bound phone decides
        // which confirmation the screen asks for.
        assertEquals(View.GONE, update.findViewById(R.string.sobot_outline_managerOutLine).getVisibility());

        // The checks come in order: missing old password, mismatched new passwords, wrong old
        // password; the server login confirms nothing changed before the final success.
        type(update, R.string.sobot_str_bottom_satisfaction, "newpass1");
        type(update, R.string.sobot_yes, "newpass1");
        click(update, R.string.sobot_attach_take_pic);
        waitToast("请输入原始密码");
        type(update, R.string.sobot_xlistview_footer_hint_ready, "secret1");
        type(update, R.string.sobot_yes, "newpass2");
        click(update, R.string.sobot_attach_take_pic);
        waitToast("两次输入的密码不一致");
        type(update, R.string.sobot_xlistview_footer_hint_ready, "wrong12");
        type(update, R.string.sobot_yes, "newpass1");
        click(update, R.string.sobot_attach_take_pic);
        waitToast("密码错误");
        assertTrue(login(name, "secret1").contains(OK));

        type(update, R.string.sobot_xlistview_footer_hint_ready, "secret1");
        click(update, R.string.sobot_attach_take_pic);
        waitToast("修改成功");
        assertTrue(update.isFinishing());
        assertTrue(login(name, "newpass1").contains(OK));
    }

    /** With a bound phone the change is confirmed by a code sent to it instead of the old password. */
    @Test
    public void updatePasswordWithPhoneCode() throws Exception {
        String phone = uniquePhone();
        registerPhone(phone, "secret1");
        MainActivity main = loggedIn(phone, "secret1");
        assertEquals("已绑定", text(main, R.id.tv_bind));
        click(main, R.id.rl_update_pwd);
        UpdatePwdActivity update = (UpdatePwdActivity) TestApp.follow(main);
        assertEquals(View.GONE, update.findViewById(R.string.sobot_xlistview_footer_hint_normal).getVisibility());
        type(update, R.string.sobot_str_bottom_satisfaction, "newpass1");
        type(update, R.string.sobot_yes, "newpass1");
        click(update, R.string.sobot_attach_take_pic);
        // Without a code the length toast comes first; the code is sent only on its own button.
        waitToast("请输入6位的验证码");
        click(update, R.string.sobot_outline_JoinBlacklistByManager);
        waitToast("已将验证码发送到您的手机!");
        type(update, R.string.sobot_outline_leverByManager, "000000");
        click(update, R.string.sobot_attach_take_pic);
        waitToast("验证码错误");
        type(update, R.string.sobot_outline_leverByManager, server.getSentCode(phone));
        click(update, R.string.sobot_attach_take_pic);
        waitToast("修改成功");
        assertTrue(login(phone, "newpass1").contains(OK));
    }

    /** Binding a phone from the "我的" tab (密保): password, phone, then the code sent to it; bound, it shows the account-safety screen. */
    @Test
    public void bindPhoneFromMyTab() throws Exception {
        String name = unique("bp");
        register(name, "secret1");
        String phone = uniquePhone();
        MainActivity main = loggedIn(name, "secret1");
        assertEquals("未绑定", text(main, R.id.tv_bind));
        click(main, R.id.rl_account_security);
        BindSafetyActivity bind = (BindSafetyActivity) TestApp.follow(main);
        assertTrue(TestApp.shows(bind, "设置密保"));
        // One field, et_security, and one button, btn_confirm, serve every step in turn: password,
        // then phone, then code.
        click(bind, R.id.btn_confirm);
        waitToast("请输入密码");
        type(bind, R.id.et_security, "wrong12");
        click(bind, R.id.btn_confirm);
        waitToast("密码错误");
        type(bind, R.id.et_security, "secret1");
        click(bind, R.id.btn_confirm);
        waitShows(bind, "请先输入手机号码");

        type(bind, R.id.et_security, "12345678901");
        click(bind, R.id.btn_confirm);
        waitToast("请输入正确的手机号");
        type(bind, R.id.et_security, phone);
        click(bind, R.id.btn_confirm);
        // Masked as the first four digits, four stars and the digits from index 8 on; for
        // 13912345678 that is "1391****678".
        waitShows(bind, "已经给手机" + phone.substring(0, 4) + "****" + phone.substring(8) + "发送验证码");
        // The screen text can appear before the server records the code, so the code is polled
        // before it is used.
        waitSent(phone);
        click(bind, R.id.btn_confirm);
        waitToast("请输入验证码");
        type(bind, R.id.et_security, "000000");
        click(bind, R.id.btn_confirm);
        waitToast("验证码错误");
        // After a wrong code the server's user info must not yet contain the phone.
        assertFalse(post("api/getUserInfo", "username=" + name).contains(phone));
        type(bind, R.id.et_security, server.getSentCode(phone));
        click(bind, R.id.btn_confirm);
        waitShows(bind, "密保手机设置成功");
        assertTrue(post("api/getUserInfo", "username=" + name).contains("\"user_phone\":\"" + phone + "\""));
        // Going back closes the screen and the tab shows the account as bound.
        bind.onBackPressed();
        assertTrue(bind.isFinishing());
        assertEquals("已绑定", text(main, R.id.tv_bind));

        // bound: the account-safety screen, whose "更换" leads back to binding, where the same phone is refused
        click(main, R.id.rl_account_security);
        AccountSafetyActicity safety = (AccountSafetyActicity) TestApp.follow(main);
        assertEquals(name, text(safety, R.id.tv_username));
        assertEquals(phone.substring(0, 4) + "****" + phone.substring(8), text(safety, R.id.tv_phone));
        // btn_continue closes the account-safety screen and opens binding again.
        click(safety, R.id.btn_continue);
        assertTrue(safety.isFinishing());
        bind = (BindSafetyActivity) TestApp.follow(safety);
        type(bind, R.id.et_security, "secret1");
        click(bind, R.id.btn_confirm);
        waitShows(bind, "请先输入手机号码");
        type(bind, R.id.et_security, phone);
        click(bind, R.id.btn_confirm);
        waitToast("此手机已绑定到该帐号");
    }

    /** Personal info from the "我的" tab: the server's answer is shown, edits (area from the wheels) are stored. */
    @Test
    public void editPersonalInfo() throws Exception {
        String name = unique("pi");
        register(name, "secret1");
        MainActivity main = loggedIn(name, "secret1");
        click(main, R.id.rl_login);
        PersonalIofoEditActivity edit = (PersonalIofoEditActivity) TestApp.follow(main);
        // The screen is pre-filled from the server's answer: the name as nickname and the birthday
        // 1999-9-9.
        assertEquals(name, text(edit, R.string.sobot_logout));
        assertEquals("1999-9-9", text(edit, R.string.sobot_dissolution_group_hint));

        type(edit, R.string.sobot_logout, "");
        // An empty nickname is refused, and so is a phone typed here; the server still holds the
        // old nickname after both.
        click(edit, R.string.sobot_question);
        waitToast("昵称不能为空");
        type(edit, R.string.sobot_logout, "小龙");
        type(edit, R.string.sobot_exit_group, "13800000000");
        click(edit, R.string.sobot_question);
        waitToast("请通过绑定手机修改手机号码");
        assertTrue(other(name).contains("\"other_nickname\":\"" + name + "\""));

        type(edit, R.string.sobot_exit_group, "");
        type(edit, R.string.sobot_logout_hint, "张三");
        type(edit, R.string.sobot_connect_conflict, "zhang@example.cn");
        type(edit, R.string.sobot_submit, "长安街1号");
        click(edit, R.string.sobot_em_user_remove);
        // The area picker is a dialog; its confirm fills the place text with three parts joined by
        // "-".
        Dialog area = ShadowDialog.getLatestDialog();
        area.findViewById(R.string.sobot_attach_take_pic).performClick();
        String place = text(edit, R.string.sobot_welcome);
        assertTrue(place, place.matches("[^-]+-[^-]+-[^-]+"));
        click(edit, R.string.sobot_question);
        // Saving finishes the screen only after the server answers, hence the wait on isFinishing.
        TestApp.waitFor("the edit screen to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("小龙", text(main, R.id.tv_nick));
        String stored = other(name);
        assertTrue(stored, stored.contains("\"other_nickname\":\"小龙\""));
        assertTrue(stored, stored.contains("\"other_realname\":\"张三\""));
        assertTrue(stored, stored.contains("\"other_email\":\"zhang@example.cn\""));
        assertTrue(stored, stored.contains("\"other_address\":\"长安街1号\""));
        // The three parts of the place are stored as province, city and zone in that order, and
        // localid as three numbers joined by "-".
        String[] chosen = place.split("-");
        assertTrue(stored, stored.contains("\"other_province\":\"" + chosen[0] + "\",\"other_city\":\"" + chosen[1]
                + "\",\"other_zone\":\"" + chosen[2] + "\""));
        assertTrue(stored, stored.matches(".*\"other_localid\":\"\\d+-\\d+-\\d+\".*"));
    }

    /** The deposit box (我的存号箱): the user's gift codes, and vouchers redeemed by key. */
    @Test
    public void depositBoxListsGiftsAndRedeemsVoucher() throws Exception {
        String name = unique("db");
        register(name, "secret1");
        // The token comes from the current API's login under data.userToken and is used to claim
        // gift 5, so the deposit box has a code to list.
        String token = new JSONObject(TestApp.post(server.getBaseUrl() + "api/login", "username=" + name + "&password=secret1", ""))
                .getJSONObject("data").getString("userToken");
        TestApp.post(server.getBaseUrl() + "api/getGiftCode", "gift_id=5", token);
        String code = server.getGiftCodes(name).get(5);

        MainActivity main = TestApp.launch(MainActivity.class, null);
        click(main, R.id.yx_tab_my);
        click(main, R.id.rl_storage_box);
        waitToast("请先登录");
        logIn((LoginActivity) TestApp.follow(main), name, "secret1");
        waitShows(main, "VIP1");
        click(main, R.id.rl_storage_box);
        DepositBoxActivity box = (DepositBoxActivity) TestApp.follow(main);
        waitShows(box, "礼包码：" + code);

        // tv_voucher switches to the voucher part, whose exchange is tried with an empty key, an
        // unknown key, the voucher, and the voucher again.
        click(box, R.id.tv_voucher);
        click(box, R.id.btn_vou_exchange);
        waitToast("请输入兑换码！");
        type(box, R.id.et_vou_code, "YL-NO-SUCH-KEY");
        click(box, R.id.btn_vou_exchange);
        waitToast("兑换码无效");
        type(box, R.id.et_vou_code, VOUCHER);
        click(box, R.id.btn_vou_exchange);
        waitToast("兑换成功");
        waitShows(box, "券码:" + VOUCHER);
        click(box, R.id.btn_vou_exchange);
        waitToast("您已兑换过该代金券");
        // The redeemed voucher must also show in the legacy voucher list for the user.
        assertTrue(TestApp.post(server.getLegacyBaseUrl() + "api/getVoucher", "username=" + name + "&game_id=", "")
                .contains(VOUCHER));
    }

    // ---- helpers ----

    static String unique(String prefix) {
        // nanoTime modulo 10^9 written in base 36 after a letter prefix; for 123456789 the suffix
        // is "21i3v9".
        return prefix + Long.toString(System.nanoTime() % 1000000000L, 36);
    }

    /** An account made through the server (as another device would). */
    static void register(String name, String password) throws Exception {
        // regtype onekey makes a plain name account with no phone.
        post("api/register", "username=" + name + "&password=" + password + "&regtype=onekey");
    }

    /** An account on a phone number, made through the server with the code sent to the phone. */
    static void registerPhone(String phone, String password) throws Exception {
        // The code is requested first, then read back from the server to complete a phone
        // registration.
        post("sms/getCode", "phone=" + phone);
        post("api/register", "username=" + phone + "&password=" + password + "&regtype=phone&code="
                + server.getSentCode(phone));
    }

    /** The older main screen with the user logged in through its login screen, on the "我的" tab. */
    static MainActivity loggedIn(String name, String password) throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        logIn(openLogin(main), name, password);
        waitShows(main, "VIP1");
        return main;
    }

    /**
     * Expects the success toast, so a refused login fails the test here.
     */
    static void logIn(LoginActivity login, String name, String password) {
        type(login, R.id.et_account, name);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitToast("登录成功");
    }

    static String uniquePhone() {
        // "139" plus microseconds modulo 10^8, zero-padded to eight digits; for 1234 that gives
        // "13900001234".
        return "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000L);
    }

    static LoginActivity openLogin(MainActivity main) throws Exception {
        // The login entry rl_login lives on the "我的" tab, so the tab is opened first.
        click(main, R.id.yx_tab_my);
        click(main, R.id.rl_login);
        return (LoginActivity) TestApp.follow(main);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs the user in through the server (as another device would); answers the login's JSON. */
    static String login(String name, String password) throws Exception {
        // A legacy answer; success contains OK ("state":"1"), unlike the "0" the current API uses.
        return post("api/login", "username=" + name + "&password=" + password);
    }

    /** The user's stored other info (legacy api/getUserOtherInfo). */
    static String other(String name) throws Exception {
        return post("api/getUserOtherInfo", "username=" + name);
    }

    static String post(String path, String form) throws Exception {
        // Legacy calls carry no token; the user is named in the form fields.
        return TestApp.post(server.getLegacyBaseUrl() + path, form, "");
    }

    static void click(Activity activity, int id) {
        // The enabled check makes a disabled view fail with its resource entry name instead of
        // silently ignoring the click; the 100 ms idle lets posted work run.
        View view = activity.findViewById(id);
        assertTrue("enabled " + activity.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        TestApp.idle(100);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void waitShows(final Activity activity, final String text) {
        TestApp.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestApp.shows(activity, text);
            }
        });
    }

    private static void waitSent(final String phone) {
        TestApp.waitFor("a code sent to " + phone, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getSentCode(phone) != null;
            }
        });
    }

    /** Waits for a toast with the text, shown after the one the last call saw. */
    static void waitToast(final String text) {
        TestApp.waitFor("toast \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must exceed toastsSeen and the latest text must match, so a toast
                // already matched by an earlier call with the same text is not accepted again.
                return ShadowToast.shownToastCount() > toastsSeen && text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The count taken after the match marks every toast shown so far as seen, including any
        // that came during the wait.
        toastsSeen = ShadowToast.shownToastCount();
    }
}
