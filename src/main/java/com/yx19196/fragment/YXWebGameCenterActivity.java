/*
 * Hosts one WebView page and fills the header from intent extras. The page URL comes from "url"
 * and the title from "title". Header parts appear only when "lTitle", "rClose" or "lBack" is true.
 * The titleList stack gets one entry per received page title, and its top is shown as each page
 * starts. Back navigation and error retry pop that stack. Link clicks are routed in
 * shouldOverrideUrlLoading. APK links go to an external viewer, "search_result" links load in
 * place, and other links either open a new instance of this activity, load a token-bearing URL in
 * place, or send the user to login. Pages can call obj.reloadURL(), which reloads through the
 * Handler.
 */
package com.yx19196.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.yx19196.activity.BaseActivity;
import com.yx19196.activity.LoginActivity;
import com.yx19196.listener.MyFragmentListener;
import com.yx19196.utils.MyUtils;
import com.yx19196.yllive.R;

import java.util.ArrayList;

public class YXWebGameCenterActivity extends BaseActivity {

	
	private String gameURL;
	private WebView webView;
	private String mTitle;
	/**
	 * A stack of page titles in the order they arrived; its last entry is the current header text.
	 */
	private ArrayList<String> titleList;
	private String reloadURL;
	private ImageView imgError;
	private FrameLayout layout; //包含webview的布局
	
	@SuppressLint("HandlerLeak")
	protected Handler handler = new Handler() {
		public void handleMessage(Message message) {
			switch (message.what) {
			case 2:
				webView.reload();
				break;
			default:
				break;
			}
		}
	};
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requesting a window feature must happen before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.yx_webview);
		context = this;
		gameURL = getIntent().getStringExtra("url");
		mTitle = getIntent().getStringExtra("title");
				
		titleList = new ArrayList<String>();
		initView();
	}
	
	public boolean WebCanGoBack() {
		return webView != null && webView.canGoBack();
	}

	/**
	 * The error image is hidden and the current page's title is popped before the history step, so
	 * the header falls back to the previous title.
	 */
	public void WebGoBack() {
		if (webView != null) {
			onPageIsError(false);
			if(titleList.size() > 0)
			{
				titleList.remove(titleList.size() - 1);
			}
			webView.goBack();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed: it steps back in web history when possible, otherwise
		// it closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (WebCanGoBack()) {
				WebGoBack();
			}else{
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		webView = (WebView)this.findViewById(R.id.frag_card_webview);
		imgError = (ImageView)this.findViewById(com.sobot.chat.R.string.sobot_current_network);
		layout = (FrameLayout)this.findViewById(R.id.layout_content);
		
		if(!TextUtils.isEmpty(mTitle)){
			mTopTitle.setVisibility(View.VISIBLE);
			mTopTitle.setText(mTitle);
		}else{
			mTopTitle.setVisibility(View.INVISIBLE);
		}
		
		// Each boolean extra defaults to false, so that header part stays hidden unless the caller
		// sets it.
		if(this.getIntent().getBooleanExtra("lTitle", false)){
			mTopTitleLeft.setVisibility(View.VISIBLE);
		}else{
			mTopTitleLeft.setVisibility(View.INVISIBLE);
		}
		
		if(this.getIntent().getBooleanExtra("rClose", false)){
			mTopClose.setVisibility(View.VISIBLE);
		}else{
			mTopClose.setVisibility(View.INVISIBLE);
		}
		
		if(this.getIntent().getBooleanExtra("lBack", false)){
			mTopBack.setVisibility(View.VISIBLE);
		}else{
			mTopBack.setVisibility(View.INVISIBLE);
		}
		
				
		// Some settings are set twice; the later call wins, so the layout algorithm ends up as
		// NARROW_COLUMNS.
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSaveFormData(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		// Page scripts reach InJavaScriptLoacalObj under the name "obj".
		webView.addJavascriptInterface(new InJavaScriptLoacalObj(), "obj");

		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
			
			public void onReceivedTitle(WebView view, String title) {
				Log.i("onReceivedTitle", title);
		        super.onReceivedTitle(view, title);
				// String.valueOf turns a null title into the text "null", so an entry is still
				// pushed.
				titleList.add(String.valueOf(title));
				mTopTitleLeft.setText(title);
		    }
			
		});

		webView.loadUrl(gameURL);
		
		imgError.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The reload delivers the page's title again, so the current entry is popped first
				// to avoid a duplicate.
				if(titleList.size()>0)
				{
					titleList.remove(titleList.size() - 1);
				}
				webView.reload();
				onPageIsError(false);
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.i("onPageStarted", url);
				if(titleList.size() > 0)
				{
					mTopTitleLeft.setText(titleList.get(titleList.size() - 1));
				}
				
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.i("onPageFinished", url);
			}

			@SuppressLint("NewApi") @SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i("shouldOverrideUrlLoading", url);
				// Returning false after launching the viewer also lets the WebView go on loading
				// the URL itself.
				if(url.endsWith(".apk")){
					Uri uri = Uri.parse(url);
	                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	                startActivity(intent);
	                return false;
				}else if(url.contains("search_result")){
					view.loadUrl(url);
				}else{
					//判断是否满足转到新的activity的条件
					boolean isNewAct = MyUtils.isNewActivityURL(YXWebGameCenterActivity.this, url);
					// An empty result means the user must log in first; no page is loaded then.
					String goToURL = MyUtils.sendTokenToServer(YXWebGameCenterActivity.this, url);
					if(!TextUtils.isEmpty(goToURL)){
						if(isNewAct){
							//新建activity
							Intent i = new Intent(YXWebGameCenterActivity.this,YXWebGameCenterActivity.class);
							// The new activity receives the original url, not goToURL, and shows
							// the title and back button but not the close button.
							i.putExtra("url", url);
							i.putExtra("lTitle", true);
							i.putExtra("rClose", false);
							i.putExtra("lBack", true);
							startActivity(i);
							overridePendingTransition(com.sobot.chat.R.anim.push_right_out,R.anim.push_left_out);
						}else{
							//当前activity加载
							view.loadUrl(goToURL);
						}
					}else{
						Toast.makeText(YXWebGameCenterActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(YXWebGameCenterActivity.this,LoginActivity.class);
						startActivityForResult(intent, MyFragmentListener.REQUEST_LOGIN);
					}
				}
				// Returning true tells the WebView this code handled the URL, so it does not load
				// it itself.
				return true;
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The retry image is shown and loading is halted; tapping the image reloads the
				// page.
				onPageIsError(true);
				view.stopLoading();
			}
		});
	}

	private void onPageIsError(boolean isError) {
		if(isError){
			imgError.setVisibility(View.VISIBLE);
		}else{
			imgError.setVisibility(View.GONE);
		}
	}
	
	
	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		super.overridePendingTransition(enterAnim, exitAnim);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The WebView is paused and resumed along with the activity.
		webView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// A blank page is loaded, then the WebView is detached from its layout before destroy is
		// called.
		webView.loadData("<a></a>", "text/html", "utf-8");
		webView.removeAllViews();
		layout.removeView(webView);
		webView.destroy();
	}
	
	/**
	 * JavaScript交互接口
	 */
	class InJavaScriptLoacalObj {
		
		@JavascriptInterface
		public void reloadURL() {
			Message msg = handler.obtainMessage();
            msg.what = 2;
            handler.sendMessage(msg);
	   }
	}

}
