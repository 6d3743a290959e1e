/*
 * Shows the user's owned gifts in a RecyclerView with one extra footer row after the last gift,
 * and uses that footer to trigger paging. When the footer is bound and the host DepositBoxActivity
 * reports more data, it starts a UserGiftThread for the activity's current page. That thread uses
 * the handler owned by the first fragment in the activity's fragment list. The lock flag is shared
 * state: it is cleared once the current page reaches the maximum page, and setLock can restore it.
 * The host must be a DepositBoxActivity whose first fragment is a MyGiftFragment.
 */
package com.yx19196.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.bean.UserOwnGift;
import com.yx19196.fragment.MyGiftFragment;
import com.yx19196.handler.UserGiftThread;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * 用户礼包列表的adapter，末尾带加载更多的footer
 */
public class UserGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Held by reference, not copied; a null list makes the adapter empty, with no footer row
	 * either.
	 */
	List<UserOwnGift> mUserGiftList;
	private FragmentActivity mActivity;

	private static final int TYPE_ITEM = 0;

	private static final int TYPE_FOOTER = 1;

	/**
	 * While true, binding the footer may start a page load; it becomes false after the load for
	 * the last page is started.
	 */
	private boolean lock = true;

	public UserGiftAdapter(FragmentActivity activity, List<UserOwnGift> gifts) {
		mUserGiftList = gifts;
		this.mActivity = activity;

	}

	@Override
	public int getItemViewType(int position)
	{
		// The footer is the last position because getItemCount adds one to the list size; with 3
		// gifts the count is 4, and only position 3 is TYPE_FOOTER.
		int lastPosition = position + 1;
		if (lastPosition == getItemCount()) {

			return TYPE_FOOTER;
		} else {
			return TYPE_ITEM;
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Stays null for any view type other than the two constants.
		RecyclerView.ViewHolder holder = null;

		if (viewType == TYPE_ITEM) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_fragment_item, parent, false);
			holder = new UserGiftAdapter.ItemViewHolder(v);
		} else if (viewType == TYPE_FOOTER) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footview, parent, false);
			holder = new UserGiftAdapter.FooterViewHolder(v);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if (holder instanceof UserGiftAdapter.ItemViewHolder) {

			// Item positions run from 0 to size minus one, so get(position) is in range for every
			// item holder.
			String iconImg = mUserGiftList.get(position).getGame_log();
			// 加载图片
			if (iconImg != null) {
				BitmapUtils bitmapUtils = new BitmapUtils(mActivity);
				bitmapUtils.display(((ItemViewHolder) holder).ivGameLogo, mUserGiftList.get(position).getGame_log());
			}
			((ItemViewHolder) holder).tvGiftName.setText(mUserGiftList.get(position).getGift_name());
			((ItemViewHolder) holder).tvGiftKey.setText("激活码:" + mUserGiftList.get(position).getGift_key());
			((ItemViewHolder) holder).tvDate.setText("截止日期:" + mUserGiftList.get(position).getGift_etime());
			// Kept in a local so the click listener copies the key of the gift this row was bound
			// to.
			String giftKey = mUserGiftList.get(position).getGift_key();
			((ItemViewHolder) holder).btnCopy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(giftKey);
					Toast.makeText(mActivity, "礼包码已复制到剪切板", Toast.LENGTH_SHORT).show();
				}
			});
		}
		if (holder instanceof UserGiftAdapter.FooterViewHolder) {
				
			// When the activity reports no more data, the footer text is cleared and the view is
			// hidden.
			if(!((DepositBoxActivity)mActivity).isMore()) {
				((FooterViewHolder) holder).textView.setText("");
				((FooterViewHolder) holder).textView.setVisibility(View.GONE);
			}else {
				((FooterViewHolder) holder).textView.setText("加载中...");
				// A load starts only while lock is true; the handler is switched to type 2 first,
				// unlike the type 1 the fragment gives it for the first load.
				if (lock) {
					((MyGiftFragment)((DepositBoxActivity) mActivity).getFragmentList().get(0)).getUserGiftHandler().setType(2);
					
					int page = ((DepositBoxActivity) mActivity).getPage();
					UserGiftThread userGiftThread = new UserGiftThread(mActivity, ((MyGiftFragment)((DepositBoxActivity) mActivity).getFragmentList().get(0)).getUserGiftHandler(), page);
					userGiftThread.start();
					// Checked after the thread starts; e.g. page 5 with max page 5 still loads
					// page 5 and then clears lock, so later footer binds only show the loading
					// text.
					if (((DepositBoxActivity) mActivity).getPage() >= ((DepositBoxActivity) mActivity).getMax_page()) {
						lock = false;
					}
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		// Adds one for the footer row; an empty but non-null list gives a count of 1, and position
		// 0 is the footer.
		return mUserGiftList == null ? 0 : mUserGiftList.size() + 1;
	}
	
	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	/**
	 * Holds the views of one gift row; its ids are resolved by resource name at runtime rather
	 * than through R.id.
	 */
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public ImageView ivGameLogo;
		public TextView tvGiftName;
		public TextView tvGiftKey;
		public TextView tvDate;
		public Button btnCopy;

		public ItemViewHolder(View convertView) {
			super(convertView);
			// Must run before the findViewById calls because it fills the id fields they read; it
			// repeats for every item holder created.
			initId();
			ivGameLogo = (ImageView) convertView.findViewById(logoId);
			tvGiftName = (TextView) convertView.findViewById(giftNameId);
			tvGiftKey = (TextView) convertView.findViewById(giftKeyId);
			tvDate = (TextView) convertView.findViewById(dateId);
			btnCopy = (Button) convertView.findViewById(copyId);
		}
	}

	class FooterViewHolder extends RecyclerView.ViewHolder {
		public TextView textView;

		public FooterViewHolder(View view) {
			super(view);

			textView = (TextView) view.findViewById(R.id.yl_more_loading);
		}
	}

	/**
	 * Filled by initId from resource names in the app's package; getIdentifier yields 0 when no
	 * resource with that name exists.
	 */
	private int logoId;
	private int giftNameId;
	private int giftKeyId;
	private int dateId;
	private int copyId;

	private void initId() {
		logoId = mActivity.getResources().getIdentifier("iv_game_logo", "id", mActivity.getPackageName());
		giftNameId = mActivity.getResources().getIdentifier("tv_gift_name", "id", mActivity.getPackageName());
		giftKeyId = mActivity.getResources().getIdentifier("tv_giftkey", "id", mActivity.getPackageName());
		dateId = mActivity.getResources().getIdentifier("tv_date", "id", mActivity.getPackageName());
		copyId = mActivity.getResources().getIdentifier("btn_copy", "id", mActivity.getPackageName());

	}

	public List<UserOwnGift> getmUserGiftList() {
		return mUserGiftList;
	}

	/**
	 * Only swaps the reference; the RecyclerView redraws only after the adapter is notified of the
	 * change.
	 */
	public void setmUserGiftList(List<UserOwnGift> mUserGiftList) {
		this.mUserGiftList = mUserGiftList;
	}

}
