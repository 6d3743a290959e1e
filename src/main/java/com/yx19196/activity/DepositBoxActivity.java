/*
 * Hosts a two-page ViewPager, gifts first and vouchers second, under its own title bar. It extends
 * FragmentActivity directly rather than BaseActivity, so it finds the title views itself. Its
 * getters and setters expose the views and the paging state (entered code, page, max page, more
 * flag) to other classes. DepositBoxListen receives this activity after the views are found.
 */
package com.yx19196.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx19196.adapter.DepositBoxAdapter;
import com.yx19196.fragment.MyGiftsFragment;
import com.yx19196.fragment.MyVoucherFragment;
import com.yx19196.listener.DepositBoxListen;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 存号箱
 *
 */
public class DepositBoxActivity extends FragmentActivity {

    private ImageView mTopBack;
    private TextView mTopTitle;
    private TextView tvVoucher;
    private TextView tvBag;
    private ImageView mTabLineIv;
    private ViewPager vpDepositBox;
    private List<Fragment> fragmentList;
    private String strVouCode;  //输入的代金券码
    private boolean isMore;     //判断是否还有更多,上拉
    /**
     * Starts at 1, as does max_page, so until something updates them the current page is already
     * the last one.
     */
    private int page = 1;       //页数，更多
    private int max_page = 1;       //最大页数
    DepositBoxListen depositBoxListen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but still before setContentView, which is the point by which
        // a window feature must be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_depositbox_layout);
        initView();
        // Created last so the views returned by the getters are already bound.
        depositBoxListen = new DepositBoxListen(DepositBoxActivity.this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTopTitle = (TextView) findViewById(R.id.win_title);
        mTopTitle.setText("我的存号箱");
        mTopBack = (ImageView) findViewById(R.id.win_back);
        // Only made visible; no click handler is set on it here.
        mTopBack.setVisibility(View.VISIBLE);
        tvVoucher = (TextView) findViewById(R.id.tv_voucher);
        tvBag = (TextView) findViewById(R.id.tv_gift);
        mTabLineIv = (ImageView) findViewById(R.id.iv_cursor);
        vpDepositBox = (ViewPager) findViewById(R.id.vp_my_depositbox);
        fragmentList = new ArrayList<Fragment>();
        // List order decides page order: index 0 is gifts and index 1 is vouchers.
        fragmentList.add(new MyGiftsFragment());
        fragmentList.add(new MyVoucherFragment());
        // Uses the support fragment manager to match the support-library fragments in the list.
        vpDepositBox.setAdapter(new DepositBoxAdapter(getSupportFragmentManager(), fragmentList));
    }

    /**
     * The accessors below only read or replace fields; replacing a view here does not change the
     * layout or the pager.
     */
    public ImageView getmTopBack() {
        return mTopBack;
    }

    public void setmTopBack(ImageView mTopBack) {
        this.mTopBack = mTopBack;
    }

    public TextView getTvVoucher() {
        return tvVoucher;
    }

    public void setTvVoucher(TextView tvVoucher) {
        this.tvVoucher = tvVoucher;
    }

    public TextView getTvBag() {
        return tvBag;
    }

    public void setTvBag(TextView tvBag) {
        this.tvBag = tvBag;
    }

    public ImageView getmTabLineIv() {
        return mTabLineIv;
    }

    public void setmTabLineIv(ImageView mTabLineIv) {
        this.mTabLineIv = mTabLineIv;
    }

    public ViewPager getVpDepositBox() {
        return vpDepositBox;
    }

    public void setVpDepositBox(ViewPager vpDepositBox) {
        this.vpDepositBox = vpDepositBox;
    }

    public String getStrVouCode() {
        return strVouCode;
    }

    public void setStrVouCode(String strVouCode) {
        this.strVouCode = strVouCode;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean isMore) {
        this.isMore = isMore;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

}
