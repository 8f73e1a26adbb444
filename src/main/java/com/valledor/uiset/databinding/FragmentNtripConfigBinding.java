package com.valledor.uiset.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binding for layout fragment_ntrip_config. It holds one final reference per view that has an id,
 * so callers reach the views without findViewById. Instances come only from inflate or bind.
 */
public abstract class FragmentNtripConfigBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button btnUse;

    @NonNull
    public final android.widget.EditText editIp;

    @NonNull
    public final android.widget.EditText editMountPoint;

    @NonNull
    public final android.widget.EditText editPassword;

    @NonNull
    public final android.widget.EditText editPortNumber;

    @NonNull
    public final android.widget.EditText editUsername;

    @NonNull
    public final android.widget.LinearLayout llFirstLine;

    @NonNull
    public final android.widget.LinearLayout llThreeLine;

    @NonNull
    public final android.widget.LinearLayout llTwoLine;

    @NonNull
    public final android.widget.TextView tvUseState;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views must be passed
     * in this exact order and type, because the subclass casts each one from its bindings array.
     */
    protected FragmentNtripConfigBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnUse
        , android.widget.EditText editIp
        , android.widget.EditText editMountPoint
        , android.widget.EditText editPassword
        , android.widget.EditText editPortNumber
        , android.widget.EditText editUsername
        , android.widget.LinearLayout llFirstLine
        , android.widget.LinearLayout llThreeLine
        , android.widget.LinearLayout llTwoLine
        , android.widget.TextView tvUseState
    ) {
        // The base constructor runs first, so the fields below are unset while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUse = btnUse;
        this.editIp = editIp;
        this.editMountPoint = editMountPoint;
        this.editPassword = editPassword;
        this.editPortNumber = editPortNumber;
        this.editUsername = editUsername;
        this.llFirstLine = llFirstLine;
        this.llThreeLine = llThreeLine;
        this.llTwoLine = llTwoLine;
        this.tvUseState = tvUseState;
    }

    /**
     * Inflates and binds the layout fragment_ntrip_config using the default binding component.
     *
     * @param inflater       The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param parent         Optional view to be the parent of the generated hierarchy or null if the
     *                       new layout is to have no parent.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static FragmentNtripConfigBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                     @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form with the default component, so every inflate
        // overload ends in one call.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout fragment_ntrip_config.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param parent           Optional view to be the parent of the generated hierarchy or null if the
     *                         new layout is to have no parent.
     * @param attachToParent   Whether the inflated hierarchy should be attached to the parent.
     * @param bindingComponent The binding component to use, or null.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static FragmentNtripConfigBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                     @Nullable android.view.ViewGroup parent, boolean attachToParent,
                                                     @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the concrete class from the layout id. The cast holds only while
        // the id stays fragment_ntrip_config.
        return (FragmentNtripConfigBinding)android.databinding.DataBindingUtil.<FragmentNtripConfigBinding>inflate(inflater,
                com.valledor.uiset.R.layout.fragment_ntrip_config, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout fragment_ntrip_config without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static FragmentNtripConfigBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the parentless form below, with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout fragment_ntrip_config without a parent.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param bindingComponent The binding component to use, or null.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static FragmentNtripConfigBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                     @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToParent false, LayoutInflater does not apply the root
        // element's layout params. The caller must add the returned root view to a parent itself.
        return (FragmentNtripConfigBinding)android.databinding.DataBindingUtil.<FragmentNtripConfigBinding>inflate(inflater,
                com.valledor.uiset.R.layout.fragment_ntrip_config, null, false, bindingComponent);
    }

    /**
     * Bind an android.view.View to an inflated version of layout fragment_ntrip_config
     * @param view The subtree root.
     * @return A binding for the subtree.
     */
    public static FragmentNtripConfigBinding bind(@NonNull android.view.View view) {
        // Unlike inflate, the return value is not marked @NonNull.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an android.view.View to an inflated version of layout fragment_ntrip_config
     * @param view The subtree root.
     * @param bindingComponent The binding component to use, or null.
     * @return A binding for the subtree.
     */
    public static FragmentNtripConfigBinding bind(@NonNull android.view.View view,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_ntrip_config. The layout id tells the
        // library which binding class to build for it.
        return (FragmentNtripConfigBinding)bind(bindingComponent, view, com.valledor.uiset.R.layout.fragment_ntrip_config);
    }
}
