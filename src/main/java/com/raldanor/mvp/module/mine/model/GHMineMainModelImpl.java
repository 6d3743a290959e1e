/*
 * Supports the mine screen by loading the current user and the splash-and-config payload over the
 * network, and by reading the config cached in the local database. loadUserMsg stores the fetched
 * user in the application's user provider before handing it to the presenter. getPrizeData writes
 * the received SysConfig into SysConfigDao on a background thread under the fixed id 1991, and
 * getSysConfig reads that same row back. As a result, getSysConfig sees data only after such a
 * save has finished. Presenter codes are 1 for start, 2 for a failed user load, 3 with the config
 * on success, and 4 for a failed or empty config.
 */
package com.raldanor.mvp.module.mine.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.SplashImage;
import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity3;
import com.raldanor.mvp.api.object.table.SysConfigDao;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.mine.presenter.GHMineMainPresenter;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;

import rx.Subscriber;
import rx.functions.Action0;

public class GHMineMainModelImpl implements GHMineMainModel<UserInfo> {

    public static final int code_01 = 1;
    public static final int code_02 = 2;
    public static final int code_03 = 3;
    public static final int code_04 = 4;

    @Override
    public void loadUserMsg(final GHMineMainPresenter<UserInfo> presenter) {
        BaseAction.request(
                RetrofitApiZG.getUserInfo(),
                new Action0() {
            // The start action is empty, so the user load sends the presenter no loading code.
            @Override
            public void call() {
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                presenter.loadActionBack(code_02, null);
            }

            @Override
            public void onNext(BaseEntity<UserInfo> data) {

                // The same getData() result refreshes the application-wide user record first and
                // is then passed to the presenter.
                AndroidApplication.getInstances().getmUserProvider().updataUser(data.getData());
                presenter.onSuccess(data.getData());
            }
        });
    }


    @Override
    public SysConfig getSysConfig() {
        // The read is synchronous on the caller's thread. Because getPrizeData writes the row on a
        // background thread, a read made right after that call may still see the previous record,
        // or no record before the first write.
        SysConfig config = new SysConfig();
        // The single cached config record is stored under row id 1991
        config = AndroidApplication.getInstances().getDaoSession().getSysConfigDao().loadByRowId(1991);

        return config;
    }

    @Override
    public void getPrizeData(final GHMineMainPresenter<UserInfo> presenter) {
        // Unlike the other requests here, this one goes through requestNoCheckUser2 with
        // RetrofitApi rather than RetrofitApiZG.
        BaseAction.requestNoCheckUser2(
                RetrofitApi.loadSplash(),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.loadActionBack(code_01, null);
                    }
                }, presenter.bindToLife(), new Subscriber<BaseEntity3<SplashImage, SysConfig>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        ToastUtils.showToast(""+e.getMessage());
                        presenter.loadActionBack(code_04, null);
                    }
                    @Override
                    public void onNext(final BaseEntity3<SplashImage, SysConfig> data) {
                        final SysConfigDao sysConfigDao = AndroidApplication.getInstances().getDaoSession().getSysConfigDao();
                        // The database write runs on a new thread so the callback does no disk
                        // work itself, and the presenter is notified below without waiting for the
                        // write.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                SysConfig sysConfig = data.getConfig();
                                // A missing config is replaced by an empty SysConfig, so the cache
                                // is still reset to a single row with id 1991.
                                if (sysConfig == null) {
                                    sysConfig = new SysConfig();
                                }
                                sysConfig.setScId(1991L);
                                // Deleting all rows before inserting keeps at most one config row,
                                // so the insert never meets an existing row with id 1991.
                                sysConfigDao.deleteAll();
                                sysConfigDao.insert(sysConfig);
                            }
                        }).start();
                        // Code 3 is sent only when a config came back. When the config is missing,
                        // the cache is still overwritten with a blank record, but code 4 is
                        // reported.
                        if (data != null&&data.getConfig() != null) {
                            presenter.loadActionBack(code_03, data.getConfig());
                        } else {
                            presenter.loadActionBack(code_04, null);
                        }
                    }
                });
    }
}
