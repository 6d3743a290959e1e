/*
 * Shows a game search page in a WebView inside a pull-to-refresh layout and sends the links it
 * loads elsewhere. initView inflates the layout and calls initDatas, which loads the start page,
 * enables JavaScript, attaches MyClient and exposes a bridge named "obj". MyClient shows the
 * refresh spinner while a page loads and opens .apk links with the system viewer. Other links go
 * through MyUtils.sendTokenToServer and open in a new activity, or lead to login. On a load error
 * it keeps the failing URL and shows a local error page, and the page's script can call
 * obj.reloadURL to load that URL again through handler. downGame, queryDownloadStatus, install and
 * receiver make up a DownloadManager flow that keeps the download id in the default
 * SharedPreferences.
 */
package com.yx19196.fragment;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.sobot.chat.R;
import com.yx19196.activity.LoginActivity;
import com.yx19196.listener.MyFragmentListener;
import com.yx19196.utils.MyUtils;
import com.yx19196.utils.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@SuppressLint("SimpleDateFormat")
public class FindGameFragment extends BaseFragment {
    /**
     * Set by onReceivedError and read by handler case 2. Stays null until some load has failed.
     */
    private String reloadURL; //重新加载地址
    private boolean isHomePage = false;
    private WebView webView;
    private SwipeRefreshLayout refreshLayout;
    private MyClient myClient;
    /*下载*/
    private String downloadUrl; //下载地址
    private String fileName; //文件名称
    private DownloadManager downloadManager;
    private SharedPreferences prefs;
    private String time;
    /**
     * While this key exists, a download was enqueued and not yet settled, so downGame checks its
     * status instead of enqueueing another.
     */
    private static final String DL_ID = "downloadId";
    private boolean isPrepared;

    public boolean isHomePage() {
        return isHomePage;
    }

    public void setHomePage(boolean isHomePage) {
        this.isHomePage = isHomePage;
    }

    @Override
    public View initView() {
        myClient = new MyClient();
        isPrepared = true;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sobot_resend_message_dialog, null);
        webView = (WebView) view.findViewById(R.string.sobot_rc_notification_msg);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.string.sobot_outline_openNewWindows);
        refreshLayout.setColorSchemeResources(com.yx19196.yllive.R.color.title_yellow);
        initDatas();

        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initDatas() {
        webView.loadUrl("http://game.portal.example/game/search_page");
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                System.out.println("找游戏  onProgressChanged");
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        //WebViewClient帮助WebView去处理一些页面控制和请求通知
        webView.setWebViewClient(myClient);
        // Pulling reloads the current page. onPageStarted and onPageFinished turn the spinner on
        // and off.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
        //进行绑定，方便在js页面使用
        webView.addJavascriptInterface(new InJavaScriptLoacalObj(), "obj");
    }


    /**
     * Enqueues a download only when no id is stored and the target file is absent. An existing
     * file goes straight to install, and a stored id leads to a status check. The completion
     * receiver is registered on every call.
     */
    protected void downGame(String url) {
        fileName = getFileName(url);
        downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
        time = Utils.getCurrentTime();
        File file = new File("/sdcard//gamecenter/" + downloadUrl);
        if (!prefs.contains(DL_ID)) {
            if (!file.exists()) {
                Uri resource = Uri.parse(encodeGB(url));
                DownloadManager.Request request = new DownloadManager.Request(resource);
                // Allows mobile data or Wi-Fi, but not roaming.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setAllowedOverRoaming(false);
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                String mimeString = mimeTypeMap.getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(url));
                request.setMimeType(mimeString);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.setVisibleInDownloadsUi(true);
                request.setDestinationInExternalPublicDir(
                        "/" + Environment.DIRECTORY_DOWNLOADS + "/", fileName);
                request.setTitle(fileName);
                long id = downloadManager.enqueue(request);
                // commit writes synchronously, so the id is saved before a completion broadcast
                // can ask for it.
                prefs.edit().putLong(DL_ID, id).commit();
            } else {
                install();
            }
        } else {
            queryDownloadStatus();
        }
        mActivity.registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Reads the first row for the stored id, or 0 if none is stored. Paused, pending and running
     * downloads are left alone. Success clears every key in the default preferences file and
     * installs. Failure removes the download and clears the file. A null or empty cursor changes
     * nothing.
     */
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(prefs.getLong(DL_ID, 0));
        Cursor c = downloadManager.query(query);
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    prefs.edit().clear().commit();
                    install();
                    break;
                case DownloadManager.STATUS_FAILED:
                    downloadManager.remove(prefs.getLong(DL_ID, 0));
                    prefs.edit().clear().commit();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the text after the last slash. For example, "a/b/game.apk" gives "game.apk", a
     * trailing slash gives "", and a string with no slash gives null.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }
    }

    public String encodeGB(String string) {
        String[] split = string.split("/");
        for (int i = 1; i < split.length; i++) {
            try {
                split[i] = URLEncoder.encode(split[i], "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            split[0] = split[0] + "/" + split[i];
        }
        split[0] = split[0].replaceAll("\\+", "%20");// 处理空格
        return split[0];

    }

    /**
     * Asks the system to open the file under the gamecenter path with the APK MIME type, so a
     * package installer can handle it.
     */
    public void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File("/sdcard//gamecenter/" + downloadUrl)), "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    /**
     * Returns false until initView has created the WebView.
     */
    public boolean WebCanGoBack() {//判断是否可以回退
        return null != webView && this.webView.canGoBack();
    }

    public void WebGoBack() {//返回
        if (null != webView) {
            this.webView.goBack();
        }
    }


    //js文件消息接收
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    webView.loadUrl("file:///android_asset/error.html");
                    break;
                case 2:
                    System.out.println("重新加载");
                    System.out.println(reloadURL);
                    webView.loadUrl(reloadURL);
                    break;
            }
        }

    };

    //WebView Client处理页面控制和请求通知
    class MyClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {


            System.out.println("找游戏  onPageStarted");
            super.onPageStarted(view, url, favicon);
            refreshLayout.setRefreshing(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("找游戏  onPageFinished");
            super.onPageFinished(view, url);
            refreshLayout.setRefreshing(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("找游戏  shouldOverrideUrlLoading + url", url);
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                getActivity().startActivity(viewIntent);
            } else {
                // An empty result means no usable login, so the user gets a toast and the login
                // screen.
                String goToURL = MyUtils.sendTokenToServer(mActivity, url);
                if (!TextUtils.isEmpty(goToURL)) {
                    Intent intent = new Intent(mActivity, YXWebGameCenterActivity.class);
                    intent.putExtra("url", goToURL);
                    intent.putExtra("lTitle", true);
                    intent.putExtra("rClose", false);
                    intent.putExtra("lBack", true);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.push_right_out, com.yx19196.yllive.R.anim.push_left_out);
                } else {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivityForResult(intent, MyFragmentListener.REQUEST_LOGIN);
                }
                return true;
            }
            return true;
        }

        //链接错误处理
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reloadURL = failingUrl;
            view.loadUrl("file:///android_asset/error.html");
            Log.i("找游戏 - errorCode", errorCode + " ; " + failingUrl);
        }
    }


    class InJavaScriptLoacalObj {
        @JavascriptInterface
        public void reloadURL() {
            System.out.println("js回调");
            Message msg = handler.obtainMessage();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    /**
     * Runs on every download-complete broadcast, whichever download finished, and rechecks only
     * the stored id.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };
}
