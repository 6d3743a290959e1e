/*
 * Shows one game's details in a RecyclerView and drives a download-or-play button whose behaviour
 * depends on the page tag given at launch. launchGameDetailSecondActivity packs the id, name and
 * tag into the intent. initViews reads them back and wires the list and the fading title bar; for
 * the "sy" tag it also subscribes to RxBus download-progress and login events. updateViews asks
 * the presenter for data, and showGameDetailData takes a loaded bean and configures the button and
 * the adapter's sections. The "sy" subscriptions are released on back navigation and in onDestroy,
 * and a successful share reported to onActivityResult sends a task report through the presenter.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.raldanor.mvp.module.game.components.DaggerGameDetailSecondComponent;
import com.raldanor.mvp.module.game.holder.GameRecommonedViewHolder;
import com.raldanor.mvp.module.game.module.GameDetailSecondModule;
import com.raldanor.mvp.module.game.presenter.GameDetailSecondPresenter;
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

public class GameDetailSecondActivity extends BaseSwipeBackHelperActivity<GameDetailSecondPresenter> {

    /**
     * Bundle keys shared by the launcher and initViews; both sides must use these same constants
     * for the extras to arrive.
     */
    public static String GAME_ID_KEY = "game_id";
    public static String GAME_NAME_KEY = "game_name";
    public static final String GAME_PAGETAG_KEY = "pagetag";
    @BindView(R.id.recylerview_game_datail)
    RecyclerView mRecyclerView;

    @Inject
    GameDetailRecycleAdapter mGameDetailRecycleAdapter;
    /**
     * Read from the launch extras; it is also the id sent with each share-success report.
     */
    private long game_id;
    private String game_name;
    /**
     * The tag selects behaviour throughout. "sy" enables download handling and RxBus
     * subscriptions, and "h5" sets the button up for play at start. Any other tag skips both
     * setups in initViews but still opens H5PlayActivity when the button is clicked.
     */
    private String mPageTag;
    @BindView(R.id.layout_detail)
    RelativeLayout mLayoutDetail;

    public String getPageTag() {
        return mPageTag;
    }

    public long getGame_id() {
        return game_id;
    }

    public RelativeLayout getLayoutDetail() {
        return mLayoutDetail;
    }

    public static void launchGameDetailSecondActivity(Context context, long game_id, String game_name, String pageTag) {
        // An id of 0 is rejected with a toast and no activity is started.
        if(game_id == 0){
            ToastUtils.showToast("游戏id为空");
            return;
        }
        Intent intent = new Intent(context, GameDetailSecondActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(GAME_ID_KEY, game_id);
        bundle.putString(GAME_NAME_KEY, game_name);
        bundle.putString(GAME_PAGETAG_KEY, pageTag);
        intent.putExtras(bundle);
        // A non-activity context such as the application needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity. A swipe-back activity instead hands the intent to its swipe-back helper and
        // returns early, so it gets neither startActivity here nor the transition below.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);
        // Reached both for plain activities and for non-activity contexts, but only activities get
        // the slide-in transition.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initInjector() {
        DaggerGameDetailSecondComponent.builder()
                .applicationComponent(getAppComponent())
                .gameDetailSecondModule(new GameDetailSecondModule(this))
                .build().inject(this);
    }

    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitlel;
    @BindView(R.id.layout_title_befor)
    RelativeLayout mLayoutTitlelBefor;
    @BindView(R.id.img_back_befor)
    public ImageView mImgBackBefor;
    @BindView(R.id.tv_back_all_befor)
    public TextView mTvBackAllBefor;

    @BindView(R.id.img_share)
    public ImageView mImgShare;

    private void initAllCloseView() {
        mTvBackAll.setVisibility(View.GONE);
        // The threshold is 3 when MainActivity is in the managed stack and 2 otherwise. For
        // example, with MainActivity present and four tracked activities, 4 > 3 shows the "back
        // all" label; with three, it stays hidden.
        int level = 3;
        if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
            level = 2;
        }
        if (YLActivityManager.getInstance().size() > level) {
            mTvBackAllBefor.setVisibility(View.VISIBLE);
            mTvBackAllBefor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the extra stacked activities, then closes this one through
                    // onChildBackPressed so the "sy" subscriptions are released too.
                    YLActivityManager.getInstance().clearMoreLevelActivity(GameDetailSecondActivity.this);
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
        // The extras are present when the screen is started through
        // launchGameDetailSecondActivity; that launcher is the path this method relies on.
        game_id = getIntent().getExtras().getLong(GAME_ID_KEY);
        game_name = getIntent().getExtras().getString(GAME_NAME_KEY);
        mPageTag = getIntent().getExtras().getString(GAME_PAGETAG_KEY);
        mImgBackBefor.setVisibility(View.VISIBLE);
        mImgShare.setVisibility(View.VISIBLE);
        mImgShare.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
        setTitleText(TextUtils.isEmpty(game_name) ? "游戏详情" : game_name);
        // Tapping the title scrolls the list to the top, but only once the adapter holds a loaded
        // bean.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGameDetailRecycleAdapter == null || mGameDetailRecycleAdapter.getmGameDetailBean() == null) {
                    return;
                }
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        mTvTitle.setVisibility(View.VISIBLE);
        // The title bar starts fully transparent, and the scroll listener below fades it in.
        mLayoutTitlel.setAlpha(0f);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mGameDetailRecycleAdapter.setPageTag(mPageTag);
        mGameDetailRecycleAdapter.setNewSkin(isNewSkin, isChannel);
        mRecyclerView.setAdapter(mGameDetailRecycleAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The alpha grows linearly over one 70dp span past the first 70dp. At a density of
                // 2, baseHeigth is 140px: a returned height of 210 gives 210−140=70 and an alpha
                // of 0.5, and 280 or more gives 1.
                int baseHeigth = ScreenUtil.dip2px(getBaseContext(), 70);
                float alpha;
                int heigth = ScreenUtil.getScollYHeight(true, baseHeigth, mRecyclerView);
                heigth = heigth - baseHeigth;
                if (heigth >= baseHeigth)
                    alpha = 1f;
                else
                    alpha = heigth / (baseHeigth * 1.0f);
                mLayoutTitlel.setAlpha(alpha);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Only the "sy" page listens to the bus, which is why every unregister call below is
        // guarded by the same tag check.
        if ("sy".equals(mPageTag)) {
            //注册接收
            mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
                @Override
                public void call(FileInfo fileInfo) {
                    // Events with no URL, or arriving before any detail data is loaded, are
                    // ignored.
                    if (TextUtils.isEmpty(fileInfo.getUrl())
                            || mGameDetailRecycleAdapter == null
                            || mGameDetailRecycleAdapter.getmGameDetailBean() == null)
                        return;
                    GameInfo mGameInfo = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo();
                    // A progress event belongs to this game only when its URL equals the game's
                    // download address. Its status is refreshed first so the button redraw uses
                    // the new state.
                    if (mGameInfo != null && !TextUtils.isEmpty(mGameInfo.getGame_adown()) && fileInfo.getUrl().equals(mGameInfo.getGame_adown())) {
                        ApkDownLoadHelper.refreshStatus(fileInfo, mGameInfo);
                        if (isNewSkin && !isChannel) {
                            ApkDownLoadSkinHelper._switchViewsDetail(GameDetailSecondActivity.this, mBtDownload, mGameInfo);
                        } else {
                            ApkDownLoadHelper._switchViewsDetail(GameDetailSecondActivity.this, mBtDownload, mGameInfo);
                        }
                    }
                    // arr stays null until showGameDetailData runs. Only the currently attached
                    // rows are visited, and each recommended-game row updates its own download
                    // display from the same event.
                    if (arr != null && arr.length > 0) {
                        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                        for (int i = 0; i < layoutManager.getChildCount(); ++i) {
                            View view = layoutManager.getChildAt(i);
                            if (view == null)
                                continue;
                            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
                            if (holder == null || !(holder instanceof GameRecommonedViewHolder))
                                continue;
                            ((GameRecommonedViewHolder) holder).updateDownload(fileInfo);
                        }
                    }
                }
            });
            // A login triggers a non-refresh reload of the detail data.
            mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
                @Override
                public void call(LoginEvent loginEvent) {
                    updateViews(false);
                }
            });
        } else if ("h5".equals(mPageTag)) {
            // The h5 button is set up once at start, because this tag receives no progress events.
            if (isNewSkin && !isChannel) {
                ApkDownLoadSkinHelper._switchViewsH5(this, mBtDownload);
            } else {
                ApkDownLoadHelper._switchViewsH5(this, mBtDownload);
            }
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // On refresh the detail layout is hidden before loading starts; a plain reload leaves it
        // visible.
        if (isRefresh) {
            mLayoutDetail.setVisibility(View.GONE);
        }
        showLoading();
        mPresenter.getData(isRefresh);
    }

    @BindView(R.id.bt_download)
    DownloadProgressButton mBtDownload;

    @OnClick({R.id.img_back_befor, R.id.bt_download, R.id.img_share})
    protected void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_back_befor:
                // The back image calls super.onChildBackPressed directly, skipping the override
                // below, so it unregisters here itself.
                if ("sy".equals(mPageTag)) {
                    mPresenter.unregisterRxBus();
                }
                super.onChildBackPressed();
                break;
            case R.id.bt_download:
                // Clicks before the game info has loaded do nothing.
                if (mGameDetailRecycleAdapter == null || mGameDetailRecycleAdapter.getmGameDetailBean() == null
                        || mGameDetailRecycleAdapter.getmGameDetailBean().getInfo() == null)
                    return;
                // "sy" hands the game to the download helper; any other tag opens H5PlayActivity
                // with the game's link and id.
                if ("sy".equals(mPageTag)) {
                    ApkDownLoadHelper._handleClick(GameDetailSecondActivity.this, mGameDetailRecycleAdapter.getmGameDetailBean().getInfo());
                } else {
                    H5PlayActivity.launchH5PlayActivity(GameDetailSecondActivity.this, mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_link(), mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_id());
                }
                break;
            case R.id.img_share:
                // Sharing needs loaded game info with a non-empty share URL.
                if (mGameDetailRecycleAdapter == null || mGameDetailRecycleAdapter.getmGameDetailBean() == null
                        || mGameDetailRecycleAdapter.getmGameDetailBean().getInfo() == null
                        || TextUtils.isEmpty(mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getShare_url()))
                    return;
                doShare();
        }
    }

    private void doShare() {
        String game_name = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_name();
        String game_icon = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_log();
        String url = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getShare_url();
        String game_explain = mGameDetailRecycleAdapter.getmGameDetailBean().getInfo().getGame_explain();

        // Only the h5 tag appends cuid. A URL without '?' gets "?cuid=" plus the introduction
        // value, and one that already has a query gets "&cuid=" instead.
        if ("h5".equals(mPageTag)) {
            int endIndex;
            if ((endIndex = url.lastIndexOf("?")) < 0) {
                url += "?cuid=" + AndroidApplication.getInstances().getIntroduction();
            } else {
                url += "&cuid=" + AndroidApplication.getInstances().getIntroduction();
            }
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setShareTitle(game_name);
        shareBean.setShareContent(game_explain);
        shareBean.setShareImgUrl(game_icon);
        shareBean.setShareTag(url);

        shareBean.setShareStyle(UmengSocialHelper.WEB11);
        IntentUtil.toShareActivity(GameDetailSecondActivity.this, shareBean);
    }

    @Override
    public void onChildBackPressed() {
        if ("sy".equals(mPageTag)) {
            mPresenter.unregisterRxBus();
        }
        super.onChildBackPressed();
    }

    /**
     * The section type list passed to the adapter. The FileInfo handler checks it for null to tell
     * whether data has been shown yet.
     */
    int[] arr;

    public void showGameDetailData(GameDetailBean mGameDetailBean) {
        // The loaded name replaces the one passed at launch; an empty name falls back to the
        // default title.
        game_name = mGameDetailBean.getInfo().getGame_name();
        setTitleText(TextUtils.isEmpty(game_name) ? "游戏详情" : game_name);
        if ("sy".equals(mPageTag)) {
            // With no download address the button is disabled and shown in its unavailable style.
            if (TextUtils.isEmpty(mGameDetailBean.getInfo().getGame_adown())) {
                mBtDownload.setEnabled(false);
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViewsEnableDetail(GameDetailSecondActivity.this, mBtDownload);
                } else {
                    ApkDownLoadHelper._switchViewsEnableDetail(GameDetailSecondActivity.this, mBtDownload);
                }
            } else {
                mBtDownload.setEnabled(true);
                mBtDownload.setText("下载");
                // The stored download status is refreshed before the button is redrawn, so an
                // install already in progress or finished shows at once.
                ApkDownLoadHelper.refreshStatus(mGameDetailBean.getInfo());
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViewsDetail(GameDetailSecondActivity.this, mBtDownload, mGameDetailBean.getInfo());
                } else {
                    ApkDownLoadHelper._switchViewsDetail(GameDetailSecondActivity.this, mBtDownload, mGameDetailBean.getInfo());
                }
            }
        } else {
            // Non-"sy" pages only get a background, chosen by the same skin and channel test used
            // elsewhere.
            if (isNewSkin && !isChannel) {
                mBtDownload.setBackgroundResource(R.drawable.background_download_nomal_radiu20_skin);
            } else {
                mBtDownload.setBackgroundResource(R.drawable.background_download_nomal_radiu20);
            }
        }
        // Adapter section view types: game info always, then gift, news and recommended games when present
        arr = new int[]{65281};
        // Sections are appended in a fixed order. For example, a bean with gifts and games but no
        // news gives {65281, 65283, 65285}.
        if(mGameDetailBean.getGift()!=null && mGameDetailBean.getGift().size()>0) {
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65283;
        }
        if(mGameDetailBean.getNews_list()!=null && mGameDetailBean.getNews_list().size()>0) {
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65284;
        }
        if(mGameDetailBean.getGame_list()!=null && mGameDetailBean.getGame_list().size()>0) {
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65285;
        }
        // The type array is set before the bean, so the adapter already holds the matching
        // sections when it receives the data.
        mGameDetailRecycleAdapter.setTYPE_ARR(arr);
        mGameDetailRecycleAdapter.setmGameDetailBean(mGameDetailBean);
    }

    public void showBeforTitleLayout() {
        mLayoutTitlelBefor.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_transparent));
    }

    @Override
    protected void onDestroy() {
        // This also covers exits that skip the back handlers, such as the system finishing the
        // activity.
        if ("sy".equals(mPageTag)) {
            mPresenter.unregisterRxBus();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A report is sent only for the share request code paired with the share result code and
        // an extra equal to 1. A missing extra falls back to a default that is not 1, so nothing
        // is reported.
        if (resultCode == IntentUtil.SHARE_RESULT_CODE && requestCode == IntentUtil.SHARE_REQUEST_CODE) {
            int shareSuccess = data.getIntExtra("share_bean_data", 666666);
            if(shareSuccess == 1) {
                mPresenter.reportingTask(game_id, 7);
            }
        }
    }
}
