/*
 * Shows a vertical list of gift games inside one row of an outer RecyclerView and reports taps on
 * it. initList wires the layout manager, a divider and a GiftMainListAdapter over the given list.
 * A tap posts the tapped item on the app-wide RxBus.
 */
package com.raldanor.mvp.module.gift.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.gift.adapter.GiftMainListAdapter;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.rxbus.event.MainEvent;
import com.raldanor.mvp.widget.recycleview.DividerItemDecoration;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.List;

public class GiftLastHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.listview_gift)
    RecyclerView lvList;

    GiftMainListAdapter mAdapter;


    public GiftLastHolder(View itemView) {
        super(itemView);
    }

    /**
     * 初始化游戏列表的显示
     *
     * @param data
     */
    public void initList(final List<GiftGameInfoTable> data) {
        // Both focus flags are cleared so that the nested list does not take focus when it is laid
        // out.
        lvList.setFocusable(false);
        lvList.setFocusableInTouchMode(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, 1);
        dividerItemDecoration.setDivider(R.drawable.background_divider);
        lvList.addItemDecoration(dividerItemDecoration);
        lvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list the click handler reads, so a position from the adapter
        // indexes the matching game in data.
        mAdapter = new GiftMainListAdapter(data);
        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Event code 3 marks a gift game tap; for position 2 the third entry of data is
                // sent.
                AndroidApplication.getInstances().getRxBus().post(new MainEvent<>(3, data.get(position)));
            }
        });

    }

}
