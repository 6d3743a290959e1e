/*
 * Shows the elements of an array as wheel text. CharSequences are used as they are, other objects
 * through toString, and null elements as empty text.
 */
package com.raldanor.mvp.widget.selectzoneutils;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An out-of-range index returns null. The base getItem checks the range first anyway.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item == null ? "" : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
