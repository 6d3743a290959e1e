/*
 * Screen for one mall order. It is started with an order id extra, builds its Dagger component to
 * get a presenter, and delegates loading to that presenter. showDetailData then fills the image,
 * name, price, description, order number, shipping state and waybill number. Views are bound by
 * OrderDetailActivity_ViewBinding, which routes taps on the back icon and the go-home text to
 * onClick.
 */
package com.raldanor.mvp.module.mall;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.bean.OrderInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.mall.component.DaggerOrderDetailComponent;
import com.raldanor.mvp.module.mall.module.OrderDetailModule;
import com.raldanor.mvp.module.mall.presenter.OrderDetailPresenter;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.R;

public class OrderDetailActivity extends BaseSwipeBackHelperActivity<OrderDetailPresenter> {

    /**
     * Intent extra key; launchOrderDetailActivity writes it and initViews reads it, so both must
     * use this constant.
     */
    public static final String ORDER_ID_KEY = "orderId";
    @BindView(R.id.img_picture) SimpleDraweeView mImgPic;
    @BindView(R.id.tv_product_name) TextView mTvProductName;
    @BindView(R.id.tv_product_integral) TextView mTvTntegral;
    @BindView(R.id.tv_product_des) TextView mTvProductDes;
    @BindView(R.id.tv_go_home) TextView mTvGoHome;
    @BindView(R.id.et_order_id) EditText mEtOrderId;
    @BindView(R.id.et_waybill_id) EditText mEtWaybillId;
    @BindView(R.id.tv_status) TextView mTvStatus;
    @BindView(R.id.tv_waybill_company) TextView mTvCompany;

    /**
     * This id comes from the drag library's R, not the app's, matching the id the view binding
     * looks up.
     */
    @BindView(com.dl7.drag.R.id.scrollView) public ScrollView mScrollView;

    /**
     * Null until initViews reads the extra. It stays null if the activity was started without one.
     */
    private String mOrderId;

    public String getOrderId() {
        return mOrderId;
    }

    /**
     * A null or empty id only shows a toast and starts nothing.
     */
    public static void launchOrderDetailActivity(Context context, String orderId) {
        if (TextUtils.isEmpty(orderId)){
            ToastUtils.showToast("订单Id不合法");
        } else {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(ORDER_ID_KEY,orderId);
            intent.putExtras(bundle);
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. A
            // swipe-back activity forwards the intent through its helper and returns early,
            // skipping startActivity and the transition below.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
            context.startActivity(intent);
            // Only plain activities reach this point. Their new screen slides in from the right
            // while the old one holds.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
            }
        }
    }

    @Override protected int attachLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override protected void initInjector() {
        DaggerOrderDetailComponent
            .builder()
            .applicationComponent(getAppComponent())
            .orderDetailModule(new OrderDetailModule(this))
            .build()
            .inject(this);
    }

    @Override protected void initViews() {
        mOrderId = getIntent().getStringExtra(ORDER_ID_KEY);
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText("订单详情");
    }

    /**
     * isRefresh is passed to the presenter unchanged. The results come back through
     * showDetailData.
     */
    @Override protected void updateViews(boolean isRefresh) {
        mPresenter.getData(isRefresh);
    }

    /**
     * Only the first image is loaded, and only when the list is non-null and non-empty and that
     * first entry is non-empty. Otherwise the image view keeps whatever it showed before.
     */
    public void showDetailData(final OrderInfo info) {
        if (info.getProduct_listimgs() != null && info.getProduct_listimgs().size() > 0 &&
                !TextUtils.isEmpty(info.getProduct_listimgs().get(0))) {
            FrescoUtils.loadRect(this, info.getProduct_listimgs().get(0), mImgPic);
        }
        mTvProductDes.setText(info.getOrder_description());
        mTvTntegral.setText(String.valueOf(info.getOrder_actual_price()));
        mTvProductName.setText(info.getProduct_name());
        mEtOrderId.setText("订单号："+info.getOrder_no());
        // Status 1 means shipped: the courier name is shown, along with the waybill number or a
        // placeholder if there is none. Any other value shows not shipped, clears the courier and
        // always shows the placeholder.
        if (info.getOrder_status() == 1){
            mTvCompany.setText("快递："+info.getOrder_express_name());
            mTvStatus.setText("状态：已发货");
            mEtWaybillId.setText("运单号："+(TextUtils.isEmpty(info.getOrder_express_orderno())?"暂无":info.getOrder_express_orderno()));
        } else {
            mTvCompany.setText("");
            mTvStatus.setText("状态：未发货");
            mEtWaybillId.setText("运单号："+"暂无");
        }
        // Long-press copy is set up whenever the waybill number is non-empty, whatever the status.
        // It copies the raw number without the label, and returning true consumes the long press.
        if (!TextUtils.isEmpty(info.getOrder_express_orderno())){
            mEtWaybillId.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(info.getOrder_express_orderno());
                    ToastUtils.showToast("运单号已复制到粘贴板");
                    return true;
                }
            });
        }
    }

    @OnClick({R.id.img_back, R.id.tv_go_home})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                super.onChildBackPressed();
                break;
            case R.id.tv_go_home:
                // Opens ShopActivity through the base launch helper with no extras.
                launch(ShopActivity.class, null);
                break;
        }
    }
}
