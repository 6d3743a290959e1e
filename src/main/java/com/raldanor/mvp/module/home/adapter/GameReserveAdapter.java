/*
 * Lists games with a reserve button whose label and colours follow each GameInfo's has_reserve
 * flag, and toggles the reservation on the server when the button is tapped. A logged-out user is
 * sent to LoginActivity instead. A logged-in tap sends the reverse flag through BaseAction while
 * the hosting GameReserveActivity shows loading, and on success flips both the item's flag and the
 * button in place. setView must be called before any button is tapped.
 */
package com.raldanor.mvp.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.module.home.GameReserveActivity;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.Subscriber;
import rx.functions.Action0;

public class GameReserveAdapter extends BaseTypeQuickAdapter<GameInfo, BaseViewHolder> {

    /**
     * Hosting activity used to launch login, show and hide loading, and bind each request to its
     * lifecycle; it stays null until setView is called.
     */
    private GameReserveActivity mView;

    public void setView(GameReserveActivity mView) {
        this.mView = mView;
    }

    public GameReserveAdapter() {
        super(R.layout.adapter_item_game_reserve_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfo item) {

        SimpleDraweeView mImgIcon = holder.getView(R.id.img_game_image);
        TextView mTvGameName = holder.getView(R.id.tv_game_name);
        TextView mTvGameType = holder.getView(R.id.tv_game_type);
        TextView mTvSize = holder.getView(R.id.tv_game_size);
        TextView mTvTagGift = holder.getView(R.id.tv_tag_gift);
        final TextView mTvReserve = holder.getView(R.id.bt_reserve);

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);
        mTvGameName.setText(item.getGame_name());
        mTvGameType.setText(item.getType_name());
        // The gift tag shows only when has_gift is exactly 1; any other value hides it.
        mTvTagGift.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);

        // Rows are recycled, so both branches set the text, background and colour to overwrite
        // whatever a previous item left there.
        if (item.getHas_reserve() == 1) {
            mTvReserve.setText("取消预约");
            mTvReserve.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_reserve_cancel));
            mTvReserve.setTextColor(mContext.getResources().getColor(R.color.gray_555555));
        } else {
            mTvReserve.setText("预约");
            mTvReserve.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_reserve));
            mTvReserve.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
        }

        mTvSize.setVisibility(View.VISIBLE);
        // A size of "120" shows as "120M"; a null or empty size shows nothing.
        mTvSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : item.getGame_size() + "M");
        mTvReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                    ToastUtils.showToast("请先登录");
                    mView.launch(LoginActivity.class, null);
                } else {
                    // The request asks for the opposite of the current state: has_reserve 1 sends
                    // 0 to cancel, and any other value sends 1 to reserve.
                    int is_reserve = item.getHas_reserve() == 1 ? 0 : 1;
                    // The Action0 callback shows the activity's loading indicator, which is paired
                    // with hideLoading in onError and onNext.
                    BaseAction.request(RetrofitApi.reserve(item.getGame_id(), is_reserve), new Action0() {
                        @Override
                        public void call() {
                            mView.showLoading();
                        }
                    }, mView.bindToLife(), new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            mView.hideLoading();
                            // A non-empty exception message is shown as is; otherwise the game
                            // name is prefixed to a generic network-failure message.
                            ToastUtils.showToast((e != null && !TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : item.getGame_name() + ":网络异常，操作失败，请重试！");
                        }

                        @Override
                        public void onNext(BaseEntity data) {
                            mView.hideLoading();
                            // The item is updated along with the button, so a later rebind of this
                            // row draws the new state and a second tap sends the reverse flag.
                            if (item.getHas_reserve() == 1) {
                                item.setHas_reserve(0);
                                mTvReserve.setText("预约");
                                mTvReserve.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_reserve));
                                mTvReserve.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                            } else {
                                item.setHas_reserve(1);
                                mTvReserve.setText("取消预约");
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
