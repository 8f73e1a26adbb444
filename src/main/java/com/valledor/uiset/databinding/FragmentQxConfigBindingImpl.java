/*
 * Concrete binding for fragment_qx_config, whose only bound child is the included layout_owner_qx
 * binding, so most of its work is forwarded to that child. mapBindings fills a 2-slot array, with
 * the root in slot 0 and the include's binding in slot 1, as sIncludes describes. The child is
 * observed as local field 0. When the child reports a change, onChangeLayoutOwner sets bit 0x1,
 * and executeBindings then runs the child's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to the child so the two stay in step.
 */
package com.valledor.uiset.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valledor.uiset.BR;

public class FragmentQxConfigBindingImpl extends FragmentQxConfigBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the root view (index 0) includes layout_owner_qx as binding index 1
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the view that holds the include. The tag name, target slot 1 and layout id
        // must agree, or mapBindings will not create the child binding in bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"layout_owner_qx"},
            new int[] {1},  new int[]{
                com.valledor.uiset.R.layout.layout_owner_qx});
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a change in the included binding and 0x2 marks a full invalidation. The
     * initial -1 sets both bits until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentQxConfigBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentQxConfigBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the included binding, which the base constructor registers
        // through setContainedBinding.
        super(bindingComponent, root, 1
            , (com.valledor.uiset.databinding.LayoutOwnerQxBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches the included views and does not
        // only reset this binding's flags.
        layoutOwner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still reports pending work when its own flags are clear but the child has
        // pending bindings.
        if (layoutOwner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOwner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOwner((com.valledor.uiset.databinding.LayoutOwnerQxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOwner(LayoutOwnerQxBinding layoutOwner, int fieldId) {
        // Only a whole-binding change (BR._all) sets the flag; any specific field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs whatever flags were captured, so every pass of this binding also runs a pass
        // of the included binding.
        executeBindingsOn(layoutOwner);
    }
}
