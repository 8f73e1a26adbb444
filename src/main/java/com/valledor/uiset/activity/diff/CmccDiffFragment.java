/*
 * Shows the stored network correction account with its activation dates, plus a button that starts
 * or stops the correction service. Starting checks the device connections and the positioning
 * board UID, then asks RtkAccountProvider to perform the RTK request while a loading view runs
 * under a five-second timeout. The status LiveData of DiffSignalSourcePresenter reports the
 * result, and refreshUseStatusUi turns it into the button and state labels. The same method
 * queries the live connection state again each time the fragment is shown.
 */
package com.valledor.uiset.activity.diff;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.connect.cmcc.CmccManagetr;
import com.valledor.connect.ntrip.NtripManager;
import com.valledor.connect.qx.QxManager;
import com.valledor.data.LocalDataManager;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.IceAccountInfo;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.RtkAccountProvider;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.diff.base.DiffBaseFragment;
import com.valledor.uiset.databinding.FragmentCmccDiffBinding;
import com.valledor.uiwidgets.LoadingViewUtil;
import com.valledor.util.UIHelper;

public class CmccDiffFragment extends DiffBaseFragment<DiffSignalSourceActivity> {

    private FragmentCmccDiffBinding mBinding;
    private IceAccountInfo iceAccountInfo;

    @Override
    public View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cmcc_diff, container, false);
        // init and every later method use mBinding, so they depend on layout having bound the view
        // first.
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        mBinding.btnBuy.setOnClickListener((v) -> RtkAccountProvider.getInstance().showBuyTipsDialog());
        mBinding.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                // The tag holds the button's mode. Null, before any refresh, or the "using" text
                // means start. Any other value, in practice the "stop" text, means disconnect.
                if (tag == null || tag.equals(getString(R.string.using))) {
                    String tip = null;
                    // The checks run in order: board connection, then the network-difference port,
                    // then a non-empty board UID. The first failure picks the prompt text, and the
                    // request is sent only when all of them pass.
                    if (ConnectHelper.INSTANCE.isConnect(UartType.PositionPlate)) {
                        if (ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
                            if (ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid() == null
                                    || TextUtils.isEmpty(ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid())) {
                                tip =getString(R.string.apv_tc_uid_invalid);
                            } else {
                                showLoadingView();
                                // Any earlier timeout is removed before a new one is posted, so
                                // repeated taps leave a single 5000 ms timer. If no status arrives
                                // in that time, the loading view is simply hidden.
                                view.removeCallbacks(timeOut);
                                view.postDelayed(timeOut, 5000);
                                RtkAccountProvider.getInstance().performRtk(ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid(), mActivity);
                            }
                        } else {
                            tip = getString(R.string.network_diff_uart_no_connect);
                        }
                    } else {
                        tip = getString(R.string.position_plate_uart_no_connect);
                    }
                    if (tip != null) {
                        showPromptDialog(tip);
                    }
                } else {
                    DiffSignalSourcePresenter.getInstance().disconnect(true);
                }
            }
        });
        mBinding.tvAccount.setOnClickListener(v -> {
            // Tapping the account toggles the activation-date row. Each time the row opens, the
            // date is recoloured: the error colour when the recovery time is already past, and the
            // other colour otherwise.
            if (iceAccountInfo == null) return;
            if (mBinding.rlActivationDate.getVisibility() == View.GONE) {
                if (iceAccountInfo.getRecoveryTime() < System.currentTimeMillis()) {
                    mBinding.btvActivationDate.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.font_color_error));
                } else {
                    mBinding.btvActivationDate.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.font_color_317827));
                }
                mBinding.btvActivationDate.setText(iceAccountInfo.getAllTimeInfo());
                mBinding.rlActivationDate.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlActivationDate.setVisibility(View.GONE);
            }
        });
        // The fragment is the lifecycle owner here. A null value counts as not connected, and
        // every update cancels the pending timeout and hides the loading view.
        DiffSignalSourcePresenter.getInstance().statusLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean == null) {
                    aBoolean = false;
                }
                refreshUseStatusUi(aBoolean ? 1 : 0);
                mBinding.btnUse.removeCallbacks(timeOut);
                hideLoadingView();
            }
        });
    }

    /**
     * Posted on the use button by the click handler, and removed there or when a status update
     * arrives.
     */
    private final Runnable timeOut = () -> hideLoadingView();

    private void initData() {
        refreshUseStatusUi(-1);
    }

    private void showLoadingView() {
        if (!LoadingViewUtil.isLoading(mActivity)) {
            LoadingViewUtil.showLoading(mActivity, true);
        }
    }

    private void hideLoadingView() {
        if (LoadingViewUtil.isLoading(mActivity)) {
            LoadingViewUtil.hideLoading(mActivity);
        }
    }

    /**
     * connect is 1 for connected, 0 for disconnected, or -1 to ask the manager for the active
     * account type. The account is reloaded from LocalDataManager on every call, so the text
     * follows the latest stored account.
     */
    private void refreshUseStatusUi(int connect) {
        boolean using = false;
        iceAccountInfo = LocalDataManager.getInstance().get(IceAccountInfo.class);
        if (iceAccountInfo != null) {
            mBinding.tvAccount.setText(getString(R.string.account_format, iceAccountInfo.getType(), iceAccountInfo.getAccount()));
            if (iceAccountInfo.getRecoveryTime() < System.currentTimeMillis()) {
                mBinding.btvActivationDate.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.font_color_error));
            } else {
                mBinding.btvActivationDate.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.font_color_317827));
            }
            mBinding.btvActivationDate.setText(iceAccountInfo.getAllTimeInfo());
        }

        // Only the ICE server setting with a stored account can show the in-use state. In every
        // other case the method falls through to the start state below.
        if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER
                && iceAccountInfo != null) {
            if (connect >= 0) {
                using = connect == 1;
            } else {
                // Account types other than these three cases leave using false.
                switch (DiffSignalSourcePresenter.getInstance().getIceServerAccountType()) {
                    case CMCC_NTRIP:
                        using = NtripManager.getInstance().isInstantConnection();
                        break;
                    case CMCC_SDK:
                        using = CmccManagetr.getInstance().isConnected();
                        break;
                    case QX_SDK:
                        using = QxManager.getInstance().isConnected();
                        break;
                }
            }
            if (using) {
                mBinding.btnUse.setEnabled(true);
                mBinding.btnUse.setText(R.string.stop);
                mBinding.btnUse.setTag(getString(R.string.stop));
                mBinding.btnUse.setSelected(true);
                mBinding.tvUseState.setText(R.string.in_use);
                // Returning here keeps the stop state and skips the reset below.
                return;
            } else {
                // When the service is not in use and the button is disabled, the button and labels
                // are left unchanged.
                if (!mBinding.btnUse.isEnabled()) {
                    return;
                }
            }
        }
        // Start state. The tag is set to the "using" string, which the click handler reads back to
        // decide to start.
        mBinding.btnUse.setEnabled(true);
        mBinding.btnUse.setTag(getString(R.string.using));
        mBinding.btnUse.setText(R.string.using);
        mBinding.btnUse.setSelected(false);
        mBinding.tvUseState.setText(R.string.unused);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it asks the managers for the live connection
        // state by passing -1.
        if (!hidden) {
            refreshUseStatusUi(-1);
        }
    }

    private void showPromptDialog(String message) {
        mActivity.showPromptDialog(message);
    }
}
