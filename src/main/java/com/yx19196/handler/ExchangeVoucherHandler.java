/*
 * Handles the reply to a voucher exchange for DepositBoxActivity. On server state "1" it toasts
 * success and reloads the voucher list: a VoucherListThread posts its result to an inner handler
 * under the Bundle key "vouchList", and that handler puts the new list into the voucher fragment's
 * adapter. A state other than "1" toasts the server's error.
 */
package com.yx19196.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.adapter.VoucherAdapter;
import com.yx19196.base.BaseResponse;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.PayVoucher;
import com.yx19196.bean.VoucherResponseVo;
import com.yx19196.fragment.MyVoucherFragment;

import java.util.List;

/**
 * 兑换代金卷
 * 
 * 
 */
public class ExchangeVoucherHandler extends Handler {
	private DepositBoxActivity activity;
	
	public ExchangeVoucherHandler(DepositBoxActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HttpPostResultVo result = (HttpPostResultVo) msg.obj;
		if(result!=null&&result.getResultCode()==HttpRequest.RESULT_OK){
			Gson mGson = new Gson();
			BaseResponse deposit = null;
			try {
				deposit = mGson.fromJson(result.getResultContent(), BaseResponse.class);
			} catch (Exception e) {
			}
			if(deposit!=null){
				if(deposit.getState().equals("1")){
					Toast.makeText(activity, "兑换成功", Toast.LENGTH_SHORT).show();
					updateVouData();
				}else{
					Toast.makeText(activity, deposit.getErrcMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}else{
			Toast.makeText(activity, result.getResultContent(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 兑换代金券后调用自动刷新方法
	 */
	private void updateVouData() {

		// The no-argument Handler binds to the looper of the thread calling updateVouData, so the
		// list thread's reply is handled on that thread.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				HttpPostResultVo resultVoucher = (HttpPostResultVo) msg.getData().get(
						"vouchList");
				if(resultVoucher!=null&&resultVoucher.getResultCode()==HttpRequest.RESULT_OK){
					Gson gson = new Gson();
					VoucherResponseVo response=null;
					try {
						response = gson.fromJson(resultVoucher.getResultContent(), VoucherResponseVo.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(response!=null){
						// A state other than "1" leaves the shown list unchanged and gives no
						// message.
						if(response.getState().equals("1")){
							List<PayVoucher> vouchersList = response.getData();
							// Index 1 of getFragmentList() must be a MyVoucherFragment; any other
							// type there throws ClassCastException.
							VoucherAdapter adapter = ((MyVoucherFragment)activity.getFragmentList().get(1)).getVoucherAdapter() ;
							adapter.setList(vouchersList);
							((MyVoucherFragment)activity.getFragmentList().get(1)).getLvMyVoucher().setAdapter(adapter);
						}
					}else{
						Toast.makeText(activity, "获取代金券数据失败！", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(activity, resultVoucher.getResultContent(), Toast.LENGTH_SHORT).show();
				}
			
			}
		};

		VoucherListThread thread = new VoucherListThread(activity, handler);

		thread.start();
	}
}
