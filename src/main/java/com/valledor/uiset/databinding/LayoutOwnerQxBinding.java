package com.valledor.uiset.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binding for layout layout_owner_qx, also used as the include inside fragment_qx_config.
 * llThreeLine is a ConstraintLayout here, not a LinearLayout like llFirstLine and llTwoLine.
 */
public abstract class LayoutOwnerQxBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button btnObtain;

    @NonNull
    public final android.widget.Button btnUse;

    @NonNull
    public final android.widget.EditText editAppKey;

    @NonNull
    public final android.widget.EditText editAppSecret;

    @NonNull
    public final android.widget.EditText editDeviceId;

    @NonNull
    public final android.widget.EditText editDeviceType;

    @NonNull
    public final android.widget.LinearLayout llFirstLine;

    @NonNull
    public final android.support.constraint.ConstraintLayout llThreeLine;

    @NonNull
    public final android.widget.LinearLayout llTwoLine;

    @NonNull
    public final android.widget.TextView tvUseState;

    /**
     * The order and types must match the casts in the subclass, including the ConstraintLayout
     * passed for llThreeLine.
     */
    protected LayoutOwnerQxBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnObtain
        , android.widget.Button btnUse
        , android.widget.EditText editAppKey
        , android.widget.EditText editAppSecret
        , android.widget.EditText editDeviceId
        , android.widget.EditText editDeviceType
        , android.widget.LinearLayout llFirstLine
        , android.support.constraint.ConstraintLayout llThreeLine
        , android.widget.LinearLayout llTwoLine
        , android.widget.TextView tvUseState
    ) {
        // The base constructor runs before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnObtain = btnObtain;
        this.btnUse = btnUse;
        this.editAppKey = editAppKey;
        this.editAppSecret = editAppSecret;
        this.editDeviceId = editDeviceId;
        this.editDeviceType = editDeviceType;
        this.llFirstLine = llFirstLine;
        this.llThreeLine = llThreeLine;
        this.llTwoLine = llTwoLine;
        this.tvUseState = tvUseState;
    }

    /**
     * Inflates and binds the layout layout_owner_qx using the default binding component.
     *
     * @param inflater       The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param parent         Optional view to be the parent of the generated hierarchy or null if the
     *                       new layout is to have no parent.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static LayoutOwnerQxBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout layout_owner_qx.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param parent           Optional view to be the parent of the generated hierarchy or null if the
     *                         new layout is to have no parent.
     * @param attachToParent   Whether the inflated hierarchy should be attached to the parent.
     * @param bindingComponent The binding component to use, or null.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static LayoutOwnerQxBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent, boolean attachToParent,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while the layout id stays layout_owner_qx.
        return (LayoutOwnerQxBinding)android.databinding.DataBindingUtil.<LayoutOwnerQxBinding>inflate(inflater,
                com.valledor.uiset.R.layout.layout_owner_qx, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout layout_owner_qx without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static LayoutOwnerQxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless form with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout layout_owner_qx without a parent.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param bindingComponent The binding component to use, or null.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static LayoutOwnerQxBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToParent false leaves the root's layout params unapplied. The
        // caller attaches the view.
        return (LayoutOwnerQxBinding)android.databinding.DataBindingUtil.<LayoutOwnerQxBinding>inflate(inflater,
                com.valledor.uiset.R.layout.layout_owner_qx, null, false, bindingComponent);
    }

    /**
     * Bind an android.view.View to an inflated version of layout layout_owner_qx
     * @param view The subtree root.
     * @return A binding for the subtree.
     */
    public static LayoutOwnerQxBinding bind(@NonNull android.view.View view) {
        // Unlike inflate, the return value is not marked @NonNull.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an android.view.View to an inflated version of layout layout_owner_qx
     * @param view The subtree root.
     * @param bindingComponent The binding component to use, or null.
     * @return A binding for the subtree.
     */
    public static LayoutOwnerQxBinding bind(@NonNull android.view.View view,
                                            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated layout_owner_qx. That includes the root found
        // through the fragment_qx_config include.
        return (LayoutOwnerQxBinding)bind(bindingComponent, view, com.valledor.uiset.R.layout.layout_owner_qx);
    }
}
