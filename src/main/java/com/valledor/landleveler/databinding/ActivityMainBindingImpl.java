/*
 * Binds the main screen layout. The static tables tell the data binding library which views to
 * collect into a 92-slot array, and the constructor hands those slots to the ActivityMainBinding
 * fields. The remaining methods keep a dirty-flag word in step with the one included left-top
 * binding. invalidateAll, or a change reported by the included binding, sets bits in mDirtyFlags
 * and requests a rebind; executeBindings later clears the bits and runs the included binding's
 * pass. mDirtyFlags is read and written only inside synchronized(this), so setting bits in
 * onChangeLeftTopView and clearing them in executeBindings never interleave.
 */
package com.valledor.landleveler.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valledor.landleveler.R;

/**
 * Concrete binding for the main layout: ActivityMainBinding declares the public view fields, and
 * this class fills them from the slot array and drives rebinding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Describes include tags for mapBindings, indexed by binding slot; its size of 92 matches the
     * slot count passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(92);
        // The view in slot 1 holds one include of layout_main_left_top_view, whose binding is
        // stored in slot 2; the constructor passes that slot to the superclass as the
        // LayoutMainLeftTopViewBinding argument.
        sIncludes.setIncludes(1, new String[]{"layout_main_left_top_view"},
                new int[]{2}, new int[]{R.layout.layout_main_left_top_view});
        // Maps each view id to its slot, and mapBindings puts a view found with that id into
        // bindings[slot]. Slots 0 and 1 are not listed here: those two views are located through
        // their tags, which the constructor later clears. For example, the view with R.id.webview
        // goes to bindings[3], which the constructor passes on cast to OLMapView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.tv_cpu_temp, 4);
        sViewsWithIds.put(R.id.lay_nav, 5);
        sViewsWithIds.put(R.id.indicator_go_up_gray, 6);
        sViewsWithIds.put(R.id.indicator_go_up_green, 7);
        sViewsWithIds.put(R.id.txt_single_deviation, 8);
        sViewsWithIds.put(R.id.ll_deviation2, 9);
        sViewsWithIds.put(R.id.txt_left_deviation, 10);
        sViewsWithIds.put(R.id.txt_right_deviation, 11);
        sViewsWithIds.put(R.id.indicator_go_down_gray, 12);
        sViewsWithIds.put(R.id.indicator_go_down_green, 13);
        sViewsWithIds.put(R.id.lay_maptype, 14);
        sViewsWithIds.put(R.id.iv_maptype_new, 15);
        sViewsWithIds.put(R.id.all_chang_work_view, 16);
        sViewsWithIds.put(R.id.btn_changeworkview, 17);
        sViewsWithIds.put(R.id.img_pd_meter_view, 18);
        sViewsWithIds.put(R.id.img_pd_topo, 19);
        sViewsWithIds.put(R.id.compass_view, 20);
        sViewsWithIds.put(R.id.btn_changetype, 21);
        sViewsWithIds.put(R.id.iv_compass_new, 22);
        sViewsWithIds.put(R.id.txt_target_altitude, 23);
        sViewsWithIds.put(R.id.pd_sencond_target_panel, 24);
        sViewsWithIds.put(R.id.txt_target_end_altitude, 25);
        sViewsWithIds.put(R.id.panel_level_ruler, 26);
        sViewsWithIds.put(R.id.pd_altitude_colorbar, 27);
        sViewsWithIds.put(R.id.workpanel, 28);
        sViewsWithIds.put(R.id.workpanel_txt_1, 29);
        sViewsWithIds.put(R.id.workpanel_txt_2, 30);
        sViewsWithIds.put(R.id.workpanel_txt_3, 31);
        sViewsWithIds.put(R.id.workpanel_txt_4, 32);
        sViewsWithIds.put(R.id.workpanel_txt_5, 33);
        sViewsWithIds.put(R.id.workpanel_txt_6, 34);
        sViewsWithIds.put(R.id.workpanel_txt_7, 35);
        sViewsWithIds.put(R.id.workpanel_txt_8, 36);
        sViewsWithIds.put(R.id.workpanel_txt_9, 37);
        sViewsWithIds.put(R.id.workpanel_txt_10, 38);
        sViewsWithIds.put(R.id.lay_leftmenu, 39);
        sViewsWithIds.put(R.id.tv_signal_new, 40);
        sViewsWithIds.put(R.id.ll_new_work, 41);
        sViewsWithIds.put(R.id.tv_start_or_stop_work_new, 42);
        sViewsWithIds.put(R.id.icon_start_stop_work, 43);
        sViewsWithIds.put(R.id.txt_start_or_stop, 44);
        sViewsWithIds.put(R.id.tv_show_abline_new, 45);
        sViewsWithIds.put(R.id.tv_topo_survey, 46);
        sViewsWithIds.put(R.id.tv_history_new, 47);
        sViewsWithIds.put(R.id.tv_measure_new, 48);
        sViewsWithIds.put(R.id.tv_setting_new, 49);
        sViewsWithIds.put(R.id.iv_setting_new, 50);
        sViewsWithIds.put(R.id.rl_new_red, 51);
        sViewsWithIds.put(R.id.ll_right_new, 52);
        sViewsWithIds.put(R.id.tv_gbmn_new, 53);
        sViewsWithIds.put(R.id.tv_zoomin_new, 54);
        sViewsWithIds.put(R.id.tv_zoomout_new, 55);
        sViewsWithIds.put(R.id.panel_rise_and_decline, 56);
        sViewsWithIds.put(R.id.tv_rise_new, 57);
        sViewsWithIds.put(R.id.tv_decline_new, 58);
        sViewsWithIds.put(R.id.panel_push_and_pull, 59);
        sViewsWithIds.put(R.id.tv_push_new, 60);
        sViewsWithIds.put(R.id.tv_pull_new, 61);
        sViewsWithIds.put(R.id.panel_l_and_r_deviation, 62);
        sViewsWithIds.put(R.id.tv_l_deviation_new, 63);
        sViewsWithIds.put(R.id.tv_r_deviation_new, 64);
        sViewsWithIds.put(R.id.lay_left_bottom_fun_new, 65);
        sViewsWithIds.put(R.id.ll_set_offfset_new, 66);
        sViewsWithIds.put(R.id.iv_set_offset_new, 67);
        sViewsWithIds.put(R.id.btn_setcursor_toabline_new, 68);
        sViewsWithIds.put(R.id.ll_ab_point_new, 69);
        sViewsWithIds.put(R.id.iv_set_a_point_new, 70);
        sViewsWithIds.put(R.id.iv_set_b_point_new, 71);
        sViewsWithIds.put(R.id.panel_level_control, 72);
        sViewsWithIds.put(R.id.tv_turn_lower, 73);
        sViewsWithIds.put(R.id.tv_turn_lower_unit, 74);
        sViewsWithIds.put(R.id.tv_turn_upper, 75);
        sViewsWithIds.put(R.id.tv_turn_upper_unit, 76);
        sViewsWithIds.put(R.id.btn_change_slop, 77);
        sViewsWithIds.put(R.id.tv_hint_new, 78);
        sViewsWithIds.put(R.id.btn_useab, 79);
        sViewsWithIds.put(R.id.tv_ruler_new, 80);
        sViewsWithIds.put(R.id.rulerView_new, 81);
        sViewsWithIds.put(R.id.lay_auto, 82);
        sViewsWithIds.put(R.id.iv_wheel_new, 83);
        sViewsWithIds.put(R.id.txt_jh, 84);
        sViewsWithIds.put(R.id.lay_history_abline_new, 85);
        sViewsWithIds.put(R.id.btn_use_new, 86);
        sViewsWithIds.put(R.id.btn_close_new, 87);
        sViewsWithIds.put(R.id.historylist_new, 88);
        sViewsWithIds.put(R.id.txt_dec, 89);
        sViewsWithIds.put(R.id.rl_loading, 90);
        // 91 is the highest slot, which is why 92 slots are requested in both places; an id added
        // past it needs both counts raised by one.
        sViewsWithIds.put(R.id.rbt_loading_hint, 91);
    }
    /**
     * Root RelativeLayout from slot 0; it has no public field, so it is kept here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * RelativeLayout from slot 1, the view that contains the included left-top layout.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used when the layout is inflated. mapBindings walks the view tree under root
     * once and returns the 92-slot array that the private constructor unpacks.
     */
    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }
    /**
     * The super call passes 1 as the number of observed local fields, matching the single case,
     * local field 0, handled in onFieldChange.
     */
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityMainBinding's parameter order, not slot order, so each cast's
        // index must match the slot given in sViewsWithIds. Changing a slot there without changing
        // it here passes the wrong view or fails the cast. Slot 2 holds the included binding built
        // from sIncludes, not a view.
        super(bindingComponent, root, 1
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[16]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[77]
                , (com.valledor.uiwidgets.view.AutoAdaptiveRelativeLayout) bindings[21]
                , (com.valledor.uiwidgets.view.AutoAdaptiveRelativeLayout) bindings[17]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[87]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeButton) bindings[68]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeButton) bindings[86]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[79]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[20]
                , (com.valledor.uiwidgets.view.AutoAdaptiveRecyclerView) bindings[88]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[43]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[18]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[19]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[12]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[13]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[6]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[7]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[22]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[15]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[70]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[71]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[67]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[50]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView) bindings[83]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[82]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[85]
                , (android.widget.RelativeLayout) bindings[65]
                , (com.valledor.uiwidgets.view.AutoAdaptiveRelativeLayout) bindings[39]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[14]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[5]
                , (com.valledor.landleveler.databinding.LayoutMainLeftTopViewBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[69]
                , (android.widget.LinearLayout) bindings[9]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[41]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[66]
                , (android.widget.LinearLayout) bindings[62]
                , (android.support.constraint.ConstraintLayout) bindings[72]
                , (com.valledor.uiwidgets.view.IgLevelInstrument) bindings[26]
                , (android.widget.LinearLayout) bindings[59]
                , (android.widget.LinearLayout) bindings[56]
                , (com.valledor.uiwidgets.view.IgAltitudeColorbar) bindings[27]
                , (android.widget.LinearLayout) bindings[24]
                , (com.valledor.uiwidgets.view.RtkButton) bindings[91]
                , (android.widget.LinearLayout) bindings[90]
                , (com.valledor.uiwidgets.view.AutoAdaptiveRelativeLayout) bindings[51]
                , (com.valledor.uiwidgets.view.RulerView) bindings[81]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[4]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[58]
                , (android.widget.TextView) bindings[53]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[78]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[47]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[63]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[48]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[61]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[60]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[64]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[57]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[80]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[49]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[45]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[40]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[42]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[46]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[73]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[74]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[75]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[76]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[54]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[55]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[89]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[84]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[10]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[11]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[8]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[44]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[23]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[25]
                , (com.valledor.landleveler.OLMapView) bindings[3]
                , (com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout) bindings[28]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[29]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[38]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[30]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[31]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[32]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[33]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[34]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[35]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[36]
                , (com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView) bindings[37]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find slots 0 and 1, leaving
        // those tags free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Stores this binding on the root view, so a later lookup of the binding for root returns
        // this object instead of building a new one.
        setRootTag(root);
        // Runs after the super call has set leftTopView, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a waiting 0x1 bit is replaced by the full-invalidation bit,
                // which covers it.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so its own pass rebinds everything;
        // requestRebind then schedules this binding's pass, which runs the included one.
        leftTopView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags, not the call into leftTopView. Work is
        // pending if either binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftTopView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every variable id and discards the value; this binding keeps no variables
     * of its own.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding follows the same lifecycle as this
        // one.
        leftTopView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included left-top binding; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftTopView((com.valledor.landleveler.databinding.LayoutMainLeftTopViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftTopView(com.valledor.landleveler.databinding.LayoutMainLeftTopViewBinding LeftTopView, int fieldId) {
        // fieldId 0 is the library's catch-all property id. Only that id sets bit 0x1 and returns
        // true, so a rebind is requested; a change naming one specific property returns false and
        // leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change reported while the pass runs
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only forwards to the included binding, which applies its own pending bindings;
        // nothing else in this layout is bound here.
        executeBindingsOn(leftTopView);
    }

    /* flag mapping
        flag 0 (0x1L): leftTopView
        flag 1 (0x2L): null
    flag mapping end*/
}
