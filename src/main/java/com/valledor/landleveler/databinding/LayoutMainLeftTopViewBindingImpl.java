/*
 * Keeps the main screen's top-left status strip in step with one LocationStatus, showing the fix
 * status as a text label and two images, plus the satellite count and the delay as text.
 * setLocation and invalidateAll record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and derives every shown value from the current
 * location in one pass. The location is also registered as an observable, so a whole-object change
 * notification from it marks the strip dirty again through onFieldChange and onChangeLocation.
 */
package com.valledor.landleveler.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valledor.data.bean.LocationStatus;
import com.valledor.landleveler.R;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.util.DataBindSimpleUtils;

public class LayoutMainLeftTopViewBindingImpl extends LayoutMainLeftTopViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 6 holds the iv_bsv_power view, which is located by id rather than by a layout tag;
        // no expression uses it, so executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bsv_power, 6);
    }

    // views
    @NonNull
    private final com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new or changed location and 0x2 a full invalidate, so the mask 0x3 means
     * either. Bits 0x4 to 0x80 are only ever set on the local copy inside executeBindings, to
     * record which branch of the status tests was taken. The all-ones start value keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMainLeftTopViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned into seven slots: 0 to 5 are the tagged views passed to the
        // superclass or kept as mboundView0, and 6 is the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutMainLeftTopViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots this binding can listen on, matching the single
        // slot 0 used for the location.
        super(bindingComponent, root, 1
                , (AutoAdaptiveSizeImageView) bindings[6]
                , (AutoAdaptiveSizeImageView) bindings[1]
                , (AutoAdaptiveSizeImageView) bindings[4]
                , (AutoAdaptiveSizeTextView) bindings[3]
                , (AutoAdaptiveSizeTextView) bindings[2]
                , (AutoAdaptiveSizeTextView) bindings[5]
        );
        // The tags were only needed to place each view in its slot, so they are cleared once the
        // array is built.
        this.ivLocationStatusNew.setTag(null);
        this.ivSatellitesNum.setTag(null);
        this.mboundView0 = (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDelayNew.setTag(null);
        this.tvLocationStatusNew.setTag(null);
        this.tvSatellitesNum.setTag(null);
        setRootTag(root);
        // This runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing it is enough, because 0x2 alone makes every
            // expression in executeBindings re-evaluate.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is known; any other id returns false and nothing changes.
        boolean variableSet = true;
        // 1: location
        if (1 == variableId) {
            setLocation((LocationStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocation(@Nullable LocationStatus Location) {
        // Moves the slot 0 listener from the previous location to the new one, so later change
        // notifications from the new object reach onFieldChange.
        updateRegistration(0, Location);
        this.mLocation = Location;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that the location variable changed, and the rebind then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeLocation((LocationStatus) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true asks for a rebind. A notification for one specific property id returns false,
     * so only whole-object notifications refresh the strip.
     */
    private boolean onChangeLocation(LocationStatus Location, int fieldId) {
        // 0: all fields
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setLocation that arrives while
        // this pass runs sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null location these defaults stand: status 0 gives the undetermined label, the
        // count shows "0", and the delay comes from getDelay(0f).
        float locationDelay = 0f;
        int locationStatus = 0;
        int locationSatelliteSum = 0;
        java.lang.String tvDelayNewJavaLangObjectNull = null;
        java.lang.String tvSatellitesNumInt0 = null;
        java.lang.String tvLocationStatusNewJavaLangObjectNull = null;
        LocationStatus location = mLocation;
        java.lang.String dataBindSimpleUtilsGetDelayLocationDelay = null;
        java.lang.String locationStatusEq4FixedSinglePoint = null;
        java.lang.String locationStatusEq5FloatingString = null;
        boolean locationStatusEq0 = false;
        boolean locationStatusEq4 = false;
        boolean locationStatusEq5 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (location != null) {
                    // read location.delay
                    locationDelay = location.getDelay();
                    // read location.status
                    locationStatus = location.getStatus();
                    // read location.satelliteSum
                    locationSatelliteSum = location.getSatelliteSum();
                }


                // read DataBindSimpleUtils.getDelay(location.delay)
                dataBindSimpleUtilsGetDelayLocationDelay = DataBindSimpleUtils.getDelay(locationDelay);


                // read location.status == 0
                locationStatusEq0 = (locationStatus) == (0);
            // The status==0 result goes into the local copy as 0x20 (zero) or 0x10 (non-zero).
            // Only the 0x10 path goes on to test for 5 and then 4.
            if((dirtyFlags & 0x3L) != 0) {
                if(locationStatusEq0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read String.format("%s", location.satelliteSum)
                tvSatellitesNumInt0 = java.lang.String.format(java.util.Locale.CHINA, "%s", locationSatelliteSum);


                // read String.format("%sS", DataBindSimpleUtils.getDelay(location.delay))
                tvDelayNewJavaLangObjectNull = java.lang.String.format(java.util.Locale.CHINA, "%sS", dataBindSimpleUtilsGetDelayLocationDelay);
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {


                if (location != null) {
                    // read location.status
                    locationStatus = location.getStatus();
                }


                // read location.status == 5
                locationStatusEq5 = (locationStatus) == (5);
            // Status 5 sets 0x80. Any other non-zero status sets 0x40, which sends the pass on to
            // the status 4 test.
            if((dirtyFlags & 0x10L) != 0) {
                if(locationStatusEq5) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // read location.status == 4
                locationStatusEq4 = (locationStatus) == (4);
            if((dirtyFlags & 0x40L) != 0) {
                if(locationStatusEq4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Status 4 picks @string/fixed. A non-zero status other than 4 or 5, such as 2,
                // picks @string/single_point.
                if(locationStatusEq4) {
                        // read @string/fixed
                        locationStatusEq4FixedSinglePoint = tvLocationStatusNew.getResources().getString(R.string.fixed);
                }
                else {
                        // read @string/single_point
                        locationStatusEq4FixedSinglePoint = tvLocationStatusNew.getResources().getString(R.string.single_point);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

                if(locationStatusEq5) {
                        // read @string/floating
                        locationStatusEq5FloatingString = tvLocationStatusNew.getResources().getString(R.string.floating);
                }
                else {
                        // This fallback is the fixed or single_point text chosen just above, which
                        // was computed because 0x40 was set.
                        locationStatusEq5FloatingString = locationStatusEq4FixedSinglePoint;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Traced cases: status 4 sets 0x10, then 0x40, then picks fixed, so the label reads
            // fixed. Status 0 sets only 0x20, skips both inner blocks and shows undetermined.
            if(locationStatusEq0) {
                    // read @string/undetermined
                    tvLocationStatusNewJavaLangObjectNull = tvLocationStatusNew.getResources().getString(R.string.undetermined);
            }
            else {
                    tvLocationStatusNewJavaLangObjectNull = locationStatusEq5FloatingString;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when bits 0x1 or 0x2 were set; the branch bits never cause
            // writes on their own.
            MainActivity.bindImageLocationLevel(this.ivLocationStatusNew, locationStatus);
            MainActivity.bindImageLocationLevel(this.ivSatellitesNum, locationStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelayNew, tvDelayNewJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationStatusNew, tvLocationStatusNewJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSatellitesNum, tvSatellitesNumInt0);
        }
    }

}
