package com.raldanor.mvp.widget.selecttimeutils;

/**
 * Wheel adapter interface.
 * --------获取WheelData里面的子条目显示--------------
 */
public interface WheelAdapter {
	
	/**
	 * Gets items count
	 * @return  =======  >>返回count数量
	 */
	int getItemsCount();
	
	/**
	 * Gets a wheel item by index.
	 * @param index the item index
	 * @return the wheel item text or null  =======  >>返回指定下标的值
	 */
	String getItem(int index);
	
	/**
	 * Gets maximum item length. It is used to determine the wheel width.
	 * If -1 is returned there will be used the default wheel width.  =======  >> 如果返回-1那么会使用默认的wheel宽度
	 * @return the maximum item length or -1
	 */
	int getMaximumLength();
}
