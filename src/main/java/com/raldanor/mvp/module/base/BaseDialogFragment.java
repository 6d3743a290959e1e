/*
 * Abstract base for full-screen dialog fragments that forwards loading, error and no-data states
 * to an optional empty layout. onCreateView inflates the subclass layout, binds views and reads
 * the skin and channel flags. onActivityCreated then makes the dialog cancelable, picks the title
 * background from those flags and fetches the app's RxBus. It calls afterActivityCreate last. Each
 * state method does nothing when the layout has no empty layout. setAttributes sizes the window in
 * tenths of the screen.
 */
package com.raldanor.mvp.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.ScreenUtil;
import com.raldanor.mvp.utils.SkinUtils;
import com.raldanor.mvp.widget.EmptyLayout;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseDialogFragment extends DialogFragment implements IBaseView, EmptyLayout.OnRetryListener {

    /**
     * Nullable because a layout may omit the view; every use below checks for null first.
     */
    @Nullable
    @BindView(R.id.empty_layout)
    protected EmptyLayout mEmptyLayout;
    @Nullable
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @Nullable
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @Nullable
    @BindView(R.id.img_title_bg)
    public ImageView mImgTitleBg;

    /**
     * Set in onCreateView and read later by initTitleBackGround.
     */
    public boolean isNewSkin = false;
    /**
     * True when the app's introduction text is neither "0" nor blank.
     */
    public boolean isChannel = false;

    protected View mContentView;
    protected RxBus mRxBus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created; setDialogStyle runs afterwards so
        // subclasses can adjust it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setDialogStyle();
    }

    protected void setDialogStyle() {

    }

    protected abstract void afterActivityCreate();

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the root layout_* attributes of the layout are not
        // applied from a parent.
        mContentView = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, mContentView);
        getIsSkin();
        getIsChannel();
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Back and outside touches dismiss the dialog by default; subclasses may change this in
        // afterActivityCreate, which runs after this.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        initTitleBackGround();

        // registerRxBus and unregisterRxBus rely on this field, so they can be used only after
        // this point.
        mRxBus = AndroidApplication.getInstances().getRxBus();

        // Runs last so the subclass sees bound views, the title background and the bus already
        // set.
        afterActivityCreate();
    }

    /**
     * width and height count tenths of the screen. Values 1–9 take that many tenths, 10 or more
     * fill the screen, and 0 or less give width 8/10 and wrapped height. lev is the window
     * gravity.
     */
    protected void setAttributes(int width, int height, int lev) {
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(lev);
        if (width > 0) {
            if (width >= 10) {
                p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            } else {
                // Division runs before multiplication, so the width truncates: a 1085 px screen
                // with width 7 gives 108 * 7 = 756.
                p.width = ScreenUtil.getScreenWidth(getActivity()) / 10 * width; // 宽度

            }
        } else {
            p.width = ScreenUtil.getScreenWidth(getActivity()) / 10 * 8; // 宽度
        }
        if (height > 0) {
            if (height >= 10) {
                p.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
            } else {
                p.height = ScreenUtil.getScreenHeight(getActivity()) / 10 * height; // 高度
            }
        } else {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        dialogWindow.setAttributes(p);
    }

    @Override
    public void showLoading() {
        if (this.mEmptyLayout != null) {
            this.mEmptyLayout.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (this.mEmptyLayout != null) {
            this.mEmptyLayout.hide();
        }
    }

    @Override
    public void showNetError() {
        if (this.mEmptyLayout != null) {
            this.mEmptyLayout.showErrorView();
            // The retry listener is attached only with the error view, so onRetry can fire only
            // from this state.
            this.mEmptyLayout.setRetryListener(this);
        }
    }

    @Override
    public void showNoData() {
        if (this.mEmptyLayout != null) {
            this.mEmptyLayout.showNoDataView();
        }
    }

    @Override
    public void finishRefresh() {

    }

    public void showNetErrorNoRefresh() {
        if (this.mEmptyLayout != null) {
            this.mEmptyLayout.showErrorViewNoRefresh();
        }
    }

    public void setEmptyLayoutStatus(int status) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyLayoutStatus(status);
        }
    }

    private void getIsSkin() {
        isNewSkin = SkinUtils.getIsSkin();
    }

    private void getIsChannel() {
        isChannel = !AndroidApplication.getInstances().getIntroduction().equals("0") && !TextUtils.isEmpty(AndroidApplication.getInstances().getIntroduction().trim());
    }

    private void initTitleBackGround() {
        if (mImgTitleBg != null) {
            // The skin banner is used only for the new skin outside channel mode; every other case
            // uses the default banner.
            if (isNewSkin && !isChannel)
                mImgTitleBg.setImageDrawable(getResources().getDrawable(R.drawable.background_banner_skin));
            else
                mImgTitleBg.setImageDrawable(getResources().getDrawable(R.drawable.background_banner));
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Uses the host activity's lifecycle, so the host must be a BaseActivity or the cast
        // throws ClassCastException.
        return ((BaseActivity) getActivity()).bindToLifecycle();
    }

    protected <T> void registerRxBus(Class<T> clazz, Action1<T> next) {
        // Subscriptions are stored under this fragment as key, so one unregisterRxBus call removes
        // all of them; errors in the stream are only logged.
        Subscription mSubscription =
                mRxBus.doSubscribe(clazz, next, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });
        mRxBus.addSubscription(this, mSubscription);
    }

    protected void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        // Dismissing with state loss allowed avoids the IllegalStateException a plain dismiss
        // throws after the host has saved its state.
        super.dismissAllowingStateLoss();
    }
}
