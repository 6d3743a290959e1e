/*
 * Shows a list of GiftInfo rows, each with the gift name, the remaining count over the total, and
 * a claim button. Tapping the button first checks login. It then sends either the normal or the
 * guild gift-code request, chosen by getIsGuild. On success it shows a GiftGetDialog, marks the
 * item claimed and lowers its remaining count, both in the shared list and in the row's views. The
 * Context must be a BaseActivity, because loading, lifecycle binding, navigation and the dialog's
 * fragment manager are all reached by casting it.
 */
package com.raldanor.mvp.module.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.GiftInfo;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.gift.dialog.GiftGetDialog;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class GameGiftListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * The list is kept by reference, so a successful claim writes its status and count back into
     * these same GiftInfo objects.
     */
    List<GiftInfo> mList;
    /**
     * The skin background is used only when isNewSkin is true and isChannel is false; any other
     * pair gets the login-button background.
     */
    private boolean isNewSkin;
    private boolean isChannel;

    public GameGiftListAdapter(Context context, List<GiftInfo> list, boolean isNewSkin, boolean isChannel) {
        mContext = context;
        mList = list;
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever asked for in that case.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList != null)
            return mList.get(position);
        // With a null list this returns a blank GiftInfo instead of null; getCount is zero then,
        // so only direct callers reach this path.
        return new GiftInfo();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are added or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // a fresh row is always inflated, recycled views are not reused
        if (true) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_game_datail_gift, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same isNewSkin/isChannel rule as in the constructor is applied on every bind.
        if (isNewSkin && !isChannel) {
            holder.mTvGiftGet.setBackgroundResource(R.drawable.sel_btn_down_skin);
        } else {
            holder.mTvGiftGet.setBackgroundResource(R.drawable.sel_btn_login);
        }
        holder.mTvGiftName.setText(mList.get(position).getGift_name());
        holder.mTvNum.setText(String.valueOf(mList.get(position).getGift_number()));
        // The total is prefixed with a slash, so remaining 3 of 10 shows as "3" next to "/10".
        holder.mTvSum.setText("/" + mList.get(position).getGift_total());
        // Status 2 marks a claimed gift: the button reads 已领 and is disabled. Other statuses keep
        // the layout's default text and enabled state, which holds because each row is freshly
        // inflated.
        if (mList.get(position).getGift_status() == 2) {
            holder.mTvGiftGet.setText("已领");
            holder.mTvGiftGet.setEnabled(false);
        }

        // This final copy lets the network callback update this exact row's views after the
        // response arrives.
        final ViewHolder finalHolder = holder;
        holder.mTvGiftGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in gets a toast and is sent to LoginActivity, and no
                // request is made.
                if (!AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                    ToastUtils.showToast("请先登录");
                    ((BaseActivity) mContext).launch(LoginActivity.class, null);
                    return;
                }

                Observable<GiftGetBean> call;
                // Any non-zero value takes the guild request; for both calls the gift id is
                // narrowed to int.
                if (mList.get(position).getIsGuild() == 0) {//0为普通，1为公会
                    call = RetrofitApiZG.getGiftCode((int) mList.get(position).getGift_id());
                } else {
                    call = RetrofitApiZG.getGiftCode_gh((int) mList.get(position).getGift_id());
                }
                // The Action0 shows the activity's loading indicator, and the activity's
                // bindToLife() result is passed to BaseAction along with the subscriber.
                BaseAction.request(call, new Action0() {
                    @Override
                    public void call() {
                        ((BaseActivity) mContext).showLoading();
                    }
                }, ((BaseActivity) mContext).bindToLife(), new Subscriber<GiftGetBean>() {
                    // Nothing happens on completion; the loading indicator is hidden in onNext and
                    // onError instead.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        ((BaseActivity) mContext).hideLoading();
                        // The exception's own message is shown when it has one; otherwise a fixed
                        // network-failure text is shown.
                        ToastUtils.showToast(e != null && !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "网络异常，操作失败，请重试！");
                    }

                    @Override
                    public void onNext(GiftGetBean data) {
                        ((BaseActivity) mContext).hideLoading();
                        GiftGetDialog giftGetDialog = new GiftGetDialog();
                        giftGetDialog.setData(1, data);
                        // The dialog is shown through the hosting activity's support fragment
                        // manager, with an empty tag.
                        giftGetDialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "");

                        // The position was captured when the row was bound, so the claim is
                        // written to whatever item sits at that index when the response arrives.
                        mList.get(position).setGift_status(2);
                        // The remaining count drops by one but never goes below zero: 5 becomes 4,
                        // and 0 stays 0.
                        mList.get(position).setGift_number(mList.get(position).getGift_number() >= 1 ? (mList.get(position).getGift_number() - 1) : 0);
                        // The captured holder is updated directly, with no notifyDataSetChanged;
                        // because the list item was changed too, a later rebind shows the same
                        // state.
                        finalHolder.mTvGiftGet.setText("已领");
                        finalHolder.mTvGiftGet.setEnabled(false);
                        finalHolder.mTvNum.setText(String.valueOf(mList.get(position).getGift_number()));
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Holds the row's four TextViews; it is stored as the row's tag in getView.
     */
    public class ViewHolder {
        TextView mTvGiftName;
        TextView mTvNum;
        TextView mTvSum;
        TextView mTvGiftGet;

        public ViewHolder(View view) {
            mTvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
            mTvNum = (TextView) view.findViewById(R.id.tv_gift_num);
            mTvSum = (TextView) view.findViewById(R.id.tv_gift_sum);
            mTvGiftGet = (TextView) view.findViewById(R.id.tv_gift_get);
        }
    }
}
