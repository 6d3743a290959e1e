/*
 * Header view that shows three ranked game slots, each made of a container, a name, a download
 * button, an image and a rank badge, on a shared background container. Both constructors inflate
 * the layout into this view and then let ButterKnife fill the fields. Callers fill the slots
 * through the getters. The binding has to follow the inflation, because the lookup only finds
 * views that are already in this view's hierarchy.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.GameInfo;
import com.yx19196.yllive.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class RankHeadView extends AutoLinearLayout {

  /**
   * Slot-one views. Slots two and three repeat the same five roles under their own ids, and
   * ButterKnife assigns all of them in init.
   */
  @BindView(R.id.layout_index_1) LinearLayout mLayout1;
  @BindView(R.id.tv_game_name_1) TextView mTvGameName1;
  @BindView(R.id.bt_download_1) DownloadProgressButton mBtDownload1;
  @BindView(R.id.img_game_image_1) SimpleDraweeView mImg1;
  @BindView(R.id.img_game_index_1) ImageView mImgIndex1;

  @BindView(R.id.layout_index_2) LinearLayout mLayout2;
  @BindView(R.id.tv_game_name_2) TextView mTvGameName2;
  @BindView(R.id.bt_download_2) DownloadProgressButton mBtDownload2;
  @BindView(R.id.img_game_image_2) SimpleDraweeView mImg2;
  @BindView(R.id.img_game_index_2) ImageView mImgIndex2;

  @BindView(R.id.layout_index_3) LinearLayout mLayout3;
  @BindView(R.id.tv_game_name_3) TextView mTvGameName3;
  @BindView(R.id.bt_download_3) DownloadProgressButton mBtDownload3;
  @BindView(R.id.img_game_image_3) SimpleDraweeView mImg3;

  @BindView(R.id.img_game_index_3) ImageView mImgIndex3;

  /**
   * Container behind all three slots, recoloured through setAllBackground.
   */
  @BindView(R.id.layout_all_bg) LinearLayout mLayoutBg;

  private Context mContext;
  private List<GameInfo> mData;

  public LinearLayout getLayout1() {
    return mLayout1;
  }

  public TextView getTvGameName1() {
    return mTvGameName1;
  }

  public DownloadProgressButton getBtDownload1() {
    return mBtDownload1;
  }

  public LinearLayout getLayout2() {
    return mLayout2;
  }

  public TextView getTvGameName2() {
    return mTvGameName2;
  }

  public DownloadProgressButton getBtDownload2() {
    return mBtDownload2;
  }

  public LinearLayout getLayout3() {
    return mLayout3;
  }

  public TextView getTvGameName3() {
    return mTvGameName3;
  }

  public DownloadProgressButton getBtDownload3() {
    return mBtDownload3;
  }

  public SimpleDraweeView getImg1() {
    return mImg1;
  }

  public SimpleDraweeView getImg2() {
    return mImg2;
  }

  public SimpleDraweeView getImg3() {
    return mImg3;
  }

  public ImageView getImgIndex1() {
    return mImgIndex1;
  }

  public ImageView getImgIndex2() {
    return mImgIndex2;
  }

  public ImageView getImgIndex3() {
    return mImgIndex3;
  }

  public RankHeadView(Context context) {
    this(context, null);
  }

  /**
   * Both constructors end here, so code-created and XML-inflated instances get the same layout and
   * bindings.
   */
  public RankHeadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
    this.init();
  }

  /**
   * Supplies the layout id that init inflates.
   */
  public int attachLayoutRes() {
    return R.layout.view_head_rank;
  }

  private void init() {
    // Passing this as the root attaches the inflated children directly to this view, which is
    // where ButterKnife.bind looks for them.
    View.inflate(this.mContext, attachLayoutRes(), this);
    ButterKnife.bind(this);
  }

  /**
   * The value is a drawable or color resource id, not a color value.
   */
  public void setAllBackground(int res) {
    this.mLayoutBg.setBackgroundResource(res);
  }
}
