/*
 * Lists games with a download button. On the "sy" page it shows the size and APK download state,
 * and on the "h5" page a play button opens the game page. Progress arrives through updateDownload.
 * It finds the game whose download url equals the file url, stores the status and percentage, then
 * locates that game's on-screen row and redraws its button. Each row view carries two tags: the
 * plain tag holds the download url and is set on every bind, while the keyed tag holds its holder
 * and is set at creation. Together they let a url lead back to a holder.
 */
package com.raldanor.mvp.module.home.adapter;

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
import java.util.List;

public class HotGameAdapter extends BaseTypeQuickAdapter<GameInfo, BaseViewHolder> {

    public HotGameAdapter(List<GameInfo> data) {
        super(R.layout.adapter_item_game, data);
    }

    /**
     * The first parent seen becomes the search root for getTag. Until a holder exists it stays
     * null and row updates are skipped.
     */
    private ViewGroup viewGroup;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewGroup == null) viewGroup = parent;

        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // The keyed tag lets getTag go from a found view back to its holder without disturbing the
        // plain url tag.
        baseViewHolder.itemView.setTag(R.id.view_holder_tag, baseViewHolder);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameInfo item) {
        // Item views are tagged with their download url so progress updates can find them
        setTag(helper, item.getGame_adown());

        SimpleDraweeView mImgIcon = helper.getView(R.id.img_game_image);
        TextView mTvName = helper.getView(R.id.tv_game_name);
        TextView mTvSize = helper.getView(R.id.tv_game_size);
        ImageView mImgGiftTag = helper.getView(R.id.img_gift_tag);
        final DownloadProgressButton mBtDownload = helper.getView(R.id.bt_download);

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);

        mTvName.setText(item.getGame_name());

        mImgGiftTag.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);

        // The page tag and the skin flags come from the base adapter. A tag other than "sy" or
        // "h5" leaves the button unconfigured.
        if ("sy".equals(mPageTag)) {
            mTvSize.setVisibility(View.VISIBLE);
            // A size of "35" shows as "35M"; an empty size shows nothing.
            mTvSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : (item.getGame_size() + "M"));
            // With no download url, the button is disabled and drawn in the disabled style, and no
            // click listener is set.
            if (TextUtils.isEmpty(item.getGame_adown())) {
                mBtDownload.setEnabled(false);
                if(isNewSkin&&!isChannel) {
                    ApkDownLoadSkinHelper._switchViewsEnable(mContext, mBtDownload);
                }else {
                    ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
                }
            } else {
                mBtDownload.setEnabled(true);
                // The status is refreshed before the button is drawn, so it shows the current
                // download state.
                ApkDownLoadHelper.refreshStatus(item);
                if(isNewSkin&&!isChannel) {
                    ApkDownLoadSkinHelper._switchViews(mContext, mBtDownload, item);
                }else{
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload, item);
                }

                mBtDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkDownLoadHelper._handleClick(mContext, item);
                    }
                });
            }
        } else if ("h5".equals(mPageTag)) {
            // H5 games are played in a page rather than downloaded, so the size is hidden and the
            // button becomes a play button.
            mTvSize.setVisibility(View.GONE);
            if(isNewSkin&&!isChannel) {
                ApkDownLoadSkinHelper._switchViewsH5(mContext, mBtDownload);
            }else{
                ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload);
            }
            mBtDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5PlayActivity.launchH5PlayActivity(mContext, item.getGame_link(), item.getGame_id());
                }
            });
        }
    }

    /**
     * Linear scan over the data for the first game whose download url equals id. It returns null
     * for an empty id or when nothing matches, and with duplicate urls only the first game is
     * updated.
     */
    private GameInfo _find(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (GameInfo data : mData) {
                if (id.equals(data.getGame_adown())) {
                    return data;
                }
            }
        }
        return null;
    }

    public void updateDownload(FileInfo fileInfo) {
        GameInfo info = _find(fileInfo.getUrl());
        if (info != null) {
            info.setDownloadStatus(fileInfo.getStatus());

            // The byte counts go through strings into BigDecimal, so the division below is exact
            // apart from its stated rounding.
            BigDecimal loadSize = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal totalSize = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
            float rate = 0;
            // A zero total keeps the rate at 0, which avoids dividing by zero.
            if (totalSize.intValue() != 0) {
                // The quotient is rounded half-up to two places before scaling, so progress moves
                // in whole percents; for example, 1,234 of 10,000 bytes gives 0.1234, then 0.12,
                // then 12.0.
                rate = loadSize.divide(totalSize, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            info.setDownloadProgress(rate);

            // The model is updated even when no row is visible, so the next bind shows the latest
            // progress.
            _updateDownload(info);
        }
    }

    private void _updateDownload(GameInfo info) {
        // A row that is off screen or recycled to another url is not found, and nothing is drawn.
        BaseViewHolder holder = getTag(info.getGame_adown());
        if (holder != null) {
            if(isNewSkin&&!isChannel) {
                ApkDownLoadSkinHelper._switchViews(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), info);
            }else {
                ApkDownLoadHelper._switchViews(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), info);
            }
        }
    }

    /**
     * Overwrites the view's plain tag; the keyed holder tag set at creation is kept.
     */
    public void setTag(BaseViewHolder viewHolder, Object tag) {
        viewHolder.itemView.setTag(tag);
    }

    public BaseViewHolder getTag(Object tag) {
        if (viewGroup == null) return null;
        // findViewWithTag compares with equals and returns the first matching view under the
        // parent, or null when none matches.
        View view = viewGroup.findViewWithTag(tag);
        // The found view is expected to be a row's root view, because only root views carry the
        // keyed holder tag.
        return view == null ? null : (BaseViewHolder) view.getTag(R.id.view_holder_tag);
    }


}
