/*
 * Concrete binding for layout_owner_qx that looks up its ten id-tagged views once and stores them
 * as the base's final fields. The public constructor has mapBindings fill an 11-slot array, with
 * the root in slot 0 and each id in the slot that sViewsWithIds assigns. The private constructor
 * then casts each slot to its type. With no variables and no observed fields, invalidateAll only
 * sets a dirty bit, which executeBindings clears without touching a view. The including
 * fragment_qx_config binding drives this class's invalidation and execution.
 */
package com.valledor.uiset.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutOwnerQxBindingImpl extends LayoutOwnerQxBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No nested includes are bound, so mapBindings receives null for them.
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valledor.uiset.R.id.ll_first_line, 1);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_app_key, 2);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_app_secret, 3);
        sViewsWithIds.put(com.valledor.uiset.R.id.ll_two_line, 4);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_device_id, 5);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_device_type, 6);
        sViewsWithIds.put(com.valledor.uiset.R.id.ll_three_line, 7);
        sViewsWithIds.put(com.valledor.uiset.R.id.tv_use_state, 8);
        sViewsWithIds.put(com.valledor.uiset.R.id.btn_obtain, 9);
        sViewsWithIds.put(com.valledor.uiset.R.id.btn_use, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutOwnerQxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root plus the highest id slot, 10 (btn_use); each id needs a slot
        // below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutOwnerQxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so btnObtain comes from slot 9 and btnUse
        // from slot 10. Slot 7 is cast to ConstraintLayout to match the field type, and a
        // different view type there would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that the binding layout put on the root, now that mapBindings has read
        // it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so binding the same view again returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, because this binding defines no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0, so no change can be reported and
        // the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means an invalidation from another thread
        // is never half-applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        return;
    }
}
