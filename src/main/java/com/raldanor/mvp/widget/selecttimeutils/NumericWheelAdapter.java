/*
 * Turns an inclusive integer range into wheel items, where index 0 is minValue, and reports the
 * widest item text so the wheel can size itself.
 */
package com.raldanor.mvp.widget.selecttimeutils;

/**
 * 数字滚轮的适配器: minValue..maxValue 的整数.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public String getItem(int index) {
        // The index is checked against the count first, so an out-of-range index returns null. For
        // the range 1..12, index 3 returns "4".
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The count includes both ends, so the range 1..31 gives 31 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // The width comes from the larger absolute value, plus one for the minus sign when
        // negative values occur. For -5..12, "12" has length 2, plus 1 gives 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
