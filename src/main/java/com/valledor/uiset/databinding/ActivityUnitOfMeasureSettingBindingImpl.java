/*
 * Binds activity_unit_of_measure_setting by letting mapBindings collect thirteen id'd views plus
 * the root into an array, then handing them to the parent constructor. No variables or observable
 * fields exist, so the dirty flag is the only state. The constructor sets the flag to 1 through
 * invalidateAll, hasPendingBindings tests it for non-zero, and executeBindings clears it under the
 * same lock.
 */
package com.valledor.uiset.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valledor.uiset.R;

public class ActivityUnitOfMeasureSettingBindingImpl extends ActivityUnitOfMeasureSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slots 1 to 13 follow this order. The rows take even slots 4 to
        // 12, and each unit TextView takes the odd slot after its row; for example,
        // ll_measure_speed is in 10 and tv_speed_unit is in 11.
        sViewsWithIds.put(R.id.rg_unit_choice, 1);
        sViewsWithIds.put(R.id.rb_unit_of_metric, 2);
        sViewsWithIds.put(R.id.rb_unit_of_inch, 3);
        sViewsWithIds.put(R.id.ll_measure_area, 4);
        sViewsWithIds.put(R.id.tv_area_unit, 5);
        sViewsWithIds.put(R.id.ll_measure_height, 6);
        sViewsWithIds.put(R.id.tv_height_unit, 7);
        sViewsWithIds.put(R.id.ll_measure_length, 8);
        sViewsWithIds.put(R.id.tv_length_unit, 9);
        sViewsWithIds.put(R.id.ll_measure_speed, 10);
        sViewsWithIds.put(R.id.tv_speed_unit, 11);
        sViewsWithIds.put(R.id.ll_measure_volume, 12);
        sViewsWithIds.put(R.id.tv_volume_unit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUnitOfMeasureSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the 13 id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUnitOfMeasureSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. bindings[3], the inch
        // button, comes before bindings[2], the metric button, because the parent lists
        // rbUnitOfInch first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag; setRootTag then ties the root to this binding so
        // later bind calls return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock before the rebind request, so
                // hasPendingBindings stays true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any variable id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; with no expressions to apply, clearing is
            // the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
