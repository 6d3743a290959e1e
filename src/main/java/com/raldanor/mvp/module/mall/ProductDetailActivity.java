/*
 * Shows one mall product and lets the user exchange points for it. launchProductDetailActivity
 * checks the id and starts the screen, initViews reads that id from the intent, and updateViews
 * only asks the injected presenter to load. The screen is filled when showDetailData is called
 * with a ProductInfo, which is kept for later clicks. showDetailData builds the image banner and
 * the text views, and sets the exchange button from the product's flag, status, stock, times and
 * the user's points. A button click runs toExchange, which either sends the user to earn points or
 * asks for confirmation and then, by product type, requests an address refresh or the exchange
 * through the presenter.
 */
package com.raldanor.mvp.module.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.api.object.bean.ProductInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.PictureActivity;
import com.raldanor.mvp.module.game.holder.MallProductImagesViewHolder;
import com.raldanor.mvp.module.mall.component.DaggerProductDetailComponent;
import com.raldanor.mvp.module.mall.module.ProductDetailModule;
import com.raldanor.mvp.module.mall.presenter.ProductDetailPresenter;
import com.raldanor.mvp.module.mine.widget.GHMyAddressListActivity;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.utils.DialogHelper;
import com.raldanor.mvp.utils.StringUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.raldanor.mvp.widget.convenientbanner.holder.CBViewHolderCreator;
import com.raldanor.mvp.widget.convenientbanner.listener.OnItemClickListener;
import com.raldanor.mvp.widget.dialog.ActionCallback;
import com.yx19196.yllive.R;

public class ProductDetailActivity extends BaseSwipeBackHelperActivity<ProductDetailPresenter> {
    /*--广告轮播--*/
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_integral)
    TextView mTvTntegral;
    @BindView(R.id.tv_product_des)
    TextView mTvProductDes;
    @BindView(R.id.bt_exchange)
    public
    TextView mTvExchange;

    @BindView(R.id.scrollView)
    public
    ScrollView mScrollView;

    @BindView(R.id.layout_bottom)
    public LinearLayout mLayotuBottom;
    /*--图片轮播--*/
    int[] page_indicatorId = new int[]{
            R.drawable.ic_ponit_normal_mall, R.drawable.ic_point_select_mall
    };

    /**
     * Extra key under which launchProductDetailActivity stores the id and initViews reads it back.
     */
    public static final String PRODUCT_ID_KEY = "productId";
    /**
     * Stays 0 when the intent carried no id; launchProductDetailActivity itself refuses ids of 0
     * or less.
     */
    private int mProductId;

    public int getProductId() {
        return mProductId;
    }

    /**
     * Returns 0 until showDetailData has stored a product, so callers get 0 instead of an
     * exception before loading finishes.
     */
    public long getActualPrice(){
        return mProductInfo == null?0:mProductInfo.getProduct_actual_price();
    }

    public static void launchProductDetailActivity(Context context, int productId) {
        // Ids of 0 or less only produce a toast and never open the screen.
        if (productId <= 0) {
            ToastUtils.showToast("商品Id不合法");
            return;
        }
        Intent intent = new Intent(context, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_ID_KEY, productId);
        intent.putExtras(bundle);
        // A non-Activity context, such as the application context, cannot start an activity
        // without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (context instanceof BaseSwipeBackHelperActivity) {
            ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
            // Swipe-back hosts start the screen through their helper and return here, so the slide
            // animation below is not applied to them.
            return;
        }
        context.startActivity(intent);
        // Reached for a new-task launch or a plain Activity, and only the plain Activity gets the
        // slide-in transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry,
                    R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initInjector() {
        DaggerProductDetailComponent.builder().applicationComponent(getAppComponent())
                .productDetailModule(new ProductDetailModule(this)).build().inject(this);
    }

    @Override
    protected void initViews() {
        // Falls back to 0 when the extra is missing.
        mProductId = getIntent().getIntExtra(PRODUCT_ID_KEY, 0);
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText("商品详情");
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Always requests a full load with true, whatever isRefresh says.
        mPresenter.getData(true);
    }

    @OnClick({R.id.img_back, R.id.bt_exchange})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_exchange:
                //兑换
                toExchange();
                break;
            case R.id.img_back:
                super.onChildBackPressed();
                break;
        }
    }
    /**
     * Null until showDetailData runs; getActualPrice, the banner click handler and toExchange
     * check for null before reading it.
     */
    private ProductInfo mProductInfo;

    public void showDetailData(ProductInfo productInfo) {
        mProductInfo = productInfo;
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Opens the picture viewer only for a position inside the loaded image list, so an
                // out-of-range page index is ignored.
                if (mProductInfo != null && mProductInfo.getProduct_listimgs() != null
                        && mProductInfo.getProduct_listimgs().size() != 0
                        && position < mProductInfo.getProduct_listimgs().size()) {
                    //跳转到图片展示 Activity
                    PictureActivity.launchPictureActivity(ProductDetailActivity.this,
                            mProductInfo.getProduct_listimgs(), "商品图片", position);
                }
            }
        });
        // A new MallProductImagesViewHolder draws each page over the product's image list. Pages
        // auto-advance every 3000 ms, use the two-state indicator centred horizontally, and still
        // accept manual swipes.
        mBanner.setPages(new CBViewHolderCreator<MallProductImagesViewHolder>() {
            @Override
            public MallProductImagesViewHolder createHolder() {
                return new MallProductImagesViewHolder();
            }
        }, mProductInfo.getProduct_listimgs()).setPageIndicator(page_indicatorId)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000)
                .setManualPageable(true);
        mBanner.setCanLoop(true);
        mBanner.setcurrentitem(0);
        // The description is parsed as HTML markup, not shown as plain text.
        mTvProductDes.setText(Html.fromHtml(mProductInfo.getProduct_desc()));
        // Shows the face price, which is also the points cost compared with the user's bonus
        // below.
        mTvTntegral.setText(String.valueOf(mProductInfo.getProduct_face_price()));
        mTvProductName.setText(mProductInfo.getProduct_name());

        // Every path for a product with flag 0 leaves the button disabled and only chooses its
        // text. The checks run in this order: status, stock, missing times, then the show, start
        // and end times against the server clock.
        if (mProductInfo.getProduct_active_yn() == 0) {
            if (mProductInfo.getProduct_status() == 0) {
                //未上架
                mTvExchange.setEnabled(false);
                mTvExchange.setText("商品未上架");
            } else {
                if (mProductInfo.getProduct_remain_cnt() <= 0) {
                    mTvExchange.setEnabled(false);
                    mTvExchange.setText("商品库存不足");
                } else if (TextUtils.isEmpty(mProductInfo.getServer_system_time())
                        || TextUtils.isEmpty(mProductInfo.getProduct_onshow_time())
                        || TextUtils.isEmpty(mProductInfo.getProduct_start_time())
                        || TextUtils.isEmpty(mProductInfo.getProduct_end_time())) {
                    // A missing time string stops here, before dateToStamp is given it.
                    mTvExchange.setEnabled(false);
                    mTvExchange.setText("无法兑换");
                } else if (StringUtils.dateToStamp(mProductInfo.getProduct_onshow_time()) > StringUtils.dateToStamp(mProductInfo.getServer_system_time())) {
                    mTvExchange.setEnabled(false);
                    mTvExchange.setText("商品未上架");
                } else if (StringUtils.dateToStamp(mProductInfo.getProduct_start_time()) > StringUtils.dateToStamp(mProductInfo.getServer_system_time())) {
                    mTvExchange.setEnabled(false);
                    mTvExchange.setText("商品未上架");
                } else if (StringUtils.dateToStamp(mProductInfo.getProduct_end_time()) < StringUtils.dateToStamp(mProductInfo.getServer_system_time())) {
                    mTvExchange.setEnabled(false);
                    mTvExchange.setText("商品已过期");
                } else {
                    mTvExchange.setEnabled(false);
                    mTvExchange.setText("无法兑换");
                }
            }

        } else if (mProductInfo.getProduct_active_yn() == 1) {
            // With flag 1 the button stays enabled even when points fall short, because toExchange
            // then opens the task screen instead of exchanging. Flag values other than 0 and 1
            // leave the button untouched.
            if (mProductInfo.getUser_bonus() < mProductInfo.getProduct_face_price()) {
                mTvExchange.setText("积分不足，去赚积分");
                mTvExchange.setBackgroundResource(R.drawable.background_download_disenable_radiu20);
                mTvExchange.setEnabled(true);
            } else {
                mTvExchange.setEnabled(true);
                mTvExchange.setText("兑换");
            }
        }
    }

    public void toExchange() {
        // Does nothing before a product is loaded.
        if (mProductInfo != null) {


            // Matches the short-of-points state set by showDetailData, so the same button leads to
            // the task screen.
            if (mProductInfo.getProduct_active_yn() == 1) {//活动商品
                if (mProductInfo.getUser_bonus() < mProductInfo.getProduct_face_price()) {
                    launch(TaskMainActivity.class, null);
                    return;
                }
            }


            // Example: a face price of 500 puts the first "500" at index 4 of the prompt, so the
            // highlight colour covers indexes 4 up to 7.
            String tip = "确定使用" + mProductInfo.getProduct_face_price() + "积分兑换？";
            String price = String.valueOf(mProductInfo.getProduct_face_price());
            SpannableString ss = new SpannableString(tip);
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.color_f79f00));
            ss.setSpan(fcs, tip.indexOf(price), tip.indexOf(price) + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            DialogHelper.showMallActionDialog(ProductDetailActivity.this, new ActionCallback() {
                @Override
                public void callbackOk() {
                    // The product type is compared case-insensitively. Object goods go through the
                    // address refresh first, coupons are exchanged at once behind a loading
                    // indicator, and an empty or other type does nothing.
                    if (!TextUtils.isEmpty(mProductInfo.getProduct_type())) {
                        if ("object".equals(mProductInfo.getProduct_type().toLowerCase())) {
                            //跳转地址界面
                            refreshAdressInfo();

                        } else if ("coupon".equals(mProductInfo.getProduct_type().toLowerCase())) {
                            //兑换
                            showLoading();
                            exchange();
                        }
                    }
                }

                @Override
                public void callbackCancel() {

                }
            }, ss);
        }
    }

    /**
     * On OK, opens the exchange list and, 1000 ms later, closes this screen through the swipe-back
     * back handling. Cancel does nothing further.
     */
    public void exchangeSuccess() {
        DialogHelper.showMallActionDialog(ProductDetailActivity.this, new ActionCallback() {
            @Override
            public void callbackOk() {
                ExchangeListActivity.launchExchangeListActivity(ProductDetailActivity.this);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ProductDetailActivity.super.onChildBackPressed();
                    }
                }, 1000);

            }

            @Override
            public void callbackCancel() {

            }
        }, "兑换成功");
    }


    /**
     * Shows loading before asking the presenter to refresh the address, which is the path
     * callbackOk takes for object products.
     */
    public void refreshAdressInfo() {
        showLoading();
        mPresenter.refreshAddressInfo();

    }


    /**
     * Confirm opens the address list screen; cancel does nothing.
     */
    public void showAddressDialog() {
        DialogHelper.showTipAddressDialog(ProductDetailActivity.this, new ActionCallback() {
            @Override
            public void callbackOk() {
                launch(GHMyAddressListActivity.class, null);
            }

            @Override
            public void callbackCancel() {

            }
        });
    }

    /**
     * Forwards to the presenter; the coupon branch shows loading before calling it.
     */
    public void exchange() {
        mPresenter.exchange();
    }
}
