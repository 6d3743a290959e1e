/*
 * Drives the main screen, and the screens it hands work to, through Robolectric against the
 * GameServer that TestApp supplies once per class. Each test launches its own activities and waits
 * with TestApp.idle or TestApp.waitFor for asynchronous work to settle. It then checks views,
 * toasts, started intents and what the server recorded: points, orders and version. The server's
 * latest version and ShareAction's outcome are static state shared by every test, so reset puts
 * both back after each test. The push helper imitates the push service by first draining earlier
 * activity starts, then handing a payload to UmengPushHelper.
 */
package com.raldanor.mvp.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.gift.dialog.ShareM4Dialog;
import com.raldanor.mvp.module.gift.widget.GiftInfoActivity;
import com.raldanor.mvp.module.gift.widget.gh.GHGiftInfoActivity;
import com.raldanor.mvp.module.home.NewsActivity;
import com.raldanor.mvp.module.home.OpenServiceMainFragment;
import com.raldanor.mvp.module.home.Screens;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.manage.YLActivityManager;
import com.raldanor.mvp.module.mine.dialog.UploadDialog;
import com.raldanor.mvp.module.mine.dialog.upload.DownloadService;
import com.raldanor.mvp.module.mine.widget.GHMineMainFragment;
import com.raldanor.mvp.module.mine.widget.GHUserEditActivity;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;
import com.raldanor.mvp.module.mine.widget.SysWebviewActivity;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.UmengPushHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.yx19196.yllive.SplashActivity;
import com.yx19196.yllive.TestApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's extras against the server stand-in: tabs and their double tap, back twice to leave,
 * the update offered at start, the online timer, the app's share (and the points it earns), pushed
 * messages opening the screen they name, and a web page's share.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        // Every test shares this one server instance, including whatever users, points and orders
        // earlier tests left in it, so each test logs in under its own user name.
        server = TestApp.server();
    }

    @After
    public void reset() {
        // A test that raises the latest version would otherwise make every later MainActivity
        // launch offer the update.
        server.setLatestVersion(0, "1.0.0");
        // The outcome is static, so a test that ends on CANCEL or ERROR would make later shares
        // fail.
        ShareAction.setOutcome(ShareAction.Outcome.RESULT);
    }

    @Test
    public void tabsSwitchOnTapAndADoubleTapRefreshesTheTab() throws Exception {
        final MainActivity main = TestApp.launch(MainActivity.class, null);
        // Waits for the home list to show a known game before tabs are switched, so the switches
        // don't race the first load.
        Screens.waitText(main, "龙城霸业");
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        // Idling lets the tab's fragment transaction commit before the tag and fragment are
        // checked.
        TestApp.idle(300);
        assertEquals("我的", tabs.getCurrentTabTag());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的") instanceof GHMineMainFragment);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        TestApp.idle(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("开服") instanceof OpenServiceMainFragment);

        // one tap on the shown tab does nothing more; a second one soon after reloads its list
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        // The first tap back onto tab 0 is only a switch; had it already refreshed, the double-tap
        // check below would prove nothing.
        TestApp.idle(300);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh);
        assertFalse(refresh.isRefreshing());
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        // Checked with no idle in between: the refresh flag is set by the click itself and stays
        // set until the reload completes.
        assertTrue(refresh.isRefreshing());
        TestApp.waitFor("the reloaded home", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold: the spinner has stopped and the reloaded list shows the game
                // again.
                return !refresh.isRefreshing() && TestApp.shows(main, "龙城霸业");
            }
        });
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        main.onBackPressed(); // right after the start: passed over
        assertNull(ShadowToast.getLatestToast());
        // 1500 ms carries the clock past the start window in which a back press is ignored.
        TestApp.idle(1500);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first counted press only warns with a toast; the screen stays.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        TestApp.idle(100);
        // The second press inside the toast's window both kills the process, which ShadowProcess
        // only records, and finishes the activity.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(main.isFinishing());
        // ShadowProcess keeps killed pids statically; clearing them keeps later tests from seeing
        // this kill.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        MainActivity upToDate = TestApp.launch(MainActivity.class, null);
        TestApp.idle(500);
        // With the version reset in place, the start-up check finds nothing newer, so no update
        // dialog is added under the tag used below.
        assertNull(upToDate.getSupportFragmentManager().findFragmentByTag(""));

        // Raising the server's latest version makes the next launch's check offer 9.9.9.
        server.setLatestVersion(999, "9.9.9");
        final MainActivity main = TestApp.launch(MainActivity.class, null);
        TestApp.waitFor("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentByTag("") instanceof UploadDialog;
            }
        });
        Dialog dialog = ((UploadDialog) main.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        assertEquals("当前V1.0.0可更新至V9.9.9", text(dialog, R.id.tv_upapp_version));
        // Size is shown in megabytes to two places: 300 bytes is about 0.0003 M, which rounds to
        // 0.00.
        assertEquals("文件大小0.00M", text(dialog, R.id.tv_upapp_size)); // the stand-in's apk is a few hundred bytes
        assertEquals("1. 修复已知问题\n2. 优化下载体验", text(dialog, R.id.tv_upapp_content));

        dialog.findViewById(R.id.tv_upapp_start).performClick();
        TestApp.idle(200);
        Dialog mobile = ShadowDialog.getLatestDialog(); // not on WiFi: asked first
        assertEquals("当前为非WiFi网络，下载将消耗手机流量，是否继续下载？", text(mobile, R.id.download_tv_meg));
        // Accepting the mobile-data prompt starts the download and changes the start button to the
        // queued label.
        mobile.findViewById(R.id.download_tv_ok).performClick();
        assertEquals(main.getString(R.string.lineing), text(dialog, R.id.tv_upapp_start));
        // Robolectric only records the service start, so the test takes that intent and runs the
        // service itself.
        Intent service = app().getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Flags 0 and start id 1, as a first real start would pass.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        final TextView start = (TextView) dialog.findViewById(R.id.tv_upapp_start);
        TestApp.waitFor("the downloaded update", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The start button switches to the install label only after the download has
                // finished.
                return main.getString(R.string.install).equals(start.getText().toString());
            }
        });
        Intent install;
        // Other activity starts can be queued ahead of the installer's, so they are dropped until
        // the ACTION_VIEW intent comes up.
        do {
            install = Shadows.shadowOf(main).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(install.getAction()));
        // The saved file's name carries the offered version.
        assertTrue(install.getData().getPath().contains("Lbwan_9.9.9"));
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void loginStartsAndLogoutStopsTheOnlineTimer() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);
        // Logged out, nothing listens for the minute tick, so the online timer is idle.
        assertFalse(app().hasReceiverForIntent(tick));

        Screens.login("main_timer", "secret1");
        TestApp.idle(200);
        assertTrue(app().hasReceiverForIntent(tick));
        // Login both registers the tick receiver and stores the session start; any value above the
        // -1 default shows it was written.
        assertTrue(AppSharedPreferences.getInstance(main).loadLongKey("USER_ONLINE_START_TIME", -1) > 0);

        GHUserEditActivity edit = TestApp.launch(GHUserEditActivity.class, null);
        edit.findViewById(R.id.tv_logout).performClick();
        TestApp.idle(200);
        // Logout asks for confirmation first; alert_yes accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_yes).performClick();
        TestApp.idle(300);
        assertFalse(AndroidApplication.getInstances().getmUserProvider().hasLogin());
        assertFalse(app().hasReceiverForIntent(tick));
        // The start time is removed on logout, so the load falls back to its -1 default.
        assertEquals(-1, AppSharedPreferences.getInstance(main).loadLongKey("USER_ONLINE_START_TIME", -1));
    }

    @Test
    public void appShareFromHomeEarnsTheShareTaskPoints() throws Exception {
        // Logged in before launch so the share task's points have a user to go to.
        Screens.login("main_share", "secret1");
        final MainActivity main = TestApp.launch(MainActivity.class, null);
        TestApp.waitFor("the app's share info", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The share info arrives asynchronously and is cached as JSON in preferences; the
                // share button needs it, so the test waits for the title to appear there.
                return AppSharedPreferences.getInstance(main).loadKey("APP_SHARE_INFO").contains("\"app_title\":\"游戏中心\"");
            }
        });
        main.findViewById(R.id.img_share).performClick();
        // The share screen is started for a result; the test launches it from that intent and
        // later hands its result back.
        Intent open = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        ShareM4Dialog share = TestApp.launch(ShareM4Dialog.class, open);

        // the platform cancels, then fails: the panel stays, nothing is reported
        ShareAction.setOutcome(ShareAction.Outcome.CANCEL);
        share.findViewById(R.id.share_qzone).performClick();
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        ShareAction.setOutcome(ShareAction.Outcome.ERROR);
        share.findViewById(R.id.share_qzone).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Neither a cancel nor an error closes the panel, so another platform can still be picked.
        assertFalse(share.isFinishing());

        ShareAction.setOutcome(ShareAction.Outcome.RESULT);
        share.findViewById(R.id.share_wechat_circle).performClick();
        ShareAction sent = ShareAction.getLastShare();
        // The share carries the cached title and a link built on the server's base URL.
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE + " 游戏中心 " + server.getBaseUrl() + "page/share",
                sent.getPlatform() + " " + sent.getWeb().getTitle() + " " + sent.getWeb().toUrl());
        assertTrue(share.isFinishing());
        // No points yet: they are claimed only once MainActivity gets the share screen's result.
        assertEquals(0, server.getPoints("main_share"));
        // Robolectric does not pass results between activities itself, so the share screen's
        // result code and intent are delivered to MainActivity by hand.
        Shadows.shadowOf(main).receiveResult(open, Shadows.shadowOf(share).getResultCode(), Shadows.shadowOf(share).getResultIntent());
        TestApp.waitFor("the share task's points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // From 0 to 10: the share task's reward for this user.
                return server.getPoints("main_share") == 10;
            }
        });
    }

    @Test
    public void webPageShareGoesToTheChosenPlatform() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SysWebviewActivity.class);
        intent.putExtra("sys_webview_url", server.getBaseUrl() + "page/act");
        final SysWebviewActivity page = TestApp.launch(SysWebviewActivity.class, intent);
        // The bridge the page's script would call, looked up by the name it was registered under.
        Object js = Shadows.shadowOf((WebView) page.findViewById(R.id.wb_syswebview)).getJavascriptInterface("javascriptCall");
        Method share = js.getClass().getMethod("share", String.class, String.class, String.class, String.class, int.class);
        // Lets reflection call the method even when the bridge's class isn't public.
        share.setAccessible(true);
        // Title, text, image URL, link URL and an int, passed as a page's script would pass them.
        share.invoke(js, "活动", "快来参加", server.getBaseUrl() + "img/act.png", server.getBaseUrl() + "page/act", 3);
        Dialog panel = waitForShareDialog(page);
        panel.findViewById(R.id.share_sina).performClick();
        TestApp.idle(200);
        ShareAction sent = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.SINA + " 快来参加 " + server.getBaseUrl() + "img/act.png",
                sent.getPlatform() + " " + sent.getText() + " " + sent.getImage().asUrlImage());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // After a successful share the panel is dismissed.
        assertFalse(panel.isShowing());

        // text only, and the platform cancels
        ShareAction.setOutcome(ShareAction.Outcome.CANCEL);
        // Without an image the share carries none, which prints as null in the check below.
        share.invoke(js, "活动", "只有文字", "", "", 1);
        waitForShareDialog(page).findViewById(R.id.share_qq).performClick();
        TestApp.idle(200);
        sent = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.QQ + " 只有文字 null", sent.getPlatform() + " " + sent.getText() + " " + sent.getImage());
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushWhileRunningOpensTheScreenItsTypeNames() throws Exception {
        Screens.login("main_push", "secret1");
        server.givePoints("main_push", 500);
        // Points are given and product 3 is exchanged directly through the API, so a real order
        // exists for the order push.
        String answer = TestApp.post(server.getBaseUrl() + "api/exchange", "productId=3&actualPrice=500", token());
        // Takes the digits after "id": whether quoted or not; an answer holding "id":"42" yields
        // 42.
        String orderId = answer.replaceAll(".*\"id\":\"?(\\d+).*", "$1");
        // With MainActivity running, each push opens its screen directly instead of going through
        // the splash.
        TestApp.launch(MainActivity.class, null);

        Screens.waitText(push("{\"pushType\":\"1\",\"pushGameId\":\"1\",\"pushGameName\":\"龙城霸业\",\"pushGameKind\":\"sy\"}",
                GameDetailActivity.class), "兄弟齐心攻沙城");
        // Type 2 with pushGiftType guild opens the guild gift screen; the next push, without it,
        // opens the ordinary gift screen.
        Screens.waitText(push("{\"pushType\":\"2\",\"pushGameId\":\"1\",\"pushGiftId\":\"2\",\"pushGameKind\":\"sy\","
                + "\"pushGiftType\":\"guild\"}", GHGiftInfoActivity.class), "公会专属礼包");
        Screens.waitText(push("{\"pushType\":\"2\",\"pushGameId\":\"2\",\"pushGiftId\":\"3\",\"pushGameKind\":\"sy\"}",
                GiftInfoActivity.class), "开服礼包");
        Activity news = push("{\"pushType\":\"3\",\"pushNewUrl\":\"" + server.getBaseUrl() + "page/news/1\"}", NewsActivity.class);
        // The news screen is a web view, so the URL it loaded is checked rather than its text.
        assertEquals(server.getBaseUrl() + "page/news/1",
                Shadows.shadowOf((WebView) news.findViewById(R.id.webview)).getLastLoadedUrl());
        Screens.waitText(push("{\"pushType\":\"0\"}", MyMessageActivity.class), "欢迎加入游戏中心");
        // The order number shown must be the one the server gave the exchange made above.
        Screens.waitText(push("{\"pushType\":\"7\",\"pushOrderId\":\"" + orderId + "\"}", OrderDetailActivity.class),
                "订单号：" + server.getOrderNos("main_push").get(0));
    }

    @Test
    public void pushWhenNotRunningGoesThroughTheSplash() throws Exception {
        YLActivityManager.getInstance().closeAllActivity(); // the app is not running
        // With no activity open, this push starts the splash rather than the game, with the push
        // data in its intent.
        SplashActivity splash = (SplashActivity) push("{\"pushType\":\"4\",\"pushGameId\":\"2\",\"pushGameName\":\"三国志名将传\","
                + "\"pushGameKind\":\"sy\"}", SplashActivity.class);
        final TextView skip = (TextView) splash.findViewById(R.id.sb_skip);
        // The skip button shows only after the splash has set up, so it is awaited before the
        // click.
        TestApp.waitFor("the skip button", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return skip.isShown();
            }
        });
        skip.performClick();
        // follow launches whatever the given activity started: the splash leads to the main
        // screen, which then opens the game the push named.
        Activity main = TestApp.follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        Activity game = TestApp.follow(main);
        assertEquals(GameDetailSecondActivity.class, game.getClass());
        Screens.waitText(game, "三国志名将传");

        // an order's push while logged out asks for a login first
        YLActivityManager.getInstance().closeAllActivity();
        Activity again = push("{\"pushType\":\"7\",\"pushOrderId\":\"1\"}", SplashActivity.class);
        // Carries the splash's extras into the main screen's intent, so MainActivity sees the
        // order push with nobody logged in.
        Intent toMain = new Intent(again, MainActivity.class).putExtras(again.getIntent());
        assertEquals(LoginActivity.class, TestApp.follow(TestApp.launch(MainActivity.class, toMain)).getClass());
    }

    // ---- helpers ----

    /** Hands the message to the push helper as the push service would, and opens the screen it starts. */
    private static Activity push(String custom, Class<? extends Activity> expected) {
        ShadowApplication app = app();
        // Empties the queue of started activities, so the next one read is the push's own.
        while (app.getNextStartedActivity() != null) {
            // earlier screens' starts are passed over
        }
        // The same custom-action payload the push service would hand over.
        UmengPushHelper.getInstance().dealWithCustomAction(custom);
        Intent started = app.getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Launched with the started intent so the screen receives the push's extras.
        return TestApp.launch(expected, started);
    }

    private static Dialog waitForShareDialog(final SysWebviewActivity page) {
        TestApp.waitFor("the share panel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog must be showing and must hold share_sina, so another dialog
                // shown in the meantime isn't taken for the panel.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.share_sina) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    private static ShadowApplication app() {
        // The application's shadow records service, receiver and activity starts from any context.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String token() {
        return AndroidApplication.getInstances().getmUserProvider().getUserToken();
    }
}
