/*
 * Shows a list of image strings as a looping, swipeable full-screen banner that starts at a chosen
 * page. launchPictureActivity packs the list, title and start index into intent extras, and
 * initViews reads them back in that form. Tapping any page shows or hides the title bar, and both
 * the back image and the title's back listener leave through onChildBackPressed.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.holder.GameImagesViewHolder;
import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.raldanor.mvp.widget.convenientbanner.holder.CBViewHolderCreator;
import com.raldanor.mvp.widget.convenientbanner.listener.OnItemClickListener;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

public class PictureActivity extends BaseSwipeBackHelperActivity {

    /**
     * Extra keys shared by the launcher and initViews; they must match on both sides.
     */
    public static String LIST_ID_KEY = "pic_list";
    public static String LIST_TITLE_KEY = "pic_title";
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    List<String> mData;
    String title;
    int index;


    /**
     * From a non-Activity context, FLAG_ACTIVITY_NEW_TASK is required to start an activity. A
     * BaseSwipeBackHelperActivity caller hands the intent to its swipe-back helper and returns
     * early, skipping both startActivity and the slide transition below.
     */
    public static void launchPictureActivity(Context context,ArrayList<String> data,String title,int index) {
        Intent intent = new Intent(context, PictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(LIST_ID_KEY,data);
        bundle.putString(LIST_TITLE_KEY,title);
        bundle.putInt(LIST_INDEX_KEY,index);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (context instanceof BaseSwipeBackHelperActivity){
                ((BaseSwipeBackHelperActivity)context).mSwipeBackHelper.forward(intent);
                return;
            }
        }

        context.startActivity(intent);
        // Only Activity contexts can override the pending transition, so a plain Context starts
        // the activity without the slide animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Two-drawable indicator sets, with the normal dot first and the selected dot second.
     * page_indicatorId points at one of them and is chosen again in initViews.
     */
    private int[] page_indicatorIdDefault = {R.drawable.ic_ponit_normal, R.drawable.ic_point_select};
    private int[] page_indicatorIdSkin = {R.drawable.ic_ponit_normal_skin, R.drawable.ic_point_select_skin};
    private int[] page_indicatorId = page_indicatorIdDefault;
    public static String LIST_INDEX_KEY = "pic_index";

    @Override
    protected void initViews() {
        mTvBackAll.setVisibility(View.GONE);
        // Needs the extras that launchPictureActivity writes. Without extras, or without the list,
        // this path throws later at getExtras() or at mData.size().
        mData = getIntent().getExtras().getStringArrayList(LIST_ID_KEY);
        title = getIntent().getExtras().getString(LIST_TITLE_KEY);
        index = getIntent().getExtras().getInt(LIST_INDEX_KEY, 0);
        // The skin indicators are used only when isNewSkin is true and isChannel is false. Every
        // other combination falls back to the default dots.
        if (isNewSkin && !isChannel) {
            page_indicatorId = page_indicatorIdSkin;
        } else {
            page_indicatorId = page_indicatorIdDefault;
        }
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureActivity.super.onChildBackPressed();
            }
        });
        // An empty or null title falls back to the fixed default text.
        setTitleText(TextUtils.isEmpty(title) ? "图片" : title);
        // The position is ignored, so a tap on any page flips layoutTitle between GONE and
        // VISIBLE.
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (layoutTitle.getVisibility() == View.GONE) {
                    layoutTitle.setVisibility(View.VISIBLE);
                } else {
                    layoutTitle.setVisibility(View.GONE);
                }
            }
        });
        mBanner.setPages(
                new CBViewHolderCreator<GameImagesViewHolder>() {
                    @Override
                    public GameImagesViewHolder createHolder() {
                        return new GameImagesViewHolder();
                    }
                }, mData)
                .setPageIndicator(page_indicatorId)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setManualPageable(true);
        mBanner.setCanLoop(true);
        // An out-of-range index falls back to the first page. With 3 images, index 2 stays 2,
        // while 5 or -1 both become 0.
        mBanner.setcurrentitem(index < mData.size() && index >= 0 ? index : 0);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                super.onChildBackPressed();
            break;
            default:
                break;
        }
    }
}
