/*
 * Binds GameInfo items into game rows and keeps each visible row's download button in step with
 * download events. Each bound row is tagged with its game's download URL, and at creation its
 * holder is stored under a separate keyed tag. This lets updateDownload go from a FileInfo URL to
 * the matching GameInfo in mData, and then to the on-screen holder by searching the parent view.
 * The page tag chooses between an APK download button and an H5 play button that opens
 * H5PlayActivity. The isNewSkin/isChannel pair chooses which helper draws the button.
 */
package com.raldanor.mvp.module.game.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.engine.ApkDownLoadSkinHelper;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GameListAdapter extends BaseTypeQuickAdapter<GameInfo, BaseViewHolder> {
    /**
     * Holds the first parent seen in onCreateViewHolder; getTag searches only this view's
     * hierarchy, so lookups return null until a holder has been created.
     */
    private ViewGroup viewGroup;

    public GameListAdapter() {
        super(R.layout.adapter_item_game_type_list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewGroup == null) {
            viewGroup = parent;
        }
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // The holder goes under a keyed tag so that the plain tag is free to carry the download
        // URL set in convert.
        baseViewHolder.itemView.setTag(R.id.view_holder_tag, baseViewHolder);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfo item) {
        // Every bind overwrites the row's URL tag, so a recycled row is always found under its
        // current item's URL and never under an older one.
        setTag(holder, item.getGame_adown());

        SimpleDraweeView mImgIcon = (SimpleDraweeView) holder.getView(R.id.img_game_image);
        TextView mTvGameName = (TextView) holder.getView(R.id.tv_game_name);
        TextView mTvGameType = (TextView) holder.getView(R.id.tv_game_type);
        TextView mTvSize = (TextView) holder.getView(R.id.tv_game_size);
        TextView mTvTagGift = (TextView) holder.getView(R.id.tv_tag_gift);

        DownloadProgressButton mBtDownload = (DownloadProgressButton) holder.getView(R.id.bt_download);

        ImageView mImgH5Tag = (ImageView) holder.getView(R.id.tv_game_type_tag);

        // The icon is loaded through FrescoUtils.loadRoundIcon10 into the SimpleDraweeView.
        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);

        mTvGameName.setText(item.getGame_name());
        mTvGameType.setText(item.getType_name());
        // The gift tag shows only when getHas_gift is exactly 1.
        mTvTagGift.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);

        if ("sy".equals(mPageTag)) {
            mImgH5Tag.setVisibility(View.GONE);
            mTvSize.setVisibility(View.VISIBLE);
            // The size gets an "M" suffix, so "35.2" shows as "35.2M"; an empty size shows
            // nothing.
            mTvSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : item.getGame_size() + "M");

            // A game with no download URL gets a disabled button, drawn by the skin helper or the
            // plain helper using the same isNewSkin/isChannel rule.
            if (TextUtils.isEmpty(item.getGame_adown())) {
                mBtDownload.setEnabled(false);
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViewsEnable(mContext, mBtDownload);
                } else {
                    ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
                }
            } else {
                mBtDownload.setEnabled(true);
                mBtDownload.setText("下载");
                // The item's status is refreshed before _switchViews receives the item to draw the
                // button's state.
                ApkDownLoadHelper.refreshStatus(item);
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViews(mContext, mBtDownload, item);
                } else {
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload, item);
                }
                mBtDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click always goes through ApkDownLoadHelper, whichever helper drew the
                        // button.
                        ApkDownLoadHelper._handleClick(mContext, item);
                    }
                });
            }
        } else if ("h5".equals(mPageTag)) {
            // On H5 pages the size is hidden and the H5 tag is shown, and a click opens the game's
            // link with its id in H5PlayActivity.
            mTvSize.setVisibility(View.GONE);
            if (isNewSkin && !isChannel) {
                ApkDownLoadSkinHelper._switchViewsH5(mContext, mBtDownload);
            } else {
                ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload);
            }
            mImgH5Tag.setVisibility(View.VISIBLE);
            mBtDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5PlayActivity.launchH5PlayActivity(mContext, item.getGame_link(), item.getGame_id());
                }
            });
        }
    }

    /**
     * Scans mData in order and returns the first item whose download URL equals url, or null; with
     * duplicate URLs only the first item is ever updated.
     */
    private GameInfo _find(String url) {
        for (GameInfo bean : mData) {
            if (url.equals(bean.getGame_adown())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 更新对应条目的下载状态，完成、失败、停止、等待
     *
     * @param fileInfo
     */
    public void updateDownload(FileInfo fileInfo) {
        GameInfo bean = _find(fileInfo.getUrl());
        if (bean != null) {
            bean.setDownloadStatus(fileInfo.getStatus());
            // The byte counts are turned into BigDecimal through their string form, so the
            // division works on exact decimal values.
            BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
            float progress = 0f;
            // A zero total skips the division, which would otherwise throw on divide-by-zero, and
            // leaves progress at 0.
            if (total.intValue() != 0) {
                // The ratio is rounded to two places before scaling, so progress moves in whole
                // percents: 1234 of 5000 gives 0.2468, then 0.25, then 25.0.
                progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            bean.setDownloadProgress(progress);
            // The model is always updated, but the button is repainted only if a row for it is
            // currently attached.
            _updateDownload(bean);
        }
    }

    private void _updateDownload(GameInfo item) {
        // The holder is found through the row's URL tag, which was set during the last bind.
        BaseViewHolder viewHolder = getTag(item.getGame_adown());
        if (viewHolder != null) {
            if (isNewSkin && !isChannel) {
                ApkDownLoadSkinHelper._switchViews(mContext, (DownloadProgressButton) viewHolder.getView(R.id.bt_download), item);
            } else {
                ApkDownLoadHelper._switchViews(mContext, (DownloadProgressButton) viewHolder.getView(R.id.bt_download), item);
            }
        }
    }

    /**
     * 给View设置Tag
     *
     * @param viewHolder
     * @param tag
     */
    public void setTag(BaseViewHolder viewHolder, Object tag) {
        viewHolder.itemView.setTag(tag);
    }

    /**
     * 获取Tag
     *
     * @param tag
     * @return BaseViewHolder
     */
    public BaseViewHolder getTag(Object tag) {
        // Before any holder is created there is no parent to search, so null is returned.
        if (viewGroup == null) return null;
        // findViewWithTag returns the first view in the parent's hierarchy whose tag equals the
        // given one.
        View view = viewGroup.findViewWithTag(tag);
        if (view == null) {
            return null;
        }
        // This reads back the holder stored under view_holder_tag in onCreateViewHolder.
        return (BaseViewHolder) view.getTag(R.id.view_holder_tag);
    }
}
