/*
 * Drives the task centre screens under Robolectric against the GameServer from TestApp.server(),
 * checking both what the screens show and the points the server records per user. Each test logs a
 * user in through Screens.login, launches or follows an activity, clicks views, then polls with
 * Screens.waitText or TestApp.waitFor because server answers arrive asynchronously. The static
 * server is set once for the class and is read directly for points and base URL. Every test uses
 * its own user name, so the point totals it asserts come only from that test's actions.
 */
package com.raldanor.mvp.module.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.raldanor.mvp.module.gift.dialog.ShareM4Dialog;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The task centre against the server stand-in: opened from the mine tab, the daily sign-in (once a
 * day), a shared app reported as a done task, and the points list that records both.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Set once for the class and read by every test's point checks and by post, which builds URLs
     * from its base URL.
     */
    private static GameServer server;

    /**
     * Runs before any test, so server is never null when post or getPoints is reached.
     */
    @BeforeClass
    public static void startServer() {
        server = TestApp.server();
    }

    @Test
    public void taskCentreOpensFromMineTabAndSignsIn() throws Exception {
        // Tab index 3 is the one the test expects to hold llay_task; the idle lets the tab switch
        // settle before the click.
        MainActivity main = TestApp.launch(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        TestApp.idle(300);
        // not logged in: the task entry asks for a login
        main.findViewById(R.id.llay_task).performClick();
        // With nobody logged in, the click is expected to start LoginActivity instead of the task
        // centre; nextStarted fails the test if nothing was started at all.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // After a login made outside the UI, the same click now has to lead to TaskMainActivity.
        Screens.login("task_sign", "secret1");
        main.findViewById(R.id.llay_task).performClick();
        final TaskMainActivity task = (TaskMainActivity) TestApp.follow(main);
        // Waiting for the share task's name means the task list has loaded before the header and
        // sign-in texts are checked together.
        Screens.waitText(task, "分享APP");
        assertTrue(TestApp.texts(task).containsAll(Arrays.asList("任务中心", "签到", "快来签到，免费获取积分吧！", "把APP分享给好友")));

        // One sign-in for this new user must add exactly 10 points on the server and switch the
        // button to its signed text.
        task.findViewById(R.id.tv_sign_nomal).performClick();
        Screens.waitText(task, "连续签到1天，已获得积分");
        assertEquals("已签到", text(task, R.id.tv_sign_nomal));
        assertEquals(10, server.getPoints("task_sign"));
    }

    @Test
    public void signInRefusedWhenAlreadyDoneToday() throws Exception {
        Screens.login("task_twice", "secret1");
        TaskMainActivity task = TestApp.launch(TaskMainActivity.class, null);
        Screens.waitText(task, "快来签到，免费获取积分吧！");
        // signed in meanwhile from elsewhere (the web page's sign-in)
        post("api/reportingTask", "task_id=12&game_id=0", token());
        assertEquals(10, server.getPoints("task_twice"));

        task.findViewById(R.id.tv_sign_nomal).performClick();
        // The refusal appears only as a toast, so the latest toast text is polled; afterwards the
        // button keeps its unsigned text, stays enabled, and the points stay at 10.
        TestApp.waitFor("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("签到", text(task, R.id.tv_sign_nomal));
        assertTrue(task.findViewById(R.id.tv_sign_nomal).isEnabled());
        assertEquals(10, server.getPoints("task_twice"));

        // opened again, the centre shows today as signed
        task = TestApp.launch(TaskMainActivity.class, null);
        Screens.waitText(task, "连续签到1天，已获得积分");
        assertEquals("已签到", text(task, R.id.tv_sign_nomal));
    }

    @Test
    public void sharingTheAppCompletesItsTaskAndShowsInThePointsList() throws Exception {
        Screens.login("task_share", "secret1");
        TestApp.launch(MainActivity.class, null); // fetches the app's share text
        final TaskMainActivity task = TestApp.launch(TaskMainActivity.class, null);
        Screens.waitText(task, "分享APP");
        final View shareItem = itemOf(task, "分享APP");
        // A visible tv_todo_1 marks the share task as not yet done; it is expected to become GONE
        // once the server accepts the task.
        assertEquals(View.VISIBLE, shareItem.findViewById(R.id.tv_todo_1).getVisibility());

        shareItem.findViewById(R.id.tv_todo_1).performClick();
        // receiveResult hands ShareM4Dialog's result code and intent back to the task screen by
        // hand, so the shadow is taken here and the started intent is kept for that call.
        ShadowActivity shadow = Shadows.shadowOf(task);
        Intent shareIntent = nextStarted(task);
        assertEquals(ShareM4Dialog.class.getName(), shareIntent.getComponent().getClassName());
        // The dialog is launched with the exact intent the task screen started, so it receives the
        // same extras.
        Activity share = TestApp.launch(ShareM4Dialog.class, shareIntent);
        share.findViewById(R.id.share_wechat).performClick();
        TestApp.idle(200);
        assertTrue(share.isFinishing());
        shadow.receiveResult(shareIntent, Shadows.shadowOf(share).getResultCode(), Shadows.shadowOf(share).getResultIntent());
        TestApp.waitFor("the share task done", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row is looked up again on each poll instead of reusing shareItem, and a
                // missing row counts as not done.
                View item = itemOf(task, "分享APP");
                return item != null && item.findViewById(R.id.tv_todo_1).getVisibility() == View.GONE;
            }
        });
        assertEquals(10, server.getPoints("task_share"));

        // tv_right opens the points list, which must show the share entry, a total of 10, and a
        // hidden layout_null.
        task.findViewById(R.id.tv_right).performClick();
        Activity points = TestApp.follow(task);
        assertEquals(IntegralListActivity.class, points.getClass());
        Screens.waitText(points, "分享APP");
        assertEquals("10", text(points, R.id.tv_integral_num));
        assertEquals(View.GONE, points.findViewById(R.id.layout_null).getVisibility());
    }

    @Test
    public void pointsListOfANewUserIsEmpty() throws Exception {
        Screens.login("task_none", "secret1");
        IntegralListActivity points = TestApp.launch(IntegralListActivity.class, null);
        // A user with no records gets the empty-list text and a total of "0".
        Screens.waitText(points, "暂无积分记录");
        assertEquals("0", text(points, R.id.tv_integral_num));
    }

    // ---- helpers ----

    /** The row of the task list showing the named task, or null. */
    static View itemOf(TaskMainActivity task, String name) {
        // The tv_task_name view is found depth-first, then parents are climbed until the one whose
        // parent is the RecyclerView, which is the row; if no RecyclerView ancestor exists the
        // climb ends at null.
        View text = find(task.findViewById(R.id.view_pager_task), name);
        while (text != null && !(text.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            text = text.getParent() instanceof View ? (View) text.getParent() : null;
        }
        return text;
    }

    /**
     * Pre-order depth-first search returning the first match in child order; the id is checked
     * before the cast, so only tv_task_name views are cast to TextView.
     */
    private static View find(View view, String name) {
        if (view.getId() == R.id.tv_task_name && name.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The logged-in user's token from the app's user provider, passed to post so the server treats
     * the call as that user's.
     */
    static String token() {
        return AndroidApplication.getInstances().getmUserProvider().getUserToken();
    }

    /** A form post to the server stand-in, as another device would make it; it must succeed. */
    static String post(String path, String form, String token) throws Exception {
        // "state":"0" is the success marker of these calls; the answer doubles as the assertion
        // message so a failure prints the server's reply.
        String answer = TestApp.post(server.getBaseUrl() + path, form, token);
        assertTrue(answer, answer.contains("\"state\":\"0\""));
        return answer;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        // Robolectric removes the intent from its queue, so each call yields the next activity
        // started after the previous one.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen started from " + activity.getClass().getSimpleName(), next);
        return next;
    }
}
