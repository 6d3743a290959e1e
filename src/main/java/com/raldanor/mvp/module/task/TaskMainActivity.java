/*
 * Drives a task center screen that shows a daily sign-in strip, a sign button with its streak text
 * and three task lists. Data comes in through the injected presenter. showTaskHomeData fills the
 * day list, sets the sign button state and rebuilds the three-page ViewPager. The sign button
 * moves between an initial state (signInit), a pending flip animation, a signed state
 * (signSuccess) and a restored state (signFail). The field index is shared by the title tabs, the
 * page listener and each reload, so the selected tab survives a refresh. Resumes after the first
 * one, and share reports, trigger getData(false) to reload.
 */
package com.raldanor.mvp.module.task;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.AppShareInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.SignDateBean;
import com.raldanor.mvp.api.object.bean.TaskHomeInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.task.adapter.DayListAdapter;
import com.raldanor.mvp.module.task.callback.AnimCallback;
import com.raldanor.mvp.module.task.component.DaggerTaskMainComponent;
import com.raldanor.mvp.module.task.module.TaskMainModule;
import com.raldanor.mvp.module.task.presenter.TaskMainPresenter;
import com.raldanor.mvp.utils.AnimUtil;
import com.yx19196.yllive.R;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * 任务中心
 */
public class TaskMainActivity extends BaseSwipeBackHelperActivity<TaskMainPresenter> {

    /**
     * Set again in initViews; it makes the first onResume after creation skip the reload, and
     * every later resume reloads.
     */
    public boolean isCreate = true;
    @Inject
    DayListAdapter mDayListAdapter;
    @Inject
    ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.recyclerview_date)
    RecyclerView mRecyclerViewDate;
    @BindView(R.id.img_task_info)
    ImageView mImgTaskInfo;
    @BindView(R.id.img_close_info)
    ImageView mImgCloseInfo;
    @BindView(R.id.layout_info)
    public LinearLayout mLayoutInfo;
    @BindView(R.id.view_pager_task)
    ViewPager mViewPagerTask;
    @BindView(R.id.tv_sign_nomal)
    TextView mTvSign;//签到
    @BindView(R.id.viewpage_title_tv_1)
    TextView mTvTitle1;
    @BindView(R.id.viewpage_title_tv_2)
    TextView mTvTitle2;
    @BindView(R.id.viewpage_title_tv_3)
    TextView mTvTitle3;
    @BindView(R.id.viewpage_title_border_1)
    TextView mTvBorder1;
    @BindView(R.id.viewpage_title_border_2)
    TextView mTvBorder2;
    @BindView(R.id.viewpage_title_border_3)
    TextView mTvBorder3;
    @BindView(R.id.tv_sign_content)
    TextView mTvSignContent;
    @BindView(R.id.tv_sign_integral_get)
    TextView mTvSignIntegral;
    @BindView(R.id.tv_sign_integral_text)
    TextView mTvSignIntegralText;

    @BindView(R.id.layout_switch_task)
    LinearLayout mLayoutSwitch;
    @BindView(R.id.layout_content_task_guild)
    public LinearLayout mLayoutTaskContent;


    /**
     * Loaded once in initViews and reset before each use, so the same instances replay on every
     * open or close of the info panel.
     */
    Animation animIn, animOut;
    private TaskListFragment fragment1;
    private TaskListFragment fragment2;
    private TaskListFragment fragment3;
    /**
     * Holds the flip animation started by the sign click, so signSuccess, signFail and signInit
     * can cancel it once the outcome is known.
     */
    AnimCallback mAnimCallback;

    /**
     * The last loaded home data; signFail reads its streak count and points to restore the text.
     */
    private TaskHomeInfo mTaskHomeInfo;

    /**
     * Selected tab, 0 to 2, written only by click0, click1 and click2; showTaskHomeData reads it
     * to reopen the same page after a reload.
     */
    private int index = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_task;
    }

    @Override
    protected void initInjector() {
        DaggerTaskMainComponent.builder()
                .applicationComponent(getAppComponent())
                .taskMainModule(new TaskMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // Reset here as well as at the field declarations, so a recreated activity again skips its
        // first resume reload and starts on the first tab.
        isCreate = true;
        index = 0;
        setTitleText("任务中心");
        setRightText("我的积分");
        mImgBack.setVisibility(View.VISIBLE);
        animIn = AnimationUtils.loadAnimation(this, R.anim.task_info_in_anim);
        animOut = AnimationUtils.loadAnimation(this, R.anim.task_info_out_anim);
        mRecyclerViewDate.setAdapter(mDayListAdapter);
        mRecyclerViewDate.setLayoutManager(new LinearLayoutManager(mRecyclerViewDate.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mImgCloseInfo.setEnabled(true);
        mTvSign.setEnabled(true);
        mTvSign.setEnabled(true);
        // Highlights the first title tab before any data arrives, matching index 0.
        click0();
    }


    @Override
    protected void updateViews(boolean isRefresh) {
        // isRefresh is passed through unchanged; onResume and the share report call the presenter
        // with false directly instead of going through here.
        mPresenter.getData(isRefresh);
    }

    @OnClick({R.id.img_back, R.id.tv_right, R.id.img_task_info, R.id.img_close_info, R.id.tv_sign_nomal,
            R.id.viewpage_title_tv_1, R.id.viewpage_title_tv_2, R.id.viewpage_title_tv_3})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                super.onChildBackPressed();
                break;
            case R.id.tv_right:
                IntegralListActivity.launchIntegralDetailActivity(this);
                break;
            case R.id.tv_sign_nomal:
                // 点击签到
                mTvSign.setEnabled(false);
                mAnimCallback = AnimUtil.flipAnimatorXViewShow(mTvSign, 600);
                // The 1000 ms delay lets the 600 ms flip finish before the request goes out; the
                // button stays disabled until signFail or signInit enables it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.sign();
                    }
                }, 1000);
                break;
            case R.id.img_task_info:
                // 点击任务说明
                mImgCloseInfo.setEnabled(true);
                animIn.reset();
                mLayoutInfo.setVisibility(View.VISIBLE);
                mLayoutInfo.startAnimation(animIn);
                break;
            case R.id.img_close_info:
                // 关闭任务说明
                mImgCloseInfo.setEnabled(false);
                animOut.reset();
                // Visibility is set to GONE right after the out animation starts, in the same
                // click.
                mLayoutInfo.startAnimation(animOut);
                mLayoutInfo.setVisibility(View.GONE);
                break;
            case R.id.viewpage_title_tv_1:
                // The tab highlight and index are set first, then the page is changed;
                // onPageSelected will call the same click method again, which is harmless.
                click0();
                mViewPagerTask.setCurrentItem(0);
                break;
            case R.id.viewpage_title_tv_2:
                click1();
                mViewPagerTask.setCurrentItem(1);
                break;
            case R.id.viewpage_title_tv_3:
                click2();
                mViewPagerTask.setCurrentItem(2);
                break;
        }
    }

    /**
     * 签到成功
     *
     * @param signNum      签到天数
     * @param signIntegral 签到积分
     * @param des          其他信息描述
     */
    public void signSuccess(int signNum, int signIntegral, String des) {

        // Cancels and clears any running flip, so the button ends in a static, disabled "signed"
        // look whether this follows a click or a data load.
        if (mAnimCallback != null) {
            mAnimCallback.cancelAnim();
        }
        mTvSign.setEnabled(false);
        mTvSign.clearAnimation();

        mTvSign.setVisibility(View.VISIBLE);
        mTvSign.setBackgroundResource(R.drawable.background_sign_disenable);
        mTvSign.setTextColor(getResources().getColor(R.color.gray_222222));
        mTvSign.setText("已签到");
        // A streak of 0 or less shows the invitation text with no points; for example signNum 3
        // and signIntegral 15 show a three-day streak and "15".
        if (signNum > 0) {
            mTvSignContent.setText("连续签到" + signNum + "天，已获得积分");
            mTvSignIntegral.setText(String.valueOf(signIntegral));
        } else {
            mTvSignContent.setText("快来签到，免费获取积分吧！");
            mTvSignIntegral.setText("");
        }
        // des is passed as null from showTaskHomeData, so the extra message and its animation
        // appear only when a caller supplies text.
        if (!TextUtils.isEmpty(des)) {
            mTvSignIntegralText.setVisibility(View.VISIBLE);
            mTvSignIntegralText.setText(des);
            AnimUtil.integralMessageShow(mTvSignIntegralText);
        } else {
            mTvSignIntegralText.setText("");
            mTvSignIntegralText.setVisibility(View.GONE);
        }

    }

    /**
     * 签到失败
     */
    public void signFail() {

        if (mAnimCallback != null) {
            mAnimCallback.cancelAnim();
        }
        // Re-enabled so the user can retry, and the streak text is rebuilt from mTaskHomeInfo
        // rather than from the failed response.
        mTvSign.setEnabled(true);
        mTvSign.clearAnimation();


        mTvSign.setVisibility(View.VISIBLE);
        mTvSign.setText("签到");
        mTvSign.setBackgroundResource(R.drawable.background_sign_nomal);
        mTvSign.setTextColor(getResources().getColor(R.color.gray_222222));

        mTvSignContent.setVisibility(View.VISIBLE);
        if (mTaskHomeInfo.getSignNum() <= 0) {
            mTvSignContent.setText("快来签到，免费获取积分吧！");
            mTvSignIntegral.setText("");
        } else {
            mTvSignContent.setText("连续签到" + mTaskHomeInfo.getSignNum() + "天，已获得积分");
            mTvSignIntegral.setText(String.valueOf(mTaskHomeInfo.getSignIntegral()));
        }
        mTvSignIntegralText.setText("");
        mTvSignIntegralText.setVisibility(View.GONE);
    }

    /**
     * Used when the loaded data says the user has not signed today; it shows the enabled button
     * and the invitation text regardless of any earlier streak.
     */
    public void signInit() {
        if (mAnimCallback != null) {
            mAnimCallback.cancelAnim();
        }
        mTvSign.setEnabled(true);
        mTvSign.setVisibility(View.VISIBLE);
        mTvSign.setText("签到");
        mTvSign.setBackgroundResource(R.drawable.background_sign_nomal);
        mTvSign.setTextColor(getResources().getColor(R.color.gray_222222));

        mTvSignContent.setVisibility(View.VISIBLE);
        mTvSignContent.setText("快来签到，免费获取积分吧！");
        mTvSignIntegral.setText("");
        mTvSignIntegralText.setText("");
        mTvSignIntegralText.setVisibility(View.GONE);
    }


    public void showTaskHomeData(TaskHomeInfo info) {
        mTaskHomeInfo = info;
        // 设置签到日期列表
        mDayListAdapter.setNewData(info.getTime());
        // 一开始默认滚到今天的签到情况
        for (int i = 0; i < info.getTime().size(); i++) {
            SignDateBean signDateBean = info.getTime().get(i);
            if (signDateBean.getIs_today() == 1) {
                mRecyclerViewDate.scrollToPosition(i);
                break;
            }
        }
        // 是否展示签到成功
        if (info.getIsSign() == 1) {
            signSuccess(info.getSignNum(), info.getSignIntegral(), null);
        } else {
            signInit();
        }
        // 展示三类型任务
        if (info.getList() == null || info.getList().getType1() == null
                || info.getList().getType2() == null
                || info.getList().getType3() == null) {
            mLayoutSwitch.setVisibility(View.GONE);
            return;
        }
        mLayoutSwitch.setVisibility(View.VISIBLE);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fresh fragments are created on each load and handed their data before they are added to
        // the adapter.
        fragment1 = new TaskListFragment();
        fragment1.showData(info.getList().getType1());
        fragment2 = new TaskListFragment();
        fragment2.showData(info.getList().getType2());
        fragment3 = new TaskListFragment();
        fragment3.showData(info.getList().getType3());
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // An empty title array is passed, because the titles come from the three separate
        // TextViews above the pager.
        viewPagerAdapter.setItems(fragments, new String[0]);
        mViewPagerTask.setAdapter(viewPagerAdapter);
        mViewPagerTask.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title tabs in step when the user swipes, mapping positions 0, 1 and 2
                // to click0, click1 and click2.
                if (position == 0) {
                    click0();
                } else if (position == 1) {
                    click1();
                } else if (position == 2) {
                    click2();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPagerTask.setOffscreenPageLimit(3);// 设置成页面的总数

        // Clamps the saved tab to the last of the three pages before restoring it; for example,
        // index 2 after a resume reload reopens the third list.
        if (index > 2) {
            index = 2;
        }
        mViewPagerTask.setCurrentItem(index);
    }

    private void click0() {
        // Each click method writes index and gives the orange color and visible border only to its
        // own tab, greying the other two.
        index = 0;
        mTvTitle1.setTextColor(getResources().getColor(R.color.color_f79f00));
        mTvBorder1.setVisibility(View.VISIBLE);
        mTvTitle2.setTextColor(getResources().getColor(R.color.gray_222222));
        mTvBorder2.setVisibility(View.GONE);
        mTvTitle3.setTextColor(getResources().getColor(R.color.gray_222222));
        mTvBorder3.setVisibility(View.GONE);
    }

    private void click1() {
        index = 1;
        mTvTitle2.setTextColor(getResources().getColor(R.color.color_f79f00));
        mTvBorder2.setVisibility(View.VISIBLE);
        mTvTitle1.setTextColor(getResources().getColor(R.color.gray_222222));
        mTvBorder1.setVisibility(View.GONE);
        mTvTitle3.setTextColor(getResources().getColor(R.color.gray_222222));
        mTvBorder3.setVisibility(View.GONE);
    }

    private void click2() {
        index = 2;
        mTvTitle3.setTextColor(getResources().getColor(R.color.color_f79f00));
        mTvBorder3.setVisibility(View.VISIBLE);
        mTvTitle1.setTextColor(getResources().getColor(R.color.gray_222222));
        mTvBorder1.setVisibility(View.GONE);
        mTvTitle2.setTextColor(getResources().getColor(R.color.gray_222222));
        mTvBorder2.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share request and result pair is handled, and only shareCode 1 reports the
        // task; any other code does nothing.
        if (resultCode == IntentUtil.SHARE_RESULT_CODE && requestCode == IntentUtil.SHARE_REQUEST_CODE) {
            int shareCode = data.getIntExtra("share_bean_data", 666666);
            switch (shareCode) {
                case 1:
                    // 分享成功后上报任务
                    BaseAction.request(RetrofitApi.reportingTask(0, 1), new Action0() {
                        @Override
                        public void call() {
                            showLoading();
                        }
                    }, bindToLife(), new Subscriber<BaseEntity<AppShareInfo>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mPresenter.getData(false);
                        }

                        @Override
                        public void onNext(BaseEntity<AppShareInfo> data) {
                            mPresenter.getData(false);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after initViews only clears the flag; each later resume, such as
        // returning from the integral list, reloads with getData(false).
        if (isCreate) {
            isCreate = false;
        } else {
            mPresenter.getData(false);
        }
    }
}
