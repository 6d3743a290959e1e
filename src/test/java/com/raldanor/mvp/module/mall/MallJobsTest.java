/*
 * Exercises the points mall through Robolectric against the GameServer from TestApp. Each test
 * logs in as its own user, gives points on the server, then drives the shop, product detail,
 * exchange list and order screens. It checks both what they show and the server's points, stock
 * and order numbers. An exchange is clicked, confirmed in a dialog and then awaited, since its
 * request completes asynchronously. The package-visible helpers post straight to the server as
 * another device would, wait for a dialog with a given message, and take the next started
 * activity.
 */
package com.raldanor.mvp.module.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.raldanor.mvp.module.home.Screens;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.mine.widget.GHMyAddressListActivity;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.widget.dialog.MallActionDialog;
import com.raldanor.mvp.widget.dialog.TipAddressDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The points mall against the server stand-in: the shop opened from the mine tab, a product's
 * exchange (coupon and object), the exchange list and an order's detail, and the refusals the
 * exchange rests on (points short, no address, none left, login expired).
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        // One server for the whole class, so each test uses a user of its own.
        server = TestApp.server();
    }

    @Test
    public void shopOpensFromMineTabWithProductsAndPoints() throws Exception {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Lets the tab switch to the mine tab settle before its views are used.
        TestApp.idle(300);
        // not logged in: the shop entry asks for a login
        main.findViewById(R.id.rlay_my_score).performClick();
        // Logged out, the score entry starts the login screen instead of the shop.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        Screens.login("mall_shop", "secret1");
        // Given after login; the shop reads the balance when it opens, so 1200 shows among its
        // texts.
        server.givePoints("mall_shop", 1200);
        main.findViewById(R.id.rlay_my_score).performClick();
        // follow launches the activity the main screen just started.
        final Activity shop = TestApp.follow(main);
        assertEquals(ShopActivity.class, shop.getClass());
        Screens.waitText(shop, "视频会员月卡");
        assertTrue(TestApp.texts(shop).containsAll(java.util.Arrays.asList("积分商城", "10元话费充值卡", "游戏周边抱枕", "1200")));
        // the head leads to the user's exchanges and to the task centre
        shop.findViewById(R.id.tv_my_exchange).performClick();
        assertEquals(ExchangeListActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
        shop.findViewById(R.id.layout_tip_task).performClick();
        assertEquals(TaskMainActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
    }

    @Test
    public void couponExchangeSpendsPointsAndListsTheCode() throws Exception {
        Screens.login("mall_coupon", "secret1");
        server.givePoints("mall_coupon", 1200);
        ShopActivity shop = TestApp.launch(ShopActivity.class, null);
        Screens.waitText(shop, "10元话费充值卡");
        // Row 1 of the product list holds the coupon product checked next.
        shop.mRecyclerView.getChildAt(1).findViewById(R.id.layout_mall1).performClick();
        final ProductDetailActivity detail = (ProductDetailActivity) TestApp.follow(shop);
        Screens.waitText(detail, "全国通用话费充值卡");
        assertEquals("兑换", detail.mTvExchange.getText().toString());

        detail.mTvExchange.performClick();
        // The confirm states the price before anything is spent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof MallActionDialog);
        assertEquals("确定使用1000积分兑换？", text(confirm, R.id.download_tv_meg));
        confirm.findViewById(R.id.download_tv_ok).performClick();
        final Dialog done = waitDialog("兑换成功");
        // 1200 - 1000, + 30 for the first exchange (task 8)
        assertEquals(230, server.getPoints("mall_coupon"));
        // Each exchange of product 1 takes one from its stock, leaving 49.
        assertEquals(49, server.getProductStock(1));
        List<String> orders = server.getOrderNos("mall_coupon");
        assertEquals(1, orders.size());

        done.findViewById(R.id.download_tv_ok).performClick();
        Activity list = TestApp.follow(detail);
        assertEquals(ExchangeListActivity.class, list.getClass());
        Screens.waitText(list, "10元话费充值卡");
        boolean code = false;
        for (String t : TestApp.texts(list)) {
            // A code is known by its shape, a CP prefix and 12 characters in all; one matching
            // text is enough.
            code |= t.startsWith("CP") && t.length() == 12;
        }
        assertTrue("coupon code shown: " + TestApp.texts(list), code);
    }

    @Test
    public void objectExchangeNeedsAnAddressAndShowsItsOrder() throws Exception {
        Screens.login("mall_object", "secret1");
        server.givePoints("mall_object", 3000);
        // Product 2 is opened by id, without passing through the shop.
        Intent intent = new Intent().putExtra(ProductDetailActivity.PRODUCT_ID_KEY, 2);
        ProductDetailActivity detail = TestApp.launch(ProductDetailActivity.class, intent);
        Screens.waitText(detail, "游戏周边抱枕");

        detail.mTvExchange.performClick();
        // With no address saved, this confirm leads to the address tip and spends nothing, as the
        // checks below show.
        ShadowDialog.getLatestDialog().findViewById(R.id.download_tv_ok).performClick();
        // A one-element array lets the anonymous Callable hand the found dialog back, since it may
        // only capture final locals.
        final Dialog[] tip = new Dialog[1];
        TestApp.waitFor("the address tip", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                tip[0] = ShadowDialog.getLatestDialog();
                return tip[0] instanceof TipAddressDialog && tip[0].isShowing();
            }
        });
        assertEquals(3000, server.getPoints("mall_object"));
        assertTrue(server.getOrderNos("mall_object").isEmpty());
        tip[0].findViewById(R.id.tv_tip).performClick();
        assertEquals(GHMyAddressListActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        // The address is added through the server's API, skipping the app's address screen; the
        // values are URL-encoded because the form holds Chinese text.
        post("zg/addressAction", "type=2&consignee=" + URLEncoder.encode("张三", "UTF-8") + "&phone=13800138000&province="
                + URLEncoder.encode("广东省广州市", "UTF-8") + "&address=" + URLEncoder.encode("天河路1号", "UTF-8"), token());
        detail.mTvExchange.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_tv_ok).performClick();
        waitDialog("兑换成功");
        // 3000 - 3000 for the product, + 30 for the first exchange, leaves 30.
        assertEquals(30, server.getPoints("mall_object"));
        assertEquals(4, server.getProductStock(2));
        String orderNo = server.getOrderNos("mall_object").get(0);

        ExchangeListActivity list = TestApp.launch(ExchangeListActivity.class, null);
        Screens.waitText(list, "待发货");
        // Row 0 is this user's only order.
        list.mRecyclerView.getChildAt(0).performClick();
        Activity order = TestApp.follow(list);
        assertEquals(OrderDetailActivity.class, order.getClass());
        Screens.waitText(order, "订单号：" + orderNo);
        assertTrue(TestApp.texts(order).containsAll(java.util.Arrays.asList("游戏周边抱枕", "3000", "状态：未发货")));
        assertTrue(TestApp.shows(order, "天河路1号"));
    }

    @Test
    public void exchangeRefusedWhenPointsShortNoneLeftOrLoginExpired() throws Exception {
        Screens.login("mall_refused", "secret1");
        server.givePoints("mall_refused", 999);
        // points short: the button sends the user to earn points, nothing is exchanged
        ProductDetailActivity detail = TestApp.launch(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.PRODUCT_ID_KEY, 1));
        // With 999 of 1000 points the button turns into a link to earn points.
        Screens.waitText(detail, "积分不足，去赚积分");
        detail.mTvExchange.performClick();
        assertEquals(TaskMainActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        // Pressing it opened the task centre instead of a confirm, so the balance is untouched.
        assertEquals(999, server.getPoints("mall_refused"));

        // none left: the server refuses and says why, points stay
        server.givePoints("mall_refused", 20000);
        detail = TestApp.launch(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.PRODUCT_ID_KEY, 4));
        Screens.waitText(detail, "限量手办");
        // An address is saved first so that the refusal comes from the stock, not the address
        // check.
        post("zg/addressAction", "type=2&consignee=lisi&phone=13800138001&province=gd&address=road2", token());
        detail.mTvExchange.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_tv_ok).performClick();
        TestApp.waitFor("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "商品库存不足".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // 999 + 20000 = 20999: nothing was taken.
        assertEquals(20999, server.getPoints("mall_refused"));
        assertTrue(server.getOrderNos("mall_refused").isEmpty());

        // logged in elsewhere: the old token is refused, the app logs out and asks for a login
        detail = TestApp.launch(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.PRODUCT_ID_KEY, 3));
        Screens.waitText(detail, "Q币5个");
        // A second login for the same user, made straight to the server, leaves the app holding a
        // stale token.
        post("api/login", "username=mall_refused&password=secret1", "");
        detail.mTvExchange.performClick();
        // The confirm names product 3's price, 500 points.
        waitDialog("确定使用500积分兑换？").findViewById(R.id.download_tv_ok).performClick();
        TestApp.waitFor("the logout", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !AndroidApplication.getInstances().getmUserProvider().hasLogin();
            }
        });
        // The login start is read from the application's shadow rather than the detail screen's.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20999, server.getPoints("mall_refused"));
        // Product 3's stock stays at 100, so no order was made.
        assertEquals(100, server.getProductStock(3));
    }

    // ---- helpers ----

    static String token() {
        return AndroidApplication.getInstances().getmUserProvider().getUserToken();
    }

    /** A form post to the server stand-in, as another device would make it; it must succeed. */
    static String post(String path, String form, String token) throws Exception {
        // TestApp.post sends the form with the given token.
        String answer = TestApp.post(server.getBaseUrl() + path, form, token);
        // Fails with the whole answer as message unless it carries state 0.
        assertTrue(answer, answer.contains("\"state\":\"0\""));
        return answer;
    }

    static Dialog waitDialog(final String message) {
        // A one-element array carries the matched dialog out of the Callable.
        final Dialog[] dialog = new Dialog[1];
        TestApp.waitFor("a dialog saying " + message, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                dialog[0] = ShadowDialog.getLatestDialog();
                // The message view's presence is checked before reading it, so a dialog of another
                // layout returns false instead of failing the cast.
                return dialog[0] != null && dialog[0].isShowing() && dialog[0].findViewById(R.id.download_tv_meg) != null
                        && message.equals(text(dialog[0], R.id.download_tv_meg));
            }
        });
        // The dialog that matched on the last poll.
        return dialog[0];
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        // Takes the next recorded start off the activity's queue, so each call sees a different
        // one.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Fails, naming the screen, if it started nothing.
        assertNotNull("a screen started from " + activity.getClass().getSimpleName(), next);
        return next;
    }
}
