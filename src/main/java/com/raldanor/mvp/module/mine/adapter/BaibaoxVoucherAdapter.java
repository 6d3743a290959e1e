/*
 * Binds voucher rows from MyVoucherTable: amount, name, formatted end time and a status label. The
 * label's text and color come from comparing the current time with the voucher's start and end
 * times, both in epoch seconds, and from voucher_status. notifyDataSetChanged replaces the list
 * and redraws.
 */
package com.raldanor.mvp.module.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.module.mine.table.MyVoucherTable;
import com.yx19196.yllive.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class BaibaoxVoucherAdapter extends BaseQuickAdapter<MyVoucherTable, BaseViewHolder> {


    public BaibaoxVoucherAdapter(Context context) {
        super(R.layout.fragment_baibaox_voucher_item);
        this.mContext = context;
    }

    public BaibaoxVoucherAdapter(Context context, List<MyVoucherTable> data) {
        super(R.layout.fragment_baibaox_voucher_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVoucherTable item) {
        TextView tvVogherMoney = helper.getView(R.id.tv_voucher_momey);
        TextView tvgamename = helper.getView(R.id.tv_bbx_voucher_game_name);
        TextView tvendtime = helper.getView(R.id.tv_bbx_voucher_endtime);
        TextView tvstatus = helper.getView(R.id.tv_bbx_voucher_copycode);

        String endtime = "";
        String startime = "";
        try {
            // Formats in the device's default time zone. If formatting fails, the end time stays
            // empty and the row shows only the prefix.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // The stored times are seconds. The 1000L literal forces long multiplication into
            // milliseconds, so large second values cannot overflow int arithmetic.
            startime = formatter.format(new Date(item.getType_stime()*1000L));
            endtime = formatter.format(new Date(item.getType_etime()*1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVogherMoney.setText(""+item.getType_amount());
        tvgamename.setText(""+item.getType_name());
        tvendtime.setText("截止"+endtime);
        //此时现在离1970年1月1日的时长（秒）
        long time = System.currentTimeMillis()/1000L;
        Log.i("halden" , "time:"+time);
        // 已过期
        if (time > item.getType_etime()){
            tvstatus.setText("已过期");
            tvstatus.setTextColor(mContext.getResources().getColor(R.color.color_c7c7c7));
            if (item.getVoucher_status() == 1) {
                tvstatus.setText("已过期");
                tvstatus.setTextColor(mContext.getResources().getColor(R.color.color_c7c7c7));
            } else if (item.getVoucher_status() == 3) {
                tvstatus.setText("已使用");
                tvstatus.setTextColor(mContext.getResources().getColor(R.color.color_c7c7c7));
            }
        }else if (time <= item.getType_etime() && time >= item.getType_stime()){
            //可用
            //开始时间 <= 当前时间 <= 结束时间
            if (item.getVoucher_status() == 1) {
                tvstatus.setText("可用");
                tvstatus.setTextColor(mContext.getResources().getColor(R.color.text_color_orange));
            } else if (item.getVoucher_status() == 3) {
                tvstatus.setText("已使用");
                tvstatus.setTextColor(mContext.getResources().getColor(R.color.color_c7c7c7));
            }
        }else if (time < item.getType_stime()){
            //未开启
            tvstatus.setText("未开启");
            tvstatus.setTextColor(mContext.getResources().getColor(R.color.color_1bd8ae));
        }

    }

    public void notifyDataSetChanged(List<MyVoucherTable> myVoucherTables) {
        this.mData = myVoucherTables;
        notifyDataSetChanged();
    }
}
