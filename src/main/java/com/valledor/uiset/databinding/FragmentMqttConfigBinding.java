package com.valledor.uiset.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valledor.uiset.R;

/**
 * Typed holder for fragment_mqtt_config: protocol, address, port, user, password and topic fields, a state label and a use button.
 */
public abstract class FragmentMqttConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUse;

  @NonNull
  public final EditText editIp;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPortNumber;

  @NonNull
  public final EditText editProtocol;

  @NonNull
  public final EditText editTopic;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final TextView tvUseState;

  protected FragmentMqttConfigBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnUse, EditText editIp, EditText editPassword, EditText editPortNumber, EditText editProtocol, EditText editTopic, EditText editUsername, TextView tvUseState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUse = btnUse;
    this.editIp = editIp;
    this.editPassword = editPassword;
    this.editPortNumber = editPortNumber;
    this.editProtocol = editProtocol;
    this.editTopic = editTopic;
    this.editUsername = editUsername;
    this.tvUseState = tvUseState;
  }

  @NonNull
  public static FragmentMqttConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMqttConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentMqttConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_mqtt_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMqttConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMqttConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentMqttConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_mqtt_config, null, false, component);
  }

  public static FragmentMqttConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMqttConfigBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentMqttConfigBinding)bind(component, view, R.layout.fragment_mqtt_config);
  }
}
