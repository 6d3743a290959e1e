/*
 * A three-tab title bar kept in step with a ViewPager. The selected tab shows its indicator view,
 * uses color index 0 and a fake-bold paint. The other two tabs hide their indicators and use color
 * index 1. bindViewPager must come before setClickCallBack, which registers the page listener on
 * that pager. Title clicks only change the pager page, and the pager's onPageSelected then moves
 * the highlight and forwards the change to the callback.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx19196.yllive.R;

public class ViewPageRankSwitchView extends RelativeLayout implements View.OnClickListener {

  /**
   * The titles are the clickable tabs. The Nav views are the indicators under them; only one is
   * visible at a time.
   */
  TextView mTvTitle1, mTvTitle2, mTvTitle3;
  TextView mTvNav1, mTvNav2, mTvNav3;
  LinearLayout mLayoutBg;
  ViewPager mViewPager;

  /**
   * Default tab labels. initData replaces them, and only then are labels written to the views.
   */
  public String[] mTitleResArry = {
      "下载榜",
      "飙升榜",
      "新游榜"
  };

  /**
   * Color resource ids: element 0 is the selected color, element 1 the color shared by the two
   * unselected tabs.
   */
  public int[] mTextColorResArry={
      R.color.gray_432604,
      R.color.gray_5c420c
  };

  OnViewPageSelectChange mClickCallBack;

  public ViewPageRankSwitchView(Context context) {
    super(context);
    initView();
  }

  public ViewPageRankSwitchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public ViewPageRankSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * All three constructors call this, so the views exist and tab one is highlighted before any
   * setter can run.
   */
  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.viewpage_title_three, this);
    mLayoutBg = (LinearLayout) findViewById(R.id.layout_switch_view_bg);
    mTvTitle1 = (TextView) findViewById(R.id.viewpage_title_tv_one);
    mTvNav1 = (TextView) findViewById(R.id.viewpage_title_border_one);
    mTvTitle2 = (TextView) findViewById(R.id.viewpage_title_tv_two);
    mTvNav2 = (TextView) findViewById(R.id.viewpage_title_border_two);
    mTvTitle3 = (TextView) findViewById(R.id.viewpage_title_tv_three);
    mTvNav3 = (TextView) findViewById(R.id.viewpage_title_border_three);
    mTvTitle1.setOnClickListener(this);
    mTvTitle2.setOnClickListener(this);
    mTvTitle3.setOnClickListener(this);

    onPageClick1();
  }

  public void setLayoutBackground(int res){
    this.mLayoutBg.setBackgroundResource(res);
  }
  /**
   * Exactly two ids are required, otherwise the call is ignored. It always re-highlights tab one,
   * whatever page is currently shown.
   */
  public void refreshText(int [] resIds){
    if (resIds ==null||resIds.length !=2){
      return;
    }
    this.mTextColorResArry = resIds;
    onPageClick1();
  }

  public void bindViewPager(ViewPager viewPager) {
    this.mViewPager = viewPager;
  }

  /**
   * Exactly three titles are required, otherwise the call is ignored. A null element is shown as
   * the text "null" because of the string concatenation.
   */
  public void initData(String[] titleResArray) {
    if (titleResArray == null || titleResArray.length != 3) {
      return;
    }
    this.mTitleResArry = titleResArray;
    this.mTvTitle1.setText("" + mTitleResArry[0]);
    this.mTvTitle2.setText("" + mTitleResArry[1]);
    this.mTvTitle3.setText("" + mTitleResArry[2]);
  }

  /**
   * Every call adds one more page listener, so calling it twice makes each page change fire the
   * callback twice.
   */
  public void setClickCallBack(OnViewPageSelectChange clickCallBack){
    this.mClickCallBack=clickCallBack;
    this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Position 0 maps to tab one, 1 to tab two and 2 to tab three. Any other position leaves the
      // highlight as it is and fires no callback.
      public void onPageSelected(int position) {
        if (position == 0) {
          onPageClick1();
          if (mClickCallBack!=null){
            mClickCallBack.onPageSelected1();
          }
        } else if (position == 1) {
          onPageClick2();
          if (mClickCallBack!=null){
            mClickCallBack.onPageSelected2();
          }
        } else if (position == 2) {
          onPageClick3();
          if (mClickCallBack!=null){
            mClickCallBack.onPageSelected3();
          }
        }
      }

      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Highlights tab one. onPageClick2 and onPageClick3 follow the same pattern for their own tabs.
   */
  private void onPageClick1() {
    if (mTitleResArry == null || mTextColorResArry.length != 2) {
      return;
    }

    mTvNav1.setVisibility(View.VISIBLE);
    mTvNav2.setVisibility(View.INVISIBLE);
    mTvNav3.setVisibility(View.INVISIBLE);

    this.mTvTitle1.setTextColor(getContext().getResources().getColor(mTextColorResArry[0]));
    this.mTvTitle2.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));
    this.mTvTitle3.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));

    // A fake-bold paint setting does not itself cause a redraw, hence the postInvalidate calls
    // below.
    this.mTvTitle1.getPaint().setFakeBoldText(true);
    this.mTvTitle2.getPaint().setFakeBoldText(false);
    this.mTvTitle3.getPaint().setFakeBoldText(false);

    mTvTitle1.postInvalidate();
    mTvTitle2.postInvalidate();
    mTvTitle3.postInvalidate();
  }

  /**
   * Same steps as onPageClick1, with tab two as the selected tab.
   */
  private void onPageClick2() {
    if (mTitleResArry == null || mTextColorResArry.length != 2) {
      return;
    }
    mTvNav1.setVisibility(View.INVISIBLE);
    mTvNav2.setVisibility(View.VISIBLE);
    mTvNav3.setVisibility(View.INVISIBLE);

    this.mTvTitle1.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));
    this.mTvTitle2.setTextColor(getContext().getResources().getColor(mTextColorResArry[0]));
    this.mTvTitle3.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));

    this.mTvTitle1.getPaint().setFakeBoldText(false);
    this.mTvTitle2.getPaint().setFakeBoldText(true);
    this.mTvTitle3.getPaint().setFakeBoldText(false);

    mTvTitle1.postInvalidate();
    mTvTitle2.postInvalidate();
    mTvTitle3.postInvalidate();
  }

  /**
   * Same steps as onPageClick1, with tab three as the selected tab.
   */
  private void onPageClick3() {
    if (mTitleResArry == null || mTextColorResArry.length != 2) {
      return;
    }
    mTvNav1.setVisibility(View.INVISIBLE);
    mTvNav2.setVisibility(View.INVISIBLE);
    mTvNav3.setVisibility(View.VISIBLE);

    this.mTvTitle1.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));
    this.mTvTitle2.setTextColor(getContext().getResources().getColor(mTextColorResArry[1]));
    this.mTvTitle3.setTextColor(getContext().getResources().getColor(mTextColorResArry[0]));

    this.mTvTitle1.getPaint().setFakeBoldText(false);
    this.mTvTitle2.getPaint().setFakeBoldText(false);
    this.mTvTitle3.getPaint().setFakeBoldText(true);

    mTvTitle1.postInvalidate();
    mTvTitle2.postInvalidate();
    mTvTitle3.postInvalidate();
  }

  /**
   * Does nothing until a callback is set. Only then has setClickCallBack attached the page
   * listener that applies the highlight after setCurrentItem.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.viewpage_title_tv_one) {
      if (mClickCallBack != null) {
        this.mViewPager.setCurrentItem(0);
      }
    } else if (v.getId() == R.id.viewpage_title_tv_two) {
      if (mClickCallBack != null) {
        this.mViewPager.setCurrentItem(1);
      }
    } else if (v.getId() == R.id.viewpage_title_tv_three) {
      if (mClickCallBack != null) {
        this.mViewPager.setCurrentItem(2);
      }
    }
  }

  /**
   * One method per tab position. Each is called after the highlight has moved, and only for pages
   * 0 to 2.
   */
  public interface OnViewPageSelectChange{
    void onPageSelected1();
    void onPageSelected2();
    void onPageSelected3();
  }
}
