/*
 * Hosts game and system message lists as two ViewPager pages kept in sync with two radio buttons,
 * and adds a mark-all-read action to the title bar. The starting page comes from the KEY_PAGE
 * intent extra, limited to 0 or 1. The title action calls the presenter's messageRead. When
 * updateData is called it shows a toast and reloads both fragments, which is why the activity
 * keeps direct references to them. The presenter is injected in initInjector, which must run
 * before the title action can use it.
 */
package com.raldanor.mvp.module.mine.widget;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.mine.dagger.component.DaggerMyMessageComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageModule;
import com.raldanor.mvp.module.mine.presenter.MyMessagePresenter;
import com.raldanor.mvp.module.mine.table.MessageBean;
import com.raldanor.mvp.module.mine.view.MyMessageView;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：游戏消息 (第 0 页)、系统消息 (第 1 页)；Intent 的 "message_item_page" 指定打开的页
 */
public class MyMessageActivity extends BaseSwipeBackHelperActivity<MyMessagePresenter> implements MyMessageView<List<MessageBean>> {

    /**
     * Read once in initViews; a value outside 0..1, or a missing extra, falls back to page 0.
     */
    public static final String KEY_PAGE = "message_item_page";

    @BindView(R.id.rbtn_msg_game)
    RadioButton mRbGame;
    @BindView(R.id.rbtn_msg_sys)
    RadioButton mRbSys;

    /**
     * Built in initViews with the support fragment manager rather than injected.
     */
    ViewPagerAdapter mPagerAdapter;
    /**
     * Held so that updateData can call refreshData on each page after all messages are marked
     * read.
     */
    MyMessageGameFragment mGameFragment;
    MyMessageSysFragment mSysFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initInjector() {
        DaggerMyMessageComponent.builder()
                .applicationComponent(getAppComponent())
                .myMessageModule(new MyMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setTitleText("我的消息");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyMessageActivity.super.onChildBackPressed();
            }
        });
        // The title bar's right-hand text triggers marking every message as read through the
        // presenter.
        setRightTextAndListener("全部已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.messageRead();
            }
        });

        mGameFragment = new MyMessageGameFragment();
        mSysFragment = new MyMessageSysFragment();
        // The order of this list fixes the page indices 0 and 1 that the radio buttons and
        // KEY_PAGE refer to.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mGameFragment);
        fragments.add(mSysFragment);
        List<String> titles = new ArrayList<>();
        titles.add(mRbGame.getText().toString());
        titles.add(mRbSys.getText().toString());
        // The adapter needs the activity's support fragment manager to attach the page fragments.
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 covers both neighbours, so with two pages neither fragment's view is
        // destroyed when swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Setting both buttons leaves exactly one checked for page 0 or page 1.
                mRbGame.setChecked(position == 0);
                mRbSys.setChecked(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mRbGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        mRbSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });

        // For example, an extra of 5 or -1 becomes 0, and a missing extra also gives 0.
        int page = getIntent().getIntExtra(KEY_PAGE, 0);
        if (page < 0 || page > 1) {
            page = 0;
        }
        // The buttons are also set directly, because setCurrentItem may not fire onPageSelected
        // when the requested page is already current, as with page 0.
        mViewPager.setCurrentItem(page);
        mRbGame.setChecked(page == 0);
        mRbSys.setChecked(page == 1);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    /**
     * 全部消息已读：两页重新加载
     */
    @Override
    public void updateData(List<MessageBean> data) {
        // Reloads both pages, whichever one is currently visible.
        ToastUtils.showToast("全部消息已读");
        mGameFragment.refreshData();
        mSysFragment.refreshData();
    }

    @Override
    public void loadActionBack(int code, Object obj) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's bus subscriptions when the screen is destroyed.
        mPresenter.unregisterRxBus();
    }
}
