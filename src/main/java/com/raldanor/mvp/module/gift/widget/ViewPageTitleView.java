/*
 * Inflates a two-tab title bar for a ViewPager and keeps the highlighted tab and the pager's
 * current page in step. Tapping a tab calls the callback and moves the pager. A page change, from
 * a tap or a swipe, restyles the tabs through titleLeft or titleRight and then calls the callback.
 * Index 0 of the color and background arrays styles the selected tab and index 1 the other.
 * bindViewPager must be called before setClickCallBack and before any tab is tapped, since both
 * use mViewPager.
 */
package com.raldanor.mvp.module.gift.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx19196.yllive.R;

public class ViewPageTitleView extends RelativeLayout implements View.OnClickListener {

    LinearLayout mLlayTitleBg;
    TextView mTvVPtvleft, mTvVPtvright, mTvTitleRight;
    ViewPager mViewPager;
    ViewpageTitleClickCallBack mClickCallBack;
    public String[] titleArry = {"item1", "item2"};
    /**
     * Field initializers run after the RelativeLayout constructor returns, so getResources()
     * already has a context here. These entries are resolved color values, not resource IDs.
     */
    public int[] textColorArry = {getResources().getColor(R.color.color_333333), getResources().getColor(R.color
            .white)};
    /**
     * Unlike the text colors, these are drawable resource IDs, applied with setBackgroundResource.
     */
    public int[] borderColorArry = {R.drawable.view_bg_radius_viewpage_i2, R.drawable.view_bg_radius_viewpage_i1};

    public ViewPageTitleView(Context context) {
        super(context);
        initView();
    }

    public ViewPageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewPageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout has to be attached to this view first, because the findViewById calls below
        // look inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.viewpage_title_one, this);

        mLlayTitleBg = (LinearLayout) findViewById(R.id.viewpage_title_bg);
        mTvVPtvleft = (TextView) findViewById(R.id.viewpage_title_tv_left);
        mTvVPtvright = (TextView) findViewById(R.id.viewpage_title_tv_right);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);

        mTvVPtvleft.setOnClickListener(this);
        mTvVPtvright.setOnClickListener(this);
    }

    //VP必须设置

    public void bindViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

    //标题栏赋值必须调用

    /**
     * @param arrayTitle       标题栏字符
     * @param arrayTextColor   标题栏文本颜色
     * @param arrayBorderColor 标题栏边框及颜色背景
     */
    public void initData(String[] arrayTitle, int[] arrayTextColor, int[] arrayBorderColor) {
        // An array is replaced only when it is non-null and has exactly two entries, so passing
        // null for one argument keeps its current values. Only the titles are applied here; the
        // colors take effect at the next page selection, and until then the tabs look as the
        // layout defines them.
        if (null != arrayTitle && arrayTitle.length == 2)
            titleArry = arrayTitle;
        if (null != arrayTextColor && arrayTextColor.length == 2)
            textColorArry = arrayTextColor;
        if (null != arrayBorderColor && arrayBorderColor.length == 2)
            borderColorArry = arrayBorderColor;
        mTvVPtvleft.setText("" + titleArry[0]);
        mTvVPtvright.setText("" + titleArry[1]);
    }

    //添加页面点击监听回调

    public void setClickCallBack(ViewpageTitleClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
        // Each call adds one more page listener to the pager, and every added listener reads
        // whatever callback is current when a page is selected.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 change neither the styling nor the callback.
                if (position == 0) {
                    titleLeft();
                    if (null != mClickCallBack)
                        mClickCallBack.clickLeft();
                } else if (position == 1) {
                    titleRight();
                    if (null != mClickCallBack)
                        mClickCallBack.clickRight();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //矫正标题栏效果
    private void titleLeft(){
        mTvVPtvleft.setTextColor(textColorArry[0]);
        mTvVPtvleft.setBackgroundResource(borderColorArry[0]);
        mTvVPtvright.setTextColor(textColorArry[1]);
        // The unselected right tab loses its border drawable, while the container gets index 1 in
        // both states.
        mTvVPtvright.setBackgroundResource(R.drawable.touming);
        mLlayTitleBg.setBackgroundResource(borderColorArry[1]);
    }
    private void titleRight(){
        mTvVPtvleft.setTextColor(textColorArry[1]);
        mTvVPtvleft.setBackgroundResource(R.drawable.touming);
        mTvVPtvright.setTextColor(textColorArry[0]);
        mTvVPtvright.setBackgroundResource(borderColorArry[0]);
        mLlayTitleBg.setBackgroundResource(borderColorArry[1]);
    }

    @Override
    public void onClick(View view) {
        // With no callback set, taps are ignored and the pager does not move. The callback runs
        // before setCurrentItem, and if the page then changes, onPageSelected restyles the tabs
        // and calls clickLeft or clickRight again.
        if (view.getId() == R.id.viewpage_title_tv_left && null != mClickCallBack) {
            mClickCallBack.clickLeft();
            mViewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.viewpage_title_tv_right && null != mClickCallBack) {
            mClickCallBack.clickRight();
            mViewPager.setCurrentItem(1);
        }
    }
    //title右侧标题
    public void setTitleRight(String title){
        mTvTitleRight.setVisibility(VISIBLE);
        // String concatenation turns a null title into the text "null". Each call replaces the
        // earlier click listener on this view.
        mTvTitleRight.setText(""+title);
        mTvTitleRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickCallBack != null){
                    mClickCallBack.clickTitleRight();
                }
            }
        });
    }

    /**
     * clickTitleRight is reached only through the right-hand title shown by setTitleRight.
     */
    public interface ViewpageTitleClickCallBack {
        void clickLeft();

        void clickRight();
        void clickTitleRight();
    }


}
