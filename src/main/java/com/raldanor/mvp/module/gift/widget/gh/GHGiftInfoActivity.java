/*
 * Shows one gift's details and lets the user claim it or fetch its code again. initViews reads the
 * gift and game IDs from the intent, asks the presenter to load, and repeats that load on every
 * LoginEvent. The presenter answers through updataView, which fills the views and wires the icon,
 * the hint and the claim button, and through loadActionBack for claim and copy results. updataView
 * sets mGiftInfo, and the later click handlers and loadActionBack read it, so those paths assume a
 * load has finished. Scrolling the body fades in the title bar's background and shows its title
 * once the bar is fully opaque.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.gift.dagger.component.DaggerGHGiftInfoComponent;
import com.raldanor.mvp.module.gift.dagger.module.GHGiftInfoModule;
import com.raldanor.mvp.module.gift.dialog.GiftGetDialog;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.GHGiftInfoPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.module.gift.view.GHGiftInfoView;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.manage.YLActivityManager;
import com.raldanor.mvp.module.mine.widget.GhMyGiftActivity;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.functions.Action1;

public class GHGiftInfoActivity extends BaseSwipeBackHelperActivity<GHGiftInfoPresenter> implements
        GHGiftInfoView<GiftInfoBean> {
    @BindView(R.id.gift_info_title_bg)
    RelativeLayout mRlayTitleBg;
    @BindView(R.id.gift_info_tv)
    TextView mTvTitle;
    @BindView(R.id.my_gift)
    TextView mTvMyGift;
    @BindView(R.id.gift_info_body)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_gift_info_logo)
    SimpleDraweeView mIvGameIcon;
    @BindView(R.id.tv_gift_info_game_name)
    TextView mTvGameName;
    @BindView(R.id.tv_gift_info_left)
    TextView mTvGameLeft;
    @BindView(R.id.tv_gift_info_all)
    TextView mTvGameAll;
    @BindView(R.id.tv_gift_info_content)
    TextView mTvGameContent;
    @BindView(R.id.tv_gift_info_something)
    TextView mTvGHsomething;
    @BindView(R.id.llay_gift_something)
    LinearLayout mLlayGHsomething;
    @BindView(R.id.tv_gift_info_endtime)
    TextView mTvGameTime;
    @BindView(R.id.tv_gift_info_use)
    TextView mTvGameUse;
    @BindView(R.id.tv_gift_info_get)
    GiftGetTextView mTvGet;
    @BindView(R.id.iv_gh_giftinfo_hint)
    ImageView mIvGHhint;

    /**
     * Missing intent extras leave both IDs at 0, and that 0 is what gets sent to the presenter.
     */
    int mGiftId, mGameId;
    String mGameType;
    /**
     * Null until updataView runs. loadActionBack edits it in place to mirror a successful claim.
     */
    GiftInfoTable mGiftInfo;

    @Override
    public void onCreateBefor(){
        super.onCreateBefor();

        //主界面不在栈中时禁用滑动返回
        if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
            mSwipeBackHelper.setSwipeBackEnable(false);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_activity_giftinfo;
    }

    @Override
    protected void initInjector() {
        DaggerGHGiftInfoComponent
                .builder()
                .applicationComponent(getAppComponent())
                .gHGiftInfoModule(new GHGiftInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {

        mGiftId = getIntent().getIntExtra("Bandle_Gift_Id", 0);
        mGameId = getIntent().getIntExtra("Bandle_Game_Id", 0);
        mGameType = getIntent().getStringExtra("Bandle_Gift_GameType");
        // The listener reloads with the same arguments as the first load, so the page is fetched
        // again after each login event.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                mPresenter.loadData(mGiftId, mGameId, 1, 10);
            }
        });
        mPresenter.loadData(mGiftId, mGameId, 1, 10);

        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified super call is needed inside the anonymous class to reach the
                // activity's parent method.
                GHGiftInfoActivity.super.onChildBackPressed();
            }
        });
        mTvMyGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users go to their gift list; everyone else goes to the login screen.
                if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                    launch(GhMyGiftActivity.class, null);
                } else {
                    launch(LoginActivity.class, null);
                }
            }
        });
        initListener();
    }

    private void initListener() {
        mTvTitle.setText("礼包详情");

        // The height is read once and must be a fixed pixel value. MATCH_PARENT or WRAP_CONTENT is
        // negative, so every scroll would take the else branch and the bar would turn opaque at
        // the first event.
        final int height = mRlayTitleBg.getLayoutParams().height;
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // These fields live as long as the listener, so alpha carries over from one scroll
            // event to the next.
            int alpha = 0;
            int count = 0;
            float scale = 0;
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY <= height) {
                    // Example: a height of 200 and a scrollY of 100 give a scale of 0.5 and an
                    // alpha of 127, since the cast truncates 127.5. In this branch the title
                    // appears only when scrollY equals the height exactly.
                    scale = (float) scrollY / height;
                    alpha = (int) (255 * scale);
                    mRlayTitleBg.setBackgroundColor(Color.argb(alpha, 244, 146, 86));
                    if(alpha >= 255){
                        mTvTitle.setVisibility(View.VISIBLE);
                    }else{
                        mTvTitle.setVisibility(View.GONE);
                    }
                } else {
                    // The alpha check makes the bar repaint only once after the scroll passes the
                    // height. Scrolling back up re-enters the first branch and lowers alpha again.
                    if(alpha < 255){
                        // count tallies those one-off repaints for the log.
                        Log.e("执行次数","=" +  ++count);
                        alpha = 255;
                        mRlayTitleBg.setBackgroundColor(Color.argb(alpha, 244, 146, 86));
                    }
                    mTvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void updataView(GiftInfoBean giftInfo) {
        // Every value shown below comes from the nested gift record, not from giftInfo itself.
        mGiftInfo = giftInfo.getGift();
        FrescoUtils.loadRoundIcon10(this, mGiftInfo.getGame_log(), mIvGameIcon);
        // The empty-string prefix turns a number into text and a null value into "null".
        mTvGameName.setText("" + mGiftInfo.getGift_name());
        mTvGameLeft.setText("" + mGiftInfo.getGift_number());
        mTvGameAll.setText("/" + mGiftInfo.getGift_total());
        // A null content, note or usage method shows a fallback text instead.
        mTvGameContent.setText(mGiftInfo.getGift_content() != null ? mGiftInfo.getGift_content() : "无");
        mTvGHsomething.setText(mGiftInfo.getGift_note() != null ? mGiftInfo.getGift_note() : "无");
        // The start and end times are joined as they are, so a null time reads "null".
        mTvGameTime.setText(mGiftInfo.getGift_stime() + " — " + mGiftInfo.getGift_etime());
        mTvGameUse.setText(mGiftInfo.getGift_method() != null ? mGiftInfo.getGift_method() : "无");
        mTvGet.initGetGiftBtn(mGiftInfo);
        // View.setBackground exists only from API 16, so older devices use the resource-ID form.
        // The background is set after initGetGiftBtn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTvGet.setBackground(getResources().getDrawable(R.drawable.ic_get_gift_btb_big));
        } else {
            mTvGet.setBackgroundResource(R.drawable.ic_get_gift_btb_big);
        }

        mIvGameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mGiftInfo is read when the icon is tapped, so a reload since then changes the
                // game that gets opened.
                IntentUtil.toGiftListActivity(GHGiftInfoActivity.this, mGiftInfo.getGame_id(), mGiftInfo
                        .getGame_name(), true);
            }
        });
        mIvGHhint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(AndroidApplication.getInstances(), "此为渠道专用礼包！", Toast.LENGTH_SHORT).show();
            }
        });
        mTvGet.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is compared as a string. A null status or any value not listed does
                // nothing when tapped.
                if ("2".equals(mGiftInfo.getGift_status())) {
                    //领取礼包
                    mPresenter.getGiftCode(mGiftInfo.getGift_id());
                } else if ("3".equals(mGiftInfo.getGift_status())) {
                    //复制礼包
                    mPresenter.getGiftNum(mGiftInfo.getGift_id());
                } else if ("1".equals(mGiftInfo.getGift_status())) {
                    Toast.makeText(AndroidApplication.getInstances(), "已领取，可到我的礼包查看！",Toast.LENGTH_SHORT).show();
                } else if ("-1".equals(mGiftInfo.getGift_status())) {
                    ((BaseActivity) view.getContext()).launch(LoginActivity.class, null);
                }
            }
        }, null);
    }

    @Override
    public void loadingNow(boolean isLoading) {
    }

    @Override
    public void loadActionBack(int key, Object o) {
        // Key 20 follows a successful claim. The local record is marked "1" and its count lowered
        // without a reload; for example, 50 left becomes 49. Key 21 only shows the code dialog.
        // Both branches cast o to GiftGetBean.
        if (key == 20) {//领取
            mGiftInfo.setGift_status("1");
            mGiftInfo.setGift_number(mGiftInfo.getGift_number() - 1);
            mTvGameLeft.setText("" + mGiftInfo.getGift_number());
            mTvGet.initGetGiftBtn(mGiftInfo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mTvGet.setBackground(getResources().getDrawable(R.drawable.ic_get_gift_btb_big));
            } else {
                mTvGet.setBackgroundResource(R.drawable.ic_get_gift_btb_big);
            }

            GiftGetBean bean = (GiftGetBean) o;
            GiftGetDialog getDialog = new GiftGetDialog();
            // The claim dialog gets mode 1 and the copy dialog below gets mode 2, and both call
            // setChannel(true).
            getDialog.setData(1, bean);
            getDialog.setChannel(true);
            getDialog.show(getSupportFragmentManager(), "");
        } else if (key == 21) {//复制
            GiftGetBean bean = (GiftGetBean) o;
            GiftGetDialog copyDialog = new GiftGetDialog();
            copyDialog.setData(2, bean);
            copyDialog.setChannel(true);
            copyDialog.show(getSupportFragmentManager(), "");
        }
        // Runs for every key, including keys not handled above.
        super.hideLoading();
    }
}
