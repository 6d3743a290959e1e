/*
 * Receives one page of gifts posted by UserGiftThread on the handler's thread and applies it to
 * the first fragment of DepositBoxActivity. Four failures each end with a toast and leave the list
 * unchanged: a network failure, unparsable JSON, a missing data block, and a state other than "1".
 * Otherwise the page is merged into the list, the activity's page counter moves on and the adapter
 * is refreshed.
 */
package com.yx19196.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.adapter.UserGiftAdapter;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.MyBagInfo;
import com.yx19196.bean.UserOwnGift;
import com.yx19196.bean.UserOwnGiftList;
import com.yx19196.fragment.MyGiftFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户礼包：type 1 为第一页 (替换列表)，2 为加载更多 (追加到列表)
 */
public class UserGiftHandler extends Handler {

	private DepositBoxActivity activity;
	private int type;

	public UserGiftHandler(DepositBoxActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void handleMessage(Message msg) {
		// Takes the fragment at index 0 as the gift fragment. Its loading dialog is closed first,
		// so it ends on every outcome.
		MyGiftFragment fragment = (MyGiftFragment) activity.getFragmentList().get(0);
		if (fragment.getmDialog() != null && fragment.getmDialog().isShowing()) {
			fragment.getmDialog().dismiss();
		}
		HttpPostResultVo result = (HttpPostResultVo) msg.obj;
		if (result == null || result.getResultCode() != HttpRequest.RESULT_OK) {
			Toast.makeText(activity, result != null ? result.getResultContent() : "获取礼包失败", Toast.LENGTH_SHORT).show();
			return;
		}
		UserOwnGiftList response = null;
		try {
			response = new Gson().fromJson(result.getResultContent(), UserOwnGiftList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (response == null || response.getData() == null) {
			Toast.makeText(activity, "获取礼包失败", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!"1".equals(response.getState())) {
			Toast.makeText(activity, response.getErrcMsg(), Toast.LENGTH_SHORT).show();
			return;
		}
		MyBagInfo bag = response.getData();
		List<UserOwnGift> gifts = fragment.getUserGiftList();
		// type 1 starts a new list and drops earlier pages. A null list also starts fresh, so a
		// first load-more still works.
		if (type == 1 || gifts == null) {
			gifts = new ArrayList<UserOwnGift>();
		}
		if (bag.getData() != null) {
			gifts.addAll(bag.getData());
		}
		fragment.setUserGiftList(gifts);
		activity.setMax_page(bag.getMax_page());
		activity.setPage(activity.getPage() + 1);
		// page is bumped after each success, and more stays true while page does not exceed
		// max_page. With max_page 3 and page 2 before this load, page becomes 3 and more stays
		// true; after the next load page becomes 4 and more becomes false.
		activity.setMore(activity.getPage() <= bag.getMax_page());
		UserGiftAdapter adapter = fragment.getUserGiftAdapter();
		adapter.setmUserGiftList(gifts);
		adapter.notifyDataSetChanged();
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
