/*
 * Shows the current user's vouchers in a list and lets them redeem a voucher code. When the view
 * is first created, a background thread fetches the voucher list over HTTP and passes the result
 * to a main-thread Handler. That Handler parses the JSON with Gson and fills the adapter when the
 * state is "1". The exchange button stores the typed code on the hosting DepositBoxActivity, then
 * starts an ExchangeVoucherThread with a fresh ExchangeVoucherHandler, so the fragment must be
 * hosted by that activity.
 */
package com.yx19196.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.adapter.VoucherAdapter;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.PayVoucher;
import com.yx19196.bean.VoucherResponseVo;
import com.yx19196.global.Constant;
import com.yx19196.handler.ExchangeVoucherHandler;
import com.yx19196.handler.ExchangeVoucherThread;
import com.yx19196.yllive.R;

import java.util.List;

public class MyVoucherFragment extends Fragment {

	private ListView lvMyVoucher;
	private Button btnExchange;
	private EditText etVouCode;

	/**
	 * Created at most once per fragment instance, so recreating the view does not fetch again.
	 */
	private Thread thread;
	
	/**
	 * Both are replaced on every exchange click that has a non-empty code.
	 */
	private ExchangeVoucherHandler voucherhandler;
	private ExchangeVoucherThread voucherThread;

	/**
	 * Stays null unless setVouList is called before onCreateView.
	 */
	List<PayVoucher> vouList;

	VoucherAdapter voucherAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_voucher_list, container, false);
		// The adapter starts with whatever list is set at this moment, possibly null; the Handler
		// later swaps in the fetched list through setList.
		voucherAdapter = new VoucherAdapter(getActivity(), getVouList());
		lvMyVoucher = (ListView) view.findViewById(com.sobot.chat.R.string.sobot_button_add);
		
		btnExchange = (Button) view.findViewById(R.id.btn_vou_exchange);
		etVouCode = (EditText) view.findViewById(R.id.et_vou_code);
		btnExchange.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A blank code only shows a prompt, and no thread is started.
				if(TextUtils.isEmpty(etVouCode.getEditableText().toString())){
					Toast.makeText(getActivity(), "请输入兑换码！", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getActivity(), "兑换中", Toast.LENGTH_SHORT).show();
					((DepositBoxActivity)getActivity()).setStrVouCode(etVouCode.getEditableText().toString());
					// Each cast requires the host to be a DepositBoxActivity, otherwise a
					// ClassCastException is thrown here.
					voucherhandler = new ExchangeVoucherHandler((DepositBoxActivity)getActivity());
					voucherThread = new ExchangeVoucherThread((DepositBoxActivity)getActivity(), voucherhandler);
					voucherThread.start();
				}
			}
		});
		
		if (thread == null) {
			thread = new Thread(runnable);
			thread.start();
		}
		return view;
	}

	/**
	 * Built on the thread that creates the fragment, so handleMessage runs there rather than on
	 * the fetch thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			HttpPostResultVo resultVo = (HttpPostResultVo) msg.obj;
			// A null result or a non-OK result code is dropped with no message to the user.
			if (resultVo != null && resultVo.getResultCode() == HttpRequest.RESULT_OK) {
				Gson gson = new Gson();
				VoucherResponseVo response = null;
				// If the content cannot be parsed, response stays null and the failure toast below
				// is shown.
				try {
					response = gson.fromJson(resultVo.getResultContent(), VoucherResponseVo.class);
				} catch (Exception e) {
					// unparsable content is reported as a failure below
				}
				if (response != null) {
					// Any state other than "1" leaves the list unchanged, with no toast.
					if (response.getState().equals("1")) {
						voucherAdapter.setList(response.getData());
						// The adapter is attached to the ListView only after the first successful
						// fetch.
						lvMyVoucher.setAdapter(voucherAdapter);	
					} 
				}else{
					Toast.makeText(getActivity(), "获取代金券失败", Toast.LENGTH_LONG).show();
				}
			}
		}
	};

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			// This is a blocking network call on the worker thread; its result, possibly null, is
			// handed to the Handler unchanged.
			HttpPostResultVo resultVoucher = HttpRequest.getInstance().getVoucher(getActivity(), "", Constant.USERNAME);
			msg.obj = resultVoucher;
			handler.sendMessage(msg);
		}
	};

	public List<PayVoucher> getVouList() {
		return vouList;
	}

	public void setVouList(List<PayVoucher> vouList) {
		this.vouList = vouList;
	}

	public VoucherAdapter getVoucherAdapter() {
		return voucherAdapter;
	}

	public void setVoucherAdapter(VoucherAdapter voucherAdapter) {
		this.voucherAdapter = voucherAdapter;
	}

	public ListView getLvMyVoucher() {
		return lvMyVoucher;
	}

	public void setLvMyVoucher(ListView lvMyVoucher) {
		this.lvMyVoucher = lvMyVoucher;
	}

}
