/*
 * Backs a list of game categories: setData stores a list and refreshes, and getView fills each row
 * with the category icon, name and game count and decides whether to show a new badge. The badge
 * compares the category's add time, scaled by 1000, with a timestamp in shared preferences. That
 * timestamp's key is built from the type id and the page tag, so setPageTag should be called
 * before rows are drawn.
 */
package com.raldanor.mvp.module.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.CategoryInfo;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

import java.math.BigDecimal;
import java.util.List;

public class GameTypeAdapter extends BaseAdapter {

    Context mContext;
    List<CategoryInfo> mList;

    /**
     * Appended to the preference key so that each page keeps its own record; if it is left null,
     * string concatenation makes the key end in the text null.
     */
    public String mPageTag;

    public void setPageTag(String mPageTag) {
        this.mPageTag = mPageTag;
    }

    public GameTypeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list, a blank CategoryInfo is returned instead of null; getCount reports zero in
        // that case.
        return mList != null ? mList.get(position) : new CategoryInfo();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Every row is inflated anew; convert views are not reused
        if (null == holder) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_game_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FrescoUtils.loadRoundIcon10(mContext, mList.get(position).getIcon(), holder.mImgIcon);

        holder.mTvGameType.setText(String.valueOf(mList.get(position).getType_name()));
        holder.mTvSum.setText(String.valueOf(mList.get(position).getGame_num()));

        // Reads the saved time for this category on this page, defaulting to 0 when nothing is
        // stored.
        long savaTime = AppSharedPreferences.getInstance(mContext).loadLongKey("GAME_TPPEID_ADDTIME_" + mList.get(position).getType_id() + mPageTag, 0);
        // Passes add_time through BigDecimal and multiplies it by 1000, so 1500 becomes 1500000; a
        // value that is not numeric makes the BigDecimal constructor throw.
        long serviceTime = new BigDecimal(String.valueOf(mList.get(position).getAdd_time())).multiply(new BigDecimal(String.valueOf(1000))).longValue();
        // The badge shows when the scaled time is at or after the stored one, so with nothing
        // stored (0) any non-negative add time shows it.
        holder.mImgNew.setVisibility(serviceTime >= savaTime ? View.VISIBLE : View.GONE);

        return convertView;
    }

    public void setData(List<CategoryInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        @BindView(R.id.img_game_image)
        SimpleDraweeView mImgIcon;
        @BindView(R.id.tv_game_type)
        TextView mTvGameType;
        @BindView(R.id.tv_sum)
        TextView mTvSum;
        @BindView(R.id.img_game_new)
        ImageView mImgNew;

        public ViewHolder(View view) {
            mImgIcon = (SimpleDraweeView) view.findViewById(R.id.img_game_image);
            mTvGameType = (TextView) view.findViewById(R.id.tv_game_type);
            mTvSum = (TextView) view.findViewById(R.id.tv_sum);
            mImgNew = (ImageView) view.findViewById(R.id.img_game_new);
        }
    }

}
