package com.valledor.protocol.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valledor.data.dataBean.Cdkey;
import com.valledor.network.BaseResponse;
import com.valledor.network.handler.IceResultCodeErrorHandlerImpl;
import com.valledor.network.service.IceService;
import com.valledor.networkface.exception.handler.HttpErrorHandlerFunc;
import com.valledor.networkface.launcher.NetworkFace;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.protocol.parser.DataManager;
import com.valledor.util.log.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 定位板激活：用定位板的 sn 和 uid 向服务器请求激活码，拿到后写入定位板
 * ($VALLEDOR,FACTORY,KEY,激活码)。是否激活由服务器和定位板决定。
 */
public class ActivatePresenter {
    private static volatile ActivatePresenter instance;

    private String sn;
    private String uid;

    private ActivatePresenter() {
    }

    public static ActivatePresenter getInstance() {
        if (instance == null) {
            synchronized (ActivatePresenter.class) {
                if (instance == null) {
                    instance = new ActivatePresenter();
                }
            }
        }
        return instance;
    }

    /**
     * 记录定位板的 sn 和 uid，网络密钥就绪后 activateP 用它们请求激活码
     */
    public void init(String sn, String uid) {
        this.sn = sn;
        this.uid = uid;
    }

    /**
     * 请求激活码；还没有 sn 或 uid 时不请求
     */
    public void activateP(Context context) {
        if (TextUtils.isEmpty(sn) || TextUtils.isEmpty(uid)) {
            return;
        }
        LogUtils.d(getClass().getSimpleName(), "ActivatePresenter >> Start obtain activation key. << ");
        NetworkFace.obtainRetrofitService(IceService.class).activeP(sn, uid)
                .map(IceResultCodeErrorHandlerImpl.getInstance().<BaseResponse<Cdkey>>getResultCodeErrorHandler())
                .onErrorResumeNext(new HttpErrorHandlerFunc<BaseResponse<Cdkey>>(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Cdkey>>() {
                    @Override
                    public void onSuccess(BaseResponse<Cdkey> cdkeyBaseResponse) {
                        Cdkey cdkey = cdkeyBaseResponse.getData();
                        if (cdkey != null && !TextUtils.isEmpty(cdkey.getCdk())) {
                            DataManager.writeCmd("$VALLEDOR,FACTORY,KEY", cdkey.getCdk());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e(getClass().getSimpleName(), e);
                    }
                });
    }
}
