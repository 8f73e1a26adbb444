/*
 * Declares the typed handle for the ac_history_item row layout: it exposes each widget of that
 * layout as a final field and keeps the PdJob being shown in mJob. The static inflate methods
 * build a new row from the layout resource, while bind attaches to a view that was already
 * inflated; all of them go through DataBindingUtil, which supplies the concrete subclass. Callers
 * then pass a job to setJob, whose implementation in that subclass decides when the widgets are
 * refreshed.
 */
package com.valledor.landleveler.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.data.PdJob;
import com.valledor.landleveler.R;

public abstract class AcHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox ckJob;
    @NonNull
    public final LinearLayout item;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final LinearLayout layoutHistoryItem;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView txtAccuracy;
    @NonNull
    public final TextView txtArea;
    @NonNull
    public final TextView txtFarmtool;
    @NonNull
    public final TextView txtLevel;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtType;
    @NonNull
    public final TextView txtWidth;
    /**
     * Written by the subclass's setJob and null until a job is set, so getJob can return null for
     * a fresh row.
     */
    @Bindable
    protected PdJob mJob;

    /**
     * The subclass passes each widget already located in the inflated row, so every field refers
     * to a view inside root; note that the txtFarmTool parameter fills the txtFarmtool field.
     */
    protected AcHistoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox ckJob
        , LinearLayout item
        , ImageView ivClean
        , LinearLayout layoutHistoryItem
        , TextView tvNumber
        , TextView txtAccuracy
        , TextView txtArea
        , TextView txtFarmTool
        , TextView txtLevel
        , TextView txtName
        , TextView txtTime
        , TextView txtType
        , TextView txtWidth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ckJob = ckJob;
        this.item = item;
        this.ivClean = ivClean;
        this.layoutHistoryItem = layoutHistoryItem;
        this.tvNumber = tvNumber;
        this.txtAccuracy = txtAccuracy;
        this.txtArea = txtArea;
        this.txtFarmtool = txtFarmTool;
        this.txtLevel = txtLevel;
        this.txtName = txtName;
        this.txtTime = txtTime;
        this.txtType = txtType;
        this.txtWidth = txtWidth;
    }

    /**
     * The concrete subclass stores the job and schedules a rebind of the row; a null job is
     * accepted.
     */
    public abstract void setJob(@Nullable PdJob job);

    @Nullable
    public PdJob getJob() {
        return mJob;
    }

    @NonNull
    public static AcHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies layout parameters and the new row comes
        // back unattached.
        return DataBindingUtil.<AcHistoryItemBinding>inflate(inflater, R.layout.ac_history_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned row to a
        // container itself.
        return DataBindingUtil.<AcHistoryItemBinding>inflate(inflater, R.layout.ac_history_item, null, false, bindingComponent);
    }

    public static AcHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AcHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from ac_history_item, since the result is cast to this row's
        // binding type.
        return (AcHistoryItemBinding)bind(bindingComponent, view, R.layout.ac_history_item);
    }
}
