/*
 * Robolectric tests that drive the home screens of MainActivity against the GameServer shared by
 * the class, and check what they show, what they store in the DAO session and which activities
 * they start. Each test opens MainActivity through home(), which waits for a given text, then
 * moves between tabs or pager pages, taps by visible text through Screens and follows started
 * screens with TestApp.follow. Server and database state is polled with TestApp.waitFor because
 * the loads and writes finish after the taps. Tests that need a user log in first with
 * Screens.login, then launch the home screen again so it reads that user. Reminders, reservations
 * and plays are looked up per user name, so each test uses its own account.
 */
package com.raldanor.mvp.module.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.raldanor.mvp.api.object.bean.CommonInfo;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.AppStartTest;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Home and discovery screens, reached from the home tab: the home pages and their cache,
 * the guild home, the open-server tab and its reminders, topics, reservations, hot games, news and
 * the H5 play history.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Set once before any test runs, then read by the waitFor checks to see what the app sent for
     * each user.
     */
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.server();
    }

    /**
     * Launches MainActivity with no intent and blocks until the given text appears, so callers
     * start from a screen whose home data has already loaded.
     */
    private static MainActivity home(String shows) {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        Screens.waitText(main, shows);
        return main;
    }

    /**
     * Drains the activity's queue of started intents and returns the class name of the first one
     * that names a component, skipping any without one. It returns null when the queue runs out,
     * and the intents it reads are consumed, so a later call won't see them again.
     */
    private static String nextStarted(android.app.Activity activity) {
        Intent intent;
        while ((intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void homePagesShowServerDataAndAreCached() throws Exception {
        final MainActivity main = home("热门游戏");
        assertTrue(TestApp.texts(main).containsAll(Arrays.asList("分类", "专题", "排行", "活动", "新游预约", "剑侠奇缘", "龙城霸业")));
        // The cache is written after the data is on screen, so the row count is polled; the check
        // expects exactly one cached home row.
        TestApp.waitFor("home data cached", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AndroidApplication.getInstances().getDaoSession().getHomeDataBeanSyTableDao().loadAll().size() == 1;
            }
        });
        // Reads the cached row back, so the check covers the stored content as well as the row
        // count.
        assertEquals("龙城霸业", AndroidApplication.getInstances().getDaoSession().getHomeDataBeanSyTableDao().loadAll()
                .get(0).getHot_game().get(0).getGame_name());

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Pager page 1 holds the H5 home, whose data goes to its own table and is checked the same
        // way.
        Screens.waitText(main, "传奇H5");
        TestApp.waitFor("h5 home data cached", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AndroidApplication.getInstances().getDaoSession().getHomeDataBeanH5TableDao().loadAll().size() == 1;
            }
        });
    }

    @Test
    @Config(application = AppStartTest.GuildApplication.class)
    public void guildHomeListsGuildGamesOnly() throws Exception {
        MainActivity main = home("推荐游戏");
        // The application set by @Config gives the guild layout, whose fragment is found under the
        // tag "游戏".
        HomeMainGuildFragment guild = (HomeMainGuildFragment) main.getSupportFragmentManager().findFragmentByTag("游戏");
        List<String> guildGames = new ArrayList<>();
        // Only sections of type 1 are collected, taking the first game of each; the expected list
        // fixes both which games appear and in what order.
        for (CommonInfo section : guild.getDatas()) {
            if (section.getType() == 1) {
                guildGames.add(section.getGame_infos().get(0).getGame_name());
            }
        }
        assertEquals(Arrays.asList("龙城霸业", "三国志名将传", "传奇H5", "三国战纪H5", "卡牌三国"), guildGames);
        assertTrue(TestApp.shows(main, "三国战纪H5"));
        // an H5 game's button plays it
        View row = (View) Screens.findText(main.getWindow().getDecorView(), "三国战纪H5").getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_star).getVisibility());
        assertEquals("开始玩", ((TextView) row.findViewById(R.id.bt_star)).getText().toString());
    }

    @Test
    public void openServerTabListsServersAndRemindsLoggedInUsers() throws Exception {
        MainActivity main = home("热门游戏");
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Tab 1 is the open-server tab; a tap on its reminder while logged out must toast and
        // start LoginActivity.
        Screens.waitText(main, "开服提醒");
        Screens.tap(main, "开服提醒");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(main));

        Screens.login("home_notice", "secret1");
        // A fresh MainActivity after the login, so the tab reads the new user.
        main = home("热门游戏");
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        Screens.waitText(main, "开服提醒");
        Screens.tap(main, "开服提醒");
        // The reminder is counted on the server for this user; the button then shows the cancel
        // label, and tapping it must empty the list again.
        TestApp.waitFor("reminder kept", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getServerNotices("home_notice").size() == 1;
            }
        });
        Screens.waitText(main, "取消提醒");
        Screens.tap(main, "取消提醒");
        TestApp.waitFor("reminder dropped", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getServerNotices("home_notice").isEmpty();
            }
        });
    }

    @Test
    public void topicsFromHome() throws Exception {
        MainActivity main = home("专题");
        Screens.tap(main, "专题");
        FeatureListActivity list = (FeatureListActivity) TestApp.follow(main);
        Screens.waitText(list, "三国题材精选");
        Screens.tap(list, "三国题材精选");
        // The topic screen must list only its own games, so a game from outside the topic has to
        // be absent.
        FeatureDetailActivity topic = (FeatureDetailActivity) TestApp.follow(list);
        Screens.waitText(topic, "卡牌三国");
        assertTrue(TestApp.shows(topic, "三国志名将传"));
        assertFalse(TestApp.shows(topic, "龙城霸业"));
    }

    @Test
    public void reservingAnUpcomingGameNeedsLoginAndToggles() throws Exception {
        MainActivity main = home("新游预约");
        // tapBeside taps the img_jump view next to the section title rather than the title itself.
        Screens.tapBeside(main, "新游预约", R.id.img_jump);
        GameReserveActivity reserve = (GameReserveActivity) TestApp.follow(main);
        Screens.waitText(reserve, "剑侠奇缘");
        assertTrue(TestApp.shows(reserve, "星际塔防"));
        assertFalse(TestApp.shows(reserve, "龙城霸业"));
        Screens.tap(reserve, "预约");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Same rule as the open-server reminder: no reservation without a login, only the toast
        // and the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(reserve));

        Screens.login("home_reserve", "secret1");
        // Relaunched with its original intent so the list loads again with the logged-in user.
        reserve = TestApp.launch(GameReserveActivity.class, reserve.getIntent());
        Screens.waitText(reserve, "剑侠奇缘");
        Screens.tap(reserve, "预约");
        TestApp.waitFor("reserved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getReserves("home_reserve").size() == 1;
            }
        });
        Screens.waitText(reserve, "取消预约");
        Screens.tap(reserve, "取消预约");
        TestApp.waitFor("reservation dropped", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getReserves("home_reserve").isEmpty();
            }
        });
    }

    @Test
    public void hotGamesAndNewsFromHome() throws Exception {
        MainActivity main = home("热门游戏");
        Screens.tapBeside(main, "热门游戏", R.id.img_jump);
        GameRecommActivity hot = (GameRecommActivity) TestApp.follow(main);
        Screens.waitText(hot, "卡牌三国");
        // Checks the activity's data list directly, so the first entry is verified, not just its
        // presence.
        assertEquals("龙城霸业", hot.getDatas().get(0).getGame_name());

        // the newest news shows as a tip; read once, it stays hidden
        final TextView tip = (TextView) main.findViewById(R.id.tv_home_tip);
        // The tip title begins with a book-title mark; the game named on the news page must later
        // appear inside it, wrapped in those marks.
        String title = tip.getText().toString();
        assertTrue(title, title.startsWith("《"));
        main.findViewById(R.id.layout_home_tip).performClick();
        NewsActivity news = (NewsActivity) TestApp.follow(main);
        // The shadow WebView reports the last URL loaded; it must lie under the GameServer's
        // page/news/ path.
        String url = Shadows.shadowOf((WebView) news.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "page/news/"));
        // the game the news is about, below the page
        assertTrue(news.findViewById(R.id.layout_bottom).isShown());
        String game = ((TextView) news.findViewById(R.id.tv_game_name)).getText().toString();
        assertTrue(game, game.length() > 0 && title.contains("《" + game + "》"));
        // Once the news has been opened, the tip layout on the home screen is no longer shown.
        assertFalse(main.findViewById(R.id.layout_home_tip).isShown());
    }

    @Test
    public void playedH5GamesShowInHistory() throws Exception {
        // The login comes first so the play is recorded against this user.
        Screens.login("home_h5", "secret1");
        MainActivity main = home("热门游戏");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.waitText(main, "传奇H5");
        Screens.tap(main, "传奇H5");
        GameDetailActivity detail = (GameDetailActivity) TestApp.follow(main);
        Screens.waitText(detail, "即点即玩");
        // On an H5 game's detail screen bt_download starts play; the server must then hold game
        // 101 as this user's only play.
        detail.findViewById(R.id.bt_download).performClick();
        TestApp.follow(detail);
        TestApp.waitFor("play recorded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getPlayed("home_h5").equals(Collections.singletonList(101L));
            }
        });

        // A new home screen is launched so the history entry point reflects the recorded play.
        main = home("热门游戏");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.waitText(main, "玩过的游戏");
        main.findViewById(R.id.img_hava_play).performClick();
        H5HistoryActivity history = (H5HistoryActivity) TestApp.follow(main);
        Screens.waitText(history, "传奇H5");
        // A game the user never played must not be listed.
        assertFalse(TestApp.shows(history, "消除达人"));
    }
}
