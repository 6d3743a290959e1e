/*
 * Shows the account screen: a header with avatar, name and ID, plus a list of rows that open other
 * activities, most of them only after login. Dagger injects the presenter with this fragment as
 * its view, and the presenter returns the fetched UserInfo through updateView. initViews
 * subscribes to LoginEvent on the presenter's bus so that any login reloads the data, then either
 * requests data or shows a login prompt. Each onResume calls refreshFragment, which redraws the
 * header from the user provider's cached UserInfo. If the header was tapped to edit the profile,
 * refreshFragment also fetches fresh data once. The condition isNewSkin && !isChannel picks one of
 * two sets of backgrounds, colours and icons throughout.
 */
package com.raldanor.mvp.module.mine.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.game.MyGameActivity;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.mine.dagger.component.DaggerMineMainComponent;
import com.raldanor.mvp.module.mine.dagger.module.MineMainModule;
import com.raldanor.mvp.module.mine.presenter.MineMainPresenter;
import com.raldanor.mvp.module.mine.view.MineMainView;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.functions.Action1;

/**
 * Implements MineMainView parameterised with UserInfo, so the presenter hands the user record
 * straight to updateView.
 */
public class MineMainFragment extends BaseFragment<MineMainPresenter> implements MineMainView<UserInfo> {

    @BindView(R.id.iv_user_head)
    ImageView mIvHead;
    @BindView(R.id.rlay_mine_top)
    RelativeLayout mRlayTop;
    @BindView(R.id.tv_user_name)
    TextView mTvName;
    @BindView(R.id.tv_user_id)
    TextView mTvId;
    @BindView(R.id.tv_fuli)
    TextView mTvFuli;
    @BindView(R.id.tv_remen)
    TextView mTvRemen;
    @BindView(R.id.tv_baibao)
    TextView mTvBaibao;
    @BindView(R.id.tv_guanzhu)
    TextView mTvGuanzhu;
    @BindView(R.id.tv_yx)
    TextView mTvMyGame;
    @BindView(R.id.tv_xx)
    TextView mTvMyMsg;
    @BindView(R.id.tv_kefu)
    TextView mTvKefu;
    @BindView(R.id.tv_shezhi)
    TextView mTvShezhi;

    /**
     * Set to true only when a logged-in user taps the header and UserEditActivity is opened;
     * refreshFragment reads it on the next resume, clears it and asks the presenter to reload.
     */
    boolean isFromCoin = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine_main;
    }

    @Override
    public void initInjector() {
        // The module receives this fragment as the view the presenter calls back. inject fills
        // mPresenter, which initViews and onDestroy both use, so injection has to happen before
        // either runs.
        DaggerMineMainComponent.builder()
                .applicationComponent(getAppComponent())
                .mineMainModule(new MineMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {

        mTvTitle.setText("我的");
        mTvTitle.setVisibility(View.VISIBLE);

        // The event's contents are never read; any posted LoginEvent just triggers a reload with
        // false. The subscription is removed in onDestroy.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent mineEvent) {
                mPresenter.getData(false);
            }
        });
        // When logged in, data is requested and the ID row is shown. Otherwise the name view shows
        // a login prompt and the ID row is hidden. The avatar then keeps whatever the layout gives
        // it.
        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            mPresenter.getData(false);
            mTvId.setVisibility(View.VISIBLE);
        } else {
            mTvName.setText("立即登录");
            mTvId.setVisibility(View.GONE);
        }

        // Both branches set up the same six rows in the same order. Only the background, the text
        // colour and the left-hand icon resources differ ("2" variants with white text, or default
        // variants with dark text).
        if (isNewSkin&&!isChannel) {
            mRlayTop.setBackgroundResource(R.drawable.ic_bg_mine_top_2);
            mTvName.setTextColor(getResources().getColor(R.color.white));
            mTvId.setTextColor(getResources().getColor(R.color.white));
            // A single ic_more drawable instance serves as the right-hand arrow for all six rows,
            // and its bounds are reset before each use.
            Drawable drawable_r = getResources().getDrawable(R.drawable.ic_more);

            Drawable drawable_l1 = getResources().getDrawable(R.drawable.ic_mine_bbx2);
            // setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws a
            // drawable at the bounds it already has. Each icon therefore gets bounds of (0, 0,
            // minimum width, minimum height) before it is attached.
            drawable_l1.setBounds(0, 0, drawable_l1.getMinimumWidth(),
                    drawable_l1.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvBaibao.setCompoundDrawables(drawable_l1, null, drawable_r, null);
            Drawable drawable_l2 = getResources().getDrawable(R.drawable.ic_mine_gz2);
            drawable_l2.setBounds(0, 0, drawable_l2.getMinimumWidth(),
                    drawable_l2.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvGuanzhu.setCompoundDrawables(drawable_l2, null, drawable_r, null);
            Drawable drawable_l3 = getResources().getDrawable(R.drawable.ic_mine_yx2);
            drawable_l3.setBounds(0, 0, drawable_l3.getMinimumWidth(),
                    drawable_l3.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvMyGame.setCompoundDrawables(drawable_l3, null, drawable_r, null);
            Drawable drawable_l4 = getResources().getDrawable(R.drawable.ic_mine_xx2);
            drawable_l4.setBounds(0, 0, drawable_l4.getMinimumWidth(),
                    drawable_l4.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvMyMsg.setCompoundDrawables(drawable_l4, null, drawable_r, null);
            Drawable drawable_l5 = getResources().getDrawable(R.drawable.ic_mine_kf2);
            drawable_l5.setBounds(0, 0, drawable_l5.getMinimumWidth(),
                    drawable_l5.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvKefu.setCompoundDrawables(drawable_l5, null, drawable_r, null);
            Drawable drawable_l6 = getResources().getDrawable(R.drawable.ic_mine_sz2);
            drawable_l6.setBounds(0, 0, drawable_l6.getMinimumWidth(),
                    drawable_l6.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvShezhi.setCompoundDrawables(drawable_l6, null, drawable_r, null);
        } else {
            mRlayTop.setBackgroundResource(R.drawable.ic_bg_mine_top);
            mTvName.setTextColor(getResources().getColor(R.color.color_333333));
            mTvId.setTextColor(getResources().getColor(R.color.color_333333));
            // Same row setup as the other branch, using the default-skin resources.
            Drawable drawable_r = getResources().getDrawable(R.drawable.ic_more);

            Drawable drawable_l1 = getResources().getDrawable(R.drawable.ic_mine_bbx);
            drawable_l1.setBounds(0, 0, drawable_l1.getMinimumWidth(),
                    drawable_l1.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvBaibao.setCompoundDrawables(drawable_l1, null, drawable_r, null);
            Drawable drawable_l2 = getResources().getDrawable(R.drawable.ic_mine_gz);
            drawable_l2.setBounds(0, 0, drawable_l2.getMinimumWidth(),
                    drawable_l2.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvGuanzhu.setCompoundDrawables(drawable_l2, null, drawable_r, null);
            Drawable drawable_l3 = getResources().getDrawable(R.drawable.ic_mine_yx);
            drawable_l3.setBounds(0, 0, drawable_l3.getMinimumWidth(),
                    drawable_l3.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvMyGame.setCompoundDrawables(drawable_l3, null, drawable_r, null);
            Drawable drawable_l4 = getResources().getDrawable(R.drawable.ic_mine_xx);
            drawable_l4.setBounds(0, 0, drawable_l4.getMinimumWidth(),
                    drawable_l4.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvMyMsg.setCompoundDrawables(drawable_l4, null, drawable_r, null);
            Drawable drawable_l5 = getResources().getDrawable(R.drawable.ic_mine_kf);
            drawable_l5.setBounds(0, 0, drawable_l5.getMinimumWidth(),
                    drawable_l5.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvKefu.setCompoundDrawables(drawable_l5, null, drawable_r, null);
            Drawable drawable_l6 = getResources().getDrawable(R.drawable.ic_mine_sz);
            drawable_l6.setBounds(0, 0, drawable_l6.getMinimumWidth(),
                    drawable_l6.getMinimumHeight());
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight());
            mTvShezhi.setCompoundDrawables(drawable_l6, null, drawable_r, null);
        }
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
        // Drops the LoginEvent subscription made in initViews, so the destroyed fragment no longer
        // receives reloads.
        mPresenter.unregisterRxBus();
    }

    @OnClick({R.id.tv_user_name, R.id.tv_user_id, R.id.iv_user_head, R.id.tv_fuli,
            R.id.tv_remen, R.id.tv_baibao, R.id.tv_guanzhu, R.id.tv_kefu, R.id.tv_shezhi
            , R.id.tv_xx, R.id.tv_yx})
    public void minemainClicks(View view) {
        // The avatar, name and ID views share one action: edit the profile if logged in, otherwise
        // log in.
        if (view.getId() == R.id.iv_user_head || view.getId() == R.id.tv_user_name
                || view.getId() == R.id.tv_user_id) {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(UserEditActivity.class, null);
                // Marks that the profile editor was opened, so the next onResume refetches data
                // and picks up any edits.
                isFromCoin = true;
            } else {
                launch(LoginActivity.class, null);
            }
        } else if (view.getId() == R.id.tv_fuli || view.getId() == R.id.tv_remen) {
        } else if (view.getId() == R.id.tv_baibao) {
            // Login-gated rows follow one pattern: open the target when hasLogin() is true,
            // otherwise open LoginActivity.
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(BaiBaoxActivity.class, null);
            } else {
                launch(LoginActivity.class, null);
            }
        } else if (view.getId() == R.id.tv_guanzhu) {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(GuanzhuActivity.class, null);
            } else {
                launch(LoginActivity.class, null);
            }
        } else if (view.getId() == R.id.tv_kefu) {
            // The tv_kefu and tv_shezhi rows open without checking login.
            launch(AboutActivity.class, null);
        } else if (view.getId() == R.id.tv_shezhi) {
            launch(SettingActivity.class, null);
        }else if (view.getId() == R.id.tv_xx) {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                // This is the only launch here that passes an empty Bundle; the others pass null.
                launch(MyMessageActivity.class, new Bundle());
            } else {
                launch(LoginActivity.class, null);
            }
        }else if (view.getId() == R.id.tv_yx) {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(MyGameActivity.class, null);
            } else {
                launch(LoginActivity.class, null);
            }
        }
    }

    @Override
    public void updateView(UserInfo userInfo) {
        // For a null record, a toast is shown and all views are left unchanged.
        if (userInfo == null) {
            ToastUtils.showToast("用户信息异常！");
            return;
        }
        if (userInfo.getImage() != null && userInfo.getImage().startsWith("http")) {
            if (isNewSkin&&!isChannel) {
                ImageLoader.loadFitCenter(getActivity(), userInfo.getImage(), mIvHead, R.drawable.ic_default_head_2);
            } else {
                ImageLoader.loadFitCenter(getActivity(), userInfo.getImage(), mIvHead, R.drawable.ic_default_head);
            }
        } else {
            if (isNewSkin&&!isChannel) {
                mIvHead.setImageResource(R.drawable.ic_default_head_2);
            } else {
                mIvHead.setImageResource(R.drawable.ic_default_head);
            }
        }
        // The views are null-checked because refreshFragment can call this method at any resume,
        // not only after a fresh bind.
        if (mTvName != null) {
            String nickname;
            // The nickname is used unless it is null or only whitespace. A nickname of "  " trims
            // to length 0, so userName is shown instead.
            if (userInfo.getNickname() != null && userInfo.getNickname().trim().length() != 0) {
                nickname = userInfo.getNickname();
            } else {
                nickname = userInfo.getUserName();
            }
            try {
                // If the nickname contains this three-character sequence, the real nickname is not
                // shown. A fixed nine-character string is shown instead, with each character in
                // its own colour, stepping from #FF0000 to #1F00E0. Html.fromHtml turns the font
                // colour tags into coloured text spans.
                if (userInfo.getNickname() != null && userInfo.getNickname().contains("\u71da\u5982\u3d58")) {
                    String nameHtml = "<font color='#FF0000'>\u706b</font>" + "<font color='#E3001C'>\u708e</font>"
                            + "<font color='#C70038'>\u7131</font>" + "<font color='#AB0054'>\u71da</font>"
                            + "<font color='#8F0070'>\u5982</font>" + "<font color='#73008C'>\u3d58</font>"
                            + "<font color='#5700A8'>\u6dfc</font>" + "<font color='#3B00C4'>\u6c9d</font>"
                            + "<font color='#1F00E0'>\u6c34</font>";
                    mTvName.setText(Html.fromHtml(nameHtml));
                } else {
                    mTvName.setText(nickname);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception falls back to plain text. Concatenating with "" means a null
                // nickname is displayed as the text "null".
                mTvName.setText("" + nickname);
            }
        }
        if (mTvId != null) {
            // The ID is prefixed with "ID:", so a user_id of 1024 is displayed as "ID:1024".
            mTvId.setText("ID:" + userInfo.getUser_id());
        }
    }


    @Override
    public void loadFail(String msg) {

    }

    /**
     * Redraws the header from the user provider's cached state without a network call. When logged
     * out, it resets to the login prompt, a hidden ID and the skin's default avatar. The method is
     * public, so it can also be called from outside this fragment.
     */
    public void refreshFragment() {
        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            UserInfo userInfo = AndroidApplication.getInstances().getmUserProvider().getUserInfo();
            // If no user info is cached, the header content stays as it was, but the ID row is
            // still made visible.
            if (userInfo != null) {
                updateView(userInfo);
            }
            if (mTvId != null) {
                mTvId.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTvName != null) {
                mTvName.setText("立即登录");
            }
            if (mTvId != null) {
                mTvId.setVisibility(View.GONE);
            }
            if (mIvHead != null) {
                if (isNewSkin&&!isChannel) {
                    mIvHead.setImageResource(R.drawable.ic_default_head_2);
                } else {
                    mIvHead.setImageResource(R.drawable.ic_default_head);
                }
            }
        }

        // The flag is cleared before fetching, so only the first resume after opening the profile
        // editor triggers a reload.
        if (isFromCoin) {
            isFromCoin = false;
            mPresenter.getData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs every time the fragment returns to the foreground, so a login or logout done
        // in another activity shows here without waiting for the LoginEvent.
        refreshFragment();
    }
}
