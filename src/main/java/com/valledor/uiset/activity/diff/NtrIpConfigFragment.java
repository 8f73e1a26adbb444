/*
 * Lets the user enter NTRIP caster settings (IP, port, user name, password, mount point), start or
 * stop network correction with them, and see whether it is in use. The form is filled from saved
 * configuration on init. The use button's state is rebuilt from DiffSignalSourcePresenter and
 * NtripManager on init and each time the fragment is shown again. Pressing the button checks the
 * inputs and links, then hands a new NtripConfig to the presenter along with connectCallback. That
 * callback waits for the parsed RTK mode to reach the NETWORK_CORS id and updates the button,
 * status text and loading view on the UI thread. The button's tag carries the mode: null or the
 * "using" string means start, and the "stop" string means stop.
 */
package com.valledor.uiset.activity.diff;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valledor.connect.ntrip.NtripManager;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.NtripConfig;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.diff.DiffSignalSourceConfigManager;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.diff.base.DiffBaseFragment;
import com.valledor.uiset.databinding.FragmentNtripConfigBinding;
import com.valledor.uiwidgets.LoadingViewUtil;
import com.valledor.util.UIHelper;

/**
 * Hosted by DiffSignalSourceActivity; mActivity from the base class supplies the prompt dialog and
 * is the owner of the loading view.
 */
public class NtrIpConfigFragment extends DiffBaseFragment<DiffSignalSourceActivity> {

    /**
     * Set in layout() and read by every other method, so they all rely on layout() having run
     * first.
     */
    private FragmentNtripConfigBinding mBinding;

    @Override
    public View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ntrip_config, container, false);
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // One listener handles both start and stop, and the current tag decides which.
        mBinding.btnUse.setOnClickListener(view -> {
            Object tag = view.getTag();
            // A null tag means the button state was never set, and it is treated like the "using"
            // state, so the press starts a connection.
            if (tag == null || tag.equals(getString(R.string.using))) {
                // Returns the prompt for the first empty field, or null when all five are filled.
                String errTips = checkConfigurationLegal();//检查配置项合法性
                // The checks run in order: inputs, position plate link, network diff port, then
                // device UID. Each failure sets errTips to its own message and skips the later
                // checks.
                if (errTips == null || errTips.isEmpty()) {
                    //位置板是否连接
                    if (ConnectHelper.INSTANCE.isConnect(UartType.PositionPlate)) {
                        //是否连接网络差分端口
                        if (ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
                            //检查凭证
                            if (ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid() == null || TextUtils.isEmpty(ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid())) {
                                // A null or empty UID in the position plate version blocks the
                                // connection.
                                errTips = getString(R.string.apv_tc_uid_invalid);
                            } else {
                                //链接前准备
                                NtripConfig ntripConfig = new NtripConfig();
                                // Text is copied as typed, and the port stays a string; only
                                // emptiness was checked.
                                ntripConfig.setUsername(mBinding.editUsername.getText().toString());
                                ntripConfig.setPassword(mBinding.editPassword.getText().toString());
                                ntripConfig.setIp(mBinding.editIp.getText().toString());
                                ntripConfig.setPort(mBinding.editPortNumber.getText().toString());
                                ntripConfig.setMountPoint(mBinding.editMountPoint.getText().toString());

                                // On this path errTips stays null, so no dialog follows here; the
                                // result arrives through connectCallback.
                                connect(ntripConfig);//连接ServerIp
                            }

                        } else {
                            errTips = getString(R.string.network_diff_uart_no_connect);
                        }
                    } else {
                        errTips = getString(R.string.position_plate_uart_no_connect);
                    }
                }

                if (errTips != null) {
                    showPromptDialog(errTips);
                }
            } else {
                // Stop path: it disconnects through the presenter and resets the button and status
                // to idle straight away, without waiting for a callback.
                DiffSignalSourcePresenter.getInstance().disconnect(true);
                view.setTag(getString(R.string.using));
                Button tv = (Button) view;
                tv.setText(R.string.using);
                tv.setSelected(false);
                mBinding.tvUseState.setText(R.string.unused);
            }
        });
    }

    private void initData() {
        loadConfigurationData();
        refreshUseStatusUi();
    }

    /**
     * Guarded so a show is skipped while loading is already visible; hideLoadingView does the same
     * for hiding. Repeated calls from the refresh and the callbacks are harmless.
     */
    private void showLoadingView() {
        if (!LoadingViewUtil.isLoading(mActivity))
            LoadingViewUtil.showLoading(mActivity, true);
    }

    private void hideLoadingView() {
        if (LoadingViewUtil.isLoading(mActivity))
            LoadingViewUtil.hideLoading(mActivity);
    }


    private void loadConfigurationData() {
        // If the stored configuration has no NTRIP section, the fields keep the values they were
        // inflated with.
        NtripConfig ntripConfig = DiffSignalSourceConfigManager.getInstance().get(false, 3).getNtripConfig();
        if (ntripConfig == null) {
            return;
        }
        mBinding.editIp.setText(ntripConfig.getIp());
        mBinding.editPortNumber.setText(ntripConfig.getPort());
        mBinding.editUsername.setText(ntripConfig.getUsername());
        mBinding.editPassword.setText(ntripConfig.getPassword());
        mBinding.editMountPoint.setText(ntripConfig.getMountPoint());
    }

    /**
     * Outcomes: connecting keeps the button disabled, connected shows stop, and every other case,
     * including a network type other than NTRIP, falls through to the idle reset at the end.
     */
    private void refreshUseStatusUi() {
        if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.NTRIP) {
            // A connection still in progress disables the button, shows loading and registers
            // connectCallback under the activity's class, so the result still reaches this
            // fragment.
            if (NtripManager.getInstance().isConnecting()) {
                mBinding.btnUse.setEnabled(false);
                mBinding.btnUse.setText(R.string.ntrip_connecting);
                showLoadingView();
                NtripManager.getInstance().addConnectCallback(mActivity.getClass(), connectCallback);
            }
            // Connected wins over connecting: the button goes to stop mode and the method returns
            // early.
            if (NtripManager.getInstance().isConnected()) {
                mBinding.btnUse.setEnabled(true);
                mBinding.btnUse.setText(R.string.stop);
                mBinding.btnUse.setTag(getString(R.string.stop));
                mBinding.btnUse.setSelected(true);
                mBinding.tvUseState.setText(R.string.in_use);
                return;
            }
            // A disabled button means a connection is pending (set above or by connect()), so that
            // state is kept instead of being reset below.
            if (!mBinding.btnUse.isEnabled()) {
                return;
            }
        }
        mBinding.btnUse.setEnabled(true);
        mBinding.btnUse.setTag(getString(R.string.using));
        mBinding.btnUse.setText(R.string.using);
        mBinding.btnUse.setSelected(false);
        mBinding.tvUseState.setText(R.string.unused);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when becoming visible, since the connection state can change while the
        // fragment is hidden.
        if (!hidden) {
            refreshUseStatusUi();
        }
    }

    /**
     * 检查输入的参数是否合法
     */
    private String checkConfigurationLegal() {
        // Only emptiness is tested, so whitespace passes. Example: IP filled and port empty
        // returns the enter_port_number text, even if later fields are also empty.
        if (mBinding.editIp.getText().toString().isEmpty()) return getString(R.string.enter_ip);
        if (mBinding.editPortNumber.getText().toString().isEmpty())
            return getString(R.string.enter_port_number);
        if (mBinding.editUsername.getText().toString().isEmpty())
            return getString(R.string.enter_your_username);
        if (mBinding.editPassword.getText().toString().isEmpty())
            return getString(R.string.enter_password);
        if (mBinding.editMountPoint.getText().toString().isEmpty())
            return getString(R.string.enter_mount_point);
        return null;
    }

    /**
     * Disabling the button stops a second press from starting another attempt while one is
     * pending; both connectCallback paths enable it again.
     */
    private void connect(NtripConfig ntripConfig) {
        mBinding.btnUse.setEnabled(false);
        mBinding.btnUse.setText(R.string.ntrip_connecting);
        showLoadingView();
        // Uses the activity's class as the key the callback is registered under, the same key
        // refreshUseStatusUi uses.
        DiffSignalSourcePresenter.getInstance().connectNtrip(ntripConfig, mActivity.getClass(), connectCallback, DiffSignalSourceConfig.NetworkCorType.NTRIP);
    }


    private void showPromptDialog(String content) {
        mActivity.showPromptDialog(content);
    }

    //模拟ntrip连接超时
    private final Runnable timeOut = () -> {
        mBinding.btnUse.setEnabled(true);
        mBinding.btnUse.setTag(getString(R.string.using));
        mBinding.btnUse.setText(R.string.using);
        mBinding.btnUse.setSelected(false);
        showPromptDialog(mActivity.getString(R.string.connection_timeout));
        hideLoadingView();
    };

    //Ntrip回调
    private final NtripManager.ConnectCallback connectCallback = new NtripManager.ConnectCallback() {
        @Override
        public void onSuccess() {
            // Polls the parsed RTK mode once a second: count goes 1, 2, 3 with a sleep after each,
            // and at count 4 the test 4000 > 3000 breaks. At most three seconds pass before the UI
            // update. SystemClock.sleep blocks the calling thread, so view work is posted with
            // runOnUiThread.
            int count = 0;
            //等待解析回调,循环等待三秒
            while (ParseDataManager.getInstance().getParseDataBean().getRtk().getMode() != DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.id) {
                count++;
                //超过3000ms,认为响应错误
                if (count * 1000L > 3000L) {
                    break;
                }
                SystemClock.sleep(1000L);
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // isAdded skips view updates if the fragment left the activity during the
                    // wait.
                    if (isAdded()) {
                        mBinding.btnUse.setEnabled(true);
                        String Msg;
                        // The mode is read again, so a match that arrived during the last sleep
                        // still counts as success.
                        if (ParseDataManager.getInstance().getParseDataBean().getRtk().getMode() == DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.id) {
                            //接收到正确模式,说明网络差分成功
                            Msg = getString(R.string.take_effect);
                            mBinding.btnUse.setTag(getString(R.string.stop));
                            mBinding.btnUse.setText(R.string.stop);
                            mBinding.btnUse.setSelected(true);
                            mBinding.tvUseState.setText(R.string.in_use);
                        } else {
                            Msg = getString(R.string.timeout);
                            mBinding.btnUse.setTag(getString(R.string.using));
                            mBinding.btnUse.setText(R.string.using);
                            mBinding.btnUse.setSelected(false);
                            mBinding.tvUseState.setText(R.string.unused);
                        }
                        showPromptDialog(Msg);
                        // Drops any pending timeOut post so it cannot overwrite the result shown
                        // here.
                        UIHelper.removeCallbacks(timeOut);
                        hideLoadingView();
                    }
                }
            });
        }

        @Override
        public void onFailure(int errCode, Throwable throwable) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        mBinding.btnUse.setEnabled(true);
                        String Msg;
                        // Mapping: 0 gives connection error, 1 verification error, 2 verification
                        // timeout, and any other code a generic use error.
                        switch (errCode) {
                            case 0:
                                Msg = getString(R.string.ntrip_connection_error);
                                break;
                            case 1:
                                Msg = getString(R.string.ntrip_verification_error);
                                break;
                            case 2:
                                Msg = getString(R.string.ntrip_verification_timeout);
                                break;
                            default:
                                Msg = getString(R.string.use_error);
                                break;
                        }
                        // Every failure returns the button and status to idle.
                        mBinding.btnUse.setTag(getString(R.string.using));
                        mBinding.btnUse.setText(R.string.using);
                        mBinding.btnUse.setSelected(false);
                        mBinding.tvUseState.setText(R.string.unused);
                        showPromptDialog(Msg);
                        UIHelper.removeCallbacks(timeOut);
                        hideLoadingView();
                    }
                }
            });

        }
    };

}
