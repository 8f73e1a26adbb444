/*
 * Lets the user pick a differential correction source from a popup list and shows the matching
 * configuration fragment in a single container. init builds the list, adapter and popup first,
 * then the fragments, then selects the position that matches the presenter's current source type.
 * setListener wires the popup and the back buttons. switchFragment handles every selection: it
 * updates the spinner text, swaps the visible fragment through showFragment and marks only that
 * position in selectedStatus, which the adapter reads. currentFragment is shared by restoreOrNew
 * and showFragment so that the previously visible fragment can be hidden.
 */
package com.valledor.uiset.activity.diff;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valledor.connect.ntrip.NtripManager;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.rtk.diff.IDiffSignalSourceView;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.adapter.DiffSourceAdapter;
import com.valledor.uiset.databinding.ActivityDiffSignalSourceBinding;
import com.valledor.uiwidgets.LoadingViewUtil;
import com.valledor.uiwidgets.PopupHelper;
import com.valledor.uiwidgets.adapter.BaseDefaultAdapter;
import com.valledor.uiwidgets.dialog.DefaultTitleDialog;
import com.valledor.uiwidgets.view.SpinnerPopWindow;
import com.valledor.util.apk.MultiChannelBuildPackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the presenter's view in initData and unregisters in onDestroy; any onRtkWay
 * callback in between returns the screen to position 0.
 */
public class DiffSignalSourceActivity extends BaseActivity implements IDiffSignalSourceView {
    /**
     * 云服务
     */
    private static final int MQTT_SERVICE = 0;
    /**
     * 设备差分 网络基站 模式
     */
    private static final int ICE_BASE_STATION_DIFF = 1;
    /**
     * 设备差分 自带电台模式
     */
    private static final int BUILT_IN_RADIO_DIFF = 2;
    /**
     * 设备差分 外接电台模式
     */
    private static final int EXTERNAL_RADIO_DIFF = 3;
    /**
     * 设备差分 Ntr ip模式
     */
    private static final int NTR_IP_DIFF = 4;
    /**
     * 设备差分  千寻
     */
    private static final int QX_DIFF = 5;
    /**
     * 设备差分  ice-千寻
     */
    private static final int ICE_QX_DIFF = 6;
    private static final int CMCC_DIFF = 0;

    /**
     * 设置 模式时间  毫秒
     */
    protected final static long SET_RTK_MODE_TIMEOUT = 3000L;

    private ActivityDiffSignalSourceBinding mBinding;
    private DiffSourceAdapter mAdapter;
    /**
     * Maps each position in diffSource to whether it is selected; insertion order keeps keys 0 to
     * n-1 in list order, and after each switchFragment exactly one value is true.
     */
    private Map<Integer, Boolean> selectedStatus;
    private List<String> diffSource;
    private SpinnerPopWindow<String> diffSourceInfoView;
    private NtrIpConfigFragment ntrIpConfigFragment;
    private P900ConfigFragment p900ConfigFragment;
    private IceConfigFragment iceConfigFragment;
    private QxConfigFragment qxConfigFragment;


    private ExternalConfigFragment externalConfigFragment;
    private MqttConfigFragment mqttConfigFragment;
    private IceQxConfigFragment iceQxConfigFragment;
    /**
     * The fragment now shown in the container, or null before the first showFragment; showFragment
     * hides it before showing the next one.
     */
    @Nullable
    private Fragment currentFragment;

    private CmccDiffFragment cmccDiffFragment;

    /**
     * 模式设置提示框
     */
    private DefaultTitleDialog promptDialog;

    @Override
    protected int layout() {
        return R.layout.activity_diff_signal_source;
    }

    @Override
    protected void init() {
        // Order matters: initData calls switchFragment, which needs the binding, list and adapter
        // from initView and the fragments from initFragment.
        initView();
        initFragment();
        initData();
    }

    @Override
    protected void setListener() {
        initListener();
    }

    @Override
    protected void refreshUi(ParseDataBean parseDataBean, String pwid, String workStation) {
    }


    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_diff_signal_source);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.radio);
        String[] rtkModeStr = getResources().getStringArray(R.array.differential_source);
        // This build flavor gets a different source list; its positions are still read with the
        // index constants in switchFragment through diffSource.get(index).
        if (MultiChannelBuildPackageUtils.getInstance().isCanamekSystemsInc()){
            rtkModeStr= getResources().getStringArray(R.array.differential_source_csi);
        }
        diffSource = new ArrayList<>(rtkModeStr.length);
        Collections.addAll(diffSource, rtkModeStr);
        selectedStatus = new LinkedHashMap<>(diffSource.size());

        for (int i = 0; i < diffSource.size(); i++) {

            // Only position 0 starts selected; initData then moves the selection to the configured
            // source.
            selectedStatus.put(i, i == 0);

        }
        mAdapter = new DiffSourceAdapter(getBaseContext(), diffSource, selectedStatus);

        mAdapter.setOnItemClickListener(new BaseDefaultAdapter.OnRecyclerViewItemClickListener<String>() {

            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull String data, int position) {


                diffSourceInfoView.dismiss();

                // Clicking the source that is already selected only closes the popup; any other
                // position switches the fragment.
                if (!selectedStatus.get(position)) {

                    switchFragment(position);
                }
            }


        });

        diffSourceInfoView = new SpinnerPopWindow<>(getBaseContext(), mAdapter, new ColorDrawable(Color.WHITE));


        // Single-button dialog: cancel is hidden and confirm only dismisses it, so
        // showPromptDialog can reuse the same instance.
        promptDialog = DefaultTitleDialog
                .builder()
                .cancelButtonState(View.GONE)
                .confirmClickListener(new DefaultTitleDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(View view, DefaultTitleDialog dialog) {
                        dialog.dismiss();

                    }
                })
                .build(getCurrentActivity());
    }

    private void initData() {



        // Example: NETWORK_CORS with NTRIP selects position 4 and the Ntrip fragment; ICE_SERVER,
        // MQTT_SERVICE, an unlisted network type or any other source type all fall back to
        // position 0.
        DiffSignalSourceConfig.DiffSignalSourceType mDiffSignalSourceType = DiffSignalSourcePresenter
                .getInstance().getDiffSignalSourceType();
        if (mDiffSignalSourceType == DiffSignalSourceConfig.DiffSignalSourceType.BUILT_IN_RADIO) {
            switchFragment(BUILT_IN_RADIO_DIFF);
        } else if(mDiffSignalSourceType == DiffSignalSourceConfig.DiffSignalSourceType.EXTERNAL_RADIO){
            switchFragment(EXTERNAL_RADIO_DIFF);
        } else if(mDiffSignalSourceType == DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS){
            DiffSignalSourceConfig.NetworkCorType mNetworkCorType = DiffSignalSourcePresenter.getInstance()
                    .getNetworkCorType();
            if(mNetworkCorType == DiffSignalSourceConfig.NetworkCorType.QX) {
                switchFragment(QX_DIFF);
            }else if(mNetworkCorType == DiffSignalSourceConfig.NetworkCorType.API_ICE_QX) {
                switchFragment(ICE_QX_DIFF);
            }else if(mNetworkCorType == DiffSignalSourceConfig.NetworkCorType.NETWORK_BASE_STATION) {
                switchFragment(ICE_BASE_STATION_DIFF);
            }else if(mNetworkCorType == DiffSignalSourceConfig.NetworkCorType.NTRIP) {
                switchFragment(NTR_IP_DIFF);
            }else if(mNetworkCorType == DiffSignalSourceConfig.NetworkCorType.ICE_SERVER) {
                switchFragment(MQTT_SERVICE);
            }else if (mNetworkCorType == DiffSignalSourceConfig.NetworkCorType.MQTT_SERVICE) {
                switchFragment(MQTT_SERVICE);
            }else {
                switchFragment(MQTT_SERVICE);
            }
        } else {
            switchFragment(MQTT_SERVICE);
        }
        // Registered after the initial selection; from then on onRtkWay can move the screen back
        // to position 0, and onDestroy removes this registration.
        DiffSignalSourcePresenter.getInstance().registeredRtkWayCallback(this);
    }

    private void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(view -> finish());
        findViewById(R.id.tv_title).setOnClickListener(view -> finish());
        mBinding.spinnerDiffMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diffSourceInfoView.setList(diffSource);
                // The popup is made as wide as the spinner it opens under, and the arrow points up
                // while it is open; the dismiss listener below turns it back down.
                diffSourceInfoView.setWidth(v.getWidth());
                PopupHelper.showBelowOrAboveAnchor(getCurrentActivity(), diffSourceInfoView, v);
                setTextImage(R.drawable.ic_up, mBinding.spinnerDiffMenu);
            }
        });
        diffSourceInfoView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setTextImage(R.drawable.ic_down, mBinding.spinnerDiffMenu);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoreOrNew(@NonNull T fresh) {
        // Looks up by class name, the same tag showFragment uses when adding, so there is at most
        // one fragment per class; ExternalConfigFragment and P900ConfigFragment have different
        // class names and get separate tags.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fresh.getClass().getName());
        if (restored == null) {
            return fresh;
        }
        // A restored fragment that is still visible becomes currentFragment, so the next
        // showFragment hides it instead of leaving two fragments visible in the container.
        if (!restored.isHidden()) {
            currentFragment = restored;
        }
        // The cast holds because the tag is the class name of the fragment that was added under
        // it.
        return (T) restored;
    }

    /**
     * One instance of each, reusing any the fragment manager restored, so showFragment can hide
     * and re-show them and keep what was entered.
     */
    private void initFragment() {
        cmccDiffFragment = restoreOrNew(new CmccDiffFragment());
        qxConfigFragment = restoreOrNew(new QxConfigFragment());

        iceConfigFragment = restoreOrNew(new IceConfigFragment());

        ntrIpConfigFragment = restoreOrNew(new NtrIpConfigFragment());
        p900ConfigFragment = restoreOrNew(new P900ConfigFragment());
        externalConfigFragment = restoreOrNew(new ExternalConfigFragment());
        mqttConfigFragment = restoreOrNew(new MqttConfigFragment());
        iceQxConfigFragment = restoreOrNew(new IceQxConfigFragment());


    }

    private void switchFragment(int index) {
        // The spinner text comes from diffSource at the same index, so the label always matches
        // the chosen position.
        mBinding.spinnerDiffMenu.setText(diffSource.get(index));
        switch (index) {
            case BUILT_IN_RADIO_DIFF:
                showFragment(mBinding.frameLayoutDiff.getId(), p900ConfigFragment);
                break;
            case EXTERNAL_RADIO_DIFF:
                showFragment(mBinding.frameLayoutDiff.getId(), externalConfigFragment);
                break;
            case QX_DIFF:
                showFragment(mBinding.frameLayoutDiff.getId(), qxConfigFragment);
                break;
            case ICE_BASE_STATION_DIFF:
                showFragment(mBinding.frameLayoutDiff.getId(), iceConfigFragment);
                break;
            case NTR_IP_DIFF:
                showFragment(mBinding.frameLayoutDiff.getId(), ntrIpConfigFragment);
                break;
            case ICE_QX_DIFF:
                showFragment(mBinding.frameLayoutDiff.getId(), iceQxConfigFragment);
                break;

            // Covers position 0. The build flavor picks between the MQTT and CMCC fragments.
            default:
                if (MultiChannelBuildPackageUtils.getInstance().isCanamekSystemsInc()){
                    showFragment(mBinding.frameLayoutDiff.getId(), mqttConfigFragment);
                }else{
                    showFragment(mBinding.frameLayoutDiff.getId(), cmccDiffFragment);
                }

                break;
        }

        // Example: index 3 sets key 3 to true and every other key to false before the adapter is
        // refreshed.
        for (Map.Entry<Integer, Boolean> entry : selectedStatus.entrySet()) {

            entry.setValue(entry.getKey() == index);
        }

        mAdapter.notifyDataSetChanged();
    }

    public final void showFragment(@IdRes int containerId, @NonNull Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        manager.getPrimaryNavigationFragment();
        if (currentFragment != null) {
            // Hiding instead of removing keeps the old fragment's views and entered values for
            // when it is shown again.
            transaction.hide(currentFragment);

        }
        currentFragment = fragment;

        // An added fragment is only shown again; on first use it is added under the class-name tag
        // that restoreOrNew looks up after a restore.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {

            transaction.add(containerId, fragment, fragment.getClass().getName());
        }

        // commit() is applied asynchronously and throws if called after the activity's state has
        // been saved.
        transaction.commit();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference; onDestroy also removes the NTRIP callback registered under
        // this class and the presenter callback registered in initData.
        promptDialog = null;
        NtripManager.getInstance().removeConnectCallback(getClass());
        DiffSignalSourcePresenter.getInstance().unregisteredRtkWayCallback();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // While the loading view is showing, back key events are consumed, so the activity is
            // not finished in the middle of an operation.
            if (LoadingViewUtil.isLoading(this)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);


    }

    private void setTextImage(@DrawableRes int resId, TextView textView) {
        Drawable drawable;
        drawable = getDrawable(resId);
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set
            // first or the icon does not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null); //设置右图标
        }
    }

    public void showPromptDialog(String promptText) {
        // A dialog that is already open is closed before the new text is set, then shown again
        // with that text.
        if (promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
        promptDialog.setContent(promptText);
        promptDialog.show();
    }


    @Override
    protected String toolBarTitle() {
        return getString(R.string.network_differential);
    }


    @Override
    public void onRtkWay(@NonNull DiffSignalSourceConfig.IceServerAccountType rtkWay) {
        // Any account type selects position 0, whose fragment depends on the build flavor.
        switchFragment(MQTT_SERVICE);
    }

    /**
     * Used inside anonymous listeners, where this would refer to the listener instead of the
     * activity.
     */
    private Activity getCurrentActivity() {
        return this;
    }
}
