package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.raldanor.mvp.module.home.*;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ProbeTmpTest {
    static GameServer server;
    @BeforeClass public static void s() { server = TestApp.server(); }

    static Activity next() throws Exception {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return TestApp.launch(cls, next);
    }

    @Test public void reserve() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        GameReserveActivity.launchGameReserveActivity(c);
        GameReserveActivity r = (GameReserveActivity) next();
        Screens.waitText(r, "剑侠奇缘");
        Screens.tap(r, "预约");
        System.out.println("P1 " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + Shadows.shadowOf(r).getNextStartedActivity());
        Screens.login("p_res", "secret1");
        r = TestApp.launch(GameReserveActivity.class, r.getIntent());
        Screens.waitText(r, "剑侠奇缘");
        Screens.tap(r, "预约");
        TestApp.idle(1500);
        System.out.println("P2 " + server.getReserves("p_res") + TestApp.screen(r));
        Screens.tap(r, "取消预约");
        TestApp.idle(1500);
        System.out.println("P3 " + server.getReserves("p_res") + TestApp.screen(r));
    }

    @Test public void types() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        GameMainActivity.launchGameMainActivity(c, 0);
        GameMainActivity types = (GameMainActivity) next();
        Screens.waitText(types, "热门标签");
        final GameTypeFragment sy = (GameTypeFragment) types.getFragmentManager().getFragments().get(0);
        System.out.println("P4 " + sy.getPageTag() + " " + sy.mGameTypeTagAdapter.getData() + " " + sy.mGameRecomAdapter.getData().size());
        final String firstTag = sy.mGameTypeTagAdapter.getData().get(0).getTag();
        final String firstGame = sy.mGameRecomAdapter.getData().get(0).getGame_name();
        sy.getView().findViewById(R.id.tv_change_tag).performClick();
        TestApp.idle(100);
        sy.getView().findViewById(R.id.tv_change_game).performClick();
        TestApp.idle(1500);
        System.out.println("P5 " + firstTag + sy.mGameTypeTagAdapter.getData().get(0).getTag() + " " + firstGame + sy.mGameRecomAdapter.getData().get(0).getGame_name());
        Screens.tap(types, "角色扮演");
        Activity list = TestApp.follow(types);
        TestApp.idle(1000);
        System.out.println("P6 " + TestApp.screen(list));
        Screens.tap(types, "三国");
        Activity tag = TestApp.follow(types);
        TestApp.idle(1000);
        System.out.println("P7 " + TestApp.screen(tag));
    }

    @Test public void h5() throws Exception {
        Screens.login("p_h5", "secret1");
        Context c = RuntimeEnvironment.getApplication();
        GameDetailActivity.launchGameDetailActivity(c, 101, "传奇H5", "h5");
        GameDetailActivity d = (GameDetailActivity) next();
        Screens.waitText(d, "即点即玩");
        System.out.println("P8 " + ((TextView) d.findViewById(R.id.bt_download)).getText());
        d.findViewById(R.id.bt_download).performClick();
        H5PlayActivity play = (H5PlayActivity) TestApp.follow(d);
        TestApp.idle(1000);
        System.out.println("P9 " + server.getPlayed("p_h5") + " " + Shadows.shadowOf((android.webkit.WebView) play.findViewById(R.id.webview)).getLastLoadedUrl());
        MyGameActivity mine = TestApp.launch(MyGameActivity.class, null);
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        TestApp.idle(1500);
        System.out.println("P10 " + TestApp.screen(mine));
        H5HistoryActivity.launchH5HistoryActivity(c);
        Activity h = next();
        TestApp.idle(1000);
        System.out.println("P11 " + TestApp.screen(h));
    }

    @Test public void feature() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Bundle b = new Bundle(); b.putString("pagetag", "sy");
        FeatureListActivity.launchFeatureListActivity(c, b);
        Activity l = next();
        Screens.waitText(l, "三国题材精选");
        Screens.tap(l, "三国题材精选");
        Activity t = TestApp.follow(l);
        TestApp.idle(1000);
        System.out.println("P12 " + TestApp.screen(t));
        GameRankMainActivity.launch(c, 0);
        GameRankMainActivity ranks = (GameRankMainActivity) next();
        TestApp.idle(1000);
        Screens.tap(ranks, "飙升榜");
        TestApp.idle(1500);
        for (Fragment f : ranks.getFragmentManager().getFragments()) {
            for (Fragment ch : f.getChildFragmentManager().getFragments()) {
                GameRankThirdFragment g = (GameRankThirdFragment) ch;
                System.out.println("P13 " + g.getPageTag() + g.getRankTag() + " " + (g.mGameRankAdapter.getData().isEmpty() ? "-" : g.mGameRankAdapter.getData().get(0).getGame_name()) + " head " + g.mHeadView.getTvGameName1().getText());
            }
        }
    }
}
