/*
 * Gift list for one game on LeruSimpleAdapter, working in two modes chosen by the isChannel
 * constructor flag. Each GiftListHolder reads its GiftInfoTable from mData at its position and
 * binds the icon, name, content and number. It then wires the claim button to a listener that
 * branches on gift_status. A tap on the row opens a gift detail screen, either the channel one or
 * the regular one depending on mIsChannel. The same flag is also passed to every presenter call.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.GiftListPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.mine.base.LeruSimpleAdapter;
import com.raldanor.mvp.module.mine.base.LeruViewHolder;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * @Description 某个游戏的礼包列表
 */
public class GiftListAdapter extends LeruSimpleAdapter<GiftInfoTable> {
    /**
     * Receives the getGiftCode and getGiftNum requests made from claim-button clicks.
     */
    GiftListPresenter mPresenter;
    /**
     * Fixed in the constructor. It sets the channel argument of the presenter calls and picks
     * which detail screen a row tap opens.
     */
    boolean mIsChannel = false;

    public GiftListAdapter(Context context, GiftListPresenter presenter,boolean isChannel) {
        super(context);
        mPresenter = presenter;
        mIsChannel = isChannel;
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is not consulted, so every row uses this layout.
        return R.layout.adapter_giftlist_item;
    }

    @Override
    public LeruViewHolder createViewHolder(View itemView, int viewType) {
        return new GiftListHolder(itemView);
    }

    @Override
    public void notifyDataSetChanged(List<GiftInfoTable> data) {
        // The given list is kept by reference rather than copied.
        mData = data;
        notifyDataSetChanged();
    }


    class GiftListHolder extends LeruViewHolder {

        public GiftListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            SimpleDraweeView icon = (SimpleDraweeView) findViewById(R.id.ic_gift_logo);
            TextView giftname = (TextView) findViewById(R.id.tv_gift_name);
            TextView giftcontent = (TextView) findViewById(R.id.tv_gift_content);
            TextView giftNumber = (TextView) findViewById(R.id.tv_gift_number);
            GiftGetTextView get = (GiftGetTextView) findViewById(R.id.tv_gift_get);
            // Final so the anonymous listener can capture this row's item as it was at bind time.
            final GiftInfoTable bean = mData.get(position);

            // Uses the 10-radius round-icon loader, unlike the 8 used by the GH main adapters.
            FrescoUtils.loadRoundIcon10(mContext,bean.getGame_log(),icon);
            giftname.setText(bean.getGift_name());
            giftcontent.setText(bean.getGift_content());
            giftNumber.setText(bean.getGift_number() + "");

            // The button is set up from the item before the listener is attached.
            get.initGetGiftBtn(bean);
            // A click listener is passed and the presenter argument is null, the reverse of the
            // adapters that hand the button a presenter.
            get.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Putting the literal first means a null status falls through every branch
                    // without throwing. Status "2" asks the presenter for a gift code.
                    if ("2".equals(bean.getGift_status())) {
                        mPresenter.getGiftCode(mIsChannel, bean.getGift_id());

                    } else if ("3".equals(bean.getGift_status())) {


                        // Status "3" asks the presenter for a gift number.
                        mPresenter.getGiftNum(mIsChannel, bean.getGift_id());
                    } else if ("1".equals(bean.getGift_status())) {

                        // Status "1" only shows a toast saying the gift is already claimed and can
                        // be seen under My Gifts. Status "-1" opens login, which requires the
                        // view's context to be a BaseActivity.
                        Toast.makeText(mContext, "已领取，可到我的礼包查看！", Toast.LENGTH_SHORT).show();
                    } else if ("-1".equals(bean.getGift_status())) {
                        ((BaseActivity) v.getContext()).launch(LoginActivity.class, null);
                    }

                }
            }, null);

        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The item is read by mPosition at tap time, so it reflects the list as it is then.
            GiftInfoTable bean = mData.get(mPosition);
            // Both branches pass 0, the gift id and the game kind; only the target screen differs.
            // mContext must be a BaseActivity for the cast.
            if (mIsChannel){
                IntentUtil.toGHGiftInfoActivity((BaseActivity) mContext,
                        0,bean.getGift_id(),bean.getGame_kind());
            }else {
                IntentUtil.toGiftInfoActivity((BaseActivity) mContext,
                        0,bean.getGift_id(),bean.getGame_kind());
            }
        }
    }
}
