/*
 * Binds each MessageBean to a message list row, filling title, time and content and showing a red
 * unread dot unless the read flag is 1. The go-to label is hidden at the end of every bind,
 * whatever the note kind. getClickableSpan builds content whose trailing suffix opens a screen
 * chosen by the note kind and is coloured through ClickableColorSpan. addSpannable appends an
 * inline drawable to a TextView.
 */
package com.raldanor.mvp.module.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.mine.table.MessageBean;
import com.raldanor.mvp.widget.XCRoundRectImageView;
import com.yx19196.yllive.R;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
	/**
	 * The suffix is 8 characters long (two spaces, four characters, two '>'), and that length sets
	 * where the clickable span begins in getClickableSpan.
	 */
	private final String appendStr = "  点击前往>>";

	public MyMessageAdapter(Context context, List<MessageBean> data) {
		super(R.layout.activity_my_message_item, data);
		// mContext is set here because the span colours and the screen launches below read it.
		mContext = context;
	}

	public void notifyDataSetChanged(List<MessageBean> data) {
		// This keeps the caller's list reference rather than copying it, so later edits to that
		// list show up on the next refresh.
		mData = data;
		notifyDataSetChanged();
	}


	@Override
	protected void convert(BaseViewHolder helper, MessageBean item) {
		XCRoundRectImageView mIvMessageIcon = helper.getView(R.id.tv_message_icon);
		ImageView mRedHintImage = helper.getView(R.id.ic_red_hint);
		TextView mTvMessageType = helper.getView(R.id.tv_message_type);
		TextView mTvMessageTime = helper.getView(R.id.tv_message_time);
		TextView mTvMessageInfo = helper.getView(R.id.tv_message_info);
		TextView mTvMessageGo = helper.getView(R.id.tv_message_go);
		mTvMessageType.setText(item.getNote_title());
		mTvMessageTime.setText(item.getNote_time());
		mTvMessageInfo.setText(item.getNote_content());
		mTvMessageGo.setVisibility(View.GONE);
		// A read flag of exactly 1 hides the dot, and 0 or any other value shows it.
		if (item.getNote_readyn() == 1) {
			mRedHintImage.setVisibility(View.GONE);
		} else {
			mRedHintImage.setVisibility(View.VISIBLE);
		}
		// For kinds 0 and 5, the label depends on a note URL longer than 10 characters, so null or
		// short URLs keep it hidden.
		if (item.getNote_kind() == Integer.parseInt("0") || item.getNote_kind() == Integer.parseInt("5")) {
			if (item.getNote_url() != null && item.getNote_url().length() > 10) {
				mTvMessageGo.setVisibility(View.VISIBLE);
			} else {
				mTvMessageGo.setVisibility(View.GONE);
			}

		} else if (item.getNote_kind() == Integer.parseInt("1") || item.getNote_kind() == Integer.parseInt("4") || item.getNote_kind() == Integer.parseInt("6")) {
			mTvMessageGo.setVisibility(View.VISIBLE);
		} else if (item.getNote_kind() == Integer.parseInt("2")) {
			mTvMessageGo.setVisibility(View.VISIBLE);
		} else if (item.getNote_kind() == Integer.parseInt("3")) {
			mTvMessageGo.setVisibility(View.VISIBLE);
		} else if (item.getNote_kind() == Integer.parseInt("7")) {

			mTvMessageGo.setVisibility(View.VISIBLE);
		}
		// This runs after every branch above, so the label ends hidden for all kinds and the
		// visibility chosen above never lasts.
		mTvMessageGo.setVisibility(View.GONE);
	}

	private SpannableString getClickableSpan(MessageBean bean) {

		// The span covers the last appendStr.length() characters, so content of length 20 gives
		// start 12 and end 20. Content shorter than 8 characters gives a negative start and
		// setSpan throws, and null content throws NullPointerException.
		int start = bean.getNote_content().length() - appendStr.length();
		int end = bean.getNote_content().length();
		SpannableString spanableInfo = new SpannableString(bean.getNote_content());
		spanableInfo.setSpan(new ClickableColorSpan(ClickableColorSpan.SELECTED){

			@Override
			public void onClick(View widget) {
				// Kinds 0, 3 and 5 open the news page with the note URL, and 1, 4 and 6 open game
				// detail. Kind 2 opens a gift page and 7 opens an order. Any other kind does
				// nothing on click.
				if (bean.getNote_kind() == Integer.parseInt("0") || bean.getNote_kind() == Integer.parseInt("3") || bean.getNote_kind() == Integer.parseInt("5")) {
					NewsSecondActivity.launchNewsSecondActivity(mContext, bean.getNote_url());
				} else if (bean.getNote_kind() == Integer.parseInt("1") || bean.getNote_kind() == Integer.parseInt("4") || bean.getNote_kind() == Integer.parseInt("6")) {
					GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, bean.getGame_id(), bean.getGame_name(), bean.getGame_kind());
				} else if (bean.getNote_kind() == Integer.parseInt("2")) {
					// Calling equals on the literal keeps a null gift type from throwing.
					// "platform", any other type and null all open toGiftInfoActivity.
					if ("guild".equals(bean.getGift_type())) {
						// mContext must be a BaseActivity here, or the cast throws
						// ClassCastException.
						IntentUtil.toGHGiftInfoActivity((BaseActivity) mContext, 0, bean.getGift_id(), bean.getGame_kind());
					} else if ("platform".equals(bean.getGift_type())) {
						IntentUtil.toGiftInfoActivity((BaseActivity) mContext, 0, bean.getGift_id(), bean.getGame_kind());
					} else {
						IntentUtil.toGiftInfoActivity((BaseActivity) mContext, 0, bean.getGift_id(), bean.getGame_kind());
					}
				} else if (bean.getNote_kind() == Integer.parseInt("7")) {
					// Concatenating with "" turns the order id into the String the launcher takes.
					OrderDetailActivity.launchOrderDetailActivity(mContext, "" + bean.getOrder_id());
				}
			}
		},start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanableInfo;
	}

	/**
	 * The whole of idStr is covered by the image, so its text only holds space for the drawable,
	 * and an empty idStr shows no image.
	 */
	public  void addSpannable(Context context, TextView tv, int id, String idStr) {
		SpannableString ss = new SpannableString(idStr);
		Drawable d = context.getResources().getDrawable(id);
		// The drawable is given its intrinsic size because an ImageSpan draws a drawable at its
		// bounds, which would otherwise stay empty.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// 要让图片替代指定的文字就要用ImageSpan
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		// 开始替换，注意第2和第3个参数表示从哪里开始替换到哪里替换结束（start和end）
		// 最后一个参数类似数学中的集合,[5,12)表示从第5个字符开始替换到第11个字符
		ss.setSpan(span, 0, idStr.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tv.append(ss);
		// The trailing space keeps consecutive appended images from touching.
		tv.append(" ");// 加个空格
	}

	/**
	 * This class is non-static so it can read the adapter's mContext, and each instance needs an
	 * enclosing adapter. Its own onClick does nothing, so callers override it.
	 */
	public class ClickableColorSpan extends ClickableSpan {
		public static final int NOTHING = 0;
		public static final int DESCRIPTION = 1;
		public static final int NORMAL = 2;
		public static final int SELECTED = 3;
		private int type;

		public ClickableColorSpan(int type) {
			this.type = type;
		}

		@Override
		public void onClick(View widget) {

		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// super is not called, so the default link colour and underline are not applied.
			// NOTHING and DESCRIPTION get no underline, NORMAL and SELECTED get one, and a type
			// outside 0–3 leaves the paint unchanged.
			if (type == NOTHING) {
				ds.setColor(mContext.getResources().getColor(R.color.purple_9096eb));
				ds.setUnderlineText(false);
			}
			if (type == DESCRIPTION) {
				ds.setColor(mContext.getResources().getColor(R.color.color_2ad8c2));
				ds.setUnderlineText(false);
			}
			if (type == NORMAL) {
				ds.setColor(mContext.getResources().getColor(R.color.yellow_ffce24));
				ds.setUnderlineText(true);
			}
			if (type == SELECTED) {
				ds.setColor(mContext.getResources().getColor(R.color.view_bg_2));
				ds.setUnderlineText(true);
			}

		}
	}
}
