/*
 * Lazily created singleton that holds one first-run dialog so other code can close it later;
 * closing dismisses it only while it is showing, and always drops the reference.
 */
package com.yx19196.view;

import android.app.Dialog;

/**
 * 管理首次打开时弹出的公告对话框，有更新对话框时先关闭它
 */
public class DialogManager {

	private static DialogManager instance;
	private Dialog firstRunDialog;

	private DialogManager() {
	}

	public static synchronized DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	public void setFirstRunDialog(Dialog dialog) {
		this.firstRunDialog = dialog;
	}

	/**
	 * 关闭首次打开时弹出的公告对话框
	 */
	public void closeFirstRunDialog() {
		if (firstRunDialog != null && firstRunDialog.isShowing()) {
			firstRunDialog.dismiss();
		}
		firstRunDialog = null;
	}
}
