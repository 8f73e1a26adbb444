/*
 * Keeps one shared controller for the receiver's differential correction source. The source can be
 * a built-in or external radio, or a network link through QX, ICE-issued QX accounts, NTRIP, MQTT,
 * an ICE network base station or an ICE server account. Most network connect methods check the
 * network differential UART, tear down whatever diffSignalSourceType and networkCorType say is
 * active via disconnect(true), start the new link and send SETRTKMODE. They then record the new
 * networkCorType and iceServerAccountType and persist them through DiffSignalSourceConfigManager.
 * Parsed positions from ParseDataManager go back out as GGA to the link those two fields select,
 * and MQTT correction payloads are written to the network differential UART.
 */
package com.valledor.rtk.diff;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valledor.base.bus.LiveDataBus;
import com.valledor.connect.cmcc.CmccManagetr;
import com.valledor.connect.mqtt.IMqttConnectionListener;
import com.valledor.connect.mqtt.MqttManager;
import com.valledor.connect.mqtt.MqttTopicMessage;
import com.valledor.connect.ntrip.NtripManager;
import com.valledor.connect.qx.QxManager;
import com.valledor.data.LocalDataManager;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.IceAccountInfo;
import com.valledor.data.dataBean.IceConfig;
import com.valledor.data.dataBean.IceQxNet;
import com.valledor.data.dataBean.MqttConfig;
import com.valledor.data.dataBean.NetworkBaseStation;
import com.valledor.data.dataBean.NtripConfig;
import com.valledor.data.dataBean.QxConfig;
import com.valledor.data.interNetWork.NetWorkStatusListener;
import com.valledor.network.BaseResponse;
import com.valledor.network.handler.IceResultCodeErrorHandlerImpl;
import com.valledor.network.security.NetworkKeyProvider;
import com.valledor.network.service.IceService;
import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.exception.handler.HttpErrorHandlerFunc;
import com.valledor.networkface.exception.handler.RetryWithDelay;
import com.valledor.networkface.launcher.NetworkFace;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.protocol.presenter.ActivatePresenter;
import com.valledor.rtk.R;
import com.valledor.rtk.RtkAccountProvider;
import com.valledor.rtk.RtkTimerManager;
import com.valledor.rtk.bean.AccountBean;
import com.valledor.util.AppUtils;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.UIHelper;
import com.valledor.util.log.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * 配置差分信号源
 */
public class DiffSignalSourcePresenter {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile DiffSignalSourcePresenter instance = null;

    /**
     * Period of the ICE QX expiry check: 1000 * 60 = 60 000 ms.
     */
    private static final long CHECK_ICE_QX_STATE_DELAY = 1000 * 60;// 1min

    /**
     * View told about the RTK account way; set by registeredRtkWayCallback and cleared by
     * unregisteredRtkWayCallback, so it may be null when a callback arrives.
     */
    private IDiffSignalSourceView iView;

    /**
     * Carries the ICE server connection state, true after a connect and false after
     * disconnectIceServer, and is only posted while networkCorType is ICE_SERVER (see
     * postIceServerUI); postValue lets any thread update it.
     */
    public MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();

    /**
     * Handed to RtkAccountProvider in init; forwards the chosen account way only while a view is
     * registered, otherwise the event is dropped.
     */
    private final RtkAccountProvider.RtkWayCallback rtkWayCallback = new RtkAccountProvider.RtkWayCallback() {
        @Override
        public void onRtkWay(@NonNull DiffSignalSourceConfig.IceServerAccountType type) {
            if (iView != null) {
                iView.onRtkWay(type);
            }
        }
    };

    /**
     * 接收Mqtt消息观察者
     */
    private final Observer<MqttTopicMessage> mqttMessageObserver = new Observer<MqttTopicMessage>() {
        @Override
        public void onChanged(@Nullable MqttTopicMessage mqttTopicMessage) {

            String topic = mqttTopicMessage.getTopic();
            // Only topics ending in GGA or RTCM33 pass, matching the /ICE/CORS/<sn>/GGA and
            // /ICE/CORS/<sn>/RTCM33 subscriptions made by the MQTT and base station connects; the
            // raw payload goes to the network differential UART and its byte length is reported,
            // e.g. a 512-byte frame reports 512.
            if (topic.endsWith("GGA") || topic.endsWith("RTCM33")) {
                MCUManager.sendBytes(UartType.NetDiffUart, mqttTopicMessage.getMessage());

                NetWorkStatusListener.getInstance().attachListener(mqttTopicMessage.getMessage().length);
            }
        }
    };

    /**
     * Last config passed to connectMqttService; disconnectMqttService uses its topic list to
     * unsubscribe and then clears it.
     */
    private MqttConfig mqttConfig;
    /**
     * Cached station for the ICE network base station link; set by connectIceNetworkBaseStation or
     * loaded lazily by getIceNetworkBaseStationInfo.
     */
    private IceConfig iceNetworkBaseStation;

    /**
     * Self-rescheduling expiry check for ICE-issued QX accounts, first posted by connectQxService
     * for API_ICE_QX and removed by disconnectQxService; once networkCorType is no longer
     * API_ICE_QX it simply stops rescheduling.
     */
    private final Runnable checkIceQxExpiresRunnable = new Runnable() {
        @Override
        public void run() {

            if (networkCorType == DiffSignalSourceConfig.NetworkCorType.API_ICE_QX) {

                IceAccountInfo info = LocalDataManager.getInstance().get(IceAccountInfo.class);

                // Compares the saved recovery time with now: a time already past tears the account
                // down, otherwise the check runs again in 60 s; e.g. a recovery time 30 s ago
                // disconnects, while one 5 min ahead keeps rescheduling until a check runs after
                // it.
                if (info.getRecoveryTime() < DateTimeUtil.currentTimeMillis()) {

                    // The teardown reaches disconnectQxService only while diffSignalSourceType is
                    // NETWORK_CORS; that call removes this runnable and recycles the account, and
                    // the clearing step stores network type NONE.
                    disconnect(true);

                } else {
                    UIHelper.postDelayed(this, CHECK_ICE_QX_STATE_DELAY);
                }
            }
        }
    };

    /**
     * Registered with ParseDataManager in the constructor; feeds parsed positions to the active
     * network link and keeps the stored source type in step with the RTK mode the device reports.
     */
    private final ParseDataManager.ParseDataCallback dataCallBack = new ParseDataManager.ParseDataCallbackImpl() {

        @Override
        public void onLocationData(@NonNull LocationStatus status) {
            super.onLocationData(status);

            // GGA routing: the QX SDK for QX, API_ICE_QX and ICE server QX accounts; the CMCC SDK
            // for ICE server CMCC accounts; NtripManager for NTRIP and ICE server CMCC NTRIP
            // accounts. Radio modes, MQTT, base station and NONE get nothing here.
            if (networkCorType == DiffSignalSourceConfig.NetworkCorType.QX
                    || networkCorType == DiffSignalSourceConfig.NetworkCorType.API_ICE_QX
                    || (networkCorType == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER
                    && iceServerAccountType == DiffSignalSourceConfig.IceServerAccountType.QX_SDK)) {

                QxManager.getInstance().sendGga(status);

            } else if (networkCorType == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER
                    && iceServerAccountType == DiffSignalSourceConfig.IceServerAccountType.CMCC_SDK) {
                CmccManagetr.getInstance().sendGga(status);

            } else if (networkCorType == DiffSignalSourceConfig.NetworkCorType.NTRIP
                    || (networkCorType == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER
                    && iceServerAccountType == DiffSignalSourceConfig.IceServerAccountType.CMCC_NTRIP)) {
                NtripManager.getInstance().onLocationData(status);
            }
        }

        @Override
        public void onComplete(@NonNull ParseDataBean dataBean, String cmd) {
            super.onComplete(dataBean, cmd);

            // Only the RTKMODE response updates diffSignalSourceType, and after construction this
            // is the only place the field changes, so connect and disconnect act on the mode the
            // device last reported.
            if (cmd.equals("$VALLEDOR$$RTKMODE")) {

                // The reported mode id is mapped to a source type and written to the stored config
                // only when it differs, so repeated identical reports cause no save.
                int id = ParseDataManager.getInstance().getParseDataBean().getRtk().getMode();
                DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(false, 0);
                diffSignalSourceType = DiffSignalSourceConfig.DiffSignalSourceType.getTypeById(id);
                if (diffSignalSourceType != config.getDiffSignalSourceType()) {

                    config.setDiffSignalSourceType(diffSignalSourceType);

                    DiffSignalSourceConfigManager.getInstance().put(config, 0, true);
                }
            }
        }
    };

    /**
     * Network link currently driven here; set by the connect methods and reset to NONE by
     * disconnect(true).
     */
    @NonNull
    private DiffSignalSourceConfig.NetworkCorType networkCorType =
            DiffSignalSourceConfig.NetworkCorType.NONE;

    /**
     * Starts from the RTK mode already parsed when the singleton is built, then is refreshed by
     * onComplete.
     */
    @NonNull
    private DiffSignalSourceConfig.DiffSignalSourceType diffSignalSourceType =
            DiffSignalSourceConfig.DiffSignalSourceType.getTypeById(ParseDataManager.getInstance().getParseDataBean().getRtk().getMode());

    /**
     * Active ICE server account way; only set to a value other than NONE together with
     * networkCorType ICE_SERVER.
     */
    @NonNull
    private DiffSignalSourceConfig.IceServerAccountType iceServerAccountType =
            DiffSignalSourceConfig.IceServerAccountType.NONE;

    private DiffSignalSourcePresenter() {
        // Removing by class before adding means the callback keyed to this class is replaced
        // rather than added a second time.
        ParseDataManager.getInstance().removeParseDataCallback(getClass());
        ParseDataManager.getInstance().addParseDataCallback(getClass(), dataCallBack);

        //查询P900电台配置
        MCUManager.sendCmd(1, "$VALLEDOR,GETP900");
    }

    /**
     * Lazy singleton with double-checked locking; the second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static DiffSignalSourcePresenter getInstance() {
        if (instance == null) {
            synchronized (DiffSignalSourcePresenter.class) {
                if (instance == null) {
                    instance = new DiffSignalSourcePresenter();
                }
            }
        }
        return instance;
    }

    /**
     * Startup wiring: once NetworkKeyProvider reports the key ready, the saved source is
     * reconnected and activation runs with the given context; key failures are ignored.
     */
    public void init(Context context) {
        LogUtils.d(getClass().getSimpleName(), " >> Start the network differential source. <<");

        NetworkKeyProvider.getInstance().addKeyStateListener(new NetworkKeyProvider.KeyStateListener() {

            @Override
            public void onSuccess() {
                DiffSignalSourcePresenter.getInstance().connect();

                //激活
                ActivatePresenter.getInstance().activateP(context);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });

        RtkAccountProvider.getInstance().setRtkWayCallback(rtkWayCallback);
    }

    /**
     * 注册RTK方式回调视图
     */
    public void registeredRtkWayCallback(@NonNull IDiffSignalSourceView iView) {
        // Only one view is held; a later registration replaces the earlier one.
        this.iView = iView;
    }

    /**
     * 解注册RTK方式回调视图
     */
    public void unregisteredRtkWayCallback() {
        iView = null;
    }

    /**
     * 开启相应的差分源
     */
    public void connect() {

        // Restores the saved source: its type chooses between doing nothing, switching the device
        // into radio mode, or opening one of the network links.
        DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(true, 0);

        LogUtils.d(getClass().getSimpleName(), " >> Connect" +
                " diffSourceType:" + config.getDiffSignalSourceType() + " <<");

        switch (config.getDiffSignalSourceType()) {

            case NONE:
                break;

            // Radio modes need only SETRTKMODE with the type's id; no network link is opened.
            case BUILT_IN_RADIO:
            case EXTERNAL_RADIO:
                //电台内置和外挂
                MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                        config.getDiffSignalSourceType().getIdString());
                break;

            case NETWORK_CORS:
                //网络cors连接

                LogUtils.d(getClass().getSimpleName(), " >> Connect" +
                        " NetworkSourceType:" + config.getNetworkCorType() + " <<");

                switch (config.getNetworkCorType()) {

                    case NONE:
                        break;

                    case QX:
                        // A saved QX config is reused; without one nothing is started.
                        QxConfig qxConfig = config.getQxConfig();
                        if (qxConfig != null) {
                            connectQxService(qxConfig.getAppKey(), qxConfig.getAppSecret(), qxConfig.getDeviceId(), qxConfig.getDeviceType()
                                    , DiffSignalSourceConfig.NetworkCorType.QX);
                        }
                        break;

                    case API_ICE_QX:
                        // API_ICE_QX needs both the serial number and the UID from the position
                        // plate; if either is null or empty no account is requested.
                        String deviceSerialNumber = ParseDataManager.getInstance().getParseDataBean()
                                .getPositionPlateVersion().getDeviceSerialNumber();
                        String uid = ParseDataManager.getInstance().getParseDataBean()
                                .getPositionPlateVersion().getUid();

                        if (checkDeviceSnAndUid(deviceSerialNumber, uid)) {
                            connectIceQxService(AppUtils.getContext(), deviceSerialNumber, uid);
                        }
                        break;

                    case NTRIP:
                        NtripConfig ntripConfig = config.getNtripConfig();
                        if (ntripConfig != null) {
                            // Null next class and callback start NTRIP with no follow-up hook.
                            connectNtrip(ntripConfig, null, null, DiffSignalSourceConfig.NetworkCorType.NTRIP);
                        }
                        break;

                    case MQTT_SERVICE:
                        MqttConfig mqttConfig = config.getMqttConfig();
                        if (mqttConfig != null) {
                            // A null listener means the connection outcome is not reported to any
                            // caller.
                            connectMqttService(mqttConfig, null);
                        }
                        break;

                    case NETWORK_BASE_STATION:
                        IceConfig iceConfig = config.getIceConfig();
                        if (iceConfig != null) {
                            connectIceNetworkBaseStation(iceConfig);
                        }
                        break;

                    case ICE_SERVER:
                        // ICE_SERVER hands account selection to RtkAccountProvider.performRtk;
                        // nothing happens without a UID.
                        String uid1 = ParseDataManager.getInstance().getParseDataBean()
                                .getPositionPlateVersion().getUid();

                        if (uid1 != null && !TextUtils.isEmpty(uid1)) {
                            RtkAccountProvider.getInstance().performRtk(uid1, AppUtils.getContext());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 断开差分源
     */
    public void disconnect(boolean clearConfig) {

        // Teardown is chosen from the fields, not the saved config: diffSignalSourceType picks
        // radio or network and networkCorType picks the link.
        switch (diffSignalSourceType) {

            case NONE:
                break;

            case BUILT_IN_RADIO:
            case EXTERNAL_RADIO:
                // For radios only a clearing disconnect switches the device to the no-differential
                // mode; a non-clearing one leaves the radio mode set.
                if (clearConfig) {
                    //无差分模式
                    MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                            DiffSignalSourceConfig.DiffSignalSourceType.NONE.getIdString());
                }
                break;

            case NETWORK_CORS:
                switch (getNetworkCorType()) {

                    case NONE:
                        break;

                    // QX and API_ICE_QX share the QX SDK teardown; disconnectQxService also
                    // recycles the account for API_ICE_QX, which is why networkCorType must still
                    // hold the old value here.
                    case QX:
                    case API_ICE_QX:
                        disconnectQxService();
                        break;

                    case MQTT_SERVICE:
                        disconnectMqttService();
                        break;

                    case NETWORK_BASE_STATION:
                        disconnectIceNetworkBaseStation();
                        break;


                    case NTRIP:
                        disconnectNtrip();
                        break;

                    case ICE_SERVER:
                        disconnectIceServer();
                        break;
                }

                break;
        }

        // Clearing comes after the switch so the teardown still sees the old networkCorType;
        // afterwards the stored network type becomes NONE while the stored source type is kept.
        if (clearConfig) {

            networkCorType = DiffSignalSourceConfig.NetworkCorType.NONE;
            iceServerAccountType = DiffSignalSourceConfig.IceServerAccountType.NONE;

            DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(false, 0);
            config.setNetworkCorType(DiffSignalSourceConfig.NetworkCorType.NONE);
            DiffSignalSourceConfigManager.getInstance().put(config, 0, true);
        }
    }

    /**
     * Stops the ICE server timer and the link matching iceServerAccountType, but only while in
     * NETWORK_CORS with ICE_SERVER; otherwise it does nothing.
     */
    public void disconnectIceServer() {

        if (diffSignalSourceType == DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS
                && getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER) {
            RtkTimerManager.getInstance().stopTimer();
            switch (getIceServerAccountType()) {

                case NONE:
                    break;

                case CMCC_NTRIP:
                    disconnectNtrip();
                    break;

                case CMCC_SDK:
                    disconnectCmccService();
                    break;

                case QX_SDK:
                    disconnectQxService();
                    break;
            }

            // Posts false while networkCorType is still ICE_SERVER; when called from
            // disconnect(true) the reset to NONE comes afterwards, so the UI still gets this
            // update.
            postIceServerUI(false);
        }
    }

    /**
     * Limits status posts to the ICE server link; callers in QX, NTRIP or other modes post
     * nothing.
     */
    private void postIceServerUI(boolean connected) {
        if (getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER) {
            statusLiveData.postValue(connected);
        }
    }

    /**
     * Fetches base stations for a serial number. The request runs on the io scheduler, is retried
     * through RetryWithDelay, goes through the ICE result code mapper, has failures turned by
     * HttpErrorHandlerFunc, and delivers on the main thread. The outcome is only forwarded; a null
     * observer discards it.
     */
    public void obtainIceNetworkBaseStation(Context context, @NonNull String sn,
                                            @Nullable BaseObserver<List<NetworkBaseStation>> dataObserver) {
        NetworkFace.obtainRetrofitService(IceService.class)
                .obtainNetworkBaseStationInfo(sn)
                .retryWhen(new RetryWithDelay(2, 5))
                .map(IceResultCodeErrorHandlerImpl.getInstance().getResultCodeErrorHandler())
                .onErrorResumeNext(new HttpErrorHandlerFunc(context))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<NetworkBaseStation>>() {

                    @Override
                    public void onSuccess(List<NetworkBaseStation> networkBaseStations) {

                        if (dataObserver != null) {
                            dataObserver.onSuccess(networkBaseStations);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (dataObserver != null) {
                            dataObserver.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Requests an ICE-issued QX account. On success it first saves an IceAccountInfo built from
     * the response's device id and date, which checkIceQxExpiresRunnable later reads, then
     * forwards the response; null data saves nothing but is still forwarded.
     */
    public void obtainQxFromServer(Context context, @NonNull String sn, @NonNull String uid,
                                   @Nullable BaseObserver<BaseResponse<IceQxNet>> dataObserver) {
        NetworkFace.obtainRetrofitService(IceService.class)
                .obtainIceQx(sn, uid)
                .retryWhen(new RetryWithDelay(2, 5))
                .map(IceResultCodeErrorHandlerImpl.getInstance().getResultCodeErrorHandler())
                .onErrorResumeNext(new HttpErrorHandlerFunc(context))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<IceQxNet>>() {

                    @Override
                    public void onSuccess(BaseResponse<IceQxNet> iceQxNetBaseResponse) {

                        if (iceQxNetBaseResponse.getData() != null) {
                            LocalDataManager.getInstance().save(new IceAccountInfo(
                                    AppUtils.getContext().getString(R.string.qx_sdk),
                                    iceQxNetBaseResponse.getData().getDeviceId(),
                                    iceQxNetBaseResponse.getData().getDate(),
                                    iceQxNetBaseResponse.getData().getDate()));
                        }

                        if (dataObserver != null) {
                            dataObserver.onSuccess(iceQxNetBaseResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        if (dataObserver != null) {
                            dataObserver.onFailure(e);
                        }
                    }
                });

    }

    /**
     * Asks the server to reclaim the ICE-issued QX account for this serial number and UID; fire
     * and forget, with success and failure only logged.
     */
    private void recycleQxAccount(Context context, @NonNull String sn, @NonNull String uid) {
        NetworkFace.obtainRetrofitService(IceService.class)
                .recycleQxAccount(sn, uid)
                .retryWhen(new RetryWithDelay(2, 5))
                .map(IceResultCodeErrorHandlerImpl.getInstance().getResultCodeErrorHandler())
                .onErrorResumeNext(new HttpErrorHandlerFunc(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {

                    @Override
                    public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        LogUtils.d(getClass().getSimpleName(), " >> recycle qx account success << ");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e(getClass().getSimpleName(), e);
                        e.printStackTrace();

                        // ResponseExceptionInfo carries an inner throwable, which is logged as
                        // well.
                        if (e instanceof ResponseExceptionInfo) {
                            LogUtils.e(getClass().getSimpleName(), ((ResponseExceptionInfo) e).throwable);
                        }
                    }
                });
    }

    /**
     * Returns the CMCC SDK init result; synchronized like the other link methods, and Java
     * monitors are reentrant, so these methods can call disconnect and its synchronized helpers
     * while holding the lock.
     */
    private synchronized boolean initCmccService(@NonNull String deviceId) {
        LogUtils.d(getClass().getSimpleName(), " >> Start init CMCC service << ");
        return CmccManagetr.getInstance().initOfDsk(deviceId);
    }

    /**
     * Closes any earlier QX session before initialising, so repeated connects start from a
     * released SDK.
     */
    private synchronized boolean initQxService(@NonNull String appKey, @NonNull String appSecret,
                                               @NonNull String deviceId, @NonNull String autnType) {
        releaseQxService();
        LogUtils.d(getClass().getSimpleName(), " >> Start init qx service << ");
        return QxManager.getInstance().initOfDsk(appKey, appSecret, deviceId, autnType);
    }

    /**
     * Two-step connect for API_ICE_QX: fetch credentials from ICE, then connect the QX SDK in the
     * success callback, which runs later on the main thread, outside this method's lock.
     */
    public synchronized void connectIceQxService(Context context, @NonNull String sn, @NonNull String uid) {
        obtainQxFromServer(context, sn, uid, new BaseObserver<BaseResponse<IceQxNet>>() {

            @Override
            public void onSuccess(BaseResponse<IceQxNet> response) {
                IceQxNet iceQx = response.getData();
                // Without account data no connection is tried and nothing further is saved.
                if (iceQx == null) {
                    return;
                }

                // The fetched IceQxNet is saved after connectQxService returns, whether it
                // returned true or false.
                connectQxService(iceQx.getAppKey(), iceQx.getAppSecret(),
                        iceQx.getDeviceId(), iceQx.getDeviceType(), DiffSignalSourceConfig.NetworkCorType.API_ICE_QX);

                LocalDataManager.getInstance().save(iceQx);
            }

            @Override
            public void onFailure(Throwable e) {
                //异常时重置并保存
                IceQxNet iceQx = new IceQxNet();
                iceQx.resetIceQxNet();
                LocalDataManager.getInstance().save(iceQx);

                LogUtils.e(getClass().getSimpleName(), e);

                // The error also goes to the ICE result code handler with its flag set to true.
                IceResultCodeErrorHandlerImpl.getInstance().handleResponseException(context, e, true);
            }
        });
    }

    /**
     * Switches to the CMCC SDK through the ICE server path. Returns false with no state changed
     * when the network differential UART is closed; otherwise returns true even when SDK init
     * failed, which is only logged.
     */
    public synchronized boolean connectCmccServer(@NonNull String appKey, @NonNull String appSecret,
                                                  @NonNull String deviceId, @NonNull String autnType) {

        if (!ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
            // 网络差分串口未打开
            LogUtils.d(getClass().getSimpleName(), " >> "
                    + "connectCmccService --> network cors serial port is not open << ");
            return false;
        }

        // Any active source, radio or network, is torn down and its stored network type cleared
        // before the new link starts.
        if (diffSignalSourceType != DiffSignalSourceConfig.DiffSignalSourceType.NONE) {
            disconnect(true);
        }

        if (!initCmccService(deviceId)) {
            LogUtils.e(getClass().getSimpleName(),
                    " >> connectQxService --> CMCC service initialization failed. << ");
        }

        LogUtils.d(getClass().getSimpleName(), " >> Start connect CMCC service << ");
        CmccManagetr.getInstance().start(appKey, appSecret, deviceId);

        MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.getIdString());

        networkCorType = DiffSignalSourceConfig.NetworkCorType.ICE_SERVER;
        iceServerAccountType = DiffSignalSourceConfig.IceServerAccountType.CMCC_SDK;

        DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(false, 1);

        boolean changed = false;

        // changed is true when the stored network or account type differs from ICE_SERVER and
        // CMCC_SDK, e.g. a stored NTRIP config gives true, a stored ICE_SERVER with CMCC_SDK gives
        // false; it goes to put with the same index used in get.
        if (config.getNetworkCorType() != DiffSignalSourceConfig.NetworkCorType.ICE_SERVER) {
            changed = true;
        }
        config.setNetworkCorType(DiffSignalSourceConfig.NetworkCorType.ICE_SERVER);

        if (config.getIceServerAccountType() != DiffSignalSourceConfig.IceServerAccountType.CMCC_SDK) {
            changed = true;
        }
        config.setIceServerAccountType(iceServerAccountType);

        DiffSignalSourceConfigManager.getInstance().put(config, 1, changed);
        //设置无限制流量卡
        NetWorkStatusListener.getInstance().attachListener(-1);
        //连接成功
        postIceServerUI(true);
        return true;
    }

    private synchronized void disconnectCmccService() {
        LogUtils.d(getClass().getSimpleName(), " >> Start disconnect Cmcc service << ");
        CmccManagetr.getInstance().stop();
    }

    /**
     * Connects the QX SDK for the given type: QX, API_ICE_QX, or ICE_SERVER for an ICE server QX
     * account. Returns false only when the UART is closed; an SDK init failure is logged and auth
     * is still tried.
     */
    public synchronized boolean connectQxService(@NonNull String appKey, @NonNull String appSecret,
                                                 @NonNull String deviceId, @NonNull String autnType,
                                                 @NonNull DiffSignalSourceConfig.NetworkCorType networkCorType) {

        if (!ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
            // 网络差分串口未打开
            LogUtils.d(getClass().getSimpleName(), " >> "
                    + "connectQxService --> network cors serial port is not open << ");
            return false;
        }

        if (diffSignalSourceType != DiffSignalSourceConfig.DiffSignalSourceType.NONE) {
            disconnect(true);
        }

        if (!initQxService(appKey, appSecret, deviceId, autnType)) {
            LogUtils.e(getClass().getSimpleName(),
                    " >> connectQxService --> QX service initialization failed. << ");
        }

        LogUtils.d(getClass().getSimpleName(), " >> Start connect qx service << ");
        // auth's outcome is not checked, so a true return means only that the steps were issued.
        QxManager.getInstance().auth();

        MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.getIdString());

        // The parameter shadows the field; this is where the new type becomes active, and it must
        // follow disconnect(true), which resets the field to NONE.
        this.networkCorType = networkCorType;

        if (networkCorType == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER) {
            iceServerAccountType = DiffSignalSourceConfig.IceServerAccountType.QX_SDK;
        } else {
            iceServerAccountType = DiffSignalSourceConfig.IceServerAccountType.NONE;
        }

        DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(false, 1);

        // Only a user-entered QX source keeps its credentials in the stored config; API_ICE_QX and
        // ICE server credentials are not stored here.
        if (networkCorType == DiffSignalSourceConfig.NetworkCorType.QX) {
            config.setQxConfig(new QxConfig(appKey, appSecret, deviceId, autnType));
        }

        // Starts the 60 s expiry check only for ICE-issued QX accounts.
        if (networkCorType == DiffSignalSourceConfig.NetworkCorType.API_ICE_QX) {
            UIHelper.postDelayed(checkIceQxExpiresRunnable, CHECK_ICE_QX_STATE_DELAY);
        }

        boolean changed = false;

        if (config.getNetworkCorType() != networkCorType) {
            changed = true;
        }
        config.setNetworkCorType(networkCorType);

        if (config.getIceServerAccountType() != iceServerAccountType) {
            changed = true;
        }
        config.setIceServerAccountType(iceServerAccountType);

        DiffSignalSourceConfigManager.getInstance().put(config, 1, changed);

        //设置无限制流量卡
        NetWorkStatusListener.getInstance().attachListener(-1);

        //连接成功
        postIceServerUI(true);
        return true;
    }

    /**
     * Stops the QX session and the expiry check; for API_ICE_QX it also returns the account using
     * the current position plate serial number and UID. The SDK is stopped here, and closing
     * happens in releaseQxService on the next init.
     */
    private synchronized void disconnectQxService() {
        LogUtils.d(getClass().getSimpleName(), " >> Start disconnect qx service << ");

        UIHelper.removeCallbacks(checkIceQxExpiresRunnable);

        QxManager.getInstance().stop();

        if (getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.API_ICE_QX) {
            recycleQxAccount(AppUtils.getContext(),
                    ParseDataManager.getInstance().getParseDataBean()
                            .getPositionPlateVersion().getDeviceSerialNumber(),
                    ParseDataManager.getInstance().getParseDataBean()
                            .getPositionPlateVersion().getUid());
        }
    }

    private synchronized void releaseQxService() {
        LogUtils.d(getClass().getSimpleName(), " >> Start release qx service << ");
        QxManager.getInstance().close();
    }

    /**
     * Connects a user-configured MQTT broker and subscribes to two correction topics per entry,
     * e.g. entry B7 yields /ICE/CORS/B7/RTCM33 and /ICE/CORS/B7/GGA. Returns false only when the
     * network differential UART is closed.
     */
    public synchronized boolean connectMqttService(@NonNull MqttConfig mqttConfig,
                                                   IMqttConnectionListener connectionListener) {
        // 网络差分串口未打开
        if (!ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
            return false;
        }

        if (diffSignalSourceType != DiffSignalSourceConfig.DiffSignalSourceType.NONE) {
            disconnect(true);
        }

        LogUtils.d(getClass().getSimpleName(), " >> Start connect mqtt service << ");

        //Mqtt net diff config
        this.mqttConfig = mqttConfig;

        // attemptConfigMqtt comes before connect so the client uses this config; the listener may
        // be null.
        MqttManager.getInstance().attemptConfigMqtt(AppUtils.getContext(), mqttConfig);
        MqttManager.getInstance().connect(connectionListener);

        LogUtils.d(getClass().getSimpleName(), " >> Start connect mqtt service << ");

        for (String sn : mqttConfig.getTopics()) {
            //差分数据
            MqttManager.getInstance()
                    .subscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/RTCM33", sn));

            MqttManager.getInstance()
                    .subscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/GGA", sn));
        }

        MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.getIdString());

        // observeForever has no lifecycle owner, so the observer stays registered until a
        // disconnect method removes it.
        LiveDataBus.get()
                .with("MQTT_MESSAGE", MqttTopicMessage.class)
                .observeForever(mqttMessageObserver);

        networkCorType = DiffSignalSourceConfig.NetworkCorType.MQTT_SERVICE;
        iceServerAccountType = DiffSignalSourceConfig.IceServerAccountType.NONE;

        // Persists MQTT as the network type with the whole MqttConfig; the account type is not
        // written to the stored config here.
        DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(false, 4);

        boolean changed = false;

        if (config.getNetworkCorType() != DiffSignalSourceConfig.NetworkCorType.MQTT_SERVICE) {
            changed = true;
        }
        config.setNetworkCorType(DiffSignalSourceConfig.NetworkCorType.MQTT_SERVICE);
        config.setMqttConfig(mqttConfig);
        DiffSignalSourceConfigManager.getInstance().put(config, 4, changed);

        //设置无限制流量卡
        NetWorkStatusListener.getInstance().attachListener(-1);
        return true;
    }

    /**
     * Unless the MQTT client is connected and the UART is open, returns false and leaves the
     * observer, subscriptions and mqttConfig as they are.
     */
    public synchronized boolean disconnectMqttService() {

        if (!(MqttManager.getInstance().isConnected()
                && ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart))) {
            return false;
        }

        LiveDataBus.get().with("MQTT_MESSAGE", MqttTopicMessage.class)
                .removeObserver(mqttMessageObserver);

        LogUtils.d(getClass().getSimpleName(), " >> Start disconnect mqtt service  << ");

        // mqttConfig is null when this presenter did not make the MQTT connection, and then no
        // topics are unsubscribed.
        if (mqttConfig != null) {
            for (String sn : mqttConfig.getTopics()) {
                MqttManager.getInstance()
                        .unsubscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/RTCM33", sn));

                MqttManager.getInstance()
                        .unsubscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/GGA", sn));
            }
        }

        mqttConfig = null;

        MqttManager.getInstance().disconnect();
        return true;
    }

    /**
     * Uses the built-in ICE broker config rather than a caller config and subscribes the two
     * topics for the station's serial number; returns false only when the UART is closed.
     */
    public synchronized boolean connectIceNetworkBaseStation(@NonNull IceConfig iceNetworkBaseStation) {

        if (!ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
            // 网络差分串口未打开
            return false;
        }

        if (diffSignalSourceType != DiffSignalSourceConfig.DiffSignalSourceType.NONE) {
            disconnect(true);
        }

        MqttManager.getInstance().attemptConfigMqtt(AppUtils.getContext(), MqttConfig.getIceConfig());
        MqttManager.getInstance().connect();

        LogUtils.d(getClass().getSimpleName(), " >> Start connect ice network base station << ");

        //差分数据
        MqttManager.getInstance()
                .subscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/RTCM33", iceNetworkBaseStation.getSn()));

        MqttManager.getInstance()
                .subscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/GGA", iceNetworkBaseStation.getSn()));

        MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.getIdString());

        LiveDataBus.get().with("MQTT_MESSAGE", MqttTopicMessage.class)
                .observeForever(mqttMessageObserver);

        networkCorType = DiffSignalSourceConfig.NetworkCorType.NETWORK_BASE_STATION;
        iceServerAccountType = DiffSignalSourceConfig.IceServerAccountType.NONE;
        // Cached so disconnectIceNetworkBaseStation can unsubscribe the same serial number.
        this.iceNetworkBaseStation = iceNetworkBaseStation;

        DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(false, 2);

        boolean changed = false;

        if (config.getNetworkCorType() != DiffSignalSourceConfig.NetworkCorType.NETWORK_BASE_STATION) {
            changed = true;
        }
        config.setNetworkCorType(DiffSignalSourceConfig.NetworkCorType.NETWORK_BASE_STATION);

        // Updates the stored IceConfig in place when one exists, otherwise creates one from the
        // station's serial number and distance.
        IceConfig config1 = config.getIceConfig();

        if (config1 == null) {
            config1 = new IceConfig(iceNetworkBaseStation.getSn(), iceNetworkBaseStation.getDistance());
        } else {

            config1.setSn(iceNetworkBaseStation.getSn());
            config1.setDistance(iceNetworkBaseStation.getDistance());
        }

        config.setIceConfig(config1);

        DiffSignalSourceConfigManager.getInstance().put(config, 2, changed);

        //设置无限制流量卡
        NetWorkStatusListener.getInstance().attachListener(-1);
        return true;
    }

    /**
     * Same precondition as disconnectMqttService: needs a connected MQTT client and an open UART,
     * otherwise returns false with no changes.
     */
    private synchronized boolean disconnectIceNetworkBaseStation() {

        if (!(MqttManager.getInstance().isConnected()
                && ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart))) {
            return false;
        }

        LiveDataBus.get().with("MQTT_MESSAGE", MqttTopicMessage.class)
                .removeObserver(mqttMessageObserver);

        LogUtils.d(getClass().getSimpleName(), " >> Start disconnect ice network base station << ");

        // The serial number comes from the cache or the stored config; an empty one, as in the
        // fallback IceConfig, skips unsubscribing but still disconnects.
        String sn = getIceNetworkBaseStationInfo().getSn();

        if (!TextUtils.isEmpty(sn)) {

            MqttManager.getInstance().unsubscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/RTCM33", sn));

            MqttManager.getInstance().unsubscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/GGA", sn));
        }

        MqttManager.getInstance().disconnect();
        return true;
    }

    /**
     * Configures the P900 radio and switches the device to external or built-in radio mode. It
     * needs a non-empty channel and an open position plate UART; networkId and airBandwidth pass
     * through unchecked. networkCorType and the stored config are not touched.
     */
    public synchronized boolean connectP900(boolean isExternal,
                                            String networkId, String channel, String airBandwidth) {

        if (channel == null || TextUtils.isEmpty(channel)) {
            return false;
        }

        if (!ConnectHelper.INSTANCE.isConnect(UartType.PositionPlate)) {
            return false;
        }

        if (diffSignalSourceType != DiffSignalSourceConfig.DiffSignalSourceType.NONE) {
            disconnect(true);
        }

        LogUtils.d(getClass().getSimpleName(), " >> Start connect built-in radio -- P900 mode << ");

        // 配置电台
        MCUManager.sendCmd(1, "$VALLEDOR,SETP900",
                networkId, channel, airBandwidth);

        // 启动差分模式
        if (isExternal) {
            MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                    DiffSignalSourceConfig.DiffSignalSourceType.EXTERNAL_RADIO.getIdString());
        } else {
            MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                    DiffSignalSourceConfig.DiffSignalSourceType.BUILT_IN_RADIO.getIdString());
        }

        return true;
    }

    /**
     * Connects a CMCC NTRIP account from ICE as ICE_SERVER, so the account type becomes
     * CMCC_NTRIP; the integer port becomes a string, e.g. 8002 becomes "8002".
     */
    public void connectCmccNtrIp(@NonNull AccountBean accountBean) {
        connectNtrip(
                new NtripConfig(accountBean.getServer(), String.valueOf(accountBean.getServer_port()),
                        accountBean.getMount_point(), accountBean.getUsername(), accountBean.getPassword()),
                null, null, DiffSignalSourceConfig.NetworkCorType.ICE_SERVER);
    }

    /**
     * Unlike the other network links it does not check the network differential UART. SETRTKMODE
     * is sent before the NTRIP client is initialised and connected, and next and connectCallback
     * go straight to NtripManager.connect.
     */
    public synchronized void connectNtrip(@NonNull NtripConfig ntripConfig,
                                          @Nullable Class<?> next, @Nullable NtripManager.ConnectCallback connectCallback,
                                          @NonNull DiffSignalSourceConfig.NetworkCorType networkCorType) {

        if (diffSignalSourceType != DiffSignalSourceConfig.DiffSignalSourceType.NONE) {
            disconnect(true);
        }

        LogUtils.d(getClass().getSimpleName(), " >> Start connect Ntrip << ");

        MCUManager.sendCmd(1, "$VALLEDOR,SETRTKMODE",
                DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.getIdString());

        NtripManager.getInstance().init(ntripConfig);

        NtripManager.getInstance().connect(next, connectCallback);

        this.networkCorType = networkCorType;

        if (networkCorType == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER) {
            iceServerAccountType = DiffSignalSourceConfig.IceServerAccountType.CMCC_NTRIP;
        } else {
            iceServerAccountType = DiffSignalSourceConfig.IceServerAccountType.NONE;
        }

        DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(false, 3);

        boolean changed = false;

        if (config.getNetworkCorType() != networkCorType) {
            changed = true;
        }
        config.setNetworkCorType(networkCorType);

        // Only plain NTRIP stores its server config; ICE server NTRIP credentials are not saved.
        if (networkCorType == DiffSignalSourceConfig.NetworkCorType.NTRIP) {
            config.setNtripConfig(ntripConfig);
        }

        config.setIceServerAccountType(iceServerAccountType);

        DiffSignalSourceConfigManager.getInstance().put(config, 3, changed);

        //设置无限制流量卡
        NetWorkStatusListener.getInstance().attachListener(-1);
        // Reaches the UI only on the ICE server path; for plain NTRIP postIceServerUI filters it
        // out.
        postIceServerUI(true);
    }

    /**
     * Guarded by isConnected, so with no live NTRIP session it only logs.
     */
    public synchronized void disconnectNtrip() {
        LogUtils.d(getClass().getSimpleName(), " >> Start disconnect ntrip << ");
        if (NtripManager.getInstance().isConnected()) {
            NtripManager.getInstance().disconnect();
        }
    }

    @NonNull
    public DiffSignalSourceConfig.DiffSignalSourceType getDiffSignalSourceType() {
        return diffSignalSourceType;
    }

    @NonNull
    public DiffSignalSourceConfig.NetworkCorType getNetworkCorType() {
        return networkCorType;
    }

    @NonNull
    public DiffSignalSourceConfig.IceServerAccountType getIceServerAccountType() {
        return iceServerAccountType;
    }

    /**
     * Never returns null: loads the stored IceConfig once and caches it, falling back to an empty
     * serial number and 0.0 distance; the cache stays until connectIceNetworkBaseStation replaces
     * it.
     */
    @NonNull
    public IceConfig getIceNetworkBaseStationInfo() {

        if (iceNetworkBaseStation == null) {

            DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(false, 0);

            IceConfig config1 = config.getIceConfig();

            if (config1 == null) {
                iceNetworkBaseStation = new IceConfig("", 0.0);
            } else {
                iceNetworkBaseStation = config1;
            }
        }

        return iceNetworkBaseStation;
    }

    /**
     * True only when both values are non-null and non-empty, e.g. a serial number with an empty
     * UID gives false.
     */
    private boolean checkDeviceSnAndUid(String deviceSn, String uid) {
        return deviceSn != null
                && !deviceSn.isEmpty()
                && uid != null
                && !uid.isEmpty();
    }
}
