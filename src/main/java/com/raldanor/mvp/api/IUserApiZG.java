/*
 * Declares the Retrofit contract for gift, message, follow, address, voucher, account and
 * version-check calls. Through a Retrofit proxy, each abstract method becomes one form-encoded
 * POST whose path is resolved against the base URL. The request body carries one key per @Field
 * parameter, in the order the parameters are declared. Nothing here holds state or runs logic: the
 * caller passes the four signing values on every call, together with the payload fields. Every
 * method returns an RxJava 1 Observable, so with Retrofit's RxJava adapter the request runs only
 * when a subscriber attaches. The declared result type tells the converter which class to build
 * from the response body.
 */
package com.raldanor.mvp.api;

import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.api.object.bean.BaseEntity;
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

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 礼包、消息、关注、地址、代金券、版本接口 (RetrofitApiZG 调用)
 * <p>每个请求都是表单 POST，除下列字段外还带 app_id、sign_type、timestamp、sign (签名)，
 * 请求头带 Token (登录用户) 和渠道信息 (见 RetrofitService)。路径相对于服务器地址：</p>
 * <ul>
 * <li>POST zg/addressAction  [type, id, consignee, phone, province, address, is_default] -&gt; BaseEntity</li>
 * <li>POST zg/bindingPhone  [unbind, phone, code] -&gt; BaseEntity</li>
 * <li>POST zg/checkVersion  [versionCode] -&gt; BaseEntity2&lt;UploadApkBean&gt;</li>
 * <li>POST zg/checkVersion_gh  [versionCode] -&gt; BaseEntity2&lt;UploadApkBean&gt;</li>
 * <li>POST zg/exchangeVoucher  [key] -&gt; BaseEntity</li>
 * <li>POST zg/getAddressList  [type, page, pageSize] -&gt; BaseEntity&lt;List&lt;AddressBean&gt;&gt;</li>
 * <li>POST zg/getGiftCode  [gift_id] -&gt; GiftGetBean</li>
 * <li>POST zg/getGiftCode_gh  [gift_id] -&gt; GiftGetBean</li>
 * <li>POST zg/getGiftInfo  [gift_id, game_id, page, pageSize] -&gt; GiftInfoBean</li>
 * <li>POST zg/getGiftInfoGH  [gift_id, game_id, page, pageSize] -&gt; GiftInfoBean</li>
 * <li>POST zg/getGiftList  [game_id, page, pageSize] -&gt; GiftListBean</li>
 * <li>POST zg/getGiftList_gh  [game_id, page, pageSize] -&gt; GiftListBean</li>
 * <li>POST zg/getGiftNum  [gift_id] -&gt; GiftGetBean</li>
 * <li>POST zg/getGiftNum_gh  [gift_id] -&gt; GiftGetBean</li>
 * <li>POST zg/getMoreGift_maingh  [game_kind, giftType, page, pageSize] -&gt; GHMoreGhGiftBean</li>
 * <li>POST zg/getMoreGift_mainpt  [game_kind, giftType, page, pageSize] -&gt; GHMorePtGiftBean</li>
 * <li>POST zg/getPhoneUserName  [phoneNum, code] -&gt; BaseEntity&lt;List&lt;UserNameInfo&gt;&gt;</li>
 * <li>POST zg/getUserInfo  [] -&gt; BaseEntity&lt;UserInfo&gt;</li>
 * <li>POST zg/getUserVoucher  [page, pageSize] -&gt; BaseEntity2&lt;List&lt;MyVoucherTable&gt;&gt;</li>
 * <li>POST zg/giftMain  [game_kind, page, pageSize] -&gt; PTMainGiftBean</li>
 * <li>POST zg/giftMain_gh  [game_kind, page, pageSize] -&gt; GhMainGiftBean</li>
 * <li>POST zg/moreMyGift_gh  [giftType, page, pageSize] -&gt; BaseEntity2&lt;List&lt;MyGiftTable&gt;&gt;</li>
 * <li>POST zg/moreSearchGift  [game_kind, keyword, giftType, page, pageSize] -&gt; GHMoreGhGiftBean</li>
 * <li>POST zg/myGiftKey  [page, pageSize] -&gt; BaseEntity2&lt;List&lt;MyGiftTable&gt;&gt;</li>
 * <li>POST zg/myGift_gh  [page, pageSize] -&gt; GhMyGiftBean</li>
 * <li>POST zg/myWatch  [page, pageSize] -&gt; BaseEntity2&lt;List&lt;GuanzhuTable&gt;&gt;</li>
 * <li>POST zg/myWatchGuild  [page, pageSize] -&gt; BaseEntity2&lt;List&lt;GuanzhuTable&gt;&gt;</li>
 * <li>POST zg/noteList  [type, page, pageSize] -&gt; BaseEntity2&lt;List&lt;MessageBean&gt;&gt;</li>
 * <li>POST zg/noteRead  [note_type, note_id] -&gt; BaseEntity</li>
 * <li>POST zg/readAllNote  [] -&gt; BaseEntity</li>
 * <li>POST zg/searchGift  [game_kind, keyword, page, pageSize] -&gt; GhSearchGiftBean</li>
 * <li>POST zg/searchGift_pt  [game_kind, keyword, page, pageSize] -&gt; BaseEntity2&lt;List&lt;GiftInfoTable&gt;&gt;</li>
 * <li>POST zg/updatePassword  [userName, oldPassword, newPassword] -&gt; BaseEntity</li>
 * <li>POST zg/updateUserInfo  [address, province, city, zone, nickname, realname, birthday, phone, image] -&gt; BaseEntity</li>
 * <li>POST zg/watch  [game_id, watch] -&gt; BaseEntity</li>
 * <li>POST zg/watchGuild  [game_id, watch] -&gt; BaseEntity</li>
 * </ul>
 */
public interface IUserApiZG {

    /**
     * type, id and is_default are primitive ints, so they are always sent as decimal text. Unlike
     * a null String, they cannot be left out of the body: an id of 0 still goes out as id=0.
     */
    @FormUrlEncoded
    @POST("zg/addressAction")
    Observable<BaseEntity> addressAction(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("type") int type,
            @Field("id") int id,
            @Field("consignee") String consignee,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("address") String address,
            @Field("is_default") int is_default);

    @FormUrlEncoded
    @POST("zg/bindingPhone")
    Observable<BaseEntity> bindingPhone(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("unbind") String unbind,
            @Field("phone") String phone,
            @Field("code") String code);

    /**
     * Unlike most methods here, versionCode comes first and the signing fields follow. Positional
     * callers must keep this order. All four signing parameters are Strings, so swapping two of
     * them would still compile and would put the wrong value under each key.
     */
    @FormUrlEncoded
    @POST("zg/checkVersion")
    Observable<BaseEntity2<UploadApkBean>> checkVersion(
            @Field("versionCode") int versionCode,
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Same parameters and result type as checkVersion, differing only in path, so callers read the
     * UploadApkBean wrapper the same way for either call.
     */
    @FormUrlEncoded
    @POST("zg/checkVersion_gh")
    Observable<BaseEntity2<UploadApkBean>> checkVersion_gh(
            @Field("versionCode") int versionCode,
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Returns the raw BaseEntity with no type argument, so this signature fixes no type for any
     * payload carried in the wrapper.
     */
    @FormUrlEncoded
    @POST("zg/exchangeVoucher")
    Observable<BaseEntity> exchangeVoucher(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("key") String key);

    /**
     * page and pageSize have no defaults. For example, page 1 with pageSize 10 adds page=1 and
     * pageSize=10 to the body after type, following parameter order.
     */
    @FormUrlEncoded
    @POST("zg/getAddressList")
    Observable<BaseEntity<List<AddressBean>>> getAddressList(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("type") int type,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * The response is decoded straight into GiftGetBean rather than into a BaseEntity wrapper. No
     * shared wrapper sits between the HTTP body and this bean.
     */
    @FormUrlEncoded
    @POST("zg/getGiftCode")
    Observable<GiftGetBean> getGiftCode(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("gift_id") int gift_id);

    /**
     * Identical to getGiftCode apart from the path. Both decode into GiftGetBean, which getGiftNum
     * and getGiftNum_gh also return, so one result type serves all four calls.
     */
    @FormUrlEncoded
    @POST("zg/getGiftCode_gh")
    Observable<GiftGetBean> getGiftCode_gh(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("gift_id") int gift_id);

    /**
     * gift_id, game_id, page and pageSize are all ints, so all four keys are present in every
     * request body.
     */
    @FormUrlEncoded
    @POST("zg/getGiftInfo")
    Observable<GiftInfoBean> getGiftInfo(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("gift_id") int gift_id,
            @Field("game_id") int game_id,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("zg/getGiftInfoGH")
    Observable<GiftInfoBean> getGiftInfoGH(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("gift_id") int gift_id,
            @Field("game_id") int game_id,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Pages gifts by game_id. This call and getGiftList_gh share fields and the GiftListBean
     * result, and differ only in path.
     */
    @FormUrlEncoded
    @POST("zg/getGiftList")
    Observable<GiftListBean> getGiftList(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_id") int game_id,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Twin of getGiftList on the _gh path, with identical field keys and result class.
     */
    @FormUrlEncoded
    @POST("zg/getGiftList_gh")
    Observable<GiftListBean> getGiftList_gh(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_id") int game_id,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Sends the same single gift_id field as getGiftCode and decodes into the same class. The two
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("zg/getGiftNum")
    Observable<GiftGetBean> getGiftNum(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("gift_id") int gift_id);

    /**
     * Pairs with getGiftNum on the _gh path with identical fields.
     */
    @FormUrlEncoded
    @POST("zg/getGiftNum_gh")
    Observable<GiftGetBean> getGiftNum_gh(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("gift_id") int gift_id);

    /**
     * game_kind and giftType are Strings, so a null for either drops that key from the form body.
     * page and pageSize are always sent.
     */
    @FormUrlEncoded
    @POST("zg/getMoreGift_maingh")
    Observable<GHMoreGhGiftBean> getMoreGift_maingh(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_kind") String game_kind,
            @Field("giftType") String giftType,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Same fields as getMoreGift_maingh but decoded into GHMorePtGiftBean instead of
     * GHMoreGhGiftBean. The two calls therefore cannot share one typed result handler.
     */
    @FormUrlEncoded
    @POST("zg/getMoreGift_mainpt")
    Observable<GHMorePtGiftBean> getMoreGift_mainpt(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_kind") String game_kind,
            @Field("giftType") String giftType,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("zg/getPhoneUserName")
    Observable<BaseEntity<List<UserNameInfo>>> getPhoneUserName(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("phoneNum") String phoneNum,
            @Field("code") String code);

    /**
     * Carries only the four signing fields. Nothing in the body names a user, so which user is
     * returned is not decided by these parameters.
     */
    @FormUrlEncoded
    @POST("zg/getUserInfo")
    Observable<BaseEntity<UserInfo>> getUserInfo(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Pages the voucher list with the same two int fields as the other paged calls. The result is
     * wrapped in BaseEntity2 rather than BaseEntity.
     */
    @FormUrlEncoded
    @POST("zg/getUserVoucher")
    Observable<BaseEntity2<List<MyVoucherTable>>> getUserVoucher(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Returns PTMainGiftBean, while giftMain_gh, with identical fields, returns GhMainGiftBean.
     * Switching paths also means switching the result type the caller handles.
     */
    @FormUrlEncoded
    @POST("zg/giftMain")
    Observable<PTMainGiftBean> giftMain(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_kind") String game_kind,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Same game_kind and paging keys as giftMain, decoded into GhMainGiftBean.
     */
    @FormUrlEncoded
    @POST("zg/giftMain_gh")
    Observable<GhMainGiftBean> giftMain_gh(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_kind") String game_kind,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Adds a giftType key to the paging fields that myGiftKey sends. Both decode into BaseEntity2
     * holding a list of MyGiftTable.
     */
    @FormUrlEncoded
    @POST("zg/moreMyGift_gh")
    Observable<BaseEntity2<List<MyGiftTable>>> moreMyGift_gh(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("giftType") String giftType,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Has the largest field set of the search calls. keyword and giftType are Strings, so a null
     * for either removes that key from the body, while the two paging ints are always present.
     */
    @FormUrlEncoded
    @POST("zg/moreSearchGift")
    Observable<GHMoreGhGiftBean> moreSearchGift(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_kind") String game_kind,
            @Field("keyword") String keyword,
            @Field("giftType") String giftType,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Paged list of MyGiftTable in a BaseEntity2 wrapper, sharing its result type with
     * moreMyGift_gh.
     */
    @FormUrlEncoded
    @POST("zg/myGiftKey")
    Observable<BaseEntity2<List<MyGiftTable>>> myGiftKey(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Same paging fields as myGiftKey, but decoded into GhMyGiftBean rather than a BaseEntity2
     * list.
     */
    @FormUrlEncoded
    @POST("zg/myGift_gh")
    Observable<GhMyGiftBean> myGift_gh(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * myWatch and myWatchGuild take the same paging fields and both yield GuanzhuTable lists. Only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("zg/myWatch")
    Observable<BaseEntity2<List<GuanzhuTable>>> myWatch(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Guild counterpart of myWatch with identical keys and result type.
     */
    @FormUrlEncoded
    @POST("zg/myWatchGuild")
    Observable<BaseEntity2<List<GuanzhuTable>>> myWatchGuild(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * type is a String here, whereas getAddressList sends an int type. The value passes through as
     * whatever text the caller supplies, and null omits it.
     */
    @FormUrlEncoded
    @POST("zg/noteList")
    Observable<BaseEntity2<List<MessageBean>>> noteList(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("type") String type,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * note_type is text and note_id an int. A note_id of 0 is still sent, because a primitive int
     * cannot be omitted.
     */
    @FormUrlEncoded
    @POST("zg/noteRead")
    Observable<BaseEntity> noteRead(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("note_type") String note_type,
            @Field("note_id") int note_id);

    /**
     * Sends no payload beyond the signing fields. Each subscription to the returned Observable
     * sends a fresh POST, so subscribing twice repeats the call.
     */
    @FormUrlEncoded
    @POST("zg/readAllNote")
    Observable<BaseEntity> readAllNote(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Decodes into GhSearchGiftBean, while searchGift_pt, with the same four fields, decodes into
     * a BaseEntity2 list of GiftInfoTable.
     */
    @FormUrlEncoded
    @POST("zg/searchGift")
    Observable<GhSearchGiftBean> searchGift(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_kind") String game_kind,
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Same keys as searchGift but with a list-shaped result, so paging results arrive as a List
     * inside the BaseEntity2 wrapper.
     */
    @FormUrlEncoded
    @POST("zg/searchGift_pt")
    Observable<BaseEntity2<List<GiftInfoTable>>> searchGift_pt(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_kind") String game_kind,
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Like checkVersion, the payload fields come before the signing fields. Seven String
     * parameters in a row mean any positional mix-up compiles silently.
     */
    @FormUrlEncoded
    @POST("zg/updatePassword")
    Observable<BaseEntity> updatePassword(
            @Field("userName") String userName,
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword,
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * The nine profile fields after the signing values are all Strings. Any left null is omitted
     * from the body, so a caller can send only the fields it has values for.
     */
    @FormUrlEncoded
    @POST("zg/updateUserInfo")
    Observable<BaseEntity> updateUserInfo(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("address") String address,
            @Field("province") String province,
            @Field("city") String city,
            @Field("zone") String zone,
            @Field("nickname") String nickname,
            @Field("realname") String realname,
            @Field("birthday") String birthday,
            @Field("phone") String phone,
            @Field("image") String image);

    /**
     * watch is an int sent as decimal text next to game_id. Both keys are present in every call
     * because neither can be null.
     */
    @FormUrlEncoded
    @POST("zg/watch")
    Observable<BaseEntity> watch(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_id") int game_id,
            @Field("watch") int watch);

    /**
     * Takes the identical game_id and watch pair as watch on its own path, returning the untyped
     * BaseEntity.
     */
    @FormUrlEncoded
    @POST("zg/watchGuild")
    Observable<BaseEntity> watchGuild(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_id") int game_id,
            @Field("watch") int watch);
}
