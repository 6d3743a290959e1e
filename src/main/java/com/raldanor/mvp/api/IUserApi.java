/*
 * Retrofit service interface returning RxJava 1 Observables for the account, game catalogue,
 * server list, shop and task endpoints. Retrofit writes the @Field parameters into the form body
 * in declaration order. Most methods list their fields alphabetically with sign last; the methods
 * that differ are noted on each. A null String argument leaves its field out of the body.
 */
package com.raldanor.mvp.api;

import com.raldanor.mvp.api.object.SplashImage;
import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.api.object.bean.AppShareInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity3;
import com.raldanor.mvp.api.object.bean.BaseEntity;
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
import com.raldanor.mvp.api.object.table.CategoryListBeanTable;
import com.raldanor.mvp.api.object.table.CommonInfoListTabel;
import com.raldanor.mvp.api.object.table.HomeDataBeanH5Table;
import com.raldanor.mvp.api.object.table.HomeDataBeanSyTable;
import com.raldanor.mvp.api.object.table.UserInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 用户、游戏、开服、商城、任务接口 (RetrofitApi 调用)
 * <p>每个请求都是表单 POST，除下列字段外还带 app_id、sign_type、timestamp、sign (签名)，
 * 请求头带 Token (登录用户) 和渠道信息 (见 RetrofitService)。路径相对于服务器地址：</p>
 * <ul>
 * <li>POST api/addGamePlayInfo  [game_id] -&gt; BaseEntity</li>
 * <li>POST api/changeGame  [game_kind] -&gt; GameChangeBean</li>
 * <li>POST api/changeTag  [game_kind] -&gt; TagChangeBean</li>
 * <li>POST api/checkCode  [userName, code] -&gt; BaseEntity</li>
 * <li>POST api/checkUserPhoneCode  [username, code, newPassword] -&gt; BaseEntity</li>
 * <li>POST api/exchange  [actualPrice, productId] -&gt; BaseEntity</li>
 * <li>POST api/getAccountList  [code, phoneNum] -&gt; BaseEntity&lt;List&lt;UserNameInfo&gt;&gt;</li>
 * <li>POST api/getAppShare  [] -&gt; BaseEntity&lt;AppShareInfo&gt;</li>
 * <li>POST api/getCategoryDetail  [game_kind, page, pageSize, type_id] -&gt; GameListBean</li>
 * <li>POST api/getCategoryList  [game_kind] -&gt; CategoryListBeanTable</li>
 * <li>POST api/getExchangeList  [page, pageSize] -&gt; ExchangeListBean</li>
 * <li>POST api/getGameDetail  [game_kind, game_id] -&gt; GameDetailBean</li>
 * <li>POST api/getGameDetailGuild  [game_kind, game_id] -&gt; GameDetailBean</li>
 * <li>POST api/getGameRank  [game_kind, rank_type] -&gt; GameRankBean</li>
 * <li>POST api/getGamesByTag  [tagId, page, pageSize] -&gt; GameListBean</li>
 * <li>POST api/getHomeDataGuild  [page, pageSize] -&gt; CommonInfoListTabel</li>
 * <li>POST api/getHomeDataH5  [game_kind] -&gt; HomeDataBeanH5Table</li>
 * <li>POST api/getHomeDataSy  [game_kind] -&gt; HomeDataBeanSyTable</li>
 * <li>POST api/getHotGameList  [game_kind, page, pageSize] -&gt; GameListBean</li>
 * <li>POST api/getIntegralList  [page, pageSize] -&gt; IntegralListBean</li>
 * <li>POST api/getLoadingImage  [] -&gt; BaseEntity3&lt;SplashImage, SysConfig&gt;</li>
 * <li>POST api/getNewGameList  [page, pageSize] -&gt; GameListBean</li>
 * <li>POST api/getOrderInfo  [id] -&gt; BaseEntity&lt;OrderInfo&gt;</li>
 * <li>POST api/getPhoneCode  [phoneNum] -&gt; BaseEntity</li>
 * <li>POST api/getPlayedGames  [page, pageSize] -&gt; GameListBean</li>
 * <li>POST api/getProductInfo  [id] -&gt; ProductBean</li>
 * <li>POST api/getSearchKeyword  [] -&gt; BaseEntity&lt;List&lt;String&gt;&gt;</li>
 * <li>POST api/getSearchList  [keyword, page, pageSize] -&gt; GameListBean</li>
 * <li>POST api/getSearchListGuild  [keyword, page, pageSize] -&gt; GameListBean</li>
 * <li>POST api/getServerList  [game_kind, page, pageSize] -&gt; ServiceBean</li>
 * <li>POST api/getServerListGuild  [game_kind, page, pageSize] -&gt; ServiceBean</li>
 * <li>POST api/getShopData  [page, pageSize] -&gt; ShopListBean</li>
 * <li>POST api/getTaskHomeData  [] -&gt; BaseEntity&lt;TaskHomeInfo&gt;</li>
 * <li>POST api/getTopicDetail  [game_kind, page, pageSize, topic_id] -&gt; TopicDetailBean</li>
 * <li>POST api/getTopicList  [game_kind, page, pageSize] -&gt; TopicListBean</li>
 * <li>POST api/getUserPhoneCode  [username] -&gt; BaseEntity</li>
 * <li>POST api/login  [password, username] -&gt; BaseEntity&lt;UserInfo&gt;</li>
 * <li>POST api/refreshToken  [] -&gt; BaseEntity&lt;UserInfo&gt;</li>
 * <li>POST api/register  [password, type, username] -&gt; BaseEntity&lt;UserInfo&gt;</li>
 * <li>POST api/registerByCode  [code, password, type, username] -&gt; BaseEntity&lt;UserInfo&gt;</li>
 * <li>POST api/reportingTask  [game_id, task_id] -&gt; ReportingInfo</li>
 * <li>POST api/reserve  [game_id, is_reserve] -&gt; BaseEntity</li>
 * <li>POST api/serverNotice  [game_id, server_id, is_notice] -&gt; BaseEntity</li>
 * <li>POST api/serverNoticeGuild  [game_id, server_id, is_notice] -&gt; BaseEntity</li>
 * <li>POST api/updateNickName  [nickname] -&gt; BaseEntity</li>
 * <li>POST api/updatePassword  [userName, newPassword] -&gt; BaseEntity</li>
 * </ul>
 */
public interface IUserApi {

    /**
     * game_id is a long here, while getGameDetail takes it as a String; the bare BaseEntity
     * carries no typed payload.
     */
    @FormUrlEncoded
    @POST("api/addGamePlayInfo")
    Observable<BaseEntity> addGamePlayInfo(
            @Field("app_id") String app_id,
            @Field("game_id") long game_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * changeGame and changeTag send the same fields and differ only in path and result type;
     * game_kind is the only request field.
     */
    @FormUrlEncoded
    @POST("api/changeGame")
    Observable<GameChangeBean> changeGame(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Same body as changeGame; the reply is parsed as TagChangeBean instead of GameChangeBean.
     */
    @FormUrlEncoded
    @POST("api/changeTag")
    Observable<TagChangeBean> changeTag(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * userName and code come before app_id, out of the usual order. userName has a capital N here,
     * while checkUserPhoneCode and getUserPhoneCode send lowercase username.
     */
    @FormUrlEncoded
    @POST("api/checkCode")
    Observable<BaseEntity> checkCode(
            @Field("userName") String userName,
            @Field("code") String code,
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Sends the code and the new password in one request; username, code and newPassword precede
     * the common fields.
     */
    @FormUrlEncoded
    @POST("api/checkUserPhoneCode")
    Observable<BaseEntity> checkUserPhoneCode(
            @Field("username") String username,
            @Field("code") String code,
            @Field("newPassword") String newPassword,
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Both amounts are longs. actualPrice sorts before app_id and productId after it, so the body
     * stays alphabetical with sign last.
     */
    @FormUrlEncoded
    @POST("api/exchange")
    Observable<BaseEntity> exchange(
            @Field("actualPrice") long actualPrice,
            @Field("app_id") String app_id,
            @Field("productId") long productId,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * The payload is a list of UserNameInfo; code and phoneNum follow app_id in alphabetical
     * order.
     */
    @FormUrlEncoded
    @POST("api/getAccountList")
    Observable<BaseEntity<List<UserNameInfo>>> getAccountList(
            @Field("app_id") String app_id,
            @Field("code") String code,
            @Field("phoneNum") String phoneNum,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Sends only the four common fields; the share data arrives as the BaseEntity payload.
     */
    @FormUrlEncoded
    @POST("api/getAppShare")
    Observable<BaseEntity<AppShareInfo>> getAppShare(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * page and pageSize are Strings. type_id sorts after timestamp, so it sits just before sign.
     */
    @FormUrlEncoded
    @POST("api/getCategoryDetail")
    Observable<GameListBean> getCategoryDetail(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("type_id") String type_id,
            @Field("sign") String sign);

    /**
     * game_kind is the only field besides the common ones; the result type is
     * CategoryListBeanTable.
     */
    @FormUrlEncoded
    @POST("api/getCategoryList")
    Observable<CategoryListBeanTable> getCategoryList(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * page and pageSize are Strings, so callers convert numbers themselves; a null value drops
     * that field from the body.
     */
    @FormUrlEncoded
    @POST("api/getExchangeList")
    Observable<ExchangeListBean> getExchangeList(
            @Field("app_id") String app_id,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * game_id is a String here and sits after timestamp, out of alphabetical order;
     * getGameDetailGuild repeats this exact field list.
     */
    @FormUrlEncoded
    @POST("api/getGameDetail")
    Observable<GameDetailBean> getGameDetail(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("game_id") String game_id,
            @Field("sign") String sign);

    /**
     * Same parameters and result type as getGameDetail; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/getGameDetailGuild")
    Observable<GameDetailBean> getGameDetailGuild(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("game_id") String game_id,
            @Field("sign") String sign);

    /**
     * rank_type sits between game_kind and sign_type, which keeps alphabetical order.
     */
    @FormUrlEncoded
    @POST("api/getGameRank")
    Observable<GameRankBean> getGameRank(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("rank_type") String rank_type,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * tagId is a long and comes right after app_id, ahead of page and out of alphabetical order;
     * no game_kind is sent.
     */
    @FormUrlEncoded
    @POST("api/getGamesByTag")
    Observable<GameListBean> getGamesByTag(
            @Field("app_id") String app_id,
            @Field("tagId") long tagId,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * A paged call like getIntegralList, but it returns CommonInfoListTabel; no game_kind is sent.
     */
    @FormUrlEncoded
    @POST("api/getHomeDataGuild")
    Observable<CommonInfoListTabel> getHomeDataGuild(
            @Field("app_id") String app_id,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * getHomeDataH5 and getHomeDataSy send the same fields and differ only in path and result
     * table type.
     */
    @FormUrlEncoded
    @POST("api/getHomeDataH5")
    Observable<HomeDataBeanH5Table> getHomeDataH5(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Same body as getHomeDataH5; the reply is parsed into HomeDataBeanSyTable.
     */
    @FormUrlEncoded
    @POST("api/getHomeDataSy")
    Observable<HomeDataBeanSyTable> getHomeDataSy(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * game_kind plus paging; returns GameListBean, the same type the other game list and search
     * calls use.
     */
    @FormUrlEncoded
    @POST("api/getHotGameList")
    Observable<GameListBean> getHotGameList(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * A paged list with only page and pageSize beyond the common fields.
     */
    @FormUrlEncoded
    @POST("api/getIntegralList")
    Observable<IntegralListBean> getIntegralList(
            @Field("app_id") String app_id,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Sends only the common fields; the reply is parsed as BaseEntity3 with SplashImage and
     * SysConfig as its two type arguments.
     */
    @FormUrlEncoded
    @POST("api/getLoadingImage")
    Observable<BaseEntity3<SplashImage, SysConfig>> getLoadingImage(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Unlike getHotGameList, it sends no game_kind, only paging.
     */
    @FormUrlEncoded
    @POST("api/getNewGameList")
    Observable<GameListBean> getNewGameList(
            @Field("app_id") String app_id,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * id is a String here, whereas getProductInfo takes its id as a long.
     */
    @FormUrlEncoded
    @POST("api/getOrderInfo")
    Observable<BaseEntity<OrderInfo>> getOrderInfo(
            @Field("app_id") String app_id,
            @Field("id") String id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * phoneNum is the only request field; the reply is a bare BaseEntity.
     */
    @FormUrlEncoded
    @POST("api/getPhoneCode")
    Observable<BaseEntity> getPhoneCode(
            @Field("app_id") String app_id,
            @Field("phoneNum") String phoneNum,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Same fields as getNewGameList; the body holds no user field.
     */
    @FormUrlEncoded
    @POST("api/getPlayedGames")
    Observable<GameListBean> getPlayedGames(
            @Field("app_id") String app_id,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * id is a long, and the result is ProductBean itself rather than a BaseEntity wrapper.
     */
    @FormUrlEncoded
    @POST("api/getProductInfo")
    Observable<ProductBean> getProductInfo(
            @Field("app_id") String app_id,
            @Field("id") long id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * The payload is a list of plain strings inside BaseEntity.
     */
    @FormUrlEncoded
    @POST("api/getSearchKeyword")
    Observable<BaseEntity<List<String>>> getSearchKeyword(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * keyword sorts before page, so it follows app_id; getSearchListGuild has the same signature.
     */
    @FormUrlEncoded
    @POST("api/getSearchList")
    Observable<GameListBean> getSearchList(
            @Field("app_id") String app_id,
            @Field("keyword") String keyword,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Same parameters and result type as getSearchList; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/getSearchListGuild")
    Observable<GameListBean> getSearchListGuild(
            @Field("app_id") String app_id,
            @Field("keyword") String keyword,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Returns ServiceBean; getServerListGuild is the same call on another path.
     */
    @FormUrlEncoded
    @POST("api/getServerList")
    Observable<ServiceBean> getServerList(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Same as getServerList apart from the path.
     */
    @FormUrlEncoded
    @POST("api/getServerListGuild")
    Observable<ServiceBean> getServerListGuild(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * A paged shop listing with no filter fields beyond page and pageSize.
     */
    @FormUrlEncoded
    @POST("api/getShopData")
    Observable<ShopListBean> getShopData(
            @Field("app_id") String app_id,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Sends only the common fields; the task page data is the BaseEntity payload.
     */
    @FormUrlEncoded
    @POST("api/getTaskHomeData")
    Observable<BaseEntity<TaskHomeInfo>> getTaskHomeData(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * topic_id sorts after timestamp, so it comes last before sign, as type_id does in
     * getCategoryDetail.
     */
    @FormUrlEncoded
    @POST("api/getTopicDetail")
    Observable<TopicDetailBean> getTopicDetail(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("topic_id") String topic_id,
            @Field("sign") String sign);

    /**
     * game_kind plus paging; returns TopicListBean.
     */
    @FormUrlEncoded
    @POST("api/getTopicList")
    Observable<TopicListBean> getTopicList(
            @Field("app_id") String app_id,
            @Field("game_kind") String game_kind,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * username sits right after app_id, ahead of sign_type and out of alphabetical order; it is
     * lowercase, as in checkUserPhoneCode.
     */
    @FormUrlEncoded
    @POST("api/getUserPhoneCode")
    Observable<BaseEntity> getUserPhoneCode(
            @Field("app_id") String app_id,
            @Field("username") String username,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * password precedes sign_type and username follows timestamp, which keeps alphabetical order;
     * the user record is the BaseEntity payload.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseEntity<UserInfo>> login(
            @Field("app_id") String app_id,
            @Field("password") String password,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("username") String username,
            @Field("sign") String sign);

    /**
     * Sends no user field; like login, it yields a UserInfo payload.
     */
    @FormUrlEncoded
    @POST("api/refreshToken")
    Observable<BaseEntity<UserInfo>> refreshToken(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * type sits between timestamp and username; registerByCode is the same call with code added
     * before password.
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseEntity<UserInfo>> register(
            @Field("app_id") String app_id,
            @Field("password") String password,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("type") String type,
            @Field("username") String username,
            @Field("sign") String sign);

    /**
     * Same as register plus code; the fields stay alphabetical with sign last.
     */
    @FormUrlEncoded
    @POST("api/registerByCode")
    Observable<BaseEntity<UserInfo>> registerByCode(
            @Field("app_id") String app_id,
            @Field("code") String code,
            @Field("password") String password,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("type") String type,
            @Field("username") String username,
            @Field("sign") String sign);

    /**
     * task_id is an int and game_id a long; task_id sorts between sign_type and timestamp.
     */
    @FormUrlEncoded
    @POST("api/reportingTask")
    Observable<ReportingInfo> reportingTask(
            @Field("app_id") String app_id,
            @Field("game_id") long game_id,
            @Field("sign_type") String sign_type,
            @Field("task_id") int task_id,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * sign comes before game_id and is_reserve, which go last, out of the usual order; is_reserve
     * is sent as an int.
     */
    @FormUrlEncoded
    @POST("api/reserve")
    Observable<BaseEntity> reserve(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_id") long game_id,
            @Field("is_reserve") int is_reserve);

    /**
     * As in reserve, sign precedes the request fields; game_id is a long, and server_id and
     * is_notice are ints.
     */
    @FormUrlEncoded
    @POST("api/serverNotice")
    Observable<BaseEntity> serverNotice(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_id") long game_id,
            @Field("server_id") int server_id,
            @Field("is_notice") int is_notice);

    /**
     * Same fields and order as serverNotice; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/serverNoticeGuild")
    Observable<BaseEntity> serverNoticeGuild(
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("game_id") long game_id,
            @Field("server_id") int server_id,
            @Field("is_notice") int is_notice);

    /**
     * nickname is the only request field; the result comes back in a bare BaseEntity.
     */
    @FormUrlEncoded
    @POST("api/updateNickName")
    Observable<BaseEntity> updateNickName(
            @Field("app_id") String app_id,
            @Field("nickname") String nickname,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * userName and newPassword precede app_id, as in checkCode; the body carries no old password
     * and no code.
     */
    @FormUrlEncoded
    @POST("api/updatePassword")
    Observable<BaseEntity> updatePassword(
            @Field("userName") String userName,
            @Field("newPassword") String newPassword,
            @Field("app_id") String app_id,
            @Field("sign_type") String sign_type,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);
}
