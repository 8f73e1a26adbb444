/*
 * Concrete binding for fragment_ntrip_config that looks up its ten id-tagged views once and passes
 * them to the abstract base as final fields. The public constructor has mapBindings walk the
 * inflated tree into an 11-slot array. The root goes in slot 0 and each id goes in the slot given
 * by sViewsWithIds. The private constructor then casts each slot to its widget type. With no
 * variables and no observed fields, the cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a flag and never writes to a view.
 */
package com.valledor.uiset.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentNtripConfigBindingImpl extends FragmentNtripConfigBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound here, so mapBindings receives null for them.
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valledor.uiset.R.id.ll_first_line, 1);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_ip, 2);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_port_number, 3);
        sViewsWithIds.put(com.valledor.uiset.R.id.ll_two_line, 4);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_username, 5);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_mount_point, 6);
        sViewsWithIds.put(com.valledor.uiset.R.id.ll_three_line, 7);
        sViewsWithIds.put(com.valledor.uiset.R.id.edit_password, 8);
        sViewsWithIds.put(com.valledor.uiset.R.id.tv_use_state, 9);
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

    public FragmentNtripConfigBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root at slot 0 plus the highest id slot, 10; a smaller size would
        // put the last views out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNtripConfigBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed. Arguments follow the base
        // constructor's order, not slot order, so btnUse comes from slot 10 and editIp from slot
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that the binding layout placed on the root, now that mapBindings has read
        // it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on that view returns this object
        // instead of building another one.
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
        // Reports true for every id but stores nothing, because this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0, so no field id can arrive and
        // the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a concurrent invalidateAll is either
        // consumed now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        return;
    }
}
