/*
 * Runs the voucher-list request on its own thread and hands the raw HttpPostResultVo to the given
 * Handler under the bundle key "vouchList". The message is obtained without a what code, so what
 * stays 0 and the handler tells it apart by its data alone.
 */
package com.yx19196.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.global.Constant;

/**
 * 获取用户的代金券列表，结果放在消息数据的 "vouchList" 中
 */
public class VoucherListThread extends Thread {

	private DepositBoxActivity activity;
	private Handler handler;

	public VoucherListThread(DepositBoxActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		HttpPostResultVo result = HttpRequest.getInstance().getVoucher(activity, "", Constant.USERNAME);
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putSerializable("vouchList", result);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
