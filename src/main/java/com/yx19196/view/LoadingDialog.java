/*
 * Loading dialog that ignores outside touches and shows a message in its layout's text view,
 * falling back to the default text when the message is null or empty.
 */
package com.yx19196.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.yx19196.yllive.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

	private TextView tvMessage;
	private String message;

	public LoadingDialog(Context context) {
		super(context, R.style.Dialog);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yx_loading_dialog);
		tvMessage = (TextView) findViewById(R.id.yx_loading_message);
		showMessage();
	}

	/**
	 * 设置提示文字
	 */
	public void setMessage(String message) {
		this.message = message;
		showMessage();
	}

	private void showMessage() {
		// The view is null until onCreate, so an early setMessage only stores the text, and
		// onCreate shows it.
		if (tvMessage != null) {
			tvMessage.setText(TextUtils.isEmpty(message) ? "加载中..." : message);
		}
	}
}
