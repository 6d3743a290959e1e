/*
 * Robolectric tests of the gift screens: gift info, the gift tab of MainActivity, game gift lists,
 * platform and guild search, and my gifts, checked both on the views and on what the shared
 * GameServer holds. Tests that take codes first register a fresh user over HTTP. They then log it
 * in through LoginActivity or store its session directly, and wait on a button's gift status,
 * dialogs, texts or toasts before reading the server's stock and codes. loginOverHttp and
 * takeOverHttp act on the server outside the app to replace a session or use up a gift while a
 * page still shows old state. The guild tests switch the application class with @Config.
 */
package com.raldanor.mvp.module.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.gift.widget.GiftInfoActivity;
import com.raldanor.mvp.module.gift.widget.GiftListActivity;
import com.raldanor.mvp.module.gift.widget.GiftListOfGameActivity;
import com.raldanor.mvp.module.gift.widget.LeruRecyclerView;
import com.raldanor.mvp.module.gift.widget.PTGiftSearchActivity;
import com.raldanor.mvp.module.gift.widget.gh.GHGiftInfoActivity;
import com.raldanor.mvp.module.gift.widget.gh.GhGiftSearchActivity;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.mine.widget.GhMyGiftActivity;
import com.raldanor.mvp.module.mine.widget.MyGiftActivity;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.AppStartTest;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The gift jobs: gift tabs and lists, gift info, taking a code, search and my gifts,
 * for the plain build and the guild channel, against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest {

    /**
     * Every registered user gets this password; register, loginOverHttp and logIn all send it.
     */
    private static final String PASSWORD = "secret1";
    /**
     * Set once in startServer; post builds every URL from its base URL, and the asserts read stock
     * and codes from it.
     */
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.server();
    }

    /**
     * Butter Knife's click debouncing turns clicks back on by a post to the main looper; a test
     * ending right after a click would leave every bound click off for the tests after it.
     */
    @After
    public void letClicksTurnBackOn() {
        TestApp.idle(100);
    }

    // ---- jobs ----

    /** Gift info: not logged in the button leads to login; after it the page reloads and hands out a code. */
    @Test
    public void giftInfoTakesACodeAfterLoggingInAndMyGiftsListsIt() throws Exception {
        // The stock is read before any take; the page must show the same figure as text.
        String user = register("gift_info_1");
        int stock = server.getGiftStock(3);
        // giftInfo builds the intent for game 2 and gift 3, of type sy.
        final GiftInfoActivity info = TestApp.launch(GiftInfoActivity.class, giftInfo(GiftInfoActivity.class, 2, 3));
        assertTrue(TestApp.texts(info).containsAll(Arrays.asList("开服礼包", String.valueOf(stock), "/5", "铜钱x10000，招募令x3")));

        final GiftGetTextView get = (GiftGetTextView) info.findViewById(R.id.tv_gift_info_get);
        get.performClick();
        // The first click, made as a guest, starts LoginActivity. After logIn, the button's item
        // must reach gift_status 2, the state in which the second click below hands out a code.
        logIn((LoginActivity) TestApp.follow(info), user);
        waitForStatus(get, "2");
        get.performClick();
        Dialog dialog = waitForDialog();

        // The server's code for gift 3 must be the dialog's code; the title reads 领取成功, and the
        // stock has fallen by one.
        String code = server.getGiftCodes(user).get(3);
        assertEquals(code, text(dialog, R.id.tv_gift_get_code));
        assertEquals("领取成功", text(dialog, R.id.tv_gift_get_title));
        assertEquals(stock - 1, server.getGiftStock(3));

        // The dialog's mine button opens MyGiftActivity, which must list the same code.
        dialog.findViewById(R.id.tv_gift_get_mine).performClick();
        final Activity mine = TestApp.follow(info);
        assertEquals(MyGiftActivity.class, mine.getClass());
        waitForText(mine, code);
    }

    /** The gift tab: hot gifts and games with gifts (sy and h5 pages); a game opens its gift list, which takes a code in place. */
    @Test
    public void giftTabOpensAGamesGiftListWhichTakesACodeInPlace() throws Exception {
        String user = register("gift_list_1");
        // Logging in first means the gift tab loads as this user.
        logIn(TestApp.launch(LoginActivity.class, null), user);
        final MainActivity main = TestApp.launch(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Tab 2 of the tab host is the gift tab; 卡牌三国 appearing marks its lists as loaded.
        waitForText(main, "卡牌三国");
        assertTrue(TestApp.texts(main).containsAll(Arrays.asList("热门礼包", "新手礼包", "龙城霸业", "三国志名将传")));
        assertFalse(TestApp.shows(main, "传奇H5"));
        // shown searches the whole decor view for the visible title_radio_right, since the screen
        // can hold several views with that id, some of them gone; the left one switches back.
        shown(main.getWindow().getDecorView(), R.id.title_radio_right).performClick();
        waitForText(main, "传奇H5");
        shown(main.getWindow().getDecorView(), R.id.title_radio_left).performClick();
        TestApp.idle(200);

        LeruRecyclerView games = (LeruRecyclerView) main.findViewById(R.id.leru_recyclerview);
        // The row at child index 1 of the laid-out games list is clicked, so which game opens
        // depends on the order the server returns.
        games.getRecyclerView().getChildAt(1).performClick();
        final Activity list = TestApp.follow(main);
        assertEquals(GiftListActivity.class, list.getClass());
        waitForText(list, "新手礼包");
        // The plain build's game gift list leaves out 公会专属礼包.
        assertFalse(TestApp.shows(list, "公会专属礼包"));

        int stock = server.getGiftStock(1);
        // The code is taken in place on the list; the stock checked is that of gift 1, and the
        // row's tv_gift_number must then read stock-1.
        list.findViewById(R.id.tv_gift_get).performClick();
        waitForDialog();
        assertTrue(server.getGiftCodes(user).containsKey(1));
        assertEquals(stock - 1, server.getGiftStock(1));
        waitForText(list, "已领取");
        assertEquals(String.valueOf(stock - 1), ((TextView) list.findViewById(R.id.tv_gift_number)).getText().toString());

        list.findViewById(R.id.tv_gift_get).performClick();
        // A second press only shows the toast; the user still holds exactly one code.
        assertEquals("已领取，可到我的礼包查看！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getGiftCodes(user).size());
    }

    /**
     * The older game gift list (GiftListOfGameActivity): a page loaded before the login reloads this
     * game's gifts when pressed once logged in, then takes a code in place.
     */
    @Test
    public void olderGameGiftListReloadsAfterLoginAndTakesACode() throws Exception {
        String user = register("gift_game_1");
        int stock = server.getGiftStock(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftListOfGameActivity.class);
        // Game 3 is passed under Bandle_Game_Id, the same key giftInfo uses; no gift id is given.
        intent.putExtra("Bandle_Game_Id", 3);
        final GiftListOfGameActivity list = TestApp.launch(GiftListOfGameActivity.class, intent);
        waitForText(list, "仙缘礼包");
        // The remaining count is shown as 剩N个, where N is the server's stock of gift 4.
        assertTrue(TestApp.texts(list).containsAll(Arrays.asList("仙剑情缘", "剩" + stock + "个")));

        // The session is stored straight into the user provider without the login screen, so the
        // list still holds what it loaded as a guest; the first press must then reload the gifts
        // and reach status 2.
        AndroidApplication.getInstances().getmUserProvider().saveUserInfo(loginOverHttp(user));
        final GiftGetTextView get = (GiftGetTextView) list.findViewById(R.id.tv_gift_get);
        get.performClick();
        waitForStatus((GiftGetTextView) list.findViewById(R.id.tv_gift_get), "2");
        assertTrue(TestApp.shows(list, "仙剑情缘"));

        list.findViewById(R.id.tv_gift_get).performClick();
        Dialog dialog = waitForDialog();
        assertEquals(server.getGiftCodes(user).get(4), text(dialog, R.id.tv_gift_get_code));
        // After the take, the count reads one less and the button reads 已领取.
        waitForText(list, "剩" + (stock - 1) + "个");
        assertEquals("已领取", ((TextView) list.findViewById(R.id.tv_gift_get)).getText().toString());
    }

    /** Platform search: an empty keyword asks nothing; a keyword lists matching gifts, which open their info. */
    @Test
    public void platformSearchListsMatchingGifts() throws Exception {
        // No user is logged in for this search.
        MainActivity main = TestApp.launch(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        TestApp.idle(300);
        main.findViewById(R.id.rlay_giftmain_search).performClick();
        final Activity search = TestApp.follow(main);
        assertEquals(PTGiftSearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        // A keyword of spaces leaves the page on 暂无数据, and the field comes back empty.
        search.findViewById(R.id.tv_right).performClick();
        TestApp.idle(300);
        assertTrue(TestApp.shows(search, "暂无数据"));
        assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        ((EditText) search.findViewById(R.id.et_search)).setText("仙缘");
        search.findViewById(R.id.tv_right).performClick();
        // 仙缘 must match 仙缘礼包 but not 新手礼包.
        waitForText(search, "仙缘礼包");
        assertFalse(TestApp.shows(search, "新手礼包"));

        ((LeruRecyclerView) search.findViewById(R.id.leru_recyclerview)).getRecyclerView()
                .getChildAt(0).performClick();
        // The first result opens GiftInfoActivity showing the content of the matched gift.
        Activity info = TestApp.follow(search);
        assertEquals(GiftInfoActivity.class, info.getClass());
        waitForText(info, "仙玉x200，灵兽蛋x1");
    }

    // ---- rules and error paths ----

    /** Gift 11 has one code: a page showing it as free refuses when someone took it meanwhile, then offers 淘号. */
    @Test
    public void lastCodeTakenMeanwhileIsRefusedThenLookedFor() throws Exception {
        // Two users: other takes the last code over HTTP, and user watches from the app.
        String other = register("gift_last_a");
        String user = register("gift_last_b");
        logIn(TestApp.launch(LoginActivity.class, null), user);
        final GiftInfoActivity info = TestApp.launch(GiftInfoActivity.class, giftInfo(GiftInfoActivity.class, 6, 11));
        GiftGetTextView get = (GiftGetTextView) info.findViewById(R.id.tv_gift_info_get);
        // The page shows status 2 before the other take, so its state is stale when the button is
        // pressed.
        waitForStatus(get, "2");

        String taken = takeOverHttp(other, 11);
        assertEquals(0, server.getGiftStock(11));
        // The stale press gets 礼包已领完, no code, and empty_layout stays gone, so the page content
        // remains visible.
        get.performClick();
        waitForToast("礼包已领完");
        assertTrue(server.getGiftCodes(user).isEmpty());
        assertEquals(View.GONE, info.findViewById(R.id.empty_layout).getVisibility());

        // A fresh page loads status 3 and offers 淘号; its dialog shows the code the other user
        // took, under 我的礼包码, and the user gets no code.
        final GiftInfoActivity again = TestApp.launch(GiftInfoActivity.class, giftInfo(GiftInfoActivity.class, 6, 11));
        GiftGetTextView look = (GiftGetTextView) again.findViewById(R.id.tv_gift_info_get);
        waitForStatus(look, "3");
        assertEquals("淘号", look.getText().toString());
        look.performClick();
        Dialog dialog = waitForDialog();
        assertEquals(taken, text(dialog, R.id.tv_gift_get_code));
        assertEquals("我的礼包码", text(dialog, R.id.tv_gift_get_title));
        assertTrue(server.getGiftCodes(user).isEmpty());

        // The copy button puts that code on the clipboard.
        dialog.findViewById(R.id.tv_gift_get_copy).performClick();
        ClipboardManager cm = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(taken, cm.getText().toString());
    }

    /** A session that logged in elsewhere meanwhile ("4") is sent to login and forgotten; nothing is taken. */
    @Test
    public void expiredLoginIsSentToLoginAndTakesNothing() throws Exception {
        String user = register("gift_expired");
        logIn(TestApp.launch(LoginActivity.class, null), user);
        final GiftInfoActivity info = TestApp.launch(GiftInfoActivity.class, giftInfo(GiftInfoActivity.class, 1, 1));
        GiftGetTextView get = (GiftGetTextView) info.findViewById(R.id.tv_gift_info_get);
        waitForStatus(get, "2");

        // The returned UserInfo is dropped; only the new server-side login matters here.
        loginOverHttp(user);
        get.performClick();
        waitForToast("身份验证过期，请重新登录");
        // The provider must forget the user, and the login start is read from the application's
        // shadow rather than the activity's.
        assertFalse(AndroidApplication.getInstances().getmUserProvider().hasLogin());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.getGiftCodes(user).isEmpty());
    }

    /** Gifts not started or over show so and take nothing when pressed. */
    @Test
    public void giftsNotStartedOrOverTakeNothing() throws Exception {
        String user = register("gift_closed");
        logIn(TestApp.launch(LoginActivity.class, null), user);
        // Game 7 gift 9 reaches status 4, shown as 即将开始; game 4 gift 10 reaches status 5, shown as
        // 已领完.
        GiftInfoActivity soon = TestApp.launch(GiftInfoActivity.class, giftInfo(GiftInfoActivity.class, 7, 9));
        GiftGetTextView get = (GiftGetTextView) soon.findViewById(R.id.tv_gift_info_get);
        waitForStatus(get, "4");
        assertEquals("即将开始", get.getText().toString());
        get.performClick();

        GiftInfoActivity over = TestApp.launch(GiftInfoActivity.class, giftInfo(GiftInfoActivity.class, 4, 10));
        GiftGetTextView gone = (GiftGetTextView) over.findViewById(R.id.tv_gift_info_get);
        waitForStatus(gone, "5");
        assertEquals("已领完", gone.getText().toString());
        gone.performClick();
        TestApp.idle(300);
        // Robolectric resets dialog tracking between tests, so null means neither press opened a
        // dialog in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.getGiftCodes(user).isEmpty());
    }

    // ---- guild channel ----

    /**
     * Guild channel: the gift tab shows platform games and guild gifts (more on request); a guild gift
     * opens its info, which takes a guild code; the dialog leads to the guild "my gifts".
     */
    @Test
    @Config(application = AppStartTest.GuildApplication.class)
    public void guildGiftTabTakesAGuildCodeAndGuildMyGiftsListsIt() throws Exception {
        String user = register("gift_guild_1");
        logIn(TestApp.launch(LoginActivity.class, null), user);
        final MainActivity main = TestApp.launch(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The guild tab is ready once the guild gift's content shows; 萌宠 appears only after
        // gift_more_btn_pt loads more platform games.
        waitForText(main, "金锭x100，名将碎片x10");
        assertTrue(TestApp.texts(main).containsAll(Arrays.asList("龙城霸业", "格斗之王", "公会专属礼包", "传奇H5", "将魂x50，金币x5000")));
        assertFalse(TestApp.shows(main, "萌宠"));
        main.findViewById(R.id.gift_more_btn_pt).performClick();
        waitForText(main, "萌宠");

        ((ViewGroup) main.findViewById(R.id.gift_recylerview_gh)).getChildAt(1).performClick();
        // Child 1 of gift_recylerview_gh opens GHGiftInfoActivity for gift 8.
        final Activity info = TestApp.follow(main);
        assertEquals(GHGiftInfoActivity.class, info.getClass());
        waitForText(info, "金锭x100，名将碎片x10");
        int stock = server.getGiftStock(8);
        // Here the click waits only for the content text, not for a gift status, since the user
        // logged in before the tab loaded.
        info.findViewById(R.id.tv_gift_info_get).performClick();
        Dialog dialog = waitForDialog();
        String code = server.getGiftCodes(user).get(8);
        assertEquals(code, text(dialog, R.id.tv_gift_get_code));
        // The button text and the tv_gift_info_left count both update on the page, and the server
        // stock matches that count.
        assertEquals("已领取", ((TextView) info.findViewById(R.id.tv_gift_info_get)).getText().toString());
        assertEquals(String.valueOf(stock - 1), ((TextView) info.findViewById(R.id.tv_gift_info_left)).getText().toString());
        assertEquals(stock - 1, server.getGiftStock(8));

        // In the guild build, the dialog's mine button leads to GhMyGiftActivity instead of
        // MyGiftActivity.
        dialog.findViewById(R.id.tv_gift_get_mine).performClick();
        Activity mine = TestApp.follow(info);
        assertEquals(GhMyGiftActivity.class, mine.getClass());
        waitForText(mine, code);
    }

    /** Guild search: platform and guild counts, first pages, and "more" for the next page. */
    @Test
    @Config(application = AppStartTest.GuildApplication.class)
    public void guildSearchCountsBothKindsAndLoadsMore() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        TestApp.idle(300);
        main.findViewById(R.id.rlay_giftmain_search).performClick();
        final Activity search = TestApp.follow(main);
        assertEquals(GhGiftSearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.et_search)).setText("礼包");
        search.findViewById(R.id.tv_right).performClick();
        waitForText(search, "公会专属礼包");
        // The two counts read 7 and 2, and 卡牌礼包 is not yet on the first page.
        assertEquals("7", ((TextView) search.findViewById(R.id.tv_search_item_sum)).getText().toString());
        assertEquals("2", ((TextView) search.findViewById(R.id.tv_search_item_sum_2)).getText().toString());
        assertFalse(TestApp.shows(search, "卡牌礼包"));

        // Each press of gift_more_btn_pt asks for the next page; the first brings 卡牌礼包, and the
        // second finds none and shows 无更多数据.
        search.findViewById(R.id.gift_more_btn_pt).performClick();
        waitForText(search, "卡牌礼包");
        search.findViewById(R.id.gift_more_btn_pt).performClick();
        waitForText(search, "无更多数据");
    }

    // ---- helpers ----

    private static Intent giftInfo(Class<?> cls, int gameId, int giftId) {
        // Every intent built here carries the sy game type along with the game and gift ids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("Bandle_Game_Id", gameId);
        intent.putExtra("Bandle_Gift_Id", giftId);
        intent.putExtra("Bandle_Gift_GameType", "sy");
        return intent;
    }

    /** Registers a fresh user on the server (a name unique in this JVM) and returns its name. */
    private static String register(String base) throws Exception {
        // The suffix is nanoTime modulo 100000, a number from 0 to 99999; for example, a nanoTime
        // ending in 04271 gives gift_info_1_4271.
        String name = base + "_" + (System.nanoTime() % 100000);
        String answer = post("api/register", "username=" + name + "&password=" + PASSWORD, null);
        // The JSON answer must contain "state":"0"; otherwise the answer itself becomes the
        // assertion message.
        assertTrue(answer, answer.contains("\"state\":\"0\""));
        return name;
    }

    /** Logs in on the server directly (another device): the app's token then answers "4". */
    private static UserInfo loginOverHttp(String name) throws Exception {
        String answer = post("api/login", "username=" + name + "&password=" + PASSWORD, null);
        // The data member of the JSON answer is mapped to UserInfo with Gson; callers use its
        // token or store it as the app's session.
        return new Gson().fromJson(new JsonParser().parse(answer).getAsJsonObject().get("data"), UserInfo.class);
    }

    /** Another person takes a code on the server directly; returns it. */
    private static String takeOverHttp(String name, int giftId) throws Exception {
        // The request carries the token from a fresh login for name.
        String answer = post("zg/getGiftCode", "gift_id=" + giftId, loginOverHttp(name).getUserToken());
        assertTrue(answer, answer.contains("\"state\":\"0\""));
        // The regex keeps only the gift_key value: {"state":"0","data":{"gift_key":"AB12"}} gives
        // AB12. If no gift_key is present, the answer is returned unchanged.
        return answer.replaceAll(".*\"gift_key\":\"([^\"]*)\".*", "$1");
    }

    private static String post(String path, String form, String token) throws Exception {
        // The path is appended to the base URL as is; register and login pass a null token.
        return TestApp.post(server.getBaseUrl() + path, form, token);
    }

    /** Logs in through the app's login screen, as a person would. */
    private static void logIn(Activity login, String name) {
        ((EditText) login.findViewById(R.id.et_account)).setText(name);
        ((EditText) login.findViewById(R.id.et_passwd)).setText(PASSWORD);
        // After submitting, the helper waits for the provider's hasLogin, then idles so the login
        // screen's follow-up work runs before the caller goes on.
        login.findViewById(R.id.tv_login_submit).performClick();
        TestApp.waitFor("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AndroidApplication.getInstances().getmUserProvider().hasLogin();
            }
        });
        TestApp.idle(200);
    }

    /** Waits until the button shows the gift in the given state (the server's gift_status). */
    private static void waitForStatus(final GiftGetTextView button, final String status) {
        TestApp.waitFor("gift status " + status, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // mItem is private, so reflection reads it; it stays null until the button has
                // been bound to a gift, and is then cast to GiftInfoTable.
                java.lang.reflect.Field item = GiftGetTextView.class.getDeclaredField("mItem");
                item.setAccessible(true);
                Object gift = item.get(button);
                return gift != null && status.equals(
                        ((com.raldanor.mvp.module.gift.table.GiftInfoTable) gift).getGift_status());
            }
        });
    }

    /** The shown view of that id (a screen may hold several, some gone). */
    private static View shown(View root, int id) {
        // Depth-first search returning the first match; isShown also requires every ancestor to be
        // visible, so views on hidden pages are skipped.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog waitForDialog() {
        // A one-element array lets the anonymous Callable hand the dialog out, since a captured
        // local must be final.
        final Dialog[] dialog = new Dialog[1];
        TestApp.waitFor("the gift code dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                dialog[0] = ShadowDialog.getLatestDialog();
                // The dialog must be showing and contain tv_gift_get_code, which separates the
                // gift code dialog from other dialogs.
                return dialog[0] != null && dialog[0].isShowing()
                        && dialog[0].findViewById(R.id.tv_gift_get_code) != null;
            }
        });
        return dialog[0];
    }

    private static void waitForText(final Activity activity, final String text) {
        // The description names the text and the activity's simple name.
        TestApp.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestApp.shows(activity, text);
            }
        });
    }

    private static void waitForToast(final String text) {
        TestApp.waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so a matching toast followed by another one
                // does not count.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static String text(Dialog dialog, int id) {
        // The view must be a TextView; a missing id gives null and then a NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
