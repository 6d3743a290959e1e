/*
 * Wraps RxJava 1 Observables so callers receive only successful responses. Each method subscribes
 * an inner Subscriber that checks the response's state string and forwards the response to the
 * caller's raw Subscriber only when the state is "0". A null response or null state becomes a
 * generic network-error Exception, and any other state becomes an error carrying the server's
 * errcMsg. request and requestGuildHome also treat state "4" as an expired login: they open
 * LoginActivity, clear the stored user and post a LogoutEvent. Some variants take a
 * caller-supplied Transformer for threading; the others fix it themselves, subscribing on a new
 * thread and delivering on the Android main thread.
 */
package com.raldanor.mvp.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity3;
import com.raldanor.mvp.api.object.table.CommonInfoListTabel;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.manage.YLActivityManager;
import com.raldanor.mvp.rxbus.event.LogoutEvent;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The caller's Subscriber is a raw type so one can be passed for any response type; this
 * suppresses the unchecked warnings from calling its onNext.
 */
@SuppressWarnings("unchecked")
public class BaseAction {

    public static final String ENCODED_DATA = "4b2e6abab8bcfff404bd48b34d4a78c8b5a4d8391156507175ad8ea3219478e6e56a9822100c8599b7087127a7d1460d48710bbe717115ad6898472613e7f403103c8fec4e687794dbfbc164cbdd281fb6e00b6fac09c6f72ee730bb62aa1b0f06a98e5b41da8f62996e6ba8576397ea8aacf908a6117be5a1522eaf3060f8f9983c3d2f33ec6a9f299f339ac067fe4710fbcc04f060ee1924b84dde97954f232df8ac2977032f37d3f5f152f340610667a344b19a8c114441538c1bc54b6d5ceeaafb19a3903d9167881851759a7b0d310504d669b7c3bb1df7264178f0fc138a350f4c26a5cc623a5461d1007573dd7a037539c449aaa8bf631a436911e0be22c51e4b7ce04cb557d7c39868b6b8ca6787a79504fbf49cdddeb4ffa8a5f35523e3b7c86cb4c8f78d92037004e47f61352f0ede0952903fd2395e8bdb89db2359fe8e710dd71413a047a84fe28cacf3343dc4814a5570191181825cc5c7db628cacc083df670880abc8da38dbc65fb61e05ecfb85fb5c54095dbd3080f48e8feeb5a7e631ec053fa26a2b59b65fad4b63497901553816e9f1c57ec91de8b2cb0f40583cc49688383db72b3cf97c4a2905c3ce45eed6a91fb49b70084e2ae5deaa3393b20bd761ffeb8ee4abe1cb8e43174bb34488a67f6332263d609bd3fcc90032da370176b58ffe03cc60d2040ac36d21445127d2478a549d8ba760644c0f76111056f0e4419bc31d660518a34d2b9551913a446b0fc2dca06f3acd0f92b98f666eb4ef8756432ddefbfaf325497671741884d67ae72094dc7c37971df24656a645b4727e543b1e00a4dd7300f473aecadd5d97deb13c0e6a147ae6451227be029ce82c732f28c3fbc3e0e874a505853d30c2641c9ff9a04ce346da14bf5e13988212bdb2b006d87e6fe79eef96b49fe300c25c829189891e70da2b058dcabf2a5767af10ef303541fe9d26eb24ad0a96a6a8a288f873bcc9c180c2b0e4a5b241022837847d80457e458c8f892e8b3afb79a97560fa49f784528ecb449320a001ddeb544f9a2f18f8c89810369e48aa62e585ba7de9dcdab60c756aea173abfbea92403a024990a1f2e280c7549254c1a33fc1b4d803446e7fc66b0fc1d0d42a1ba893293c1e58361a1921c7dcd81fefa00df83d1e5353cb5e72e82c3795721f8a33fd9ccbfc4c9e2f7a59c1faa0501d5fac627cf87123d8b1b5cb62e5950e15e2dfd4d4cb5e2f2d18909f800a2c9371ce1715970c1b668bff677d1857dd6604e8e97036c237f0476369a2297e2f75aee5de4df45a182eeea039cba181fadb20749eea783e9789baad3f6d85f3b532538e4cf43a9fc493b3a36cae7957c8d12512d9caaeb3efb45246a31453710910628bae916a15080cc0f9d632233c36a10987857ff9e3cbeefed00f0a37f2a60a0582b6463f5a043dd37ff861081a16b80024ee04fbec0bdeee41bc6bf094b4bad2c2091ab9757b4b7db850f4678fbcc2108ed1d7beb87cec61971b7de8d23ff9992f9a55fc16021263022db920354315260e200f2a052f85ab2bd5a7de6530843cbe7298d53021398f3f2ee400cdc80762a559e91723a5f4dba3dde1f0c253c19db159a98475623657014b96955ad5bd33e66800da1f2714b2e466f933aeedc5de442fa6bd81aacce20938eabdd2d2007aae5b08cc3f689fbcc87f4eb585957d7b3245e427d6c5dc3a96c8369e5463c66a6518e86c6584c3082661425622ee57c441cac1eaa28df643e9a4da9f4230d98988dc241cb37c751f62ca153d939318e91d5d2944bb851225e59e6ebc54e2ebed92a4b408830d0a40d78f7ac265b9cccfff90b328d39c75f8392dd942d9d3678ae7c26f09c46567409269ed6fe79794242fc360e2b786358d17f32fdfd575c31ef2b66c2705957042d79c449f379859bd9e3eb26efaaf8010e8431c8f8d34dc445441dfd5ca81944c6c70ffa5775fb12ce2c1f9e07880376bed9c685115059a6aff5df387ad794bad43849d64278f477dccf6e3b47267bd3b1b0c24797bf5b161ffeaf00bbae8d0d3e5518a3b327612056b1ca34e4b573a988a74577d4278de75f3c4636b75d52b3a935b1e22a0e2586398751307fb3eb5bff064b3981eafc08d902bd2f714511be60f6a88e36df9367dd0832f01a58950fd66d91d3fc583a8d81a68987587848b07887fb8a74f5d61d1025c0886e50de7fe479836dbea752807f4094e1a73ffa";

    /**
     * 业务请求封装方法
     *
     * @param onSubscribe      Action0
     * @param transformer      Observable.Transformer<BaseEntity, BaseEntity>
     * @param subscriber       订阅者
     * @param observable       Observable<BaseEntity>
     */
    public static void request(Observable<? extends BaseEntity> observable, Action0 onSubscribe,
                               Observable.Transformer<BaseEntity, BaseEntity> transformer, final Subscriber subscriber) {
        // The transformer decides which thread onNext runs on, and so which Looper the Handler
        // created in the state "4" branch binds to.
        observable
                .doOnSubscribe(onSubscribe)
                .compose(transformer)
                .subscribe(new Subscriber<BaseEntity>() {

                    // Set whenever onNext has already reported an error, so the upstream
                    // onCompleted that still follows is not passed on after that error.
                    private boolean mTerminated;

                    @Override
                    public void onCompleted() {

                        if (!mTerminated) {
                            subscriber.onCompleted();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Upstream errors pass straight through; RxJava ends the stream after
                        // onError, so no onCompleted follows to be filtered.
                        subscriber.onError(e);

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {


                        // Example: state "0" is forwarded, and the later onCompleted reaches the
                        // caller; state "2" with errcMsg "x" yields NonZeroException("x"), and the
                        // onCompleted is dropped; a null entity or null state yields the generic
                        // network-error message.
                        if (null != baseEntity && null != baseEntity.getState()) {

                            // State "4" is tested before the general non-zero check, because
                            // otherwise it would fall into that check and be reported as a plain
                            // server error.
                            if ("4".equals(baseEntity.getState())) {
                                Intent intent = new Intent(AndroidApplication.getContext(), LoginActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the
                                // application Context rather than an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AndroidApplication.getContext().startActivity(intent);
                                // The transition is applied to the most recent Activity tracked by
                                // YLActivityManager; if none is tracked, the login screen opens
                                // with the default animation.
                                Activity activity = YLActivityManager.getInstance().getLastActivity();
                                if (activity != null) {
                                    activity.overridePendingTransition(R.anim.login_forward_in_anim,
                                            R.anim.login_forword_out_anim);
                                }
                                // new Handler() binds to the Looper of the thread running onNext,
                                // so the transformer must deliver onNext on a Looper thread such
                                // as the main thread; the toast, the caller's onError and the
                                // LogoutEvent all run on that thread.
                                final Handler handler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        ToastUtils.showToast("身份验证过期，请重新登录");
                                        // The caller's error is delivered only after clearUser has
                                        // returned, so its error handling sees the user already
                                        // cleared; the toast and message say authentication
                                        // expired and ask for a new login.
                                        subscriber.onError(new Exception("身份验证过期，请重新登录"));

                                        // LogoutEvent is posted on the app RxBus last, after the
                                        // toast and the caller's error.
                                        AndroidApplication.getInstances().getRxBus().post(new LogoutEvent());
                                    }
                                };
                                // clearUser runs on a separate thread; the empty message (what 1,
                                // which handleMessage never reads) hands control back to the
                                // Handler once clearUser returns.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AndroidApplication.getInstances().getmUserProvider().clearUser();
                                        handler.sendEmptyMessage(1);
                                    }
                                }).start();

                                // Set synchronously here, before the posted onError runs, so an
                                // upstream onCompleted arriving in the meantime is already
                                // suppressed.
                                mTerminated = true;
                                return;
                            }

                            //非 0 的错误码
                            if (!"0".equals(baseEntity.getState())) {
                                mTerminated = true;
                                // Only this method wraps server failures in NonZeroException; the
                                // other methods use a plain Exception, so only callers of this
                                // method can tell server errors apart by type.
                                subscriber.onError(new NonZeroException(baseEntity.getErrcMsg()));
                                return;
                            }

                            // Successful response, forwarded unchanged; the caller still gets
                            // onCompleted later because mTerminated stays false.
                            subscriber.onNext(baseEntity);

                        } else {
                            mTerminated = true;
                            // Covers both a null entity and an entity with a null state; the
                            // message asks the user to retry the network request.
                            subscriber.onError(new Exception("网络请求异常，请重试"));
                        }
                    }
                });

    }

    /**
     * Same state checks as request but without the "4" login handling, and with fixed threading
     * instead of a transformer. Work subscribes on a fresh thread and passes through the io
     * scheduler; because the last observeOn decides delivery, the wrapper and the caller receive
     * results on the Android main thread.
     */
    public static void requestReportingTask(Observable<? extends BaseEntity> observable, Action0 onSubscribe,
                                            final Subscriber subscriber) {
        // Because doOnSubscribe sits above subscribeOn, onSubscribe runs on the new thread rather
        // than on the thread that called this method.
        observable
                .doOnSubscribe(onSubscribe)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {

                    // Same role as in request: hides the upstream onCompleted once onNext has
                    // reported an error.
                    private boolean mTerminated;

                    @Override
                    public void onCompleted() {
                        if (!mTerminated) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

                        if (null != baseEntity && null != baseEntity.getState()) {

                            //非 0 的错误码
                            if (!"0".equals(baseEntity.getState())) {
                                // State "4" has no special meaning here and is handled like any
                                // other non-zero state; for example, "4" with errcMsg "x" gives
                                // the caller Exception("x").
                                mTerminated = true;
                                subscriber.onError(new Exception(baseEntity.getErrcMsg()));
                                return;
                            }

                            subscriber.onNext(baseEntity);

                        } else {
                            // Null entity or null state; the caller gets the generic retry message
                            // instead of the response.
                            mTerminated = true;
                            subscriber.onError(new Exception("网络请求异常，请重试"));
                        }
                    }
                });

    }


    /**
     * Same flow as requestReportingTask for the BaseEntity3 response type; state, errcMsg and the
     * null checks are read from BaseEntity3.
     */
    public static void requestReportingTask2(Observable<? extends BaseEntity3> observable, Action0 onSubscribe,
                                             final Subscriber subscriber) {
        observable
                .doOnSubscribe(onSubscribe)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity3>() {

                    // Keeps the caller from getting onCompleted after an error reported from
                    // onNext.
                    private boolean mTerminated;

                    @Override
                    public void onCompleted() {
                        if (!mTerminated) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(BaseEntity3 baseEntity) {
                        // Example: a BaseEntity3 with state "0" reaches the caller's onNext on the
                        // main thread, followed by onCompleted.
                        if (null != baseEntity && null != baseEntity.getState()) {
                            //非 0 的错误码
                            if (!"0".equals(baseEntity.getState())) {
                                mTerminated = true;
                                subscriber.onError(new Exception(baseEntity.getErrcMsg()));
                                return;
                            }
                            subscriber.onNext(baseEntity);
                        } else {
                            // Null entity or null state; mTerminated is set first so the later
                            // upstream completion is dropped.
                            mTerminated = true;
                            subscriber.onError(new Exception("网络请求异常，请重试"));
                        }
                    }
                });

    }

    /**
     * 公会首页业务请求封装方法
     *
     * @param onSubscribe      Action0
     * @param transformer      Observable.Transformer<CommonInfoListTabel, CommonInfoListTabel>
     * @param subscriber       订阅者
     * @param observable       Observable<CommonInfoListTabel>
     */
    public static void requestGuildHome(Observable<CommonInfoListTabel> observable, Action0 onSubscribe,
                                        Observable.Transformer<CommonInfoListTabel, CommonInfoListTabel> transformer, final Subscriber subscriber) {
        // Follows request's flow for CommonInfoListTabel responses, including the state "4" logout
        // path, with one difference: other non-zero states arrive as a plain Exception rather than
        // NonZeroException.
        observable
                .doOnSubscribe(onSubscribe)
                .compose(transformer)
                .subscribe(new Subscriber<CommonInfoListTabel>() {

                    // Suppresses the upstream onCompleted after onNext has already reported an
                    // error.
                    private boolean mTerminated;

                    @Override
                    public void onCompleted() {
                        if (!mTerminated) {
                            subscriber.onCompleted();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                    @Override
                    public void onNext(CommonInfoListTabel baseEntity) {

                        if (null != baseEntity && null != baseEntity.getState()) {
                            // As in request, "4" must be tested before the non-zero check, and the
                            // Handler below needs onNext to run on a Looper thread.
                            if ("4".equals(baseEntity.getState())) {
                                Intent intent = new Intent(AndroidApplication.getContext(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AndroidApplication.getContext().startActivity(intent);
                                Activity activity = YLActivityManager.getInstance().getLastActivity();
                                if (activity != null) {
                                    activity.overridePendingTransition(R.anim.login_forward_in_anim,
                                            R.anim.login_forword_out_anim);
                                }
                                final Handler handler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        ToastUtils.showToast("身份验证过期，请重新登录");
                                        subscriber.onError(new Exception("身份验证过期，请重新登录"));

                                        AndroidApplication.getInstances().getRxBus().post(new LogoutEvent());
                                    }
                                };
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AndroidApplication.getInstances().getmUserProvider().clearUser();
                                        // The caller's onError waits until clearUser has returned
                                        // on this worker thread.
                                        handler.sendEmptyMessage(1);
                                    }
                                }).start();
                                // Set before the posted error runs, so a completion arriving
                                // meanwhile is suppressed.
                                mTerminated = true;
                                return;
                            }
                            //非 0 的错误码
                            if (!"0".equals(baseEntity.getState())) {
                                mTerminated = true;
                                // Plain Exception with the server's errcMsg, unlike the
                                // NonZeroException used in request.
                                subscriber.onError(new Exception(baseEntity.getErrcMsg()));
                                return;
                            }
                            // State "0": the table is forwarded unchanged, and onCompleted will
                            // follow.
                            subscriber.onNext(baseEntity);
                        } else {
                            mTerminated = true;
                            subscriber.onError(new Exception("网络请求异常，请重试"));
                        }
                    }
                });
    }


    /**
     * 业务请求封装方法(不做token过期判断)
     *
     * @param onSubscribe      Action0
     * @param transformer      Observable.Transformer<BaseEntity, BaseEntity>
     * @param subscriber       订阅者
     * @param observable       Observable<BaseEntity>
     */
    public static void requestNoCheckUser(Observable<? extends BaseEntity> observable, Action0 onSubscribe,
                                          Observable.Transformer<BaseEntity, BaseEntity> transformer, final Subscriber subscriber) {
        // Same as request but without the state "4" branch: every non-zero state, including "4",
        // becomes a plain Exception with the server's errcMsg, and no login screen, user clearing
        // or LogoutEvent happens. Threading comes from the transformer.
        observable
                .doOnSubscribe(onSubscribe)
                .compose(transformer)
                .subscribe(new Subscriber<BaseEntity>() {
                    // Suppresses onCompleted after an error has been reported from onNext.
                    private boolean mTerminated;

                    @Override
                    public void onCompleted() {
                        if (!mTerminated) {
                            subscriber.onCompleted();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (null != baseEntity && null != baseEntity.getState()) {
                            //非 0 的错误码
                            if (!"0".equals(baseEntity.getState())) {
                                // Example: state "4" with errcMsg "x" gives the caller
                                // onError(Exception("x")); the following onCompleted is swallowed.
                                mTerminated = true;
                                subscriber.onError(new Exception(baseEntity.getErrcMsg()));
                                return;
                            }
                            subscriber.onNext(baseEntity);
                        } else {
                            // Null entity or null state becomes the generic retry error.
                            mTerminated = true;
                            subscriber.onError(new Exception("网络请求异常，请重试"));
                        }
                    }
                });
    }

    /**
     * 业务请求封装方法(不做token过期判断)
     *
     * @param onSubscribe      Action0
     * @param transformer      Observable.Transformer<BaseEntity3, BaseEntity3>
     * @param subscriber       订阅者
     * @param observable       Observable<BaseEntity3>
     */
    public static void requestNoCheckUser2(Observable<? extends BaseEntity3> observable, Action0 onSubscribe,
                                           Observable.Transformer<BaseEntity3, BaseEntity3> transformer,
                                           final Subscriber subscriber) {
        // BaseEntity3 counterpart of requestNoCheckUser, with the transformer typed for
        // BaseEntity3; no login handling for any state.
        observable
                .doOnSubscribe(onSubscribe)
                .compose(transformer)
                .subscribe(new Subscriber<BaseEntity3>() {
                    private boolean mTerminated;

                    @Override
                    public void onCompleted() {
                        if (!mTerminated) {
                            subscriber.onCompleted();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                    @Override
                    public void onNext(BaseEntity3 baseEntity) {
                        // Only state "0" reaches the caller's onNext; any other state ends the
                        // call with the server's errcMsg.
                        if (null != baseEntity && null != baseEntity.getState()) {
                            //非 0 的错误码
                            if (!"0".equals(baseEntity.getState())) {
                                mTerminated = true;
                                subscriber.onError(new Exception(baseEntity.getErrcMsg()));
                                return;
                            }
                            subscriber.onNext(baseEntity);
                        } else {
                            // Null entity or null state: flag first, then the generic retry error.
                            mTerminated = true;
                            subscriber.onError(new Exception("网络请求异常，请重试"));
                        }
                    }
                });
    }

    /**
     * 此接口不做token过期判断
     */
    public static void requestOfPageFinish(Observable<? extends BaseEntity> observable, Action0 onSubscribe,
                                                final Subscriber subscriber) {
        // Same body as requestReportingTask: no login handling, and fixed threading that
        // subscribes on a new thread and delivers on the main thread, so callers need no
        // transformer.
        observable
                .doOnSubscribe(onSubscribe)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    // Hides the upstream onCompleted after an error has been reported from onNext.
                    private boolean mTerminated;

                    @Override
                    public void onCompleted() {
                        if (!mTerminated) {
                            subscriber.onCompleted();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (null != baseEntity && null != baseEntity.getState()) {
                            //非 0 的错误码
                            if (!"0".equals(baseEntity.getState())) {
                                mTerminated = true;
                                // Any non-zero state, "4" included, ends here with the server's
                                // errcMsg as the message.
                                subscriber.onError(new Exception(baseEntity.getErrcMsg()));
                                return;
                            }
                            subscriber.onNext(baseEntity);
                        } else {
                            mTerminated = true;
                            // Null entity or null state becomes the generic retry error; the
                            // caller gets no onNext.
                            subscriber.onError(new Exception("网络请求异常，请重试"));
                        }
                    }
                });
    }
}
