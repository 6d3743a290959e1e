/*
 * A two-button header (left and right radio buttons) that mirrors a two-page ViewPager. Tapping a
 * button moves the pager to page 0 or 1, and the pager's page-selected event restyles both buttons
 * and notifies the registered callback. Styling is held as two-element arrays: index 0 styles the
 * selected button and index 1 the other. Call bindViewPager before setClickCallBack, and make the
 * view visible yourself, since it starts hidden.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.yx19196.yllive.R;

public class ViewPageSwitchView extends RelativeLayout implements View.OnClickListener {
    public String[] mTitleResArry = {"手游", "H5"};
    /**
     * Index 0 is the selected button's style and index 1 the unselected one's. The constructors do
     * not apply these defaults; they reach the buttons only through initData or the first page
     * change.
     */
    public int[] mTextColorResArry = {R.color.gray_222222, R.color.gray_222222};
    public int[] mButtonBgResArry = {R.drawable.background_home_top_white_radiu15, R.drawable.background_home_top_transparent_radiu15};
    public int mLayoutBgResId = R.drawable.background_home_top_orange_radiu15;

    /**
     * Set by bindViewPager. It must be non-null before setClickCallBack or a button click with a
     * callback set, or those calls throw NullPointerException.
     */
    ViewPager mViewPager;
    OnViewPageSelectChange mClickCallBack;
    RadioButton mRbLeft;
    RadioButton mRbRight;
    RelativeLayout mBg;

    public ViewPageSwitchView(Context context) {
        super(context);
        initView();
    }

    public ViewPageSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewPageSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflates into this view. attachLayoutRes runs during construction, so an override must
        // not depend on subclass fields, which are not yet assigned.
        LayoutInflater.from(getContext()).inflate(attachLayoutRes(), this);
        mBg = (RelativeLayout) findViewById(R.id.customview_viewpage_title);
        mRbLeft = (RadioButton) findViewById(R.id.title_radio_left);
        mRbRight = (RadioButton) findViewById(R.id.title_radio_right);
        // Hidden after setup; the caller must call setVisibility(VISIBLE) to show the header.
        setVisibility(GONE);
        mRbLeft.setOnClickListener(this);
        mRbRight.setOnClickListener(this);
    }

    public int attachLayoutRes() {
        return R.layout.viewpage_title;
    }

    public void bindViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    /**
     * Only an array of exactly two titles is taken; anything else leaves the current text. A null
     * element shows as "null" because of the string concatenation.
     */
    public void refreshText(String[] titleResArray) {
        if (titleResArray != null && titleResArray.length == 2) {
            this.mTitleResArry = titleResArray;
            mRbLeft.setText(mTitleResArry[0] + "");
            mRbRight.setText(mTitleResArry[1] + "");
        }
    }

    /**
     * Each argument is applied on its own. An array whose length is not exactly two is ignored, so
     * the earlier value and appearance stay.
     */
    public void initData(String[] titleResArray, int[] textColorResArry, int[] buttonBgResArry, int layoutBgResId) {
        if (titleResArray != null && titleResArray.length == 2) {
            this.mTitleResArry = titleResArray;
            mRbLeft.setText(mTitleResArry[0] + "");
            mRbRight.setText(mTitleResArry[1] + "");
        }
        if (textColorResArry != null && textColorResArry.length == 2) {
            this.mTextColorResArry = textColorResArry;
            mRbLeft.setTextColor(getContext().getResources().getColor(mTextColorResArry[0]));
            mRbRight.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));
        }
        if (buttonBgResArry != null && buttonBgResArry.length == 2) {
            this.mButtonBgResArry = buttonBgResArry;
            mRbLeft.setBackgroundDrawable(getContext().getResources().getDrawable(mButtonBgResArry[0]));
            mRbRight.setBackgroundDrawable(getContext().getResources().getDrawable(mButtonBgResArry[1]));
        }
        // Zero or a negative id keeps the current layout background.
        if (layoutBgResId > 0) {
            this.mLayoutBgResId = layoutBgResId;
            mBg.setBackgroundDrawable(getContext().getResources().getDrawable(layoutBgResId));
        }
    }

    /**
     * Reads mViewPager, so bindViewPager must come first. Each call adds a further page listener,
     * so calling it twice restyles twice and notifies twice per page change.
     */
    public void setClickCallBack(OnViewPageSelectChange clickCallBack) {
        this.mClickCallBack = clickCallBack;

        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 are handled; selecting any other page changes nothing.
                if (position == 0) {
                    onPageClickLeft();
                    if (mClickCallBack != null) {
                        mClickCallBack.onPageSelectedLeft();
                    }
                } else if (position == 1) {
                    onPageClickRight();
                    if (mClickCallBack != null) {
                        mClickCallBack.onPageSelectedRight();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onPageClickLeft() {
        if (mTextColorResArry != null && mTextColorResArry.length == 2) {
            mRbLeft.setTextColor(getContext().getResources().getColor(mTextColorResArry[0]));
            mRbRight.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));
        }
        if (mButtonBgResArry != null && mButtonBgResArry.length == 2) {
            mRbLeft.setBackgroundDrawable(getContext().getResources().getDrawable(mButtonBgResArry[0]));
            mRbRight.setBackgroundDrawable(getContext().getResources().getDrawable(mButtonBgResArry[1]));
        }
        mRbLeft.setChecked(true);
        mRbRight.setChecked(false);
    }

    /**
     * Swaps the indexes used for the left page. For example, with colours {A, B}, right gets A and
     * left gets B, so the index-0 style always marks the selected button.
     */
    private void onPageClickRight() {
        if (mTextColorResArry != null && mTextColorResArry.length == 2) {
            mRbLeft.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));
            mRbRight.setTextColor(getContext().getResources().getColor(mTextColorResArry[0]));
        }
        if (mButtonBgResArry != null && mButtonBgResArry.length == 2) {
            mRbLeft.setBackgroundDrawable(getContext().getResources().getDrawable(mButtonBgResArry[1]));
            mRbRight.setBackgroundDrawable(getContext().getResources().getDrawable(mButtonBgResArry[0]));
        }
        mRbLeft.setChecked(false);
        mRbRight.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        // Without a callback set, a click does not move the pager. With one set, restyling is left
        // to onPageSelected, which fires when the page changes.
        if (v.getId() == R.id.title_radio_left) {
            if (mClickCallBack != null) {
                mViewPager.setCurrentItem(0);
            }
        } else if (v.getId() == R.id.title_radio_right) {
            if (mClickCallBack != null) {
                mViewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Implemented by the host to learn which page became selected, whether by a swipe or by a
     * button tap.
     */
    public interface OnViewPageSelectChange {
        void onPageSelectedLeft();

        void onPageSelectedRight();
    }
}
