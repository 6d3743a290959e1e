/*
 * Parses the discovery-page reply, passed as Message.obj, into a FindInfoVo. A reply that cannot
 * be parsed shows a "failed to get data" toast, and a non-OK result toasts its own content.
 */
package com.yx19196.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.adapter.FindAdvAdatper;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.FindInfoVo;
import com.yx19196.fragment.FindFragment;

/**
 * 获取发现数据
 * 
 * 
 */
public class FindDataHandler extends Handler {

	private Context context;
	private FindFragment fragment;
	private FindAdvAdatper adapter;
	
	public FindDataHandler(Context context, FindFragment fragment) {
		super();
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		HttpPostResultVo result = (HttpPostResultVo) msg.obj;
		if(result!=null&&result.getResultCode()==HttpRequest.RESULT_OK){
			Gson gson = new Gson();
			FindInfoVo response = null;
			try {
				// Gson errors are printed and leave response null, which leads to the failure
				// toast.
				response = gson.fromJson(result.getResultContent(), FindInfoVo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (response != null) {
				response.getState().equals("1");
			}else{
				Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(context, result.getResultContent(), Toast.LENGTH_SHORT).show();
		}
	}
}
