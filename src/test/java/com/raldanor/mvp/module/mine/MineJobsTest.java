/*
 * Drives the personal-centre screens under Robolectric against the GameServer from TestApp, and
 * checks both what each screen shows and what the server then holds. Each test registers a fresh
 * account over HTTP and logs in through the real LoginActivity. It then taps views with click,
 * which idles the main looper, and polls with TestApp.waitFor until a toast, a text or a server
 * value appears. Server state is read back through post, which form-encodes pairs, sends them with
 * the app's user token and parses the JSON into raw maps, so numbers arrive as Double. The server
 * and the name counter are static and shared by every test in the class.
 */
package com.raldanor.mvp.module.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.mine.widget.BaiBaoxActivity;
import com.raldanor.mvp.module.mine.widget.GHAddEditAddressActivity;
import com.raldanor.mvp.module.mine.widget.GHMyAddressListActivity;
import com.raldanor.mvp.module.mine.widget.GHUserEditActivity;
import com.raldanor.mvp.module.mine.widget.GhMyVoucherActivity;
import com.raldanor.mvp.module.mine.widget.GuanzhuActivity;
import com.raldanor.mvp.module.mine.widget.MessageDetailActivity;
import com.raldanor.mvp.module.mine.widget.MyGiftActivity;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;
import com.raldanor.mvp.module.mine.widget.SettingActivity;
import com.raldanor.mvp.module.mine.widget.SysWebviewActivity;
import com.raldanor.mvp.module.mine.widget.UPasswordActivity;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The personal centre against the server stand-in: the mine tab and its entries, the
 * profile (nickname, head image, phone), password change, messages, vouchers, follows, addresses,
 * logout and the version check in the settings. Users log in through the app's login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Set once per class; the helpers use its base URL and its hooks for sent SMS codes, gift
     * codes and the draw switch.
     */
    private static GameServer server;
    /**
     * Appended to generated account names and only ever incremented, so two registrations falling
     * in the same clock window still get different names.
     */
    private static int serial;

    @BeforeClass
    public static void startServer() {
        server = TestApp.server();
    }

    /** Butter Knife's click guard is static: a test that ended right after a tap must not leave it shut. */
    @Before
    public void openClickGuard() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    // ---- the mine tab: login state and entries ----

    @Test
    public void mineTabShowsLoginStateAndOpensItsScreens() throws Exception {
        String name = register();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        TestApp.idle(300);
        assertTrue(TestApp.shows(main, "立即登录"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_user_id).getVisibility());

        // logged out: the entries lead to the login screen, which logs in and fills the tab
        click(main.findViewById(R.id.llay_xx));
        // next consumes the started intent, so the following tap's intent is the next one in the
        // queue.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.tv_user_name));
        final LoginActivity login = (LoginActivity) TestApp.follow(main);
        // Main is paused while the login screen works and resumed afterwards, as when returning to
        // the tab; the wait below expects the tab to show the new user's id after that resume.
        controller.pause();
        logInOn(login, name, "secret1");
        controller.resume();
        waitShows(main, "ID:" + AndroidApplication.getInstances().getmUserProvider().getUserInfo().getUser_id());
        assertEquals(name, text(main, R.id.tv_user_name));
        // A new account has a score of "0", and the red hint shows on the tab.
        assertEquals("0", text(main, R.id.tv_score));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ic_red_hint).getVisibility());

        // the points draw follows the server's config: closed on the stand-in
        click(main.findViewById(R.id.llay_prize));
        waitToast("活动暂未开启!");

        // The entries and screens arrays are parallel: the tap on entries[i] must start
        // screens[i]. Each intent is consumed by next before the following tap, so a reordered
        // pair fails the class-name check.
        int[] entries = {R.id.tv_user_name, R.id.llay_xx, R.id.tv_guanzhu, R.id.llay_voucher, R.id.tv_gift, R.id.tv_shezhi};
        Class<?>[] screens = {GHUserEditActivity.class, MyMessageActivity.class, GuanzhuActivity.class,
                GhMyVoucherActivity.class, MyGiftActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }

    // ---- profile: nickname, head image ----

    @Test
    public void profileChangesNicknameAndUploadsHead() throws Exception {
        String name = register();
        login(name, "secret1");
        final GHUserEditActivity edit = TestApp.launch(GHUserEditActivity.class, null);
        assertEquals(name, text(edit, R.id.tv_useredit_username));

        // a nickname starting with a digit is refused by the dialog; a good one reaches the server
        click(edit.findViewById(R.id.rlay_edit_nick));
        TestApp.idle(200);
        // The idle above lets the nickname dialog opened by the row tap become the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_edit_name)).setText("9lives");
        click(dialog.findViewById(R.id.tv_useredit_commit));
        // A name starting with a digit is refused with a toast at once, before any request, so no
        // wait is needed here.
        assertEquals("不能出现特殊字符，不以数字开头", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.tv_edit_name)).setText("小明 Ming");
        click(dialog.findViewById(R.id.tv_useredit_commit));
        waitToast("修改成功！");
        // user() reads the server's copy, which proves the request arrived; the next line checks
        // that the screen also shows the new name.
        assertEquals("小明 Ming", user().get("nickname"));
        assertEquals("小明 Ming", text(edit, R.id.tv_useredit_nick));

        // birthday: the date dialog opens on 1991-04-05 and saves what it shows
        click(edit.findViewById(R.id.rlay_edit_birthday));
        // Confirms without moving the picker, so the date the dialog opens on is what gets saved;
        // the server stores it with unpadded month and day, as "1991-4-5".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        TestApp.waitFor("the birthday saved", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "1991-4-5".equals(user().get("birthday"));
            }
        });
        assertEquals("1991-4-5", text(edit, R.id.tv_useredit_birthday));

        // head: pick a photo, crop it (the system rebuilds the screen meanwhile), upload it to the image host,
        // save its address on the server
        ActivityController<GHUserEditActivity> screen = Robolectric.buildActivity(GHUserEditActivity.class).setup();
        TestApp.idle(500);
        click(screen.get().findViewById(R.id.iv_useredit_head));
        TestApp.idle(200);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pickphoto));
        ShadowActivity shadow = Shadows.shadowOf(screen.get());
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning a picked content URI to the pick request makes the screen start the crop
        // request read next.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // No crop app runs, so the test itself writes a 40x40 JPEG to the output file the crop
        // intent names in EXTRA_OUTPUT.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        // The screen is destroyed and rebuilt before the crop result arrives, so the new instance
        // must still find the output; the result is then handed to it directly with the crop's
        // request code.
        screen.recreate();
        screen.get().onActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
        TestApp.waitFor("the head image saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String saved = AndroidApplication.getInstances().getmUserProvider().getUserInfo().getImage();
                return saved != null && saved.contains("CloudPhoto/myhead_");
            }
        });
        String image = (String) user().get("image");
        assertEquals(image, AndroidApplication.getInstances().getmUserProvider().getUserInfo().getImage());
        // The address must sit under the server's base URL, and the request below proves the
        // uploaded file is served with HTTP 200.
        assertTrue(image, image.startsWith(server.getBaseUrl() + "CloudPhoto/myhead_"));
        assertEquals(200, ((HttpURLConnection) new URL(image).openConnection()).getResponseCode());
    }

    // ---- phone binding ----

    @Test
    public void bindPhoneNeedsTheSentCodeAndThenResetsPasswordByCode() throws Exception {
        final String name = register();
        login(name, "secret1");
        GHUserEditActivity edit = TestApp.launch(GHUserEditActivity.class, null);
        click(edit.findViewById(R.id.rlay_edit_phone));
        TestApp.idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = (EditText) dialog.findViewById(R.id.et_phone_num);
        EditText code = (EditText) dialog.findViewById(R.id.et_phone_code);
        View commit = dialog.findViewById(R.id.tv_useredit_commit);

        // A seven-digit number fails the local phone check with the login_check_tel string.
        phone.setText("1380000");
        click(commit);
        assertEquals(edit.getString(R.string.login_check_tel), ShadowToast.getTextOfLatestToast());
        // "139" plus eight digits taken from the microsecond clock mod 10^8, zero-padded: nanoTime
        // 12,345,678,901,234 gives 12,345,678,901 µs, then 45,678,901, so the number is
        // "13945678901", eleven digits that are unlikely to repeat between runs.
        final String number = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        phone.setText(number);
        click(commit);
        // A valid number with an empty code is refused locally.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Tapping the countdown view asks the server to send a code; sentCode waits until the
        // server has recorded one for this number.
        click(dialog.findViewById(R.id.view_time_run));
        String sent = sentCode(number);
        // Picks a code sure to differ from the one sent: 654321 when the sent code is 123456,
        // otherwise 123456.
        code.setText(sent.equals("123456") ? "654321" : "123456");
        click(commit);
        waitToast("验证码错误");
        // A wrong code leaves the server's phone field as an empty string.
        assertEquals("", user().get("phone"));

        code.setText(sent);
        click(commit);
        waitToast("修改成功！");
        assertEquals(number, user().get("phone"));
        assertEquals(number, text(edit, R.id.tv_useredit_phone));

        // with a bound phone the password changes by code: the code lists the phone's accounts
        click(edit.findViewById(R.id.rlay_edit_accosafe));
        Activity safety = TestApp.follow(edit);
        click(safety.findViewById(R.id.tv_upload_password));
        final UPasswordActivity pasd = (UPasswordActivity) TestApp.follow(safety);
        // With a phone bound, the password screen hides the old-password field and works by SMS
        // code instead.
        assertEquals(View.GONE, pasd.findViewById(R.id.et_pasd_old).getVisibility());
        View submit = pasd.findViewById(R.id.tv_useredit_commit);
        click(submit);
        assertEquals("输入验证码", ShadowToast.getTextOfLatestToast());
        click(pasd.findViewById(R.id.view_time_run));
        sent = sentCode(number);
        setText(pasd, R.id.et_phone_code, sent.equals("123456") ? "654321" : "123456");
        click(submit);
        waitToast("验证码错误");
        setText(pasd, R.id.et_phone_code, sent);
        click(submit);
        // A correct code moves the screen to its confirm step, whose spinner selects this account
        // among the phone's accounts.
        waitShows(pasd, "确认修改");
        assertEquals(name, ((Spinner) pasd.findViewById(R.id.spinner)).getSelectedItem());
        setText(pasd, R.id.et_pasd_new, "bycode1");
        setText(pasd, R.id.et_pasd_new_again, "bycode1");
        click(submit);
        waitToast("密码修改成功！");
        // Logging in over the API with the new password answers state "0".
        assertEquals("0", post("api/login", "", "username", name, "password", "bycode1").get("state"));
    }

    // ---- password ----

    @Test
    public void passwordChangeChecksTheOldPassword() throws Exception {
        String name = register();
        login(name, "secret1");
        GHUserEditActivity edit = TestApp.launch(GHUserEditActivity.class, null);
        click(edit.findViewById(R.id.rlay_edit_accosafe));
        Activity safety = TestApp.follow(edit);
        click(safety.findViewById(R.id.tv_upload_password));
        UPasswordActivity pasd = (UPasswordActivity) TestApp.follow(safety);
        View commit = pasd.findViewById(R.id.tv_useredit_commit);
        // With no phone bound, temp_01 is hidden and the screen asks for the old password.
        assertEquals(View.GONE, pasd.findViewById(R.id.temp_01).getVisibility());

        // The checks run in order: empty old password, then the two new passwords disagreeing,
        // then the server's old-password check, so each case fills the fields the earlier ones
        // need.
        click(commit);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        setText(pasd, R.id.et_pasd_old, "wrong1");
        setText(pasd, R.id.et_pasd_new, "newpass1");
        setText(pasd, R.id.et_pasd_new_again, "newpass2");
        click(commit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        setText(pasd, R.id.et_pasd_new_again, "newpass1");
        click(commit);
        waitToast("原密码错误");
        // After the refused change the new password does not work; login answers state "3".
        assertEquals("3", post("api/login", "", "username", name, "password", "newpass1").get("state"));

        setText(pasd, R.id.et_pasd_old, "secret1");
        click(commit);
        waitToast("密码修改成功！");
        assertTrue(pasd.isFinishing());
        assertEquals("0", post("api/login", "", "username", name, "password", "newpass1").get("state"));
    }

    // ---- messages ----

    @Test
    public void messagesListAndMarkRead() throws Exception {
        String name = register();
        login(name, "secret1");
        final MyMessageActivity messages = TestApp.launch(MyMessageActivity.class, null);
        // The default tab lists its messages first; rbtn_msg_sys switches to the system list.
        waitShows(messages, "今日新服火爆开启");
        click(messages.findViewById(R.id.rbtn_msg_sys));
        waitShows(messages, "欢迎加入游戏中心");
        // A new account starts with three unread messages; Gson parses the number as a Double,
        // hence 3.0.
        assertEquals(3.0, user().get("unread_msg_cnt"));

        // opening a message marks it read on the server and opens its page
        click(row(messages, "欢迎加入游戏中心"));
        assertEquals(NewsSecondActivity.class.getName(), next(messages).getComponent().getClassName());
        TestApp.waitFor("the message read", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Double.valueOf(2).equals(user().get("unread_msg_cnt"));
            }
        });

        // tv_right marks every message read, and the server count drops to zero.
        click(messages.findViewById(R.id.tv_right));
        waitToast("全部消息已读");
        assertEquals(0.0, user().get("unread_msg_cnt"));
    }

    @Test
    public void messageWithoutPageOpensItsDetail() throws Exception {
        String name = register();
        login(name, "secret1");
        MyMessageActivity messages = TestApp.launch(MyMessageActivity.class, null);
        click(messages.findViewById(R.id.rbtn_msg_sys));
        waitShows(messages, "账号安全提醒");
        click(row(messages, "账号安全提醒"));
        Activity detail = TestApp.follow(messages);
        assertEquals(MessageDetailActivity.class, detail.getClass());
        assertTrue(TestApp.shows(detail, "消息详情"));
        assertEquals("为了您的账号安全，请绑定手机并妥善保管密码。", text(detail, R.id.tv_message_info).trim());
        TestApp.waitFor("the message read on the server", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Reads the server's system note list and looks for this title; the wait succeeds
                // once its note_readyn is 1, and stays false while the note is unread or missing.
                for (Map<?, ?> note : (List<Map<?, ?>>) post("zg/noteList", token(), "type", "system", "page", "1", "pageSize", "20").get("data")) {
                    if ("账号安全提醒".equals(note.get("note_title"))) {
                        return Double.valueOf(1).equals(note.get("note_readyn"));
                    }
                }
                return false;
            }
        });
        // One less than the three unread messages a new account starts with.
        assertEquals(2.0, user().get("unread_msg_cnt"));
    }

    // ---- the points draw, when the server's config turns it on ----

    @Test
    public void drawEntryOpensTheDrawPageWhenTheConfigTurnsItOn() throws Exception {
        String name = register();
        // Turns the draw on for this account before login, so the tab reads the open config.
        server.openDraw(name);
        login(name, "secret1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        waitShows(main, name);
        final ShadowActivity shadow = Shadows.shadowOf(main);
        // Clears intents started while main was set up, so only intents started by the draw tap
        // are read below.
        shadow.clearNextStartedActivities();
        click(main.findViewById(R.id.llay_prize));
        final Intent[] next = new Intent[1];
        // Each poll consumes one started intent. Intents without a component are logged and
        // skipped, and the loop stops at the first intent that names a screen, which is kept in
        // next[0].
        TestApp.waitFor("the draw page started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadow.getNextStartedActivity();
                if (next[0] != null && next[0].getComponent() == null) {
                    System.out.println("MineJobsTest: skipped a started intent " + next[0]);
                }
                return next[0] != null && next[0].getComponent() != null;
            }
        });
        assertEquals(SysWebviewActivity.class.getName(), next[0].getComponent().getClassName());
        // Starting SysWebviewActivity with the captured intent passes its extras, which decide the
        // title and the address loaded.
        Activity draw = TestApp.launch(SysWebviewActivity.class, next[0]);
        assertTrue(TestApp.shows(draw, main.getString(R.string.prize)));
        assertTrue(TestApp.shows(draw, "中奖纪录"));
        String loaded = Shadows.shadowOf((WebView) draw.findViewById(R.id.wb_syswebview)).getLastLoadedUrl();
        // The loaded address must be the draw page on the server's base URL with this user's token
        // as its first parameter, followed by more parameters.
        assertTrue(loaded, loaded.startsWith(server.getBaseUrl() + "page/draw?user_token=" + token() + "&"));
    }

    // ---- vouchers ----

    @Test
    public void voucherExchangeOnceByKey() throws Exception {
        String name = register();
        login(name, "secret1");
        final GhMyVoucherActivity vouchers = TestApp.launch(GhMyVoucherActivity.class, null);
        View get = vouchers.findViewById(R.id.tv_get);
        click(get);
        // An empty key is refused locally; the unknown key after it is refused by the server.
        assertEquals("兑换码不能为空！", ShadowToast.getTextOfLatestToast());
        setText(vouchers, R.id.et_voucher_key, "YL-NOPE-0000");
        click(get);
        waitToast("兑换码无效");

        setText(vouchers, R.id.et_voucher_key, "yl-voucher-0004");
        click(get);
        waitToast("代金券兑换成功!");
        waitShows(vouchers, "元减");
        assertTrue(TestApp.shows(vouchers, "可用"));
        // A second tap with the same key is refused, and the server still holds exactly one
        // voucher for the account.
        click(get);
        waitToast("您已兑换过该代金券");
        assertEquals(1, ((List<?>) post("zg/getUserVoucher", token(), "page", "1", "pageSize", "15").get("data")).size());
    }

    // ---- the treasure box: taken gift codes ----

    @Test
    public void treasureBoxListsTakenGiftCodes() throws Exception {
        String name = register();
        login(name, "secret1");
        // Takes gift 5's code over the API first, so the box has a code to list.
        assertEquals("0", post("zg/getGiftCode", token(), "gift_id", "5").get("state"));
        // Asks the server for the code it handed this account under 5; the box must show that
        // exact code.
        final String code = server.getGiftCodes(name).get(5);
        final BaiBaoxActivity box = TestApp.launch(BaiBaoxActivity.class, null);
        waitShows(box, code);
        click(box.findViewById(R.id.tv_bbx_gift_copycode));
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        // The copy button must put the code on the clipboard unchanged.
        assertEquals(code, ((android.content.ClipboardManager) box.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getText().toString());
    }

    // ---- follows ----

    @Test
    public void followsListAndUnfollow() throws Exception {
        String name = register();
        login(name, "secret1");
        // Follows game 1 over the API, so the list has one entry to cancel.
        post("zg/watch", token(), "game_id", "1", "watch", "1");
        final GuanzhuActivity follows = TestApp.launch(GuanzhuActivity.class, null);
        waitShows(follows, "龙城霸业");
        click(follows.findViewById(R.id.tv_cancle_gz));
        waitToast("取消成功！");
        // The server's list is empty at once; the screen's list is then polled until the game is
        // gone.
        assertEquals(0, ((List<?>) post("zg/myWatch", token(), "page", "1", "pageSize", "15").get("data")).size());
        TestApp.waitFor("the game gone from the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !TestApp.shows(follows, "龙城霸业");
            }
        });
    }

    // ---- addresses ----

    @Test
    public void addressesAddEditDefaultAndDelete() throws Exception {
        String name = register();
        login(name, "secret1");
        GHUserEditActivity edit = TestApp.launch(GHUserEditActivity.class, null);
        click(edit.findViewById(R.id.rlay_edit_birthplace));
        final GHMyAddressListActivity list = (GHMyAddressListActivity) TestApp.follow(edit);

        click(list.findViewById(R.id.tv_right));
        GHAddEditAddressActivity add = (GHAddEditAddressActivity) TestApp.follow(list);
        View commit = add.findViewById(R.id.tv_addaddress_commit);
        // Validation runs in order: name, then an 11-digit phone, then the street; the area is
        // filled before the street check, so that case is the one left to fail.
        click(commit);
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        setText(add, R.id.et_addaddress_name, "张三");
        setText(add, R.id.et_addaddress_phone, "1391234");
        click(commit);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        setText(add, R.id.et_addaddress_phone, "13912345678");
        setText(add, R.id.et_addaddress_area1, "广东省 广州市 天河区");
        click(commit);
        assertEquals("街道地址不能为空！", ShadowToast.getTextOfLatestToast());
        setText(add, R.id.et_addaddress_area2, "体育西路1号");
        click(commit);
        waitToast("添加成功！");
        assertTrue(add.isFinishing());
        // The first address becomes the default, with is_default 1.0.
        assertEquals(1, addresses().size());
        assertEquals(1.0, addresses().get(0).get("is_default"));

        // a second address from the list screen, then default, edit and delete
        click(list.findViewById(R.id.tv_right));
        add = (GHAddEditAddressActivity) TestApp.follow(list);
        setText(add, R.id.et_addaddress_name, "李四");
        setText(add, R.id.et_addaddress_phone, "13712345678");
        setText(add, R.id.et_addaddress_area1, "北京市 朝阳区");
        setText(add, R.id.et_addaddress_area2, "建国路2号");
        click(add.findViewById(R.id.tv_addaddress_commit));
        waitToast("添加成功！");
        // Finishing the add screen does not bring the list back to the front here, so refresh
        // calls its onResume and waits for the new row.
        refresh(list, "李四");

        // Making the second address the default puts it first in the server's list and unchecks
        // the first row's button.
        click(row(list, "李四").findViewById(R.id.rbtn_address_default));
        TestApp.waitFor("the second address as default", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "李四".equals(addresses().get(0).get("consignee"))
                        && !((RadioButton) row(list, "张三").findViewById(R.id.rbtn_address_default)).isChecked();
            }
        });

        click(row(list, "张三").findViewById(R.id.tv_address_edit));
        GHAddEditAddressActivity change = (GHAddEditAddressActivity) TestApp.follow(list);
        assertEquals("体育西路1号", ((EditText) change.findViewById(R.id.et_addaddress_area2)).getText().toString());
        setText(change, R.id.et_addaddress_area2, "体育东路3号");
        click(change.findViewById(R.id.tv_addaddress_commit));
        waitToast("修改成功！");
        // The server lists the default first, so the edited address, no longer the default, is at
        // index 1.
        assertEquals("体育东路3号", addresses().get(1).get("address"));
        assertEquals("李四", addresses().get(0).get("consignee"));
        refresh(list, "体育东路3号");

        // Deleting the default leaves one address, and the last check expects that one to be the
        // default again.
        click(row(list, "李四").findViewById(R.id.tv_address_del));
        TestApp.waitFor("the address deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return addresses().size() == 1 && !TestApp.shows(list, "李四");
            }
        });
        assertEquals(1.0, addresses().get(0).get("is_default"));
    }

    // ---- logout and settings ----

    @Test
    public void logoutFromProfileAndVersionCheckInSettings() throws Exception {
        String name = register();
        login(name, "secret1");
        GHUserEditActivity edit = TestApp.launch(GHUserEditActivity.class, null);
        click(edit.findViewById(R.id.tv_logout));
        TestApp.idle(200);
        Dialog alert = ShadowDialog.getLatestDialog();
        // The logout tap opens a confirm dialog; its yes button ends the login and finishes the
        // profile screen.
        assertEquals("确认退出当前账号？", ((TextView) alert.findViewById(R.id.alert_msg)).getText().toString());
        click(alert.findViewById(R.id.alert_yes));
        TestApp.idle(500);
        assertFalse(AndroidApplication.getInstances().getmUserProvider().hasLogin());
        assertTrue(edit.isFinishing());

        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        click(settings.findViewById(R.id.tv_check_version));
        TestApp.idle(200);
        final Dialog check = ShadowDialog.getLatestDialog();
        // The check is answered asynchronously, so the wait ends when the dialog's tv_upapp_isnew
        // view becomes visible.
        TestApp.waitFor("the version answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return check.findViewById(R.id.tv_upapp_isnew).getVisibility() == View.VISIBLE;
            }
        });
    }

    // ---- helpers ----

    /** A new account on the server (as the register screen would make it); password "secret1". */
    private static String register() throws Exception {
        // "mine", then the microsecond clock mod 10^6, then the serial: 123456 µs with serial 0
        // gives "mine1234560".
        String name = "mine" + (System.nanoTime() / 1000 % 1000000) + (serial++);
        // The server answers state "0" on success; any other state fails the calling test here.
        assertEquals("0", post("api/register", "", "username", name, "password", "secret1", "type", "1").get("state"));
        return name;
    }

    /** Logs in through the app's own login screen. */
    private static void login(String name, String password) {
        logInOn(TestApp.launch(LoginActivity.class, null), name, password);
    }

    /**
     * Fills the account and password, taps submit, and waits until the app holds a login and the
     * login screen is finishing, so callers continue logged in.
     */
    private static void logInOn(final LoginActivity login, String name, String password) {
        setText(login, R.id.et_account, name);
        setText(login, R.id.et_passwd, password);
        click(login.findViewById(R.id.tv_login_submit));
        TestApp.waitFor("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AndroidApplication.getInstances().getmUserProvider().hasLogin() && login.isFinishing();
            }
        });
    }

    private static String token() {
        return AndroidApplication.getInstances().getmUserProvider().getUserToken();
    }

    /** What the server holds for the logged-in user (zg/getUserInfo with the app's token). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> user() throws Exception {
        Map<String, Object> answer = post("zg/getUserInfo", token());
        // Any failed answer fails the test here instead of returning null data.
        assertEquals("0", answer.get("state"));
        return (Map<String, Object>) answer.get("data");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> addresses() throws Exception {
        // First page of up to 20 addresses, in the server's order; the tests rely on the default
        // being first.
        return (List<Map<String, Object>>) post("zg/getAddressList", token(), "type", "1", "page", "1", "pageSize", "20").get("data");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String path, String token, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        String answer = TestApp.post(server.getBaseUrl() + path, body.toString(), token);
        return new Gson().fromJson(answer, Map.class);
    }

    private static Intent next(Activity activity) {
        // Takes the intent off the started queue, so a second call reads the next one; null fails
        // with the activity's name in the message.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen started from " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    /** A tap; the main looper then runs (Butter Knife takes one click per frame). */
    private static void click(View view) {
        view.performClick();
        TestApp.idle(100);
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until TestApp.shows finds the text on the activity; the wait message names the text
     * and the screen.
     */
    private static void waitShows(final Activity activity, final String text) {
        TestApp.waitFor(text + " on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestApp.shows(activity, text);
            }
        });
    }

    /** The code the server "sent" by SMS to a phone, once it is there. */
    private static String sentCode(final String phone) {
        // Polls until the server has recorded a code for the number, then reads it again to return
        // it.
        TestApp.waitFor("a code sent to " + phone, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getSentCode(phone) != null;
            }
        });
        return server.getSentCode(phone);
    }

    /**
     * A timed-out wait is rethrown with the latest toast appended, so the failure shows what
     * appeared instead.
     */
    private static void waitToast(final String text) {
        try {
            TestApp.waitFor("the toast " + text, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Brings the list screen back to the front (as finishing the screen above it does) and waits for a text. */
    private static void refresh(GHMyAddressListActivity list, String text) {
        // Only onResume runs, called reflectively, and not the rest of the lifecycle.
        ReflectionHelpers.callInstanceMethod(list, "onResume");
        waitShows(list, text);
    }

    /** The list row (a RecyclerView's item view) that shows a text. */
    private static View row(Activity activity, String text) {
        // Searches the whole window from the decor view; no match fails the test instead of
        // returning null.
        View found = rowIn(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no row " + text);
        }
        return found;
    }

    /**
     * Depth-first. In a RecyclerView only its direct children, the item views, are tested, and the
     * first holding the text is returned. Other ViewGroups are entered only when VISIBLE; the
     * RecyclerView test comes first, so a hidden RecyclerView is still searched.
     */
    private static View rowIn(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) view;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (holds(recycler.getChildAt(i), text)) {
                    return recycler.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when any TextView at any depth under the view shows exactly this whole text.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
