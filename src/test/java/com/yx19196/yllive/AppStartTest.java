/*
 * Robolectric start-up tests for the app's newer entry point. One test follows SplashActivity into
 * MainActivity and waits for the home tab's games. The other runs under GuildApplication so
 * MainActivity builds the guild home and gift fragments.
 */
package com.yx19196.yllive;

import android.app.Activity;

import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftFragment;
import com.raldanor.mvp.module.home.HomeMainGuildFragment;
import com.raldanor.mvp.module.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, as the README's run command shows it: SplashActivity against the server
 * stand-in, on to MainActivity and its tabs, for the plain build and for the guild channel.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        // Called for the server URL system properties, which must be set before the app is
        // created; the returned server is not needed here.
        TestApp.server();
    }

    @Test
    public void splashLeadsToMainWithHomeData() throws Exception {
        Activity splash = TestApp.launch(SplashActivity.class, null);
        System.out.println(TestApp.screen(splash));
        // follow waits for the splash screen to start its next activity, so no fixed delay is
        // assumed.
        final Activity main = TestApp.follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        TestApp.waitFor("the home tab's games", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestApp.shows(main, "龙城霸业");
            }
        });
        System.out.println(TestApp.screen(main));
        // All four tab labels must be among the visible texts; their order is not checked.
        assertTrue(TestApp.texts(main).containsAll(java.util.Arrays.asList("游戏", "开服", "礼包", "我的")));
    }

    /** The guild channel: meta-data introduction other than "0". */
    public static class GuildApplication extends AndroidApplication {
        @Override
        public void onCreate() {
            // The metadata is changed before super.onCreate runs, so anything reading it from then
            // on sees "1".
            Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                    .applicationInfo.metaData.putString("introduction", "1");
            super.onCreate();
        }
    }

    @Test
    @Config(application = GuildApplication.class)
    public void guildChannelShowsGuildHomeAndGifts() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        System.out.println(TestApp.screen(main));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("游戏"));
        assertEquals(HomeMainGuildFragment.class, main.getSupportFragmentManager().findFragmentByTag("游戏").getClass());
        main.findViewById(android.R.id.tabs);
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        TestApp.idle(500);
        assertEquals(GhMainGiftFragment.class, main.getSupportFragmentManager().findFragmentByTag("礼包").getClass());
    }
}
