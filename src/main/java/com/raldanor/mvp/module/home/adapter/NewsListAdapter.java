/*
 * Binds each NewsInfo to the text news item layout, putting its title and publish date into two
 * TextViews with no formatting or click handling. The list given to the constructor backs the
 * adapter.
 */
package com.raldanor.mvp.module.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.api.object.NewsInfo;
import com.yx19196.yllive.R;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {
    public NewsListAdapter(List<NewsInfo> data) {
        super(R.layout.adapter_item_newstext, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsInfo item) {
        TextView mTvText = holder.getView(R.id.tv_news_title);
        TextView mTvTime = holder.getView(R.id.tv_news_time);
        mTvText.setText(item.getTitle());
        mTvTime.setText(item.getPublish_date());
    }
}
