/*
 * Builds signed requests for a remote HTTP API and returns them as RxJava Observables. Every
 * public method follows the same path. It takes the current time once through getDate and collects
 * the request fields into a BaseNameValue list: always app_id, sign_type and timestamp, plus the
 * method's own arguments. It turns that list into a signature with getSign, then passes the same
 * values and the signature to a service object obtained from RetrofitService. getSign sorts the
 * fields by name, joins them into one string, MD5-hashes it and RSA-signs the hash with a private
 * key read through the application object. Each returned Observable runs its network work on the
 * io scheduler and delivers results on the Android main thread.
 */
package com.raldanor.mvp.api;

import android.text.TextUtils;

import com.raldanor.mvp.api.object.BaseNameValue;
import com.raldanor.mvp.api.object.SplashImage;
import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.api.object.bean.AppShareInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity3;
import com.raldanor.mvp.api.object.bean.ExchangeListBean;
import com.raldanor.mvp.api.object.bean.GameChangeBean;
import com.raldanor.mvp.api.object.bean.GameDetailBean;
import com.raldanor.mvp.api.object.bean.GameListBean;
import com.raldanor.mvp.api.object.bean.GameRankBean;
import com.raldanor.mvp.api.object.bean.IntegralListBean;
import com.raldanor.mvp.api.object.bean.OrderInfo;
import com.raldanor.mvp.api.object.bean.ProductBean;
import com.raldanor.mvp.api.object.bean.ReportingInfo;
import com.raldanor.mvp.api.object.bean.ServiceBean;
import com.raldanor.mvp.api.object.bean.ShopListBean;
import com.raldanor.mvp.api.object.bean.TagChangeBean;
import com.raldanor.mvp.api.object.bean.TaskHomeInfo;
import com.raldanor.mvp.api.object.bean.TopicDetailBean;
import com.raldanor.mvp.api.object.bean.TopicListBean;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.CategoryListBeanTable;
import com.raldanor.mvp.api.object.table.CommonInfoListTabel;
import com.raldanor.mvp.api.object.table.HomeDataBeanH5Table;
import com.raldanor.mvp.api.object.table.HomeDataBeanSyTable;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.utils.Md5Util;
import com.raldanor.mvp.utils.RSACodeHelper;
import com.yx19196.yllive.AndroidApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * To add an endpoint, copy the pattern used throughout. Every name put in the list goes into the
 * signature, and every value signed should be the same value passed to the service call. The order
 * in which fields are added does not matter, because getSign sorts them by name.
 */
public class RetrofitApi {



    public static final int INCREASE_PAGE = 20;

    /**
     * 加载闪屏
     *
     * @return
     */
    public static Observable<BaseEntity3<SplashImage, SysConfig>> loadSplash() {
        // The timestamp is read once and reused, so the timestamp text inside the signature is
        // exactly the one sent with the request. Calling getDate twice could straddle a second
        // boundary and make the two differ.
        String date = getDate();
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        // These three entries open every request list in this class; only the entries after them
        // vary per endpoint.
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // The signature and timestamp are computed now, when loadSplash is called, not when the
        // Observable is subscribed. A caller that keeps the Observable and subscribes later, or
        // resubscribes on retry, sends the same timestamp and signature again.
        return RetrofitService.getmUserApi().getLoadingImage("66666", "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The password is placed in the signed field list as given. Its text therefore becomes part of
     * the string that is hashed and signed.
     */
    public static Observable<BaseEntity<UserInfo>> login(String username, String password) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("password", password));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("username", username));
        String sign = getSign(arrayList);
        // The arguments follow the sorted field order (app_id, password, sign_type, timestamp,
        // username) with sign last. Many service calls in this class line up with the sorted names
        // this way.
        return RetrofitService.getmUserApi().login("66666", password, "RSA", date, username, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Signs with the name "userName" (capital N), while login and register sign "username". The
     * name string is what enters the signature, so each endpoint keeps its own spelling.
     */
    public static Observable<BaseEntity> updatePassword(String username, String password, String oldPasd) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));

        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("userName", username));
        arrayList.add(new BaseNameValue("newPassword", password));
        Observable<BaseEntity> observable;
        // A non-null old password adds an "oldPassword" field and goes through getmUserApizg(). A
        // null one leaves that field out of the signature and goes through getmUserApi() with one
        // argument fewer. An empty but non-null string still takes the first branch.
        if (oldPasd != null) {
            arrayList.add(new BaseNameValue("oldPassword", oldPasd));
            String sign = getSign(arrayList);
            // Sorted, the signed names here run app_id, newPassword, oldPassword, sign_type,
            // timestamp, userName. The service arguments are in a different order, which does not
            // affect the signature.
            observable = RetrofitService.getmUserApizg().updatePassword(username, oldPasd, password, "66666", "RSA", date, sign)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            String sign = getSign(arrayList);
            // The null oldPasd is never added to the list, so the signature covers only the five
            // remaining fields.
            observable = RetrofitService.getmUserApi().updatePassword(username, password, "66666", "RSA", date, sign)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observable;

    }

    /**
     * Resets a password using a phone verification code. The phone goes in under the name
     * "username", the code under "code" and the new password under "newPassword". All three are
     * signed together with the three common fields.
     */
    public static Observable<BaseEntity> updatePasswordByCode(String phone, String code, String pwd) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("username", phone));
        arrayList.add(new BaseNameValue("code", code));
        arrayList.add(new BaseNameValue("newPassword", pwd));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().checkUserPhoneCode(phone, code, pwd, "66666", "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The phone number is signed under "userName" here, unlike getUserPhoneCode, which uses
     * "username" for the same kind of value.
     */
    public static Observable<BaseEntity> checkCode(String phone, String code) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("userName", phone));
        arrayList.add(new BaseNameValue("code", code));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().checkCode(phone, code, "66666", "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the three common fields are signed and sent; the method takes no arguments of its own.
     */
    public static Observable<BaseEntity<UserInfo>> refreshToken() {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));

        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().refreshToken("66666", "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both branches sign the same five base fields. They differ in the "type" value and in whether
     * a code field is added.
     */
    public static Observable<BaseEntity<UserInfo>> register(String username, String password, String code) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("password", password));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("username", username));
        Observable<BaseEntity<UserInfo>> observable;
        // TextUtils.isEmpty treats both null and "" as no code. Either one selects the plain
        // register call with type "1".
        if (TextUtils.isEmpty(code)) {
            // 1 + "" turns the int into the string "1", so the value signed is the same text as
            // the one passed to register.
            arrayList.add(new BaseNameValue("type", 1 + ""));
            String sign = getSign(arrayList);
            observable = RetrofitService.getmUserApi().register("66666", password, "RSA", date, 1 + "", username, sign)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());

        } else {
            // With a code present, type becomes "3" and "code" is added. Sorted, this gives
            // app_id, code, password, sign_type, timestamp, type, username, which is also the
            // argument order passed to registerByCode.
            arrayList.add(new BaseNameValue("type", 3 + ""));
            arrayList.add(new BaseNameValue("code", code));
            String sign = getSign(arrayList);
            observable = RetrofitService.getmUserApi().registerByCode("66666", code, password, "RSA", date, 3 + "", username, sign)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return observable;

    }

    /**
     * The service call passes code before phoneNum. That matches the sorted names, since "code"
     * sorts before "phoneNum".
     */
    public static Observable<BaseEntity<List<UserNameInfo>>> getAccountList(String phoneNum, String code) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("phoneNum", phoneNum));
        arrayList.add(new BaseNameValue("code", code));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getAccountList("66666", code, phoneNum, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests a code for a phone number sent under the name "phoneNum". getUserPhoneCode below
     * sends a phone number under "username" instead, to a different service method.
     */
    public static Observable<BaseEntity> getCode(String phoneNum) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("phoneNum", phoneNum));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getPhoneCode("66666", phoneNum, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same three common fields plus one user field as getCode, but the value is signed under the
     * name "username".
     */
    public static Observable<BaseEntity> getUserPhoneCode(String phoneNum) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("username", phoneNum));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getUserPhoneCode("66666", phoneNum, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取topic 详情
     *
     * @param topic_id
     * @param page
     * @param pageSize
     * @param game_kind
     * @return
     */
    public static Observable<TopicDetailBean> getTopicDetail(String topic_id, String page, String pageSize, String game_kind) {
        // Sorted, the signed names are app_id, game_kind, page, pageSize, sign_type, timestamp,
        // topic_id. "page" sorts before "pageSize" because it is a prefix of it. The service call
        // passes its arguments in that same order.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("topic_id", topic_id));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getTopicDetail("66666", game_kind, page, pageSize, "RSA", date, topic_id, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取topicList
     *
     * @param page
     * @param pageSize
     * @param game_kind
     * @return
     */
    public static Observable<TopicListBean> getTopicList(String page, String pageSize, String game_kind) {

        // Paging values stay strings all the way through. Whatever text the caller passes, for
        // example "1" and "20", is both signed and sent unchanged.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getTopicList("66666", game_kind, page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The signed fields are identical for both endpoints. isChannel only chooses which service
     * method receives them, so one signature serves either call.
     */
    public static Observable<GameDetailBean> getGameDetail(String game_id, String game_kind, boolean isChannel) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("game_id", game_id));
        String sign = getSign(arrayList);
        // true selects getGameDetailGuild and false selects getGameDetail. Both chains get the
        // same scheduler setup.
        return isChannel ? (RetrofitService.getmUserApi().getGameDetailGuild("66666", game_kind, "RSA", date, game_id, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())) : (RetrofitService.getmUserApi().getGameDetail("66666", game_kind, "RSA", date, game_id, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()));
    }


    /**
     * 游戏分类游戏列表
     *
     * @param page
     * @param pageSize
     * @param game_kind
     * @return
     */
    public static Observable<GameListBean> getCategoryDetail(String type_id, String page, String pageSize, String game_kind) {
        // type_id sorts after timestamp because 'y' follows 'i'. It ends up last among the named
        // fields, just before sign in the service call.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        arrayList.add(new BaseNameValue("type_id", type_id));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getCategoryDetail("66666", game_kind, page, pageSize, "RSA", date, type_id, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 兑换记录
     *
     * @param page
     * @param pageSize
     * @return
     */
    public static Observable<ExchangeListBean> getExchangeList(String page, String pageSize) {
        // Only paging fields are added beyond the common three. The method has no user or filter
        // argument of its own.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getExchangeList("66666", page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result type is CategoryListBeanTable rather than a wrapped BaseEntity, so the service
     * method returns that object directly.
     */
    public static Observable<CategoryListBeanTable> getCategoryList(String game_kind) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getCategoryList("66666", game_kind, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 首页数据
     *
     * @return
     */
    public static Observable<HomeDataBeanSyTable> getHomeDataSy() {
        // game_kind is fixed to "sy" both in the signed list and in the call. The two places must
        // stay equal for the signature to describe what is sent.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", "sy"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getHomeDataSy("66666", "sy", "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirror of getHomeDataSy with game_kind fixed to "h5" and a different service method and
     * result type.
     */
    public static Observable<HomeDataBeanH5Table> getHomeDataH5() {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", "h5"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getHomeDataH5("66666", "h5", "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other home-data methods, this one takes paging arguments and sends no game_kind.
     */
    public static Observable<CommonInfoListTabel> getHomeDataGulid(String page, String pageSize) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getHomeDataGuild("66666", page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 道具商城
     *
     * @param page
     * @param pageSize
     * @return
     */
    public static Observable<ShopListBean> getShopData(String page, String pageSize) {
        // Same paging-only field set as getExchangeList and getIntegralList. Each one signs
        // app_id, page, pageSize, sign_type and timestamp.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getShopData("66666", page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 游戏日志
     *
     * @param game_kind
     * @return
     */
    public static Observable<GameChangeBean> changeGame(String game_kind) {
        // The single game_kind argument is both signed and sent. The result is returned as
        // GameChangeBean.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().changeGame("66666", game_kind, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 开服表
     *
     * @param game_kind
     * @return
     */
    public static Observable<TagChangeBean> changeTag(String game_kind) {
        // Same signed fields as changeGame. Only the service method and the result type,
        // TagChangeBean, differ.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().changeTag("66666", game_kind, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Signs only the three common fields. The response carries a list of strings wrapped in
     * BaseEntity.
     */
    public static Observable<BaseEntity<List<String>>> getSearchKeyword() {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getSearchKeyword("66666", "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * "keyword" sorts between app_id and page, so the signed order is app_id, keyword, page,
     * pageSize, sign_type, timestamp.
     */
    public static Observable<GameListBean> getSearchList(String keyword, String page, String pageSize, boolean isChannel) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("keyword", keyword));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // isChannel picks getSearchListGuild when true and getSearchList when false. Both receive
        // the same arguments and signature.
        return isChannel ? RetrofitService.getmUserApi().getSearchListGuild("66666", keyword, page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) :
                RetrofitService.getmUserApi().getSearchList("66666", keyword, page, pageSize, "RSA", date, sign)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 积分记录
     *
     * @param page
     * @param pageSize
     * @return
     */
    public static Observable<IntegralListBean> getIntegralList(String page, String pageSize) {
        // Signs and sends only paging fields. The response type is IntegralListBean.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getIntegralList("66666", page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 开服表list
     *
     * @param page
     * @param pageSize
     * @param game_kind
     * @return
     */
    public static Observable<ServiceBean> getServerList(String page, String pageSize, String game_kind, boolean isChannel) {
        // The field list is the same as getTopicList. Only the service method chosen below
        // differs.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // A true flag routes to getServerListGuild and false to getServerList. The signature built
        // above is valid for either.
        return isChannel ? RetrofitService.getmUserApi().getServerListGuild("66666", game_kind, page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) :
                RetrofitService.getmUserApi().getServerList("66666", game_kind, page, pageSize, "RSA", date, sign)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 开服表开启推送
     *
     * @param game_id
     * @param server_id
     * @param is_notice
     * @return
     */
    public static Observable<BaseEntity> serverNotice(long game_id, int server_id, int is_notice, boolean isChannle) {
        // game_id, server_id and is_notice are added as numbers through BaseNameValue's numeric
        // constructors. The same primitives go to the service call after sign.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_id", game_id));
        arrayList.add(new BaseNameValue("server_id", server_id));
        arrayList.add(new BaseNameValue("is_notice", is_notice));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // Here sign is passed before the numeric arguments, so the service parameter order does
        // not follow the sorted field order. The signature itself is unaffected, since getSign
        // sorts independently of this call.
        return isChannle ? RetrofitService.getmUserApi().serverNoticeGuild("66666", "RSA", date, sign, game_id, server_id, is_notice).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) :
                RetrofitService.getmUserApi().serverNotice("66666", "RSA", date, sign, game_id, server_id, is_notice).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 游戏排行
     *
     * @param game_kind
     * @param rank_type
     * @return
     */
    public static Observable<GameRankBean> getGameRank(String game_kind, String rank_type) {
        // rank_type sorts after app_id and game_kind and before sign_type. The service call passes
        // game_kind then rank_type in that order.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("rank_type", rank_type));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getGameRank("66666", game_kind, rank_type, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 得到签名后的字符串
     *
     * @param params
     * @return
     */
    private static String getSign(ArrayList<BaseNameValue> params) {
        // This text becomes the final "key=" entry of the string being hashed, so changing it
        // changes every signature this class produces.
        String baseSign = "YOUR_SIGN_KEY";
        // The private key is fetched on each signing call, using the object returned by
        // AndroidApplication.getApplication().
        String baseKey = RSACodeHelper.getPrivateKey(AndroidApplication.getApplication());
        // 将参数以参数名的字典升序排序
        Collections.sort(params, new Comparator<BaseNameValue>() {
            @Override
            public int compare(BaseNameValue lhs, BaseNameValue rhs) {
                // String.compareTo compares UTF-16 code units and is case-sensitive, so "Z" sorts
                // before "a" and "_" sorts before lowercase letters. For example, "game_id" comes
                // before "game_kind" because 'i' precedes 'k'. A null name throws
                // NullPointerException.
                return lhs.getName().compareTo(rhs.getName());
            }

        });
        // 拼接有序的参数名-值串
        StringBuilder builder = new StringBuilder();
        // Iterates the already sorted list, so the output order is by field name, not by insertion
        // order.
        for (int i = 0; i < params.size(); i++) {
            // Each field becomes name=value followed by a bar. For loadSplash this yields
            // "app_id=66666|sign_type=RSA|timestamp=<formatted time>|".
            builder.append(params.get(i).getName() + "=" + params.get(i).getValue() + "|");
        }
        // The key entry is appended after the last field's bar and has no bar of its own. The full
        // string therefore ends "timestamp=<formatted time>|key=" followed by baseSign.
        String sign = builder.toString() + "key=" + baseSign;
        // 进行MD5加密
        String afterMD5otherData = Md5Util.MD5(sign);
        //进行rsa签名
        return RSACodeHelper.rsaSign(afterMD5otherData, baseKey);
    }

    /**
     * Returns a function for flatMap that takes a map of lists and emits only the list stored
     * under typeStr.
     */
    private static Func1<Map<String, List<ApkDownLoadInfo>>, Observable<List<ApkDownLoadInfo>>> _flatMapVideo(final String typeStr) {
        return new Func1<Map<String, List<ApkDownLoadInfo>>, Observable<List<ApkDownLoadInfo>>>() {
            @Override
            public Observable<List<ApkDownLoadInfo>> call(Map<String, List<ApkDownLoadInfo>> newsListMap) {
                // Map.get gives null when typeStr is absent. Observable.just then emits that
                // single null item instead of completing empty.
                return Observable.just(newsListMap.get(typeStr));
            }
        };
    }

    /**
     * Formats the current time to whole seconds. Two requests in the same second therefore carry
     * the same timestamp text.
     */
    private static String getDate() {
        Date date = new Date();
        // A new SimpleDateFormat is created per call because the class is not thread-safe. It uses
        // the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Same field set as getTopicList and getServerList: app_id, game_kind, page, pageSize,
     * sign_type, timestamp. The service method and result type differ.
     */
    public static Observable<GameListBean> getHotGameList(String page, String pageSize, String game_kind) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_kind", game_kind));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getHotGameList("66666", game_kind, page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no game_kind, only paging and the common fields. The result is returned as
     * GameListBean.
     */
    public static Observable<GameListBean> getNewGameList(String page, String pageSize) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getNewGameList("66666", page, pageSize, "RSA", date, sign)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约
     *
     * @param game_id
     * @param is_reserve
     * @return
     */
    public static Observable<BaseEntity> reserve(long game_id, int is_reserve) {
        // is_reserve is sent as an int alongside the long game_id. Both are added through numeric
        // BaseNameValue constructors.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_id", game_id));
        arrayList.add(new BaseNameValue("is_reserve", is_reserve));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // As in serverNotice, sign comes before the numeric arguments in the service call, while
        // the signed list is sorted separately.
        return RetrofitService.getmUserApi().reserve("66666", "RSA", date, sign, game_id, is_reserve).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取 根据tag，游戏分类筛选游戏
     *
     * @param tagId
     * @param page
     * @param pageSize
     * @return
     */
    public static Observable<GameListBean> getGamesByTag(long tagId, String page, String pageSize) {
        // tagId is a long. Sorted, it falls after sign_type and before timestamp, since 'a'
        // precedes 'i'.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("tagId", tagId));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // The service receives tagId right after app_id, which differs from the sorted order
        // (app_id, page, pageSize, sign_type, tagId, timestamp). Only the list order feeds the
        // signature.
        return RetrofitService.getmUserApi().getGamesByTag("66666", tagId, page, pageSize, "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same paging-only field set as getNewGameList, but routed to getPlayedGames.
     */
    public static Observable<GameListBean> getPlayedGames(String page, String pageSize) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("page", page));
        arrayList.add(new BaseNameValue("pageSize", pageSize));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getPlayedGames("66666", page, pageSize, "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取分享信息
     *
     * @return
     */
    public static Observable<BaseEntity<AppShareInfo>> getAppShare() {
        // Signs only the three common fields. The share data comes back wrapped in BaseEntity.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getAppShare("66666", "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 游戏开启记录接口
     *
     * @param game_id
     * @return
     */
    public static Observable<BaseEntity> addGamePlayInfo(long game_id) {
        // The long game_id is the only field beyond the common three. It is passed to
        // addGamePlayInfo right after app_id.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_id", game_id));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().addGamePlayInfo("66666", game_id, "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务首页数据
     *
     * @return
     */
    public static Observable<BaseEntity<TaskHomeInfo>> getTaskHomeData() {
        // Uses the minimal signed set of app_id, sign_type and timestamp.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getTaskHomeData("66666", "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上报任务完成
     *
     * @param game_id
     * @param task_id
     * @return
     */
    public static Observable<ReportingInfo> reportingTask(long game_id, int task_id) {
        // task_id is added between sign_type and timestamp. That is already its sorted position,
        // since "task_id" sorts after "sign_type" and before "timestamp".
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("game_id", game_id));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("task_id", task_id));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // The arguments follow the sorted order: app_id, game_id, sign_type, task_id, timestamp,
        // then sign.
        return RetrofitService.getmUserApi().reportingTask("66666", game_id, "RSA", task_id, date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取商城商品详情 根据商品id
     *
     * @param productId
     * @return
     */
    public static Observable<ProductBean> getProductInfo(long productId) {
        // The product id is signed under the plain name "id". Sorted, it sits between app_id and
        // sign_type.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("id", productId));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getProductInfo("66666", productId, "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取订单信息
     *
     * @param orderId
     * @return
     */
    public static Observable<BaseEntity<OrderInfo>> getOrderInfo(String orderId) {
        // Also signs under the name "id", but the value here is a string order id rather than a
        // long.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("app_id", "66666"));
        // "id" sorts after "app_id", matching the service argument order of "66666", orderId,
        // "RSA", date.
        arrayList.add(new BaseNameValue("id", orderId));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        return RetrofitService.getmUserApi().getOrderInfo("66666", orderId, "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户兑换
     * @param productId
     * @param actualPrice
     * @return
     */
    public static Observable<BaseEntity> exchange(long productId,long actualPrice) {
        // actualPrice is added first and sorts first too, because "ac" precedes "ap". Both prices
        // and ids are longs.
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("actualPrice", actualPrice));
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("productId", productId));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // The service arguments follow the sorted names: actualPrice, app_id, productId,
        // sign_type, timestamp, then sign.
        return RetrofitService.getmUserApi().exchange(actualPrice,"66666", productId,  "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * nickname is added before app_id, but getSign's sort puts it after app_id. The signed string
     * is the same whatever the insertion order.
     */
    public static Observable<BaseEntity> updateNickName(String nickName) {
        ArrayList<BaseNameValue> arrayList = new ArrayList<>();
        String date = getDate();
        arrayList.add(new BaseNameValue("nickname", nickName));
        arrayList.add(new BaseNameValue("app_id", "66666"));
        arrayList.add(new BaseNameValue("sign_type", "RSA"));
        arrayList.add(new BaseNameValue("timestamp", date));
        String sign = getSign(arrayList);
        // The nickname is passed after app_id, matching its sorted position between app_id and
        // sign_type.
        return RetrofitService.getmUserApi().updateNickName("66666", nickName,  "RSA", date, sign).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
