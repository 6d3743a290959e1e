/*
 * Base activity that pairs a layout with an injected presenter. onCreate registers the activity
 * with YLActivityManager and reads the skin and channel flags. It then inflates and binds the
 * subclass layout, sets up the title bar, page switch and pull-to-refresh, and calls initInjector,
 * initViews and updateViews(true) in that order. Every lifecycle callback pushes an event code
 * into a BehaviorSubject, and bindToLife uses it to end Rx streams at the matching teardown event.
 * The status helpers and title helpers act only on views that the layout actually contains.
 */
package com.raldanor.mvp.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.manage.YLActivityManager;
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
 * 基类Activity：布局、注入、标题栏、加载/出错界面、下拉刷新和生命周期绑定
 */
public abstract class BaseActivity<T extends IBasePresenter> extends FragmentActivity implements IBaseView, EmptyLayout.OnRetryListener,
        ViewPageSwitchView.OnViewPageSelectChange, ViewPageSkinSwitchView.OnViewPageSelectChange {

    /**
     * 把 EmptyLayout 放在基类统一处理，@Nullable 表明 View 可以为 null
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
    @BindView(R.id.tv_back_all)
    public TextView mTvBackAll;
    @Nullable
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @Nullable
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @Nullable
    @BindView(R.id.img_search_clear)
    public ImageView mImgClearSearch;
    @Nullable
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @Nullable
    @BindView(R.id.img_right)
    public ImageView mImgRight;
    @Nullable
    @BindView(R.id.viewpage_switchview)
    public ViewPageSwitchView mSwitchView;
    @Nullable
    @BindView(R.id.viewpage_switchview_skin)
    public ViewPageSkinSwitchView mSwitchViewSkin;
    @Nullable
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @Nullable
    @BindView(R.id.img_title_bg)
    public ImageView mImgTitleBg;

    /**
     * 把 Presenter 提取到基类需要配合基类的 initInjector() 进行注入，如果继承这个基类则必定要提供一个 Presenter 注入方法，
     * 该APP所有 Presenter 都是在 Module 提供注入实现，也可以选择提供另外不带 Presenter 的基类
     */
    @Inject
    protected T mPresenter;

    /**
     * 是否新皮肤
     */
    public boolean isNewSkin = false;
    /**
     * 是否渠道(公会)包
     */
    public boolean isChannel = false;

    /**
     * Event codes in lifecycle order. ACTIVITY_LIFECYCLE maps each code to the event that ends a
     * stream bound after it.
     */
    private static final int EVENT_CREATE = 0;
    private static final int EVENT_START = 1;
    private static final int EVENT_RESUME = 2;
    private static final int EVENT_PAUSE = 3;
    private static final int EVENT_STOP = 4;
    private static final int EVENT_DESTROY = 5;

    /**
     * Maps the last event seen to the event at which a bound stream stops. A stream bound after
     * onResume (2) stops at onPause (3), and one bound right after onCreate (0) stops at onDestroy
     * (5). After EVENT_DESTROY (5) the default branch throws, so binding a stream after
     * destruction fails.
     */
    private static final Func1<Integer, Integer> ACTIVITY_LIFECYCLE = new Func1<Integer, Integer>() {
        @Override
        public Integer call(Integer lastEvent) {
            switch (lastEvent) {
                case EVENT_CREATE:
                    return EVENT_DESTROY;
                case EVENT_START:
                    return EVENT_STOP;
                case EVENT_RESUME:
                    return EVENT_PAUSE;
                case EVENT_PAUSE:
                    return EVENT_STOP;
                case EVENT_STOP:
                    return EVENT_DESTROY;
                default:
                    throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");
            }
        }
    };

    /**
     * A BehaviorSubject replays its latest value to new subscribers. RxLifecycle.bind relies on
     * this to know which event came last when a stream is bound.
     */
    private final BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();

    /**
     * The toString() key used to register this activity in YLActivityManager. It is kept so that
     * onDestroy removes exactly the same entry.
     */
    private String mManagerName;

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
     */
    protected abstract void updateViews(boolean isRefresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so window settings made by subclasses
        // here take effect.
        onCreateBefor();
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(EVENT_CREATE);
        mManagerName = toString();
        YLActivityManager.getInstance().putActivity(mManagerName, this);
        // Both flags must be set before initTitleBackGround and initSwitchView run, because those
        // methods choose views and drawables from them.
        getIsSkin();
        getIsChannel();
        setContentView(attachLayoutRes());
        // Binding comes before any init step, because all of them read the @BindView fields.
        ButterKnife.bind(this);
        initTitleBackGround();
        initSwitchView();
        // Injection runs after binding and before initViews and the first updateViews. This is
        // what lets subclasses use mPresenter in those methods.
        initInjector();
        initSwipeRefresh();
        initViews();
        // The first load always passes true, the same value that pull-to-refresh and retry pass.
        updateViews(true);
    }

    /**
     * 在 setContentView 之前调用，子类可在此做窗口等设置
     */
    public void onCreateBefor() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(EVENT_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(EVENT_RESUME);
    }

    @Override
    protected void onPause() {
        // The pause, stop and destroy events are emitted before calling super, so bound streams
        // end before the framework tears the activity down.
        mLifecycleSubject.onNext(EVENT_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(EVENT_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(EVENT_DESTROY);
        // Unregisters the key stored in onCreate.
        YLActivityManager.getInstance().removeActivityName(mManagerName);
        super.onDestroy();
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
        // Treated as a channel build when introduction is neither "0" nor blank. "0" and "  " give
        // false, while "12" gives true.
        isChannel = !introduction.equals("0") && !TextUtils.isEmpty(introduction.trim());
    }

    private void initTitleBackGround() {
        if (mImgTitleBg != null) {
            // The skin banner is used only for a new-skin, non-channel build. Channel builds
            // always get the default banner.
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
        // Without a ViewPager, neither switch control is made visible or bound.
        if (mViewPager == null) {
            return;
        }
        // If the skin applies but the layout lacks the skin switch view, the code falls through to
        // the plain switch view when it exists.
        boolean skin = isNewSkin && !isChannel;
        if (skin && mSwitchViewSkin != null) {
            mSwitchViewSkin.setVisibility(View.VISIBLE);
            mSwitchViewSkin.bindViewPager(mViewPager);
            // This activity is the callback, so subclasses override onPageSelectedLeft and
            // onPageSelectedRight to react to the switch.
            mSwitchViewSkin.setClickCallBack(this);
        } else if (mSwitchView != null) {
            mSwitchView.setVisibility(View.VISIBLE);
            mSwitchView.bindViewPager(mViewPager);
            mSwitchView.setClickCallBack(this);
        }
    }

    /**
     * 切换到左边一页 (手游)
     */
    @Override
    public void onPageSelectedLeft() {
    }

    /**
     * 切换到右边一页 (H5)
     */
    @Override
    public void onPageSelectedRight() {
    }

    /**
     * 初始化下拉刷新：默认下拉时刷新界面，子类可在 initViews() 中替换监听
     */
    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            // By default a pull re-runs updateViews(true). initSwipeRefresh runs before initViews,
            // so a listener that a subclass sets in initViews replaces this one.
            mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    updateViews(true);
                }
            });
        }
    }

    /**
     * 标题
     */
    public void setTitleText(String title) {
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
    }

    /**
     * 返回按钮
     */
    public void setBackOnClickListener(View.OnClickListener listener) {
        if (mImgBack != null) {
            mImgBack.setVisibility(View.VISIBLE);
            mImgBack.setOnClickListener(listener);
        }
    }

    /**
     * 标题栏右侧文字
     */
    public void setRightText(String text) {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(text);
        }
    }

    /**
     * 标题栏右侧文字及点击
     */
    public void setRightTextAndListener(String text, View.OnClickListener listener) {
        // Makes the right-hand text visible and sets it before attaching the listener. If the view
        // is absent, both steps are skipped.
        setRightText(text);
        if (mTvRight != null) {
            mTvRight.setOnClickListener(listener);
        }
    }

    /**
     * 标题栏搜索框：显示时隐藏标题，清除按钮清空输入后回调
     */
    public void setSearchLayout(boolean show, final View.OnClickListener clearListener) {
        if (mEtSearch != null) {
            // Showing the search box hides the title. Hiding the search box does not make the
            // title visible again.
            mEtSearch.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (mTvTitle != null && show) {
            mTvTitle.setVisibility(View.GONE);
        }
        if (mImgClearSearch != null) {
            mImgClearSearch.setVisibility(show ? View.VISIBLE : View.GONE);
            // A new click listener replaces the previous one on each call. A click empties the
            // search text first and then calls clearListener, if one was given.
            mImgClearSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mEtSearch != null) {
                        mEtSearch.setText("");
                    }
                    if (clearListener != null) {
                        clearListener.onClick(view);
                    }
                }
            });
        }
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
            // Makes this activity the retry target, so tapping retry on the error view calls
            // onRetry, which runs updateViews(true).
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
            // Shows the error state without registering this activity as the retry target.
            mEmptyLayout.showErrorViewNoRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        if (mSwipeRefresh != null) {
            // Stops the pull-to-refresh spinner. Subclasses call this when a refresh load
            // finishes.
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {
        updateViews(true);
    }

    public <E> LifecycleTransformer<E> bindToLifecycle() {
        // The transformer completes the stream when the event chosen by ACTIVITY_LIFECYCLE for the
        // latest emitted event arrives.
        return RxLifecycle.bind(mLifecycleSubject, ACTIVITY_LIFECYCLE);
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        // The IBaseView entry point. It only fixes the type parameter and delegates to
        // bindToLifecycle.
        return this.<E>bindToLifecycle();
    }

    /**
     * 打开界面
     */
    public void launch(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The bundle is optional; with null, the intent carries no extras.
        launch(intent, clazz);
    }

    /**
     * 打开界面
     */
    public void launch(Intent intent, Class<?> clazz) {
        // Sets the target class only when the intent has no explicit component, so an intent
        // already aimed at a class keeps its target.
        if (intent.getComponent() == null) {
            intent.setClass(this, clazz);
        }
        startActivity(intent);
        // The new screen slides in from the right while this one holds in place.
        overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void onBackPressed() {
        // Back never goes through the framework's default handling here; it always goes through
        // onChildBackPressed, which subclasses can override.
        onChildBackPressed();
    }

    /**
     * 返回：子类可覆盖，调用 super 关闭界面
     */
    public void onChildBackPressed() {
        finish();
        // Finishes with the opposite animation to launch: this screen slides out to the right
        // while the one below holds.
        overridePendingTransition(R.anim.hold, R.anim.push_right_out);
    }
}
