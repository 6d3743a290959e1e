/*
 * Robolectric tests that start from the home screen, tap through to game detail, pictures, the
 * download manager, news, H5 play, my games, and the type, tag and rank screens, then check both
 * the views and what the server recorded. One GameServer is taken from TestApp once in startServer
 * and read through the static field. The home helper launches MainActivity and waits for a given
 * text. Each later screen is reached with TestApp.follow from the activity that started it.
 * Server-side effects such as watches, gift stock, gift codes and played games are read only after
 * a waitFor condition on the views has passed, so the asserts run after the asynchronous replies.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.module.download.DownloadActivity;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.home.Screens;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Game screens, reached from the home tab as a person reaches them: the detail page with
 * its follow and download buttons and gifts, H5 play and my games, the type, tag and rank lists.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /**
     * Set once in startServer before the first test; the tests read watches, stock, codes, plays
     * and the base URL from it.
     */
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.server();
    }

    /**
     * Launches MainActivity with no intent and waits for the given text, such as 热门游戏, 分类 or 排行,
     * so callers start from a loaded home page.
     */
    private static MainActivity home(String shows) {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        Screens.waitText(main, shows);
        return main;
    }

    private static List<ApkDownLoadInfo> downloads() {
        // Loads every ApkDownLoadInfo row through the application's DAO session; the download test
        // calls it again for each assert, so each read reflects the current table.
        return AndroidApplication.getInstances().getDaoSession().getApkDownLoadInfoDao().loadAll();
    }

    @Test
    public void detailFromHomeFollowsAndDownloads() throws Exception {
        // The login comes before the home page is launched, so the detail page and its follow
        // button act as gd_follow.
        Screens.login("gd_follow", "secret1");
        MainActivity main = home("热门游戏");
        Screens.tap(main, "龙城霸业");
        final GameDetailActivity detail = (GameDetailActivity) TestApp.follow(main);
        Screens.waitText(detail, "兄弟齐心攻沙城");
        // These texts cover the size, the gift, a news title and the similar-games section, so all
        // of the detail data must have loaded.
        assertTrue(TestApp.texts(detail).containsAll(Arrays.asList("156.3M", "新手礼包", "《龙城霸业》新版本攻沙玩法前瞻", "同类推荐")));

        // a screenshot opens the picture viewer at that picture
        ViewGroup shots = (ViewGroup) detail.findViewById(R.id.listview_image);
        // Three screenshots are laid out; clicking the one at index 1 must open PictureActivity
        // with its banner on item 1, the same index.
        assertEquals(3, shots.getChildCount());
        shots.getChildAt(1).performClick();
        PictureActivity pictures = (PictureActivity) TestApp.follow(detail);
        assertTrue(TestApp.shows(pictures, "龙城霸业"));
        assertEquals(1, pictures.mBanner.getCurrentItem());

        final TextView follow = (TextView) detail.findViewById(R.id.tv_attention);
        follow.performClick();
        // Following is asynchronous: the label turns to 取消 once the server has answered, and only
        // after that is the watch list read, which then holds game id 1.
        TestApp.waitFor("follow answered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消".equals(follow.getText().toString());
            }
        });
        assertEquals(Arrays.asList(1L), server.getWatches("gd_follow"));
        // A second click on the same label unfollows; the label returns to 关注 and the server's
        // watch list for gd_follow becomes empty.
        follow.performClick();
        TestApp.waitFor("unfollow answered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "关注".equals(follow.getText().toString());
            }
        });
        assertTrue(server.getWatches("gd_follow").isEmpty());

        final TextView button = (TextView) detail.findViewById(R.id.bt_download);
        assertEquals("下载", button.getText().toString());
        button.performClick();
        // getLatestDialog returns null when no dialog has been shown, hence the null check before
        // isShowing.
        Dialog mobile = ShadowDialog.getLatestDialog();
        if (mobile != null && mobile.isShowing()) {
            // not on Wi-Fi: the app asks first
            mobile.findViewById(R.id.download_tv_ok).performClick();
        }
        // The finished download turns the button into 启动; the single DAO row then holds the APK
        // URL under the server's base URL and status 6.
        TestApp.waitFor("download finished", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "启动".equals(button.getText().toString());
            }
        });
        assertEquals(1, downloads().size());
        assertEquals(server.getBaseUrl() + "apk/game_1.apk", downloads().get(0).getApkUrl());
        assertEquals(6, downloads().get(0).getDownloadStatus());

        // the download manager, from the home page, lists it as done
        main.findViewById(R.id.img_download).performClick();
        DownloadActivity manager = (DownloadActivity) TestApp.follow(main);
        // The tab titles carry counts: 进行中 (0) and 已完成 (1), so the one download counts as
        // finished.
        assertTrue(TestApp.texts(manager).containsAll(Arrays.asList("进行中 (0)", "已完成 (1)")));
        ((ViewPager) manager.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the manager's view pager is where the finished game's name must appear.
        Screens.waitText(manager, "龙城霸业");

        // the file is no installable app: starting it offers to download again
        button.performClick();
        // After the idle, the latest dialog is the one this click opened, and its message is
        // compared in full.
        TestApp.idle(100);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals("应用包名不存在，无法打开，是否重新下载?",
                ((TextView) again.findViewById(R.id.download_tv_meg)).getText().toString());
    }

    @Test
    public void similarGameAndNewsFromDetail() throws Exception {
        // Each test logs in under its own user, so the watch list read below holds only this
        // test's follow.
        Screens.login("gd_second", "secret1");
        MainActivity main = home("热门游戏");
        Screens.tap(main, "龙城霸业");
        GameDetailActivity detail = (GameDetailActivity) TestApp.follow(main);
        Screens.waitText(detail, "同类推荐");

        // a similar game opens the second detail page, whose follow button reaches the server as the first's does
        Screens.tap(detail, "三国志名将传");
        // A game from 同类推荐 opens GameDetailSecondActivity rather than another GameDetailActivity;
        // its follow records id 2, the similar game's, not 1.
        GameDetailSecondActivity second = (GameDetailSecondActivity) TestApp.follow(detail);
        Screens.waitText(second, "运筹帷幄");
        assertTrue(TestApp.shows(second, "三国志名将传"));
        final TextView follow = (TextView) second.findViewById(R.id.tv_attention);
        follow.performClick();
        TestApp.waitFor("follow answered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消".equals(follow.getText().toString());
            }
        });
        assertEquals(Arrays.asList(2L), server.getWatches("gd_second"));

        // a news item opens its page, with the game it is about below it
        Screens.tap(detail, "《龙城霸业》新版本攻沙玩法前瞻");
        NewsSecondActivity news = (NewsSecondActivity) TestApp.follow(detail);
        // The WebView's last loaded URL must start with the server's page/news/ path and contain
        // game_id=1 followed by a further parameter; tv_game_name names game 1.
        String page = Shadows.shadowOf((WebView) news.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.getBaseUrl() + "page/news/"));
        assertTrue(page, page.contains("game_id=1&"));
        assertEquals("龙城霸业", ((TextView) news.findViewById(R.id.tv_game_name)).getText().toString());
    }

    @Test
    public void detailAsksGuestsToLogInAndTakesGiftOnce() throws Exception {
        // No login here, so the page acts for a guest.
        MainActivity main = home("热门游戏");
        Screens.tap(main, "龙城霸业");
        GameDetailActivity detail = (GameDetailActivity) TestApp.follow(main);
        Screens.waitText(detail, "新手礼包");
        detail.findViewById(R.id.tv_attention).performClick();
        // As a guest, follow shows 请先登录 and starts LoginActivity; getNextStartedActivity removes
        // each intent it returns, so the next call sees the start caused by 领取.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(detail, "领取");
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The stock of gift 1 is read before the logged-in take, so the decrease by exactly one
        // can be checked.
        final int stock = server.getGiftStock(1);

        Screens.login("gd_gift", "secret1");
        // The page is relaunched with the same intent after login, so it loads again with the
        // user's gift state.
        detail = (GameDetailActivity) TestApp.launch(GameDetailActivity.class, detail.getIntent());
        Screens.waitText(detail, "领取");
        Screens.tap(detail, "领取");
        TestApp.waitFor("gift code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getGiftCodes("gd_gift").containsKey(1);
            }
        });
        assertEquals(stock - 1, server.getGiftStock(1));
        Screens.waitText(detail, "已领");

        // A third launch must show the gift as 已领 and no 领取, so the page does not offer a second
        // take.
        GameDetailActivity again = (GameDetailActivity) TestApp.launch(GameDetailActivity.class, detail.getIntent());
        Screens.waitText(again, "新手礼包");
        assertTrue(TestApp.shows(again, "已领"));
        assertFalse(TestApp.shows(again, "领取"));
    }

    @Test
    public void h5GamePlaysAndShowsInMyGames() throws Exception {
        Screens.login("gd_h5", "secret1");
        MainActivity main = home("热门游戏");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.waitText(main, "传奇H5");
        Screens.tap(main, "传奇H5");
        GameDetailActivity detail = (GameDetailActivity) TestApp.follow(main);
        Screens.waitText(detail, "即点即玩");
        // For an H5 game the button reads 开始 instead of 下载 and opens H5PlayActivity on
        // page/h5/101; the server must then list 101 as played by gd_h5.
        assertEquals("开始", ((TextView) detail.findViewById(R.id.bt_download)).getText().toString());
        detail.findViewById(R.id.bt_download).performClick();
        H5PlayActivity play = (H5PlayActivity) TestApp.follow(detail);
        assertEquals(server.getBaseUrl() + "page/h5/101",
                Shadows.shadowOf((WebView) play.findViewById(R.id.webview)).getLastLoadedUrl());
        TestApp.waitFor("play recorded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getPlayed("gd_h5").contains(101L);
            }
        });

        // A fresh MainActivity is launched; tab 3 holds tv_yx, which opens MyGameActivity, and the
        // second page there must list the played H5 game.
        main = home("热门游戏");
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        TestApp.idle(300);
        main.findViewById(R.id.tv_yx).performClick();
        MyGameActivity mine = (MyGameActivity) TestApp.follow(main);
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.waitText(mine, "传奇H5");
    }

    @Test
    public void typesTagsAndChangeFromHome() throws Exception {
        MainActivity main = home("分类");
        Screens.tap(main, "分类");
        GameMainActivity types = (GameMainActivity) TestApp.follow(main);
        Screens.waitText(types, "热门标签");

        // The first support fragment of GameMainActivity is cast to GameTypeFragment; the first
        // tag and first game of its adapters are kept for comparison after the two change buttons
        // are pressed.
        final GameTypeFragment sy = (GameTypeFragment) fragments(types).get(0);
        final String firstTag = sy.mGameTypeTagAdapter.getData().get(0).getTag();
        final String firstGame = sy.mGameRecomAdapter.getData().get(0).getGame_name();
        sy.getView().findViewById(R.id.tv_change_tag).performClick();
        TestApp.idle(50);
        sy.getView().findViewById(R.id.tv_change_game).performClick();
        // Both first entries must differ from the kept ones; if either change returned the same
        // first entry, the wait would not pass.
        TestApp.waitFor("other tags and games", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !firstTag.equals(sy.mGameTypeTagAdapter.getData().get(0).getTag())
                        && !firstGame.equals(sy.mGameRecomAdapter.getData().get(0).getGame_name());
            }
        });

        Screens.tap(types, "角色扮演");
        GameListActivity list = (GameListActivity) TestApp.follow(types);
        // The 角色扮演 list must hold 仙剑情缘 and 龙城霸业 but not 格斗之王; the tap below goes back to the types
        // activity, which stays under the list.
        Screens.waitText(list, "仙剑情缘");
        assertTrue(TestApp.shows(list, "龙城霸业"));
        assertFalse(TestApp.shows(list, "格斗之王"));

        Screens.tap(types, "三国");
        TagGameListActivity tag = (TagGameListActivity) TestApp.follow(types);
        Screens.waitText(tag, "三国志名将传");
        assertTrue(TestApp.shows(tag, "卡牌三国"));
        assertFalse(TestApp.shows(tag, "仙剑情缘"));
    }

    @Test
    public void ranksFromHome() throws Exception {
        MainActivity main = home("排行");
        Screens.tap(main, "排行");
        GameRankMainActivity ranks = (GameRankMainActivity) TestApp.follow(main);
        Screens.waitText(ranks, "下载榜");
        // Rank pages are nested: each top fragment holds child fragments, and every child is cast
        // to GameRankThirdFragment. Those tagged sy are collected in the order the managers return
        // them, and the first two must be the download and rise ranks.
        final List<GameRankThirdFragment> sy = new ArrayList<>();
        for (Fragment f : fragments(ranks)) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if ("sy".equals(((GameRankThirdFragment) child).getPageTag())) {
                    sy.add((GameRankThirdFragment) child);
                }
            }
        }
        assertEquals("download", sy.get(0).getRankTag());
        assertEquals("rise", sy.get(1).getRankTag());
        // The head view holds the top three names, and the adapter's first entry is 格斗之王, not one
        // of those three.
        waitFirst(sy.get(0), "龙城霸业");
        assertEquals("三国志名将传", sy.get(0).mHeadView.getTvGameName2().getText().toString());
        assertEquals("仙剑情缘", sy.get(0).mHeadView.getTvGameName3().getText().toString());
        assertEquals("格斗之王", sy.get(0).mGameRankAdapter.getData().get(0).getGame_name());

        // Tapping 飙升榜 switches to the rise rank, whose first place must become 萌宠消消乐.
        Screens.tap(ranks, "飙升榜");
        waitFirst(sy.get(1), "萌宠消消乐");
    }

    private static void waitFirst(final GameRankThirdFragment rank, final String name) {
        // Waits until the head view's first name equals name; the description passed to waitFor
        // carries both the name and the rank tag.
        TestApp.waitFor(name + " first on " + rank.getRankTag(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(rank.mHeadView.getTvGameName1().getText().toString());
            }
        });
    }

    private static List<Fragment> fragments(Activity activity) {
        // Casts to FragmentActivity to reach the support fragment manager; both activities passed
        // in by the tests are read this way.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
    }
}
