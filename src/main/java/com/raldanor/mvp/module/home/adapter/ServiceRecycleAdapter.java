/*
 * Outer list of the open-server screen: each ServiceBean row holds either today's servers or
 * upcoming servers, and each row hosts its own vertical RecyclerView. On every bind it builds a
 * fresh nested adapter, either OpenServiceNowAdapter or OpenServiceWillAdapter. It forwards the
 * page tag and skin/channel flags, wires item clicks to GameDetailActivity and hands the row's
 * list to the nested adapter. setPageTag has to be called before setDatas, because the flags are
 * read only when rows are bound.
 */
package com.raldanor.mvp.module.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.ServiceBean;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * 运营开服
 */

public class ServiceRecycleAdapter extends BaseMultiItemQuickAdapter<ServiceBean, BaseViewHolder> {

    /**
     * Fragment handed to each nested adapter this class creates.
     */
    private BaseFragment context;
    private String mPageTag;
    public boolean isNewSkin;
    public boolean isChannel;

    /**
     * Stores the values that convert copies into each new nested adapter. Rows already bound keep
     * the old values until they are rebound.
     */
    public void setPageTag(String pageTag,boolean isNewSkin,boolean isChannel){
        mPageTag = pageTag;
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }

    public ServiceRecycleAdapter(BaseFragment context) {
        // Starts with no data; rows arrive through setDatas.
        super(null);
        this.context = context;
        // 65281: today's servers, 65282: upcoming servers
        addItemType(ServiceBean.TYPE_TODAY, R.layout.fragment_open_service_hoder_today);
        addItemType(ServiceBean.TYPE_COME, R.layout.fragment_open_service_hoder_come);
    }

    /**
     * Dispatches on the view type registered in the constructor; a row of any other type is left
     * unbound. A new nested adapter and layout manager are created on every bind, so no nested
     * state survives recycling.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ServiceBean item) {
        switch (helper.getItemViewType()){
            case  ServiceBean.TYPE_TODAY:
                OpenServiceNowAdapter mOpenServiceNowAdapter = new OpenServiceNowAdapter(context);
                mOpenServiceNowAdapter.setPageTag(mPageTag,isNewSkin,isChannel);
                RecyclerView recyclerView = helper.getView(R.id.listview_now);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(mOpenServiceNowAdapter);
                mOpenServiceNowAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guards against a missing list or a stale position: with three today
                        // servers, position 3 or higher launches nothing.
                        if(item.getToday_server()!=null && item.getToday_server().size()>position){
                            GameDetailActivity.launchGameDetailActivity(mContext,
                                    item.getToday_server().get(position).getGame_id(),
                                    item.getToday_server().get(position).getGame_name(),
                                    mPageTag);
                        }
                    }
                });
                mOpenServiceNowAdapter.setNewData(item.getToday_server());
                break;
            case  ServiceBean.TYPE_COME:
                OpenServiceWillAdapter mOpenServiceWillAdapter = new OpenServiceWillAdapter(context);
                mOpenServiceWillAdapter.setPageTag(mPageTag,isNewSkin,isChannel);
                RecyclerView recyclerViewWill = helper.getView(R.id.listview_will);
                recyclerViewWill.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerViewWill.setAdapter(mOpenServiceWillAdapter);
                mOpenServiceWillAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
                        // Same guard for the upcoming list, which is the data held inside
                        // getCome_server().
                        if(item.getCome_server().getData()!=null && item.getCome_server().getData().size()>position){
                            GameDetailActivity.launchGameDetailActivity(mContext,
                                    item.getCome_server().getData().get(position).getGame_id(),
                                    item.getCome_server().getData().get(position).getGame_name(),
                                    mPageTag);
                        }
                    }
                });
                mOpenServiceWillAdapter.setNewData(item.getCome_server().getData());
                break;
        }
    }

    /**
     * Replaces all rows, which rebinds them and rebuilds every nested list.
     */
    public void setDatas(List<ServiceBean> datas) {
        setNewData(datas);
    }

}
