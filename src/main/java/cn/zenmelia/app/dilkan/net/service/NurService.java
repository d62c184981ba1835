/*
 * Declares the HTTP endpoints the app calls, for Retrofit to turn into a client at runtime. Each
 * method pairs a path, resolved against the Retrofit base URL, with query, form or multipart
 * arguments. It returns an unstarted Call that the caller must execute or enqueue, and the Call's
 * type parameter decides what the registered converter parses the body into. Most paths share the
 * m=Movieapi&app=dilkan&os=app prefix and fix the action in a, while methods taking @Query("a")
 * leave the action to the caller. A few routes use other modules, such as the ad request and the
 * mall purchase.
 */
package cn.zenmelia.app.dilkan.net.service;

import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.HttpMovieHomeData;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.HttpDetailsData;
import cn.zenmelia.app.dilkan.net.pojo.movie.HttpMovieListData;
import cn.zenmelia.app.dilkan.net.pojo.movie.HttpSpecialData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MoviePlayData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieShowData;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpPostData;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpVipData;
import cn.zenmelia.app.dilkan.net.pojo.other.UpdateItemData;
import cn.zenmelia.app.dilkan.net.pojo.user.HttpLogoffData;
import cn.zenmelia.app.dilkan.net.pojo.user.PayData;
import cn.zenmelia.app.dilkan.net.pojo.user.UserLoginData;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NurService {

    // 版本更新
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=check_ver")
    Call<HttpData<UpdateItemData>> getAppCheckVer(@Query("versioncode") String version);

    /**
     * The response is typed as String rather than a model, so the body's structure is not mapped
     * here and the caller handles it. Each map entry becomes one query parameter after m and a.
     * Retrofit throws if the map itself, a key or a value is null, so callers must drop such
     * entries first.
     */
    @GET("index.php?m=version7&a=dilkan_mob_v1")
    Call<String> getAllAds2(@QueryMap Map<String, String> map);



    @GET
    @Streaming
    Call<ResponseBody> downloadFileLoad(@Url String url);

    /*----------------------电影---------------------*/
    // 电影-首页数据
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_home_page")
    Call<HttpMovieHomeData> getHomeData();


    // 电影-分类列表
    @GET("index.php?m=Movieapi&app=dilkan&os=app")
    Call<HttpData<List<MovieListData>>> getMovieCatList(@Query("a") String action);

    // 电影-首页热门
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_adaptation")
    Call<HttpData<MovieListData>> getHomeList(@Query("page") int page);

    // 电影-列表页
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_list")
    Call<HttpMovieListData> getMovieList(@QueryMap Map<String, String> map, @Query("page") int page);

    /**
     * Takes no arguments: the fixed action movie_search_1 selects the data, and the list arrives
     * inside the HttpData wrapper, typed the same way as getMovieCatList.
     */
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_search_1")
    Call<HttpData<List<MovieListData>>> getMovieSearchRecommend();

    /**
     * Requests the same action and page as getHomeList but returns the body as a String instead of
     * HttpData<MovieListData>, for callers that need the raw text. The int page is written as
     * decimal text, so page 3 yields &page=3.
     */
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_adaptation")
    Call<String> getMovieAdaption(@Query("page") int page);

    // 电影-专题
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_special")
    Call<HttpSpecialData<MovieListData>> getMovieSpecial(@QueryMap Map<String, String> map, @Query("page") int page);

    // 电影-详情
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_detail")
    Call<HttpDetailsData<MovieShowData>> getMovieDetails(@QueryMap Map<String, String> map);

    // 电影-点赞
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_hand")
    Call<HttpOtherData> getMovieHand(@Query("id") String id);

    // 电影-收藏
    @GET("index.php?m=Movieapi&app=dilkan&os=app")
    Call<HttpOtherData> getMovieCollection(@Query("a") String action, @Query("id") String id);

    // 电影-评论列表
    @GET("index.php?m=Movieapi&app=dilkan&os=app")
    Call<HttpData<List<CommentItemData>>> getMovieComment(@Query("a") String action, @Query("page") int page);

    //电影-评论点赞
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_comment_hand")
    Call<HttpOtherData> getMovieCommentHand(@Query("id") String id);

    // 电影-评论删除
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=comment_movie_dell")
    Call<HttpOtherData> getMovieCommentDell(@Query("id") String id);

    //电影-评论清空
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=comment_movie_clear")
    Call<HttpOtherData> getMovieCommentClear(@Query("a") String action);

    //电影-发表评论
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=movie_comment_post")
    Call<HttpOtherData> postMovieComment(@Field("id") String id, @Field("content") String content,
                                         @Field("comment_id") String commentId);

    // 电影-历史
    @GET("index.php?m=Movieapi&app=dilkan&os=app")
    Call<HttpData<List<MovieItemData>>> getMovieHistory(@Query("a") String action, @Query("page") int page);

    // 电影-删除历史
    @GET("index.php?m=Movieapi&app=dilkan&os=app")
    Call<HttpOtherData> getMovieHistoryDell(@Query("a") String action, @Query("id") String id);

    //电影-清空历史
    @GET("index.php?m=Movieapi&app=dilkan&os=app")
    Call<HttpOtherData> getMovieHistoryClear(@Query("a") String action);

    // 电影-播放
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_get_url")
    Call<HttpData<MoviePlayData>> getMovieUrl(@Query("id") String id, @Query("quality") String quality);

    // 电影-首页数据
    @GET("index.php?m=Movieapi&app=dilkan&os=app")
    Call<HttpMovieHomeData> getMovieHomeData(@Query("a") String action);

    // 电影-举报
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=movie_report_post")
    Call<HttpOtherData> postMovieReport(@Query("id") String id, @Field("content") String content);

    // VIP-数据
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=vip_info_list")
    Call<HttpVipData> getMovieVipData();

    //---------------------------------------其他---------------------------------

    // 评价
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=feedback_info_post")
    Call<HttpData<Object>> postEvaluation(@Field("content") String content, @Field("type") String type,
                                          @Field("thumb") String thumb, @Field("vercode") String vercode);

    // 图片上传
    @Multipart
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=uploads_images_feedback")
    Call<HttpPostData> uploadImage(@Part MultipartBody.Part file, @Query("index") int index);

    /*-----------------------用户信息-----------------------*/
    // 用户信息
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=member_info_arhip")
    Call<UserLoginData> getUserInfo();

    // 修改用户名称
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=member_info_name_edit")
    Call<HttpOtherData> postUserEditName(@Field("name") String name);

    // 修改用户邮箱
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=member_info_email_edit")
    Call<HttpOtherData> postUserEditEmail(@Field("email") String email);

    // 修改用户性别
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=member_info_sex_edit")
    Call<HttpOtherData> postUserEditSex(@Field("sex") String sex);

    //更换用户头像
    @Multipart
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=member_avatar_edit")
    Call<HttpPostData> uploadAvatarImage(@Part MultipartBody.Part file);

    /*------------------------短视频-----------------------*/
    //上传视频封面
    @Multipart
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=video_upload_images")
    Call<HttpPostData> uploadVideoImage(@Part MultipartBody.Part file, @Query("index") int index);


    // 用户-注销获取验证码
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=byebye_sms")
    Call<HttpOtherData> getUserLogoffSms();

    // 用户-注销获取注销协议
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=byebye_protocol")
    Call<HttpLogoffData> getUserLogoffContent();

    // 用户-提交用户注销
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=byebye_init")
    Call<HttpOtherData> postUserLogoff(@Field("code") String code);

    // 电影-评论列表
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=movie_comment_list")
    Call<HttpData<List<CommentItemData>>> getCommentList(@Query("id") String id, @Query("page") int page);

    //第三方登录
    // 微信登录
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=login_wechat_fast")
    Call<HttpData<Object>> postLoginWechat(@Field("code") String code, @Field("jid") String jid);


    //----------------------------------登录-------------------------------
    // 登录-获取登录时候的用户协议
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=privacy_register")
    Call<HttpData<String>> getPrivacyRegister();

    // 获取隐私协议
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=privacy_info")
    Call<HttpData<String>> getPrivacyInfo();

    @GET("index.php?m=Movieapi&app=dilkan&os=app")
    Call<HttpData<String>> getPrivacyContent(@Query("a") String action);

    // 登录-提交登录注册
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=login_sms_fast")
    Call<HttpData<Object>> postLoginSms(@Field("phone") String phone, @Field("code") String code);

    // 登录-获取登录验证码
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=sms_login_verification_code")
    Call<HttpData<Object>> postLoginGetCode(@Field("phone") String phone);

    /**
     * Same shape as postLoginGetCode but under a bind action, with the phone in the form body.
     * postBindUser below posts that phone together with a code field.
     */
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=sms_bind_verification_code")
    Call<HttpData<Object>> postBindGetCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=member_bind_mob")
    Call<HttpData<Object>> postBindUser(@Field("phone") String phone, @Field("code") String code);

    //购买电影
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=movie_pay_buy")
    Call<PayData> postPayMovie(@Query("id") String id,
                               @Field("type") String type, @Field("all_type") String allType);

    //商城购买
    @FormUrlEncoded
    @POST("index.php?m=ver4&ver=1&a=mall_buy_v0")
    Call<PayData> postMallBuy(@Field("id") String id, @FieldMap Map<String, String> mMap,
                              @Field("type") String type, @Field("all_type") String allType);

    //vip充值
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=vip_info_plus")
    Call<PayData> postPayVip(@Field("id") String id, @Field("type") String type,
                             @Field("all_type") String allType);

    //资讯购买
    @FormUrlEncoded
    @POST("index.php?m=Movieapi&app=dilkan&os=app&a=news_buy_unifiedorder")
    Call<PayData> postPayNews(@Query("id") String id,
                             @Field("type") String type, @Field("all_type") String allType);


    // 电影-我的评论列表
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=comment_movie_list")
    Call<HttpData<List<CommentItemData>>> getMyCommentList(@Query("page") int page);

    // 用户-退出登录
    @GET("index.php?m=Movieapi&app=dilkan&os=app&a=login_out")
    Call<HttpData<Object>> getUserLoginOut();
}
