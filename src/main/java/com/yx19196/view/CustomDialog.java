/*
 * Builds a Dialog from a layout the caller supplies, holding a title, a message and up to two
 * buttons. The Builder collects texts and listeners, and create wires them into the layout's
 * views. setExitButtonBg and setMsgTextSize only have an effect after create, because they change
 * views that create looks up. A button is hidden when its text is null; without a listener, it
 * simply dismisses the dialog.
 */
package com.yx19196.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yx19196.yllive.R;

/**
 * 自定义对话框：标题、内容、确定和取消按钮
 * 布局由调用者给出，需含 yx_dialog_title、yx_dialog_message、yx_dialog_positive、yx_dialog_negative
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		// The default theme comes from R.style.Dialog; the second constructor takes any theme.
		super(context, R.style.Dialog);
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;
		/**
		 * These views are kept from create so the styling methods below can change them later;
		 * before create they are null, and those methods do nothing.
		 */
		private TextView tvMessage;
		private Button btnPositive;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * 用给定布局创建对话框
		 */
		public CustomDialog create(View layout) {
			final CustomDialog dialog = new CustomDialog(context);
			// The content fills the window's width and wraps its height.
			dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// If any of the four ids is missing, the setText and bindButton calls below throw a
			// NullPointerException.
			TextView tvTitle = (TextView) layout.findViewById(R.id.yx_dialog_title);
			tvMessage = (TextView) layout.findViewById(R.id.yx_dialog_message);
			btnPositive = (Button) layout.findViewById(R.id.yx_dialog_positive);
			Button btnNegative = (Button) layout.findViewById(R.id.yx_dialog_negative);
			tvTitle.setText(title);
			// A null or empty title hides the title view, while the message view is shown even
			// when the message is null.
			tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
			tvMessage.setText(message);
			bindButton(dialog, btnPositive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
			bindButton(dialog, btnNegative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		private void bindButton(final CustomDialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			// Only null hides a button; an empty string keeps it visible with no text.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// With a listener, closing the dialog is left to that listener: the dialog
						// stays open unless it calls dismiss.
						listener.onClick(dialog, which);
					} else {
						dialog.dismiss();
					}
				}
			});
		}

		/**
		 * 确定按钮用醒目的退出样式
		 */
		public void setExitButtonBg() {
			if (btnPositive != null) {
				btnPositive.setBackgroundResource(R.color.yx_dialog_exit_bg);
				btnPositive.setTextColor(context.getResources().getColor(R.color.yx_dialog_exit_text));
			}
		}

		/**
		 * 内容文字大小 (sp)
		 */
		public void setMsgTextSize(int size) {
			if (tvMessage != null) {
				// The size is in sp, so 16 means 16 scaled pixels that follow the user's font-size
				// setting.
				tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
			}
		}
	}
}
