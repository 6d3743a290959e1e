/*
 * Shows an app update dialog that moves through up-to-date, update-available, downloading and
 * install states by toggling which views are visible. With type 0 it waits one second on a Handler
 * and then asks the server whether a newer version exists. With type 1 it shows the bean passed to
 * init at once. Pressing start asks for confirmation and then launches DownloadService with the
 * bean. Progress comes back as DownLoadModel events on EventBus, which drive the progress bar, a
 * once-per-second speed readout and, at 100, the install of the downloaded APK. Dismissing
 * unregisters from EventBus and clears both Handlers.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.raldanor.mvp.module.mine.dialog.upload.DownLoadModel;
import com.raldanor.mvp.module.mine.dialog.upload.DownloadService;
import com.raldanor.mvp.module.mine.table.UploadApkBean;
import com.raldanor.mvp.utils.DialogHelper;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.dialog.ActionCallback;
import com.yx19196.yllive.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;

import rx.Subscriber;
import rx.functions.Action0;

public class UploadDialog extends BaseDialogFragment {

    @BindView(R.id.tv_upapp_title)
    TextView mTvTitle;
    @BindView(R.id.tv_upapp_circle)
    ProgressBar mPrCricle;
    @BindView(R.id.tv_upapp_isnew)
    TextView mTvIsNew;
    @BindView(R.id.tv_upapp_version)
    TextView mTvVersion;
    @BindView(R.id.tv_upapp_size)
    TextView mTvSize;
    @BindView(R.id.tv_upapp_content)
    TextView mTvContent;
    @BindView(R.id.tv_upapp_start)
    TextView mTvStart;

    @BindView(R.id.tv_upapp_line)
    ProgressBar mPrLine;
    @BindView(R.id.llay_upapp_speed)
    LinearLayout mLlaySpeed;
    @BindView(R.id.tv_upapp_hasdown)
    TextView mTvDowned;
    @BindView(R.id.tv_upapp_speed)
    TextView mTvSpeed;

    /**
     * Posts message 1 to itself every second while a download is shown. It is created on the first
     * statusUploading call and stopped by installApp or myDissmiss.
     */
    Handler mHandlerSpeed;
    /**
     * Delays the first checkVersion call by one second when the dialog opens with type 0.
     */
    private Handler handler;

    /**
     * Holds the latest download progress and is replaced on each event below 100.
     */
    DownLoadModel mModel = new DownLoadModel();
    /**
     * Set on the first download event and never reset, so a late server reply in checkVersion can
     * no longer overwrite the download views.
     */
    boolean isDonloading = false;
    private int mType;   //0接口请求  1后台返回

    @Override
    protected void setDialogStyle() {
        super.setDialogStyle();
        setStyle(STYLE_NO_FRAME, R.style.PersonalDialogStyle);
    }

    /**
     *
     * @param type 0："http请求"  1："后台回调"
     * @param bean
     */
    public void init(int type, UploadApkBean bean) {
        // Keeps any earlier bean when null is passed. Both values are read in afterActivityCreate,
        // so this call must come before the dialog's view is created.
        this.mType = type;
        if (bean != null) {
            mBean = bean;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_app;
    }

    UploadApkBean mBean;
    String mVersionName;
    int mVersionCode;

    @Override
    protected void afterActivityCreate() {
        try {
            EventBus.getDefault().register(this);
            setAttributes(8, 0, Gravity.CENTER);
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo pf = null;
            // Only versionName and versionCode are read here: versionCode is sent to the server
            // and versionName is shown as the current version.
            pf = pm.getPackageInfo(getActivity().getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            mVersionName = pf.versionName;
            mVersionCode = pf.versionCode;
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    checkVersion();
                }
            };
            // A type other than 0 or 1 selects no state at all.
            if (mType == 0)
                handler.sendEmptyMessageDelayed(1, 1000);
            else if (mType == 1)
                statusHasNew(mBean);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void statusChecking() {
        hideAll();
        mPrCricle.setVisibility(View.VISIBLE);
        mTvTitle.setText("检查版本");
    }

    private void statusIsNew() {
        hideAll();
        mTvTitle.setText("检查版本");
        mTvIsNew.setVisibility(View.VISIBLE);
    }

    private void statusHasNew(UploadApkBean bean) {
        hideAll();
        if (bean != null) {
            // isReplace "1" stops both back and outside-touch dismissal, "0" allows both, and any
            // other value keeps the current setting.
            if ("1".equals(bean.getIsReplace())) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            } else if ("0".equals(bean.getIsReplace())) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }

            mTvTitle.setText("检查版本");
            mTvVersion.setText("当前V"+mVersionName + "可更新至V"+bean.getVersion_name());
            mTvSize.setText("文件大小" + bean.getApk_size() + "M");
            mTvContent.setText(bean.getDescription());
            mTvVersion.setVisibility(View.VISIBLE);
            mTvSize.setVisibility(View.VISIBLE);
            mTvStart.setVisibility(View.VISIBLE);
        } else {
            // A null bean means the download has finished: only the title and the start button are
            // shown, and downloadCallback then relabels the button for install.
            mTvTitle.setText("安装更新");
            mTvStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last cumulative value read from the model's speed field, kept so each tick can show the
     * difference since the previous one.
     */
    float tempDowned;
    private void statusUploading() {
        try {
            hideAll();
            mTvTitle.setText("更新中");
            // Non-numeric progress throws here and is caught, so the bar, the speed views and the
            // speed timer are skipped for that event.
            mPrLine.setProgress(Integer.parseInt(mModel.getProgress()));
            mTvDowned.setText(mModel.getDownSize() + "/" + mModel.getApkSize());
            mPrLine.setVisibility(View.VISIBLE);
            mLlaySpeed.setVisibility(View.VISIBLE);

            if (mHandlerSpeed == null) {
                mHandlerSpeed = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (mModel.getSpeed() == null || mModel.getSpeed().trim().length() == 0)
                            mModel.setSpeed("0");
                        float requ = Float.parseFloat(mModel.getSpeed());
                        // A reading smaller than the last one is treated as a restart and counted
                        // from zero.
                        if (tempDowned > requ) {
                            tempDowned = 0;
                        }
                        // The difference since the last tick: readings 3.5 then 4.25 give 0.75,
                        // which is under 1 and shown as 768.0kb/s, while 2.0 then 4.5 give 2.5,
                        // shown as 2.5mb/s.
                        float shouldDown = requ - tempDowned;
                        tempDowned = requ;
                        if (shouldDown < 1) {
                            shouldDown = shouldDown * 1024;
                            // Rounds to two decimals. For example, 0.123456 * 1024 = 126.418944,
                            // which becomes 12642 / 100 = 126.42.
                            shouldDown = Math.round(shouldDown * 100) / 100f;
                            mTvSpeed.setText(shouldDown + "kb/s");
                        } else {
                            shouldDown = Math.round(shouldDown * 100) / 100f;
                            mTvSpeed.setText(shouldDown + "mb/s");
                        }
                        // The hasMessages checks keep a single pending tick, because
                        // statusUploading runs again on every progress event.
                        if (!mHandlerSpeed.hasMessages(1))
                            mHandlerSpeed.sendEmptyMessageDelayed(1, 1 * 1000);
                    }
                };
            }
            if (!mHandlerSpeed.hasMessages(1))
                mHandlerSpeed.sendEmptyMessageDelayed(1, 1 * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets to a state where only the title is visible. mTvContent and mTvDowned are not touched,
     * so their last text stays as it was set.
     */
    private void hideAll() {
        mTvTitle.setVisibility(View.VISIBLE);
        mPrCricle.setVisibility(View.GONE);
        mTvIsNew.setVisibility(View.GONE);
        mTvVersion.setVisibility(View.GONE);
        mTvSize.setVisibility(View.GONE);
        mTvStart.setVisibility(View.GONE);
        mPrLine.setVisibility(View.GONE);
        mLlaySpeed.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_upapp_start)
    public void clickListener(View view) {
        if (view == mTvStart) {
            // The button's current text picks the action. The update label starts a download after
            // confirmation, and the install label installs.
            if (mTvStart.getText().toString().equals(getResources().getString(R.string.update))) {
                DialogHelper.showDownloadDialog(getActivity(), new ActionCallback() {
                    @Override
                    public void callbackOk() {
                        mTvStart.setText(getResources().getString(R.string.lineing));
                        Intent intent = new Intent(getActivity(), DownloadService.class);
                        Bundle bundle = new Bundle();
                        // The bean is passed as a Serializable extra under the key update_model.
                        bundle.putSerializable("update_model", mBean);
                        intent.putExtras(bundle);
                        getActivity().startService(intent);
                    }

                    @Override
                    public void callbackCancel() {
                        // Cancelling the confirmation closes the whole update dialog.
                        dismiss();
                    }
                });
            } else if (mTvStart.getText().toString().equals(getResources().getString(R.string.install))) {
                installApp();
            }
        }
    }

    public void installApp() {
        // Looks up the APK in the Update folder of external storage, under a name built from the
        // version name and the URL's hashCode. For example, version 2.1 with hash -12345 gives
        // Lbwan_2.1-12345.apk. If no file exists there, nothing is launched.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GmBox_MAIN/Update" + File.separator;
        String apkName = "Lbwan_" + mBean.getVersion_name() + mBean.getApk_url().hashCode() + ".apk";
        installApk(path + apkName);
        // Stops the speed readout once installation is requested.
        if (mHandlerSpeed != null && mHandlerSpeed.hasMessages(1)) {
            mHandlerSpeed.removeMessages(1);
        }
    }

    private void checkVersion() {
        try {
            // A context that is not a BaseActivity throws ClassCastException here, which the outer
            // catch swallows, so no request is sent.
            BaseAction.request(RetrofitApiZG.checkVersion(mVersionCode, ((BaseActivity) getContext()).isChannel), new Action0() {
                @Override
                public void call() {
                }
            }, ((BaseActivity) getActivity()).bindToLife(), new Subscriber<BaseEntity2<UploadApkBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Any request error shows its message and closes the dialog.
                    ToastUtils.showToast(e.getMessage());
                    dismiss();
                }

                @Override
                public void onNext(BaseEntity2<UploadApkBean> data) {
                    // Replies are ignored once download events have arrived. An update value of
                    // "1" means no newer version and "0" means one is available; other values
                    // leave the views unchanged.
                    if (!isDonloading) {
                        if (data != null) {
                            if ("1".equals(data.getUpdate())) {
                                statusIsNew();
                            } else if ("0".equals(data.getUpdate())) {
                                mBean = data.getData();
                                if (mBean != null)
                                    statusHasNew(mBean);
                                else {
                                    ToastUtils.showToast("数据获取失败");
                                    dismiss();
                                }
                            }
                        } else {
                            ToastUtils.showToast("数据获取失败");
                            dismiss();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives download progress from EventBus. Completion is detected only by the exact string
     * "100".
     */
    @Subscribe
    public void downloadCallback(DownLoadModel model) {
        isDonloading = true;
        if ("100".equals(model.getProgress())) {
            statusHasNew(null);
            mTvStart.setText(getResources().getString(R.string.install));
            // Installation starts automatically on completion, and the install label lets the user
            // start it again from the button.
            installApp();
        } else {
            mModel = model;
            statusUploading();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleanup runs before the base dismissal, so EventBus stops delivering events and no
        // queued Handler message touches the views afterwards.
        myDissmiss();
        super.onDismiss(dialog);
    }

    public void myDissmiss() {
        EventBus.getDefault().unregister(this);
        if (mHandlerSpeed != null && mHandlerSpeed.hasMessages(1)) {
            mHandlerSpeed.removeMessages(1);
        }
        if (handler != null && handler.hasMessages(1))
            handler.removeMessages(1);
    }

    private void installApk(String apk) {
        File apkfile = new File(apk);
        if (apkfile.exists()) {
            // Opens the system installer through ACTION_VIEW on the APK's file URI.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
            getActivity().startActivity(i);
        }
    }
}
