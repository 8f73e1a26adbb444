/*
 * Keeps one AES key for network traffic and gets it onto the server. The constructor loads a
 * previously stored key, decrypted through SecurityKeyManager, or generates a new one and marks it
 * as not yet uploaded. init then starts a round: it fetches the server's RSA public key, encrypts
 * the JSON form of the AES key with it and uploads the result. A successful upload stores the key
 * locally and notifies listeners. A failure notifies them and posts ReUploadKeyRunnable to start a
 * new round after eight seconds, while uploadStatus and isInit decide whether addKeyStateListener
 * queues a listener or answers it at once.
 */
package com.valledor.network.security;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.util.Base64;

import com.google.gson.Gson;
import com.valledor.data.LocalDataManager;
import com.valledor.network.BaseResponse;
import com.valledor.network.handler.IceResultCodeErrorHandlerImpl;
import com.valledor.network.service.IceService;
import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.exception.handler.HttpErrorHandlerFunc;
import com.valledor.networkface.exception.handler.RetryWithDelay;
import com.valledor.networkface.launcher.NetworkFace;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.securityface.bean.AesKey;
import com.valledor.securityface.bean.RsaKey;
import com.valledor.securityface.launcher.SecurityFace;
import com.valledor.util.SecurityKeyManager;
import com.valledor.util.UIHelper;
import com.valledor.util.log.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This is a AES key manager. The key is generated once, uploaded to the server
 * and stored locally; the stored key is reused afterwards.
 */
public class NetworkKeyProvider {
    @NonNull
    private AesKey aesKey;
    /**
     * Created only in init when an upload is needed; with a stored key it stays null and no round
     * is ever posted.
     */
    private ReUploadKeyRunnable reUploadKeyRunnable;

    private static final long RE_UPLOAD_DELAY_TIME = 8 * 1000L;

    private volatile boolean isInit;
    private static volatile NetworkKeyProvider instance;

    /**
     * Holds one of the three UPLOAD_ constants; UPLOAD_START means a round is pending or running,
     * so listeners added meanwhile are queued.
     */
    private int uploadStatus;
    private static final int UPLOAD_START = -1;
    private static final int UPLOAD_SUCCESS = -2;
    private static final int UPLOAD_FAILURE = -3;

    @NonNull
    private CopyOnWriteArrayList<KeyStateListener> listenerList;
    @NonNull
    private Gson gson;

    public interface KeyStateListener {
        void onSuccess();
        void onFailure(Throwable e);
    }

    private NetworkKeyProvider() {
        LogUtils.d(this.getClass().getSimpleName(), "NetworkKeyProvider >> Start generate network AES keys. << ");
        isInit = false;
        gson = new Gson();
        listenerList = new CopyOnWriteArrayList<>();
        // The stored value is encrypted text. Any failure to decrypt or parse it is swallowed,
        // leaving aesKey null, so a new key is generated below and uploaded again.
        String enc = LocalDataManager.getInstance().getString("SP_KEY_NETWORK_KEY");
        if (enc != null && !enc.isEmpty()) {
            try {
                String json = SecurityKeyManager.getInstance().decryptToString(enc);
                aesKey = gson.fromJson(json, AesKey.class);
            } catch (Exception ignored) {
            }
        }

        if (aesKey == null) {
            aesKey = SecurityFace.generateAESKey();
            uploadStatus = UPLOAD_START;
        } else {
            uploadStatus = UPLOAD_SUCCESS;
        }
    }

    public static NetworkKeyProvider getInstance() {
        if (instance == null) {
            synchronized (NetworkKeyProvider.class) {
                if (instance == null) {
                    instance = new NetworkKeyProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call acts; later calls with another serial or uid are ignored. With a stored
     * key no network call is made, and queued listeners are told of success at once.
     */
    public synchronized void init(Context context, @NonNull String deviceSn, @NonNull String accountUid) {
        if (!isInit) {
            isInit = true;

            if (uploadStatus == UPLOAD_START) {
                reUploadKeyRunnable = new ReUploadKeyRunnable(context, deviceSn, accountUid);
                obtainServerRsaPublicKey(context, deviceSn, accountUid);
            } else {
                for (KeyStateListener listener : listenerList) {
                    listener.onSuccess();
                }
            }
        }
    }

    private void obtainServerRsaPublicKey(final Context context, @NonNull final String deviceSn, @NonNull final String accountUid) {
        LogUtils.d(getClass().getSimpleName(), "NetworkKeyProvider >> Start obtain server RSA public keys. << ");
        // retryWhen sits before map, so it resubscribes only on errors from the request itself. A
        // result-code error thrown by map goes straight to onErrorResumeNext and then to the
        // observer, whose callbacks run on the main thread because of observeOn.
        NetworkFace.obtainRetrofitService(IceService.class).obtainServerRsaPublicKey(deviceSn, accountUid)
                .retryWhen(new RetryWithDelay(2, 5))
                .map(IceResultCodeErrorHandlerImpl.getInstance().getResultCodeErrorHandler())
                .onErrorResumeNext(new HttpErrorHandlerFunc<BaseResponse<RsaKey>>(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<RsaKey>>() {
                    @Override
                    public void onSuccess(BaseResponse<RsaKey> rsaKeyBaseResponse) {
                        String serverPublicKey = rsaKeyBaseResponse.getData().getPubKey();
                        // With no key the round counts as failed and is retried like any other
                        // failure.
                        if (serverPublicKey != null && serverPublicKey.length() > 0) {
                            // The AES key is sent as its Gson JSON in UTF-8, encrypted with the
                            // server key, then Base64-encoded with Base64.DEFAULT, whose output
                            // can contain '+', '/', '=' and line breaks; uploadAesKey URL-encodes
                            // it before sending.
                            byte[] src = gson.toJson(aesKey).getBytes(Charset.forName("UTF-8"));
                            byte[] dst = SecurityFace.encryptByRSAPubKey(serverPublicKey.getBytes(Charset.forName("US-ASCII")), src);
                            try {
                                uploadAesKey(context, deviceSn, accountUid, Base64.encodeToString(dst, Base64.DEFAULT));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            onFailure(new Throwable("Server RSA public key is empty!"));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure schedules another round, so rounds repeat at least eight
                        // seconds apart until one succeeds.
                        UIHelper.postDelayed(reUploadKeyRunnable, RE_UPLOAD_DELAY_TIME);

                        uploadStatus = UPLOAD_FAILURE;
                        for (KeyStateListener listener : listenerList) {
                            listener.onFailure(e);
                        }
                        LogUtils.e(getClass().getSimpleName(), e);
                        e.printStackTrace();
                        if (e instanceof ResponseExceptionInfo) {
                            LogUtils.e(getClass().getSimpleName(), ((ResponseExceptionInfo) e).throwable);
                        }
                    }
                });
    }

    private void uploadAesKey(final Context context, @NonNull String deviceSn, @NonNull String accountUid, @NonNull String key)
            throws UnsupportedEncodingException {
        LogUtils.d(getClass().getSimpleName(), "NetworkKeyProvider >> Start upload AES keys to server. << ");
        NetworkFace.obtainRetrofitService(IceService.class).uploadAesKey(deviceSn, accountUid, URLEncoder.encode(key, "UTF-8"))
                .retryWhen(new RetryWithDelay(2, 5))
                .map(IceResultCodeErrorHandlerImpl.getInstance().getResultCodeErrorHandler())
                .onErrorResumeNext(new HttpErrorHandlerFunc<BaseResponse<Object>>(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        // Status, storage and success notices all happen inside the
                        // SecurityKeyManager callback. The key is saved under the same preference
                        // name the constructor reads, so a later start of the process loads it and
                        // skips the upload.
                        SecurityKeyManager.getInstance().execute(new SecurityKeyManager.DoSomething() {
                            @Override
                            public void callback(SecurityKeyManager manager) {
                                uploadStatus = UPLOAD_SUCCESS;

                                String json = gson.toJson(aesKey);
                                String enc = SecurityKeyManager.getInstance().encryptToBase64String(json.getBytes());
                                LocalDataManager.getInstance().save("SP_KEY_NETWORK_KEY", enc);
                                for (KeyStateListener listener : listenerList) {
                                    listener.onSuccess();
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        UIHelper.postDelayed(reUploadKeyRunnable, RE_UPLOAD_DELAY_TIME);

                        uploadStatus = UPLOAD_FAILURE;
                        for (KeyStateListener listener : listenerList) {
                            listener.onFailure(e);
                        }
                        LogUtils.e(getClass().getSimpleName(), e);
                        e.printStackTrace();
                        if (e instanceof ResponseExceptionInfo) {
                            LogUtils.e(getClass().getSimpleName(), ((ResponseExceptionInfo) e).throwable);
                        }
                    }
                });
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NonNull
    public AesKey getAesKey() {
        // Returns the current key whatever uploadStatus is; a listener's onSuccess is what shows
        // the key was loaded from storage or went through the upload call.
        return aesKey;
    }

    /**
     * Before init, every listener is queued. After init, a success or failure is answered at once
     * without queuing, so a listener that gets this new failure Throwable is not told when a later
     * round succeeds. While a round is pending, the listener is queued as before init.
     */
    public synchronized void addKeyStateListener(KeyStateListener listener) {
        if (!isInit) {
            listenerList.add(listener);
        } else {
            switch (uploadStatus) {
                case UPLOAD_SUCCESS:
                    listener.onSuccess();
                    break;

                case UPLOAD_FAILURE:
                    listener.onFailure(new Throwable("Upload network security keys failure!"));
                    break;

                default:
                    listenerList.add(listener);
                    break;
            }
        }
    }

    private class ReUploadKeyRunnable implements Runnable {
        private String sn;
        private String uid;
        private Context context;

        ReUploadKeyRunnable(Context context, String sn, String uid) {
            this.context = context;
            this.sn = sn;
            this.uid = uid;
        }

        @Override
        public void run() {
            // Resetting to UPLOAD_START before the new round makes addKeyStateListener queue
            // listeners again instead of answering with the earlier failure.
            uploadStatus = UPLOAD_START;
            obtainServerRsaPublicKey(context, sn, uid);
        }
    }
}
