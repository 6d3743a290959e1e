/*
 * Binds a user's own gifts to list rows. Each row shows a game logo, gift name, activation code
 * and end date, plus a button that copies the code to the clipboard. getView inflates a layout
 * that is looked up by name at run time and resolves view IDs through initId into shared fields.
 * It caches the found views in a ViewHolder stored as the row's tag, so recycled rows skip the
 * lookups. The list given to the constructor is kept by reference, so getCount and getItem read it
 * directly.
 */
package com.yx19196.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.yx19196.bean.UserOwnGift;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 个人礼包适配器
 */
public class FragmentUserGiftAdapter extends BaseAdapter{
	private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局
	/**
	 * Assigned from the constructor argument without copying; each position indexes straight into
	 * it.
	 */
	List<UserOwnGift> mUserGiftList;
	private FragmentActivity mActivity;

	public FragmentUserGiftAdapter(FragmentActivity activity, List<UserOwnGift> gifts)
	{
		//加载布局
		mInflater = LayoutInflater.from(activity);
		mUserGiftList = gifts;
		this.mActivity = activity;
	}

	@Override
	public int getCount() {
		return mUserGiftList.size();
	}

	@Override
	public Object getItem(int position) {
		return mUserGiftList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so IDs follow list order rather than the gift itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
		if(convertView == null)
		{
			viewHolder = new ViewHolder();
			
			// Layout and view IDs are resolved by name through getIdentifier rather than R
			// constants; getIdentifier returns 0 when no resource of that name and type exists.
			int identifier = mActivity.getResources().getIdentifier("gift_fragment_item", "layout", mActivity.getPackageName());
			//导入布局并赋值给convertview
			convertView = mInflater.inflate(identifier, null);
			
			//实例
			initId();
			viewHolder.ivGameLogo = (ImageView) convertView.findViewById(logoId);
			viewHolder.tvGiftName = (TextView) convertView.findViewById(giftNameId);
			viewHolder.tvGiftKey = (TextView) convertView.findViewById(giftKeyId);
			viewHolder.tvDate = (TextView) convertView.findViewById(dateId);
			viewHolder.btnCopy = (Button) convertView.findViewById(copyId );
			//设置一个标记
			convertView.setTag(viewHolder);
		}else {
			// On a recycled row, the views cached in the tag are reused instead of searching the
			// view tree again.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		String iconImg = mUserGiftList.get(position).getGame_log();
		//加载图片
		if(iconImg !=null)
		{
			BitmapUtils bitmapUtils = new BitmapUtils(mActivity);
			bitmapUtils.display(viewHolder.ivGameLogo, iconImg);
		}
		
		viewHolder.tvGiftName.setText(mUserGiftList.get(position).getGift_name());
		viewHolder.tvGiftKey.setText("激活码:"+mUserGiftList.get(position).getGift_key());
		viewHolder.tvDate.setText("截止日期:"+mUserGiftList.get(position).getGift_etime());
		// The code is read here, so each row's click listener copies that row's own code.
		String giftKey = mUserGiftList.get(position).getGift_key();
		viewHolder.btnCopy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE); 
				cmb.setText(giftKey);
				Toast.makeText(mActivity, "礼包码已复制到剪切板", Toast.LENGTH_SHORT).show();
			}
		});
		return convertView;
	}

	static
	class ViewHolder{
		public ImageView ivGameLogo;
		public TextView tvGiftName;
		public TextView tvGiftKey;
		public TextView tvDate;
		public Button btnCopy;
	}
	
	/**
	 * These view IDs are shared by every row and filled by initId; they stay zero until it first
	 * runs.
	 */
	private int logoId;
	private int giftNameId;
	private int giftKeyId;
	private int dateId;
	private int copyId;
	private void initId()
	{
		logoId = mActivity.getResources().getIdentifier("iv_game_logo", "id", mActivity.getPackageName());
		giftNameId = mActivity.getResources().getIdentifier("tv_gift_name", "id", mActivity.getPackageName());
		giftKeyId = mActivity.getResources().getIdentifier("tv_giftkey", "id", mActivity.getPackageName());
		dateId = mActivity.getResources().getIdentifier("tv_date", "id", mActivity.getPackageName());
		copyId = mActivity.getResources().getIdentifier("btn_copy", "id", mActivity.getPackageName());
		
	}

	@SuppressWarnings("unused")
	private String TimeStamp2Date(String timestampString,String formats){
		// The input is in seconds, and multiplying by 1000 gives the milliseconds Date expects, so
		// "1500" becomes 1500000. A non-numeric string makes parseLong throw
		// NumberFormatException.
		Long timestamp = Long.parseLong(timestampString) * 1000;
		return new SimpleDateFormat(formats).format(new Date(timestamp));
	}
	
}
