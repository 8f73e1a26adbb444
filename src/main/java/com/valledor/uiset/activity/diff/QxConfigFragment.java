/*
 * Lets the user enter QX account values (app key, app secret, device id, device type) and start or
 * stop QX network correction through the DiffSignalSourcePresenter singleton. init runs initView,
 * initListener and initData in that order. initData reads the device serial number and uid, loads
 * the stored QxConfig into the fields and syncs the buttons. The Use button checks the serial and
 * uid, then either disconnects when QX is already active or checks the fields and connects.
 * updateQxState sets the button labels from the presenter's current correction type, and it runs
 * again whenever the fragment is shown.
 */
package com.valledor.uiset.activity.diff;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.QxConfig;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.diff.DiffSignalSourceConfigManager;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.diff.base.DiffBaseFragment;
import com.valledor.uiset.databinding.FragmentQxConfigBinding;

public class QxConfigFragment extends DiffBaseFragment<DiffSignalSourceActivity> {
    /**
     * Set in layout(); every later method reaches the views through it, so layout must have run
     * before init.
     */
    private FragmentQxConfigBinding mBinding;
    /**
     * Stored config loaded in initData; it may be null, in which case the Obtain button does
     * nothing.
     */
    private QxConfig qxConfig;

    /**
     * Read once in initData; checkDeviceSnAndUid rejects null or empty values before any connect
     * or disconnect.
     */
    private String deviceSn = null;
    private String deviceUid = null;

    @Override
    public View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; bind then returns the generated binding for
        // this view.
        View view = inflater.inflate(R.layout.fragment_qx_config, container, false);
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Focus lets the content view receive key events for the listener set in initListener.
        mContentView.setFocusable(true);
        mContentView.setFocusableInTouchMode(true);
    }

    private void initListener() {
        mContentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key event unconsumed, so default handling still
                // runs.
                return false;
            }
        });
        mBinding.layoutOwner.btnObtain.setOnClickListener(v -> {
            // Restores the fields from the config loaded in initData and discards any edits; with
            // no stored config there is nothing to restore.
            if (qxConfig == null) {
                return;
            }
            mBinding.layoutOwner.editAppKey.setText(qxConfig.getAppKey());
            mBinding.layoutOwner.editAppSecret.setText(qxConfig.getAppSecret());
            mBinding.layoutOwner.editDeviceId.setText(qxConfig.getDeviceId());
            mBinding.layoutOwner.editDeviceType.setText(qxConfig.getDeviceType());
        });
        mBinding.layoutOwner.btnUse.setOnClickListener(v -> {
            // The serial and uid are checked first, even when the press will only stop QX.
            if (!checkDeviceSnAndUid()) {
                return;
            }

            String appKey = mBinding.layoutOwner.editAppKey.getText().toString();
            String appSecret = mBinding.layoutOwner.editAppSecret.getText().toString();
            String deviceId = mBinding.layoutOwner.editDeviceId.getText().toString();
            String deviceType = mBinding.layoutOwner.editDeviceType.getText().toString();

            // While QX is in use the button disconnects, so the fields need no values.
            if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.QX) {
                useQxNet(appKey, appSecret, deviceId, deviceType);
                return;
            }

            // The fields are checked in order: key, secret, device id, type. Only the first empty
            // one is reported; for example, key "abc" with an empty secret shows the
            // enter_app_secret prompt and nothing else.
            if (appKey.isEmpty()) {
                showPromptDialog(getString(R.string.enter_app_key));
                return;
            }
            if (appSecret.isEmpty()) {
                showPromptDialog(getString(R.string.enter_app_secret));
                return;
            }
            if (deviceId.isEmpty()) {
                showPromptDialog(getString(R.string.enter_device_id));
                return;
            }
            if (deviceType.isEmpty()) {
                showPromptDialog(getString(R.string.enter_device_type));
                return;
            }

            // The type is not QX at this point, so useQxNet takes its connect branch.
            useQxNet(appKey, appSecret, deviceId, deviceType);
        });
    }

    private void initData() {
        // 设备序列号
        deviceSn = ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getDeviceSerialNumber();

        // 设备uid
        deviceUid = ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid();

        // Takes the QX part of the stored signal source config; when it is null the four fields
        // keep their layout defaults.
        qxConfig = DiffSignalSourceConfigManager.getInstance().get(true, 1).getQxConfig();
        if (qxConfig != null) {
            mBinding.layoutOwner.editAppKey.setText(qxConfig.getAppKey());
            mBinding.layoutOwner.editAppSecret.setText(qxConfig.getAppSecret());
            mBinding.layoutOwner.editDeviceId.setText(qxConfig.getDeviceId());
            mBinding.layoutOwner.editDeviceType.setText(qxConfig.getDeviceType());
        }

        // Runs after the fields are filled so the buttons match the presenter's type as the screen
        // opens.
        updateQxState();
    }

    /**
     * Toggles QX: if the presenter already reports QX it disconnects, otherwise it connects with
     * the given values. The Use handler validates the values before it calls this.
     */
    private void useQxNet(String appKey, String appSecret, String deviceId, String deviceType) {
        // 仓库中的网络矫正类型等于千寻网络矫正时
        if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.QX) {
            // 断开千寻账号，更新厂商配置UI
            DiffSignalSourcePresenter.getInstance().disconnect(true);
            updateQxState();
            return;
        }
        // 否则，连接千寻账号，更新厂商配置UI
        boolean connected = DiffSignalSourcePresenter.getInstance().connectQxService(appKey, appSecret, deviceId, deviceType, DiffSignalSourceConfig.NetworkCorType.QX);
        // connectQxService reports success as a boolean; the buttons change only on success, and a
        // failure leaves them as they were.
        if (connected) {
            updateQxState();
            showPromptDialog(getString(R.string.take_effect));
        } else {
            showPromptDialog(getString(R.string.network_diff_uart_no_connect));
        }
    }

    /**
     * 检验设备号和uid
     *
     * @return true: 通过校验       false: 未通过校验
     */
    private boolean checkDeviceSnAndUid() {
        // The serial is checked before the uid, and only the first failure is shown.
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
     * Depends only on the presenter's current type. With QX active, Obtain is hidden and Use
     * becomes a selected stop button; otherwise Obtain shows and Use reads using again.
     */
    private void updateQxState() {
        if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.QX) {
            mBinding.layoutOwner.btnObtain.setVisibility(View.GONE);
            mBinding.layoutOwner.btnUse.setText(R.string.stop);
            mBinding.layoutOwner.btnUse.setSelected(true);
            mBinding.layoutOwner.tvUseState.setText(getString(R.string.in_use));
        } else {
            mBinding.layoutOwner.btnObtain.setVisibility(View.VISIBLE);
            mBinding.layoutOwner.btnUse.setText(R.string.using);
            mBinding.layoutOwner.btnUse.setSelected(false);
            mBinding.layoutOwner.tvUseState.setText(getString(R.string.unused));
        }
    }

    private void showPromptDialog(String message) {
        // mActivity is the host activity supplied by the base fragment.
        mActivity.showPromptDialog(message);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the presenter's type each time the fragment becomes visible, so the buttons
        // follow the current state.
        if (!hidden) {
            updateQxState();
        }
    }
}
