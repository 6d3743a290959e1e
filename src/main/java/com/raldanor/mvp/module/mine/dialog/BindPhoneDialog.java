/*
 * Binds a phone number using the number and an SMS code, or unbinds the current number and then
 * binds a new one. The host calls init with BIND or UNBIND, an optional number and a callback
 * before showing the dialog. afterActivityCreate then sets the skin drawables and the mode's
 * title, hint and button text. Commit checks the input and sends the request, and stays disabled
 * until a response arrives, while the countdown view requests a code. A successful unbind turns
 * the same dialog into bind mode through nextAction.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.raldanor.mvp.module.cb.ChangeNameCallBack;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.TimeRunView;
import com.yx19196.yllive.R;

import rx.Subscriber;
import rx.functions.Action0;

public class BindPhoneDialog extends BaseDialogFragment {

    /**
     * Mode values passed to init: BIND sends "0" and UNBIND sends "1" as the first argument of the
     * bindingPhone request.
     */
    public static final int BIND = 1;//绑定
    public static final int UNBIND = 2;//解绑
    @BindView(R.id.et_phone_num)
    public EditText mEtPhoneNum;
    @BindView(R.id.et_phone_code)
    public EditText mEtPhoneCode;
    @BindView(R.id.tv_useredit_commit)
    public TextView mTvCommit;
    @BindView(R.id.view_time_run)
    public TimeRunView mTimeRun;
    public String mPhone = null;
    private Context mContext;
    private int mType;
    private ChangeNameCallBack mNameCallBack;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }


    /**
     * A null phone keeps mPhone at its current value, which is null on a fresh instance. Call this
     * before the view is created, since afterActivityCreate reads the type and the number.
     */
    public void init(Context context, int type, String phone, ChangeNameCallBack changeNameCallBack) {
        mContext = context;
        mType = type;
        if (phone != null) {
            mPhone = phone;
        }
        mNameCallBack = changeNameCallBack;
    }

    @Override
    protected void afterActivityCreate() {
        setAttributes(11, 11, Gravity.CENTER);
        mImgBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        if (isNewSkin && !isChannel) {
            mTvCommit.setBackgroundResource(R.drawable.background_download_nomal_skin);
            //设置验证码倒计时的样式
            mTimeRun.setRunBackgroundDrawable(R.drawable.background_download_nomal_skin);
        } else {
            mTvCommit.setBackgroundResource(R.drawable.background_download_nomal);
            //设置验证码倒计时的样式
            mTimeRun.setRunBackgroundDrawable(R.drawable.ic_time_run_light);

        }
        if (mPhone != null) {
            mEtPhoneNum.setText(mPhone);
        }

        if (mType == BIND) {
            mEtPhoneNum.setHint("请输入手机号");
            mTvTitle.setText("绑定手机");
            mTvCommit.setText("绑定手机号");

        } else if (mType == UNBIND) {
            mEtPhoneNum.setHint("请输入原手机号");
            mTvTitle.setText("修改手机");
            mTvCommit.setText("解绑旧手机号");
        }

    }


    @OnClick({R.id.tv_useredit_commit, R.id.view_time_run, R.id.img_back})
    public void commit(View view) {
        if (view.getId() == R.id.tv_useredit_commit) {
            mPhone = mEtPhoneNum.getText().toString();
            String code = mEtPhoneCode.getText().toString();
            if (mPhone == null) {
                ToastUtils.showToast("请输入手机号码");
                return;
            } else {
                // A non-null result is the message to show for an unacceptable number, and null
                // means the number passed. Only then is the code checked for non-blank content.
                String interceptMessage = CheckUtils.isPhoneNumberValid(mContext, mPhone);
                if (interceptMessage != null) {
                    ToastUtils.showToast(interceptMessage);
                    return;
                } else if (code == null || code.trim().length() == 0) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
            }
            if (mType == BIND) {
                change("0", mPhone, code);
            } else if (mType == UNBIND) {
                change("1", mPhone, code);
            }
            // Disabled once the request is sent so that repeated taps cannot resend it. onError
            // re-enables it, and so does onNext in both modes, through nextAction after an unbind.
            mTvCommit.setEnabled(false);
        } else if (view.getId() == R.id.view_time_run) {
            mPhone = mEtPhoneNum.getText().toString();
            if (mPhone == null) {
                ToastUtils.showToast("请输入手机号码");
            }

            // When the number fails the check, only its message is shown: no code is requested and
            // the countdown does not start.
            String interceptMessage = CheckUtils.isPhoneNumberValid(mContext, mPhone);
            if (interceptMessage != null) {
                ToastUtils.showToast(interceptMessage);
            } else {
                //发送短信
                getCode(mPhone);
                mTimeRun.starRun();
            }
        } else if (view.getId() == R.id.img_back) {
            dismiss();
        }
    }

    /**
     * Shows the loading state, sends the bind or unbind request and hides the loading state on
     * either outcome. The host activity must be a BaseActivity, because its bindToLife result is
     * passed to the request. The Action0 passed before it does nothing.
     */
    public void change(String unbind, String phone, String code) {
        super.showLoading();
        BaseAction.request(RetrofitApiZG.bindingPhone(unbind, phone, code), new Action0() {
            @Override
            public void call() {
            }
        }, ((BaseActivity) getActivity()).bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mTvCommit.setEnabled(true);
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
                BindPhoneDialog.super.hideLoading();
            }

            // After an unbind, the callback receives a fixed value and the dialog stays open in
            // bind mode. After a bind, the entered number is passed back and the dialog closes,
            // but only when a callback was given.
            @Override
            public void onNext(BaseEntity data) {
                BindPhoneDialog.super.hideLoading();
                if (mType == UNBIND) {
                    ToastUtils.showToast("解绑成功！");

                    mNameCallBack.newTextName("99999999999");
                    nextAction();
                } else if (mType == BIND) {
                    if (mNameCallBack != null) {
                        ToastUtils.showToast("绑定成功！");

                        mNameCallBack.newTextName(mPhone);
                        dismiss();
                    }
                    mTvCommit.setEnabled(true);
                }
            }
        });
    }

    /*绑定新手机号*/
    private void nextAction() {
        //重新赋值
        mType = BIND;
        // Resets the dialog for the second step: bind-mode title and hint, cleared fields, a
        // re-enabled button and, if the countdown is running, a stopped countdown showing its
        // initial label, so a code for the new number can be requested at once.
        mTvTitle.setText("绑定手机");
        mEtPhoneNum.setText("");
        mEtPhoneCode.setText("");
        mEtPhoneNum.setHint("请输入手机号");
        mTvCommit.setEnabled(true);
        mTvCommit.setText("绑定新手机号");
        if (mTimeRun.isRun()) {
            mTimeRun.stopRun();
            mTimeRun.setText("发送");
        }


    }

    /**
     * Requests an SMS code for the number. On failure it stops the countdown the caller started,
     * so the user can retry; on success it only shows a notice.
     */
    public void getCode(String phone) {
        // 发送请求
        BaseAction.request(RetrofitApi.getCode(phone),
                new Action0() {
                    @Override
                    public void call() {
                    }
                }, ((BaseActivity) getActivity()).bindToLife(), new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(e.getMessage());
                        mTimeRun.stopRun();
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        ToastUtils.showToast("验证码发送成功，请注意查收！");
                    }
                });
    }
}
