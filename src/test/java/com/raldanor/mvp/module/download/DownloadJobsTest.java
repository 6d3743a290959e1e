/*
 * Drives the download screens of the running app against the shared game server from TestApp.
 * Tests start downloads through a game's detail button or directly through DownloaderWrapper. They
 * check the outcome in three places: the greenDAO record found by URL, the file in
 * FileDownloader's directory, and the text in DownloadActivity's lists. Pausing needs slowly
 * served APKs, so those tests set a pace and reset it to 0 in finally. Install and launch run
 * through Robolectric's package manager and a hand-delivered PACKAGE_ADDED broadcast. The
 * online-time test drives the app's TIME_TICK receiver and reads the user's points from the
 * server.
 */
package com.raldanor.mvp.module.download;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldanor.downloaderlib.FileDownloader;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfoDao;
import com.raldanor.mvp.engine.DownloaderWrapper;
import com.raldanor.mvp.module.home.Screens;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.receiver.TimeChangeReceiver;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Downloads: a game's download button paused and resumed, the download manager's lists,
 * installing a finished APK and the install receiver, and the online-time receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    /**
     * Shared server that serves the game list and APKs and keeps each user's points.
     */
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.server();
    }

    @Test
    public void gameButtonPausesAndResumesDownload() throws Exception {
        final String url = server.getBaseUrl() + "apk/game_1.apk";
        // A nonzero pace slows the APK body so the button can be pressed while the download still
        // runs. finally resets it to 0 for the tests that follow.
        server.setApkPace(150);
        try {
            MainActivity main = TestApp.launch(MainActivity.class, null);
            Screens.waitText(main, "龙城霸业");
            Screens.tap(main, "龙城霸业");
            // follow returns the activity the tap started, here the game's detail screen; the test
            // keeps its button to read the label later.
            final TextView button = (TextView) TestApp.follow(main).findViewById(R.id.bt_download);
            // The label moves from 下载 to 暂停 once the download runs, then to 继续 once it is paused.
            waitButton(button, "下载");
            button.performClick();
            // The confirmation dialog appears only when the app finds the network is mobile, so it
            // is clicked only if one is showing.
            Dialog mobile = ShadowDialog.getLatestDialog();
            if (mobile != null && mobile.isShowing()) {
                // not on Wi-Fi: the app asks first
                mobile.findViewById(R.id.download_tv_ok).performClick();
            }
            waitButton(button, "暂停");
            button.performClick();
            waitButton(button, "继续");

            // the progress is kept: part of the file, as much as the record says
            ApkDownLoadInfo paused = record(url);
            // Status 4 is the value the record must hold while paused. The loaded size must lie
            // strictly between 0 and the total, and the file on disk must have exactly that
            // length.
            assertEquals(4, paused.getDownloadStatus());
            assertTrue(paused.getLoadedSize() + "/" + paused.getTotalSize(),
                    paused.getLoadedSize() > 0 && paused.getLoadedSize() < paused.getTotalSize());
            // The file is named after the game, not after the URL's last path segment.
            File apk = new File(FileDownloader.getDownloadDir(), "龙城霸业");
            assertEquals(paused.getLoadedSize(), apk.length());

            // the manager lists it as paused; its button resumes it and it moves to the finished list
            DownloadActivity manager = manager(main);
            assertTrue(TestApp.texts(manager).containsAll(Arrays.asList("进行中 (1)", "已完成 (0)", "龙城霸业", "已暂停")));
            // Resuming from the manager's 继续 must bring the 已完成 count to 1 and set status 6. It
            // must also leave a file equal byte for byte to what the server sends for the URL.
            Screens.tap(manager, "继续");
            Screens.waitText(manager, "已完成 (1)");
            assertEquals(6, record(url).getDownloadStatus());
            try (InputStream served = new URL(url).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
            }
            assertTrue(TestApp.shows(manager, "进行中 (0)"));
            // The detail screen's button, still held from before, must now read 启动.
            assertEquals("启动", button.getText().toString());
        } finally {
            server.setApkPace(0);
        }
    }

    @Test
    public void deletingFromListsRemovesRecordsAndFiles() throws Exception {
        final String done = server.getBaseUrl() + "apk/game_2.apk";
        final String running = server.getBaseUrl() + "apk/game_1.apk";
        MainActivity main = TestApp.launch(MainActivity.class, null);
        Screens.waitText(main, "龙城霸业");
        Screens.tap(main, "龙城霸业");
        TextView button = (TextView) TestApp.follow(main).findViewById(R.id.bt_download);
        // This game downloads at full pace and must reach status 6 before the slow one starts, so
        // only the second shows in the running list.
        DownloaderWrapper.start(info(done, "2", "三国志名将传"));
        waitStatus(done, 6);
        server.setApkPace(150);
        try {
            DownloaderWrapper.start(info(running, "1", "龙城霸业"));
            final DownloadActivity manager = manager(main);
            // Waits for a slash in the manager, which the test takes as the running row showing
            // its progress. That row is the first child of the running list.
            Screens.waitText(manager, "/");
            View row = rows(manager, ApkCacheFragment.class).getChildAt(0);

            // asked to delete, it stops; kept, it goes on
            row.findViewById(R.id.img_delete).performClick();
            Screens.waitText(manager, "已暂停");
            // Choosing cancel in the dialog lets the download go on; status 3 is what the record
            // must then read.
            ShadowDialog.getLatestDialog().findViewById(R.id.download_tv_cancel).performClick();
            Screens.waitText(manager, "/");
            assertEquals(3, record(running).getDownloadStatus());

            row.findViewById(R.id.img_delete).performClick();
            // Confirming deletes the record and empties the running list. The wait polls for both,
            // since they may change at different moments.
            ShadowDialog.getLatestDialog().findViewById(R.id.download_tv_ok).performClick();
            TestApp.waitFor("record deleted", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return record(running) == null && TestApp.shows(manager, "进行中 (0)");
                }
            });
            // The partial file and the downloader's saved info must be gone too.
            assertFalse(new File(FileDownloader.getDownloadDir(), "龙城霸业").exists());
            assertNull(FileDownloader.getFileInfo(running));
            // deleted right after it stopped: the game's detail screen is back on 下载
            TestApp.idle(500);
            // After an idle, the detail screen still held from before must show 下载 again.
            assertEquals("下载", button.getText().toString());

            // a finished one goes at once, with its file
            manager.findViewById(R.id.tv_game_download_end).performClick();
            // Switches to the finished tab and waits for its 安装 label before touching its rows.
            Screens.waitText(manager, "安装");
            // A finished row is deleted with no dialog. After a short idle, its record, its file
            // and its name on screen must all be gone.
            rows(manager, ApkCompleteFragment.class).getChildAt(0).findViewById(R.id.img_delete).performClick();
            TestApp.idle(300);
            assertNull(record(done));
            assertFalse(new File(FileDownloader.getDownloadDir(), "三国志名将传").exists());
            assertFalse(TestApp.shows(manager, "三国志名将传"));
        } finally {
            server.setApkPace(0);
        }
    }

    @Test
    public void finishedApkInstallsAndReceiverMarksItInstalled() throws Exception {
        Screens.login("dl_install", "secret1");
        String url = server.getBaseUrl() + "apk/game_1.apk";
        File apk = new File(FileDownloader.getDownloadDir(), "龙城霸业");
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.lcby";
        // Makes the package manager report this package name for the APK's path. The app stores it
        // on the record once the download finishes.
        Shadows.shadowOf(app().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        MainActivity main = TestApp.launch(MainActivity.class, null);
        DownloaderWrapper.start(info(url, "1", "龙城霸业"));
        waitStatus(url, 6);
        assertEquals("com.example.lcby", record(url).getPackageName());

        // not installed yet: the finished list offers to install, which hands the file to the installer
        DownloadActivity manager = manager(main);
        // The finished tab shows 安装 for an APK not yet installed. Confirming must start an
        // ACTION_VIEW intent with the file's URI and the APK MIME type.
        manager.findViewById(R.id.tv_game_download_end).performClick();
        Screens.waitText(manager, "安装");
        Screens.tap(manager, "安装");
        ShadowDialog.getLatestDialog().findViewById(R.id.download_tv_ok).performClick();
        Intent install = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the platform installs it and says so: the record becomes installed and the file goes
        installGame("com.example.lcby");
        // installGame makes the package findable and launchable. The broadcast must then set
        // status 9 and delete the APK file.
        packageAdded("com.example.lcby");
        waitStatus(url, 9);
        assertFalse(apk.exists());

        // now it starts the game, which counts as the download task at the server
        manager.findViewById(R.id.tv_game_download_end).performClick();
        // 启动 must start an activity in the installed package and credit the user 20 points at the
        // server.
        Screens.waitText(manager, "启动");
        Screens.tap(manager, "启动");
        Intent launch = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals("com.example.lcby", launch.getComponent().getPackageName());
        TestApp.waitFor("download task points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getPoints("dl_install") == 20;
            }
        });

        // another package, or one not launchable, leaves the records alone
        packageAdded("com.example.other");
        // A PACKAGE_ADDED for some other package must leave status at 9.
        TestApp.idle(200);
        assertEquals(9, record(url).getDownloadStatus());
    }

    @Test
    public void editModeChecksAllOrNoneAndDeletesCheckedWithFiles() throws Exception {
        final String first = server.getBaseUrl() + "apk/game_1.apk";
        final String second = server.getBaseUrl() + "apk/game_2.apk";
        MainActivity main = TestApp.launch(MainActivity.class, null);
        DownloaderWrapper.start(info(first, "1", "龙城霸业"));
        DownloaderWrapper.start(info(second, "2", "三国志名将传"));
        waitStatus(first, 6);
        waitStatus(second, 6);

        DownloadActivity manager = manager(main);
        manager.findViewById(R.id.tv_game_download_end).performClick();
        Screens.waitText(manager, "三国志名将传");
        ApkCompleteFragment done = fragment(manager, ApkCompleteFragment.class);
        RecyclerView list = rows(manager, ApkCompleteFragment.class);
        // nothing in the app turns the long click on (no screen calls initItemLongClick): the fragment's own calls
        done.initItemLongClick();
        // The first long click both enters edit mode and checks the row it was on, which shows as
        // the activated state.
        assertFalse(done.isEditMode());
        list.getChildAt(0).performLongClick();
        assertTrue(done.isEditMode());
        assertTrue(list.getChildAt(0).isActivated());
        assertFalse(list.getChildAt(1).isActivated());
        // checkAllOrNone(true) checks both rows and false clears both. The idle lets the list
        // rebind before the activated state is read.
        done.checkAllOrNone(true);
        TestApp.idle(100);
        assertTrue(list.getChildAt(0).isActivated() && list.getChildAt(1).isActivated());
        done.checkAllOrNone(false);
        TestApp.idle(100);
        assertFalse(list.getChildAt(0).isActivated() || list.getChildAt(1).isActivated());

        // Confirms the second row is 三国志名将传 before checking it, so the deletion below removes that
        // game.
        assertEquals("三国志名将传", ((TextView) list.getChildAt(1).findViewById(R.id.tv_game_name)).getText().toString());
        list.getChildAt(1).performLongClick();
        // Only the checked row goes: its record and file are removed, while the other keeps status
        // 6 and its file.
        done.deleteChecked();
        TestApp.idle(300);
        assertNull(record(second));
        assertFalse(new File(FileDownloader.getDownloadDir(), "三国志名将传").exists());
        assertEquals(6, record(first).getDownloadStatus());
        assertTrue(new File(FileDownloader.getDownloadDir(), "龙城霸业").exists());
        assertFalse(TestApp.shows(manager, "三国志名将传"));
        // exitEditMode returns true when it leaves edit mode and false when the list was not in
        // it.
        assertTrue(done.exitEditMode());
        assertFalse(done.exitEditMode());
    }

    @Test
    public void onlineTimeOfLoggedInUserReportedToServer() throws Exception {
        TestApp.launch(MainActivity.class, null);
        // No timer receiver is registered for a guest; logging in, then idling, must register one.
        assertFalse("no timer for a guest", timerRegistered());
        Screens.login("dl_online", "secret1");
        TestApp.idle(500);
        assertTrue(timerRegistered());

        // A tick with no time passed credits nothing. After each passTime(300), a tick raises the
        // points first to 5, then to 15.
        tick();
        assertEquals(0, server.getPoints("dl_online"));
        server.passTime(300);
        tick();
        waitPoints("dl_online", 5);
        server.passTime(300);
        tick();
        waitPoints("dl_online", 15);
        // ten minutes reported: the timer stops
        TestApp.waitFor("timer unregistered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !timerRegistered();
            }
        });
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the first attached fragment of the given class, failing the test when there is none.
     */
    private static <T extends Fragment> T fragment(DownloadActivity manager, Class<T> cls) {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * The RecyclerView inside the given list fragment's view.
     */
    private static RecyclerView rows(DownloadActivity manager, Class<? extends Fragment> list) {
        return (RecyclerView) fragment(manager, list).getView().findViewById(R.id.rv_download_list);
    }

    /**
     * Taps the download icon on the main screen and returns the activity that tap started.
     */
    private static DownloadActivity manager(MainActivity main) throws Exception {
        main.findViewById(R.id.img_download).performClick();
        return (DownloadActivity) TestApp.follow(main);
    }

    private static void waitButton(final TextView button, final String text) {
        TestApp.waitFor("button " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(button.getText().toString());
            }
        });
    }

    /**
     * Finds the record by URL; unique() gives null when there is none.
     */
    private static ApkDownLoadInfo record(String url) {
        return AndroidApplication.getInstances().getDaoSession().getApkDownLoadInfoDao().queryBuilder()
                .where(ApkDownLoadInfoDao.Properties.ApkUrl.eq(url)).unique();
    }

    /**
     * Null-safe, since the record may not exist yet when polling begins.
     */
    private static void waitStatus(final String url, final int status) {
        TestApp.waitFor("download status " + status, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ApkDownLoadInfo info = record(url);
                return info != null && info.getDownloadStatus() == status;
            }
        });
    }

    /**
     * Only URL, vid and name are set; these tests start downloads with just these three fields.
     */
    private static ApkDownLoadInfo info(String url, String vid, String name) {
        ApkDownLoadInfo info = new ApkDownLoadInfo();
        info.setApkUrl(url);
        info.setVid(vid);
        info.setApkName(name);
        return info;
    }

    /** The platform's side of an install: the package, with a launcher screen. */
    private static void installGame(String packageName) {
        // Installs the package and adds a launcher activity for it, so an ACTION_MAIN/LAUNCHER
        // query restricted to the package resolves when the app launches the game.
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        Shadows.shadowOf(app().getPackageManager()).installPackage(pkg);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".MainActivity";
        Shadows.shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    /**
     * The platform's PACKAGE_ADDED broadcast, handed to the receivers the manifest registers for it
     * (Robolectric registers manifest receivers by action only, without their data scheme).
     */
    private static void packageAdded(String packageName) {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        List<BroadcastReceiver> receivers = Shadows.shadowOf(app()).getReceiversForIntent(added);
        // Exactly one manifest receiver must take the broadcast; it is called directly with the
        // app as context.
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(app(), added);
    }

    private static boolean timerRegistered() {
        // True while a TimeChangeReceiver is registered with a filter for TIME_TICK; the tests use
        // this to see the timer start and stop.
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(app()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof TimeChangeReceiver && w.getIntentFilter().hasAction(Intent.ACTION_TIME_TICK)) {
                return true;
            }
        }
        return false;
    }

    private static void tick() {
        // Sends the broadcast, then idles so the receiver and any request it makes have time to
        // run.
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        TestApp.idle(300);
    }

    private static void waitPoints(final String user, final int points) {
        TestApp.waitFor(user + " at " + points + " points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getPoints(user) == points;
            }
        });
    }

}
