/*
 * Gives typed access to the five views of the dialog_download layout and the ways to obtain this
 * binding. The inflate overloads fill in the default component or a null parent, and each ends in
 * DataBindingUtil.inflate with R.layout.dialog_download. bind wraps a view tree that was already
 * inflated. The result is cast to this type, so the binding the library creates for that layout
 * must extend it.
 */
package com.valledor.landleveler.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valledor.landleveler.R;

public abstract class DialogDownloadBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * i is passed to ViewDataBinding as the number of observed local fields; the views arrive
     * already looked up, so the fields can be final.
     */
    protected DialogDownloadBinding(DataBindingComponent dataBindingComponent, View view, int i, View line, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
        super(dataBindingComponent, view, i);
        this.line = line;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * z is handed to DataBindingUtil.inflate as its attach-to-parent flag.
     */
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (DialogDownloadBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_download, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        return (DialogDownloadBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_download, null, false, dataBindingComponent);
    }

    public static DialogDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library checks the view against R.layout.dialog_download before the cast, so the view
     * must be the root of a tree inflated from that layout.
     */
    public static DialogDownloadBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (DialogDownloadBinding) bind(dataBindingComponent, view, R.layout.dialog_download);
    }
}
