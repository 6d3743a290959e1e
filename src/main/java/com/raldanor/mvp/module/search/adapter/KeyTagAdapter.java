/*
 * Supplies tag views for a TagFlowLayout from a list of plain strings. It uses the same item
 * layout as the history tags, with a background from DefIconFactory.provideTagBg() added to each
 * one.
 */
package com.raldanor.mvp.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldanor.mvp.utils.DefIconFactory;
import com.yx19196.yllive.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class KeyTagAdapter extends TagAdapter<String> {

    /**
     * The inflater is built once in the constructor and shared by every getView call.
     */
    private LayoutInflater mInflater;
    private Context mContext;

    public KeyTagAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) mInflater.inflate(R.layout.adapter_item_search_key,
                parent, false);
        tv.setText(s);
        // The background is requested once per created view, so each tag takes whatever resource
        // the factory returns at that moment.
        tv.setBackgroundResource(DefIconFactory.provideTagBg());
        return tv;
    }
}
