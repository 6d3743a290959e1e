/*
 * Builds the gift list screen: it inflates the layout, attaches a vertical RecyclerView to a
 * UserGiftAdapter, and starts the first load on a UserGiftThread for page 1 while a loading dialog
 * is shown. The handler it creates is kept in a field and exposed through getUserGiftHandler,
 * which the adapter's footer reuses for later pages. The host must be a DepositBoxActivity because
 * the handler receives the activity cast to that type.
 */
package com.yx19196.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.adapter.UserGiftAdapter;
import com.yx19196.bean.UserOwnGift;
import com.yx19196.handler.UserGiftHandler;
import com.yx19196.handler.UserGiftThread;
import com.yx19196.view.LoadingDialog;
import com.yx19196.yllive.R;

import java.util.List;

public class MyGiftFragment extends Fragment {

	private List<UserOwnGift> userGiftList;
	private LoadingDialog mDialog;
	private UserGiftAdapter userGiftAdapter;
	private RecyclerView mRecyclerView;
	private RecyclerView.LayoutManager mLayoutManager;
	private UserGiftHandler userGiftHandler;
	private UserGiftThread	userGiftThread;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.my_gift_fragment_layout, container, false);

		mDialog = new LoadingDialog(getActivity());

	    mLayoutManager = new LinearLayoutManager(getActivity());

		mRecyclerView = (RecyclerView) view.findViewById(R.id.lv_my_gift);

		mRecyclerView.setLayoutManager(mLayoutManager);

		// The adapter gets whatever userGiftList holds at this point, which is null unless
		// setUserGiftList was called earlier; a null list shows no rows, not even the footer.
		userGiftAdapter = new UserGiftAdapter(getActivity(), userGiftList);

		mRecyclerView.setAdapter(userGiftAdapter);


		// Created with type 1 for the first page; the adapter later switches this same handler to
		// type 2 for further pages.
		userGiftHandler = new UserGiftHandler(((DepositBoxActivity)getActivity()), 1);

		userGiftThread = new UserGiftThread(getActivity(), userGiftHandler,1);

		userGiftThread.start();

		// 显示一个提示信息
		mDialog.setMessage("加载中...");
		// The dialog stays open after the view is returned; getmDialog exposes it to code outside
		// this fragment.
		mDialog.show();

		return view;
	}
	
	public UserGiftHandler getUserGiftHandler()
	{
		return userGiftHandler;
	}

	public void setUserGiftHandler(UserGiftHandler userGiftHandler) {
		this.userGiftHandler = userGiftHandler;
	}

	public RecyclerView getmRecyclerView() {
		return mRecyclerView;
	}

	public void setmRecyclerView(RecyclerView mRecyclerView) {
		this.mRecyclerView = mRecyclerView;
	}

	public UserGiftAdapter getUserGiftAdapter() {
		return userGiftAdapter;
	}

	public void setUserGiftAdapter(UserGiftAdapter userGiftAdapter) {
		this.userGiftAdapter = userGiftAdapter;
	}

	public List<UserOwnGift> getUserGiftList() {
		return userGiftList;
	}

	public void setUserGiftList(List<UserOwnGift> userGiftList) {
		// Only replaces this field; the adapter keeps the list reference it was constructed with,
		// so a new list reaches it only through its own setter.
		this.userGiftList = userGiftList;
	}

	public LoadingDialog getmDialog() {
		return mDialog;
	}

	public void setmDialog(LoadingDialog mDialog) {
		this.mDialog = mDialog;
	}

}
