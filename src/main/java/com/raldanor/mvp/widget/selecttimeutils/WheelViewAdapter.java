package com.raldanor.mvp.widget.selecttimeutils;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 --------------WHeelView的自定义item适配器类-------------------
 */
public interface WheelViewAdapter {

	/**
     * 获得指定位置的item的view
	 * Returns the view for wheel item
	 * @param index the item index
	 * @param cachedView the old view to reuse, or null
	 * @param parent the parent group 父View
	 * @return the wheel item view
	 */
	View getItem(int index, View cachedView, ViewGroup parent);
	
	/**
     *获得WheelView容纳视图的控件数
	 * Returns items count
	 * @return the items count
	 */
	int getItemsCount();
	
	/**
     *获得指定位置的未填充的view
	 * Returns the view for empty wheel item
	 * @param cachedView the old view for item, or null 如果是null则需要进行实例化控件
	 * @param parent the parent group 父容器WheelView
	 * @return the empty wheel item view
	 */
	View getEmptyItem(View cachedView, ViewGroup parent);
	
	/**
     * 注册数据添加的观察者用来被通知数据发生的变化
	 * Registers an observer that is called when changes happens to the data used by this adapter.
	 * @param observer the object that gets notified when the adapters data changes. 指定类型的接口观察者,它的回调方法会在适配器的数据发生变化时被呼叫
	 */
	void registerDataSetObserver(DataSetObserver observer);
	
	/**
     *取消注册数据变化的观察者
	 * Unregisters an observer that is called when changes happens to the data used by this adapter.
	 * @param observer the object to unregister. 指定类型的接口观察者
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
