/*
 * Declares the Retrofit endpoints the device calls on its backend. Each method maps to one HTTP
 * request resolved against the Retrofit base URL, and most pass the device's sn and uid as request
 * headers rather than as parameters. Methods returning Observable send nothing until subscribed.
 * uploadImg returns a Call instead, which the caller must execute or enqueue itself.
 */
package com.valledor.network.service;

import com.valledor.data.dataBean.Cdkey;
import com.valledor.data.dataBean.IceQxNet;
import com.valledor.data.dataBean.NetworkBaseStation;
import com.valledor.data.dataBean.UpgradeInfo;
import com.valledor.network.BaseResponse;
import com.valledor.networkface.annotation.Cipher;
import com.valledor.securityface.bean.RsaKey;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IceService {

    @GET("pubKey")
    Observable<BaseResponse<RsaKey>> obtainServerRsaPublicKey(@Header("sn") String sn, @Header("uid") String uid);

    @GET("apk2")
    Observable<BaseResponse<UpgradeInfo>> checkAppUpgrade(@Header("sn") String sn, @Header("uid") String uid, @Query("package") String pkgName, @Query("vercode") String versionCode);

    /**
     * Same sn and uid headers as the other header-based calls; the Cipher annotation is read by
     * code outside this interface.
     */
    @Cipher(true)
    @GET("CDKEY2")
    Observable<BaseResponse<Cdkey>> activeP(@Header("sn") String sn, @Header("uid") String uid);

    /**
     * Unlike most calls here, sn and uid travel as query parameters, not headers.
     */
    @GET("qxnet")
    Observable<BaseResponse<IceQxNet>> obtainIceQx(@Query("sn") String sn, @Query("uid") String uid);

    @GET("api/qxnet/release")
    Observable<BaseResponse<Object>> recycleQxAccount(@Header("sn") String sn, @Header("uid") String uid);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    @Multipart
    @POST("device/photo")
    Call<ResponseBody> uploadImg(@Part List<MultipartBody.Part> parts);

    /**
     * Each map entry becomes one form field, and the raw body comes back unparsed.
     */
    @FormUrlEncoded
    @POST("api/qrCode")
    Observable<ResponseBody> getExclusiveQrCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("device/base2")
    Observable<BaseResponse<String>> uploadDeviceInfo(@FieldMap HashMap<String, String> params);

    /**
     * The argument is sent as the sn query parameter, and the response is a bare list rather than
     * a BaseResponse wrapper.
     */
    @GET("basestation/select")
    Observable<List<NetworkBaseStation>> obtainNetworkBaseStationInfo(@Query("sn") String imsi);

    /**
     * Form-posts the given value as the aes field while sn and uid go as headers.
     */
    @FormUrlEncoded
    @POST("aesKey")
    Observable<BaseResponse<Object>> uploadAesKey(@Header("sn") String sn, @Header("uid") String uid,
                                                  @Field("aes") String rsaAesKey);

}
