/*
 * Lets the user choose a network base station for the connected device and start or stop using it
 * as the differential signal source. On init the current station is read from
 * DiffSignalSourcePresenter and rendered. Tapping the SN, distance or drop-down first checks both
 * UART links and the device serial number and UID, then fetches the station list into a pop-up.
 * Picking an entry passes switchingEvents, and a confirmation if its quality is 0, before it
 * replaces iceNetworkBaseStation and the view is redrawn. The use button either disconnects at
 * once or sends a connect command whose outcome checkSetSucRunnable checks one second later.
 */
package com.valledor.uiset.activity.diff;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.IceConfig;
import com.valledor.data.dataBean.NetworkBaseStation;
import com.valledor.network.handler.IceResultCodeErrorHandlerImpl;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.diff.base.DiffBaseFragment;
import com.valledor.uiset.adapter.BaseStationSpinnerAdapter;
import com.valledor.uiset.databinding.FragmentIceConfigBinding;
import com.valledor.uiwidgets.LoadingViewUtil;
import com.valledor.uiwidgets.adapter.BaseDefaultAdapter;
import com.valledor.uiwidgets.dialog.DefaultTitleDialog;
import com.valledor.uiwidgets.view.SpinnerPopWindow;
import com.valledor.util.UIHelper;
import com.valledor.util.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosted by DiffSignalSourceActivity, which shows every prompt raised here through
 * showPromptDialog.
 */
public class IceConfigFragment extends DiffBaseFragment<DiffSignalSourceActivity> {

  private FragmentIceConfigBinding mBinding;

  private DefaultTitleDialog promptDialog;

  private SpinnerPopWindow<NetworkBaseStation> spwBaseStationInfoView;

  /**
   * Station currently shown and used by the use button. It is set in initData and replaced only
   * after a selection is accepted. switchingEvents and updateNetworkBaseStationSnState dereference
   * it, so it must be non-null from init onward.
   */
  private IceConfig iceNetworkBaseStation;

  /**
   * Posted 1000 ms after a connect command was accepted. It reads the parsed RTK mode:
   * NETWORK_CORS counts as success and redraws the station state; any other mode is reported as a
   * timeout. Both paths hide the loading view that the use button opened.
   */
  private final Runnable checkSetSucRunnable = new Runnable() {
    @Override
    public void run() {
      if (ParseDataManager.getInstance().getParseDataBean().getRtk().getMode()
          == DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS.id) {
        showPromptDialog(getString(R.string.take_effect));
        updateNetworkBaseStationSnState(iceNetworkBaseStation);
      } else {
        showPromptDialog(getString(R.string.timeout));
      }
      LoadingViewUtil.hideLoading(mActivity);
    }
  };


  @Override
  public View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ice_config, container, false);
    // Every later view update goes through this binding, so layout must run before init.
    mBinding = (FragmentIceConfigBinding) DataBindingUtil.bind(view);
    return view;
  }

  @Override
  public void init(@Nullable Bundle savedInstanceState) {
    initView();
    initData();
  }

  private void initView() {
    promptDialog = DefaultTitleDialog.builder().cancelButtonState(View.GONE)
        .confirmClickListener(new DefaultTitleDialog.OnDialogClickListener() {
          @Override
          public void onClick(View view, DefaultTitleDialog defaultTitleDialog) {
            defaultTitleDialog.dismiss();
          }
        }).build(mContext);
    // Starts with an empty list; obtainBaseStationFromServer fills it with setList each time the
    // pop-up opens.
    BaseStationSpinnerAdapter adapter =
        new BaseStationSpinnerAdapter(mContext, new ArrayList<>());
    adapter.setOnItemClickListener(
        new BaseDefaultAdapter.OnRecyclerViewItemClickListener<NetworkBaseStation>() {
          @Override
          public void onItemClick(@NonNull View view, int position,
              @NonNull NetworkBaseStation networkBaseStation, int viewType) {
            spwBaseStationInfoView.dismiss();
            // 切换
            if (switchingEvents(networkBaseStation.getSn())) {
              // Built from the tapped entry but not stored yet, so cancelling the low-quality
              // prompt keeps the previous station.
              final IceConfig selected = new IceConfig(networkBaseStation.getSn(), networkBaseStation.getDistance());
              // A quality of 0 asks for confirmation first; any other value is accepted
              // immediately.
              if (networkBaseStation.getQuality() == 0) {
                DefaultTitleDialog.builder()
                    .content(getString(R.string.use_invalid_base_station_confirmation_prompt))
                    .confirmClickListener(new DefaultTitleDialog.OnDialogClickListener() {
                      @Override
                      public void onClick(View view, DefaultTitleDialog defaultTitleDialog) {
                        iceNetworkBaseStation = selected;
                        updateNetworkBaseStationSnState(iceNetworkBaseStation);
                        defaultTitleDialog.dismiss();
                      }
                    }).cancelClickListener(new DefaultTitleDialog.OnDialogClickListener() {
                  @Override
                  public void onClick(View view, DefaultTitleDialog defaultTitleDialog) {
                    defaultTitleDialog.dismiss();
                  }
                }).build(mContext).show();
              } else {
                iceNetworkBaseStation = selected;
                updateNetworkBaseStationSnState(iceNetworkBaseStation);
              }
            }
          }
        });
    spwBaseStationInfoView =
        new SpinnerPopWindow<>(mContext, adapter, new ColorDrawable(Color.WHITE));
    mContentView.findViewById(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the SN from the tag rather than the text, because the text can hold the "get"
        // placeholder while the tag holds only a real SN.
        String sn = (String) mBinding.tvSn.getTag();
        if (sn == null || TextUtils.isEmpty(sn)) {
          showPromptDialog(getString(R.string.sn_cannot_empty));
          return;
        }
        if (checkSerialConnect()) {
          LoadingViewUtil.showLoading(mActivity, true);
          // 点击已选中的，直接断开，不发指令
          if (DiffSignalSourcePresenter.getInstance().getNetworkCorType()
              == DiffSignalSourceConfig.NetworkCorType.NETWORK_BASE_STATION) {
            DiffSignalSourcePresenter.getInstance().disconnect(true);
            updateNetworkBaseStationSnState(iceNetworkBaseStation);
            LoadingViewUtil.hideLoading(mActivity);
          } else {
            // 点击未选中的，才发指令连接CORS
            boolean b =
                DiffSignalSourcePresenter.getInstance().connectIceNetworkBaseStation(iceNetworkBaseStation);
            if (b) {
              // Posted on the root view so onDestroyView can remove it from the same view.
              mBinding.getRoot().postDelayed(checkSetSucRunnable, 1000);
            } else {
              showPromptDialog(getString(R.string.use_error));
              LoadingViewUtil.hideLoading(mActivity);
            }
          }
        }
      }
    });
    // The SN, distance and drop-down views all open the same fetch, with the pop-up anchored under
    // the bottom guide line.
    mBinding.tvSn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        obtainBaseStationFromServer(mBinding.vBottomGlideLine);
      }
    });

    mBinding.tvDistance.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        obtainBaseStationFromServer(mBinding.vBottomGlideLine);
      }
    });

    mBinding.ivDropDown.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        obtainBaseStationFromServer(mBinding.vBottomGlideLine);
      }
    });
  }

  private void initData() {
    iceNetworkBaseStation = DiffSignalSourcePresenter.getInstance().getIceNetworkBaseStationInfo();
    // 回显数据
    updateNetworkBaseStationSnState(iceNetworkBaseStation);
  }

  /**
   * 从网络获取新的基站列表
   */
  private void obtainBaseStationFromServer(View parent) {

    // Checks run in order (UART links, then serial number and UID), and loading is shown only
    // after all pass. Each failed check shows its own prompt and stops.
    if (!checkSerialConnect()) {
      return;
    }
    String deviceSn =
        ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getDeviceSerialNumber();
    String deviceUid = ParseDataManager.getInstance().getParseDataBean().getPositionPlateVersion().getUid();
    if (!checkDeviceSnAndUid(deviceSn, deviceUid)) {
      return;
    }
    LoadingViewUtil.showLoading(mActivity, true, getString(R.string.loading));
    DiffSignalSourcePresenter.getInstance().obtainIceNetworkBaseStation(mContext, deviceSn, new BaseObserver<List<NetworkBaseStation>>() {
      @Override
      public void onSuccess(List<NetworkBaseStation> networkBaseStationList) {
        LoadingViewUtil.hideLoading(mActivity);
        // A null list gives the unavailable-station warning. An empty but non-null list still
        // opens an empty pop-up, whose width is set to match the anchor.
        if (networkBaseStationList != null) {
          spwBaseStationInfoView.setList(networkBaseStationList);
          spwBaseStationInfoView.setWidth(parent.getWidth());
          spwBaseStationInfoView.showAsDropDown(parent);
        } else {
          DefaultTitleDialog.builder().isWarning(true)
              .content(IceConfigFragment.this.getString(R.string.apv_tc_unavailable_ice_base_station))
              .confirmClickListener((view, defaultTitleDialog) -> defaultTitleDialog.dismiss())
              .build(IceConfigFragment.this.getContext()).show();
        }
      }

      @Override
      public void onFailure(Throwable e) {
        LogUtils.e(this.getClass().getSimpleName(), e);
        LoadingViewUtil.hideLoading(mActivity);
        // Loading is hidden before the error handler reports the failure, so the spinner never
        // stays up on error.
        IceResultCodeErrorHandlerImpl.getInstance().handleResponseException(mContext, e, true);
      }
    });
  }

  /**
   * 切换基站判断操作
   *
   * @param sn 新的需要切换的基站sn
   * @return true 可以切换
   */
  private boolean switchingEvents(String sn) {
    // Re-picking the station already shown is ignored silently. Switching to a different one is
    // blocked while base-station mode is active.
    if (sn.equals(iceNetworkBaseStation.getSn())) return false;
    // 已选中基站，不能选择或切换其他基站
    if (DiffSignalSourcePresenter.getInstance().getNetworkCorType()
        == DiffSignalSourceConfig.NetworkCorType.NETWORK_BASE_STATION) {
      DefaultTitleDialog.builder()
          .content(getString(R.string.please_stop_using_base_station))
          .confirmClickListener(new DefaultTitleDialog.OnDialogClickListener() {
            @Override
            public void onClick(View view, DefaultTitleDialog defaultTitleDialog) {
              defaultTitleDialog.dismiss();
            }
          }).cancelClickListener(new DefaultTitleDialog.OnDialogClickListener() {
        @Override
        public void onClick(View view, DefaultTitleDialog defaultTitleDialog) {
          defaultTitleDialog.dismiss();
        }
      }).build(mContext).show();
      return false;
    }
    return true;
  }

  /**
   * The serial number is checked before the UID, so when both are missing only the serial number
   * prompt appears.
   */
  private boolean checkDeviceSnAndUid(String deviceSn, String deviceUid) {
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
   * 检查设备连接情况
   */
  private boolean checkSerialConnect() {
    // Only the first disconnected link is reported: the position plate is checked before the
    // network diff UART.
    if (!ConnectHelper.INSTANCE.isConnect(UartType.PositionPlate)) {
      showPromptDialog(getString(R.string.position_plate_uart_no_connect));
      return false;
    }
    if (!ConnectHelper.INSTANCE.isConnect(UartType.NetDiffUart)) {
      showPromptDialog(getString(R.string.network_diff_uart_no_connect));
      return false;
    }
    return true;
  }

  /**
   * 提示窗口
   *
   * @param content 提示内容
   */
  private void showPromptDialog(String content) {
   mActivity.showPromptDialog(content);
  }

  private void updateNetworkBaseStationSnState(IceConfig iceConfig) {
    // An empty SN shows the "get" placeholder and clears the distance. The button and use-state
    // labels depend only on the presenter's current type, not on this config.
    if (iceConfig.getSn().isEmpty()) {
      mBinding.tvSn.setText(getString(R.string.get));
      mBinding.tvDistance.setText("");
    } else {
      mBinding.tvSn.setText(iceConfig.getSn());
      mBinding.tvSn.setTag(iceConfig.getSn());
      mBinding.tvDistance.setText(formatDistance(iceConfig.getDistance()));
    }

    if (DiffSignalSourcePresenter.getInstance().getNetworkCorType()
        == DiffSignalSourceConfig.NetworkCorType.NETWORK_BASE_STATION) {
      mBinding.btnUse.setText(R.string.stop);
      mBinding.btnUse.setSelected(true);
      mBinding.tvUseState.setText(getString(R.string.in_use));
    } else {
      mBinding.btnUse.setText(R.string.using);
      mBinding.btnUse.setSelected(false);
      mBinding.tvUseState.setText(getString(R.string.not_available));
    }
  }

  /**
   * Values of 1000 m or more are shown as rounded kilometres, e.g. 2500 m gives 2.5, which rounds
   * to 3 km. Values below that are rounded metres, so 999.6 m shows as 1000 m in the metre format.
   */
  private String formatDistance(double distanceMeter) {
    if (distanceMeter >= 1000) {
      long distanceKm = Math.round(distanceMeter / 1000);
      return getString(R.string.format_km_en, distanceKm);
    } else {
      long distanceM = Math.round(distanceMeter);
      return getString(R.string.format_m_en, distanceM);
    }
  }

  @Override
  public void onDestroyView() {
    // Drops a pending check so it cannot touch the binding after the view is gone. A loading view
    // left open by the use button is also closed.
    mBinding.getRoot().removeCallbacks(checkSetSucRunnable);
    LoadingViewUtil.hideLoading(mActivity);
    super.onDestroyView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Redraws when shown again, since the presenter's connection type may have changed while this
    // fragment was hidden.
    if (!hidden) {
      updateNetworkBaseStationSnState(iceNetworkBaseStation);
    }
  }
}
