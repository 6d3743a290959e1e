/*
 * Binds GameInfo rows to the new-game item layout, showing the icon, the name and a reserve button
 * whose label and style follow has_reserve. Clicking the button does one of two things. A user who
 * is not logged in is sent to LoginActivity through the injected BaseFragment. Otherwise a reserve
 * request is sent with the flag inverted, and only a successful response flips the item's flag and
 * restyles the button. setBaseFragment must be called before any click, because both paths use
 * that fragment.
 */
package com.raldanor.mvp.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class NewGameAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {
    /**
     * Host fragment used to launch the login screen and to tie the request to its lifecycle
     * through bindToLife. It stays null until setBaseFragment is called.
     */
    BaseFragment mBaseFragment;

    public void setBaseFragment(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    public NewGameAdapter(List<GameInfo> data) {
        super(R.layout.adapter_item_game_new, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfo item) {
        SimpleDraweeView mImgIcon = holder.getView(R.id.img_game_image);
        TextView mTvName = holder.getView(R.id.tv_game_name);
        final TextView mTvReserve = holder.getView(R.id.bt_reserve);
        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);
        mTvName.setText(item.getGame_name());

        // A value of 1 means reserved, and the button then offers to cancel with the gray 555555
        // style. Any other value, including 0, shows the reserve label and the gray 222222 style.
        if (item.getHas_reserve() == 1) {
            mTvReserve.setText("取消");
            mTvReserve.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_reserve_cancel));
            mTvReserve.setTextColor(mContext.getResources().getColor(R.color.gray_555555));
        } else {
            mTvReserve.setText("预约");
            mTvReserve.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_reserve));
            mTvReserve.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
        }
        mTvReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                    ToastUtils.showToast("请先登录");
                    mBaseFragment.launch(LoginActivity.class, null);
                } else {
                    // The second argument is the target state, not the current one: a game with
                    // has_reserve 1 sends 0, and any other value sends 1. The empty Action0 does
                    // nothing before the request starts.
                    BaseAction.request(RetrofitApi.reserve(item.getGame_id(), item.getHas_reserve() == 1 ? 0 : 1), new Action0() {
                        @Override
                        public void call() {

                        }
                    }, mBaseFragment.bindToLife(), new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            // When the error has no message text, this shows the game name
                            // followed by a generic network-failure message. Otherwise it shows
                            // the error's own message as it is.
                            ToastUtils.showToast(e == null || TextUtils.isEmpty(e.getMessage()) ? item.getGame_name() + ":网络异常，操作失败，请重试！" : e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntity data) {
                            // Any emitted BaseEntity counts as success; its content is not
                            // inspected. The item itself is updated, so a later convert of this
                            // row, for example after scrolling, shows the same state the button
                            // shows now.
                            if (item.getHas_reserve() == 1) {
                                item.setHas_reserve(0);
                                mTvReserve.setText("预约");
                                mTvReserve.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_reserve));
                                mTvReserve.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                            } else {
                                item.setHas_reserve(1);
                                mTvReserve.setText("取消");
                                mTvReserve.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_reserve_cancel));
                                mTvReserve.setTextColor(mContext.getResources().getColor(R.color.gray_555555));
                            }
                        }
                    });
                }
            }
        });
    }
}
