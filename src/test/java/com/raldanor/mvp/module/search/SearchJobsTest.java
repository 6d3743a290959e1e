/*
 * Checks the search screen under Robolectric against TestApp's server. Hot keywords come from
 * MainActivity's fetch, which posts a SearchKeyEvent on the RxBus; results are read through
 * SearchActivity's getDatas and the texts on screen; history is read straight from the greenDAO
 * table. Each test types words through search and polls with TestApp.waitFor for results, toasts
 * or stored history. The refusals, the empty state and the 20-word cap are covered in the last
 * test.
 */
package com.raldanor.mvp.module.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldanor.mvp.api.object.table.SearchHistoryInfo;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.home.Screens;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.rxbus.event.SearchKeyEvent;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.widget.EmptyLayout;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.AppStartTest;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Search: hot keywords from getSearchKeyword (fetched by MainActivity, which posts a
 * SearchKeyEvent), results from getSearchList for the typed word, history kept in greenDAO and
 * cleared from the screen, and the words the screen refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @BeforeClass
    public static void startServer() {
        // Only makes sure the server is running; the returned reference is not needed here.
        TestApp.server();
    }

    /**
     * loadAll returns the rows in table order; the last test sorts them by time itself.
     */
    private static List<SearchHistoryInfo> history() {
        return AndroidApplication.getInstances().getDaoSession().getSearchHistoryInfoDao().loadAll();
    }

    private static void search(SearchActivity a, String word) {
        ((EditText) a.findViewById(R.id.et_search)).setText(word);
        // tv_right is the button that runs the search for the typed word.
        a.findViewById(R.id.tv_right).performClick();
        // Butter Knife takes the next tap only after the main loop has run
        TestApp.idle(50);
    }

    private static void waitResults(final SearchActivity a, final String first) {
        TestApp.waitFor("results starting with " + first, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the result layout to show, non-empty data, and the expected game
                // first, so a stale list from an earlier word does not pass.
                return a.getLayoutAfter().isShown() && a.getDatas().size() > 0
                        && first.equals(a.getDatas().get(0).getGame_name());
            }
        });
    }

    @Test
    public void searchFromHomeShowsResultsAndKeepsHistory() throws Exception {
        final AtomicInteger keyEvents = new AtomicInteger();
        // Subscribed before MainActivity starts so the event posted during its start is counted;
        // errors are ignored.
        AndroidApplication.getInstances().getRxBus().doSubscribe(SearchKeyEvent.class, new Action1<SearchKeyEvent>() {
            @Override
            public void call(SearchKeyEvent event) {
                keyEvents.incrementAndGet();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
            }
        });
        MainActivity main = TestApp.launch(MainActivity.class, null);
        TestApp.waitFor("SearchKeyEvent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one event, so the keywords are fetched once per start.
                return keyEvents.get() == 1;
            }
        });
        // The saved keyword list is joined with "@" and must begin with the first hot word.
        assertTrue(AppSharedPreferences.getInstance(main).loadKey("SEARCH_KEY_LIST").startsWith("龙城霸业@"));

        main.findViewById(R.id.img_search).performClick();
        final SearchActivity a = (SearchActivity) TestApp.follow(main);
        assertTrue(TestApp.texts(a).containsAll(java.util.Arrays.asList("热门搜索", "龙城霸业", "仙剑情缘")));

        // Tapping a hot word runs a search for it.
        Screens.tap(a, "仙剑情缘");
        waitResults(a, "仙剑情缘");
        search(a, "三国");
        waitResults(a, "三国志名将传");
        assertTrue(TestApp.shows(a, "卡牌三国"));
        assertFalse(TestApp.shows(a, "仙剑情缘"));
        // tv_num shows the count of results held in getDatas.
        assertEquals(String.valueOf(a.getDatas().size()), ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        // Each word searched, the tapped hot word and the typed one, adds a history row.
        TestApp.waitFor("history of both words", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return history().size() == 2;
            }
        });

        Screens.tap(a, "三国志名将传");
        GameDetailActivity detail = (GameDetailActivity) TestApp.follow(a);
        Screens.waitText(detail, "运筹帷幄");

        ((EditText) a.findViewById(R.id.et_search)).setText("");
        // Emptying the field brings back the history panel; clearing it empties the table at once
        // and hides the panel.
        assertTrue(a.findViewById(R.id.layout_search_history).isShown());
        a.findViewById(R.id.tv_clear).performClick();
        assertTrue(history().isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.layout_search_history).getVisibility());
    }

    @Test
    @Config(application = AppStartTest.GuildApplication.class)
    public void guildSearchFromHomeShowsGuildGamesOnly() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        main.findViewById(R.id.tv_search_guild).performClick();
        final SearchActivity a = (SearchActivity) TestApp.follow(main);
        search(a, "角色扮演");
        waitResults(a, "龙城霸业");
        assertTrue(TestApp.shows(a, "传奇H5"));
        assertFalse(TestApp.shows(a, "仙剑情缘"));
        assertEquals(2, a.getDatas().size());
    }

    @Test
    public void refusedWordsNoResultsAndHistoryRules() throws Exception {
        final SearchActivity a = TestApp.launch(SearchActivity.class, null);
        // Each refused word with its toast; none of them may reach the history.
        String[][] cases = {
                {"", "请输入搜索内容"},
                {"   ", "搜索内容不得为空字符串"},
                {"a@b", "搜索内容不得含有@"},
                {"abcdefghijklmnopqrstuvwxyz0", "搜索内容长度不得大于26个字符"},
        };
        for (String[] c : cases) {
            search(a, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(history().isEmpty());

        search(a, "不存在的游戏");
        // A word with no match sets the empty layout to its no-data status and hides the results.
        final EmptyLayout empty = (EmptyLayout) a.findViewById(R.id.empty_layout);
        TestApp.waitFor("no data shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getEmptyStatus() == EmptyLayout.STATUS_NO_DATA;
            }
        });
        assertFalse(a.getLayoutAfter().isShown());

        // the same word once, newest first, at most 20 words
        for (int i = 1; i <= 21; i++) {
            search(a, "词" + i);
            // Spaces the searches apart so their stored times differ, which the newest-first order
            // below depends on.
            TestApp.idle(60);
        }
        search(a, "词5");
        TestApp.waitFor("history trimmed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return history().size() == 20 && !a.isFinishing();
            }
        });
        // Lets any write still pending land before the rows are read.
        TestApp.idle(200);
        List<SearchHistoryInfo> words = history();
        // Sorts by stored time, newest first, rather than relying on table order.
        java.util.Collections.sort(words, new java.util.Comparator<SearchHistoryInfo>() {
            @Override
            public int compare(SearchHistoryInfo l, SearchHistoryInfo r) {
                return Long.compare(r.getTime(), l.getTime());
            }
        });
        assertEquals(20, words.size());
        assertEquals("词5", words.get(0).getKeyword());
        assertEquals("词21", words.get(1).getKeyword());
        for (SearchHistoryInfo w : words) {
            assertFalse("词1".equals(w.getKeyword()) || "不存在的游戏".equals(w.getKeyword()));
        }
    }
}
