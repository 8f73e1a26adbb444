package com.valledor.uiset.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binding for layout fragment_qx_config. Its only view reference is the included layout_owner_qx,
 * exposed as a nested binding rather than as separate views.
 */
public abstract class FragmentQxConfigBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final LayoutOwnerQxBinding layoutOwner;

    /**
     * The subclass passes 1 as _localFieldCount, because the included binding is watched as local
     * field 0.
     */
    protected FragmentQxConfigBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , LayoutOwnerQxBinding layoutOwner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The assignment must come before setContainedBinding, which uses the field.
        this.layoutOwner = layoutOwner;
        // Links the child to this binding, so a rebind the child requests goes through this parent
        // instead of being scheduled alone.
        setContainedBinding(this.layoutOwner);
    }

    /**
     * Inflates and binds the layout fragment_qx_config using the default binding component.
     *
     * @param inflater       The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param parent         Optional view to be the parent of the generated hierarchy or null if the
     *                       new layout is to have no parent.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static FragmentQxConfigBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                  @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout fragment_qx_config.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param parent           Optional view to be the parent of the generated hierarchy or null if the
     *                         new layout is to have no parent.
     * @param attachToParent   Whether the inflated hierarchy should be attached to the parent.
     * @param bindingComponent The binding component to use, or null.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static FragmentQxConfigBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                  @Nullable android.view.ViewGroup parent, boolean attachToParent,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The type argument fixes the return type. The result is the concrete class
        // DataBindingUtil picks for fragment_qx_config.
        return android.databinding.DataBindingUtil.<FragmentQxConfigBinding>inflate(inflater,
                com.valledor.uiset.R.layout.fragment_qx_config, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout fragment_qx_config without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static FragmentQxConfigBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless form with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout fragment_qx_config without a parent.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param bindingComponent The binding component to use, or null.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static FragmentQxConfigBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToParent false means the root's layout params are not applied.
        // The caller attaches the view.
        return android.databinding.DataBindingUtil.<FragmentQxConfigBinding>inflate(inflater,
                com.valledor.uiset.R.layout.fragment_qx_config, null, false, bindingComponent);
    }

    /**
     * Bind an android.view.View to an inflated version of layout fragment_qx_config
     * @param view The subtree root.
     * @return A binding for the subtree.
     */
    public static FragmentQxConfigBinding bind(@NonNull android.view.View view) {
        // Unlike inflate, the return value is not marked @NonNull.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an android.view.View to an inflated version of layout fragment_qx_config
     * @param view The subtree root.
     * @param bindingComponent The binding component to use, or null.
     * @return A binding for the subtree.
     */
    public static FragmentQxConfigBinding bind(@NonNull android.view.View view,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_qx_config.
        return (FragmentQxConfigBinding) bind(bindingComponent, view, com.valledor.uiset.R.layout.fragment_qx_config);
    }
}
