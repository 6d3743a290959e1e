/*
 * Binds each exchange record to a list row that shows one of two layouts chosen by the product
 * type. The product image always loads. A type of "object" shows the name, an HTML-rendered
 * description and a shipping status, while "coupon" shows the name, the redeem code and a button
 * that copies that code. An empty or other type leaves both layouts' visibility unchanged.
 */
package com.raldanor.mvp.module.mall.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.bean.ExchangeInfo;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.R;

/**
 * @类描述:我的兑换适配器
 */

public class ExchangeListAdapter extends BaseTypeQuickAdapter<ExchangeInfo, BaseViewHolder> {

    public ExchangeListAdapter() {
        // Every item uses this one row layout, and both variants live inside it.
        super(R.layout.adapter_item_my_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExchangeInfo item) {
        FrescoUtils.loadRect(mContext, item.getProduct_image(), (SimpleDraweeView) helper.getView(R.id.img_exchange_pic));
        if (!TextUtils.isEmpty(item.getProduct_type())) {
            // Lowercasing first lets "Object" or "OBJECT" match as well.
            if ("object".equals(item.getProduct_type().toLowerCase())) {
                helper.getView(R.id.layout_exhange_coupon).setVisibility(View.GONE);
                helper.getView(R.id.layout_exhange_object).setVisibility(View.VISIBLE);
                // String.valueOf turns a null name into the text "null" instead of throwing.
                helper.setText(R.id.tv_name_exhange_object, String.valueOf(item.getProduct_name()));
                helper.setText(R.id.tv_des_exhange_object, Html.fromHtml(String.valueOf(item.getProduct_desc())));
                // Only a status of exactly "1" counts as shipped; any other value, null included,
                // shows as pending.
                helper.setText(R.id.tv_statu_exhange_object, "1".equals(item.getOrder_status())?"已发货":"待发货");
            } else if ("coupon".equals(item.getProduct_type().toLowerCase())) {
                helper.getView(R.id.layout_exhange_object).setVisibility(View.GONE);
                helper.getView(R.id.layout_exhange_coupon).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name_exhange_coupon, String.valueOf(item.getProduct_name()));
                helper.setText(R.id.tv_code_exhange_coupon, String.valueOf(item.getRel_order_key()));
                // The listener is set again on every bind, so a reused row copies the key of the
                // item it currently shows.
                helper.getView(R.id.tv_copy_exhange_coupon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(item.getRel_order_key());
                        ToastUtils.showToast("复制成功");
                    }
                });
            }
        }
    }
}
