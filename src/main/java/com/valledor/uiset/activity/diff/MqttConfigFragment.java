/*
 * Lets the user enter MQTT settings (protocol, topics, host, port, user name, password), starts or
 * stops the MQTT differential source through DiffSignalSourcePresenter, and shows its state on a
 * single toggle button. init builds the topic dialog, wires the listeners, then fills the fields
 * from the MQTT config held by DiffSignalSourceConfigManager and attaches a topic list adapter to
 * the dialog. A start click validates the fields and the connection preconditions, disables the
 * button, posts a 10-second timeout and connects. The listener callbacks or the timeout then
 * re-enable the button and set its style. The button's tag records what a click does: null or the
 * "using" string means start, anything else means stop.
 */
package com.valledor.uiset.activity.diff;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.valledor.connect.mqtt.IMqttConnectionListener;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.MqttConfig;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.diff.DiffSignalSourceConfigManager;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.diff.base.DiffBaseFragment;
import com.valledor.uiset.adapter.EditStringAdapter;
import com.valledor.uiset.databinding.FragmentMqttConfigBinding;
import com.valledor.uiwidgets.LoadingViewUtil;
import com.valledor.uiwidgets.dialog.DefaultTitleDialog;
import com.valledor.uiwidgets.view.MaxHeightRecyclerView;
import com.valledor.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MqttConfigFragment extends DiffBaseFragment<DiffSignalSourceActivity> {
    /**
     * Set in layout; every view access goes through it, so layout must run before init.
     */
    private FragmentMqttConfigBinding mBinding;
    private DefaultTitleDialog editDialog;
    /**
     * May hold the list from the stored config; getTopicList replaces a null or empty list with
     * one empty entry, so index 0 can always be read.
     */
    private List<String> topicList;
    /**
     * Created in getRecycleView during initData; the dialog's confirm listener and getAdapterList
     * use it, so both rely on initData having run.
     */
    private EditStringAdapter editStringAdapter;

    @Override
    public View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mqtt_config, parent, false);
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Order matters: initView creates the dialog that initData later gives its recycler view,
        // and initListener's handlers only act on later clicks.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        createEditDialog();
    }

    /**
     * 创建主题对话框,并设置宽度
     */
    private void createEditDialog() {
        // The dialog starts with a title and hidden content; its list view is attached later by
        // initData.
        editDialog = DefaultTitleDialog
                .builder()
                .title(getString(R.string.enter_topic))
                .contentState(View.GONE)
                .confirmClickListener(new DefaultTitleDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(View v, DefaultTitleDialog defaultTitleDialog) {
                        // After the adapter's saveEdit, only the first entry is copied into the
                        // topic field, which validation checks; packagingConfig sends the whole
                        // adapter list.
                        editStringAdapter.saveEdit();
                        mBinding.editTopic.setText(editStringAdapter.getList().get(0));
                        defaultTitleDialog.dismiss(false);
                    }
                })
                .build(mContext);
        Window dialogWindow = editDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Half the display width, e.g. a 1920-pixel-wide display gives a 960-pixel dialog.
        int width = getBaseActivity().getWindowManager().getDefaultDisplay().getWidth() / 2;
        layoutParams.width = width;
        dialogWindow.setAttributes(layoutParams);
    }

    private List<String> getTopicList() {
        // e.g. null or [] becomes [""]; a non-empty list is returned as is.
        if (topicList == null || topicList.size() == 0) {
            topicList = new ArrayList<>();
            topicList.add("");
        }
        return topicList;
    }

    private MaxHeightRecyclerView getRecycleView() {
        // Each call makes a new adapter over the current topicList and replaces the field;
        // initData calls it once.
        editStringAdapter = new EditStringAdapter(getTopicList());
        MaxHeightRecyclerView recyclerView = new MaxHeightRecyclerView(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        recyclerView.setAdapter(editStringAdapter);
        recyclerView.setMaxHeight(200);
        return recyclerView;
    }

    private void initData() {
        // filledConfig runs first because it sets topicList, which getRecycleView then hands to
        // the adapter.
        MqttConfig mqtt = DiffSignalSourceConfigManager.getInstance().get(false, 4).getMqttConfig();
        filledConfig(mqtt);
        editDialog.setView(getRecycleView());
        // The button reflects the presenter's current network type, not the stored config.
        updateMqttServiceState();
    }

    /**
     * The tag is set to the same string as the label so the click handler can compare it with
     * getString.
     */
    private void changeBtnUseStyle(String tag, @StringRes int text, boolean selected) {
        mBinding.btnUse.setTag(tag);
        mBinding.btnUse.setText(text);
        mBinding.btnUse.setSelected(selected);
    }

    private void initListener() {
        mBinding.editTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.show();
            }
        });

        mBinding.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // A fresh button has no tag, so the first click is treated as a start.
                if (tag == null || tag.equals(getString(R.string.using))) {
                    String str = checkConfigurationLegal();
                    // Precondition checks run in order and the first failing one sets str; with
                    // all of them passing, connect runs and str stays null, so no prompt appears
                    // here.
                    if (str == null || str.isEmpty()) {
                        //判断两个串口是否都连上
                        if (!ConnectHelper.INSTANCE.isConnect(UartType.PositionPlate)) {
                            str = getString(R.string.position_plate_uart_no_connect);
                        } else if (!ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
                            str = getString(R.string.network_diff_uart_no_connect);
                        } else if (ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid() == null ||
                                TextUtils.isEmpty(ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid())) {
                            str = getString(R.string.apv_tc_uid_invalid);
                        } else {
                            connect();
                        }
                    }
                    if (str != null) {
                        showPromptDialog(str);
                    }
                } else {
                    // Stop branch: disconnects and puts the button back into its start state
                    // directly, without changeBtnUseStyle.
                    DiffSignalSourcePresenter.getInstance().disconnect(true);
                    v.setTag(getString(R.string.using));
                    Button btn = (Button) v;
                    btn.setText(R.string.using);
                    btn.setSelected(false);
                    mBinding.tvUseState.setText(R.string.unused);
                }
            }
        });
    }

    //超时时间
    private static final int MAX_TIME_OUT = 10000;
    /**
     * Runs when neither callback cancelled it in time. It disconnects and, while the fragment is
     * still attached, puts the button back in the start state.
     */
    private final Runnable timeOut = () -> {
        // When detached, only the disconnect runs and no views are touched.
        if (!isAdded()) {
            DiffSignalSourcePresenter.getInstance().disconnect(true);
            return;
        }
        mBinding.btnUse.setEnabled(true);
        //断开
        DiffSignalSourcePresenter.getInstance().disconnect(true);
        //恢复按钮到使用状态
        changeBtnUseStyle(getString(R.string.using), R.string.using, false);
        //超时提示
        showPromptDialog(mActivity.getString(R.string.connection_timeout));
        //隐藏loading
        hideLoadingView();
    };

    //连接期间禁用按钮，避免连续点击使用
    private void connect() {
        // The label changes but the tag does not, so the tag still marks start until a callback
        // sets it.
        mBinding.btnUse.setEnabled(false);
        mBinding.btnUse.setText(R.string.ntrip_connecting);
        showLoadingView();
        // Posted before the connect call so either callback can cancel it.
        UIHelper.postDelayed(timeOut, MAX_TIME_OUT);
        DiffSignalSourcePresenter.getInstance().connectMqttService(packagingConfig(), iMqttConnectionListener);
    }

    private final IMqttConnectionListener iMqttConnectionListener = new IMqttConnectionListener() {
        @Override
        public void onSuccess() {
            // Polls the RTK mode until it equals the network CORS id: counts 1 to 3 each sleep one
            // second, and count 4 gives 4000 > 3000 and breaks, so the wait is at most about three
            // seconds on the calling thread.
            int resultCount = 0;
            while (ParseDataManager.getInstance().getParseDataBean().getRtk().getMode() != DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.id) {
                resultCount++;
                if (resultCount * 1000 > 3000) {
                    break;
                }
                //休眠1秒
                SystemClock.sleep(1000);
            }
            // Cancels the timeout before the UI update, whichever mode the poll ended with.
            UIHelper.removeCallbacks(timeOut);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        mBinding.btnUse.setEnabled(true);
                        String msg;
                        // The mode is read again, so a change after the loop still counts as
                        // success.
                        if (ParseDataManager.getInstance().getParseDataBean().getRtk().getMode() == DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.id) {
                            msg = getString(R.string.take_effect);
                            changeBtnUseStyle(getString(R.string.stop), R.string.stop, true);
                            mBinding.tvUseState.setText(R.string.in_use);
                        } else {
                            msg = getString(R.string.timeout);
                            changeBtnUseStyle(getString(R.string.using), R.string.using, false);
                            mBinding.tvUseState.setText(R.string.unused);
                        }
                        showPromptDialog(msg);
                        hideLoadingView();
                    }
                }
            });
        }

        @Override
        public void onFailure(int errorCode, Throwable exception) {
            // Only codes 80 and 81 are handled here; for any other code nothing runs, and the
            // posted timeout restores the button after 10 seconds.
            if (errorCode == 81 || errorCode == 80) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            mBinding.btnUse.setEnabled(true);
                            String msg = getString(R.string.use_error);
                            changeBtnUseStyle(getString(R.string.using), R.string.using, false);
                            mBinding.tvUseState.setText(R.string.unused);
                            showPromptDialog(msg);
                            UIHelper.removeCallbacks(timeOut);
                            hideLoadingView();
                        }
                    }
                });
            }
        }
    };

    /**
     * Called once from initData with the stored config.
     */
    private void filledConfig(MqttConfig mqtt) {
        // Any failure, such as a null config, is swallowed, and the fields after the failing one
        // stay unfilled. An empty or missing topic list shows an empty topic.
        try {
            // A null topic list is replaced by getTopicList on the next line, so the topic field
            // shows an empty string.
            topicList = mqtt.getTopics();
            mBinding.editTopic.setText(getTopicList().get(0));
            mBinding.editIp.setText(mqtt.getHost());
            mBinding.editPortNumber.setText(mqtt.getPort());
            mBinding.editUsername.setText(mqtt.getUsername());
            mBinding.editPassword.setText(mqtt.getPassword());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also called from onHiddenChanged, so the button matches the presenter each time the fragment
     * is shown again.
     */
    private void updateMqttServiceState() {
        if (DiffSignalSourcePresenter.getInstance().getNetworkCorType() == DiffSignalSourceConfig.NetworkCorType.MQTT_SERVICE) {
            changeBtnUseStyle(getString(R.string.stop), R.string.stop, true);
            mBinding.tvUseState.setText(getString(R.string.in_use));
        } else {
            changeBtnUseStyle(getString(R.string.using), R.string.using, false);
            mBinding.tvUseState.setText(getString(R.string.not_available));
        }
    }

    private List<String> getAdapterList() {
        // A copy, so trimming never changes the adapter's own list.
        List<String> list = new ArrayList<>(editStringAdapter.getList());
        int size = list.size();
        // Only one trailing empty entry is dropped, and only when more than one entry exists:
        // ["a", ""] becomes ["a"], while [""] stays [""].
        if (size > 1) {
            String last = list.get(size - 1);
            if (last.isEmpty()) {
                list.remove(size - 1);
            }
        }
        return list;

    }

    /**
     * Topics come from the adapter list, not from the topic field, which shows only the first one.
     */
    private MqttConfig packagingConfig() {
        MqttConfig mqttConfig = new MqttConfig();
        mqttConfig.setProtocol(mBinding.editProtocol.getText().toString());
        mqttConfig.setTopics(getAdapterList());
        mqttConfig.setHost(mBinding.editIp.getText().toString());
        mqttConfig.setPort(mBinding.editPortNumber.getText().toString());
        mqttConfig.setUsername(mBinding.editUsername.getText().toString());
        mqttConfig.setPassword(mBinding.editPassword.getText().toString());
        return mqttConfig;
    }

    /**
     * 检查配置是否合理
     *
     * @return 异常信息
     */
    private String checkConfigurationLegal() {
        // Fields are checked top to bottom, and the message for the first empty one is returned;
        // null means all six fields have text.
        if (mBinding.editProtocol.getText().toString().isEmpty()) {
            return getString(R.string.enter_protocol);
        } else if (mBinding.editTopic.getText().toString().isEmpty()) {
            return getString(R.string.enter_topic);
        } else if (mBinding.editIp.getText().toString().isEmpty()) {
            return getString(R.string.enter_ip);
        } else if (mBinding.editPortNumber.getText().toString().isEmpty()) {
            return getString(R.string.enter_port_number);
        } else if (mBinding.editUsername.getText().toString().isEmpty()) {
            return getString(R.string.enter_your_username);
        } else if (mBinding.editPassword.getText().toString().isEmpty()) {
            return getString(R.string.enter_password);
        }
        return null;
    }

    private void showPromptDialog(String msg) {
        mActivity.showPromptDialog(msg);
    }

    private void showLoadingView() {
        // Guarded so a second start does not stack another loading view.
        if (!LoadingViewUtil.isLoading(mActivity)) {
            LoadingViewUtil.showLoading(mActivity, true);
        }
    }

    private void hideLoadingView() {
        // Both callbacks and the timeout can reach this, so the check makes repeated hides
        // harmless.
        if (LoadingViewUtil.isLoading(mActivity)) {
            LoadingViewUtil.hideLoading(mActivity);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            updateMqttServiceState();
        }
    }
}
