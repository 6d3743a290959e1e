/*
 * A ListView adapter that fills a yx_voucher_item row for each PayVoucher, reusing recycled rows
 * through a tagged ViewHolder. setList swaps the whole list and asks the ListView to refresh.
 */
package com.yx19196.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yx19196.bean.PayVoucher;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * 代金券列表适配器
 */
public class VoucherAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<PayVoucher> list;

	public VoucherAdapter(Context context, List<PayVoucher> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setList(List<PayVoucher> list) {
		this.list = list;
		// Redraws the list for the new data; passing null shows an empty list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across setList calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and its views looked up; a recycled row brings its holder
		// back through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.yx_voucher_item, parent, false);
			holder = new ViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.yx_voucher_name);
			holder.tvAmount = (TextView) convertView.findViewById(R.id.yx_voucher_amount);
			holder.tvKey = (TextView) convertView.findViewById(R.id.yx_voucher_key);
			holder.tvDate = (TextView) convertView.findViewById(R.id.yx_voucher_date);
			holder.tvState = (TextView) convertView.findViewById(R.id.yx_voucher_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PayVoucher voucher = list.get(position);
		holder.tvName.setText(voucher.getType_name());
		// The amount is shown as "¥" followed by the raw value, with no formatting.
		holder.tvAmount.setText("¥" + voucher.getType_amount());
		holder.tvKey.setText("券码:" + voucher.getVoucher_key());
		holder.tvDate.setText("有效期:" + voucher.getType_stime() + " 至 " + voucher.getType_etime());
		// Only the string "1" means used; any other value, null included, shows as unused.
		holder.tvState.setText("1".equals(voucher.getUsing()) ? "已使用" : "未使用");
		return convertView;
	}

	/**
	 * Holds the row's five TextViews so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView tvName;
		TextView tvAmount;
		TextView tvKey;
		TextView tvDate;
		TextView tvState;
	}
}
