/*
 * Loads a url from the Intent into a WebView under the shared top bar, falling back to
 * getDefaultUrl and getDefaultTitle, which subclasses override. A progress bar follows load
 * progress, links ending in .apk go to the system, and the top bar's back button and the back key
 * both step back through the page history before closing.
 */
package com.yx19196.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.yx19196.yllive.R;

/**
 * 网页页面
 * Intent 参数：url 网址，title 标题，isTitle 是否显示标题栏 (默认显示)，isClose 是否显示关闭按钮
 */
public class BaseWebActivity extends BaseActivity {

	protected WebView webView;
	private ProgressBar progressBar;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView, while no content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.yx_web_activity);
		webView = (WebView) findViewById(R.id.yx_web_view);
		progressBar = (ProgressBar) findViewById(R.id.yx_web_progress);

		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			// The base returns null, so with neither an extra nor an override nothing is loaded.
			url = getDefaultUrl();
		}
		String title = intent.getStringExtra("title");
		setTitle(TextUtils.isEmpty(title) ? getDefaultTitle() : title);
		mTopRight.setVisibility(View.GONE);
		// isTitle defaults to true, so the title bar hides only when it is passed as false.
		if (!intent.getBooleanExtra("isTitle", true)) {
			dismissTitle();
		}
		// isClose defaults to false, so the close button shows only on request.
		mTopClose.setVisibility(intent.getBooleanExtra("isClose", false) ? View.VISIBLE : View.GONE);
		mTopBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				// The bar is visible below 100 and hidden at 100.
				progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				// The page title is used only when neither the title extra nor getDefaultTitle
				// supplied a title.
				if (TextUtils.isEmpty(mTopTitle.getText()) && !TextUtils.isEmpty(title)) {
					mTopTitle.setText(title);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.endsWith(".apk")) {
					// 下载安装包交给系统
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				}
				// Returning false lets the WebView load every other url itself.
				return false;
			}
		});
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	/**
	 * 没有 url 参数时打开的网页
	 */
	protected String getDefaultUrl() {
		return null;
	}

	/**
	 * 没有 title 参数时的标题
	 */
	protected String getDefaultTitle() {
		return "";
	}

	/**
	 * 网页能后退时后退，否则关闭页面
	 */
	protected void goBack() {
		// Steps back through the page history first and closes the page only on the first page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is always consumed here, so the default back handling never runs.
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Loading is stopped before the WebView is destroyed and before the activity's own
		// teardown.
		webView.stopLoading();
		webView.destroy();
		super.onDestroy();
	}
}
