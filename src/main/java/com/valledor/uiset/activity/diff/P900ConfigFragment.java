/*
 * Shows and applies the P900 radio settings (zone, base station ID, segment) for the external or
 * built-in radio, as chosen by p900External. init registers a parse-data callback, and onDetach
 * removes it along with pending posts. Get sends a query to the position plate, and the
 * "$VALLEDOR$$P900" reply refills the inputs. Use either stops the matching active source or
 * connects with the typed values, showing loading under a 5000 ms timeout. If a P900 reply arrives
 * while loading, the timeout is cancelled and the in-use state is shown one second later.
 * "$VALLEDOR$$RTKMODE" replies and becoming visible both re-run updateRadioState.
 */
package com.valledor.uiset.activity.diff;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.diff.base.DiffBaseFragment;
import com.valledor.uiset.databinding.FragmentDiffSignalP900Binding;
import com.valledor.uiwidgets.LoadingViewUtil;
import com.valledor.util.UIHelper;

public class P900ConfigFragment extends DiffBaseFragment<DiffSignalSourceActivity> {

    /**
     * The last parse result, set in initData and on every callback; updateRadioState only tests it
     * for null.
     */
    private ParseDataBean mParseDataBean;

    private FragmentDiffSignalP900Binding mBinding;
    /**
     * true means external radio and false means built-in. This class never assigns it. It picks
     * which DiffSignalSourceType counts as in use and is passed to connectP900.
     */
    protected boolean p900External = false;

    @Override
    public View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diff_signal_p900, container, false);
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Registered under this class; onDetach removes it with the same key.
        ParseDataManager.getInstance().addParseDataCallback(getClass(), parseDataCallback);
        initData();
        initListener();
    }

    private void initData() {
        mParseDataBean = ParseDataManager.getInstance().getParseDataBean();
        updateRadioState();
    }

    private void initListener() {
        mBinding.btnGet.setOnClickListener(view -> {
            boolean condition;
            // GETP900 is only sent with the position plate connected. The reply arrives as
            // "$VALLEDOR$$P900" and refills the inputs in parseDataCallback.
            condition = ConnectHelper.INSTANCE.isConnect(UartType.PositionPlate);
            if (!condition) {
                showPromptDialog(getString(R.string.position_plate_uart_no_connect));
                return;
            }
            // No loading view or timeout is set for this query.
            MCUManager.sendCmd(1, "$VALLEDOR,GETP900");
        });

        mBinding.btnUse.setOnClickListener(view -> {
            // Only the base station ID is checked for emptiness; zone and segment are passed as
            // typed.
            String baseStationId = mBinding.editBaseStationId.getText().toString();
            if (TextUtils.isEmpty(baseStationId)) {
                showPromptDialog(getString(R.string.base_station_id_illegal_warning));
            } else {
                //true : external //false : internal
                if (p900External) {
                    // If the selected radio type is already the active source, the button acts as
                    // stop; otherwise it connects.
                    if (DiffSignalSourcePresenter.getInstance().getDiffSignalSourceType() == DiffSignalSourceConfig.DiffSignalSourceType.EXTERNAL_RADIO) {
                        DiffSignalSourcePresenter.getInstance().disconnect(true);
                    } else if (DiffSignalSourcePresenter.getInstance().connectP900(p900External, mBinding.editZone.getText().toString(), baseStationId, mBinding.editSegment.getText().toString())) {
                        // The loading view stays until a "$VALLEDOR$$P900" reply cancels this 5000
                        // ms timeout, or until the timeout itself hides it.
                        LoadingViewUtil.showLoading(mActivity, true);
                        //模拟超时
                        UIHelper.postDelayed(setTimeoutRunnable, 5 * 1000L);
                    } else {
                        // A false result from connectP900 is reported as the position plate not
                        // being connected.
                        showPromptDialog(getString(R.string.position_plate_uart_no_connect));
                    }
                } else {//内置
                    // Mirrors the external branch, with BUILT_IN_RADIO as the type that counts as
                    // active.
                    if (DiffSignalSourcePresenter.getInstance().getDiffSignalSourceType() == DiffSignalSourceConfig.DiffSignalSourceType.BUILT_IN_RADIO) {
                        DiffSignalSourcePresenter.getInstance().disconnect(true);
                    } else if (DiffSignalSourcePresenter.getInstance().connectP900(p900External, mBinding.editZone.getText().toString(), baseStationId, mBinding.editSegment.getText().toString())) {
                        LoadingViewUtil.showLoading(mActivity, true);
                        //模拟超时
                        UIHelper.postDelayed(setTimeoutRunnable, 5 * 1000L);
                    } else {
                        showPromptDialog(getString(R.string.position_plate_uart_no_connect));
                    }
                }
            }
        });
    }

    private void updateRadioState() {
        if (mParseDataBean != null) {
            // The values come from ParseDataManager's current bean; mParseDataBean only decides
            // whether they are filled.
            mBinding.editZone.setText(ParseDataManager.getInstance().getParseDataBean().getRtk().getP900Config().getZone());
            // Shows only the last eight decimal digits: for example, 1234567890 % 100000000 gives
            // 34567890.
            mBinding.editBaseStationId.setText(String.valueOf(ParseDataManager.getInstance().getParseDataBean().getRtk().getP900Config().getBaseStationId() % 100000000L));
            mBinding.editSegment.setText(ParseDataManager.getInstance().getParseDataBean().getRtk().getP900Config().getSegment());
        }
        //true : external //false : internal
        if (p900External) {
            if (DiffSignalSourcePresenter.getInstance().getDiffSignalSourceType() == DiffSignalSourceConfig.DiffSignalSourceType.EXTERNAL_RADIO) {
                // Get is hidden while the radio is in use and shown again when idle.
                mBinding.btnGet.setVisibility(View.GONE);
                mBinding.btnUse.setText(R.string.stop);
                mBinding.btnUse.setSelected(true);
                mBinding.tvUseState.setText(getString(R.string.in_use));
            } else {
                mBinding.btnGet.setVisibility(View.VISIBLE);
                mBinding.btnUse.setText(R.string.using);
                mBinding.btnUse.setSelected(false);
                mBinding.tvUseState.setText(getString(R.string.unused));
            }
        } else {//内置
            if (DiffSignalSourcePresenter.getInstance().getDiffSignalSourceType() == DiffSignalSourceConfig.DiffSignalSourceType.BUILT_IN_RADIO) {
                mBinding.btnGet.setVisibility(View.GONE);
                mBinding.btnUse.setText(R.string.stop);
                mBinding.btnUse.setSelected(true);
                mBinding.tvUseState.setText(getString(R.string.in_use));
            } else {
                mBinding.btnGet.setVisibility(View.VISIBLE);
                mBinding.btnUse.setText(R.string.using);
                mBinding.btnUse.setSelected(false);
                mBinding.tvUseState.setText(getString(R.string.unused));
            }
        }
    }

    private void showPromptDialog(String content) {
        mActivity.showPromptDialog(content);
    }

    /**
     * The pending "take effect" post, kept so that a newer reply can cancel the older one.
     */
    private Runnable takeEffectRunnable;

    /**
     * Posted for 5000 ms after a connect. It is removed when a P900 reply arrives while loading,
     * or in onDetach.
     */
    private Runnable setTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingViewUtil.hideLoading(mActivity);
            mBinding.tvUseState.setText(R.string.unused);
            showPromptDialog(getString(R.string.timeout));
        }
    };

    private final ParseDataManager.ParseDataCallback parseDataCallback = new ParseDataManager.ParseDataCallbackImpl() {

        @Override
        public void onComplete(@NonNull ParseDataBean parseDataBean, String type) {
            mParseDataBean = parseDataBean;
            // A P900 reply counts as confirmation only while the loading view is up, which is the
            // connect path; a reply to Get just refills the fields.
            if (type.equals("$VALLEDOR$$P900")) {
                if (LoadingViewUtil.isLoading(mActivity)) {
                    UIHelper.removeCallbacks(setTimeoutRunnable);
                    if (takeEffectRunnable != null) {
                        UIHelper.removeCallbacks(takeEffectRunnable);
                    }
                    // Waits 1000 ms before hiding loading and showing in-use; another reply within
                    // that second restarts the wait.
                    UIHelper.postDelayed(takeEffectRunnable = new Runnable() {
                        @Override
                        public void run() {
                            LoadingViewUtil.hideLoading(mActivity);
                            //显示使用中
                            mBinding.tvUseState.setText(R.string.in_use);
                            updateRadioState();
                            showPromptDialog(getString(R.string.take_effect));
                        }
                    }, 1000L);

                }

                // The fields are refilled on every P900 reply, whether loading or not, with the
                // same eight-digit trim as updateRadioState.
                mBinding.editZone.setText(ParseDataManager.getInstance().getParseDataBean().getRtk().getP900Config().getZone());
                mBinding.editBaseStationId.setText(String.valueOf(ParseDataManager.getInstance().getParseDataBean().getRtk().getP900Config().getBaseStationId() % 100000000L));
                mBinding.editSegment.setText(ParseDataManager.getInstance().getParseDataBean().getRtk().getP900Config().getSegment());
            }
            // Re-runs updateRadioState so the button and status follow the current source type.
            if (type.equals("$VALLEDOR$$RTKMODE")) {
                updateRadioState();
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the callback and both pending posts so none of them runs after detach;
        // setTimeoutRunnable is nulled only after its removal.
        ParseDataManager.getInstance().removeParseDataCallback(getClass());
        UIHelper.removeCallbacks(setTimeoutRunnable);
        if (takeEffectRunnable != null) {
            UIHelper.removeCallbacks(takeEffectRunnable);
        }
        setTimeoutRunnable = null;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes on becoming visible, because the source type can change while hidden.
        if (!hidden) {
            updateRadioState();
        }
    }

}
