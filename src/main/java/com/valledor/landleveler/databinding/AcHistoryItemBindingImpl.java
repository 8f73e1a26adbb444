/*
 * Fills the ac_history_item row from a PdJob through data binding. The constructor maps the
 * inflated view tree into fourteen slots, hands them to the parent class, and calls invalidateAll
 * so the first binding pass writes every bound widget. setJob and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object lock and, when either is present, recomputes name, type, farm tool, formatted creation
 * time and the visibility of ivClean. Views reached through sViewsWithIds are only located, never
 * written here.
 */
package com.valledor.landleveler.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valledor.data.PdJob;
import com.valledor.landleveler.R;

public class AcHistoryItemBindingImpl extends AcHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 13 are views found by id; slots 0 to 5 are the root and the five views that
        // executeBindings writes, whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 6);
        sViewsWithIds.put(R.id.ck_job, 7);
        sViewsWithIds.put(R.id.layout_history_item, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.txt_accuracy, 10);
        sViewsWithIds.put(R.id.txt_area, 11);
        sViewsWithIds.put(R.id.txt_width, 12);
        sViewsWithIds.put(R.id.txt_level, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AcHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns fourteen entries, slots 0 to 13, matching the indices used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AcHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is also why
        // onFieldChange returns false; each cast picks the slot for its field, for example txtName
        // from slot 1 and ckJob from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Bound views have their tags cleared once mapped, and setRootTag then tags the root so
        // this binding can be looked up from the root view.
        this.ivClean.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFarmtool.setTag(null);
        this.txtName.setTag(null);
        this.txtTime.setTag(null);
        this.txtType.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and replaces them with 0x2, so
        // the first pass binds even before any job is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x2 alone already satisfies the 0x3 mask
                // in executeBindings and refreshes every bound widget.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; any other id leaves the binding untouched and
        // reports false so the caller knows it was not applied.
        if (2 == variableId) {
            setJob((PdJob) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJob(@Nullable PdJob Job) {
        this.mJob = Job;
        synchronized(this) {
            // Bit 0x1 marks the job as changed and is ORed in so that a pending 0x2 from
            // invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable accepts, so observers of this binding hear about the
        // job change before the rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setJob arriving while bindings
            // run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mJob is copied into a local once, so every value below comes from the same job even if
        // setJob runs meanwhile.
        PdJob Job = mJob;
        // localize variables for thread safety
        // job != null
        boolean JobJavaLangObjectNull = false;
        // Job.jobName
        java.lang.String JobProjectName = null;
        // Job.jobType
        int JobJobType = 0;
        // Job.createDate
        java.util.Date JobCreateDate = null;
        // Job.farmTool
        java.lang.String JobFarmTool = null;
        // Job != null ? View.GONE : View.VISIBLE
        int JobJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // com.valledor.landleveler.adapter.JobHistoryAdapter.getJobType(JobJobType)
        java.lang.String ComValledorLandlevelerAdapterJobHistoryAdapterGetJobTypeJobJobType = null;
        // com.valledor.util.DateTimeUtil.time2String(JobCreateDate != null ? JobCreateDate.getTime() : 0, "yyyy/MM/dd  HH:mm")
        java.lang.String ComValledorUtilDateTimeUtilTime2StringJobCreateDateJobCreateDateGetTime0yyyyMMddHHMM = null;
        // JobCreateDate != null ? JobCreateDate.getTime() : 0
        long JobCreateDateJavaLangObjectNullJobCreateDateGetTime0 = 0;
        // com.valledor.landleveler.adapter.JobHistoryAdapter.getFarmTool(JobFarmTool)
        java.lang.String ComValledorLandlevelerAdapterJobHistoryAdapterGetFarmToolJobFarmTool = null;

        // Either bit 0x1 from setJob or bit 0x2 from invalidateAll triggers the full
        // recomputation; with neither, no widget is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null job the locals keep their defaults (null strings, jobType 0, null
                // date), and the adapter and formatting calls below still run on those defaults.
                if (Job != null) {
                    // read Job.jobName
                    JobProjectName = Job.getJobName();
                    // read Job.jobType
                    JobJobType = Job.getJobType();
                    // read Job.createDate
                    JobCreateDate = Job.getCreateDate();
                    // read Job.farmTool
                    JobFarmTool = Job.getFarmTool();
                }
                // read Job != null
                JobJavaLangObjectNull = (Job) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(JobJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read com.valledor.landleveler.adapter.JobHistoryAdapter.getJobType(JobJobType)
                ComValledorLandlevelerAdapterJobHistoryAdapterGetJobTypeJobJobType = com.valledor.landleveler.adapter.JobHistoryAdapter.getJobType(JobJobType);
                // read com.valledor.landleveler.adapter.JobHistoryAdapter.getFarmTool(JobFarmTool)
                ComValledorLandlevelerAdapterJobHistoryAdapterGetFarmToolJobFarmTool = com.valledor.landleveler.adapter.JobHistoryAdapter.getFarmTool(JobFarmTool);

                // read Job != null ? View.GONE : View.VISIBLE
                JobJavaLangObjectNullViewGONEViewVISIBLE = ((Job) != (null)) ? (View.GONE) : (View.VISIBLE);


                // read JobCreateDate != null ? JobCreateDate.getTime() : 0
                JobCreateDateJavaLangObjectNullJobCreateDateGetTime0 = ((JobCreateDate) != (null)) ? (JobCreateDate.getTime()) : (0);


                // read com.valledor.util.DateTimeUtil.time2String(JobCreateDate != null ? JobCreateDate.getTime() : 0, "yyyy/MM/dd  HH:mm")
                ComValledorUtilDateTimeUtilTime2StringJobCreateDateJobCreateDateGetTime0yyyyMMddHHMM = com.valledor.util.DateTimeUtil.time2String(JobCreateDateJavaLangObjectNullJobCreateDateGetTime0, "yyyy/MM/dd  HH:mm");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivClean is VISIBLE while no job is set and GONE once one is.
            this.ivClean.setVisibility(JobJavaLangObjectNullViewGONEViewVISIBLE);
            // Farm tool and job type are shown through JobHistoryAdapter helpers, not as the raw
            // values read from the job.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtFarmtool, ComValledorLandlevelerAdapterJobHistoryAdapterGetFarmToolJobFarmTool);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, JobProjectName);
            // A missing creation date is formatted as time 0 instead of leaving the text empty;
            // for example a null job yields time2String(0, "yyyy/MM/dd  HH:mm"), and the pattern
            // keeps two spaces between date and time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, ComValledorUtilDateTimeUtilTime2StringJobCreateDateJobCreateDateGetTime0yyyyMMddHHMM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtType, ComValledorLandlevelerAdapterJobHistoryAdapterGetJobTypeJobJobType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
