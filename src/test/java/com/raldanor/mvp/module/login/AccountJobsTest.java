/*
 * Robolectric tests of the login, registration, nickname and password-recovery screens, run
 * against the GameServer from TestApp.server(). Tests set up accounts straight through post(),
 * which sends a form to api/<method> as another device would, then drive the screens with type()
 * and click() and follow started screens with TestApp.follow. Outcomes are checked three ways:
 * what the screen or a toast shows, the user held by UserProvider, and the "state" field the
 * server returns for a fresh login or getUserInfo call. uniqueName and uniquePhone give each test
 * its own accounts on the shared server. Anything that depends on a server answer is waited for
 * through TestApp.waitFor.
 */
package com.raldanor.mvp.module.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.database.UserProvider;
import com.raldanor.mvp.module.main.MainActivity;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs: login, registration by phone code and by account, nickname,
 * password recovery by account and by phone, the agreement, and an expired login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Added into generated names and phone numbers, so two calls in the same clock tick still give
     * different values.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.server();
    }

    // ---- the jobs ----

    @Test
    public void loginFromTheMineTabStoresTheUser() throws Exception {
        final String name = uniqueName();
        serverRegister(name, "secret1");
        MainActivity main = TestApp.launch(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        TestApp.idle(300);
        final Fragment mine = main.getSupportFragmentManager().findFragmentByTag("我的");
        mine.getView().findViewById(R.id.tv_user_name).performClick();
        // Runs the work the click posted, so the login screen's start is queued before it is
        // followed.
        ShadowLooper.idleMainLooper();
        LoginActivity login = (LoginActivity) TestApp.follow(main);

        submitLogin(login, name, "secret1");
        waitFinishing(login);

        UserInfo stored = provider().getUserInfo();
        assertEquals(name, stored.getUserName());
        // The token the app stored must still be accepted by the server, with getUserInfo
        // answering state "0".
        assertEquals("0", state(post("getUserInfo", stored.getUserToken())));
        // The name label updates after the login answer arrives, so it is polled.
        TestApp.waitFor("the mine tab showing " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) mine.getView().findViewById(R.id.tv_user_name)).getText().toString().contains(name);
            }
        });
    }

    @Test
    public void registerByPhoneCodeThenSetNickname() throws Exception {
        String phone = uniquePhone();
        LoginActivity login = TestApp.launch(LoginActivity.class, null);
        click(login, R.id.tv_reg);
        final RegisterActivity reg = (RegisterActivity) TestApp.follow(login);

        type(reg, R.id.et_account, phone);
        click(reg, R.id.tv_getCode);
        // The code is read from what the GameServer recorded as sent, so no message has to be
        // received.
        String code = waitForCode(phone);
        type(reg, R.id.et_passwd, "secret1");
        type(reg, R.id.et_code, code);
        click(reg, R.id.tv_reg_submit);

        // A successful registration starts the nickname screen and closes both the register and
        // login screens; the user is stored before any nickname is set.
        final NickNameSetActivity nick = (NickNameSetActivity) TestApp.follow(reg);
        assertTrue(reg.isFinishing());
        waitFinishing(login);
        assertEquals(phone, provider().getUserInfo().getUserName());

        type(nick, R.id.et_account, "新玩家");
        click(nick, R.id.tv_reset_submit);
        waitFinishing(nick);
        // serverUser logs in afresh, so this reads the nickname the server saved rather than what
        // the app shows.
        assertEquals("新玩家", serverUser(phone, "secret1").get("nickname").getAsString());
    }

    @Test
    public void oneClickRegisterClosesBothRegisterScreens() throws Exception {
        RegisterActivity reg = TestApp.launch(RegisterActivity.class, null);
        click(reg, R.id.tv_oneReg);
        RegisterOneActivity one = (RegisterOneActivity) TestApp.follow(reg);
        String offered = text(one, R.id.et_account);
        // The prefilled account must pass the app's own account rule, for which CheckUtils returns
        // null on a valid value.
        assertNull(com.raldanor.mvp.utils.CheckUtils.checkNomalAccountVaild(offered));

        // "a" plus an 11-character uniqueName gives a 12-character name starting with a letter,
        // within the one-click account rule.
        String name = "a" + uniqueName();
        type(one, R.id.et_account, name);
        type(one, R.id.et_passwd, "secret1");
        click(one, R.id.tv_reg_submit);

        waitFinishing(one);
        waitFinishing(reg);
        assertEquals(name, provider().getUserInfo().getUserName());
        // The server accepts the new account with the typed password.
        assertEquals("0", state(post("login", null, "username", name, "password", "secret1")));
    }

    @Test
    public void forgottenPasswordByAccount() throws Exception {
        String phone = uniquePhone();
        serverRegisterByPhone(phone, "oldpass1");
        LoginActivity login = TestApp.launch(LoginActivity.class, null);
        click(login, R.id.tv_forget_passwd);
        // Forgotten password from the login screen opens the phone flow first; tv_find_account on
        // it switches to the account flow.
        Activity byTel = TestApp.follow(login);
        click(byTel, R.id.tv_find_account);
        ForgetPasswdAccountFirstActivity first = (ForgetPasswdAccountFirstActivity) TestApp.follow(byTel);

        type(first, R.id.et_account, phone);
        click(first, R.id.tv_getCode);
        String code = waitForCode(phone);
        type(first, R.id.et_code, code);
        click(first, R.id.tv_reset_submit);
        ForgetPasswdAccountSeconedActivity second = (ForgetPasswdAccountSeconedActivity) TestApp.follow(first);

        type(second, R.id.et_passwd, "newpass1");
        type(second, R.id.et_passwd_confim, "newpass1");
        click(second, R.id.tv_reset_submit);
        waitFinishing(second);
        waitFinishing(first);
        // All three recovery screens close after the reset succeeds.
        waitFinishing(byTel);
        assertEquals("修改密码成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("0", state(post("login", null, "username", phone, "password", "newpass1")));
        // The old password is now refused with state "3".
        assertEquals("3", state(post("login", null, "username", phone, "password", "oldpass1")));
    }

    @Test
    public void forgottenPasswordByPhoneForOneOfItsAccounts() throws Exception {
        String phone = uniquePhone();
        serverRegisterByPhone(phone, "oldpass1");
        final String other = uniqueName();
        serverRegister(other, "oldpass1");
        // A second account binds the same phone with the code the server recorded, so two accounts
        // share that phone.
        String token = serverUser(other, "oldpass1").get("userToken").getAsString();
        post("getPhoneCode", null, "phoneNum", phone);
        assertEquals("0", state(post("bindingPhone", token, "phone", phone, "code", server.getSentCode(phone))));

        LoginActivity login = TestApp.launch(LoginActivity.class, null);
        click(login, R.id.tv_forget_passwd);
        ForgetPasswdTelFirstActivity first = (ForgetPasswdTelFirstActivity) TestApp.follow(login);
        type(first, R.id.et_account, phone);
        click(first, R.id.tv_getCode);
        type(first, R.id.et_code, waitForCode(phone));
        click(first, R.id.tv_reset_submit);
        ForgetPasswdTelSeconedActivity second = (ForgetPasswdTelSeconedActivity) TestApp.follow(first);

        // two accounts on the phone: none is chosen until the person picks one
        assertEquals("", text(second, R.id.tv_account));
        type(second, R.id.et_passwd, "newpass1");
        click(second, R.id.tv_reset_submit);
        // Submitting before an account is picked must show the prompt to choose one.
        assertShows(second, "请选择账号");
        click(second, R.id.layou_select_account);
        // The account picker is a popup window, so its list is read from the latest popup recorded
        // by the shadow application.
        ListView list = (ListView) Shadows.shadowOf(AndroidApplication.getInstances()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // No order is assumed for the two entries; the index of the other account is worked out
        // from the first item's user name.
        int index = other.equals(((UserNameInfo) list.getAdapter().getItem(0)).getUsername()) ? 0 : 1;
        list.performItemClick(null, index, index);
        assertEquals(other, text(second, R.id.tv_account));

        click(second, R.id.tv_reset_submit);
        waitFinishing(second);
        waitFinishing(first);
        assertEquals("0", state(post("login", null, "username", other, "password", "newpass1")));
        // The phone's own account keeps its old password: only the picked account changed.
        assertEquals("0", state(post("login", null, "username", phone, "password", "oldpass1")));
    }

    @Test
    public void agreementOpensFromRegisterAndShowsTheText() throws Exception {
        RegisterActivity reg = TestApp.launch(RegisterActivity.class, null);
        click(reg, R.id.tv_userAgreement);
        Activity agreement = TestApp.follow(reg);
        assertEquals(AgreementActivity.class, agreement.getClass());
        assertTrue(text(agreement, R.id.tv_userAgreement).startsWith("用户协议\n\n欢迎使用"));
        click(agreement, R.id.tv_cancel);
        assertTrue(agreement.isFinishing());
    }

    // ---- the rules and error paths ----

    @Test
    public void loginMistakesStayOnTheScreenWithTheirMessage() throws Exception {
        String name = uniqueName();
        serverRegister(name, "secret1");
        LoginActivity login = TestApp.launch(LoginActivity.class, null);

        // Four mistakes in turn: an empty account, a 3-character password, a wrong password and an
        // unknown user, each with its own message.
        submitLogin(login, "", "secret1");
        assertShows(login, "请输入账号");
        submitLogin(login, name, "123");
        assertShows(login, "密码长度为6-20位");
        submitLogin(login, name, "wrongpw1");
        assertShows(login, "密码错误");
        // "nobody" plus the counter and the last five digits of nanoTime, a name no test
        // registers.
        submitLogin(login, "nobody" + SEQ.incrementAndGet() + System.nanoTime() % 100000, "secret1");
        assertShows(login, "用户不存在");

        // After all four the screen stays open, nobody is stored and the submit button can be
        // pressed again.
        assertFalse(login.isFinishing());
        assertFalse(provider().hasLogin());
        assertTrue(login.findViewById(R.id.tv_login_submit).isEnabled());
    }

    @Test
    public void registerMistakes() throws Exception {
        String phone = uniquePhone();
        RegisterActivity reg = TestApp.launch(RegisterActivity.class, null);

        // "12345" fails the local phone check, so the server records no code for it.
        type(reg, R.id.et_account, "12345");
        click(reg, R.id.tv_getCode);
        assertShows(reg, reg.getString(R.string.login_check_tel));
        assertNull(server.getSentCode("12345"));

        type(reg, R.id.et_account, phone);
        type(reg, R.id.et_passwd, "secret1");
        // Submitting with no code typed shows the code-check message.
        click(reg, R.id.tv_reg_submit);
        assertShows(reg, reg.getString(R.string.login_check_code));

        click(reg, R.id.tv_getCode);
        String code = waitForCode(phone);
        // A code that differs from the real one: if the sent code is 111111 then 222222 is typed,
        // otherwise 111111.
        type(reg, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        click(reg, R.id.tv_reg_submit);
        assertShows(reg, "验证码错误");
        // A login with these details answers "2", not "0", so the refused registration created no
        // account.
        assertEquals("2", state(post("login", null, "username", phone, "password", "secret1")));

        // a phone already registered
        String taken = uniquePhone();
        // This phone is already registered; the code 123456 is typed only so the form gets past
        // its local checks.
        serverRegisterByPhone(taken, "secret1");
        type(reg, R.id.et_account, taken);
        type(reg, R.id.et_code, "123456");
        click(reg, R.id.tv_reg_submit);
        assertShows(reg, "该用户名已被注册");
        assertFalse(reg.isFinishing());
        assertFalse(provider().hasLogin());
    }

    @Test
    public void oneClickRegisterMistakes() throws Exception {
        String taken = "b" + uniqueName();
        serverRegister(taken, "secret1");
        RegisterOneActivity one = TestApp.launch(RegisterOneActivity.class, null);

        // "1abcdef" starts with a digit, which the account rule refuses.
        type(one, R.id.et_account, "1abcdef");
        type(one, R.id.et_passwd, "secret1");
        click(one, R.id.tv_reg_submit);
        assertShows(one, "账号为字母开头的6-20位字母或数字");

        type(one, R.id.et_account, taken);
        // "12 45" is 5 characters with a space, below the 6-character minimum.
        type(one, R.id.et_passwd, "12 45");
        click(one, R.id.tv_reg_submit);
        assertShows(one, "密码长度为6-20位");
        type(one, R.id.et_passwd, "secret1");
        click(one, R.id.tv_reg_submit);
        // With a valid password the server reports the name as taken.
        assertShows(one, "该用户名已被注册");
        assertFalse(one.isFinishing());
        assertFalse(provider().hasLogin());
    }

    @Test
    public void passwordRecoveryMistakes() throws Exception {
        String phone = uniquePhone();
        serverRegisterByPhone(phone, "oldpass1");
        String noPhone = uniqueName();
        serverRegister(noPhone, "oldpass1");

        // by account: an account without a phone gets no code; a wrong code is refused
        ForgetPasswdAccountFirstActivity byAccount = TestApp.launch(ForgetPasswdAccountFirstActivity.class, null);
        type(byAccount, R.id.et_account, noPhone);
        click(byAccount, R.id.tv_getCode);
        // An account with no bound phone is answered with a toast and no code.
        waitToast("该账号未绑定手机，请联系客服");
        type(byAccount, R.id.et_account, phone);
        click(byAccount, R.id.tv_getCode);
        String code = waitForCode(phone);
        // Same wrong-code choice as in registerMistakes.
        type(byAccount, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        click(byAccount, R.id.tv_reset_submit);
        assertShows(byAccount, "验证码错误");
        // A refused code starts no second step.
        assertNull(Shadows.shadowOf(byAccount).getNextStartedActivity());

        // the second step: both passwords must agree
        Intent intent = new Intent().putExtra(ForgetPasswdAccountSeconedActivity.ACCOUNT_KEY, phone)
                .putExtra(ForgetPasswdAccountSeconedActivity.CODE_KEY, code);
        // The second step is launched directly with account and code extras, so its password-match
        // rule can be checked alone.
        ForgetPasswdAccountSeconedActivity second = TestApp.launch(ForgetPasswdAccountSeconedActivity.class, intent);
        type(second, R.id.et_passwd, "newpass1");
        type(second, R.id.et_passwd_confim, "newpass2");
        click(second, R.id.tv_reset_submit);
        assertShows(second, "前后输入的密码不一致");

        // by phone: a phone no account is bound to, and a wrong code
        ForgetPasswdTelFirstActivity byTel = TestApp.launch(ForgetPasswdTelFirstActivity.class, null);
        // A fresh phone that no account uses still gets a code, but submitting reports that no
        // account is bound to it.
        String lonely = uniquePhone();
        type(byTel, R.id.et_account, lonely);
        click(byTel, R.id.tv_getCode);
        type(byTel, R.id.et_code, waitForCode(lonely));
        click(byTel, R.id.tv_reset_submit);
        assertShows(byTel, "该手机号未绑定任何账号");
        type(byTel, R.id.et_account, phone);
        // The wrong code is chosen against the code sent earlier to this phone.
        type(byTel, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        click(byTel, R.id.tv_reset_submit);
        assertShows(byTel, "验证码错误");
        assertNull(Shadows.shadowOf(byTel).getNextStartedActivity());

        // After every failed attempt the old password still works.
        assertEquals("0", state(post("login", null, "username", phone, "password", "oldpass1")));
    }

    @Test
    public void expiredLoginSendsToLoginAndClearsTheUser() throws Exception {
        String name = uniqueName();
        serverRegister(name, "secret1");
        loginAs(name, "secret1");
        assertTrue(provider().hasLogin());
        // a login elsewhere: the app's token now answers "4"
        assertEquals("0", state(post("login", null, "username", name, "password", "secret1")));

        NickNameSetActivity nick = TestApp.launch(NickNameSetActivity.class, null);
        // One character is under the 2-character minimum, so it is refused on the screen.
        type(nick, R.id.et_account, "a");
        click(nick, R.id.tv_reset_submit);
        assertShows(nick, "昵称为2-12位汉字、字母、数字或下划线");

        type(nick, R.id.et_account, "过期的人");
        click(nick, R.id.tv_reset_submit);
        // The server's refusal of the old token leads to this toast, a LoginActivity started from
        // the application context and the stored user being cleared.
        waitToast("身份验证过期，请重新登录");
        Intent next = Shadows.shadowOf(AndroidApplication.getInstances()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(provider().hasLogin());
        assertEquals(0, AndroidApplication.getInstances().getDaoSession().getUserInfoDao().loadAll().size());
        // The submit view is usable again after the failed call.
        assertTrue(nick.mTvReset.isEnabled());
        // The server's nickname still equals the user name, so the rejected change was not saved.
        assertEquals(name, serverUser(name, "secret1").get("nickname").getAsString());
    }

    // ---- helpers ----

    private static UserProvider provider() {
        return AndroidApplication.getInstances().getmUserProvider();
    }

    /** Logs in through the app's login screen and waits until it has closed. */
    private static LoginActivity loginAs(String name, String password) {
        LoginActivity login = TestApp.launch(LoginActivity.class, null);
        submitLogin(login, name, password);
        waitFinishing(login);
        return login;
    }

    /**
     * Fills both fields and taps submit, without waiting for any answer.
     */
    private static void submitLogin(LoginActivity login, String name, String password) {
        type(login, R.id.et_account, name);
        type(login, R.id.et_passwd, password);
        click(login, R.id.tv_login_submit);
    }

    private static String uniqueName() {
        // "u", the last 7 digits of the millisecond clock and the counter padded to 3 digits:
        // 1234567 and 5 give "u1234567005", 11 characters; counter values past 999 add digits.
        return String.format("u%07d%03d", System.currentTimeMillis() % 10000000L, SEQ.incrementAndGet());
    }

    private static String uniquePhone() {
        // "139" plus 8 digits from microseconds plus the counter, modulo 10^8: 123456789012 plus 3
        // gives 56789015, so "13956789015".
        return String.format("139%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 100000000L);
    }

    /** A tap on a view, and the main looper's turn that follows it. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text only; nothing runs on the looper.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls because most messages appear only after a server answer; the description names the
     * text and the screen for a failure.
     */
    private static void assertShows(final Activity activity, final String text) {
        TestApp.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestApp.shows(activity, text);
            }
        });
    }

    /**
     * Compares only the latest toast, so a toast replaced by another before a check is never
     * matched.
     */
    private static void waitToast(final String text) {
        TestApp.waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitFinishing(final Activity activity) {
        TestApp.waitFor(activity.getClass().getSimpleName() + " to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Waits until the server has recorded a code for the phone, then returns it.
     */
    private static String waitForCode(final String phone) {
        TestApp.waitFor("a code sent to " + phone, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getSentCode(phone) != null;
            }
        });
        return server.getSentCode(phone);
    }

    private static void serverRegister(String name, String password) throws Exception {
        // Account registration uses type "1"; asserting state "0" makes a setup failure stop the
        // test right here.
        assertEquals("0", state(post("register", null, "username", name, "password", password, "type", "1")));
    }

    private static void serverRegisterByPhone(String phone, String password) throws Exception {
        // Phone registration needs a code first, then registerByCode with type "3" and the code
        // the server recorded.
        assertEquals("0", state(post("getPhoneCode", null, "phoneNum", phone)));
        assertEquals("0", state(post("registerByCode", null, "username", phone, "password", password,
                "type", "3", "code", server.getSentCode(phone))));
    }

    /** What the server holds about a user: its getUserInfo answer for a fresh login. */
    private static JsonObject serverUser(String name, String password) throws Exception {
        // Logs in directly, then returns the data object of getUserInfo for the new token.
        JsonObject login = post("login", null, "username", name, "password", password);
        assertEquals("0", state(login));
        String token = login.getAsJsonObject("data").get("userToken").getAsString();
        return post("getUserInfo", token).getAsJsonObject("data");
    }

    private static String state(JsonObject answer) {
        return answer.get("state").getAsString();
    }

    /** A direct call to the server stand-in (api/<method>), as another device would make it. */
    private static JsonObject post(String method, String token, String... fields) throws Exception {
        // Every body starts with app_id=66666, then takes fields as name and value pairs with only
        // the values URL-encoded, so ("username", "a b") gives "app_id=66666&username=a+b"; an odd
        // count throws on fields[i + 1].
        StringBuilder body = new StringBuilder("app_id=66666");
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The token goes with the call; null is passed for calls made without a login.
        String answer = TestApp.post(server.getBaseUrl() + "api/" + method, body.toString(), token);
        return new JsonParser().parse(answer).getAsJsonObject();
    }
}
