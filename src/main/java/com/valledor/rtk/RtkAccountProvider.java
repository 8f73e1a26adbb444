/*
 * Gets an RTK correction account for the device from a server and hands its credentials to the
 * presenter that connects to the correction source. performRtk is the entry point. It derives
 * appId from the custom id and needs an RSA public key, taken from memory, from a file on external
 * storage, or from the initDevices exchange. With the key in hand, obtainRtkAccount fetches and
 * decrypts the account, then choiceRtkServer picks the service type and executionTimer schedules a
 * refresh and an end of service. The singleton keeps appId, publicKey and httpConfigInfo between
 * calls. The failure dialogs let the user retry initialization or the account request.
 */
package com.valledor.rtk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.valledor.connect.cmcc.CmccManagetr;
import com.valledor.connect.ntrip.NtripManager;
import com.valledor.connect.qx.QxManager;
import com.valledor.data.LocalDataManager;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.IceAccountInfo;
import com.valledor.networkface.core.HttpConfigInfo;
import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.exception.handler.HttpErrorHandlerFunc;
import com.valledor.networkface.exception.handler.RetryWithDelay;
import com.valledor.networkface.launcher.NetworkFace;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.bean.AccountBean;
import com.valledor.rtk.bean.InitDeviceBean;
import com.valledor.rtk.bean.InitKeyBean;
import com.valledor.rtk.bean.RtkAccount;
import com.valledor.rtk.dialog.StepTipsDialog;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.rtk.network.RtkHttpConfig;
import com.valledor.rtk.network.RtkResultCodeErrorHandlerImpl;
import com.valledor.rtk.service.RtkService;
import com.valledor.rtk.utils.AesCbcUtils;
import com.valledor.uiwidgets.dialog.DialogManager;
import com.valledor.uiwidgets.dialog.DialogParam;
import com.valledor.util.AppUtils;
import com.valledor.util.FileUtils;
import com.valledor.util.IOUtils;
import com.valledor.util.ThreadPool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * rtk 账户提供者
 */
public class RtkAccountProvider {

    /**
     * RTK账户ID
     */
    private static final String KEY_RTK_ACCOUNT_ID = "KEY_RTK_ACCOUNT_ID";

    /**
     * 双重校验 单例 RtkAccountProvider
     */
    private static volatile RtkAccountProvider instance = null;

    /**
     * 获取 rtk 方式回调
     */
    private RtkWayCallback rtkWayCallback;

    /**
     * 获取 rtk回调接口
     */
    public interface RtkWayCallback {

        /**
         * @param rtkWay 获取 rtk 方式
         */
        void onRtkWay(@NonNull final DiffSignalSourceConfig.IceServerAccountType rtkWay);
    }

    /**
     * 设备号
     */
    String appId;

    /**
     * 公钥
     */
    RSAPublicKey publicKey;

    /**
     * 网络参数
     */
    HttpConfigInfo httpConfigInfo;

    /**
     * Private so that the single instance can only come from getInstance.
     */
    private RtkAccountProvider() {

    }

    /**
     * 单例
     */
    public static RtkAccountProvider getInstance() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully constructed instance.
        if (null == instance) {
            synchronized (RtkAccountProvider.class) {
                if (null == instance) {
                    instance = new RtkAccountProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 执行RTK，有以下4步
     * step1：获取appId
     * step2：为设备注册账户
     * step3：获取rtk账户
     * step4：开启rtk服务并连接rtk服务
     *
     * @param customId 自定义id， uid
     */
    public void performRtk(@NonNull String customId, final Context context) {
        // 获取设备id
        if (appId == null) {
            // Type 0 gives the "ap-" prefix. Once set, appId stays for the life of the singleton,
            // even if a later call passes a different customId.
            appId = getAppId(customId, 0);
        }

        // 因需要先初始化再获取账户，所以只有在内存里面没有公钥的情况下需要初始化
        //内存读取密钥，为空时读取文件是否有秘钥，无秘钥文件，初始化设备获取新的秘钥，保存秘钥到文件
        if (publicKey == null) {
            // 从本地获取公钥
            String key = readKeyFile();
            // A stored key skips device initialization. If parsing throws, the error is only
            // printed, no account is requested, and publicKey stays null, so the next performRtk
            // tries the file again.
            if (key != null) { // 本地保存有公钥，直接获取rtk账户
                try {
                    publicKey = getRsaPubKey(key);
                    obtainRtkAccount(customId, context);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeySpecException e) {
                    e.printStackTrace();
                }
            } else { // 本地没有公钥，初始化设备获取公钥
                // With no key file, the device-init chain runs, and it requests the account itself
                // once the key is known.
                initDevices(customId, context);
            }
        } else { // 内存中有公钥， 直接获取rtk 账户
            // The key is already in memory, so neither the file nor the server init exchange is
            // needed.
            obtainRtkAccount(customId, context);
        }
    }

    /**
     * 设置 rtk 方式回调
     *
     * @param callback callback
     */
    public void setRtkWayCallback(@NonNull RtkWayCallback callback) {
        // Only one callback is held; setting a new one replaces the old.
        rtkWayCallback = callback;
    }

    /**
     * 释放 rtk回调
     */
    public void releaseRtkWayCallback() {
        // After release, choiceRtkServer still connects but notifies nobody, because it checks the
        // field for null.
        rtkWayCallback = null;
    }

    /**
     * 初始化设备
     *
     * @param custom     自定义id， uid
     * @param context    context
     */
    private void initDevices(@NonNull String custom, @NonNull Context context) {
        // The config is built lazily and shared with obtainRtkAccount, so whichever runs first
        // creates it.
        if (httpConfigInfo == null) {
            initHttpConfigInfo(context);
        }

        // First request: get the init key. Errors go through RetryWithDelay, then result-code
        // mapping, then HttpErrorHandlerFunc before reaching onFailure. The work runs on the io
        // scheduler and callbacks arrive on the main thread.
        NetworkFace.obtainRetrofitService(RtkService.class, httpConfigInfo)
                .obtainInitKey()

                // step 1 网络请求错误重连
                .retryWhen(new RetryWithDelay(2, 5))

                // step 2 服务器返回错误异常处理
                .map(RtkResultCodeErrorHandlerImpl.getInstance().getResultCodeErrorHandler())

                // step 3 服务器返回数据处理，统一封装异常处理
                .onErrorResumeNext(new HttpErrorHandlerFunc(context))

                // 调用在io线程
                .subscribeOn(Schedulers.io())

                // 回调在主线程
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new BaseObserver<InitKeyBean>() {
                    // 步骤一 初始化设备
                    @Override
                    public void onSuccess(InitKeyBean initKey) {
                        // Builds {"uid": custom, "rand": 32 hex chars from 16 random bytes}. It is
                        // AES-CBC encrypted with the assembled init key bytes and Base64-encoded
                        // on one line as the init field.
                        try {
                            JSONObject object = new JSONObject();
                            object.put("uid", custom);
                            object.put("rand", bin2hex(RandomByte(16)));

                            String encUid = Base64.encodeToString(
                                    AesCbcUtils.encryptOfAesCbc(
                                            object.toString().getBytes(),
                                            initKey.assemblyInitKey().getBytes()),
                                    Base64.NO_WRAP);

                            // Request shape: device {enc "2", init, imei = appId}, sim {iccid
                            // empty}, plus the product string. The server links the encrypted uid
                            // to appId.
                            JSONObject json = new JSONObject();
                            JSONObject deviceJson = new JSONObject();
                            deviceJson.put("enc", "2");
                            deviceJson.put("init", encUid);
                            deviceJson.put("imei", appId);
                            JSONObject simJsonJson = new JSONObject();
                            simJsonJson.put("iccid", "");
                            json.put("device", deviceJson);
                            json.put("sim", simJsonJson);
                            json.put("product", "AUTOPILOT-5");

                            RequestBody body = RequestBody.create(String.valueOf(json), MediaType.parse("application/json; charset=utf-8"));
                            NetworkFace.obtainRetrofitService(RtkService.class, httpConfigInfo)
                                    .initDevice(body)

                                    // step 1 网络请求错误重连
                                    .retryWhen(new RetryWithDelay(2, 5))

                                    // step 2 服务器返回错误异常处理
                                    .map(RtkResultCodeErrorHandlerImpl.getInstance()
                                            .getResultCodeErrorHandler())

                                    // step 3 服务器返回数据处理，统一封装异常处理
                                    .onErrorResumeNext(new HttpErrorHandlerFunc(context))

                                    // 调用在io线程
                                    .subscribeOn(Schedulers.io())

                                    // 回调在主线程
                                    .observeOn(AndroidSchedulers.mainThread())

                                    .subscribe(new BaseObserver<InitDeviceBean>() {
                                        @Override
                                        public void onSuccess(InitDeviceBean result) {
                                            try {
                                                // The sign is Base64 ciphertext. It is decrypted
                                                // with the init key reversed character by character
                                                // ("abc" becomes "cba"), and the plaintext is the
                                                // Base64 public-key text that getRsaPubKey parses.
                                                byte[] enc = Base64.decode(result.getSign(), Base64.DEFAULT);
                                                String initKeyStr = initKey.assemblyInitKey();
                                                String key = (new StringBuffer(initKeyStr)).reverse().toString();
                                                String decryptStr = new String(AesCbcUtils.decryptOfAesCbc(key.getBytes(), enc));
                                                // The key is set in memory before the account
                                                // request, so obtainRtkAccount can use it right
                                                // away. Saving the file runs on the thread pool and
                                                // does not block this flow.
                                                publicKey = getRsaPubKey(decryptStr);
                                                ThreadPool.getInstance().executeCache(() -> {
                                                    saveKeyFile(decryptStr);
                                                });
                                                obtainRtkAccount(custom, context);
                                            } catch (Exception e) {
                                                // Any decode, decrypt or parse failure is only
                                                // printed, and the chain stops without requesting an
                                                // account.
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onFailure(Throwable e) {
                                            e.printStackTrace();
                                            // Codes 200, 203, 306 and 400 show the init dialog and
                                            // then fall through to default's break. Codes 210 and
                                            // 211 also show it. In every case the dialog appears
                                            // once with the server message and the last six
                                            // characters of appId. Other codes and non-response
                                            // errors are only printed.
                                            if (e instanceof ResponseExceptionInfo) {
                                                ResponseExceptionInfo exceptionInfo = (ResponseExceptionInfo) e;
                                                switch (exceptionInfo.error) {
                                                    case 200:
                                                    case 203:
                                                    case 306:
                                                    case 400:
                                                        showInitTipsDialog(exceptionInfo.message, getSimpleImei(appId));
                                                    default:
                                                        break;
                                                    case 210:
                                                    case 211:
                                                        showInitTipsDialog(exceptionInfo.message, getSimpleImei(appId));
                                                }
                                            }

                                        }
                                    });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure to get the init key is only printed; no dialog is shown.
                        e.printStackTrace();
                    }

                });
    }

    /**
     * 获取RTK账户
     * @param custom    自定义id， uid
     * @param context   context
     */
    final void obtainRtkAccount(@NonNull String custom, @Nullable Context context) {
        // A null context falls back to the application context from AppUtils, which is used for
        // the config and for HttpErrorHandlerFunc.
        if (context == null) {
            context = AppUtils.getContext();
        }

        if (httpConfigInfo == null) {
            initHttpConfigInfo(context);
        }

        try {
            // Unlike initDevice, this body carries no init field, only device {enc "2", imei =
            // appId} and the product, so the device is identified by appId alone.
            JSONObject json = new JSONObject();
            JSONObject deviceJson = new JSONObject();
            deviceJson.put("enc", "2");
            deviceJson.put("imei", appId);
            json.put("device", deviceJson);
            json.put("product", "AUTOPILOT-5");
            RequestBody body = RequestBody.create(String.valueOf(json)
                    , MediaType.parse("application/json; charset=utf-8"));

            NetworkFace.obtainRetrofitService(RtkService.class, httpConfigInfo)
                    .obtainRtkAccount(body)

                    // step 1 网络请求错误重连
                    .retryWhen(new RetryWithDelay(2, 5))

                    // step 2 服务器返回错误异常处理
                    .map(RtkResultCodeErrorHandlerImpl.getInstance().getResultCodeErrorHandler())

                    // step 3 服务器返回数据处理，统一封装异常处理
                    .onErrorResumeNext(new HttpErrorHandlerFunc(context))

                    // 调用在io线程
                    .subscribeOn(Schedulers.io())

                    // 回调在主线程
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new BaseObserver<RtkAccount>() {
                        @Override
                        public void onSuccess(final RtkAccount rtkAccount) {
                            try {
                                // Two-layer decryption. The Base64 secret is RSA-decrypted with
                                // the public key to get the AES key. That key AES-CBC decrypts the
                                // Base64 account field into JSON text for AccountBean.
                                byte[] ones = rsaPublickeyDecrypt(publicKey, rtkAccount.getSecret());
                                byte[] two = Base64.decode(rtkAccount.getAccount(), Base64.DEFAULT);
                                byte[] td = AesCbcUtils.decryptOfAesCbc(ones, two);
                                String tds = new String(td);

                                // After parsing, the server time (in seconds, multiplied by 1000
                                // into milliseconds) and auth_until go to executionTimer.
                                AccountBean accountBean = new Gson().fromJson(tds, AccountBean.class);
                                // 设置 rtk 服务器
                                choiceRtkServer(accountBean);

                                // 开启计时器 去更新账户信息
                                executionTimer(custom
                                        , rtkAccount.getServerTime() * 1000L
                                        , accountBean.getAuth_until());
                            } catch (Exception e) {
                                // Catches a ParseException from executionTimer as well.
                                // choiceRtkServer has already run by then, so the connection
                                // proceeds without any refresh or end timer.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            e.printStackTrace();
                            // Codes 200, 301 and 306 mean the device needs initialization, so the
                            // init dialog is shown. Any other server code shows the purchase
                            // dialog. Non-response errors are only printed.
                            if (e instanceof ResponseExceptionInfo) { // 错误码判断
                                ResponseExceptionInfo exceptionInfo = (ResponseExceptionInfo) e;
                                switch (exceptionInfo.error) {
                                    case 200:
                                    case 301:
                                    case 306:
                                        showInitTipsDialog(exceptionInfo.message, getSimpleImei(appId));
                                        break;
                                    default:
                                        showBuyTipsDialog();
                                        break;
                                }
                            }
                        }

                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择连接 rtk 服务器
     * @param accountBean accountBean
     */
    private void choiceRtkServer(@NonNull AccountBean accountBean) {
        // The account id stored last time. A match lets an already connected service skip
        // reconnecting.
        int id = LocalDataManager.getInstance().getInt(KEY_RTK_ACCOUNT_ID);
        String mountPoint = accountBean.getMount_point();

        // 判断 服务器类型
        if (mountPoint.startsWith("YD")) {
            // CMCC SDK 服务
            if (CmccManagetr.getInstance().isConnected()) {
                // CMCC SDK branch ("YD" prefix): it reconnects only when the service is
                // disconnected or the account id changed. Unlike the other branches, it does not
                // check the corrections type.
                if (id != accountBean.getAccountId()) {
                    LocalDataManager.getInstance().save(KEY_RTK_ACCOUNT_ID, accountBean.getAccountId());
                    DiffSignalSourcePresenter.getInstance().connectCmccServer(accountBean.getUsername()
                            , accountBean.getPassword()
                            , accountBean.getMount_point()
                            , accountBean.getServer());
                }
            } else {
                // Not connected: store the id and connect unconditionally.
                LocalDataManager.getInstance().save(KEY_RTK_ACCOUNT_ID, accountBean.getAccountId());
                DiffSignalSourcePresenter.getInstance().connectCmccServer(accountBean.getUsername()
                        , accountBean.getPassword()
                        , accountBean.getMount_point()
                        , accountBean.getServer());
            }

            // Account info and expiry are saved on every call, even when no reconnect happens, so
            // the stored dates follow each refresh.
            LocalDataManager.getInstance().save(new IceAccountInfo(AppUtils.getContext().getString(R.string.cmcc_sdk)
                    , accountBean.getUsername()
                    , accountBean.getAuthUntilUtc8()
                    , accountBean.getEndTimeUtc8()));
            if (rtkWayCallback != null) {
                rtkWayCallback.onRtkWay(DiffSignalSourceConfig.IceServerAccountType.CMCC_SDK);
            }

        } else if (mountPoint.startsWith("icertk")) {
            // 千寻 sdk 服务，先将账户缓存到本地
            AccountCacheHelper.getInstance().refreshRrkAccount(accountBean);

            // QX branch ("icertk" prefix): the account is cached first. Reconnect is skipped only
            // when the corrections type is ICE_SERVER, QxManager reports connected, and the stored
            // id matches.
            if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER
                    && QxManager.getInstance().isConnected()) {
                if (id != accountBean.getAccountId()) {
                    LocalDataManager.getInstance().save(KEY_RTK_ACCOUNT_ID, accountBean.getAccountId());
                    DiffSignalSourcePresenter.getInstance().connectQxService(accountBean.getUsername()
                            , accountBean.getPassword()
                            , accountBean.getMount_point()
                            , accountBean.getServer()
                            , DiffSignalSourceConfig.NetworkCorType.ICE_SERVER);
                }
            } else {
                LocalDataManager.getInstance().save(KEY_RTK_ACCOUNT_ID, accountBean.getAccountId());
                DiffSignalSourcePresenter.getInstance().connectQxService(accountBean.getUsername()
                        , accountBean.getPassword()
                        , accountBean.getMount_point()
                        , accountBean.getServer()
                        , DiffSignalSourceConfig.NetworkCorType.ICE_SERVER);
            }

            LocalDataManager.getInstance().save(new IceAccountInfo(
                    AppUtils.getContext().getString(R.string.qx_sdk)
                    , accountBean.getUsername()
                    , accountBean.getAuthUntilUtc8()
                    , accountBean.getEndTimeUtc8()));
            // The callback reports which service type was chosen so the listener can reflect it.
            if (rtkWayCallback != null) {
                rtkWayCallback.onRtkWay(DiffSignalSourceConfig.IceServerAccountType.QX_SDK);
            }
        } else {
            // 移动 ntrip 服务
            if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER
                    && NtripManager.getInstance().isConnected()) {
                // Any other mount point is treated as NTRIP, with the same skip rule as QX but
                // checked against NtripManager.
                if (id != accountBean.getAccountId()) {
                    LocalDataManager.getInstance().save(KEY_RTK_ACCOUNT_ID, accountBean.getAccountId());
                    DiffSignalSourcePresenter.getInstance().connectCmccNtrIp(accountBean);
                }
            } else {
                // Otherwise store the id and connect through NTRIP with the whole AccountBean.
                LocalDataManager.getInstance().save(KEY_RTK_ACCOUNT_ID, accountBean.getAccountId());
                DiffSignalSourcePresenter.getInstance().connectCmccNtrIp(accountBean);
            }

            LocalDataManager.getInstance().save(new IceAccountInfo(AppUtils.getContext().getString(R.string.cmcc_ntrip)
                    , accountBean.getUsername()
                    , accountBean.getAuthUntilUtc8()
                    , accountBean.getEndTimeUtc8()));
            if (rtkWayCallback != null) {
                rtkWayCallback.onRtkWay(DiffSignalSourceConfig.IceServerAccountType.CMCC_NTRIP);
            }
        }
    }

    /**
     * 网络参数
     * @param context context
     */
    private void initHttpConfigInfo(@NonNull Context context) {
        // Builds the config from RtkHttpConfig and keeps it for all later requests.
        RtkHttpConfig httpConfig = new RtkHttpConfig();
        HttpConfigInfo httpConfigInfo = httpConfig.getHttpConfig(context);
        this.httpConfigInfo = httpConfigInfo;
    }

    /**
     * 开启计时器 去更新账户信息
     *
     * @param custom        自定义id， uid
     * @param localServerTime    服务器时间
     * @param strExpires    截止时间
     */
    private void executionTimer(@NonNull String custom, long localServerTime, String strExpires) throws ParseException {
        // Stops any running timer so only the schedule from the latest account is active.
        RtkTimerManager.getInstance().stopTimer();
        // 结束的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // auth_until is parsed in the device's default time zone, and 8 hours (28,800,000 ms) are
        // added. localServerTime is already in milliseconds.
        long utcTimestamp = sdf.parse(strExpires).getTime() + (60 * 60 * 8 * 1000);
        // Example: 3,600,000 ms left gives a refresh at 3,000,000 ms and an end at 3,600,000 ms.
        // With 300,000 ms left, the refresh value is negative, so the buy dialog shows while the
        // end is still scheduled. At zero or less, it disconnects at once.
        long timerMills = utcTimestamp - localServerTime;
        // 在结束时间前10分钟 刷新账户
        long refreshAccountTimer = timerMills - 60 * 10 * 1000;
        if (refreshAccountTimer > 0) {
            RtkTimerManager.getInstance().refreshRtkAccount(custom, refreshAccountTimer);
        } else {
            showBuyTipsDialog();
        }

        if (timerMills > 0) {
            RtkTimerManager.getInstance().terminateRtkServer(timerMills);
        } else {
            DiffSignalSourcePresenter.getInstance().disconnectIceServer();
        }
    }

    /**
     * 显示初始化信息dialog 窗口
     * @param message   提示信息
     * @param idSimple  id
     */
    final void showInitTipsDialog(final String message, final String idSimple) {
        // With no current activity, nothing is shown and the error is dropped.
        Activity activity = AppUtils.getCurrentActivity();
        if (activity != null) {
            // Not cancelable, and the QR code is hidden. The label reads "message [last six of
            // appId]".
            StepTipsDialog dialog = StepTipsDialog.builder()
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .tips1(activity.getString(R.string.not_init_tips_1))
                    .tips2(activity.getString(R.string.not_init_tips_2))
                    .tips3(activity.getString(R.string.not_init_tips_3))
                    .tips4(activity.getString(R.string.not_init_tips_4))
                    .confirmText(activity.getString(R.string.complete_init))
                    .tvSnLabel(String.format(Locale.CHINA, "%s [%s]", message, idSimple))
                    .isShowQrCode(View.GONE)
                    .confirmClickListener(new StepTipsDialog.OnDialogClickListener() {
                        @Override
                        public void onCancel() {
                            DialogManager.getInstance().clear();
                        }

                        @Override
                        public void onPurchased() {
                            // Confirming rereads the uid from parsed device data and reruns the
                            // whole init chain. A null or empty uid makes the button only close
                            // the dialog.
                            DialogManager.getInstance().clear();

                            String uid = ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid();

                            if (uid != null && !TextUtils.isEmpty(uid)) {
                                initDevices(uid, activity);
                            }

                        }
                    })
                    .build(activity);


            // The dialog is queued at priority 3, and show lets DialogManager decide what appears.
            DialogManager.getInstance().add(new DialogParam.Builder()
                    .dialog(dialog)
                    .priority(3)
                    .build());

            DialogManager.getInstance().show();
        }
    }

    /**
     * 购买界面提示dialog
     */
    public void showBuyTipsDialog() {
        Activity activity = AppUtils.getCurrentActivity();
        if (activity != null) {
            // The guide text is wrapped in a div and parsed as HTML. API 24 and up need the
            // overload with flags.
            StringBuilder htmlContent = new StringBuilder();
            htmlContent.append("<div>");
            htmlContent.append(activity.getString(R.string.ice_qx_guiding_4));
            htmlContent.append("</div>");

            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(htmlContent.toString(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(htmlContent.toString());
            }

            StepTipsDialog dialog = StepTipsDialog.builder()
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .tips1(activity.getString(R.string.ice_qx_guiding_1))
                    .tips2(activity.getString(R.string.ice_qx_guiding_2))
                    .tips3(activity.getString(R.string.ice_qx_guiding_3))
                    .tips4(spanned)
                    .tvSnLabel(String.format(Locale.CHINA, "%s %s", activity.getString(R.string.apv_tc_sn_text), appId))
                    .qrCode(activity.getResources().getDrawable(R.mipmap.valledor_wechat))
                    .isShowQrCode(View.VISIBLE)
                    .confirmClickListener(new StepTipsDialog.OnDialogClickListener() {
                        @Override
                        public void onCancel() {
                            DialogManager.getInstance().clear();
                        }

                        @Override
                        public void onPurchased() {
                            // After purchase the device is assumed initialized, so only the
                            // account request is repeated, using the uid from parsed data.
                            DialogManager.getInstance().clear();
                            String uid = ParseDataManager.getInstance().getParseDataBean()
                                    .getPositionPlateVersion().getUid();
                            if (uid != null && !TextUtils.isEmpty(uid)) {
                                obtainRtkAccount(uid, activity);
                            }

                        }
                    })
                    .build(activity);

            DialogManager.getInstance().add(new DialogParam.Builder()
                    .dialog(dialog)
                    .priority(3)
                    .build());

            DialogManager.getInstance().show();
        }

    }

    /**
     * 设备id 的简写，取后6位
     * @param id    id
     * @return      简写
     */
    final String getSimpleImei(@NonNull String id) {
        // Normal appIds are 22 characters, and this returns the last 6. An id shorter than six
        // characters, such as the empty fallback from getAppId, makes substring throw
        // StringIndexOutOfBoundsException.
        return id.substring(id.length() - 6);
    }

    /**
     * 获取 设备id
     * @param customId  自定义id
     * @param type      生成类型
     * @return          设备id
     */
    private String getAppId(String customId, int type) {
        String imei = "";
        try {
            String c;
            // Type 0 gives "ap-", any other value gives "pd-". This class only passes 0.
            if (type == 0) {
                c = "ap-" + customId;
            } else {
                c = "pd-" + customId;
            }

            // MD5 uses the platform default charset bytes. The 16-byte digest in URL-safe,
            // unpadded Base64 is 22 characters. If MD5 is missing, the empty string is returned.
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(c.getBytes());
            String base64Str = Base64.encodeToString(messageDigest.digest(),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            imei = base64Str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return imei;
    }

    /**
     * 获取指定长度的随机字节
     * @param len   字节长度
     * @return      随机字节
     */
    final byte[] RandomByte(int len) {
        byte[] result = new byte[len];
        // A fresh SecureRandom per call fills the array; len 16 here yields 32 hex characters.
        new SecureRandom().nextBytes(result);
        return result;
    }

    /**
     * 转换为十六进制字符串
     * @param bytes byte[]
     * @return      十六进制字符串
     */
    final String bin2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255. For example, -1 becomes "ff"
            // and 10 becomes "a", padded to "0a" so every byte gives two characters.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 解析 key
     * @param key   key
     * @return      RSAPublicKey
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeySpecException  InvalidKeySpecException
     */
    final RSAPublicKey getRsaPubKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String algorithm = "RSA";
        KeyFactory keyFac = KeyFactory.getInstance(algorithm);
        // The key text is Base64 of an X.509 SubjectPublicKeyInfo; the same format is used for
        // stored and server-supplied keys.
        byte[] encodedKey = Base64.decode(key, Base64.DEFAULT);
        return (RSAPublicKey) keyFac.generatePublic(new X509EncodedKeySpec(encodedKey));
    }

    /**
     * 拿公钥解密
     * @param pubKey    key
     * @param string    String
     * @return          byte[]
     */
    private byte[] rsaPublickeyDecrypt(RSAPublicKey pubKey, String string) {
        // Decrypting with a public key reverses a private-key operation under PKCS#1 padding. The
        // plaintext is itself Base64 and is decoded again. Base64 errors here are outside the try
        // and reach the caller.
        byte[] cipherbytes = Base64.decode(string, Base64.DEFAULT);
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pubKey);

            byte[] bytes = cipher.doFinal(cipherbytes);
            return Base64.decode(bytes, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Any of the caught crypto errors leads here, so callers get null instead of key bytes.
        return null;
    }

    /**
     * 获取存储的 key
     * @return  String key
     */
    private String readKeyFile() {
        // The path is external storage/Android/data/key.data and must match saveKeyFile. A missing
        // or empty file returns null, which makes performRtk reinitialize the device.
        File path = Environment.getExternalStorageDirectory();
        String filePath = path + File.separator + "Android"
                + File.separator + "data" + File.separator + "key.data";
        File file = FileUtils.getFile(filePath);
        if (file != null && file.length() > 0) {
            return IOUtils.readStr(file);
        } else {
            return null;
        }
    }

    /**
     * 保存 key
     * @param key   key
     */
    final void saveKeyFile(String key) {
        File path = Environment.getExternalStorageDirectory();
        String filePath = path + File.separator + "Android" + File.separator + "data" + File.separator + "key.data";
        File file = FileUtils.getFile(filePath);
        // Overwrites the file with the Base64 key text that readKeyFile and getRsaPubKey expect.
        IOUtils.writeStr(file, key);
    }

    /**
     * 获取设备id
     * @return  String
     */
    public String getAppId() {
        // Null until performRtk has run once.
        return appId;
    }
}
