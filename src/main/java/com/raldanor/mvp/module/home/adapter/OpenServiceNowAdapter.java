/*
 * Binds GameInfo rows to the server-opening item layout, showing the icon, name, size, server time
 * and server name, a gift tag and a notice button. Some layout details depend on fields inherited
 * from BaseTypeQuickAdapter: an mPageTag of "h5" hides the size and shows the type tag image,
 * while isNewSkin and isChannel pick the button colour. isChannel is also sent with the request. A
 * click either sends a user who is not logged in to the login screen, or toggles the server notice
 * remotely and shows a loading indicator until a result or an error arrives.
 */
package com.raldanor.mvp.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.Subscriber;
import rx.functions.Action0;

public class OpenServiceNowAdapter extends BaseTypeQuickAdapter<GameInfo, BaseViewHolder> {

    /**
     * Fragment that hosts the list. It is used to launch login, to bind the request to its
     * lifecycle and to hide the loading indicator.
     */
    private BaseFragment context;

    public OpenServiceNowAdapter(BaseFragment context) {
        // Only the layout resource is passed up; no data list is given here.
        super(R.layout.adapter_item_open_service_tip);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfo item) {
        SimpleDraweeView mImgIcon = holder.getView(R.id.img_game_image);
        TextView mTvGameName = holder.getView(R.id.tv_game_name);
        TextView mTvGameSize = holder.getView(R.id.tv_game_size);
        TextView mTvGameType = holder.getView(R.id.tv_game_type);
        TextView mTvGameTime = holder.getView(R.id.tv_game_service_time);
        TextView mTvServiceName = holder.getView(R.id.tv_game_service_name);
        TextView mTvTagGift = holder.getView(R.id.tv_tag_gift);
        ImageView mImgH5Tag = holder.getView(R.id.tv_game_type_tag);
        final TextView mTvNotice = holder.getView(R.id.tv_notice);

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);

        mTvGameName.setText(item.getGame_name());
        // Size is shown with an M suffix, so "120" becomes "120M". A null or empty size gives an
        // empty label rather than a lone "M".
        mTvGameSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : item.getGame_size() + "M");
        mTvGameSize.setVisibility("h5".equals(mPageTag) ? View.GONE : View.VISIBLE);
        mTvGameType.setText(item.getType_name());
        // The type name is set, but this view is hidden for every row.
        mTvGameType.setVisibility(View.GONE);
        mTvGameTime.setText(item.getServer_date());
        mTvServiceName.setText(item.getServer_name());
        mTvTagGift.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);
        mImgH5Tag.setVisibility("h5".equals(mPageTag) ? View.VISIBLE : View.GONE);

        // A value of 1 shows the cancel label on the gray e4e4e4 background. Any other value shows
        // the remind label, with a background chosen by the skin flags below.
        if (item.getIs_notice() == 1) {//1表示已提醒
            mTvNotice.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            mTvNotice.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.view_bg_radius_e4e4e4));
            mTvNotice.setText("取消提醒");
        } else {
            // Only the new-skin, non-channel combination gets the fc5d51 background; every other
            // combination uses ffce24. The text colour is the same in both branches.
            if (isNewSkin && !isChannel) {
                mTvNotice.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mTvNotice.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.view_bg_radius_fc5d51));
            } else {
                mTvNotice.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mTvNotice.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.view_bg_radius_ffce24));
            }
            mTvNotice.setText("开服提醒");
        }

        mTvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                    ToastUtils.showToast("请先登录");
                    context.launch(LoginActivity.class, null);
                } else {
                    // The third argument is the requested state: is_notice 1 sends 0 to cancel,
                    // and anything else sends 1. The Action0 casts mContext to BaseActivity to
                    // show loading, so the adapter's context must be a BaseActivity or the click
                    // throws.
                    BaseAction.request(RetrofitApi.serverNotice(item.getGame_id(), item.getServer_id(), item.getIs_notice() == 1 ? 0 : 1, isChannel), new Action0() {
                        @Override
                        public void call() {
                            ((BaseActivity) mContext).showLoading();
                        }
                    }, context.bindToLife(), new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            // Loading is hidden before the toast, and the item and button stay as
                            // they were. With no message text, a generic network-failure message
                            // is shown instead.
                            context.hideLoading();
                            ToastUtils.showToast(e == null || TextUtils.isEmpty(e.getMessage()) ? "网络异常，操作失败，请重试！" : e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntity data) {
                            // Loading is hidden first, since this and onError are the only
                            // callbacks that dismiss it.
                            context.hideLoading();
                            // Success flips the stored flag and restyles the button with the same
                            // rules that convert uses, so rebinding this row shows the new state.
                            // The response content is not read.
                            if (item.getIs_notice() == 1) {
                                item.setIs_notice(0);
                                mTvNotice.setText("开服提醒");
                                if (isNewSkin && !isChannel) {
                                    mTvNotice.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                                    mTvNotice.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.view_bg_radius_fc5d51));
                                } else {
                                    mTvNotice.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                                    mTvNotice.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.view_bg_radius_ffce24));
                                }
                            } else {
                                item.setIs_notice(1);
                                mTvNotice.setText("取消提醒");
                                mTvNotice.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                                mTvNotice.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.view_bg_radius_e4e4e4));
                            }

                        }
                    });
                }
            }
        });
    }
}
