/*
 * Binds one game's header into a list row: icon, name, type, up to four clickable tags, a size or
 * H5 marker chosen by the page tag, a follow button and a horizontal strip of screenshots. The
 * constructor sets up the screenshot list and picks backgrounds once per holder; setData must then
 * run for each bind. setData keeps the GameInfo and image list in fields, and the click listeners
 * it installs read those fields when tapped, so they act on the latest bound data. The follow
 * button sends a watch request and flips is_watch and its look only after the server answers.
 */
package com.raldanor.mvp.module.game.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.GameTag;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.PictureActivity;
import com.raldanor.mvp.module.game.TagGameListActivity;
import com.raldanor.mvp.module.game.adapter.GameImageListAdapter;
import com.raldanor.mvp.module.game.adapter.GameTagAdapter;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.MeasureUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.ExpandableTextView;
import com.raldanor.mvp.widget.recycleview.SpaceRightItemDecoration;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class GameDesViewHolder extends BaseRecyclerViewHolder {


    @BindView(R.id.img_game_image)
    SimpleDraweeView mImgIcon;
    @BindView(R.id.tv_game_name)
    TextView mTvName;
    @BindView(R.id.tv_game_type)
    TextView mTvType;
    @BindView(R.id.tv_game_size)
    TextView mTvSize;
    @BindView(R.id.tv_game_padding)
    TextView mTvPadding;
    @BindView(R.id.tv_attention)
    TextView mTvSttention;
    @BindView(R.id.tv_game_type_tag)
    ImageView mImgH5Tag;
    @BindView(R.id.view_bg_descontent)
    View mViewBg;
    @BindView(R.id.view_padding_title)
    View viewPadding;

    @BindView(R.id.expandable_text)
    ExpandableTextView mTvDes;
    @BindView(R.id.listview_image)
    RecyclerView recyclerView;
    @BindView(R.id.taglayout_tag)
    TagFlowLayout tagFlowLayout;

    /**
     * Most recent game bound by setData; read by the tag, follow and image click listeners at
     * click time.
     */
    private GameInfo mGameInfo;
    /**
     * Screenshot URLs last passed to setData, handed whole to PictureActivity on a tap.
     */
    private ArrayList<String> mImages;


    public GameDesViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
        super(itemView, pageTag, isNewSkin, isChannel);
        // Screenshots scroll sideways with a 10 dp gap to the right of each item, converted to
        // pixels for this context.
        recyclerView.addItemDecoration(new SpaceRightItemDecoration((int) MeasureUtils.dp2px(mContext, 10.0f)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Skinned backgrounds are used only for the new skin outside channel mode; channel mode
        // gets the plain ones even with the new skin.
        if (isNewSkin && !isChannel) {
            mViewBg.setBackgroundResource(R.drawable.bg_game_des_cicle_skin);
            viewPadding.setBackgroundResource(R.drawable.background_game_datail_item_skin);
        } else {
            mViewBg.setBackgroundResource(R.drawable.bg_game_des_cicle);
            viewPadding.setBackgroundResource(R.drawable.background_game_datail_item);
        }
    }

    /**
     * Must run on every bind; it replaces the follow button listener and the screenshot adapter
     * each time, so a reused holder does not keep the previous game's handlers for these.
     */
    public void setData(GameInfo mData, ArrayList<String> images) {
        mGameInfo = mData;
        mImages = images;
        FrescoUtils.loadRoundIcon10(mContext, mGameInfo.getGame_log(), mImgIcon);
        // Null or empty name and type become an empty string; an empty type also hides its view.
        mTvName.setText((TextUtils.isEmpty(mGameInfo.getGame_name()) ? "" : mGameInfo.getGame_name()));
        mTvType.setText((TextUtils.isEmpty(mGameInfo.getType_name()) ? "" : mGameInfo.getType_name()));
        mTvType.setVisibility((TextUtils.isEmpty(mGameInfo.getType_name()) ? View.GONE : View.VISIBLE));

        // Tags are shown only when the list is non-null and non-empty; otherwise the whole flow
        // layout is hidden.
        if (mData.getGame_tag() != null && mData.getGame_tag().size() != 0) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            //最多只显示四个tag
            if (mData.getGame_tag() != null && mData.getGame_tag().size() > 4) {
                // Keeps the first four tags, e.g. six tags leave indices 0 to 3; the trimmed list
                // is written back into the GameInfo itself, so the caller's object changes and the
                // tag click listener indexes the same four.
                List<GameTag> tempList = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    tempList.add(mData.getGame_tag().get(i));
                }
                mData.setGame_tag(tempList);
            }
            GameTagAdapter gameTagAdapter = new GameTagAdapter(mContext, mData.getGame_tag(), isNewSkin, isChannel);
            tagFlowLayout.setAdapter(gameTagAdapter);

            // Tags are clickable only outside channel mode; a tap opens the tag's game list with
            // its id and tag text.
            if (!isChannel) {
                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        // Position is checked against the stored list so an out-of-range tap does
                        // nothing.
                        if (mGameInfo.getGame_tag() != null && mGameInfo.getGame_tag().size() != 0 && position < mGameInfo.getGame_tag().size()) {
                            TagGameListActivity.launchTagGameListActivity(mContext, mGameInfo.getGame_tag().get(position).getId(), mGameInfo.getGame_tag().get(position).getTag());
                        }
                        return false;
                    }
                });
            }
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }


        // Page tag "sy" shows the size with an M suffix, e.g. "35" becomes "35M", and hides size
        // and separator when the size is empty; "h5" hides both and shows the H5 marker image; any
        // other tag leaves these views as they were.
        if ("sy".equals(mPageTag)) {
            mImgH5Tag.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mGameInfo.getGame_size())) {
                mTvSize.setText("");
                mTvSize.setVisibility(View.GONE);
                mTvPadding.setVisibility(View.GONE);
            } else {
                mTvSize.setText(String.valueOf(mGameInfo.getGame_size() + "M"));
                mTvSize.setVisibility(View.VISIBLE);
                mTvPadding.setVisibility(View.VISIBLE);
            }
        } else if ("h5".equals(mPageTag)) {
            mTvSize.setVisibility(View.GONE);
            mTvPadding.setVisibility(View.GONE);
            mImgH5Tag.setVisibility(View.VISIBLE);
        }

        // Zero means not followed; any other value is normalised to 1 here, e.g. 2 becomes 1,
        // because the click handler and onNext test for exactly 1 to decide which way to toggle.
        if (mGameInfo.getIs_watch() == 0) {
            mTvSttention.setText("关注");
            mTvSttention.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
            if (isNewSkin && !isChannel) {
                mTvSttention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_attention_skin));
            } else {
                mTvSttention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_attention));
            }
        } else {
            mGameInfo.setIs_watch(1);
            mTvSttention.setText("取消");
            mTvSttention.setTextColor(mContext.getResources().getColor(R.color.gray_555555));
            mTvSttention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_attention_cancel));
        }
        mTvDes.setText(mGameInfo.getGame_explain() + "");

        mTvSttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the tap only shows a toast and opens LoginActivity; the cast
                // requires the holder's context to be a BaseActivity.
                if (!AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                    ToastUtils.showToast("请先登录");
                    ((BaseActivity) mContext).launch(LoginActivity.class, null);
                } else {
                    // Requests the opposite of the current state: 1 sends 0 (unfollow), anything
                    // else sends 1; the game id is narrowed to int for the call.
                    int focus = (mGameInfo.getIs_watch() == 1) ? 0 : 1;
                    // The Action0 passed here does nothing, and the activity's bindToLife() result
                    // is handed to BaseAction with the request.
                    BaseAction.request(RetrofitApiZG.watch((int) mGameInfo.getGame_id(), focus, isChannel), new Action0() {
                        @Override
                        public void call() {
                        }
                    }, ((BaseActivity)mContext).bindToLife(), new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            // On failure is_watch and the button stay unchanged; the toast shows
                            // the error message, or a fixed fallback when the message is empty.
                            ToastUtils.showToast((e != null && !TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : "网络异常，操作失败，请重试！");

                        }

                        @Override
                        public void onNext(BaseEntity data) {

                            // On success the state flips from the current is_watch rather than
                            // from the focus value sent, and the button text, colour and
                            // background follow it, using the same skin rule as setData.
                            if (mGameInfo.getIs_watch() == 1) {
                                mGameInfo.setIs_watch(0);
                                mTvSttention.setText("关注");
                                mTvSttention.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                                if (isNewSkin && !isChannel) {
                                    mTvSttention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_attention_skin));
                                } else {
                                    mTvSttention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_attention));
                                }
                            } else {
                                mGameInfo.setIs_watch(1);
                                mTvSttention.setText("取消");
                                mTvSttention.setTextColor(mContext.getResources().getColor(R.color.gray_555555));
                                mTvSttention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_attention_cancel));
                            }

                        }
                    });
                }
            }
        });

        // A new adapter is built on each bind from the images argument; a tap passes the full list
        // and the tapped position to PictureActivity, guarded by a size check on mImages.
        GameImageListAdapter adapter = new GameImageListAdapter(images);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mImages != null && mImages.size() > position) {
                    PictureActivity.launchPictureActivity(mContext, mImages, mGameInfo.getGame_name(), position);
                }
            }
        });

    }
}
