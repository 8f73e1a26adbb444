/*
 * Declares three Retrofit HTTP calls, each returning an RxJava Observable: a GET that fetches an
 * InitKeyBean, and two JSON POSTs that initialise a device and obtain an RtkAccount.
 */
package com.valledor.rtk.service;

import com.valledor.rtk.bean.InitDeviceBean;
import com.valledor.rtk.bean.InitKeyBean;
import com.valledor.rtk.bean.RtkAccount;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RtkService {

    @GET("api/pntp")
    Observable<InitKeyBean> obtainInitKey();

    /**
     * The caller builds and serialises the request body, because it is passed through as a raw
     * RequestBody.
     */
    @POST("api/devinit")
    @Headers("Content-Type: application/json")
    Observable<InitDeviceBean> initDevice(@Body RequestBody body);

    @POST("api/nrtk")
    @Headers("Content-Type: application/json")
    Observable<RtkAccount> obtainRtkAccount(@Body RequestBody body);

}
