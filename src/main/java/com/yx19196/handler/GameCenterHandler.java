/*
 * Handles the reply for opening the game guide from MainActivity. It dismisses the find fragment's
 * loading dialog and parses the reply. On state "1" it opens GameRaiderActivity with a rebuilt
 * URL, the title "游戏攻略" and the isTitle and isClose flags set to true; otherwise it toasts the
 * error.
 */
package com.yx19196.handler;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.GameRaiderActivity;
import com.yx19196.activity.MainActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.LoginResponseVo;

import java.net.URLEncoder;

/**
 * 获取游戏中心
 */
public class GameCenterHandler extends Handler {
	
	private MainActivity activity;
	
	public GameCenterHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.findFragment.getLoadingDialog().dismiss();
		HttpPostResultVo result = (HttpPostResultVo) msg.obj;
		if(result.getResultCode()==HttpRequest.RESULT_OK){
			LoginResponseVo rt = null;
			Gson gson=new Gson();
			try {
				rt = gson.fromJson(result.getResultContent(), LoginResponseVo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(rt!=null&&rt.getState().equals("1")){
				// The data must contain at least one "?" or arr[1] throws. For "a/b?x=1&y=2",
				// urlData is "a/b" and tokenData is "x=1&y=2"; any text after a second "?" is
				// dropped.
				String[] arr = rt.getData().split("\\?");
				String urlData = arr[0];
				String tokenData = arr[1];
				// The query part is URL-encoded twice with the platform default charset, so "="
				// becomes "%3D" and then "%253D", and the whole query is appended as a single
				// encoded string.
				String token = URLEncoder.encode(URLEncoder.encode(tokenData));
				String url=(urlData+"?"+token);
				Intent intent = new Intent(activity, GameRaiderActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("title", "游戏攻略");
				intent.putExtra("isTitle", true);
				intent.putExtra("isClose", true);
				activity.startActivity(intent);
			}else{
				Toast.makeText(activity, rt.getErrcMsg(), Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity, result.getResultContent(), Toast.LENGTH_SHORT).show();
		}
	}
}
