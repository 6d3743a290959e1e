/*
 * Binds two-product rows for the mall list. Each adapter item is a ProductInfo array, and its
 * first two entries fill the left and right cells of adapter_item_mall. For each cell, convert
 * sets the product name and image, applies a ripple background and adds a click that opens
 * ProductDetailActivity with that product's id. Any cell with no product is reset to blank, so a
 * recycled row never keeps an earlier product.
 */
package com.raldanor.mvp.module.mall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.bean.ProductInfo;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.module.mall.ProductDetailActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

/**
 * @类描述: 商城适配器
 */

public class ShopListAdapter extends BaseTypeQuickAdapter<ProductInfo[], BaseViewHolder> {

    /**
     * Hands the single row layout to the base adapter, so every row uses adapter_item_mall.
     */
    public ShopListAdapter() {
        super(R.layout.adapter_item_mall);
    }

    /**
     * Called for each row being bound; item is final because the anonymous click listeners read it
     * later, when the cell is tapped.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ProductInfo[] item) {
        // The right cell is only checked when the left one holds a product. So {null, p} renders
        // as two blank cells, and a one-element array {p} gives a filled left cell beside a blank
        // right one.
        if (item.length>0&&item[0]!=null) {
            helper.setText(R.id.tv_mall_shop_name1, String.valueOf(item[0].getProduct_name()));
            FrescoUtils.loadRect(mContext, item[0].getProduct_image(), (SimpleDraweeView) helper.getView(R.id.img_mall_shop_pic1));
            helper.setVisible(R.id.view_padding1,true);
            // The listener reads item[0] at tap time, so it opens whichever product this row was
            // last bound to.
            helper.setOnClickListener(R.id.layout_mall1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailActivity.launchProductDetailActivity(mContext,item[0].getId());
                }
            });
            helper.setBackgroundRes(R.id.layout_mall1,R.drawable.background_ripple_background);
            if (item.length>1&&item[1]!=null) {
                helper.setText(R.id.tv_mall_shop_name2, String.valueOf(item[1].getProduct_name()));
                FrescoUtils.loadRect(mContext, item[1].getProduct_image(), (SimpleDraweeView) helper.getView(R.id.img_mall_shop_pic2));
                helper.setVisible(R.id.view_padding2,true);
                helper.setOnClickListener(R.id.layout_mall2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductDetailActivity.launchProductDetailActivity(mContext,item[1].getId());
                    }
                });
                helper.setBackgroundRes(R.id.layout_mall2,R.drawable.background_ripple_background);
            }else {
                // Every part of the right cell is reset because the holder may have shown a
                // product before. Clearing the listener stops a tap on the blank cell from opening
                // that old product.
                helper.setImageResource(R.id.img_mall_shop_pic2, R.drawable.background_transparent);
                helper.setText(R.id.tv_mall_shop_name2, "");
                helper.setVisible(R.id.view_padding2, true);
                helper.setOnClickListener(R.id.layout_mall2, null);
                helper.setBackgroundRes(R.id.layout_mall2,R.drawable.background_white);
            }
        }else {
            // With no first product, both cells are blanked the same way; the padding views stay
            // visible in every branch.
            helper.setImageResource(R.id.img_mall_shop_pic1, R.drawable.background_transparent);
            helper.setText(R.id.tv_mall_shop_name1, "");
            helper.setVisible(R.id.view_padding1, true);
            helper.setOnClickListener(R.id.layout_mall1, null);
            helper.setBackgroundRes(R.id.layout_mall1,R.drawable.background_white);
            helper.setImageResource(R.id.img_mall_shop_pic2, R.drawable.background_transparent);
            helper.setText(R.id.tv_mall_shop_name2, "");
            helper.setVisible(R.id.view_padding2, true);
            helper.setOnClickListener(R.id.layout_mall2, null);
            helper.setBackgroundRes(R.id.layout_mall2,R.drawable.background_white);
        }
    }
}
