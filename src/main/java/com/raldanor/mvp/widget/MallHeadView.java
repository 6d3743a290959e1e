/*
 * Mall header that shows an integral value, links to the exchange list and the task screen, and
 * runs an auto-turning, looping banner of products. The constructor inflates and binds the layout;
 * setData then fills the text, wires the three click handlers and loads the products into the
 * banner. The banner click handler reads the mData field at click time, so it uses the list from
 * the latest setData call.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldanor.mvp.api.object.bean.ProductInfo;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.game.holder.MallImagesViewHolder;
import com.raldanor.mvp.module.mall.ExchangeListActivity;
import com.raldanor.mvp.module.mall.ProductDetailActivity;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.raldanor.mvp.widget.convenientbanner.holder.CBViewHolderCreator;
import com.raldanor.mvp.widget.convenientbanner.listener.OnItemClickListener;
import com.yx19196.yllive.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MallHeadView extends AutoLinearLayout {

    @BindView(R.id.tv_integral)
    TextView mTvIntgeral;
    @BindView(R.id.tv_my_exchange)
    TextView mTvMyExchange;
    @BindView(R.id.layout_tip_task)
    LinearLayout mLayoutTipTask;

    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    /**
     * Drawable ids handed to setPageIndicator for the banner's page indicator.
     */
    int[] page_indicatorId = new int[]{
            R.drawable.ic_ponit_normal_mall,
            R.drawable.ic_point_select_mall
    };

    private Context mContext;
    private List<ProductInfo> mData;
    private int mIntegral;

    public MallHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MallHeadView(Context context) {
        this(context, null);
    }

    public int attachLayoutRes() {
        return R.layout.view_head_mall;
    }

    private void init() {
        View.inflate(mContext, attachLayoutRes(), this);
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces mData and re-registers all listeners and banner pages, so it can be
     * called again to refresh; the integral is shown as plain digits, e.g. 120 becomes "120".
     */
    public void setData(List<ProductInfo> data, int integral) {
        mData = data;
        mIntegral = integral;
        mTvIntgeral.setText(String.valueOf(mIntegral));

        mTvMyExchange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeListActivity.launchExchangeListActivity(mContext);
            }
        });

        // Launching through BaseActivity.launch requires the constructor's context to be a
        // BaseActivity, otherwise the cast throws ClassCastException.
        mLayoutTipTask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)mContext).launch(TaskMainActivity.class, null);
            }
        });

        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks when data is null or empty or the position is out of range: with
                // three products, position 3 is ignored while position 1 opens the detail for the
                // second product's id.
                if (mData == null || mData.size() == 0 || position >= mData.size()) {
                    return;
                }

                ProductDetailActivity.launchProductDetailActivity(mContext, mData.get(position).getId());
            }
        });

        mBanner.setPages(new CBViewHolderCreator<MallImagesViewHolder>() {
            @Override
            public MallImagesViewHolder createHolder() {
                return new MallImagesViewHolder();
            }
        }, mData)
                .setPageIndicator(page_indicatorId)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .startTurning(3000L)
                .setManualPageable(true);
        //设置是否允许无限循环
        mBanner.setCanLoop(true);
        // Starts the banner from the first page each time the pages are set.
        mBanner.setcurrentitem(0);

    }

}
