/*
 * Shows one game's detail page. The page tag passed at launch ("sy" or "h5") selects the
 * download-button behaviour, the RxBus subscriptions and the share URL. Launch extras are read in
 * initViews, which configures the injected adapter before attaching it. updateViews asks the
 * presenter for data, and showGameDetailData fills the title and button and hands the adapter its
 * row-type array and bean. For "sy", file-download events refresh the main button and any
 * recommended-game rows on screen. Back handling starts MainActivity first when it is not already
 * in the stack.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.GameDetailBean;
import com.raldanor.mvp.api.object.bean.ShareBean;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.engine.ApkDownLoadSkinHelper;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.adapter.GameDetailRecycleAdapter;
import com.raldanor.mvp.module.game.components.DaggerGameDetailComponent;
import com.raldanor.mvp.module.game.holder.GameRecommonedViewHolder;
import com.raldanor.mvp.module.game.module.GameDetailModule;
import com.raldanor.mvp.module.game.presenter.GameDetailPresenter;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.manage.YLActivityManager;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.utils.ScreenUtil;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.utils.UmengSocialHelper;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.Arrays;

import javax.inject.Inject;

import rx.functions.Action1;

public class GameDetailActivity extends BaseSwipeBackHelperActivity<GameDetailPresenter> {

    @BindView(R.id.layout_detail)
    RelativeLayout mLayoutDetail;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitlel;
    @BindView(R.id.recylerview_game_datail)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_download)
    DownloadProgressButton mBtDownload;
    @BindView(R.id.layout_title_befor)
    RelativeLayout mLayoutTitlelBefor;
    @BindView(R.id.img_back_befor)
    public ImageView mImgBackBefor;
    @BindView(R.id.tv_back_all_befor)
    public TextView mTvBackAllBefor;

    @BindView(R.id.img_share)
    public ImageView mImgShare;
    /**
     * 游戏ID
     */
    public static String GAME_ID_KEY = "game_id";
    public static String GAME_NAME_KEY = "game_name";
    public static final String GAME_PAGETAG_KEY = "pagetag";
    /**
     * 页面tag（sy首页游戏，h5webview）
     */
    private String mPageTag;

    public String getPageTag() {
        return mPageTag;
    }

    private long game_id;
    private String game_name;
    /**
     * Row-type array last given to the adapter; it stays null until showGameDetailData runs, so
     * download events arriving before data loads skip the recommended-row update.
     */
    int arr[];
    public long getGame_id() {
        return game_id;
    }

    public RelativeLayout getLayoutDetail() {
        return mLayoutDetail;
    }

    @Inject
    GameDetailRecycleAdapter mGameDetailRecycleAdapter;
    /**
     * A zero id shows a toast and returns without starting anything. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity. A BaseSwipeBackHelperActivity hands the intent
     * to its swipe-back helper and returns, so it gets neither the direct startActivity nor the
     * slide animation below.
     */
    public static void launchGameDetailActivity(Context mContext,long game_id, String game_name, String pagetag) {
        if(game_id==0){
            ToastUtils.showToast("游戏id为空");
            return;
        }
        Intent intent = new Intent(mContext, GameDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(GAME_ID_KEY, game_id);
        bundle.putString(GAME_NAME_KEY, game_name);
        bundle.putString(GAME_PAGETAG_KEY, pagetag);
        intent.putExtras(bundle);
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else {
            if(mContext instanceof BaseSwipeBackHelperActivity){
                ((BaseSwipeBackHelperActivity) mContext).mSwipeBackHelper.forward(intent);
                return;
            }

        }
        mContext.startActivity(intent);
        if(mContext instanceof Activity){
            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }

    }


    @Override
    public void onCreateBefor() {
        super.onCreateBefor();
        // With MainActivity absent from the managed stack, swiping back is turned off, so leaving
        // goes through onChildBackPressed, which opens MainActivity first.
        if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
            mSwipeBackHelper.setSwipeBackEnable(false);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initInjector() {
        DaggerGameDetailComponent.builder()
                .applicationComponent(getAppComponent())
                .gameDetailModule(new GameDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * The "back all" control appears only when the stack holds more than the threshold: 3 with
     * MainActivity present, 2 without. For example, MainActivity plus three others gives size 4 >
     * 3, so it is shown; clicking clears the extra levels and then runs this page's back handling.
     */
    private void initAllCloseView() {
        // The base layout's back-all view is always hidden here, and only the mTvBackAllBefor copy
        // is shown or hidden below.
        mTvBackAll.setVisibility(View.GONE);
        int count = 3;
        if (YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
            count = 3;
        } else {
            count = 2;
        }
        if (YLActivityManager.getInstance().size() > count) {
            mTvBackAllBefor.setVisibility(View.VISIBLE);
            mTvBackAllBefor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YLActivityManager.getInstance().clearMoreLevelActivity(GameDetailActivity.this);
                    onChildBackPressed();
                }
            });
        } else {
            mTvBackAllBefor.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        initAllCloseView();
        // Extras are assumed present; an intent without them, unlike one from
        // launchGameDetailActivity, fails with a NullPointerException here. An id missing from the
        // Bundle reads as 0.
        game_id = getIntent().getExtras().getLong(GAME_ID_KEY);
        game_name = getIntent().getExtras().getString(GAME_NAME_KEY);
        mPageTag = getIntent().getExtras().getString(GAME_PAGETAG_KEY);
        if (isNewSkin&&!isChannel) {
            mLayoutTitlelBefor.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_banner_skin));
        } else {
            mLayoutTitlelBefor.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_banner));
        }
        mImgBackBefor.setVisibility(View.VISIBLE);
        mImgShare.setVisibility(View.VISIBLE);
        mImgShare.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
        setTitleText(TextUtils.isEmpty(game_name) ? "游戏详情" : game_name);
        // Tapping the title scrolls back to the top, but only after detail data has reached the
        // adapter.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGameDetailRecycleAdapter != null && mGameDetailRecycleAdapter.getmGameDetailBean() != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
        mTvTitle.setVisibility(View.VISIBLE);
        // The title bar starts fully transparent, and the scroll listener below fades it in.
        mLayoutTitlel.setAlpha(0f);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // Page tag and skin must reach the adapter before setAdapter, because the adapter can bind
        // rows as soon as it is attached.
        mGameDetailRecycleAdapter.setPageTag(mPageTag);
        mGameDetailRecycleAdapter.setNewSkin(isNewSkin,isChannel);
        mRecyclerView.setAdapter(mGameDetailRecycleAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Alpha is the scroll offset beyond a 70dp band, divided by that same band and
                // capped at 1. If the band comes to 210 px and getScollYHeight returns 315, then
                // scrollY becomes 105 and alpha is 105/210 = 0.5; a return of 420 or more gives 1.
                int height = ScreenUtil.dip2px(getBaseContext(), 70);
                int scrollY = ScreenUtil.getScollYHeight(true, height, mRecyclerView);
                scrollY -= height;
                float ys = 0.0f;
                if (scrollY >= height) {
                    ys = 1f;
                } else {
                    ys = (float) scrollY / (height * 1f);
                }

                mLayoutTitlel.setAlpha(ys);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Only the "sy" tag subscribes, which is why onDestroy unregisters only for "sy".
        if ("sy".equals(mPageTag)) {
            mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
                @Override
                public void call(FileInfo fileInfo) {
                    // Events without a URL, or arriving before the detail bean is set, are
                    // dropped, because there is nothing to match them against yet.
                    if (TextUtils.isEmpty(fileInfo.getUrl()) || mGameDetailRecycleAdapter == null || (mGameDetailRecycleAdapter != null && mGameDetailRecycleAdapter.getmGameDetailBean() == null)) {
                        return;
                    }
                    GameInfo info = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo();
                    // The main button is updated only when the event's URL equals this game's
                    // download URL; events for other games still reach the recommended rows below.
                    if (info != null && !TextUtils.isEmpty(info.getGame_adown()) && fileInfo.getUrl().equals(info.getGame_adown())) {
                        ApkDownLoadHelper.refreshStatus(fileInfo, info);
                        if(isNewSkin&&!isChannel){
                            ApkDownLoadSkinHelper._switchViewsDetail(GameDetailActivity.this, mBtDownload, info);
                        }else {
                            ApkDownLoadHelper._switchViewsDetail(GameDetailActivity.this, mBtDownload, info);
                        }

                    }
                    if (arr != null && arr.length > 0) {
                        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                        // Only child views currently laid out are visited, and each
                        // GameRecommonedViewHolder among them receives the raw FileInfo to match
                        // itself.
                        for (int i = 0; i < layoutManager.getChildCount(); i++) {
                            View recommenedView = layoutManager.getChildAt(i);
                            if (recommenedView != null) {
                                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(recommenedView);
                                if (holder != null && holder instanceof GameRecommonedViewHolder) {
                                    GameRecommonedViewHolder recomHolder = (GameRecommonedViewHolder) holder;
                                    recomHolder.updateDownload(fileInfo);
                                }
                            }
                        }
                    }


                }
            });
            mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
                @Override
                public void call(LoginEvent loginEvent) {
                    // After login, detail data is reloaded without the refresh flag, so the detail
                    // layout stays visible while loading shows.
                    updateViews(false);
                }
            });
        }else if("h5".equals(mPageTag)){
            if(isNewSkin&&!isChannel){
                ApkDownLoadSkinHelper._switchViewsH5(this, mBtDownload);
            }else {
                ApkDownLoadHelper._switchViewsH5(this, mBtDownload);
            }
        }
    }


    @Override
    protected void updateViews(boolean isRefresh) {
        // On refresh the detail layout is hidden until new data arrives; both paths show the
        // loading state before the presenter request.
        if (isRefresh) {
            mLayoutDetail.setVisibility(View.GONE);
        }
        showLoading();
        mPresenter.getData(isRefresh);
    }


    @OnClick({R.id.bt_download,R.id.img_back_befor,R.id.img_share})
    protected void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_back_befor:
                // Same sequence as onChildBackPressed: with no MainActivity in the stack it is
                // started first, RxBus is unregistered, and this page closes 1000 ms later.
                if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
                    Intent i = new Intent(GameDetailActivity.this, MainActivity.class);
                    startActivity(i);
                    mPresenter.unregisterRxBus();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GameDetailActivity.super.onChildBackPressed();
                        }
                    }, 1000);
                } else {
                    mPresenter.unregisterRxBus();
                    super.onChildBackPressed();
                }

                break;

            case R.id.bt_download:
                // Clicks before the detail bean and its info exist are ignored.
                if(mGameDetailRecycleAdapter ==null|| mGameDetailRecycleAdapter.getmGameDetailBean()==null|| mGameDetailRecycleAdapter.getmGameDetailBean().getInfo()==null){
                    return;
                }
                if ("sy".equals(mPageTag)) {
                    // For "sy", the download helper decides the action from the game info; every
                    // other tag opens the game link in H5PlayActivity.
                    ApkDownLoadHelper._handleClick(this, mGameDetailRecycleAdapter.getmGameDetailBean().getInfo());
                }else {
                    H5PlayActivity.launchH5PlayActivity(GameDetailActivity.this,mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_link(),mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_id());
                }
                break;
            case R.id.img_share: {
                // Sharing needs a non-empty share URL, and doShare relies on this check because it
                // reads the URL without testing it.
                if(mGameDetailRecycleAdapter ==null|| mGameDetailRecycleAdapter.getmGameDetailBean()==null|| mGameDetailRecycleAdapter.getmGameDetailBean().getInfo()==null|| TextUtils.isEmpty(mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getShare_url())){
                    return;
                }
                doShare();
            }
            break;
            default:
                break;
        }
    }

    private void doShare() {
        String game_name = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_name();
        String game_icon = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_log();
        String shareUrl = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getShare_url();
        String game_explain = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_explain();
        String url = shareUrl;
        // For "h5", a cuid parameter is appended, using "?" when the URL has none and "&"
        // otherwise. "page" becomes "page?cuid=X" and "page?a=1" becomes "page?a=1&cuid=X", where
        // X is the value from getIntroduction().
        if("h5".equals(mPageTag)){
            int lastIndex = url.lastIndexOf("?");
            if (lastIndex < 0) {
                url = url + "?cuid=" + AndroidApplication.getInstances().getIntroduction();
            } else {
                url = url + "&cuid=" + AndroidApplication.getInstances().getIntroduction();
            }
        }

        ShareBean shareBean = new ShareBean();
        shareBean.setShareTitle(game_name);
        shareBean.setShareContent(game_explain);
        shareBean.setShareImgUrl(game_icon);
        // The share tag carries the final URL, including any cuid suffix added above.
        shareBean.setShareTag(
                url
        );
        shareBean.setShareStyle(UmengSocialHelper.WEB11);
        IntentUtil.toShareActivity(this, shareBean);
    }

    @Override
    public void onChildBackPressed() {
        // With MainActivity missing from the managed stack, it is started before this page closes.
        // The base back handling is delayed 1000 ms so that MainActivity starts before this page
        // closes. RxBus is unregistered immediately on both paths.
        if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
            Intent i = new Intent(GameDetailActivity.this, MainActivity.class);
            startActivity(i);
            mPresenter.unregisterRxBus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GameDetailActivity.super.onChildBackPressed();
                }
            }, 1000);
        } else {
            mPresenter.unregisterRxBus();
            super.onChildBackPressed();
        }
    }


    /**
     * Expects data.getInfo() to be non-null, since the first line dereferences it. The title falls
     * back to the default text when the game name is empty.
     */
    public void showGameDetailData(GameDetailBean data) {
        game_name = data.getInfo().getGame_name();
        setTitleText(TextUtils.isEmpty(game_name) ? "游戏详情" : game_name);
        if ("sy".equals(mPageTag)) {
            // An empty download URL disables the button and shows its unavailable state. Otherwise
            // the button is enabled, labelled, its status refreshed from the info, and then
            // switched to match.
            if (TextUtils.isEmpty(data.getInfo().getGame_adown())) {
                mBtDownload.setEnabled(false);
                if(isNewSkin&&!isChannel){
                    ApkDownLoadSkinHelper._switchViewsEnableDetail(GameDetailActivity.this,mBtDownload);
                }else {
                    ApkDownLoadHelper._switchViewsEnableDetail(GameDetailActivity.this,mBtDownload);
                }

            } else {
                mBtDownload.setEnabled(true);
                mBtDownload.setText("下载");
                ApkDownLoadHelper.refreshStatus(data.getInfo());
                if(isNewSkin&&!isChannel){
                    ApkDownLoadSkinHelper._switchViewsDetail(GameDetailActivity.this, mBtDownload, data.getInfo());
                }else {
                    ApkDownLoadHelper._switchViewsDetail(GameDetailActivity.this, mBtDownload, data.getInfo());
                }

            }
        }else {
            // Non-"sy" pages only set the button background, in the skin or default variant.
            if(isNewSkin&&!isChannel){
                mBtDownload.setBackgroundResource(R.drawable.background_download_nomal_radiu20_skin);
            }else {
                mBtDownload.setBackgroundResource(R.drawable.background_download_nomal_radiu20);
            }

        }
        // item view types shown by the adapter
        arr = new int[]{65281};
        // One entry is appended for each non-empty section, in order gift, news, game list, after
        // the fixed first entry. With gifts and a game list but no news, arr holds three values:
        // the first, then the gift value, then the game-list value.
        if (data.getGift() != null && data.getGift().size() > 0) {
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65283;
        }

        if (data.getNews_list() != null && data.getNews_list().size() > 0) {
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65284;
        }

        if (data.getGame_list() != null && data.getGame_list().size() > 0) {
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65285;
        }
        // The type array is set before the bean, so the bean is applied with the row layout for
        // this data already in place.
        mGameDetailRecycleAdapter.setTYPE_ARR(arr);
        mGameDetailRecycleAdapter.setmGameDetailBean(data);

    }


    /**
     * Swaps the title bar background to a transparent drawable, replacing the banner set in
     * initViews.
     */
    public void showBeforTitleLayout() {
        mLayoutTitlelBefor.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_transparent));
    }

    @Override
    protected void onDestroy() {
        // Unregisters only for "sy" because only that tag registered subscriptions in initViews.
        if ("sy".equals(mPageTag)) {
            mPresenter.unregisterRxBus();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both share codes match, data is read without a null check, so a null intent here
        // would throw. Only a share tag of 1 reports task 7 for the current game id, and a missing
        // extra falls back to the default, so nothing is reported.
        if (resultCode == IntentUtil.SHARE_RESULT_CODE && requestCode == IntentUtil.SHARE_REQUEST_CODE) {
            int shareTag = data.getIntExtra("share_bean_data", 666666);
            if (shareTag == 1) {
                mPresenter.reportingTask(game_id, 7);
            }
        }
    }


}
