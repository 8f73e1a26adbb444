/*
 * Defines the binding type for the left-top status panel: six views set by the constructor, plus
 * one bindable LocationStatus value read through getLocation and written through the abstract
 * setLocation. The static inflate overloads supply the default component or a null parent, and
 * each ends in DataBindingUtil.inflate with R.layout.layout_main_left_top_view. bind wraps an
 * already inflated tree of that layout. ActivityMainBindingImpl takes an instance of this type
 * from its slot 2 and drives it as an included binding.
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

import com.valledor.data.bean.LocationStatus;
import com.valledor.landleveler.R;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;

public abstract class LayoutMainLeftTopViewBinding extends ViewDataBinding {
    @NonNull
    public final AutoAdaptiveSizeImageView ivBsvPower;
    @NonNull
    public final AutoAdaptiveSizeImageView ivLocationStatusNew;
    @NonNull
    public final AutoAdaptiveSizeImageView ivSatellitesNum;
    @Bindable
    protected LocationStatus mLocation;
    @NonNull
    public final AutoAdaptiveSizeTextView tvDelayNew;
    @NonNull
    public final AutoAdaptiveSizeTextView tvLocationStatusNew;
    @NonNull
    public final AutoAdaptiveSizeTextView tvSatellitesNum;

    /**
     * Returns the stored reference as is, which is null before any location is set.
     */
    @Nullable
    public LocationStatus getLocation() {
        return mLocation;
    }


    /**
     * Left to subclasses, which decide how the value reaches the six views; getLocation reflects a
     * set value only if the subclass assigns mLocation.
     */
    public abstract void setLocation(@Nullable LocationStatus location);

    /**
     * i goes to ViewDataBinding as the number of observed local fields; the views arrive already
     * looked up.
     */
    protected LayoutMainLeftTopViewBinding(DataBindingComponent dataBindingComponent, View view, int i, AutoAdaptiveSizeImageView ivBsvPower, AutoAdaptiveSizeImageView ivLocationStatusNew, AutoAdaptiveSizeImageView ivSatellitesNum, AutoAdaptiveSizeTextView tvDelayNew, AutoAdaptiveSizeTextView tvLocationStatusNew, AutoAdaptiveSizeTextView tvSatellitesNum) {
        super( dataBindingComponent,view,i );
        this.ivBsvPower = ivBsvPower;
        this.ivLocationStatusNew = ivLocationStatusNew;
        this.ivSatellitesNum = ivSatellitesNum;
        this.tvDelayNew = tvDelayNew;
        this.tvLocationStatusNew = tvLocationStatusNew;
        this.tvSatellitesNum = tvSatellitesNum;
    }

    @NonNull
    public static LayoutMainLeftTopViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate( layoutInflater,viewGroup,z,DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static LayoutMainLeftTopViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (LayoutMainLeftTopViewBinding) DataBindingUtil.inflate( layoutInflater,R.layout.layout_main_left_top_view,viewGroup,z,dataBindingComponent );
    }

    @NonNull
    public static LayoutMainLeftTopViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate( layoutInflater,DataBindingUtil.getDefaultComponent() );
    }

    /**
     * No parent and no attaching, so the caller adds the returned root to a hierarchy itself.
     */
    @NonNull
    public static LayoutMainLeftTopViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        return (LayoutMainLeftTopViewBinding) DataBindingUtil.inflate( layoutInflater,R.layout.layout_main_left_top_view,null,false,dataBindingComponent );
    }

    public static LayoutMainLeftTopViewBinding bind(@NonNull View view) {
        return bind( view,DataBindingUtil.getDefaultComponent() );
    }

    /**
     * The library checks that the view belongs to layout_main_left_top_view before the cast.
     */
    public static LayoutMainLeftTopViewBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (LayoutMainLeftTopViewBinding) bind( dataBindingComponent,view,R.layout.layout_main_left_top_view );
    }
}
