/*
 * Shows one game ranking. The first three games go into an injected header view with their own
 * icons, names and action buttons, and the remaining games go into a RecyclerView adapter.
 * setPageAndRand must run before initViews, because the page tag decides what the header buttons
 * do: "sy" wires APK download buttons that follow download events from the bus, and "h5" wires
 * play buttons. updateViews asks the presenter for data, while setContentData stores the list in
 * datas and splits it between header and list. Every header click listener reads datas later, and
 * unregisterRxBus undoes the bus registration made for "sy".
 */
package com.raldanor.mvp.module.game;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.game.adapter.GameRankAdapter;
import com.raldanor.mvp.module.game.components.DaggerGameRankComponent;
import com.raldanor.mvp.module.game.module.GameRankModule;
import com.raldanor.mvp.module.game.presenter.GameRankPresenter;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.raldanor.mvp.widget.RankHeadView;
import com.raldanor.mvp.widget.loadmore.NullCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 游戏榜列表
 */

public class GameRankThirdFragment extends BaseFragment<GameRankPresenter> {

    @BindView(R.id.recylerview_rank)
    public RecyclerView mRecyclerView;

    /**
     * Filled in initInjector together with the presenter and mHeadView.
     */
    @Inject
    public GameRankAdapter mGameRankAdapter;

    @Inject
    RankHeadView mHeadView;

    private NullCustomLoadMoreView nullCustomLoadMoreView;

    /**
     * The full ranking as last passed to setContentData: indices 0 to 2 feed the header and index
     * 3 onward feed the list. It is null until that call.
     */
    private List<GameInfo> datas;

    private String mPageTag;//页面标签

    public String getPageTag() {
        return mPageTag;
    }

    /**
     * Set together with the page tag; within this class it is only exposed through getRankTag.
     */
    private String mRankTag;//榜标签

    /**
     * Must be called before the fragment's views are built, since initViews reads mPageTag.
     */
    public void setPageAndRand(String pageTag, String rankTag) {
        this.mPageTag= pageTag;
        this.mRankTag= rankTag;
    }
    public String getRankTag() {
        return mRankTag;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_rank_third;
    }



    @Override
    protected void initInjector() {
        // Builds the component from the application component and a module wrapping this fragment.
        // inject fills mPresenter, mGameRankAdapter and mHeadView, and initViews uses all three
        // directly, so this has to run first.
        DaggerGameRankComponent.builder()
                .applicationComponent(getAppComponent())
                .gameRankModule(new GameRankModule(this))
                .build()
                .inject(this);

    }
    @Override
    protected void initViews() {
        nullCustomLoadMoreView=new NullCustomLoadMoreView();

        // Gives the adapter the same page tag and skin flags that the header uses below.
        mGameRankAdapter.setPageTag(mPageTag,isNewSkin,isChannel);

        //动态设置置顶区域的背景
        if (isNewSkin && !isChannel){//活动皮肤
            mHeadView.setAllBackground(R.drawable.background_rank_skin);
        }else {//默认皮肤
            mHeadView.setAllBackground(R.drawable.background_rank);
        }

        mGameRankAdapter.setHeaderView(mHeadView);
        mGameRankAdapter.setLoadMoreView(nullCustomLoadMoreView);
        mRecyclerView.setAdapter(mGameRankAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mGameRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter data starts at the fourth-ranked game, so position 0 opens datas[3]. The
                // lookup goes through getData, not datas.
                if (mGameRankAdapter.getData() != null && mGameRankAdapter.getData().size() != 0) {
                    GameDetailActivity.launchGameDetailActivity(getActivity(), mGameRankAdapter.getData().get(position).getGame_id(),
                            mGameRankAdapter.getData().get(position).getGame_name(),mPageTag);
                }
            }
        });

        //安卓的才需要下载功能
        if("sy".equals(mPageTag)){
            // Runs for each FileInfo posted on the bus. Its URL is compared with each header
            // game's APK link, so only the matching header button is refreshed.
            mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
                @Override
                public void call(FileInfo fileInfo) {
                    // Events that arrive before setContentData, or for an empty ranking, are
                    // dropped.
                    if(datas==null||datas.size()==0){
                        return;
                    }
                    // Games with an empty link are skipped, so a game without an APK never
                    // matches.
                    if(datas.get(0)!=null&&!TextUtils.isEmpty(datas.get(0).getGame_adown())
                            &&fileInfo.getUrl().equals(datas.get(0).getGame_adown())){
                        refreshStatus(fileInfo,datas.get(0));
                        _switchViews(mHeadView.getBtDownload1(),datas.get(0));
                    }
                    // These size checks mirror setContentData: slots 2 and 3 exist only when the
                    // list is that long.
                    if(datas.size()>1){
                        if(datas.get(1)!=null&&!TextUtils.isEmpty(datas.get(1).getGame_adown())
                                &&fileInfo.getUrl().equals(datas.get(1).getGame_adown())){
                            refreshStatus(fileInfo,datas.get(1));
                            _switchViews(mHeadView.getBtDownload2(),datas.get(1));
                        }
                    }
                    if(datas.size()>2){
                        if(datas.get(2)!=null&&!TextUtils.isEmpty(datas.get(2).getGame_adown())
                                &&fileInfo.getUrl().equals(datas.get(2).getGame_adown())){
                            refreshStatus(fileInfo,datas.get(2));
                            _switchViews(mHeadView.getBtDownload3(),datas.get(2));
                        }
                    }

                    // Games ranked fourth and below live in the adapter, which receives the event
                    // to match against its own rows.
                    if(datas.size()>3){
                        mGameRankAdapter.updateDownload(fileInfo);
                    }
                }
            });

            //置顶区域的下载按钮点击事件
            mHeadView.getBtDownload1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // datas is read at click time, so the button acts on whatever list
                    // setContentData stored last.
                    _handleClick(datas.get(0));
                }
            });
            mHeadView.getBtDownload2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    _handleClick(datas.get(1));
                }
            });
            mHeadView.getBtDownload3().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    _handleClick(datas.get(2));
                }
            });

        }else if("h5".equals(mPageTag)){
            //H5游戏更新按钮的样式
            ApkDownLoadHelper._switchViewsH5(mContext,mHeadView.getBtDownload1(),"马上玩");
            // All three header buttons get the play label once, up front, rather than per data
            // load as the "sy" buttons are restyled.
            ApkDownLoadHelper._switchViewsH5(mContext,mHeadView.getBtDownload2(),"马上玩");
            ApkDownLoadHelper._switchViewsH5(mContext,mHeadView.getBtDownload3(),"马上玩");

            mHeadView.getBtDownload1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the game's web link in H5PlayActivity together with its id.
                    launchH5PlayActivity(datas.get(0).getGame_link(),datas.get(0).getGame_id());
                }
            });
            mHeadView.getBtDownload2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchH5PlayActivity(datas.get(1).getGame_link(),datas.get(1).getGame_id());
                }
            });
            mHeadView.getBtDownload3().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchH5PlayActivity(datas.get(2).getGame_link(),datas.get(2).getGame_id());
                }
            });

        }



        //置顶区域的游戏图片点击事件
        mHeadView.getLayout1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon area and the name text of each slot open the same detail screen,
                // passing this fragment's page tag.
                launchGameDetailActivity(datas.get(0).getGame_id(),datas.get(0).getGame_name());

            }
        });
        mHeadView.getTvGameName1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchGameDetailActivity(datas.get(0).getGame_id(),datas.get(0).getGame_name());

            }
        });

        mHeadView.getLayout2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchGameDetailActivity(datas.get(1).getGame_id(),datas.get(1).getGame_name());

            }
        });

        mHeadView.getTvGameName2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchGameDetailActivity(datas.get(1).getGame_id(),datas.get(1).getGame_name());

            }
        });

        mHeadView.getLayout3().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchGameDetailActivity(datas.get(2).getGame_id(),datas.get(2).getGame_name());

            }
        });

        mHeadView.getTvGameName3().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchGameDetailActivity(datas.get(2).getGame_id(),datas.get(2).getGame_name());

            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Loading is handed to the presenter; isRefresh is passed through unchanged.
        mPresenter.getData(isRefresh);
    }

    private void launchGameDetailActivity(long game_id, String game_name) {
        GameDetailActivity.launchGameDetailActivity(getActivity(),game_id, game_name, mPageTag);//单个游戏详情
    }
    private void launchH5PlayActivity(String url,long id) {
        H5PlayActivity.launchH5PlayActivity(getActivity(),url,id);
    }

    /**
     * Precondition: data must hold at least one game, because slot 1 is filled without a size
     * check.
     */
    public void setContentData(List<GameInfo> data) {
        this.datas=data;
        //第一位
        mHeadView.getLayout1().setVisibility(View.VISIBLE);
        mHeadView.getImgIndex1().setVisibility(View.VISIBLE);
        mHeadView.getTvGameName1().setText(datas.get(0).getGame_name());
        FrescoUtils.loadRoundIcon10(getContext(),datas.get(0).getGame_log(),mHeadView.getImg1());

        // For "sy", a game with no APK link gets a disabled button; otherwise its state is
        // recomputed before the button is redrawn. Any other tag, not only "h5", just gets the H5
        // background.
        if("sy".equals(mPageTag)){
            //安卓游戏更新按钮的样式
            if (TextUtils.isEmpty(datas.get(0).getGame_adown())) {
                mHeadView.getBtDownload1().setEnabled(false);
                ApkDownLoadHelper._switchViewsEnable(mContext,mHeadView.getBtDownload1());
            }
            else {
                mHeadView.getBtDownload1().setEnabled(true);
                refreshStatus(datas.get(0));
                _switchViews(mHeadView.getBtDownload1(),datas.get(0));
            }
        }else {
            mHeadView.getBtDownload1().setBackgroundResource(R.drawable.background_download_nomal_recomm);//H5的推荐下载按钮
        }

        //第二位
        if(datas.size()>1){
            mHeadView.getLayout2().setVisibility(View.VISIBLE);
            mHeadView.getImgIndex2().setVisibility(View.VISIBLE);
            mHeadView.getTvGameName2().setText(datas.get(1).getGame_name());
            FrescoUtils.loadRoundIcon10(getContext(),datas.get(1).getGame_log(),mHeadView.getImg2());

            if("sy".equals(mPageTag)){
                //安卓游戏更新按钮的样式
                if (TextUtils.isEmpty(datas.get(1).getGame_adown())) {
                    mHeadView.getBtDownload2().setEnabled(false);
                    ApkDownLoadHelper._switchViewsEnable(mContext,mHeadView.getBtDownload2());
                }
                else {
                    mHeadView.getBtDownload2().setEnabled(true);
                    refreshStatus(datas.get(1));
                    _switchViews(mHeadView.getBtDownload2(),datas.get(1));
                }
            }else {
                mHeadView.getBtDownload2().setBackgroundResource(R.drawable.background_download_nomal_recomm);//H5的推荐下载按钮

            }
        }else {
            // Slots beyond the list size are hidden, so a short ranking shows no leftover entry
            // from an earlier call.
            mHeadView.getLayout2().setVisibility(View.GONE);
            mHeadView.getImgIndex2().setVisibility(View.GONE);
        }

        //第三位
        if(datas.size()>2) {
            mHeadView.getLayout3().setVisibility(View.VISIBLE);
            mHeadView.getImgIndex3().setVisibility(View.VISIBLE);
            mHeadView.getTvGameName3().setText(datas.get(2).getGame_name());
            FrescoUtils.loadRoundIcon10(getContext(),datas.get(2).getGame_log(),mHeadView.getImg3());

            if("sy".equals(mPageTag)){
                //安卓游戏更新按钮的样式
                if (TextUtils.isEmpty(datas.get(2).getGame_adown())) {
                    mHeadView.getBtDownload3().setEnabled(false);
                    ApkDownLoadHelper._switchViewsEnable(mContext,mHeadView.getBtDownload3());
                }
                else {
                    mHeadView.getBtDownload3().setEnabled(true);
                    refreshStatus(datas.get(2));
                    _switchViews(mHeadView.getBtDownload3(),datas.get(2));
                }
            }else {
                mHeadView.getBtDownload3().setBackgroundResource(R.drawable.background_download_nomal_recomm);//H5的推荐下载按钮

            }
        }else {
            mHeadView.getLayout3().setVisibility(View.GONE);
            mHeadView.getImgIndex3().setVisibility(View.GONE);
        }

        // Example: with 5 games the header shows indices 0 to 2 and the adapter gets a new list
        // holding indices 3 and 4. With 3 or fewer games the adapter's list is not replaced; it is
        // only told to redraw.
        if(datas.size()>3){
            List<GameInfo> mList=new ArrayList<>();
            for (int i=3;i<datas.size();i++){
                mList.add(datas.get(i));
            }
            mGameRankAdapter.setNewData(mList);
        }else {
            mGameRankAdapter.notifyDataSetChanged();
        }
    }


    /*************************** 应用的下载更新 ***************************/

    /**
     * 根据gameinfo的状态显示按钮
     */
    //统一判断状态
    private void refreshStatus(GameInfo gameInfo){
        // Used when data first arrives, with no download event in hand.
        ApkDownLoadHelper.refreshStatus(gameInfo);
    }

    //统一判断状态
    private void refreshStatus(FileInfo fileInfo,GameInfo gameInfo){
        // Also takes the incoming FileInfo; the bus handler uses this form instead of the
        // one-argument form.
        ApkDownLoadHelper.refreshStatus(fileInfo,gameInfo);
    }

    private void _switchViews(DownloadProgressButton mBtButton , GameInfo gameInfo) {
        // Header buttons are drawn with the helper's recommendation style.
        ApkDownLoadHelper._switchViewsRecomm(getContext(),mBtButton,gameInfo);
    }

    private void _handleClick(GameInfo gameInfo) {
        ApkDownLoadHelper._handleClick(getContext(),gameInfo);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }



    /**
     * initViews registers with the bus only for "sy", so other tags have nothing to unregister.
     * Called from GameRankSecondFragment.unregisterRxBus.
     */
    public void unregisterRxBus() {
        if("sy".equals(mPageTag)){
            mPresenter.unregisterRxBus();
        }
    }
}
