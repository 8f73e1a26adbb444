/*
 * Shows and controls an ICE-QX network differential account for a connected receiver. initData
 * takes the account from local storage, then from the account cache, and as a last resort uses an
 * empty reset object. checkStatus confirms that the network differential UART is connected and
 * reads the device SN and UID from the parsed board version. The buy button opens a guide dialog,
 * and the use button either fetches an account from the server or toggles the presenter's ICE-QX
 * connection. The shared iceQxNet field drives every render through updateIceQxState, and deviceSn
 * and deviceUid are only filled by checkStatus.
 */
package com.valledor.uiset.activity.diff;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.data.LocalDataManager;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.IceQxNet;
import com.valledor.network.BaseResponse;
import com.valledor.network.handler.IceResultCodeErrorHandlerImpl;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.AccountCacheHelper;
import com.valledor.rtk.dialog.StepTipsDialog;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.diff.base.DiffBaseFragment;
import com.valledor.uiset.databinding.FragmentIceQxConfigBinding;
import com.valledor.uiwidgets.LoadingViewUtil;
import com.valledor.util.log.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 功能描述：IceQx配置界面
 */
public class IceQxConfigFragment extends DiffBaseFragment<DiffSignalSourceActivity> {

    /**
     * Bound in layout. Every view update goes through it, so layout must run before init or any
     * render.
     */
    private FragmentIceQxConfigBinding mBinding;
    /**
     * These stay null until checkStatus runs while the receiver is connected, and they keep their
     * previous values whenever that check returns early.
     */
    private String deviceSn = null, deviceUid = null;
    /**
     * The account being shown. initData replaces it, checkStatus replaces it only when it is null,
     * a server success replaces it, and a server failure resets it.
     */
    private IceQxNet iceQxNet = null;
    /**
     * Built on the first showGuideDialog call and then reused, so its SN label keeps the UID that
     * was current when it was first built.
     */
    private StepTipsDialog stepTipsDialog;

    @Override
    public View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ice_qx_config, parent, false);
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Listeners are attached before initData renders the stored account, and checkStatus then
        // fills SN and UID from the receiver.
        initView();
        initListener();
        initData();
        checkStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-render on resume, because the presenter's correction type can change while the
        // fragment is away and the button text depends on it.
        updateIceQxState(iceQxNet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference keeps a later showGuideDialog from reusing a dialog built for the
        // old activity.
        stepTipsDialog = null;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The content view must be focusable to receive the key events handled by the listener
        // below.
        mContentView.setFocusable(true);
        mContentView.setFocusableInTouchMode(true);
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        mContentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key event to the default handling.
                return false;
            }
        });

        mBinding.layoutValledor.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide dialog shows an id derived from the UID, so it opens only when both SN
                // and UID are non-empty.
                if (checkDeviceSnAndUid()) {
                    showGuideDialog();

                }
            }

        });

        mBinding.layoutValledor.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoadingViewUtil.isLoading(getBaseActivity())) {
                    LoadingViewUtil.showLoading(getBaseActivity(), true);
                }
                // Refreshes SN and UID first, because the server request below sends them.
                checkStatus();
                // An empty app key means there is no usable account. The plain loading view is
                // hidden here because obtainQxFromServer shows its own loading view with a
                // message.
                if (iceQxNet == null || iceQxNet.getAppKey().isEmpty()) { // 未购买
                    if (LoadingViewUtil.isLoading(mActivity)) {
                        LoadingViewUtil.hideLoading(mActivity);
                    }
                    obtainQxFromServer();
                } else {   // 已购买
                    // When ICE-QX is already the active correction type, the button acts as stop.
                    // Otherwise it connects with the stored credentials.
                    if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.API_ICE_QX) {
                        // 停止使用
                        DiffSignalSourcePresenter.getInstance().disconnect(true);
                    } else {
                        // 使用ice-qx
                        useQxNet(iceQxNet.getAppKey(), iceQxNet.getAppSecret(), iceQxNet.getDeviceId(), iceQxNet.getDeviceType());
                    }
                    // Re-render right away so the button text and the state follow the presenter's
                    // new correction type.
                    updateIceQxState(iceQxNet);
                    if (LoadingViewUtil.isLoading(mActivity)) {
                        LoadingViewUtil.hideLoading(mActivity);
                    }
                }
            }
        });
    }

    /**
     * 弹出指导步骤弹框
     */
    private void showGuideDialog() {
        if (stepTipsDialog == null) {
            StringBuilder str4 = new StringBuilder();
            // The fourth guide string is wrapped in a div and parsed as HTML, so its markup
            // renders as styled text in the dialog.
            str4.append("<div>").append(getString(com.valledor.rtk.R.string.ice_qx_guiding_4)).append("</div>");
            Spanned spanned;
            // API 24 and later require the flags overload. Flag 0 is the legacy parsing mode, and
            // older versions only have the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                spanned = Html.fromHtml(str4.toString(), 0);
            } else {
                spanned = Html.fromHtml(str4.toString());
            }
            stepTipsDialog = StepTipsDialog.builder()
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .tips1(getString(R.string.ice_qx_guiding_1))
                    .tips2(getString(R.string.ice_qx_guiding_2))
                    .tips3(getString(R.string.ice_qx_guiding_3))
                    .tips4(spanned)
                    .tvSnLabel(String.format(Locale.CHINA, "%s %s", getString(R.string.apv_tc_sn_text), getAppId(deviceUid, 0)))
                    .qrCode(getResources().getDrawable(R.mipmap.valledor_wechat))
                    .isShowQrCode(0)
                    .confirmClickListener(new StepTipsDialog.OnDialogClickListener() {
                        @Override
                        public void onCancel() {
                            stepTipsDialog.dismiss();
                        }

                        @Override
                        public void onPurchased() {
                            // The user reports a purchase, so the dialog closes and the account is
                            // fetched from the server.
                            stepTipsDialog.dismiss();
                            obtainQxFromServer();
                        }
                    })
                    .build(mActivity);
        }
        stepTipsDialog.show();
    }

    /**
     * 数据初始化并显示
     */
    private void initData() {
        // Locally saved data wins. An entry that is missing or has an empty key falls back to the
        // cached server account.
        iceQxNet = (IceQxNet) LocalDataManager.getInstance().get(IceQxNet.class);
        if (iceQxNet == null || TextUtils.isEmpty(iceQxNet.getAppKey())) {
            iceQxNet = AccountCacheHelper.getInstance().getRtkAccountForServer();
        }
        // Guarantees a non-null account after initData, so the later null checks only matter
        // before init has run.
        if (iceQxNet == null) {
            iceQxNet = new IceQxNet();
            iceQxNet.resetIceQxNet();
        }
        updateIceQxState(iceQxNet);
    }

    /**
     * 检测网络差分接收机是否连接
     */
    private void checkStatus() {
        // Without the network differential UART, the method prompts and returns, leaving SN, UID
        // and the display as they were.
        if (!ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
            showPromptDialog(getString(R.string.network_diff_uart_no_connect));
            return;
        }
        if (iceQxNet == null) {
            iceQxNet = AccountCacheHelper.getInstance().getRtkAccountForServer();
        }
        // SN and UID are read on every check, so switching to another receiver updates them.
        deviceSn = ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getDeviceSerialNumber();
        deviceUid = ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid();
        // If either value is missing, a prompt is shown and the display is not re-rendered.
        if (!checkDeviceSnAndUid()) {
            return;
        }
        updateIceQxState(iceQxNet);
    }

    /**
     * 从服务器获取qx账号信息
     */
    private void obtainQxFromServer() {
        // Both callbacks close this loading view before doing anything else.
        LoadingViewUtil.showLoading(mActivity, true, getString(R.string.loading));
        DiffSignalSourcePresenter.getInstance().obtainQxFromServer(mContext, deviceSn, deviceUid, new BaseObserver<BaseResponse<IceQxNet>>() {
            @Override
            public void onSuccess(BaseResponse<IceQxNet> body) {
                if (LoadingViewUtil.isLoading(mActivity)) {
                    LoadingViewUtil.hideLoading(mActivity);
                }
                // The server result replaces the in-memory account and is also persisted, so
                // initData finds it on the next launch. A response without data changes nothing.
                if (body.getData() == null) {
                    return;
                }
                iceQxNet = body.getData();
                updateIceQxState(iceQxNet);
                LocalDataManager.getInstance().save(iceQxNet);
            }

            @Override
            public void onFailure(Throwable e) {
                if (LoadingViewUtil.isLoading(mActivity)) {
                    LoadingViewUtil.hideLoading(mActivity);
                }
                LogUtils.e(getClass().getSimpleName(), e);
                // On failure, the account is reset and persisted. A later initData then finds no
                // local key and falls back to the account cache.
                iceQxNet.resetIceQxNet();
                LocalDataManager.getInstance().save(iceQxNet);

                // The handler reports the error and returns a code. Only codes 4 and 3002
                // additionally prompt the user to purchase.
                int errCode = IceResultCodeErrorHandlerImpl.getInstance().handleResponseException(mContext, e, true);
                if (errCode == 4 || errCode == 3002) {
                    // 提示购买
                    showPromptDialog(getString(R.string.ice_qx_please_purchase));
                }
            }
        });
    }

    /**
     * 连接qx网络差分
     *
     * @param appKey     应用标识
     * @param appSecret  应用长效密钥
     * @param deviceId   设备标识
     * @param deviceType 设备类型
     */
    private void useQxNet(String appKey, String appSecret, String deviceId, String deviceType) {
        // A false return from the presenter leads to the same not-connected prompt that
        // checkStatus uses.
        if (DiffSignalSourcePresenter.getInstance().connectQxService(appKey, appSecret, deviceId, deviceType, DiffSignalSourceConfig.NetworkCorType.API_ICE_QX)) {
            // 已生效
            showPromptDialog(getString(R.string.take_effect));
        } else {
            showPromptDialog(getString(R.string.network_diff_uart_no_connect));
        }
    }

    /**
     * 检查设备 SN 和 UID 是否有效
     */
    private boolean checkDeviceSnAndUid() {
        // SN is checked before UID, so at most one prompt is shown per call.
        if (deviceSn == null || deviceSn.isEmpty()) {
            showPromptDialog(getString(R.string.device_sn_exist_prompt));
            return false;
        }
        if (deviceUid == null || deviceUid.isEmpty()) {
            showPromptDialog(getString(R.string.device_uid_exist_prompt));
            return false;
        }
        return true;
    }

    /**
     * 显示无效的数据
     */
    private void showInvalidText() {
        // The shared not-purchased rendering: placeholder text, the buy button shown, and the use
        // button unselected.
        mBinding.layoutValledor.tvAppKey.setText(getString(R.string.not_available));               // 不可用
        mBinding.layoutValledor.tvPeriodOfValidity.setText(getString(R.string.not_available));     // 不可用
        mBinding.layoutValledor.tvState.setText(getString(R.string.unused));                       // 未使用
        mBinding.layoutValledor.btnBuy.setVisibility(View.VISIBLE);
        mBinding.layoutValledor.btnUse.setText(R.string.using);                                    // 使用
        mBinding.layoutValledor.btnUse.setSelected(false);
    }

    /**
     * 更新IceQx状态
     */
    private void updateIceQxState(IceQxNet iceQxNet) {
        // An empty key counts as not purchased. A key with an empty date string below also renders
        // as invalid.
        if (iceQxNet == null || iceQxNet.getAppKey().isEmpty()) {
            showInvalidText(); // 未购买
            return;
        }
        String dateStr = iceQxNet.getDateString();

        if (dateStr.isEmpty()) {   // 无有效期
            mBinding.layoutValledor.btnBuy.setVisibility(View.VISIBLE);
            showInvalidText();
            return;
        }

        // 已购买
        if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.API_ICE_QX) {
            // 使用中
            mBinding.layoutValledor.btnBuy.setVisibility(View.GONE);
            mBinding.layoutValledor.btnUse.setText(R.string.stop);
            mBinding.layoutValledor.btnUse.setSelected(true);
            mBinding.layoutValledor.tvState.setText(getString(R.string.in_use));                // 使用中
        } else {   //未使用
            mBinding.layoutValledor.btnBuy.setVisibility(View.VISIBLE);
            mBinding.layoutValledor.btnUse.setText(R.string.using);
            mBinding.layoutValledor.btnUse.setSelected(false);
            mBinding.layoutValledor.tvState.setText(getString(R.string.unused));               // 未使用
        }
        // The key and validity are written in both branches, after the button state has been set.
        mBinding.layoutValledor.tvAppKey.setText(iceQxNet.getAppKey());
        mBinding.layoutValledor.tvPeriodOfValidity.setText(dateStr);
    }

    /**
     * 显示提示弹框
     *
     * @param msg 提示信息
     */
    private void showPromptDialog(String msg) {
        // Prompts are delegated to the host activity, so mActivity must be attached when any check
        // fails.
        mActivity.showPromptDialog(msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a show or hide transaction makes the fragment visible again, the connection check
        // and SN/UID refresh run once more.
        if (!hidden) {
            checkStatus();
        }
    }

    /**
     * 由 UID 生成 appId（MD5 后 URL 安全 Base64 编码）
     *
     * @param uid  设备 UID
     * @param type 为 0 时以 "ap-" 为前缀，否则以 "pd-" 为前缀
     */
    private String getAppId(String uid, int type) {
        // Stays empty if MD5 is unavailable, so the dialog label then ends in an empty id.
        String appId = "";
        try {
            // For example, uid "123" with type 0 becomes "ap-123", and any nonzero type gives
            // "pd-123".
            String tempUid = type == 0 ? "ap-" + uid : "pd-" + uid;
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(tempUid.getBytes());
            byte[] digest = md.digest();
            // The 16-byte MD5 digest encodes to 22 characters without padding or line breaks,
            // using '-' and '_' in place of '+' and '/'.
            appId = Base64.encodeToString(digest, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException nse) {
            nse.printStackTrace();
        }
        return appId;
    }
}
