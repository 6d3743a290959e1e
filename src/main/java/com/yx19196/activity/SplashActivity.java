/*
 * Shows a title-less splash screen, sets up the channel number and image loader, and reads then
 * deletes saved exception log files. With a network connection, a Timer opens MainActivity after
 * 4000 ms, and a SplashImgThread is started with a SplashImgHandler built on this activity.
 * Without one, a bundled splash drawable is shown and a main-thread Handler opens MainActivity
 * after the same delay. Back presses are ignored, so the screen only leaves through the timed
 * jump.
 */
package com.yx19196.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.sobot.chat.R;
import com.yx19196.handler.SplashImgHandler;
import com.yx19196.handler.SplashImgThread;
import com.yx19196.service.JudgeNetState;
import com.yx19196.utils.ChannelNumberUtil;
import com.yx19196.utils.Utils;
import com.raldanor.mvp.utils.FileUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页面
 * 
 */
public class SplashActivity extends Activity {

	private ImageView ivSplash;
	private Timer timer;
	private SplashImgThread thread;
	private SplashImgHandler splashHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobot_other_dialog);
		ivSplash = (ImageView) findViewById(R.string.sobot_xlistview_header_last_time);
		ChannelNumberUtil.getChannelNumber(this);
		Utils.initImageLoader(this);
		// 获取异常日志文件
		log();
		boolean isNet = JudgeNetState.checkNetWorkStatus(this);
		if (isNet) {
			timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					Intent intent = new Intent();
					intent.setClass(SplashActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}
			};
			// The task runs on the Timer's own background thread, not the UI thread.
			timer.schedule(task, 4000);
			splashHandler = new SplashImgHandler(this);
			thread = new SplashImgThread(this, splashHandler);
			thread.start();
		}else{
			ivSplash.setImageResource(com.yx19196.yllive.R.drawable.splash);
			delayedToMainActivity();
		}
	}
	
	//延迟跳转
	public void delayedToMainActivity(){
		// Created on the main thread inside onCreate, so the Runnable also runs on the UI thread.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setClass(SplashActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		}, 4 * 1000);//4秒后跳转
	}

	/**
	 * 获取异常日志文件信息
	 */
	private void log() {
		String fileDir = FileUtils.getSavePath("196GameCenter_exception");
		File file = new File(fileDir);
		File[] tempList = file.listFiles();
		// listFiles returns null when the path is missing or is not a directory, and then nothing
		// is read.
		if (tempList != null) {
			StringBuffer exception = new StringBuffer();
			String temp = "[jdoe]";
			for (int i = 0; i < tempList.length; i++) {
				if (tempList[i].isFile()) {
					String data = FileUtils.readFile(tempList[i].getPath());
					exception.append(data + temp);
					tempList[i].delete();
					// Checked only after a regular file is read and deleted. If every entry is a
					// file, indices 0 to 6 are processed, so at most seven files per launch.
					if (i > 5) {
						break;
					}
				}
			}
			System.out.println("错误日志:" + exception);
		}
	}

	/**
	 * super is not called, so the default finish on back never happens.
	 */
	@Override
	public void onBackPressed() {
		// 禁用返回键
		return;
	}

	public ImageView getIvSplash() {
		return ivSplash;
	}

	public void setIvSplash(ImageView ivSplash) {
		this.ivSplash = ivSplash;
	}

	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}
}
