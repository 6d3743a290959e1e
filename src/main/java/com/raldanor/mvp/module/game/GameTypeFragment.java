/*
 * Builds a game category screen with three sections: a grid of categories, a sideways row of
 * recommended games, and a four-column grid of hot tags. Dagger supplies the presenter and the
 * three adapters in initInjector, initViews wires up the views, and updateViews asks the presenter
 * for data. The data comes back through showGameData, changeGameOver and changeTagOver, which
 * replace the three list fields; the click listeners read those same fields to pick the item to
 * open. mPageTag is passed to the adapters, to launched activities and into a preference key, so
 * it should be set before initViews runs. Download events arrive over the presenter's bus from
 * initViews until onDestroy.
 */
package com.raldanor.mvp.module.game;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.CategoryInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.GameTag;
import com.raldanor.mvp.api.object.table.CategoryListBeanTable;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.game.adapter.GameRecomAdapter;
import com.raldanor.mvp.module.game.adapter.GameTypeAdapter;
import com.raldanor.mvp.module.game.adapter.GameTypeTagAdapter;
import com.raldanor.mvp.module.game.components.DaggerGameTypeComponent;
import com.raldanor.mvp.module.game.module.GameTypeModule;
import com.raldanor.mvp.module.game.presenter.GameTypePresenter;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.MeasureUtils;
import com.raldanor.mvp.widget.NoScrollGridView;
import com.raldanor.mvp.widget.recycleview.SpaceRightItemDecoration;
import com.yx19196.yllive.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class GameTypeFragment extends BaseFragment<GameTypePresenter> {

    /**
     * GameTypeFragment_MembersInjector fills each of these adapter fields. They stay null until
     * initInjector has run, and initViews uses all three.
     */
    @Inject
    GameTypeAdapter mGameTypeAdapter;
    @Inject
    GameRecomAdapter mGameRecomAdapter;
    @Inject
    GameTypeTagAdapter mGameTypeTagAdapter;


    @BindView(R.id.gridview_game_type)
    NoScrollGridView mTypeGridView;


    /**
     * Bound to the tv_change_game view; onclick routes its clicks to changeRecommData.
     */
    @BindView(R.id.tv_change_game)
    TextView mTvChangeHotTag;
    /**
     * Bound to the tv_change_tag view; onclick routes its clicks to changeTagData.
     */
    @BindView(R.id.tv_change_tag)
    TextView mTvChangeGame;
    @BindView(R.id.recyclerview_recomm)
    RecyclerView mRecyclerViewCommon;
    @BindView(R.id.recyclerview_hot_tag)
    RecyclerView mRecyclerViewHotTag;

    @BindView(R.id.view_recomm_title)
    RelativeLayout mLayoutTitleRecomm;
    @BindView(R.id.view_recomm_content)
    LinearLayout mLayoutContentRecomm;
    @BindView(R.id.view_padding_recomm_bottom)
    View mViewPaddingRecommBottom;
    @BindView(R.id.view_padding_recomm)
    View mViewPaddingRecomm;
    @BindView(R.id.view_padding_tag_bottom)
    View mViewPaddingTagBottom;
    @BindView(R.id.view_tag_title)
    RelativeLayout mLayoutTitleTag;
    @BindView(R.id.view_tag_content)
    LinearLayout mLayoutContentTag;
    @BindView(R.id.view_padding_tag)
    View mViewPaddingTag;
    @BindView(R.id.layout_game_type_content)
    LinearLayout mLayoutContentType;


    /**
     * initViews copies this into the adapters only once. A later setPageTag call still reaches the
     * click handlers and the preference key, but not the adapters.
     */
    private String mPageTag;

    //分类
    List<CategoryInfo> categoryInfos = new ArrayList<>();
    //热门推荐游戏
    List<GameInfo> gameInfos = new ArrayList<>();
    //热门标签
    List<GameTag> tagInfos = new ArrayList<>();


    public String getPageTag() {
        return mPageTag;
    }

    public void setPageTag(String pageTag) {
        this.mPageTag = pageTag;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_game_type;
    }

    @Override
    protected void initInjector() {
        // Building the component with a GameTypeModule that holds this fragment, then injecting
        // back into it, fills mPresenter and the three adapters. initViews dereferences all of
        // them, so this has to run first.
        DaggerGameTypeComponent.builder().applicationComponent(getAppComponent())
                .gameTypeModule(new GameTypeModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // The adapters take the page tag before they are attached. The recommend and tag adapters
        // also take the inherited isNewSkin and isChannel flags.
        mGameTypeAdapter.setPageTag(mPageTag);
        mGameRecomAdapter.setPageTag(mPageTag, isNewSkin, isChannel);
        mGameTypeTagAdapter.setPageTag(mPageTag, isNewSkin, isChannel);

        mTypeGridView.setAdapter(mGameTypeAdapter);


        // Recommended games scroll sideways. For the item decoration, 15dp is converted to pixels
        // and truncated to int, so a float of 45.5 becomes 45.
        mRecyclerViewCommon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewCommon.addItemDecoration(new SpaceRightItemDecoration((int) MeasureUtils.dp2px(mContext, 15)));
        mRecyclerViewCommon.setAdapter(mGameRecomAdapter);

        // Hot tags are laid out four per row, with a decoration built from 7dp in pixels.
        mRecyclerViewHotTag.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mRecyclerViewHotTag.addItemDecoration(new SpaceRightItemDecoration((int) MeasureUtils.dp2px(mContext, 7)));
        mRecyclerViewHotTag.setAdapter(mGameTypeTagAdapter);


        mTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips clicks on positions past the end of the current list, for example when the
                // list was swapped for a shorter one.
                if (null != categoryInfos && categoryInfos.size() > position) {
                    GameListActivity.launchGameListActivity(GameTypeFragment.this.getContext(), categoryInfos.get(position).getType_id(), categoryInfos.get(position).getType_name(), mPageTag);

                    // add_time is turned into a string, parsed as a BigDecimal and multiplied by
                    // 1000 so it can be compared with System.currentTimeMillis(). For example,
                    // 1700 becomes 1700000, and 1.5 becomes exactly 1500; longValue() drops any
                    // fraction that is left.
                    long addTime = new BigDecimal(String.valueOf(categoryInfos.get(position).getAdd_time())).multiply(new BigDecimal(String.valueOf(1000))).longValue();
                    if (addTime < System.currentTimeMillis()) {//add_time少于当前时间，直接设置为当前时间
                        addTime = System.currentTimeMillis();
                    }

                    // The stored value is never earlier than the click. The key joins a fixed
                    // prefix, the type id and the page tag, so type 7 on page tag "home" is saved
                    // under GAME_TPPEID_ADDTIME_7home, and each page keeps its own value.
                    AppSharedPreferences.getInstance(GameTypeFragment.this.getContext().getApplicationContext()).saveLongKey("GAME_TPPEID_ADDTIME_" + categoryInfos.get(position).getType_id() + mPageTag, addTime);
                    // Redraws the grid after the stored value changes.
                    mGameTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        mGameRecomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same bounds guard as above. gameInfos can be null if changeGameOver was handed
                // null.
                if (null != gameInfos && gameInfos.size() > position) {
                    GameDetailActivity.launchGameDetailActivity(GameTypeFragment.this.getContext(), gameInfos.get(position).getGame_id(), gameInfos.get(position).getGame_name(), mPageTag);
                }
            }
        });

        mGameTypeTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != tagInfos && tagInfos.size() > position) {
                    // Unlike the other two launches, the tag list is opened without mPageTag.
                    TagGameListActivity.launchTagGameListActivity(GameTypeFragment.this.getContext(), tagInfos.get(position).getId(), tagInfos.get(position).getTag());
                }
            }
        });

        // Each FileInfo posted on the bus is passed to the recommend adapter. The subscription
        // stays active until onDestroy unregisters it.
        mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
            @Override
            public void call(FileInfo fileInfo) {
                mGameRecomAdapter.updateDownload(fileInfo);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Shows the inherited refresh spinner and hides the loading view before the request.
        // isRefresh is passed to the presenter unchanged.
        mSwipeRefresh.setRefreshing(true);
        mSwipeRefresh.setVisibility(View.VISIBLE);
        hideLoading();
        mPresenter.getData(isRefresh);
    }

    @OnClick({R.id.tv_change_game, R.id.tv_change_tag})
    protected void onclick(View view) {
        // Both change buttons share this handler and are told apart by view id. Any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_change_tag://换一批标签

                mPresenter.changeTagData();
                break;
            case R.id.tv_change_game://换一批游戏

                mPresenter.changeRecommData();
                break;
        }
    }


    /**
     * 显示数据
     *
     * @param categoryListBeanTable
     */
    public void showGameData(CategoryListBeanTable categoryListBeanTable) {

        // categoryListBeanTable itself must be non-null. Each section is shown or hidden on its
        // own. A null or empty list hides its section and leaves the matching field holding its
        // previous list, which the click listeners keep reading.
        if (null == categoryListBeanTable.getCategory() || categoryListBeanTable.getCategory()
                .size() == 0) {
            mLayoutContentType.setVisibility(View.GONE);
        } else {
            mLayoutContentType.setVisibility(View.VISIBLE);
            this.categoryInfos = categoryListBeanTable.getCategory();
            mGameTypeAdapter.setData(this.categoryInfos);
        }

        if (null == categoryListBeanTable.getTag_list() || categoryListBeanTable.getTag_list()
                .size() == 0) {
            // The tag section is four views: padding above, title, content and padding below. All
            // four are toggled together.
            mViewPaddingTag.setVisibility(View.GONE);
            mLayoutTitleTag.setVisibility(View.GONE);
            mLayoutContentTag.setVisibility(View.GONE);
            mViewPaddingTagBottom.setVisibility(View.GONE);
        } else {
            mViewPaddingTag.setVisibility(View.VISIBLE);
            mLayoutTitleTag.setVisibility(View.VISIBLE);
            mLayoutContentTag.setVisibility(View.VISIBLE);
            mViewPaddingTagBottom.setVisibility(View.VISIBLE);
            this.tagInfos = categoryListBeanTable.getTag_list();
            // The field and the adapter point at the same list, so click positions line up with
            // the rows shown.
            mGameTypeTagAdapter.setNewData(this.tagInfos);
        }

        if (null == categoryListBeanTable.getGame_list() || categoryListBeanTable.getGame_list()
                .size() == 0) {
            // The same four-view toggle as the tag section, here for the recommended games.
            mViewPaddingRecomm.setVisibility(View.GONE);
            mLayoutTitleRecomm.setVisibility(View.GONE);
            mLayoutContentRecomm.setVisibility(View.GONE);
            mViewPaddingRecommBottom.setVisibility(View.GONE);
        } else {
            mViewPaddingRecomm.setVisibility(View.VISIBLE);
            mLayoutTitleRecomm.setVisibility(View.VISIBLE);
            mLayoutContentRecomm.setVisibility(View.VISIBLE);
            mViewPaddingRecommBottom.setVisibility(View.VISIBLE);
            this.gameInfos = categoryListBeanTable.getGame_list();
            mGameRecomAdapter.setNewData(this.gameInfos);
        }

    }

    /**
     * 换游戏
     *
     * @param gameInfoList
     */
    public void changeGameOver(List<GameInfo> gameInfoList) {
        // Replaces only the data and leaves section visibility alone. A section hidden by
        // showGameData stays hidden even if this list is non-empty.
        this.gameInfos = gameInfoList;
        mGameRecomAdapter.setNewData(this.gameInfos);
    }

    /**
     * 换标签
     *
     * @param gameTagInfoList
     */
    public void changeTagOver(List<GameTag> gameTagInfoList) {
        // Like changeGameOver, this leaves the tag section's visibility as it was.
        this.tagInfos = gameTagInfoList;
        mGameTypeTagAdapter.setNewData(this.tagInfos);
    }

    @Override
    public void onDestroy() {
        // Drops the bus subscription before the base teardown runs.
        mPresenter.unregisterRxBus();
        super.onDestroy();
    }
}
