package com.valledor.uiset.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binding for layout layout_valledor_qx. It holds one final reference per view with an id, including
 * the ConstraintLayout that wraps the two buttons.
 */
public abstract class LayoutValledorQxBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button btnBuy;

    @NonNull
    public final android.widget.Button btnUse;

    @NonNull
    public final android.support.constraint.ConstraintLayout layoutButton;

    @NonNull
    public final android.widget.TextView tvAppKey;

    @NonNull
    public final android.widget.TextView tvPeriodOfValidity;

    @NonNull
    public final android.widget.TextView tvState;

    /**
     * Views must arrive in this order and type, because the subclass casts each one from its
     * bindings array.
     */
    protected LayoutValledorQxBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnBuy
        , android.widget.Button btnUse
        , android.support.constraint.ConstraintLayout layoutButton
        , android.widget.TextView tvAppKey
        , android.widget.TextView tvPeriodOfValidity
        , android.widget.TextView tvState
    ) {
        // The base constructor runs before any field below is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnUse = btnUse;
        this.layoutButton = layoutButton;
        this.tvAppKey = tvAppKey;
        this.tvPeriodOfValidity = tvPeriodOfValidity;
        this.tvState = tvState;
    }

    /**
     * Inflates and binds the layout layout_valledor_qx using the default binding component.
     *
     * @param inflater       The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param parent         Optional view to be the parent of the generated hierarchy or null if the
     *                       new layout is to have no parent.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static LayoutValledorQxBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout layout_valledor_qx.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param parent           Optional view to be the parent of the generated hierarchy or null if the
     *                         new layout is to have no parent.
     * @param attachToParent   Whether the inflated hierarchy should be attached to the parent.
     * @param bindingComponent The binding component to use, or null.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static LayoutValledorQxBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                @Nullable android.view.ViewGroup parent, boolean attachToParent,
                                                @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the class from the layout id. The cast holds only for
        // layout_valledor_qx.
        return (LayoutValledorQxBinding)android.databinding.DataBindingUtil.<LayoutValledorQxBinding>inflate(inflater,
                com.valledor.uiset.R.layout.layout_valledor_qx, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout layout_valledor_qx without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static LayoutValledorQxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless form with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout layout_valledor_qx without a parent.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout, must not be {@code null}.
     * @param bindingComponent The binding component to use, or null.
     * @return The newly created binding, not {@code null}.
     */
    @NonNull
    public static LayoutValledorQxBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToParent false leaves the root's layout params unapplied. The
        // caller attaches the view.
        return (LayoutValledorQxBinding)android.databinding.DataBindingUtil.<LayoutValledorQxBinding>inflate(inflater,
                com.valledor.uiset.R.layout.layout_valledor_qx, null, false, bindingComponent);
    }

    /**
     * Bind an android.view.View to an inflated version of layout layout_valledor_qx
     * @param view The subtree root.
     * @return A binding for the subtree.
     */
    public static LayoutValledorQxBinding bind(@NonNull android.view.View view) {
        // Unlike inflate, the return value is not marked @NonNull.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an android.view.View to an inflated version of layout layout_valledor_qx
     * @param view The subtree root.
     * @param bindingComponent The binding component to use, or null.
     * @return A binding for the subtree.
     */
    public static LayoutValledorQxBinding bind(@NonNull android.view.View view,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated layout_valledor_qx.
        return (LayoutValledorQxBinding)bind(bindingComponent, view, com.valledor.uiset.R.layout.layout_valledor_qx);
    }
}
