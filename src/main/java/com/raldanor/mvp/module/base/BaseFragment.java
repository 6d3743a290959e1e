/*
 * Base fragment that pairs a layout with an injected presenter and keeps its root view for reuse.
 * The first onCreateView inflates and binds the layout, reads the skin and channel flags, sets up
 * the title bar, switch and refresh, then runs initInjector and initViews. Later calls only detach
 * and return the cached root. The first data load is lazy: onActivityCreated or setUserVisibleHint
 * runs updateViews(true) once, when the fragment is visible and has a view. Lifecycle callbacks
 * feed a BehaviorSubject that bindToLife uses to end Rx streams at the matching teardown event.
 */
package com.raldanor.mvp.module.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.utils.SkinUtils;
import com.raldanor.mvp.widget.EmptyLayout;
import com.raldanor.mvp.widget.ViewPageSkinSwitchView;
import com.raldanor.mvp.widget.ViewPageSwitchView;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.RxLifecycle;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import javax.inject.Inject;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * 基类Fragment：布局、注入、加载/出错界面、下拉刷新、懒加载和生命周期绑定
 */
public abstract class BaseFragment<T extends IBasePresenter> extends Fragment implements IBaseView, EmptyLayout.OnRetryListener {

    /**
     * Each binding stays null when the layout has no view with that id. The helpers below check
     * for null before touching any of them.
     */
    @Nullable
    @BindView(R.id.empty_layout)
    public EmptyLayout mEmptyLayout;
    @Nullable
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @Nullable
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @Nullable
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @Nullable
    @BindView(R.id.img_search)
    public ImageView mImgSearch;
    @Nullable
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @Nullable
    @BindView(R.id.img_title_bg)
    public ImageView mImgTitleBg;
    @Nullable
    @BindView(R.id.viewpage_switchview)
    public ViewPageSwitchView mSwitchView;
    @Nullable
    @BindView(R.id.viewpage_switchview_skin)
    public ViewPageSkinSwitchView mSwitchViewSkin;

    @Inject
    protected T mPresenter;

    /**
     * Set in onAttach. onCreateView falls back to getActivity() if it is still null.
     */
    protected Context mContext;

    /**
     * 是否新皮肤
     */
    public boolean isNewSkin = false;
    /**
     * 是否渠道(公会)包
     */
    public boolean isChannel = false;

    //缓存Fragment view
    private View mRootView;
    /**
     * Set once the lazy first load has run. Nothing here resets it, so the lazy path calls
     * updateViews at most once per fragment instance. Refresh and retry still call updateViews
     * directly.
     */
    private boolean mIsMulti = false;

    /**
     * Event codes in fragment lifecycle order, from attach (0) to detach (9).
     */
    private static final int EVENT_ATTACH = 0;
    private static final int EVENT_CREATE = 1;
    private static final int EVENT_CREATE_VIEW = 2;
    private static final int EVENT_START = 3;
    private static final int EVENT_RESUME = 4;
    private static final int EVENT_PAUSE = 5;
    private static final int EVENT_STOP = 6;
    private static final int EVENT_DESTROY_VIEW = 7;
    private static final int EVENT_DESTROY = 8;
    private static final int EVENT_DETACH = 9;

    /**
     * Maps the last event seen to the event that ends a bound stream. A stream bound after
     * onCreateView (2) ends at onDestroyView (7), and one bound after onStop (6) also ends there.
     * After onDetach (9) the default branch throws.
     */
    private static final Func1<Integer, Integer> FRAGMENT_LIFECYCLE = new Func1<Integer, Integer>() {
        @Override
        public Integer call(Integer lastEvent) {
            switch (lastEvent) {
                case EVENT_ATTACH:
                    return EVENT_DETACH;
                case EVENT_CREATE:
                    return EVENT_DESTROY;
                case EVENT_CREATE_VIEW:
                    return EVENT_DESTROY_VIEW;
                case EVENT_START:
                    return EVENT_STOP;
                case EVENT_RESUME:
                    return EVENT_PAUSE;
                case EVENT_PAUSE:
                    return EVENT_STOP;
                case EVENT_STOP:
                    return EVENT_DESTROY_VIEW;
                case EVENT_DESTROY_VIEW:
                    return EVENT_DESTROY;
                case EVENT_DESTROY:
                    return EVENT_DETACH;
                default:
                    throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle when outside of it.");
            }
        }
    };

    /**
     * Replays the latest event to new subscribers, which tells RxLifecycle.bind where in the
     * lifecycle a stream is bound.
     */
    private final BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();

    /**
     * 绑定布局文件
     *
     * @return 布局文件ID
     */
    @LayoutRes
    protected abstract int attachLayoutRes();

    /**
     * Dagger 注入
     */
    protected abstract void initInjector();

    /**
     * 初始化视图控件
     */
    protected abstract void initViews();

    /**
     * 更新视图控件
     *
     * @param isRefresh 新增参数，用来判断是否为下拉刷新调用，下拉刷新的时候不应该再显示加载界面和异常界面
     */
    protected abstract void updateViews(boolean isRefresh);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mLifecycleSubject.onNext(EVENT_ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(EVENT_CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Covers the case where onCreateView runs without onAttach having set mContext.
        if (mContext == null) {
            mContext = getActivity();
        }
        // The cached root is reused, for example when a pager recreates this fragment's view.
        // Inflation, binding and all init steps are skipped, so initInjector and initViews run
        // once per instance.
        if (mRootView == null) {
            // Inflated with a null parent, so the root gets no layout params from container.
            mRootView = inflater.inflate(attachLayoutRes(), null);
            ButterKnife.bind(this, mRootView);
            getIsSkin();
            getIsChannel();
            initTitleBackGround();
            initSwitchView();
            initInjector();
            initSwipeRefresh();
            initViews();
        }
        // The cached root may still be attached to its previous container. Detaching it lets the
        // framework add it again without a "child already has a parent" failure.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mLifecycleSubject.onNext(EVENT_CREATE_VIEW);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles a fragment that is visible from the start. Its userVisibleHint stays true, so
        // setUserVisibleHint may never trigger the load.
        if (getUserVisibleHint() && mRootView != null && !mIsMulti) {
            mIsMulti = true;
            updateViews(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 懒加载：第一次对用户可见时加载数据
        if (isVisibleToUser && isVisible() && mRootView != null && !mIsMulti) {
            // The isVisible() and mRootView checks skip calls made before the view exists, as
            // pagers do. In that case onActivityCreated performs the load later.
            mIsMulti = true;
            updateViews(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(EVENT_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(EVENT_RESUME);
    }

    @Override
    public void onPause() {
        // The pause, stop, destroy-view, destroy and detach events are emitted before calling
        // super, so bound streams end before the framework tears down.
        mLifecycleSubject.onNext(EVENT_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(EVENT_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mLifecycleSubject.onNext(EVENT_DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(EVENT_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mLifecycleSubject.onNext(EVENT_DETACH);
        super.onDetach();
    }

    /**
     * 获取 ApplicationComponent
     *
     * @return ApplicationComponent
     */
    protected ApplicationComponent getAppComponent() {
        return AndroidApplication.getAppComponent();
    }

    private void getIsSkin() {
        isNewSkin = SkinUtils.getIsSkin();
    }

    private void getIsChannel() {
        String introduction = AndroidApplication.getInstances().getIntroduction();
        // Same rule as in BaseActivity: not "0" and not blank means a channel build.
        isChannel = !introduction.equals("0") && !TextUtils.isEmpty(introduction.trim());
    }

    private void initTitleBackGround() {
        if (mImgTitleBg != null) {
            // The skin banner is used only for a new-skin, non-channel build.
            if (isNewSkin && !isChannel)
                mImgTitleBg.setImageDrawable(getResources().getDrawable(R.drawable.background_banner_skin));
            else
                mImgTitleBg.setImageDrawable(getResources().getDrawable(R.drawable.background_banner));
        }
    }

    /**
     * 标题栏的 手游/H5 切换：按皮肤显示一个切换控件并与 ViewPager 联动
     */
    private void initSwitchView() {
        if (mViewPager == null) {
            return;
        }
        // If the skin applies but the skin switch view is absent, the plain switch view is used
        // when present.
        boolean skin = isNewSkin && !isChannel;
        if (skin && mSwitchViewSkin != null) {
            mSwitchViewSkin.setVisibility(View.VISIBLE);
            mSwitchViewSkin.bindViewPager(mViewPager);
            // Both switch variants forward to selectLeftPage and selectRightPage, which subclasses
            // override.
            mSwitchViewSkin.setClickCallBack(new ViewPageSkinSwitchView.OnViewPageSelectChange() {
                @Override
                public void onPageSelectedLeft() {
                    selectLeftPage();
                }

                @Override
                public void onPageSelectedRight() {
                    selectRightPage();
                }
            });
        } else if (mSwitchView != null) {
            mSwitchView.setVisibility(View.VISIBLE);
            mSwitchView.bindViewPager(mViewPager);
            mSwitchView.setClickCallBack(new ViewPageSwitchView.OnViewPageSelectChange() {
                @Override
                public void onPageSelectedLeft() {
                    selectLeftPage();
                }

                @Override
                public void onPageSelectedRight() {
                    selectRightPage();
                }
            });
        }
    }

    /**
     * 切换到左边一页 (手游)
     */
    protected void selectLeftPage() {
    }

    /**
     * 切换到右边一页 (H5)
     */
    protected void selectRightPage() {
    }

    /**
     * 初始化下拉刷新：默认下拉时刷新界面，子类可在 initViews() 中替换监听
     */
    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            // Pulling re-runs updateViews(true). A listener that a subclass sets in initViews
            // replaces this one, because initViews runs later.
            mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    updateViews(true);
                }
            });
        }
    }

    /**
     * 双击底部 tab：子类覆盖（回到顶部或刷新）
     */
    public void onDoubleClickTab() {
    }

    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public void showNetError() {
        if (mEmptyLayout != null) {
            mEmptyLayout.showErrorView();
            // Registers this fragment as the retry target, so retry runs updateViews(true).
            mEmptyLayout.setRetryListener(this);
        }
    }

    @Override
    public void showNoData() {
        if (mEmptyLayout != null) {
            mEmptyLayout.showNoDataView();
        }
    }

    public void showNetErrorNoRefresh() {
        if (mEmptyLayout != null) {
            mEmptyLayout.showErrorViewNoRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        if (mSwipeRefresh != null) {
            // Stops the pull-to-refresh spinner once a refresh load completes.
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {
        updateViews(true);
    }

    public <E> LifecycleTransformer<E> bindToLifecycle() {
        // Completes the stream at the event FRAGMENT_LIFECYCLE chooses for the latest emitted
        // event.
        return RxLifecycle.bind(mLifecycleSubject, FRAGMENT_LIFECYCLE);
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        return this.<E>bindToLifecycle();
    }

    /**
     * 打开界面
     */
    public void launch(Class<?> clazz, Bundle bundle) {
        // When hosted in a BaseActivity, delegates to its launch so intent setup and the slide
        // animation match. Otherwise it starts the activity with no custom transition.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).launch(clazz, bundle);
        } else {
            // Builds the intent from mContext, which onAttach or onCreateView set.
            Intent intent = new Intent(mContext, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }
}
