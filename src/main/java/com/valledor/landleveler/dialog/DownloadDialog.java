/*
 * Shows a non-cancellable dialog that checks for a newer app version and downloads it. A confirm
 * click disables both buttons and starts checkLastVersion on a pool thread, which checks the
 * network and asks UpgradeUtils for the latest version. Every result comes back as a message or a
 * posted Runnable on the main-looper handler, which updates the confirm button text. On
 * DOWNLOAD_START the handler itself is given to FirmwareDetectionPresenter.downloadMarket, so
 * download progress, success and failure arrive at the same switch. Error and failure paths
 * re-enable the buttons, while success dismisses the dialog and starts the install.
 */
package com.valledor.landleveler.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.valledor.landleveler.R;
import com.valledor.landleveler.databinding.DialogDownloadBinding;
import com.valledor.landleveler.presenter.FirmwareDetectionPresenter;
import com.valledor.uiwidgets.dialog.HideNavigationDialog;
import com.valledor.util.NetWorkUtils;
import com.valledor.util.ThreadPool;
import com.valledor.util.UpgradeUtils;
import com.valledor.util.network.AppBean;

import java.util.concurrent.ExecutionException;

/**
 * Back presses and outside touches are disabled in initView, so the dialog closes only through
 * tvCancel or a successful download.
 */
public class DownloadDialog extends HideNavigationDialog {

    /**
     * These codes share the handler with the DownloadManager.STATUS_* values (1, 2, 4, 8, 16) that
     * DownloadObserver sends, so they must stay distinct from those values.
     */
    private static final int NO_NETWORK = 0X00;
    private static final int DOWNLOAD_START = 0X20;

    private final Context context;
    private DialogDownloadBinding mBinding;

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.DefaultTitleDialog);
        this.context = context;
        // initView must run first, because initListener attaches listeners to views held by
        // mBinding.
        initView();
        initListener();
    }

    private void initView() {
        View inflate = View.inflate(context, R.layout.dialog_download, null);
        // The binding is created over the inflated view, and its root becomes the dialog content.
        mBinding = DataBindingUtil.bind(inflate);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(mBinding.getRoot());
    }

    private void initListener() {
        mBinding.tvConfirm.setOnClickListener(v -> {
            // Both buttons stay disabled until NO_NETWORK, STATUS_FAILED or a latest-version
            // result turns them back on.
            // This blocks a second request while one is running.
            mBinding.tvConfirm.setClickable(false);
            mBinding.tvCancel.setClickable(false);
            mBinding.tvConfirm.setText(context.getString(R.string.request_download));
            checkLastVersion();
        });
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
    }

    private void checkLastVersion() {
        ThreadPool.getInstance().executeFixed(() -> {
            try {
                // All three network checks must pass. If any one fails, NO_NETWORK shows the
                // network error text and re-enables both buttons.
                if (NetWorkUtils.isAvailable(context) && NetWorkUtils.isConnected(context)
                        && NetWorkUtils.isSurfing()) {
                    UpgradeUtils.checkAppVersion(context, new UpgradeUtils.Callback() {
                        @Override
                        public void hasNewVersion(AppBean appBean) {
                            // The AppBean travels as msg.obj, so the download starts from the main
                            // thread.
                            handlerSendMessage(DOWNLOAD_START, appBean);
                        }

                        @Override
                        public void lastVersion() {
                            // Posting to the main-looper handler keeps the view updates on the UI
                            // thread, whichever thread runs this callback.
                            handler.post(() -> {
                                mBinding.tvConfirm.setText(context.getString(R.string.no_upgrade));
                                mBinding.tvConfirm.setClickable(true);
                                mBinding.tvCancel.setClickable(true);
                            });
                        }
                    });
                } else {
                    handlerSendMessage(NO_NETWORK, null);
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // A failed or interrupted check is reported the same way as having no network.
                handlerSendMessage(NO_NETWORK, null);
            }
        });
    }

    final
    void handlerSendMessage(int what, Object obj) {
        // obtainMessage takes a Message from the shared pool with what and obj already filled in.
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    /**
     * Field initialisers run before the constructor body, so this handler exists before
     * initListener makes a click possible.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what value with no case here, such as DownloadManager.STATUS_PENDING (1) or
            // STATUS_PAUSED (4), is ignored.
            switch (msg.what) {
                case NO_NETWORK: {
                    mBinding.tvConfirm.setText(context.getString(R.string.network_error));
                    mBinding.tvConfirm.setClickable(true);
                    mBinding.tvCancel.setClickable(true);
                    FirmwareDetectionPresenter.getInstance().unregisterContentObserver(context);
                    break;
                }
                case DOWNLOAD_START: {
                    AppBean appBean = (AppBean) msg.obj;
                    // The handler is passed on so that later download updates come back into this
                    // switch.
                    FirmwareDetectionPresenter.getInstance()
                            .downloadMarket(context, handler, appBean);
                    break;
                }
                case DownloadManager.STATUS_RUNNING: {
                    // msg.obj must be an Integer here. The number is formatted into the
                    // download_progress string, for example 42.
                    int i = (int) msg.obj;
                    String s = context.getString(R.string.download_progress, i);
                    mBinding.tvConfirm.setText(s);
                    break;
                }
                case DownloadManager.STATUS_SUCCESSFUL: {
                    // The dialog closes first; then observation stops and the install is started.
                    dismiss();

                    FirmwareDetectionPresenter.getInstance().unregisterContentObserver(context);
                    FirmwareDetectionPresenter.getInstance().installMarket(context);
                    break;
                }
                case DownloadManager.STATUS_FAILED: {
                    mBinding.tvConfirm.setText(context.getString(R.string.app_download_error));
                    mBinding.tvConfirm.setClickable(true);
                    mBinding.tvCancel.setClickable(true);
                    FirmwareDetectionPresenter.getInstance().unregisterContentObserver(context);
                    break;
                }
            }
        }
    };
}
