/*
 * Runs a game search screen with two states: a "before" panel with recommended keyword tags and
 * search-history tags, and an "after" panel with a paged, swipe-refreshable result list.
 * Recommended keywords first come from an "@"-joined string cached in shared preferences. A
 * network request then rewrites that cache and the tags, and channel builds skip both steps. A
 * search checks the edit text, swaps the panels, resets page to 1 and passes the keyword to the
 * injected presenter. Results are applied by refreshList and history by refreshHistoryView.
 */
package com.raldanor.mvp.module.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.SearchHistoryInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.search.adapter.HistoryTagAdapter;
import com.raldanor.mvp.module.search.adapter.KeyTagAdapter;
import com.raldanor.mvp.module.search.adapter.SearchResultAdapter;
import com.raldanor.mvp.module.search.component.DaggerSearchComponent;
import com.raldanor.mvp.module.search.module.SearchModule;
import com.raldanor.mvp.module.search.presenter.SearchPresenter;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.ScreenUtil;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * ================================================
 * {@link SearchActivity} 可使用component 注入
 * <p>
 * ================================================
 */

public class SearchActivity extends BaseSwipeBackHelperActivity<SearchPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.layout_search_recommoned)
    LinearLayout mLayoutRecom;
    @BindView(R.id.taglayout_recommoned)
    TagFlowLayout mFlowLayoutRecom;
    @BindView(R.id.layout_search_history)
    LinearLayout mLayoutHistory;
    @BindView(R.id.taglayout_history)
    TagFlowLayout mFlowLayoutHistory;
    /**
     * Holds the recommendation and history panels; it is visible while the search box is empty and
     * hidden once a search runs, always the opposite of mLayoutAfter.
     */
    @BindView(R.id.layout_search_befor)
    LinearLayout mLayoutBefor;
    @BindView(R.id.layout_search_after)
    LinearLayout mLayoutAfter;
    @BindView(R.id.listview_game)
    RecyclerView mRecyclerView;
    /**
     * Filled by the Dagger component in initInjector, so it must not be touched before that runs;
     * initViews configures it.
     */
    @Inject
    SearchResultAdapter mSearchResultAdapter;
    private KeyTagAdapter mKeyTagAdapter;

    /**
     * Recommended keywords behind the recommendation tags; null when nothing is cached, and
     * reassigned wholesale by the network response, so tag positions index into whichever list was
     * set last.
     */
    private List<String> keyList;

    private HistoryTagAdapter mHistoryTagAdapter;

    /**
     * The same list object given to HistoryTagAdapter on first use; later updates clear and refill
     * it in place so that adapter sees the new entries.
     */
    private List<SearchHistoryInfo> historyList;
    /**
     * Kept as a field so the load-more listener can read its status and tell a retry from a fresh
     * page.
     */
    private NullLoadEndCustomLoadMoreView customLoadMoreView;
    /**
     * One-based index of the result page last requested: reset to 1 by a refresh, incremented
     * before each load-more, and read by refreshList to choose between replacing and appending.
     */
    private int page =1;

    public TextView getmTvNum() {
        return mTvNum;
    }

    /**
     * Never returns null: it falls back to a new empty list when the adapter or its data is
     * missing, so callers only need a size check before indexing.
     */
    public List<GameInfo> getDatas() {
        return mSearchResultAdapter != null && mSearchResultAdapter.getData()!=null ? mSearchResultAdapter.getData() : new ArrayList<GameInfo>();
    }

    public int getPage() {
        return page;
    }

    public LinearLayout getLayoutBefor() {
        return mLayoutBefor;
    }

    public LinearLayout getLayoutAfter() {
        return mLayoutAfter;
    }

    public SearchResultAdapter getSearchResultAdapter() {
        return mSearchResultAdapter;
    }

    public static void launchSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // A context that is not an Activity has no task of its own, so the new-task flag is
        // required to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Swipe-back activities hand the intent to their helper and return early, skipping
            // both startActivity and the slide transition below.
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);
        // Reached only for plain activities here, which get a slide-in-from-right transition while
        // the caller holds still.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initInjector() {
        // The component gets the application component plus a SearchModule bound to this activity,
        // then injects the @Inject fields.
        DaggerSearchComponent
                .builder()
                .applicationComponent(getAppComponent())
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {

        mImgBack.setVisibility(View.VISIBLE);

        mEtSearch.setVisibility(View.VISIBLE);

        setRightText("搜索");

        // Pulling down calls onRefresh, which reloads page 1.
        mSwipeRefresh.setOnRefreshListener(this);
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        mSearchResultAdapter.setNewSkin(isNewSkin, isChannel);
        mSearchResultAdapter.setLoadMoreView(customLoadMoreView);
        // When the previous page failed, the same page is requested again instead of advancing to
        // the next.
        mSearchResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // status 3: the previous load failed
                if(customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL){
                    loadMoreRetry();
                }else{
                    loadMore();
                }
            }
        });
        mRecyclerView.setAdapter(mSearchResultAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

        mSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips clicks on a position that the current data no longer has.
                if (getDatas() != null && getDatas().size() > position)
                    GameDetailActivity.launchGameDetailActivity(SearchActivity.this,getDatas().get(position).getGame_id(),
                            getDatas().get(position).getGame_name(), getDatas().get(position).getGame_kind());
            }
        });

        // Download progress events are passed to the adapter so result rows can update; the
        // subscription is released on back and in onDestroy.
        mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
            @Override
            public void call(FileInfo fileInfo) {
                mSearchResultAdapter.updateDownload(fileInfo);
            }
        });

        mFlowLayoutRecom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                // Returning false for an out-of-range position leaves the click unhandled;
                // otherwise the tag text goes into the box and is searched like typed input.
                if (keyList != null && keyList.size() > position) {
                    String key = keyList.get(position);
                    mEtSearch.setText(key);
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // History tags work like recommendation tags but read each entry's keyword field.
                if (historyList != null && historyList.size() > position) {
                    String key = historyList.get(position).getKeyword();
                    mEtSearch.setText(key);
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Emptying the box undoes a search view: it stops the refresh spinner, hides the
                // clear icon and switches back from results to the tag panels.
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    mImgClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mSwipeRefresh.setRefreshing(false);
                    mImgClearSearch.setVisibility(View.GONE);
                    mLayoutBefor.setVisibility(View.VISIBLE);
                    mLayoutAfter.setVisibility(View.GONE);
                    hideLoading();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search; other editor actions fall
                // through unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        // Channel builds never show recommendations; both keyword loaders below check the same
        // flag and do nothing.
        if (isChannel) {
            mLayoutRecom.setVisibility(View.GONE);
        } else {
            mLayoutRecom.setVisibility(View.VISIBLE);
        }

        // Cached keywords load first so tags appear at once; the network call then replaces them,
        // and history is requested from the presenter last.
        loadKeyList();
        _getSearchKey();
        mPresenter.getHistoryData();
    }

    private void _getSearchKey() {
        if (!isChannel) {
            BaseAction.requestNoCheckUser(RetrofitApi.getSearchKeyword(), new Action0() {
                @Override
                public void call() {

                }
            }, bindToLife(), new Subscriber<BaseEntity<List<String>>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, leaving the cached tags in place.
                    Logger.e(e.toString());
                }

                @Override
                public void onNext(final BaseEntity<List<String>> data) {
                    // Every keyword is followed by "@": for ["a","b"] the stored value is "a@b@",
                    // and loadKeyList's split drops the trailing empty part, giving ["a","b"]
                    // again.
                    String value = "";
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (i <= data.getData().size() - 1) {
                            value = value + data.getData().get(i) + "@";
                        } else {
                            value = value + data.getData().get(i);
                        }
                    }
                    AppSharedPreferences.getInstance(AndroidApplication.getApplication()).saveKey("SEARCH_KEY_LIST", value);
                    keyList = data.getData();
                    // An empty response hides the recommendation panel but has already overwritten
                    // the cache with an empty string.
                    if (keyList == null || keyList.size() == 0) {
                        mLayoutRecom.setVisibility(View.GONE);
                    } else {
                        mLayoutRecom.setVisibility(View.VISIBLE);
                        // A new adapter is built on each response; only the first build calls
                        // onChanged on the layout before attaching it.
                        if (mKeyTagAdapter == null) {
                            mFlowLayoutRecom.onChanged();
                            mKeyTagAdapter = new KeyTagAdapter(SearchActivity.this,keyList);
                            mFlowLayoutRecom.setAdapter(mKeyTagAdapter);
                        } else {
                            mKeyTagAdapter = new KeyTagAdapter(SearchActivity.this,keyList);
                            mFlowLayoutRecom.setAdapter(mKeyTagAdapter);
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.img_back, R.id.tv_clear, R.id.tv_right, R.id.et_search, R.id.img_search_clear})
    protected void onClick(View view) {
        switch (view.getId()) {
            // Mirrors onChildBackPressed: drop the bus subscription and close the keyboard before
            // leaving.
            case R.id.img_back:
                mPresenter.unregisterRxBus();
                TelephoneUtil.closeKeyBoard(SearchActivity.this, mEtSearch);
                super.onChildBackPressed();
                break;
            case R.id.tv_clear:
                mPresenter.clearHistoryData();
                break;
            case R.id.tv_right:
                doSearch();
                break;
            // Tapping the box brings back the cursor that doSearch hid, and the clear icon if
            // there is text.
            case R.id.et_search:
                mEtSearch.setCursorVisible(true);
                if(!TextUtils.isEmpty(mEtSearch.getText().toString())){
                    mImgClearSearch.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_search_clear:
                // Clearing the text fires the watcher, which returns the screen to the tag panels.
                mEtSearch.setText("");
                break;
        }
    }

    @Override
    public void onChildBackPressed() {
        TelephoneUtil.closeKeyBoard(this, mEtSearch);
        mPresenter.unregisterRxBus();
        super.onChildBackPressed();
    }

    /**
     * Checks run in order: "" fails the first, "   " passes it but fails the trim check, any "@"
     * (the separator of the cached keyword string) is rejected, and 26 characters pass while 27
     * fail. Only valid input hides the keyboard and cursor, shows results, loads page 1 and gives
     * the untrimmed text to the presenter.
     */
    private void doSearch() {
        if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
            ToastUtils.showToast("请输入搜索内容");
        } else if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            ToastUtils.showToast("搜索内容不得为空字符串");
        } else if (mEtSearch.getText().toString().indexOf("@") >= 0) {
            ToastUtils.showToast("搜索内容不得含有@");
        } else if (mEtSearch.getText().toString().length() > 26){
            ToastUtils.showToast("搜索内容长度不得大于26个字符");
        } else {
            mEtSearch.clearFocus();
            mEtSearch.setCursorVisible(false);
            mImgClearSearch.setVisibility(View.GONE);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
            mLayoutAfter.setVisibility(View.VISIBLE);
            mLayoutBefor.setVisibility(View.GONE);
            showLoading();
            updateViews(true);
            mPresenter.insertKeyAndRefresh(mEtSearch.getText().toString());
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Does nothing while the box is empty, so neither refresh nor load-more runs without a
        // keyword.
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            hideLoading();
            if (isRefresh) {
                // A refresh always restarts at page 1 so refreshList replaces the list.
                page = 1;
                mPresenter.getData(true);
            } else {
                // The page is advanced before the request, so page already names the page being
                // fetched.
                page++;
                mPresenter.getMoreData();
            }
        }
    }

    private void loadKeyList() {
        if (!isChannel) {
            // The stored value is the "@"-joined string written by _getSearchKey.
            String temp = AppSharedPreferences.getInstance(getApplicationContext()).loadKey("SEARCH_KEY_LIST");
            if (TextUtils.isEmpty(temp)) {
                keyList = null;
            } else {
                String[] keyArray = temp.split("@");
                keyList = new ArrayList<>(Arrays.asList(keyArray));
            }

            if (keyList == null || keyList.size() == 0) {
                mLayoutRecom.setVisibility(View.GONE);
            } else {
                mLayoutRecom.setVisibility(View.VISIBLE);
                // The adapter is created only once here; on later calls the existing one is told
                // to redraw.
                if (mKeyTagAdapter == null) {
                    mKeyTagAdapter = new KeyTagAdapter(this,keyList);
                    mFlowLayoutRecom.setAdapter(mKeyTagAdapter);
                } else {
                    mKeyTagAdapter.notifyDataChanged();
                }
            }
        }
    }


    public void refreshHistoryView(List<SearchHistoryInfo> datas) {
        // Null or empty input hides the history panel and leaves historyList as it was.
        if (datas == null || datas.size() == 0) {
            mLayoutHistory.setVisibility(View.GONE);
        } else {
            mLayoutHistory.setVisibility(View.VISIBLE);

            // The first non-empty history adopts the given list directly and fixes the tag area at
            // 66dp, a height set only on this first creation.
            if (mHistoryTagAdapter == null) {
                historyList = datas;
                mHistoryTagAdapter = new HistoryTagAdapter(this,historyList);
                mFlowLayoutHistory.setAdapter(mHistoryTagAdapter);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFlowLayoutHistory.getLayoutParams();
                params.height = ScreenUtil.dip2px(this, 66);
                mFlowLayoutHistory.setLayoutParams(params);
            } else {
                // Later updates copy into the existing list so the adapter created above keeps its
                // reference.
                historyList.clear();
                historyList.addAll(datas);
                mHistoryTagAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Returns the raw text, untrimmed, as doSearch accepted it.
     */
    public String getSearchKeyword() {
        return mEtSearch.getText().toString();
    }


    public void refreshList(List<GameInfo> list) {
        // Page 1 replaces the result rows; any later page is appended after the rows already
        // shown.
        if(page == 1 || getDatas() == null)
            mSearchResultAdapter.setNewData(list);
        else
            mSearchResultAdapter.addData(list);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so it cannot run during the page-1 reload.
        mSearchResultAdapter.setEnableLoadMore(false);
        updateViews(true);
    }


    private void loadMore() {
        // The refresh spinner is stopped before the next page is requested.
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);

    }

    private void loadMoreRetry() {
        // Cancels the increment that updateViews is about to make, so the failed page is requested
        // again: page 3 fails, goes to 2 here, then back to 3.
        page --;
        updateViews(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the bus subscription here as well, since the activity can be destroyed without
        // passing through either back path.
        mPresenter.unregisterRxBus();
        super.onDestroy();
    }

}
