/*
 * Downloads a new APK and launches the system installer. showDownloadDialog checks the download
 * URL, shows a progress dialog and starts a worker thread. download streams the file to update.apk
 * in the app's apk folder and posts progress, completion or error codes to a main-looper Handler.
 * That handler updates the bar, or closes the dialog and then either installs or shows a toast.
 * The cancel button sets interceptFlag, which stops the read loop and holds back the final
 * completion or error message.
 */
package com.yx19196.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raldanor.mvp.utils.FileUtils;
import com.yx19196.bean.VersionInfoVo;
import com.yx19196.yllive.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包并安装
 */
public class UpdateApk {

	/**
	 * Message codes sent from the download thread to the handler below.
	 */
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;
	private static final int DOWN_ERROR = 3;

	private Context context;
	private VersionInfoVo versionInfo;
	private AlertDialog downloadDialog;
	private ProgressBar progressBar;
	private TextView tvProgress;
	private File apkFile;
	/**
	 * Written by the download thread and read on the main thread when DOWN_UPDATE arrives, so the
	 * bar shows the latest value rather than every step.
	 */
	private int progress;
	/**
	 * volatile lets the worker see a cancel set on the main thread at its next loop check.
	 */
	private volatile boolean interceptFlag;

	/**
	 * Bound to the main looper, so UI updates run on the main thread whichever thread sends the
	 * message.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_UPDATE:
				progressBar.setProgress(progress);
				tvProgress.setText(progress + "%");
				break;
			case DOWN_OVER:
				dismissDialog();
				installApk();
				break;
			case DOWN_ERROR:
				dismissDialog();
				Toast.makeText(context, "下载失败，请检查网络是否正常", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	public UpdateApk(Context context, VersionInfoVo versionInfo) {
		this.context = context;
		this.versionInfo = versionInfo;
	}

	/**
	 * 显示下载进度对话框并开始下载
	 */
	public void showDownloadDialog() {
		// If the data block is null or download_url is empty, the method stops here with a toast,
		// before any dialog or thread exists.
		final String url = versionInfo.getData() != null ? versionInfo.getData().getDownload_url() : null;
		if (TextUtils.isEmpty(url)) {
			Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
			return;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.yx_update_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.yx_update_progress_bar);
		tvProgress = (TextView) view.findViewById(R.id.yx_update_progress_text);
		// setCancelable(false) stops the back key from closing the dialog, so only the cancel
		// button ends it early.
		downloadDialog = new AlertDialog.Builder(context)
				.setTitle("正在下载新版本")
				.setView(view)
				.setCancelable(false)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						interceptFlag = true;
						dialog.dismiss();
					}
				}).create();
		downloadDialog.show();
		// The file name is fixed, and FileOutputStream truncates it, so each download replaces the
		// previous update.apk.
		apkFile = new File(FileUtils.getSavePath(FileUtils.ROOT_DIR + File.separator + "apk"), "update.apk");
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(url);
			}
		}).start();
	}

	private void download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(30 * 1000);
			// getContentLength returns -1 when the server sends no length; then no progress is
			// posted and the bar stays at 0 until the install.
			int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(apkFile);
			try {
				byte[] buffer = new byte[8192];
				int count = 0;
				int read;
				while (!interceptFlag && (read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					count += read;
					if (length > 0) {
						// Multiplying by 100L keeps the arithmetic in long. Example: for a
						// 50,000,000-byte file with 25,000,000 bytes read, count times 100 would
						// overflow an int, but here it gives 50.
						progress = (int) (count * 100L / length);
						handler.sendEmptyMessage(DOWN_UPDATE);
					}
				}
			} finally {
				// Closing in finally frees the file and stream even when a read throws; a
				// cancelled download leaves its partial file on disk, but that file is never
				// installed.
				out.close();
				in.close();
			}
			if (!interceptFlag) {
				handler.sendEmptyMessage(DOWN_OVER);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// After a cancel, errors stay silent because the dialog is already gone.
			if (!interceptFlag) {
				handler.sendEmptyMessage(DOWN_ERROR);
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void dismissDialog() {
		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
		}
	}

	private void installApk() {
		if (apkFile == null || !apkFile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK allows the start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
