/*
 * Builds signed requests for a remote API and hands them back as RxJava Observables. Every public
 * method puts app_id "66666", sign_type "RSA", a timestamp from getDate and its own arguments into
 * a list of BaseNameValue pairs. It passes that list to getSign, then calls the matching method on
 * the service from RetrofitService.getmUserApizg() with the same values plus the signature. The
 * one timestamp string goes into both the signed list and the call, so the two agree. A few
 * methods take a channel flag that picks between two endpoints, and updateUserInfo and
 * addressAction drop blank strings from the signature and send null in their place.
 */
package com.raldanor.mvp.api;

import com.raldanor.mvp.api.object.BaseNameValue;
import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GHMoreGhGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GHMorePtGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GhMainGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GhMyGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GhSearchGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.module.gift.table.bean.GiftListBean;
import com.raldanor.mvp.module.gift.table.bean.PTMainGiftBean;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.raldanor.mvp.module.mine.table.GuanzhuTable;
import com.raldanor.mvp.module.mine.table.MessageBean;
import com.raldanor.mvp.module.mine.table.MyGiftTable;
import com.raldanor.mvp.module.mine.table.MyVoucherTable;
import com.raldanor.mvp.module.mine.table.UploadApkBean;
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
 * Only static methods and constants live here, so no state is shared between requests; each call
 * builds its own list, timestamp and signature.
 */
public class RetrofitApiZG {

    /**
     * Requests one page of main gift data for a game_kind. After getSign sorts the list, the
     * signed order is app_id, game_kind, page, pageSize, sign_type, timestamp, whatever the order
     * of the add calls below.
     */
    public static Observable<PTMainGiftBean> giftMain(String game_kind, int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_kind", game_kind));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        // The signature must be computed from exactly the values passed to the service call below,
        // including the same date string; a second getDate call here would risk a different second
        // and a mismatched signature.
        String sign = getSign(list);
        // The io subscribeOn sits nearest the source, so the request is subscribed on
        // Schedulers.io(); observeOn then delivers results and errors on the Android main thread,
        // and unsubscription also runs on io. Every public method below uses this same chain.
        return RetrofitService.getmUserApizg()
                .giftMain("66666", "RSA", date, sign, game_kind, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the service for a gift code for gift_id. The signed pairs sort to app_id, gift_id,
     * sign_type, timestamp, the same four as getGiftNum, so for one id and one timestamp both
     * produce the same signature.
     */
    public static Observable<GiftGetBean> getGiftCode(int gift_id) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("gift_id", gift_id));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getGiftCode("66666", "RSA", date, sign, gift_id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Checks for an app update against versionCode. One signed list serves both endpoints, because
     * the flag only picks which service method is called and never changes the signed pairs.
     */
    public static Observable<BaseEntity2<UploadApkBean>> checkVersion(int versionCode, final boolean channel) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("versionCode", versionCode));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        Observable<BaseEntity2<UploadApkBean>> result = null;
        // channel true calls checkVersion_gh and false calls checkVersion; result starts null, but
        // one of the two branches always assigns it before the return.
        if (channel) {
            result = RetrofitService.getmUserApizg()
                    .checkVersion_gh(versionCode, "66666", "RSA", date, sign)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            result = RetrofitService.getmUserApizg()
                    .checkVersion(versionCode, "66666", "RSA", date, sign)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return result;
    }

    /**
     * Sends a watch value for game_id; channel picks watchGuild (true) or watch (false), and both
     * receive the same four arguments and signature. Signed order after sorting is app_id,
     * game_id, sign_type, timestamp, watch.
     */
    public static Observable<BaseEntity> watch(int game_id, int watch, final boolean channel) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("game_id", game_id));
        list.add(new BaseNameValue("watch", watch));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        Observable<BaseEntity> entityBaseObservable = null;
        if (channel) {
            entityBaseObservable = RetrofitService.getmUserApizg()
                    .watchGuild("66666", "RSA", date, sign, game_id, watch)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            entityBaseObservable = RetrofitService.getmUserApizg()
                    .watch("66666", "RSA", date, sign, game_id, watch)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return entityBaseObservable;
    }

    /**
     * Exchanges a voucher by key. With key "K" and timestamp T, getSign builds
     * "app_id=66666|key=K|sign_type=RSA|timestamp=T|" and then appends the "key=" suffix, so the
     * text "key=" appears twice in the signed string.
     */
    public static Observable<BaseEntity> exchangeVoucher(String key) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("key", key));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .exchangeVoucher("66666", "RSA", date, sign, key)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends unbind, phone and code as given; unlike updateUserInfo there is no blank check, so
     * empty strings are signed and sent. Sorted signed order: app_id, code, phone, sign_type,
     * timestamp, unbind.
     */
    public static Observable<BaseEntity> bindingPhone(String unbind, String phone, String code) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("unbind", unbind));
        list.add(new BaseNameValue("phone", phone));
        list.add(new BaseNameValue("code", code));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .bindingPhone("66666", "RSA", date, sign, unbind, phone, code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Updates profile fields, signing and sending only those with visible text. Each blank
     * argument (null, empty or whitespace only) is left out of the signed list and turned into
     * null for the call, so the signed pairs are exactly the non-null arguments.
     */
    public static Observable<BaseEntity> updateUserInfo(String address, String province, String city, String zone, String nickname,
                                                        String realname, String birthday, String phone, String image) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        // strISnull trims before testing, so "  " counts as blank and "Bob" does not; a value with
        // surrounding spaces is kept and sent untrimmed.
        if (!strISnull(address)) {
            list.add(new BaseNameValue("address", address));
        } else {
            // Reassigning the parameter to null matters only because the same variable is passed
            // to the service call below; this keeps an unsigned empty string from being sent.
            address = null;
        }
        if (!strISnull(province)) {
            list.add(new BaseNameValue("province", province));
        } else {
            province = null;
        }

        if (!strISnull(city)) {
            list.add(new BaseNameValue("city", city));
        } else {
            city = null;
        }

        if (!strISnull(zone)) {
            list.add(new BaseNameValue("zone", zone));
        } else {
            zone = null;
        }
        if (!strISnull(nickname)) {
            list.add(new BaseNameValue("nickname", nickname));
        } else {
            nickname = null;
        }
        if (!strISnull(realname)) {
            list.add(new BaseNameValue("realname", realname));
        } else {
            realname = null;
        }
        if (!strISnull(birthday)) {
            list.add(new BaseNameValue("birthday", birthday));
        } else {
            birthday = null;
        }
        if (!strISnull(phone)) {
            list.add(new BaseNameValue("phone", phone));
        } else {
            phone = null;
        }
        if (!strISnull(image)) {
            list.add(new BaseNameValue("image", image));
        } else {
            image = null;
        }
        // These pairs are added after the optional fields, but getSign sorts by name, so where
        // they go in the list has no effect on the signature.
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        // Arguments that were blank arrive here as null; the signed list holds only the others.
        return RetrofitService.getmUserApizg()
                .updateUserInfo("66666", "RSA", date, sign, address, province, city, zone, nickname, realname, birthday, phone, image)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Fetches the count for a gift. The signed list is identical to getGiftCode's, and only the
     * service method called differs.
     */
    public static Observable<GiftGetBean> getGiftNum(int id) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("gift_id", id));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getGiftNum("66666", "RSA", date, sign, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Carries no user identifier of its own: the signed list holds just app_id, sign_type and
     * timestamp, already in sorted order.
     */
    public static Observable<BaseEntity<UserInfo>> getUserInfo() {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getUserInfo("66666", "RSA", date, sign)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Pages through gifts for one game. Signed order after sorting: app_id, game_id, page,
     * pageSize, sign_type, timestamp; "page" sorts before "pageSize" because a prefix compares as
     * smaller.
     */
    public static Observable<GiftListBean> getGiftList(int game_id, int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_id", game_id));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getGiftList("66666", "RSA", date, sign, game_id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages through the user's vouchers; the signed list is the three common pairs plus page and
     * pageSize, identical to myGiftKey's for the same page values.
     */
    public static Observable<BaseEntity2<List<MyVoucherTable>>> getUserVoucher(int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getUserVoucher("66666", "RSA", date, sign, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages through the user's gift keys. Same signed pairs as getUserVoucher, and only the
     * endpoint and result type differ.
     */
    public static Observable<BaseEntity2<List<MyGiftTable>>> myGiftKey(int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .myGiftKey("66666", "RSA", date, sign, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages through watched entries; page and pageSize are signed once and the channel flag only
     * chooses the endpoint.
     */
    public static Observable<BaseEntity2<List<GuanzhuTable>>> myWatch(int page, int pageSize, boolean channel) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        Observable<BaseEntity2<List<GuanzhuTable>>> entity2Observable = null;
        // channel true calls myWatchGuild and false calls myWatch, with identical arguments; the
        // variable starts null, but one of the two branches always assigns it before the return.
        if (channel) {
            entity2Observable = RetrofitService.getmUserApizg()
                    .myWatchGuild("66666", "RSA", date, sign, page, pageSize)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            entity2Observable = RetrofitService.getmUserApizg()
                    .myWatch("66666", "RSA", date, sign, page, pageSize)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return entity2Observable;
    }

    /**
     * Pages through messages of one type; type is signed and sent as given, without a blank check.
     * Sorted order: app_id, page, pageSize, sign_type, timestamp, type.
     */
    public static Observable<BaseEntity2<List<MessageBean>>> noteList(int page, int pageSize, String type) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("type", type));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .noteList("66666", "RSA", date, sign, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Marks one message read. The keys differ from the parameter names: noteType is signed as
     * note_type and id as note_id; "note_id" sorts before "note_type" because 'i' precedes 't'.
     * The service call takes noteType before id.
     */
    public static Observable<BaseEntity> noteRead(int id, String noteType) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("note_type", noteType));
        list.add(new BaseNameValue("note_id", id));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .noteRead("66666", "RSA", date, sign, noteType, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Marks all messages read; only the three common pairs are signed, so the signature depends
     * only on the timestamp.
     */
    public static Observable<BaseEntity> readAllNote() {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .readAllNote("66666", "RSA", date, sign)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Fetches gift details together with a page of related data. Sorted signed order: app_id,
     * game_id, gift_id, page, pageSize, sign_type, timestamp, since "game_id" precedes "gift_id"
     * on 'a' before 'i'.
     */
    public static Observable<GiftInfoBean> getGiftInfo(int gift_id, int game_id, int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("gift_id", gift_id));
        list.add(new BaseNameValue("game_id", game_id));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));

        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getGiftInfo("66666", "RSA", date, sign, gift_id, game_id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up user names for a phone number and code. The number is signed under the key
     * phoneNum, which sorts after app_id and code and before sign_type and timestamp.
     */
    public static Observable<BaseEntity<List<UserNameInfo>>> getPhoneUserName(String phoneNum, String code) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("phoneNum", phoneNum));
        list.add(new BaseNameValue("code", code));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getPhoneUserName("66666", "RSA", date, sign, phoneNum, code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Searches gifts by game_kind and keyword, a page at a time; same signed pairs as gift_search,
     * but a different endpoint and result type.
     */
    public static Observable<BaseEntity2<List<GiftInfoTable>>> gift_search_pt(String game_kind, String keyword, int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_kind", game_kind));
        list.add(new BaseNameValue("keyword", keyword));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);

        return RetrofitService.getmUserApizg()
                .searchGift_pt("66666", "RSA", date, sign, game_kind, keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Same signed pairs as giftMain, but it calls giftMain_gh and yields GhMainGiftBean.
     */
    public static Observable<GhMainGiftBean> giftMain_gh(String game_kind, int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_kind", game_kind));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .giftMain_gh("66666", "RSA", date, sign, game_kind, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages through more gifts of one giftType. Sorted signed order: app_id, game_kind, giftType,
     * page, pageSize, sign_type, timestamp.
     */
    public static Observable<GHMorePtGiftBean> moreGift_main_pt(String game_kind, String giftType,
                                                                int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_kind", game_kind));
        list.add(new BaseNameValue("giftType", giftType));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);

        return RetrofitService.getmUserApizg()
                .getMoreGift_mainpt("66666", "RSA", date, sign, game_kind, giftType, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same signed pairs as moreGift_main_pt; only the service method and result type differ.
     */
    public static Observable<GHMoreGhGiftBean> moreGift_main_gh(String game_kind, String giftType,
                                                                int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_kind", game_kind));
        list.add(new BaseNameValue("giftType", giftType));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);

        return RetrofitService.getmUserApizg()
                .getMoreGift_maingh("66666", "RSA", date, sign, game_kind, giftType, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Searches gifts by keyword within a game_kind; keyword is signed and sent even when empty.
     */
    public static Observable<GhSearchGiftBean> gift_search(String game_kind, String keyword, int page,
                                                           int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_kind", game_kind));
        list.add(new BaseNameValue("keyword", keyword));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);

        return RetrofitService.getmUserApizg()
                .searchGift("66666", "RSA", date, sign, game_kind, keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Adds giftType to the search; sorted signed order is app_id, game_kind, giftType, keyword,
     * page, pageSize, sign_type, timestamp.
     */
    public static Observable<GHMoreGhGiftBean> gift_search_more(String game_kind, String keyword, String giftType, int page,
                                                                int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_kind", game_kind));
        list.add(new BaseNameValue("keyword", keyword));
        list.add(new BaseNameValue("giftType", giftType));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);

        return RetrofitService.getmUserApizg()
                .moreSearchGift("66666", "RSA", date, sign, game_kind, keyword, giftType, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Pages through the user's gifts on the _gh endpoint; the signed list matches myGiftKey's.
     */
    public static Observable<GhMyGiftBean> my_gh_gift(int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .myGift_gh("66666", "RSA", date, sign, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //分页显示更多游戏礼包
    public static Observable<BaseEntity2<List<MyGiftTable>>> moreMyGift_gh(String giftType, int page, int pageSize) {
        // Signs giftType along with paging; "giftType" sorts after "app_id" and before "page", so
        // the signed order is app_id, giftType, page, pageSize, sign_type, timestamp.
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("giftType", giftType));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .moreMyGift_gh("66666", "RSA", date, sign, giftType, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Builds the same signed list as getGiftInfo and differs only in calling getGiftInfoGH.
     */
    public static Observable<GiftInfoBean> getGiftInfo_gh(int gift_id, int game_id, int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("gift_id", gift_id));
        list.add(new BaseNameValue("game_id", game_id));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));

        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getGiftInfoGH("66666", "RSA", date, sign, gift_id, game_id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same signed pairs as getGiftCode, sent to getGiftCode_gh.
     */
    public static Observable<GiftGetBean> getGiftCode_gh(int id) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("gift_id", id));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getGiftCode_gh("66666", "RSA", date, sign, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same signed pairs as getGiftNum, sent to getGiftNum_gh.
     */
    public static Observable<GiftGetBean> getGiftNum_gh(int id) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("gift_id", id));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getGiftNum_gh("66666", "RSA", date, sign, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends an address change described by bean, with bean.getType() passed as "type". Blank text
     * fields are left unsigned and set to null on the caller's own bean, so the caller sees those
     * fields become null after this returns.
     */
    public static Observable<BaseEntity> addressAction(AddressBean bean) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();

        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        // Each text field is read through its getter twice, once for the signed list and again for
        // the call, so both use the same value.
        if (!strISnull(bean.getConsignee())) {
            list.add(new BaseNameValue("consignee", bean.getConsignee()));
        } else {
            // Clearing the field on the bean is what makes the later bean.getConsignee() in the
            // call send null instead of the unsigned blank.
            bean.setConsignee(null);
        }
        if (!strISnull(bean.getPhone())) {
            list.add(new BaseNameValue("phone", bean.getPhone()));
        } else {
            bean.setPhone(null);
        }

        if (!strISnull(bean.getProvince())) {
            list.add(new BaseNameValue("province", bean.getProvince()));
        } else {
            bean.setProvince(null);
        }

        if (!strISnull(bean.getAddress())) {
            list.add(new BaseNameValue("address", bean.getAddress()));
        } else {
            bean.setAddress(null);
        }
        // is_default, type and id are always signed, with no blank check, and passed to the call
        // unchanged.
        list.add(new BaseNameValue("is_default", bean.getIs_default()));
        list.add(new BaseNameValue("type", bean.getType()));
        list.add(new BaseNameValue("id", bean.getId()));
        String sign = getSign(list);
        // The call takes type and id first, unlike the order of the add calls above; the signature
        // still matches, because getSign sorts by name.
        return RetrofitService.getmUserApizg()
                .addressAction("66666", "RSA", date, sign,
                        bean.getType(), bean.getId(), bean.getConsignee(),
                        bean.getPhone(), bean.getProvince(), bean.getAddress(),
                        bean.getIs_default())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only bean.getType() is used from the bean; page and pageSize come from the arguments. Sorted
     * signed order: app_id, page, pageSize, sign_type, timestamp, type.
     */
    public static Observable<BaseEntity<List<AddressBean>>> getAddressList(AddressBean bean, int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("type", bean.getType()));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);

        return RetrofitService.getmUserApizg()
                .getAddressList("66666", "RSA", date, sign, bean.getType(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same signed pairs as getGiftList, sent to getGiftList_gh.
     */
    public static Observable<GiftListBean> getGiftList_gh(int game_id, int page, int pageSize) {
        ArrayList<BaseNameValue> list = new ArrayList<BaseNameValue>();
        String date = getDate();
        list.add(new BaseNameValue("app_id", "66666"));
        list.add(new BaseNameValue("sign_type", "RSA"));
        list.add(new BaseNameValue("timestamp", date));
        list.add(new BaseNameValue("game_id", game_id));
        list.add(new BaseNameValue("page", page));
        list.add(new BaseNameValue("pageSize", pageSize));
        String sign = getSign(list);
        return RetrofitService.getmUserApizg()
                .getGiftList_gh("66666", "RSA", date, sign, game_id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Produces the timestamp for a request from the device clock in the default time zone, e.g. a
     * moment at 3:05:09 PM becomes "... 15:05:09", since HH is the 24-hour field.
     */
    private static String getDate() {
        Date date = new Date();
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Turns the parameter list into a signature: sort by name, join the pairs as "name=value|",
     * append "key=" plus baseSign, take Md5Util.MD5 of that text, and sign the result with
     * RSACodeHelper.rsaSign using the key from getPrivateKey. The caller's list is sorted in
     * place; callers use it only for this call.
     */
    private static String getSign(ArrayList<BaseNameValue> params) {
        // This value is never sent as its own parameter; it only enters the string that is hashed.
        String baseSign = "YOUR_SIGN_KEY";
        // The key is fetched through the application object on every call rather than cached here.
        String baseKey = RSACodeHelper.getPrivateKey(AndroidApplication.getApplication());
        //字段Name正序排序
        Collections.sort(params, new Comparator<BaseNameValue>() {
            @Override
            public int compare(BaseNameValue lhs, BaseNameValue rhs) {
                // String.compareTo orders by character code, so uppercase comes before lowercase
                // and a prefix sorts first: "page" precedes "pageSize". Collections.sort is
                // stable, so equal names would keep their insertion order.
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        StringBuilder builder = new StringBuilder();
        // Every pair, the last one included, gets a trailing "|", so the text is "a=1|b=2|" with
        // no special case for the final element.
        for (int i = 0; i < params.size(); i++) {
            builder.append(params.get(i).getName() + "=" + params.get(i).getValue() + "|");
        }
        // With the pairs app_id, sign_type and timestamp T, the string becomes
        // "app_id=66666|sign_type=RSA|timestamp=T|key=" followed by baseSign.
        String sign = builder.toString() + "key=" + baseSign;
        // Hashing comes before signing, so the RSA step works on the MD5 output and not on the raw
        // parameter text.
        return RSACodeHelper.rsaSign(Md5Util.MD5(sign), baseKey);
    }

    /**
     * Returns a function that, given a map from type names to lists of ApkDownLoadInfo, emits just
     * the list stored under typeStr as a single-item Observable.
     */
    private static Func1<Map<String, List<ApkDownLoadInfo>>, Observable<List<ApkDownLoadInfo>>> _flatMapVideo(final String typeStr) {
        return new Func1<Map<String, List<ApkDownLoadInfo>>, Observable<List<ApkDownLoadInfo>>>() {
            @Override
            public Observable<List<ApkDownLoadInfo>> call(Map<String, List<ApkDownLoadInfo>> newsListMap) {
                // Map.get returns null for a missing key, and that null is what gets wrapped and
                // emitted.
                return Observable.just(newsListMap.get(typeStr));
            }
        };
    }

    /**
     * Treats a string as blank when it is null or has no characters left after trim();
     * updateUserInfo and addressAction use it to choose which fields to sign.
     */
    private static boolean strISnull(String str) {
        // The null test runs first, so trim() is never called on null; for example "" and " \t"
        // both count as blank, while " a" does not.
        if (str == null || str.trim().length() <= 0) {
            return true;
        } else return false;
    }

    private static final int INCREASE_PAGE = 20;
    //头条
    private static final String HEAD_LINE_NEWS = "T1348647909107";

}
