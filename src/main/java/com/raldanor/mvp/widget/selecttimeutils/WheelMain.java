/*
 * Sets three date wheels from a given date and keeps the number of days in step with the chosen
 * year and month. It then turns the selected indices back into "year-month-day" text.
 * initDateTimePicker must run before getTime, because it locates the wheels. screenheight is read
 * only during that call, so it has to be assigned beforehand to affect the text size. Each wheel
 * holds zero-based indices: years are offset by START_YEAR, and months and days by 1.
 */
package com.raldanor.mvp.widget.selecttimeutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 年/月/日 三个滚轮组成的日期选择: 滚轮在 view 里的 id 是 year、month、day
 * (没有这些 id 时按出现顺序取前三个 WheelView). 换年或换月时日的范围跟着变(大小月、闰年二月).
 */
public class WheelMain {

    /**
     * The inclusive year range. A year is stored on its wheel as the index year - START_YEAR.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /**
     * Month numbers are stored as text because getDaysOfMonth compares String.valueOf(month)
     * against these lists.
     */
    private static final List<String> MONTHS_BIG = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    private static final List<String> MONTHS_LITTLE = Arrays.asList("4", "6", "9", "11");

    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    /**
     * Screen height in pixels, read only by initDateTimePicker to scale the text. At 0 the wheels
     * keep their default size.
     */
    public int screenheight;

    public WheelMain(View view, Context context) {
        this.view = view;
    }

    /**
     * @param month 0 起的月份
     */
    public void initDateTimePicker(int year, int month, int day) {
        findWheels();

        // 年
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setCyclic(true);
        wv_year.setLabel("年");
        // All wheels are cyclic, so an index outside the range wraps modulo the item count instead
        // of being ignored. For example, 2000 gives index 100.
        wv_year.setCurrentItem(year - START_YEAR);

        // 月
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setLabel("月");
        // month is zero-based, so it is used directly as the index: 0 shows "1".
        wv_month.setCurrentItem(month);

        // 日
        wv_day.setCyclic(true);
        // getDaysOfMonth expects a one-based month, hence month + 1. Year 2024 with month 1
        // (February) gives a 1..29 day wheel.
        wv_day.setAdapter(new NumericWheelAdapter(1, getDaysOfMonth(year, month + 1)));
        wv_day.setLabel("日");
        // Days are one-based, so day 15 becomes index 14.
        wv_day.setCurrentItem(day - 1);

        // The listeners are registered after the initial values are set, so setting up the wheels
        // does not trigger updateDays.
        wv_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the new year index. The month index is converted to its one-based
                // number before the day range is recomputed.
                updateDays(newValue + START_YEAR, wv_month.getCurrentItem() + 1);
            }
        });
        wv_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(wv_year.getCurrentItem() + START_YEAR, newValue + 1);
            }
        });

        // 按屏幕高度定字号
        int textSize = (screenheight / 100) * 4;
        // The integer division happens before the multiplication. A height of 1920 gives 19 * 4 =
        // 76 px. Any height under 100 gives 0, and the wheels then keep their current size.
        if (textSize > 0) {
            wv_day.setTextSize(textSize);
            wv_month.setTextSize(textSize);
            wv_year.setTextSize(textSize);
        }
    }

    /**
     * The day wheel gets a new adapter sized to the month. If the old day index no longer fits, it
     * is pulled to the last day. Going from 31 March (index 30) to April (30 days) leaves index
     * 29.
     */
    private void updateDays(int year, int month) {
        int maxItem = getDaysOfMonth(year, month);
        int current = wv_day.getCurrentItem();
        wv_day.setAdapter(new NumericWheelAdapter(1, maxItem));
        if (current > maxItem - 1) {
            wv_day.setCurrentItem(maxItem - 1);
        }
    }

    /**
     * @param month 1 起的月份
     */
    static int getDaysOfMonth(int year, int month) {
        // The month is matched as text. Any value outside both lists, including an out-of-range
        // one such as 13, is treated like February.
        String m = String.valueOf(month);
        if (MONTHS_BIG.contains(m)) {
            return 31;
        } else if (MONTHS_LITTLE.contains(m)) {
            return 30;
        }
        // Gregorian leap rule: 1900 gives 28, 2000 gives 29, 2024 gives 29.
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        return leap ? 29 : 28;
    }

    /**
     * 选中的日期, 形如 1999-9-9
     */
    public String getTime() {
        // Indices are converted back by adding START_YEAR and 1. The numbers are not zero-padded.
        StringBuilder sb = new StringBuilder();
        sb.append(wv_year.getCurrentItem() + START_YEAR).append("-")
                .append(wv_month.getCurrentItem() + 1).append("-")
                .append(wv_day.getCurrentItem() + 1);
        return sb.toString();
    }

    private void findWheels() {
        // The id lookup is used only when all three ids resolve to WheelViews. Otherwise the whole
        // tree is searched.
        View year = view.findViewById(R.id.year);
        View month = view.findViewById(R.id.month);
        View day = view.findViewById(R.id.day);
        if (year instanceof WheelView && month instanceof WheelView && day instanceof WheelView) {
            wv_year = (WheelView) year;
            wv_month = (WheelView) month;
            wv_day = (WheelView) day;
            return;
        }
        // A depth-first search in child order, so the first three WheelViews in layout order
        // become year, month and day.
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(view, wheels);
        // Fewer than three wheels cannot form a date, so this fails with IllegalStateException.
        if (wheels.size() < 3) {
            throw new IllegalStateException("date picker layout needs three WheelViews (year, month, day)");
        }
        wv_year = wheels.get(0);
        wv_month = wheels.get(1);
        wv_day = wheels.get(2);
    }

    private static void collectWheels(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), wheels);
            }
        }
    }
}
