/*
 * Concrete binding for the download dialog: it collects its views once and otherwise only tracks a
 * single dirty bit. mapBindings fills six slots using the id table, and the private constructor
 * passes slots 1 to 5 to the base fields and keeps slot 0 as the root. invalidateAll,
 * hasPendingBindings and executeBindings set, test and clear mDirtyFlags under the object's lock.
 */
package com.valledor.landleveler.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.rtk.R;

public class DialogDownloadBindingImpl extends DialogDownloadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * sets it to 1 and a pass clears it.
     */
    private long mDirtyFlags = -1 ;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put( R.id.tv_title, 1 );
        sViewsWithIds.put( com.valledor.landleveler.R.id.tv_content, 2 );
        sViewsWithIds.put( com.valledor.landleveler.R.id.tv_cancel, 3 );
        sViewsWithIds.put( com.valledor.landleveler.R.id.line, 4 );
        sViewsWithIds.put( com.valledor.landleveler.R.id.tv_confirm, 5 );
    }

    public DialogDownloadBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is one more than the highest slot, 5, in sViewsWithIds.
        this( dataBindingComponent,view,ViewDataBinding.mapBindings( dataBindingComponent,view,6,sIncludes,sViewsWithIds ) );
    }

    private DialogDownloadBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts follow the base constructor's parameter order: slot 4 is line, 3 is tvCancel, 5 is
        // tvConfirm, 2 is tvContent and 1 is tvTitle.
        super( dataBindingComponent,view,0,(View) bindings[4],(TextView) bindings[3],(TextView) bindings[5],(TextView) bindings[2],(TextView) bindings[1] );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag( null );
        setRootTag( view );
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        // Clearing the flag is the whole pass; this layout binds nothing beyond holding its views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
