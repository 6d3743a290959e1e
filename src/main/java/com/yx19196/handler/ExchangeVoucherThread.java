/*
 * Redeems a voucher code for the logged-in user on a background thread and passes the HTTP result
 * to the handler as the message's obj.
 */
package com.yx19196.handler;

import android.os.Message;

import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.global.Constant;

/**
 * 兑换代金卷
 * 
 * 
 */
public class ExchangeVoucherThread extends Thread {
	
	private DepositBoxActivity activity;
	private ExchangeVoucherHandler handler;
	
	public ExchangeVoucherThread(DepositBoxActivity activity,
			ExchangeVoucherHandler handler) {
		super();
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The code is read from the activity when the thread runs, so set it before calling start.
		HttpPostResultVo resultVo = HttpRequest.getInstance().exchangeVoucher(activity, activity.getStrVouCode(), Constant.USERNAME);
		Message msg = handler.obtainMessage();
		msg.obj = resultVo;
		handler.sendMessage(msg);
	}
}
