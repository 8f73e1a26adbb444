package com.valledor.rtk;

import android.content.Context;
import android.util.Base64;

import com.valledor.networkface.exception.handler.HttpErrorHandlerFunc;
import com.valledor.networkface.exception.handler.RetryWithDelay;
import com.valledor.networkface.launcher.NetworkFace;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.rtk.bean.InitKeyBean;
import com.valledor.rtk.network.RtkResultCodeErrorHandlerImpl;
import com.valledor.rtk.service.RtkService;
import com.valledor.rtk.utils.AesCbcUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 步骤一 初始化设备
 */
class RtkAccountProvider$1 extends BaseObserver<InitKeyBean> {

        final RtkAccountProvider provider;
        final String uid;
        final Context context;

        RtkAccountProvider$1(RtkAccountProvider provider, String uid, Context context) {
            this.provider = provider;
            this.uid = uid;
            this.context = context;
        }

        @Override
        public void onSuccess(InitKeyBean initKey) {
            try {
                JSONObject object = new JSONObject();
                object.put("uid", this.uid);
                object.put("rand", this.provider.bin2hex(this.provider.RandomByte(16)));

                String encUid = Base64.encodeToString(
                        AesCbcUtils.encryptOfAesCbc(
                                object.toString().getBytes(),
                                initKey.assemblyInitKey().getBytes()),
                        Base64.NO_WRAP);

                JSONObject json = new JSONObject();
                JSONObject deviceJson = new JSONObject();
                deviceJson.put("enc", "2");
                deviceJson.put("init", encUid);
                deviceJson.put("imei", this.provider.appId);
                JSONObject simJsonJson = new JSONObject();
                simJsonJson.put("iccid", "");
                json.put("device", deviceJson);
                json.put("sim", simJsonJson);
                json.put("product", "AUTOPILOT-5");

                RequestBody body = RequestBody.create(String.valueOf(json), MediaType.parse("application/json; charset=utf-8"));
                NetworkFace.obtainRetrofitService(RtkService.class, this.provider.httpConfigInfo)
                        .initDevice(body)

                        // step 1 网络请求错误重连
                        .retryWhen(new RetryWithDelay(2, 5))

                        // step 2 服务器返回错误异常处理
                        .map(RtkResultCodeErrorHandlerImpl.getInstance()
                                .getResultCodeErrorHandler())

                        // step 3 服务器返回数据处理，统一封装异常处理
                        .onErrorResumeNext(new HttpErrorHandlerFunc(this.context))

                        // 调用在io线程
                        .subscribeOn(Schedulers.io())

                        // 回调在主线程
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(
                                new RtkAccountProvider$1$1(this, initKey));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable e) {
            e.printStackTrace();
        }

    }
