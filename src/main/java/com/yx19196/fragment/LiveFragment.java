/*
 * Builds a page whose whole view is one centered red text label, created in code.
 */
package com.yx19196.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LiveFragment extends BaseFragment {

    @Override
    public View initView() {
        TextView tvPager = new TextView(mActivity);
        tvPager.setText("直播pager");
        tvPager.setTextColor(Color.RED);
        tvPager.setGravity(Gravity.CENTER);
        // The bare number is read as scaled pixels, so the size follows the user's font setting.
        tvPager.setTextSize(25);
        return tvPager;
    }

    @Override
    public void initData() {

    }
}
