/*
 * Base for screens that share a title bar. onCreate swaps the window content for a vertical layout
 * that holds the inflated title bar, and the overridden setContentView appends each subclass
 * layout below it. Subclasses must call super.onCreate before setContentView and before touching
 * the public title-bar fields, which stay null until then. It also offers one loading dialog and
 * one reused toast.
 */
package com.yx19196.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yx19196.view.LoadingDialog;
import com.yx19196.yllive.R;

public class BaseActivity extends Activity {

	/**
	 * The window's content frame, emptied in onCreate and then given the custom root.
	 */
	ViewGroup viewGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLoadingDialog = new LoadingDialog(BaseActivity.this);
		viewGroup = (ViewGroup) findViewById(android.R.id.content);
		// Clears whatever the frame holds before the custom root is added, so the custom root is
		// its only child.
		viewGroup.removeAllViews();
		rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		viewGroup.addView(rootLayout);
		// Attaches the title bar as the first child of rootLayout, so it stays above any layout
		// added later.
		View topView = LayoutInflater.from(BaseActivity.this).inflate(
				R.layout.topview_baseactivity, rootLayout, true);
		mRootLayout = (RelativeLayout) topView.findViewById(R.id.rl_root);
		mTopTitle = (TextView) topView.findViewById(R.id.win_title);
		mTopTitleLeft = (TextView) topView.findViewById(R.id.tv_title_left);
		mTopRight = (TextView) topView.findViewById(R.id.win_right);
		mTopBack = (ImageView) topView.findViewById(R.id.win_back);
		mTopClose = (ImageView) topView.findViewById(R.id.win_close);
		// Back and close both just finish; subclasses may replace these listeners.
		mTopBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTopClose.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	

	@Override
	public void setContentView(int layoutResID) {
		// Does not call the superclass method, so the layout is added to rootLayout under the
		// title bar instead of replacing the window content; each call appends another layout.
		LayoutInflater.from(BaseActivity.this).inflate(layoutResID,
				rootLayout, true);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Keeps the window title and the custom title text in step.
		super.setTitle(title);
		mTopTitle.setText(title);
	}
	
	public void setLoginOrRes(String LoginOrReg){
		mTopRight.setText(LoginOrReg);
	}
	
	/**
	 * 设置loading
	 * 
	 * @param string
	 */
	public void showLoading(String string) {
		// If the dialog is already showing, the new message is ignored rather than updated.
		if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
			mLoadingDialog.setMessage(string);
			mLoadingDialog.show();
		}
	}

	/**
	 * 隐藏loading
	 */
	public void dismissLoading() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	/** 公用 Toast */
	public void ShowToast(final String toast) {
		if (!TextUtils.isEmpty(toast)) {
			// Posted to the UI thread so callers on worker threads can use it. Reusing one Toast
			// replaces the current text instead of stacking toasts; empty or null text shows
			// nothing.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mToast == null) {
						mToast = Toast
								.makeText(getApplicationContext(), toast, Toast.LENGTH_LONG);
					} else {
						mToast.setText(toast);
					}
					mToast.show();
				}
			});
		}
	}

	public void dismissTitle() {
		// Hides the whole title bar, including the back and close buttons.
		mRootLayout.setVisibility(View.GONE);
	}

	public void disBackShowClose() {
		mTopBack.setVisibility(View.GONE);
		mTopClose.setVisibility(View.VISIBLE);
	}
	private Toast mToast;
	private LinearLayout rootLayout;
	private RelativeLayout mRootLayout;
	public TextView mTopTitle;
	public TextView mTopTitleLeft;
	public TextView mTopRight;
	public ImageView mTopBack;
	public ImageView mTopClose;
	public LoadingDialog mLoadingDialog;
	/**
	 * Not set in this class; subclasses assign it themselves.
	 */
	public Context context;
}
