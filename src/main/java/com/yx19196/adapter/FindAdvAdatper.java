/*
 * A carousel PagerAdapter with one ImageView per FindInfoDetail, built when the ViewPager asks for
 * a page. Images are loaded by the shared Universal Image Loader instance, and the view is removed
 * again when the page is dropped.
 */
package com.yx19196.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yx19196.bean.FindInfoDetail;

import java.util.List;

/**
 * 发现页轮播图适配器
 */
public class FindAdvAdatper extends PagerAdapter {

	private Context context;
	private List<FindInfoDetail> data;

	public FindAdvAdatper(Context context, List<FindInfoDetail> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is the ImageView itself, so identity is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = new ImageView(context);
		// FIT_XY stretches the image to fill the page and ignores its aspect ratio.
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// Starts loading the image into the view; the view is added to the container right away,
		// before the image arrives.
		ImageLoader.getInstance().displayImage(data.get(position).getImg(), iv);
		container.addView(iv);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the ImageView returned by instantiateItem.
		container.removeView((View) object);
	}
}
