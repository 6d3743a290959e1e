/*
 * Checks the app's data layer through the live AndroidApplication instance: the greenDAO download
 * and user tables, the RxBus, the phone and password checks and the MD5 helper. The table tests
 * write through the app's session and read back through a second session opened on the same
 * database. A check therefore passes only when the data reached storage. The bus test posts
 * objects and idles the main looper before each assertion, since deliveries show in the lists only
 * after that.
 */
package com.raldanor.mvp;

import android.content.Context;

import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfoDao;
import com.raldanor.mvp.api.object.table.DaoMaster;
import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.database.GreenDaoHelper;
import com.raldanor.mvp.database.UserProvider;
import com.raldanor.mvp.database.dao.ApkDownloadInfoDaoUtils;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.rxbus.event.DownLoadApkEvent;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.Md5Util;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.greenrobot.greendao.AbstractDao;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The layer under the screens, as AndroidApplication joins it: its greenDAO session (download and
 * user tables), its RxBus, and the input rules and digest the login and API code rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LowerLayerTest {

    /**
     * Error callback for bus subscriptions: any error a subscriber receives is rethrown as an
     * AssertionError.
     */
    private static final Action1<Throwable> FAIL = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            throw new AssertionError(throwable);
        }
    };

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Test
    public void downloadAndUserTablesRoundTripThroughTheAppsSession() {
        AndroidApplication app = AndroidApplication.getInstances();
        DaoSession session = app.getDaoSession();
        // DaoMaster created every table the session holds (a missing one throws here)
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            // The condition always holds. What matters is that count() queries each table, which
            // fails for a table DaoMaster did not create. The table name is the failure message.
            assertTrue(dao.getTablename(), dao.count() >= 0);
        }

        // A record built with STATUS_DOWNLOADING must be the only row selectDownloadingData finds,
        // and selectDownloadendData must find none.
        ApkDownLoadInfo info = new ApkDownLoadInfo("3", "三国.apk", "http://127.0.0.1/img/3.png",
                "http://127.0.0.1/apk/game_3.apk", null, "/sdcard/apk", FileInfo.STATUS_DOWNLOADING,
                4096L, 1024L, 512L);
        session.getApkDownLoadInfoDao().insertOrReplace(info);
        ApkDownloadInfoDaoUtils utils = new ApkDownloadInfoDaoUtils();
        assertEquals(1, utils.selectDownloadingData().size());
        assertTrue(utils.selectDownloadendData().isEmpty());

        // Once update marks it complete with a package name, it leaves the downloading list and is
        // found by selectInstallData under that package name.
        info.setDownloadStatus(FileInfo.STATUS_COMPLETE);
        info.setLoadedSize(4096L);
        info.setPackageName("com.game.sanguo");
        utils.update(info);
        assertTrue(utils.selectDownloadingData().isEmpty());
        assertEquals(1, utils.selectInstallData("com.game.sanguo").size());

        // a new session on the same file, as the app opens it on its next start
        DaoSession reopened = new DaoMaster(new GreenDaoHelper(app).getWritableDb()).newSession();
        // The new session on a fresh GreenDaoHelper shares no cached entities with the first, so
        // equal toString output means every field was written to the database.
        ApkDownLoadInfo read = reopened.getApkDownLoadInfoDao().queryBuilder()
                .where(ApkDownLoadInfoDao.Properties.ApkUrl.eq("http://127.0.0.1/apk/game_3.apk")).unique();
        assertEquals(info.toString(), read.toString());

        UserProvider users = app.getmUserProvider();
        // No user is logged in at the start.
        assertFalse(users.hasLogin());
        UserInfo user = new UserInfo("77", "lowerlayer01", "token-77", "小龙", "http://127.0.0.1/img/u.png",
                "13800138077", "李雷", "86", "1990-01-02", "广东", "广州", "天河路1号", 120, 2);
        users.saveUserInfo(user);
        // A fresh UserProvider reads the same user back, so the user and its token, number and
        // date fields are kept in storage, not in the provider instance.
        UserInfo loaded = new UserProvider().getUserInfo();
        assertEquals("token-77", new UserProvider().getUserToken());
        assertEquals("天河路1号", loaded.getAddress());
        assertEquals(Integer.valueOf(120), loaded.getUser_bonus());
        assertEquals(Integer.valueOf(2), loaded.getUnread_msg_cnt());
        assertEquals("1990-01-02", loaded.getBirthday());

        // an update without a token keeps the logged-in token
        loaded.setNickname("大龙");
        loaded.setUserToken(null);
        // Updating with a null token must keep the stored token while the nickname changes. The
        // check reads through the reopened session.
        users.updataUser(loaded);
        UserInfo updated = reopened.getUserInfoDao().load("77");
        assertEquals("大龙", updated.getNickname());
        assertEquals("token-77", updated.getUserToken());

        // clearUser must empty the user table, and a fresh provider must then report no login.
        users.clearUser();
        assertFalse(new UserProvider().hasLogin());
        assertEquals(0, reopened.getUserInfoDao().count());
    }

    @Test
    public void rxBusDeliversOnlyThePostedTypeUntilUnsubscribed() {
        RxBus bus = AndroidApplication.getInstances().getRxBus();
        final List<Object> downloads = Collections.synchronizedList(new ArrayList<Object>());
        final List<Object> counts = Collections.synchronizedList(new ArrayList<Object>());
        // One subscription is keyed by a plain object and one by a String, so unsubscribing is
        // checked for both kinds of key.
        Object downloadOwner = new Object();
        bus.addSubscription(downloadOwner, bus.doSubscribe(FileInfo.class, new Action1<FileInfo>() {
            @Override
            public void call(FileInfo fileInfo) {
                downloads.add(fileInfo);
            }
        }, FAIL));
        bus.addSubscription("countKey", bus.doSubscribe(DownLoadApkEvent.class, new Action1<DownLoadApkEvent>() {
            @Override
            public void call(DownLoadApkEvent event) {
                counts.add(event);
            }
        }, FAIL));

        FileInfo progress = new FileInfo("http://127.0.0.1/apk/game_1.apk", "a.apk", "/sdcard");
        DownLoadApkEvent refresh = new DownLoadApkEvent(DownLoadApkEvent.CHECK_REFRESH_NUM);
        bus.post(progress);
        bus.post(refresh);
        // A String has no subscriber, so it must reach neither list.
        bus.post("some other event");
        // Runs the tasks queued on the main looper, after which the bus's deliveries are visible
        // in the lists.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.<Object>singletonList(progress), downloads);
        assertEquals(Collections.<Object>singletonList(refresh), counts);

        // unsubscribing one owner stops only its deliveries; a String key names the same owner each time
        bus.unSubscribe(downloadOwner);
        // With only the FileInfo subscription removed, the new FileInfo is not delivered, while
        // the event still is and raises counts to 2.
        bus.post(new FileInfo());
        bus.post(new DownLoadApkEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, downloads.size());
        assertEquals(2, counts.size());
        // A distinct String object with the same text removes the second subscription, so owners
        // are matched by equals, not by identity.
        bus.unSubscribe(new String("countKey"));
        bus.post(new DownLoadApkEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(2, counts.size());
    }

    @Test
    public void phoneAndPasswordRules() {
        Context context = RuntimeEnvironment.getApplication();
        // The message the phone check returns for a number in the wrong form, taken from the app's
        // resources.
        String wrongPhone = context.getString(R.string.login_check_tel);
        // A blank string counts as no input.
        assertEquals("请输入手机号", CheckUtils.isPhoneNumberValid(context, " "));
        assertNull(CheckUtils.isPhoneNumberValid(context, "13800138000"));
        assertNull(CheckUtils.isPhoneNumberValid(context, "19912345678"));
        // Rejected: 10 digits, 12 digits, second digit 2, first digit 2, and a letter as the last
        // character. The accepted numbers above have 11 digits and begin with 13 or 19.
        for (String phone : new String[]{"1380013800", "138001380001", "12800138000", "23800138000", "1380013800a"}) {
            assertEquals(phone, wrongPhone, CheckUtils.isPhoneNumberValid(context, phone));
        }

        // Length is checked before characters: 5 and 21 characters fail on length, while a space
        // or Chinese characters fail the character rule.
        assertEquals("请输入密码", CheckUtils.isPasswdVaild(context, ""));
        assertEquals("密码长度为6-20位", CheckUtils.isPasswdVaild(context, "abc12"));
        assertEquals("密码长度为6-20位", CheckUtils.isPasswdVaild(context, "abcdefghij01234567890"));
        assertEquals("密码只能由字母、数字或下划线组成", CheckUtils.isPasswdVaild(context, "abc 123"));
        assertEquals("密码只能由字母、数字或下划线组成", CheckUtils.isPasswdVaild(context, "密码abc123"));
        // 6 and 20 characters are the accepted bounds.
        assertNull(CheckUtils.isPasswdVaild(context, "abc_12"));
        assertNull(CheckUtils.isPasswdVaild(context, "abcdefghij0123456789"));
        // logging in checks the length only: an old password with other characters still gets through
        assertNull(CheckUtils.isPasswdLengthVaild(context, "abc 12!"));
        assertEquals("密码长度为6-20位", CheckUtils.isPasswdLengthVaild(context, "abc12"));
    }

    @Test
    public void md5MatchesKnownDigests() {
        // Expected values are lowercase 32-character hex digests. The third input mixes Chinese
        // and Latin characters, so it also checks how the string becomes bytes before hashing.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.MD5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.MD5(""));
        assertEquals("980c0f8fb414e8c1c88addfd5a75cd47", Md5Util.MD5("游戏中心yllive"));
    }
}
