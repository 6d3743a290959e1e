/*
 * Lists game messages, each row showing a time, a text and an optional large image, and opens a
 * screen chosen by the message's note kind when a row is tapped. The rows read the list held in
 * mData by their position. A tap first reports the message as read through the presenter, then
 * opens a news page, text detail, game page, gift page or order page. Tap handling casts the
 * context to MyMessageActivity or BaseActivity, so the adapter must be built with such an
 * activity.
 */
package com.raldanor.mvp.module.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.mine.base.LeruSimpleAdapter;
import com.raldanor.mvp.module.mine.base.LeruViewHolder;
import com.raldanor.mvp.module.mine.presenter.MyMessageGamePresenter;
import com.raldanor.mvp.module.mine.table.MessageBean;
import com.raldanor.mvp.module.mine.widget.MessageDetailActivity;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;
import com.raldanor.mvp.utils.ImageLoader;
import com.yx19196.yllive.R;

import java.util.List;

public class MyMessageGameAdapter extends LeruSimpleAdapter<MessageBean> {

	/**
	 * Used only on tap, to report a message as read.
	 */
	MyMessageGamePresenter mPresenter;

	public MyMessageGameAdapter(Context context, MyMessageGamePresenter presenter) {
		super(context);
		mPresenter = presenter;
	}

	@Override
	public int getLayoutId(int position) {
		return R.layout.fragment_mymessage_game_item;
	}


	@Override
	public LeruViewHolder createViewHolder(View itemView, int viewType) {
		return new GameMsgHolder(itemView);
	}

	@Override
	public void notifyDataSetChanged(List<MessageBean> data) {
		// Keeps the given list reference as is and then redraws every row.
		mData = data;
		notifyDataSetChanged();
	}

	class GameMsgHolder extends LeruViewHolder {
		public GameMsgHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindView(int position) {
			super.onBindView(position);
			TextView mTvMsgGametime = (TextView) findViewById(R.id.tv_msg_gametime);
			TextView mTvMsgGameinfo = (TextView) findViewById(R.id.tv_msg_gameinfo);
			ImageView mIvMsgGamebigImg = (ImageView) findViewById(R.id.iv_msg_gamebig_img);
			MessageBean bean = mData.get(position);
			mTvMsgGametime.setText(bean.getNote_time());
			mTvMsgGameinfo.setText(bean.getNote_content());
			// An image string of 10 characters or fewer counts as no image, so an empty or short
			// value leaves the view blank.
			if (bean.getGame_show_image() != null && bean.getGame_show_image().length() > 10) {
				ImageLoader.loadFitCenter(mContext, bean.getGame_show_image(), mIvMsgGamebigImg, R.drawable.ic_default_background_rect);
			} else {
				// Cancelling the Glide load and clearing the drawable stops a reused row from
				// showing an earlier row's image.
				Glide.clear(mIvMsgGamebigImg);
				mIvMsgGamebigImg.setImageDrawable(null);
			}
		}

		@Override
		public void onClick(View v) {
			super.onClick(v);
			MessageBean item = mData.get(mPosition);
			// Reported before any branch runs, so kinds matched by no branch are still marked
			// read.
			mPresenter.messageRead(item.getNote_id(), item.getNote_type());
			// For kinds 0, 3 and 5, a URL longer than 10 characters opens in NewsSecondActivity;
			// otherwise the note content is shown in MessageDetailActivity.
			if (item.getNote_kind() == Integer.parseInt("0") || item.getNote_kind() == Integer.parseInt("3") || item.getNote_kind() == Integer.parseInt("5")) {
				if (item.getNote_url() != null && item.getNote_url().length() > 10) {
					NewsSecondActivity.launchNewsSecondActivity(mContext, item.getNote_url());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("message_detail_content", item.getNote_content());
					((MyMessageActivity) mContext).launch(MessageDetailActivity.class, bundle);
				}

			} else if (item.getNote_kind() == Integer.parseInt("1") || item.getNote_kind() == Integer.parseInt("4") || item.getNote_kind() == Integer.parseInt("6")) {
				GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, item.getGame_id(), item.getGame_name(), item.getGame_kind());
			} else if (item.getNote_kind() == Integer.parseInt("2")) {
				// "guild" gifts open the GH gift screen; "platform", null and any other type open
				// the same general gift screen.
				if ("guild".equals(item.getGift_type())) {
					IntentUtil.toGHGiftInfoActivity((BaseActivity) mContext, 0, item.getGift_id(), item.getGame_kind());
				} else if ("platform".equals(item.getGift_type())) {
					IntentUtil.toGiftInfoActivity((BaseActivity) mContext, 0, item.getGift_id(), item.getGame_kind());
				} else {
					IntentUtil.toGiftInfoActivity((BaseActivity) mContext, 0, item.getGift_id(), item.getGame_kind());
				}
			} else if (item.getNote_kind() == Integer.parseInt("7")) {
				// Kind 7 turns the order id into a string; any kind not listed here only gets
				// marked read.
				OrderDetailActivity.launchOrderDetailActivity(mContext, "" + item.getOrder_id());
			}
		}
	}
}
