/*
 * Uses AddressData.PROVINCES directly as the items: the count is the array length and each index
 * returns the element at that position.
 */
package com.raldanor.mvp.widget.selectzoneutils;

import android.content.Context;

/**
 * 省份滚轮的适配器, 数据来自 AddressData.PROVINCES.
 */
public class CountryAdapter extends AbstractWheelTextAdapter {

    public CountryAdapter(Context context) {
        super(context);
        // Runs before any observer can register, so the notification inside setTextSize reaches no
        // one.
        setTextSize(18);
    }

    @Override
    public int getItemsCount() {
        return AddressData.PROVINCES.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The index is not checked here. The base getItem checks the range before calling this.
        return AddressData.PROVINCES[index];
    }
}
