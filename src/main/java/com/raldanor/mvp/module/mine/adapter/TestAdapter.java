/*
 * Shows the user's followed games in a list, with one layout for every row. Each TestHoler looks
 * up its views on bind and fills them from mData at its position: logo, name, a gift tag shown
 * when has_gift is 1, a size line chosen by game kind, and a brief.
 */
package com.raldanor.mvp.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.mvp.module.mine.base.LeruSimpleAdapter;
import com.raldanor.mvp.module.mine.base.LeruViewHolder;
import com.raldanor.mvp.module.mine.table.GuanzhuTable;
import com.raldanor.mvp.utils.ImageLoader;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * Description:我关注的列表Adapter
 */

public class TestAdapter extends LeruSimpleAdapter<GuanzhuTable> {

	public TestAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId(int position) {
		// The same layout is returned for every position, so all rows share one view type.
		return R.layout.activity_guanzhu_item;
	}

	@Override
	public LeruViewHolder createViewHolder(View itemView, int viewType) {
		return new TestHoler(itemView);
	}

	@Override
	public void notifyDataSetChanged(List<GuanzhuTable> data) {
		// This stores the caller's list reference directly, then redraws.
		mData = data;
		notifyDataSetChanged();
	}

	class TestHoler extends LeruViewHolder {

		public TestHoler(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindView(int position) {
			super.onBindView(position);
			ImageView mIvLogo = (ImageView) findViewById(R.id.iv_guanzhu_gift_logo);
			TextView mTvGameName = (TextView) findViewById(R.id.tv_game_name);
			TextView mTvGameFlag = (TextView) findViewById(R.id.tv_tag_gift);
			TextView mTvGamesize = (TextView) findViewById(R.id.tv_guanzhu_game_size);
			TextView mTvGameType = (TextView) findViewById(R.id.tv_guanzhu_gametype);
			TextView mTvCancleGz = (TextView) findViewById(R.id.tv_cancle_gz);

			// The position must be a valid index into mData.
			GuanzhuTable item = mData.get(position);
			ImageLoader.loadFitCenter(mContext, item.getGame_log(), mIvLogo, R.drawable.ic_default_background_rect);
			// Concatenating with "" shows a null name as the text "null".
			mTvGameName.setText(item.getGame_name() + "");
			if (item.getHas_gift() == 1) {
				mTvGameFlag.setVisibility(View.VISIBLE);
			} else {
				mTvGameFlag.setVisibility(View.GONE);
			}

			// A null game kind throws here. Kinds other than h5 and sy leave the size text
			// unchanged, so a recycled row may keep the previous game's size.
			if (item.getGame_kind().equalsIgnoreCase("h5")) {
				mTvGamesize.setText("H5游戏" + " | " + item.getType_name());
			} else if (item.getGame_kind().equalsIgnoreCase("sy")) {
				mTvGamesize.setText(item.getGame_size() + "M" + " | " + item.getType_name());
			}
			mTvGameType.setText(item.getGame_brief() + "");
			mTvCancleGz.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}

	}


}
