package com.raldanor.mvp.module.mine;

import com.raldanor.mvp.module.mine.widget.MyMessageActivity;
import com.yx19196.yllive.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MineDbgTest {
    @org.junit.BeforeClass public static void s() { MineJobsTest.startServer(); }
    @Test
    public void t() throws Exception {
        ShadowLog.stream = System.out;
        String name = "minedbg" + (System.nanoTime() / 1000 % 100000);
        new MineJobsTest();
        java.lang.reflect.Method reg = MineJobsTest.class.getDeclaredMethod("post", String.class, String.class, String[].class);
        reg.setAccessible(true);
        reg.invoke(null, "api/register", "", new String[]{"username", name, "password", "secret1", "type", "1"});
        java.lang.reflect.Method login = MineJobsTest.class.getDeclaredMethod("login", String.class, String.class);
        login.setAccessible(true);
        login.invoke(null, name, "secret1");
        MyMessageActivity m = TestApp.launch(MyMessageActivity.class, null);
        TestApp.idle(3000);
        System.out.println("DBG " + TestApp.screen(m));
        com.raldanor.mvp.module.main.MainActivity main = TestApp.launch(com.raldanor.mvp.module.main.MainActivity.class, null);
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        TestApp.idle(3000);
        System.out.println("DBG " + TestApp.screen(main));
    }
}
