/*
 * Reports two timed tasks once enough server time has passed since a baseline. setInitTime fetches
 * splash data, stores the returned config and records server_time as the baseline. On each minute
 * tick, onReceive refetches and compares the new server_time with the baseline, calling
 * reportingTask with id 4 at a difference of 300 up to 600 and id 5 from 600. reportingTask sets
 * the sent flags only when the server answers, and those flags, together with the baseline, are
 * per-instance state shared by all the callbacks.
 */
package com.raldanor.mvp.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.SplashImage;
import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity3;
import com.raldanor.mvp.api.object.table.SysConfigDao;
import com.raldanor.mvp.rxbus.event.UnTimeEvent;
import com.yx19196.yllive.AndroidApplication;

import rx.Subscriber;
import rx.functions.Action0;

public class TimeChangeReceiver extends BroadcastReceiver {

    /**
     * Zero means no baseline yet; the tick handler checks for a value of zero or less before
     * comparing.
     */
    private long initServerTime = 0;
    /**
     * Set only in reportingTask's onNext, so a failed report is retried on a later tick while the
     * time window still holds.
     */
    private boolean isSend5 = false;
    private boolean isSend10 = false;

    /**
     * The baseline is set only when the response carries data; otherwise onError is called and it
     * stays 0, so the next tick asks again.
     */
    public void setInitTime() {
        BaseAction.requestReportingTask2(RetrofitApi.loadSplash(), new Action0() {
            @Override
            public void call() {
            }
        }, new Subscriber<BaseEntity3<SplashImage, SysConfig>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e, e.getMessage());
            }

            @Override
            public void onNext(final BaseEntity3<SplashImage, SysConfig> data) {
                final SysConfigDao sysConfigDao = AndroidApplication.getInstances().getDaoSession().getSysConfigDao();
                new Thread(() -> {
                    SysConfig sysConfig = data.getConfig();
                    if (sysConfig == null) {
                        sysConfig = new SysConfig();
                    }
                    // The stored config is replaced with a single row keyed 1991, or an empty
                    // SysConfig when the response has none.
                    sysConfig.setScId(1991L);
                    sysConfigDao.deleteAll();
                    sysConfigDao.insert(sysConfig);
                }).start();

                if (data == null || data.getData() == null) {
                    onError(new Exception());
                } else {
                    initServerTime = data.getData().getServer_time();
                }
            }

        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_TIME_TICK:
                // Once task 5 has been reported, ticks make no more requests.
                if (!isSend10) {
                    if (initServerTime <= 0) {
                        // 初始化时间没取到则重新取一遍
                        setInitTime();
                        // That tick only fetches the baseline; comparisons begin on the following
                        // tick.
                        return;
                    }

                    BaseAction.requestReportingTask2(RetrofitApi.loadSplash(), new Action0() {
                        @Override
                        public void call() {
                        }
                    }, new Subscriber<BaseEntity3<SplashImage, SysConfig>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                        }

                        @Override
                        public void onNext(final BaseEntity3<SplashImage, SysConfig> data) {
                            final SysConfigDao sysConfigDao = AndroidApplication.getInstances().getDaoSession().getSysConfigDao();
                            new Thread(() -> {
                                SysConfig sysConfig = data.getConfig();
                                if (sysConfig == null) {
                                    sysConfig = new SysConfig();
                                }
                                sysConfig.setScId(1991L);
                                sysConfigDao.deleteAll();
                                sysConfigDao.insert(sysConfig);
                            }).start();


                            if (data == null || data.getData() == null) {
                                onError(new Exception());
                            } else {
                                // With baseline 1000, a server_time of 1350 gives 350 and reports
                                // task 4 if it has not been sent; 1650 gives 650 and reports task
                                // 5; 1200 gives 200 and reports nothing. If the difference passes
                                // 600 before task 4 succeeds, task 4 is not reported afterwards.
                                if (data.getData().getServer_time() - initServerTime >= 300 && data.getData().getServer_time() - initServerTime < 600) {
                                    if (!isSend5) {
                                        reportingTask(4);
                                    }
                                } else if (data.getData().getServer_time() - initServerTime >= 600) {
                                    if (!isSend10) {
                                        reportingTask(5);
                                    }
                                }
                            }

                        }

                    });
                }
                break;
        }
    }

    /**
     * Sends the report with a first argument of 0 and the given task id, and updates state only
     * when the request succeeds.
     */
    private void reportingTask(final int task_id) {
        BaseAction.requestReportingTask(RetrofitApi.reportingTask(0, task_id), new Action0() {
            @Override
            public void call() {
            }
        }, new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
            }

            @Override
            public void onNext(final BaseEntity data) {
                if (task_id == 4) {
                    isSend5 = true;
                } else if (task_id == 5) {
                    isSend10 = true;
                    // UnTimeEvent is posted only after task 5 succeeds, which also stops all later
                    // tick requests.
                    AndroidApplication.getInstances().getRxBus().post(new UnTimeEvent());
                }
            }

        });
    }
}
