/*
 * Turns a list of search history records into tag views for a TagFlowLayout. Each record's keyword
 * is shown in a TextView inflated from the shared search key item layout.
 */
package com.raldanor.mvp.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldanor.mvp.api.object.table.SearchHistoryInfo;
import com.yx19196.yllive.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HistoryTagAdapter extends TagAdapter<SearchHistoryInfo> {

    /**
     * The inflater is created once from the given context and reused for every tag view.
     */
    private LayoutInflater mInflater;
    private Context mContext;

    public HistoryTagAdapter(Context context, List<SearchHistoryInfo> datas) {
        super(datas);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHistoryInfo s) {
        // The parent is passed so its layout params apply, but the view is not attached here,
        // since the flow layout adds it itself.
        TextView tv = (TextView) mInflater.inflate(R.layout.adapter_item_search_key,
                parent, false);
        // The keyword is converted with String.valueOf before it is set as the tag text.
        tv.setText(String.valueOf(s.getKeyword()));
        return tv;
    }
}
