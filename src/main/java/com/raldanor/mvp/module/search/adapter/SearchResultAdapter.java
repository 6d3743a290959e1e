/*
 * Binds game search results to list rows and keeps each row's download button in step with
 * download events. convert fills a row and tags its item view with the game's download URL, while
 * onCreateViewHolder stores the holder under a separate tag key and remembers the first parent.
 * updateDownload finds the matching game by URL, stores status and percentage on it, then finds
 * the visible row through that URL tag to redraw its button. The flags set by setNewSkin choose
 * which helper draws the buttons.
 */
package com.raldanor.mvp.module.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.engine.ApkDownLoadSkinHelper;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;

public class SearchResultAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {
	
	 private boolean isNewSkin;
	 private boolean isChannel;

	 /**
	  * Only new skin with channel off selects ApkDownLoadSkinHelper for drawing; every other
	  * combination uses ApkDownLoadHelper. The change shows on the next bind or progress update.
	  */
	 public void setNewSkin(boolean isNewSkin, boolean isChannel) {
		 this.isNewSkin = isNewSkin;
		 this.isChannel = isChannel;
	 }
	 
    public SearchResultAdapter() {
        super(R.layout.adapter_item_search_result);
    }

    /**
     * First parent passed to onCreateViewHolder; getTag searches it for rows and returns null
     * until then.
     */
    private ViewGroup viewGroup;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewGroup == null) viewGroup = parent;
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Stored under its own key because convert overwrites the plain tag with the download URL.
        baseViewHolder.itemView.setTag(R.id.view_holder_tag, baseViewHolder);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfo item) {
        // The URL tag is how getTag finds this row later; a recycled row is retagged here, so
        // lookups follow the item it now shows.
        setTag(holder, item.getGame_adown());

        SimpleDraweeView imgView = holder.getView(R.id.img_game_image);
        TextView tvName = holder.getView(R.id.tv_game_name);
        TextView tvSize = holder.getView(R.id.tv_game_size);
        TextView tvType = holder.getView(R.id.tv_game_type);
        TextView tvGiftTag = holder.getView(R.id.tv_tag_gift);
        DownloadProgressButton mBtDownload = holder.getView(R.id.bt_download);

        ImageView mImgH5Tag = holder.getView(R.id.tv_game_type_tag);

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), imgView);
        tvName.setText(String.valueOf(item.getGame_name()));
        tvType.setText("游戏类型：" + item.getType_name());
        tvGiftTag.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);

        // Kinds other than sy and h5 change neither the size text, the H5 tag nor the button.
        if ("sy".equals(item.getGame_kind())) {
            mImgH5Tag.setVisibility(View.GONE);
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : item.getGame_size() + "M");
            // With no download URL the button is disabled and this branch sets no click listener.
            if (TextUtils.isEmpty(item.getGame_adown())) {
                mBtDownload.setEnabled(false);
                if (isNewSkin&&!isChannel) {
                	 ApkDownLoadSkinHelper._switchViewsEnable(mContext, mBtDownload);
				} else {
					ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
				}
            } else {
                mBtDownload.setEnabled(true);
                ApkDownLoadHelper.refreshStatus(item);
                if (isNewSkin&&!isChannel) {
                	ApkDownLoadSkinHelper._switchViews(mContext, mBtDownload, item);
				} else { 
					ApkDownLoadHelper._switchViews(mContext, mBtDownload, item);
				}
                mBtDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkDownLoadHelper._handleClick(mContext, item);
                    }
                });
            }
        } else if ("h5".equals(item.getGame_kind())) {
        	if (isNewSkin&&!isChannel) {
        		ApkDownLoadSkinHelper._switchViewsH5(mContext, mBtDownload);
			} else {
				ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload);
			}
            tvSize.setVisibility(View.GONE);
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
     * Linear scan returning the first game whose download URL equals url, or null; url must be
     * non-null since equals is called on it.
     */
    private GameInfo _find(String url) {
        GameInfo gameInfo = null;
        for (GameInfo _info : mData) {
            if (url.equals(_info.getGame_adown())) {
                gameInfo = _info;
                break;
            }
        }
        return gameInfo;
    }

    public void updateDownload(FileInfo fileInfo) {
        GameInfo gameInfo = _find(fileInfo.getUrl());
        if (gameInfo != null) {
            gameInfo.setDownloadStatus(fileInfo.getStatus());

            // Example: 512 of 2048 bytes gives 0.25 at scale 2, times 100 is 25.0; rounding before
            // multiplying yields whole percents, so 1 of 3 becomes 0.33 and then 33.0.
            BigDecimal _b1 = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal _b2 = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
            float _p = 0;
            // A zero total leaves progress at 0 instead of dividing by zero, which BigDecimal
            // would reject with ArithmeticException.
            if (_b2.intValue() != 0) {
                _p = _b1.divide(_b2, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }

            gameInfo.setDownloadProgress(_p);

            _updateDownload(gameInfo);
        }
    }

    private void _updateDownload(GameInfo gameInfo) {
        // A game whose row is not attached is updated only in its data and is drawn from it on its
        // next convert.
        BaseViewHolder baseViewHolder = getTag(gameInfo.getGame_adown());
        if (baseViewHolder != null) {
	        	if (isNewSkin&&!isChannel) {
	        		ApkDownLoadSkinHelper._switchViews(mContext, (DownloadProgressButton) baseViewHolder.getView(R.id.bt_download), gameInfo);
	        	} else {
	        		ApkDownLoadHelper._switchViews(mContext, (DownloadProgressButton) baseViewHolder.getView(R.id.bt_download), gameInfo);
				}
        }
    }


    public void setTag(BaseViewHolder viewHolder, Object tag) {
        viewHolder.itemView.setTag(tag);
    }

    /**
     * findViewWithTag matches by equals and returns the first match in the parent's tree; the
     * holder is then read back from the view_holder_tag key.
     */
    public BaseViewHolder getTag(Object tag) {
        if (viewGroup == null) return null;
        View targetView = viewGroup.findViewWithTag(tag);
        return null == targetView ? null : (BaseViewHolder) targetView.getTag(R.id.view_holder_tag);
    }

}
