package com.raldanor.mvp.module.mine.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.game.MyGameActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.mall.ShopActivity;
import com.raldanor.mvp.module.mine.dagger.component.DaggerGHMineMainComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHMineMainModule;
import com.raldanor.mvp.module.mine.presenter.GHMineMainPresenter;
import com.raldanor.mvp.module.mine.view.GHMineMainView;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.functions.Action1;

public class GHMineMainFragment extends BaseFragment<GHMineMainPresenter> implements GHMineMainView<UserInfo> {
    @BindView(R.id.iv_user_head)
    ImageView mIvHead;

    @BindView(R.id.tv_user_name)
    TextView  mTvName;

    @BindView(R.id.tv_user_id)
    TextView  mTvId;

    @BindView(R.id.tv_store_1)
    TextView  mTvStore;

    @BindView(R.id.tv_guanzhu)
    TextView  mTvGuanzhu;

    @BindView(R.id.tv_kefu)
    TextView  mTvKefu;

    @BindView(R.id.tv_shezhi)
    TextView  mTvShezhi;

    @BindView(R.id.tv_yx)
    TextView  mTvMyGame;

    @BindView(R.id.tv_prize)
    TextView  mTvPrize;

    @BindView(R.id.llay_prize)
    LinearLayout mLlayPrize;

    @BindView(R.id.iv_prize)
    ImageView mIvPrize;

    @BindView(R.id.tv_score)
    TextView  mTvScore;

    @BindView(R.id.tv_gift)
    TextView mTvMygift;


    @BindView(R.id.llay_task)
    LinearLayout  mLlayMyTask;

    @BindView(R.id.llay_voucher)
    LinearLayout  mLlayMyVoucher;

    @BindView(R.id.llay_xx)
    RelativeLayout mLlayMyMsg;

    @BindView(R.id.ic_red_hint)
    ImageView    mRedHint_Msg;

    @BindView(R.id.rlay_mine_top)
    RelativeLayout mRlayTop;

    SysConfig mSysConfig;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_fragment_mine_main;
    }

    @Override
    public void initInjector() {
        DaggerGHMineMainComponent.builder().applicationComponent(getAppComponent()).gHMineMainModule(new GHMineMainModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        mTvTitle.setText("我的");
        mTvTitle.setVisibility(View.VISIBLE);

        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent mineEvent) {
                mPresenter.getData(false);
            }
        });


        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            mPresenter.getData(false);
            mTvId.setVisibility(View.VISIBLE);
        } else {
            mTvName.setText("立即登录");
            mTvScore.setText("0");
            mTvId.setVisibility(View.GONE);
        }

        mSysConfig = mPresenter.getSysConfig();

       if (isNewSkin && !isChannel) {
            mRlayTop.setBackgroundResource(R.drawable.ic_bg_mine_top_2);
            mTvName.setTextColor(getResources().getColor(R.color.white));
            mTvId.setTextColor(getResources().getColor(R.color.white));

            Drawable drawable_r = getResources().getDrawable(R.drawable.ic_more);
            Drawable drawable_l2 = getResources().getDrawable(R.drawable.ic_mine_gz2);
            drawable_l2.setBounds(0, 0, drawable_l2.getMinimumWidth(),
                    drawable_l2.getMinimumHeight());
            drawable_r.setBounds(0, 0,
                    drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvGuanzhu.setCompoundDrawables(drawable_l2, null, drawable_r, null);

            Drawable drawable_l3 = getResources().getDrawable(R.drawable.ic_mine_yx2);
            drawable_l3.setBounds(0, 0, drawable_l3.getMinimumWidth(),
                    drawable_l3.getMinimumHeight());
            drawable_r.setBounds(0, 0,
                    drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvMyGame.setCompoundDrawables(drawable_l3, null, drawable_r, null);

            Drawable drawable_l5 = getResources().getDrawable(R.drawable.ic_mine_kf2);
            drawable_l5.setBounds(0, 0, drawable_l5.getMinimumWidth(),
                    drawable_l5.getMinimumHeight());
            drawable_r.setBounds(0, 0,
                    drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvKefu.setCompoundDrawables(drawable_l5, null, drawable_r, null);

            Drawable drawable_l6 = getResources().getDrawable(R.drawable.ic_mine_sz2);
            drawable_l6.setBounds(0, 0, drawable_l6.getMinimumWidth(),
                    drawable_l6.getMinimumHeight());
            drawable_r.setBounds(0, 0,
                    drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvShezhi.setCompoundDrawables(drawable_l6, null, drawable_r, null);


           Drawable drawable_l7 = getResources().getDrawable(R.drawable.ic_gh_icon_small_score_2);
           drawable_l7.setBounds(0, 0, drawable_l7.getMinimumWidth(),
                   drawable_l7.getMinimumHeight());
           drawable_r.setBounds(0, 0,
                   drawable_r.getMinimumWidth(),
                   drawable_r.getMinimumHeight());
           mTvStore.setCompoundDrawables(drawable_l7, null, null, null);

           Drawable drawable_l8 = getResources().getDrawable(R.drawable.ic_gh_icon_small_gift_2);
           drawable_l8.setBounds(0, 0, drawable_l8.getMinimumWidth(),
                   drawable_l8.getMinimumHeight());
           drawable_r.setBounds(0, 0,
                   drawable_r.getMinimumWidth(),
                   drawable_r.getMinimumHeight());
           mTvMygift.setCompoundDrawables(drawable_l8, null, drawable_r, null);

       } else {
            mRlayTop.setBackgroundResource(R.drawable.ic_bg_mine_top);
           mTvName.setTextColor(getResources().getColor(R.color.color_333333));
           mTvId.setTextColor(getResources().getColor(R.color.color_333333));

           Drawable drawable_r = getResources().getDrawable(R.drawable.ic_more);
           Drawable drawable_l2 = getResources().getDrawable(R.drawable.ic_mine_gz);
           drawable_l2.setBounds(0, 0, drawable_l2.getMinimumWidth(),
                   drawable_l2.getMinimumHeight());
           drawable_r.setBounds(0, 0,
                   drawable_r.getMinimumWidth(),
                   drawable_r.getMinimumHeight());
           mTvGuanzhu.setCompoundDrawables(drawable_l2, null, drawable_r, null);

           Drawable drawable_l3 = getResources().getDrawable(R.drawable.ic_mine_yx);
           drawable_l3.setBounds(0, 0, drawable_l3.getMinimumWidth(),
                   drawable_l3.getMinimumHeight());
           drawable_r.setBounds(0, 0,
                   drawable_r.getMinimumWidth(),
                   drawable_r.getMinimumHeight());
           mTvMyGame.setCompoundDrawables(drawable_l3, null, drawable_r, null);

           Drawable drawable_l5 = getResources().getDrawable(R.drawable.ic_mine_kf);
           drawable_l5.setBounds(0, 0, drawable_l5.getMinimumWidth(),
                   drawable_l5.getMinimumHeight());
           drawable_r.setBounds(0, 0,
                   drawable_r.getMinimumWidth(),
                   drawable_r.getMinimumHeight());
           mTvKefu.setCompoundDrawables(drawable_l5, null, drawable_r, null);

           Drawable drawable_l6 = getResources().getDrawable(R.drawable.ic_mine_sz);
           drawable_l6.setBounds(0, 0, drawable_l6.getMinimumWidth(),
                   drawable_l6.getMinimumHeight());
           drawable_r.setBounds(0, 0,
                   drawable_r.getMinimumWidth(),
                   drawable_r.getMinimumHeight());
           mTvShezhi.setCompoundDrawables(drawable_l6, null, drawable_r, null);


           Drawable drawable_l7 = getResources().getDrawable(R.drawable.ic_gh_icon_small_score);
           drawable_l7.setBounds(0, 0, drawable_l7.getMinimumWidth(),
                   drawable_l7.getMinimumHeight());
           drawable_r.setBounds(0, 0,
                   drawable_r.getMinimumWidth(),
                   drawable_r.getMinimumHeight());
           mTvStore.setCompoundDrawables(drawable_l7, null, null, null);

           Drawable drawable_l8 = getResources().getDrawable(R.drawable.ic_gh_icon_small_gift);
           drawable_l8.setBounds(0, 0, drawable_l8.getMinimumWidth(),
                   drawable_l8.getMinimumHeight());
           drawable_r.setBounds(0, 0,
                   drawable_r.getMinimumWidth(),
                   drawable_r.getMinimumHeight());
           mTvMygift.setCompoundDrawables(drawable_l8, null, drawable_r, null);

        }

        mIvPrize.setImageResource(R.mipmap.ic_gh_icon_biground_prize);
        mTvPrize.setText("积分抽奖");
        mLlayPrize.setEnabled(true);

        initListener();
    }

    private void initListener() {


    }


    @Override
    public void updateViews(boolean isRefresh) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus();

    }

    @OnClick({R.id.iv_user_head, R.id.tv_user_name, R.id.tv_user_id, R.id.tv_shezhi,
            R.id.tv_guanzhu, R.id.tv_kefu,R.id.llay_task,R.id.llay_voucher,R.id.llay_prize
            ,R.id.llay_xx,R.id.tv_yx ,R.id.rlay_my_score,R.id.tv_gift})
    public void minemainClicks(View view) {
        if (view.getId() == R.id.iv_user_head || view.getId() == R.id.tv_user_name || view.getId() == R.id.tv_user_id) {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(GHUserEditActivity.class, null);
                isFromCoin = true;
            } else {
                LoginActivity.launchLoginActivity(getActivity());
            }

        } else if (view.getId() == R.id.tv_guanzhu) {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(GuanzhuActivity.class, null);
            } else {
                launch(LoginActivity.class, null);
            }

        } else if (view.getId() == R.id.tv_kefu) {
            launch(AboutActivity.class, null);

        } else if (view.getId() == R.id.tv_shezhi) {
            launch(SettingActivity.class, null);

        } else if(view.getId() == R.id.llay_xx){
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(MyMessageActivity.class, new Bundle());

            } else {
                launch(LoginActivity.class, null);
            }
        } else if(view.getId() == R.id.tv_yx){ //我的游戏
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(MyGameActivity.class, null);
            } else {
                launch(LoginActivity.class, null);
            }
        } else if(view.getId() == R.id.llay_task ){ //任务
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(TaskMainActivity.class, null);
            }else{
                launch(LoginActivity.class, null);
            }
        } else if(view.getId() == R.id.llay_voucher){
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(GhMyVoucherActivity.class, null);
            }else{
                launch(LoginActivity.class, null);
            }
        }else if(view.getId() == R.id.llay_prize){ //抽奖板块
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                mPresenter.getPrizeData();
            }else{
                launch(LoginActivity.class, null);
            }

        }else if(view.getId() == R.id.rlay_my_score){
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(ShopActivity.class, null);
            }else{
                launch(LoginActivity.class, null);
                }
        } else if (view.getId() == R.id.tv_gift) {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                if (isChannel) {
                    launch(GhMyGiftActivity.class, null);
                }else{
                    launch(MyGiftActivity.class, null);
                }
            } else {
                launch(LoginActivity.class, null);
            }
        }
    }

    @Override
    public void updateView(UserInfo userInfo) {

        if (userInfo == null) {
            ToastUtils.showToast("用户信息异常！");
            return;
        }

        if (userInfo.getImage() != null && userInfo.getImage().startsWith("http")) {
            if (isNewSkin && !isChannel) {
                ImageLoader.loadFitCenter(getActivity(), userInfo.getImage(), mIvHead, R.drawable.ic_default_head_2);
            }else{
                ImageLoader.loadFitCenter(getActivity(), userInfo.getImage(), mIvHead, R.drawable.ic_default_head);
            }
        } else {
            if (isNewSkin && !isChannel) {
                mIvHead.setImageResource(R.drawable.ic_default_head_2);

            }else{
                mIvHead.setImageResource(R.drawable.ic_default_head);
            }
        }

        if (mTvName != null) {

            String name = "";
            if (userInfo.getNickname() != null && userInfo.getNickname().trim().length() != 0) {
                name = userInfo.getNickname();
            } else {
                name = userInfo.getUserName();
            }

            try {
                if(userInfo.getNickname() != null && userInfo.getNickname().contains("\u71da\u5982\u3d58")){

                    String nameHtml = "<font color='#FF0000'>火</font>"
                            + "<font color='#E3001C'>炎</font>"
                            + "<font color='#C70038'>焱</font>"
                            + "<font color='#AB0054'>\u71da</font>"
                            + "<font color='#8F0070'>如</font>"
                            + "<font color='#73008C'>\u3d58</font>"
                            + "<font color='#5700A8'>淼</font>"
                            + "<font color='#3B00C4'>沝</font>"
                            + "<font color='#1F00E0'>水</font>";
                    mTvName.setText(Html.fromHtml(nameHtml));

                }else {
                    mTvName.setText("" + name);
                }
            }catch(Exception e){
                e.printStackTrace();
                mTvName.setText("" + name);

            }



        }
        if (mTvId != null) {
            mTvId.setText("ID:" + userInfo.getUser_id());
        }
        if (mTvScore != null) {
            Log.i("devlog","更新积分显示信息");
            mTvScore.setText("" + (userInfo.getUser_bonus() == null ? 0 : userInfo.getUser_bonus().intValue() + ""));
        }
        if(userInfo.getUnread_msg_cnt() != null && userInfo.getUnread_msg_cnt().intValue() > 0){
            mRedHint_Msg.setVisibility(View.VISIBLE);
        }else{
            mRedHint_Msg.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadFail(String msg) {

    }

    boolean isFromCoin = false;
    @Override
    public void loadActionBack(int code, Object obj) {
        if (code == 3) {
            SysConfig config = (SysConfig)obj;

            if(config.getDraw_status() == 1 && config.getDraw_url() != null){
                IntentUtil.toSysWebviewActivity((BaseActivity) getActivity(), config.getDraw_url(), getString(R.string.prize).toString());
                isFromCoin = true;
            }else{
                ToastUtils.showToast("活动暂未开启!");
            }
        }else if(code == 4){

            ToastUtils.showToast("活动暂未开启！");
        }
        hideLoading();
    }

    public void refreshFragment() {

        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            //更新UI
            UserInfo userInfo = AndroidApplication.getInstances
                    ().getmUserProvider().getUserInfo();
            if (userInfo != null) {
                updateView(userInfo);
            }
            if (mTvId != null) {
                mTvId.setVisibility(View.VISIBLE);
            }
            //获取最新数据
            mPresenter.getData(false);
        } else {
            if (mTvName != null) {
                mTvName.setText("立即登录");
            }

            if (mTvId != null) {
                mTvId.setVisibility(View.GONE);
            }

            if (mIvHead != null) {
                if (isNewSkin && !isChannel) {
                    mIvHead.setImageResource(R.drawable.ic_default_head_2);
                }else{
                    mIvHead.setImageResource(R.drawable.ic_default_head);
                }
            }
            mTvScore.setText("0");
            mRedHint_Msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFragment();

    }


    @Override
    public void onStop() {
        super.onStop();
        hideLoading();

    }
}
