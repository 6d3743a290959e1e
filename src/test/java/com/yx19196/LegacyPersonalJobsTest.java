/*
 * Robolectric tests that drive the legacy app's personal tab, settings, update check, discover
 * pages, web game centre and login content provider against the shared GameServer from TestApp.
 * Each test starts from LegacyJobsTest.freshProcess with Constant.MALLFLAG emptied. Each then
 * steps the app by launching activities, following the intents they start and waiting on toasts,
 * dialogs or visible text. The class stores the server into LegacyJobsTest as well, so the
 * statically imported helpers reach the same instance. Tests that change server-wide settings (the
 * legacy URL property, the latest version) restore them in finally blocks, so later tests see the
 * defaults.
 */
package com.yx19196;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.yx19196.activity.GameRaiderActivity;
import com.yx19196.activity.LoginActivity;
import com.yx19196.activity.LongCoinPayActivity;
import com.yx19196.activity.MainActivity;
import com.yx19196.activity.OnekeyRegisterActivity;
import com.yx19196.activity.PersonalIofoEditActivity;
import com.yx19196.activity.RegisterAcitivity;
import com.yx19196.activity.SettingActivity;
import com.yx19196.activity.UserAgreementActivity;
import com.yx19196.fragment.FindGameFragment;
import com.yx19196.fragment.LiveFragment;
import com.yx19196.fragment.YXWebGameCenterActivity;
import com.yx19196.global.Constant;
import com.yx19196.utils.PrefUtils;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static com.yx19196.LegacyJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The older version's personal screens ("我的" tab, settings, agreement), its "发现" pages and web game
 * centre, and the login it keeps for other apps (MyContentProvider), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyPersonalJobsTest {

    /**
     * The provider's login table; appending "/" and a row id addresses a single row, while other
     * paths under the same authority are rejected, as contentProviderAnswersStoredLogin checks.
     */
    private static final String INFO = "content://com.ylong196/info";
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        // TestApp.server starts the server at most once and sets the URL system properties, so
        // this must run before any activity is launched.
        server = TestApp.server();
        // The statically imported LegacyJobsTest helpers read their own field, so it is pointed at
        // the same server.
        LegacyJobsTest.server = server;
    }

    @Before
    public void freshStart() throws Exception {
        LegacyJobsTest.freshProcess();
        // Emptied before every test so a value set by an earlier test cannot change how the mall
        // entries behave.
        Constant.MALLFLAG = "";
    }

    /** A saved login is checked (token) and refreshed on the next start: nickname, VIP progress and 龙币 balance. */
    @Test
    public void savedLoginRefreshesMyTab() throws Exception {
        String name = unique("ps");
        register(name, "secret1");
        loggedIn(name, "secret1");
        server.giveCoins(name, 25);
        server.givePoints(name, 50);
        post("api/updateUserOtherInfo", "username=" + name + "&nickname=" + URLEncoder.encode("龙哥", "UTF-8"));

        // A fresh process drops the in-memory login, so the next start has to go through the saved
        // token check instead.
        LegacyJobsTest.freshProcess();
        MainActivity main = TestApp.launch(MainActivity.class, null);
        click(main, R.id.yx_tab_my);
        // The refresh answers asynchronously; waiting for the balance text means the other fields
        // have been filled as well.
        waitShows(main, "龙币余额：25个");
        assertEquals(name, Constant.USERNAME);
        assertEquals("龙哥", text(main, R.id.tv_nick));
        assertEquals("VIP1", text(main, R.id.tv_vip_name));
        assertEquals("70/100", text(main, R.id.tv_vip_progress)); // two logins (10 each) and 50 points
        click(main, R.id.rl_login);
        // Tapping the logged-in header opens the edit screen, which repeats the refreshed
        // nickname.
        PersonalIofoEditActivity edit = (PersonalIofoEditActivity) TestApp.follow(main);
        assertEquals("龙哥", text(edit, R.string.sobot_logout));
    }

    /** Without the server the saved login is dropped (login open again) and the start's update check says so. */
    @Test
    public void unreachableServerDropsSavedLogin() throws Exception {
        String name = unique("pu");
        register(name, "secret1");
        loggedIn(name, "secret1");
        LegacyJobsTest.freshProcess();
        // The current value is kept so the finally block can put it back; it is non-null because
        // TestApp.server set it, and System.setProperty would throw on a null value.
        String url = System.getProperty("yllive.legacy.server");
        // Set after freshProcess and before MainActivity launches, so the start's requests go to
        // an address the app cannot reach.
        System.setProperty("yllive.legacy.server", "http://127.0.0.1:1/");
        try {
            MainActivity main = TestApp.launch(MainActivity.class, null);
            waitToast("网络异常，请检查网络是否正常");
            click(main, R.id.yx_tab_my);
            click(main, R.id.rl_login);
            assertEquals(LoginActivity.class, TestApp.follow(main).getClass());
            // A failed check empties the username rather than keeping the saved one.
            assertEquals("", Constant.USERNAME);
            assertTrue(TestApp.shows(main, "点击登录"));
        } finally {
            System.setProperty("yllive.legacy.server", url);
        }
    }

    /** Settings from the "我的" tab: logging out asks first, then forgets the login (also for other apps). */
    @Test
    public void settingsLogOut() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        click(main, R.id.yx_tab_my);
        click(main, R.id.rl_setting);
        SettingActivity setting = (SettingActivity) TestApp.follow(main);
        assertTrue(TestApp.shows(setting, "设置"));
        // Pressed before any login, logging out only warns and opens no dialog.
        click(setting, R.string.sobot_xlistview_header_hint_loading);
        waitToast("您还未登录");

        String name = unique("so");
        register(name, "secret1");
        logIn(openLogin(main), name, "secret1");
        // VIP1 appears only once the my tab has refreshed after the login.
        waitShows(main, "VIP1");
        // follow consumed the earlier start, so settings is opened again from main.
        click(main, R.id.rl_setting);
        setting = (SettingActivity) TestApp.follow(main);
        click(setting, R.string.sobot_xlistview_header_hint_loading);
        // The latest dialog is the confirmation the click just opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) ask.findViewById(R.id.yx_dialog_message)).getText().toString());
        // Cancelling closes the dialog and leaves the login untouched.
        ask.findViewById(R.id.yx_dialog_negative).performClick();
        assertFalse(ask.isShowing());
        assertEquals(name, Constant.USERNAME);

        click(setting, R.string.sobot_xlistview_header_hint_loading);
        ShadowDialog.getLatestDialog().findViewById(R.id.yx_dialog_positive).performClick();
        // Gives the logout's follow-up work 100 ms on the main looper before the checks.
        TestApp.idle(100);
        assertTrue(setting.isFinishing());
        assertTrue(TestApp.shows(main, "点击登录"));
        assertEquals("", Constant.USERNAME);
        // The token preference is overwritten with an empty string, not removed, so the default
        // null is not returned.
        assertEquals("", PrefUtils.getString(main, "token", null));
        Cursor saved = main.getContentResolver().query(Uri.parse(INFO), null, null, null, null);
        // The provider row for the login is deleted too, so other apps no longer see it.
        assertEquals(0, saved.getCount());
        saved.close();
        click(main, R.id.rl_storage_box);
        // Entries that need a login now refuse with a toast.
        waitToast("请先登录");
    }

    /** The update check: none offered at the server's default version; a newer one is downloaded, or declining it at the start closes the app. */
    @Test
    public void updateCheckOffersNewerVersion() throws Exception {
        SettingActivity setting = TestApp.launch(SettingActivity.class, null);
        click(setting, R.string.sobot_rengongservice);
        // At the server's default latest version, the check finds nothing newer.
        waitToast("当前已是最新版");
        // The loading dialog must be dismissed once the answer arrives, including when there is no
        // update.
        assertFalse(setting.getLodLoadingDialog().isShowing());

        // Raising the latest version to 2 makes the same check offer an update.
        server.setLatestVersion(2, "2.0.0");
        try {
            click(setting, R.string.sobot_rengongservice);
            final Dialog offer = waitDialog("发现新版本");
            assertTrue(((TextView) offer.findViewById(R.id.yx_dialog_message)).getText().toString().contains("修复已知问题"));
            offer.findViewById(R.id.yx_dialog_positive).performClick();
            // The anonymous Callable cannot assign a local, so a one-element array carries the
            // intent out.
            final Intent[] install = new Intent[1];
            final Activity from = setting;
            // The download runs in the background, so the install intent is polled for rather than
            // read at once.
            TestApp.waitFor("the install request", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    install[0] = Shadows.shadowOf(from).getNextStartedActivity();
                    return install[0] != null;
                }
            });
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // A non-empty file at the intent's path shows that the download was actually written.
            assertTrue(new File(install[0].getData().getPath()).length() > 0);

            MainActivity main = TestApp.launch(MainActivity.class, null);
            Dialog atStart = waitDialog("发现新版本");
            // Declining the offer made at start closes MainActivity instead of continuing without
            // the update.
            atStart.findViewById(R.id.yx_dialog_negative).performClick();
            assertTrue(main.isFinishing());
        } finally {
            // Restored in finally so that a failed assertion still leaves other tests with no
            // offer.
            server.setLatestVersion(0, "1.0.0");
        }
    }

    /** Another app reads the stored logins through the provider: all of them, or one by its row id. */
    @Test
    public void contentProviderAnswersStoredLogin() throws Exception {
        String name = unique("cp");
        register(name, "secret1");
        MainActivity main = loggedIn(name, "secret1");
        ContentResolver resolver = main.getContentResolver();
        assertEquals("vnd.android.cursor.dir/infos", resolver.getType(Uri.parse(INFO)));
        // Directory and single-row URIs answer different MIME types.
        assertEquals("vnd.android.cursor.item/info", resolver.getType(Uri.parse(INFO + "/1")));

        // The projection fixes the column order, so indexes 0, 1 and 2 are _id, username and
        // token.
        Cursor all = resolver.query(Uri.parse(INFO), new String[] { "_id", "username", "token" }, null, null, null);
        // Only the login just made is stored, and its _id is read back instead of being assumed.
        assertEquals(1, all.getCount());
        all.moveToFirst();
        long id = all.getLong(0);
        assertEquals(name, all.getString(1));
        assertEquals(Constant.TOKEN, all.getString(2));
        all.close();
        // A row URI can also be narrowed by a selection; here both agree on the same row.
        Cursor one = resolver.query(Uri.parse(INFO + "/" + id), null, "username=?", new String[] { name }, null);
        assertTrue(one.moveToFirst());
        // With a null projection all columns come back, so password is looked up by name.
        assertEquals("secret1", one.getString(one.getColumnIndex("password")));
        one.close();
        // A row id with no row gives an empty cursor, not null.
        Cursor none = resolver.query(Uri.parse(INFO + "/" + (id + 1)), null, null, null, null);
        assertEquals(0, none.getCount());
        none.close();

        // An unmatched path makes query answer null, while getType throws below.
        assertNull(resolver.query(Uri.parse("content://com.ylong196/other"), null, null, null, null));
        try {
            resolver.getType(Uri.parse("content://com.ylong196/other"));
            fail("an unknown uri has no type");
        } catch (IllegalArgumentException expected) {
            // as the provider's UriMatcher sets out
        }
    }

    /** The "发现" tab: its entries open their pages, the ones needing a login ask for it first; a slide opens the web game centre. */
    @Test
    public void findTabOpensItsPages() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        // The home data must load before the discover entries are tapped.
        waitShows(main, "龙城霸业：");
        click(main, R.id.rl_hot_action);
        // The hot activity page opens without a login and carries its URL without a token.
        Intent hot = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LongCoinPayActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("http://game.portal.example/activity.html", hot.getStringExtra("url"));
        click(main, R.id.rl_game_strategy);
        waitToast("请先登录");
        // getNextStartedActivity consumes each intent, so each refusal is checked right after its
        // own tap.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.rl_points_shop);
        waitToast("请先登录");
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ViewGroup slides = (ViewGroup) main.findViewById(com.sobot.chat.R.string.hello_world);
        slides.getChildAt(0).findViewById(com.sobot.chat.R.string.sobot_post_msg_hint_content).performClick();
        YXWebGameCenterActivity page = (YXWebGameCenterActivity) TestApp.follow(main);
        // A slide opens the game page for its game id, e.g. ending in /page/game/12.
        String slide = loaded(page);
        assertTrue(slide, slide.matches(".*/page/game/\\d+"));
        // Opened from a slide, the page shows back and hides close, unlike the played-games page
        // where close is visible.
        assertEquals(View.VISIBLE, page.mTopBack.getVisibility());
        assertEquals(View.INVISIBLE, page.mTopClose.getVisibility());
        // an activity page needs the login's token
        link(page, "http://game.portal.example/hd/7.html");
        waitToast("请先登录");
        String name = unique("ft");
        register(name, "secret1");
        // The login screen started by the refused link is followed and used, which logs in for
        // main as well.
        logIn((LoginActivity) TestApp.follow(page), name, "secret1");

        click(main, R.id.rl_game_strategy);
        Intent strategy = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GameRaiderActivity.class.getName(), strategy.getComponent().getClassName());
        // After login the token is appended as the Token query parameter.
        assertEquals("http://game.portal.example/strategy.html?Token=" + Constant.GAMETOKEN, strategy.getStringExtra("url"));
        click(main, R.id.rl_points_shop);
        YXWebGameCenterActivity shop = (YXWebGameCenterActivity) TestApp.follow(main);
        assertTrue(TestApp.shows(shop, "福利商城"));
        assertEquals("http://game.portal.example/good/list.html?Token=" + Constant.GAMETOKEN, loaded(shop));
    }

    /** The web game centre from "玩过的游戏": links open in place (with the token), in a new page, or as a download; a failed page can be reloaded. */
    @Test
    public void webGameCenterFollowsLinks() throws Exception {
        String name = unique("wg");
        register(name, "secret1");
        MainActivity main = loggedIn(name, "secret1");
        click(main, R.id.rl_my_games);
        YXWebGameCenterActivity page = (YXWebGameCenterActivity) TestApp.follow(main);
        assertTrue(TestApp.shows(page, "玩过的游戏"));
        // The played-games page is loaded with the login's game token as its query.
        String games = Constant.MY_GAMES_PAGE + "?Token=" + Constant.GAMETOKEN;
        assertEquals(games, loaded(page));
        assertEquals(View.VISIBLE, page.mTopClose.getVisibility());

        link(page, "http://game.portal.example/hd/7.html");
        // hd pages load in the same view, with the token added.
        assertEquals("http://game.portal.example/hd/7.html?Token=" + Constant.GAMETOKEN, loaded(page));
        link(page, "http://game.portal.example/coupon/12.html");
        // Coupon pages open a new YXWebGameCenterActivity with the bare URL, no token.
        Intent coupon = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(YXWebGameCenterActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("http://game.portal.example/coupon/12.html", coupon.getStringExtra("url"));
        // links that end at the coupon or game folder
        link(page, "http://game.portal.example/coupon/");
        assertEquals("http://game.portal.example/coupon/", Shadows.shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        link(page, "http://game.portal.example/game/");
        assertEquals("http://game.portal.example/game/?Token=" + Constant.GAMETOKEN, loaded(page));
        // An apk link is handed to the system as a VIEW intent so it is downloaded outside the
        // page.
        link(page, "http://game.portal.example/apk/game_3.apk");
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(page).getNextStartedActivity().getAction());

        WebView web = (WebView) page.findViewById(R.id.frag_card_webview);
        // Calling the client's error callback with the loaded URL as the failing one is what makes
        // the retry view appear.
        Shadows.shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net", loaded(page));
        View retry = page.findViewById(com.sobot.chat.R.string.sobot_current_network);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Retrying hides the retry view again.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());

        // back goes through the pages the web view has been to (its history), then closes the screen
        Shadows.shadowOf(web).pushEntryToHistory(games);
        Shadows.shadowOf(web).pushEntryToHistory(loaded(page));
        // The first back goes to the played-games entry and keeps the screen open.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(games, web.getUrl());
        assertFalse(page.isFinishing());
        // With no earlier entry left, back finishes the activity.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /** The agreement from both register screens shows raw/yl_agreement.txt. */
    @Test
    public void userAgreementFromRegister() throws Exception {
        // The \A delimiter makes the whole file a single token; the path is relative to the module
        // directory the tests run from.
        Scanner in = new Scanner(new File("src/main/res/raw/yl_agreement.txt"), "UTF-8").useDelimiter("\\A");
        // Both sides are trimmed, so surrounding whitespace in the file or view does not matter.
        String agreement = in.next().trim();
        in.close();
        MainActivity main = TestApp.launch(MainActivity.class, null);
        LoginActivity login = openLogin(main);
        click(login, R.id.win_right);
        RegisterAcitivity reg = (RegisterAcitivity) TestApp.follow(login);
        // The agreement link on the register screen opens UserAgreementActivity.
        click(reg, R.string.sobot_network_isnot_available);
        UserAgreementActivity shown = (UserAgreementActivity) TestApp.follow(reg);
        assertTrue(TestApp.shows(shown, "用户协议"));
        assertEquals(agreement, text(shown, R.string.sobot_ok).trim());

        // The register screen stays live after follow, so its one-key register entry can be tapped
        // next.
        click(reg, R.string.sobot_chat_content);
        OnekeyRegisterActivity oneKey = (OnekeyRegisterActivity) TestApp.follow(reg);
        click(oneKey, R.string.sobot_network_isnot_available);
        shown = (UserAgreementActivity) TestApp.follow(oneKey);
        assertEquals(agreement, text(shown, R.string.sobot_ok).trim());
    }

    /** The game search page and the live page (no tab starts them now) in the main screen's page holder. */
    @Test
    public void findGameAndLivePages() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        FindGameFragment findGame = new FindGameFragment();
        // The fragment is added by hand over the hidden main.findFragment, since no tab adds it.
        main.getSupportFragmentManager().beginTransaction().hide(main.findFragment).add(R.id.yx_main_content, findGame).commit();
        TestApp.idle(100);
        WebView web = (WebView) findGame.getView().findViewById(com.sobot.chat.R.string.sobot_rc_notification_msg);
        // The search page is loaded as soon as the fragment's view is built.
        assertEquals("http://game.portal.example/game/search_page", Shadows.shadowOf(web).getLastLoadedUrl());
        // Game pages open in a new web game centre screen with the bare URL.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://game.portal.example/game/3.html");
        Intent game = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(YXWebGameCenterActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://game.portal.example/game/3.html", game.getStringExtra("url"));
        // An activity page from search still needs a login, as in the web game centre.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://game.portal.example/hd/7.html");
        waitToast("请先登录");

        LiveFragment live = new LiveFragment();
        main.getSupportFragmentManager().beginTransaction().hide(findGame).add(R.id.yx_main_content, live).commit();
        TestApp.idle(100);
        // The live pager text must be visible after the fragment is added.
        assertTrue(TestApp.shows(main, "直播pager"));
    }

    // ---- helpers ----

    private static String loaded(YXWebGameCenterActivity page) {
        // The URL last passed to loadUrl, as the shadow records it, not whatever a real page would
        // have navigated to.
        return Shadows.shadowOf((WebView) page.findViewById(R.id.frag_card_webview)).getLastLoadedUrl();
    }

    /** A tap on a link in the page. */
    private static void link(YXWebGameCenterActivity page, String url) {
        // Calls the client's override hook directly, as a tapped link would, then idles 100 ms so
        // any toast or started screen is already there.
        WebView web = (WebView) page.findViewById(R.id.frag_card_webview);
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        TestApp.idle(100);
    }

    private static Dialog waitDialog(final String title) {
        TestApp.waitFor("a dialog \"" + title + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // The latest dialog may be one without a title view, so its presence is checked
                // before the cast.
                return d != null && d.isShowing() && d.findViewById(R.id.yx_dialog_title) != null
                        && title.equals(((TextView) d.findViewById(R.id.yx_dialog_title)).getText().toString());
            }
        });
        // Fetched again after waiting; this is the matched dialog as long as no other one opens in
        // between.
        return ShadowDialog.getLatestDialog();
    }
}
