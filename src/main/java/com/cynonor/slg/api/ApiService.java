/*
 * Retrofit description of the server endpoints. Each method returns a cold Observable that sends
 * its request when subscribed. List results come wrapped in BaseListBean and single results in
 * BaseObjectBean, and JSON bodies can be built with RequestBodyUtil.
 */
package com.cynonor.slg.api;

import com.cynonor.slg.bean.base.BaseListBean;
import com.cynonor.slg.bean.base.BaseObjectBean;
import com.cynonor.slg.bean.response_bean.BannerBean;
import com.cynonor.slg.bean.response_bean.CategoryBean;
import com.cynonor.slg.bean.response_bean.FloorGoodsBean;
import com.cynonor.slg.bean.response_bean.FunctionBean;
import com.cynonor.slg.bean.response_bean.GetOwnAssetBean;
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean;
import com.cynonor.slg.bean.response_bean.GetUserCountBean;
import com.cynonor.slg.bean.response_bean.HomeFloorBean;
import com.cynonor.slg.bean.response_bean.LoginBean;
import com.cynonor.slg.bean.response_bean.RecommendBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 服务端接口（路径相对于 SLGBaseUrlConfig.SERVER_URL，token 放在请求头 "token"）
 */
public interface ApiService {
    @GET("home/banners")
    Observable<BaseListBean<BannerBean>> getBanner();

    @GET("home/functions")
    Observable<BaseListBean<FunctionBean>> getFunction();

    @GET("home/floors")
    Observable<BaseListBean<HomeFloorBean>> getFloor();

    @POST("home/floor-goods")
    Observable<BaseObjectBean<FloorGoodsBean>> getFloorGoods(@Body RequestBody body);

    @POST("home/recommend")
    Observable<BaseObjectBean<RecommendBean>> getRecommend(@Body RequestBody body);

    @GET("categories")
    Observable<BaseListBean<CategoryBean>> getFirstCategory();

    /**
     * A null categoryId drops the parentId parameter, which makes the request the same as
     * getFirstCategory.
     */
    @GET("categories")
    Observable<BaseListBean<CategoryBean>> getCategory(@Query("parentId") String categoryId);

    @POST("sms/send")
    Observable<BaseObjectBean<Object>> sendCode(@Body RequestBody body);

    /**
     * Same endpoint as sendCode, with the token header added.
     */
    @POST("sms/send")
    Observable<BaseObjectBean<Object>> sendCodes(@Body RequestBody body, @Header("token") String token);

    @POST("user/login")
    Observable<BaseObjectBean<LoginBean>> login(@Body RequestBody body);

    /**
     * Sends only the token header, with no body.
     */
    @POST("user/logout")
    Observable<BaseObjectBean<Object>> logout(@Header("token") String token);

    @GET("user/counts")
    Observable<BaseObjectBean<GetUserCountBean>> getUserCount(@Header("token") String token);

    @POST("user/info")
    Observable<BaseObjectBean<Object>> updateInfo(@Body RequestBody body, @Header("token") String token);

    @POST("user/pay-password")
    Observable<BaseObjectBean<Object>> setPayPassword(@Body RequestBody body, @Header("token") String token);

    /**
     * The MultipartBody brings its own boundary and content type, so this method needs no
     * Multipart annotation.
     */
    @POST("files")
    Observable<BaseObjectBean<Object>> uploadImg(@Body MultipartBody body);

    /**
     * coin is sent as a query parameter, and a null coin leaves it out.
     */
    @GET("assets")
    Observable<BaseObjectBean<GetOwnAssetBean>> getOwnAsset(@Query("coin") String coin, @Header("token") String token);

    @POST("assets/records")
    Observable<BaseObjectBean<GetOwnAssetListBean>> getOwnAssetList(@Body RequestBody body, @Header("token") String token);

    /**
     * Each named RequestBody part becomes a form field, while the unnamed MultipartBody.Part
     * carries its own name and file.
     */
    @Multipart
    @POST("user/police-verify")
    Observable<BaseObjectBean<Object>> policeVerify(@Part("name") RequestBody name, @Part("idCard") RequestBody idCard, @Part MultipartBody.Part file);

    @POST("user/auth")
    Observable<BaseObjectBean<Object>> auth(@Body RequestBody body, @Header("token") String token);
}
