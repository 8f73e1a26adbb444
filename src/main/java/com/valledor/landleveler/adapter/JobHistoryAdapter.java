/*
 * Shows job history rows with a checkbox on each row, built on BaseDefaultEmptyAdapter, and uses
 * an empty-data layout when there are no jobs. Selection is kept in one HashMap keyed by PdJob,
 * which the adapter shares with every holder. Holders write to it when a checkbox changes and read
 * it back at the end of each bind. The adapter's select-all, clear, set and remove methods rewrite
 * the map and request partial rebinds, passing view-id payloads. getSelectJobs and isAllSelect
 * work out their answers from the map. Static helpers turn the job-type number and the stored
 * farm-tool key into display text.
 */
package com.valledor.landleveler.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.valledor.base.BaseDefaultEmptyAdapter;
import com.valledor.base.BaseHolder;
import com.valledor.base.utils.AppUtils;
import com.valledor.data.PdJob;
import com.valledor.landleveler.R;
import com.valledor.landleveler.databinding.AcHistoryItemBinding;
import com.valledor.util.Constants;
import com.valledor.util.UnitOfMeasureUtils;
import com.valledor.util.language.LanguageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 作业历史适配器
 */
public class JobHistoryAdapter extends BaseDefaultEmptyAdapter<PdJob> {

    /**
     * Held weakly so the adapter does not keep the context alive. Holders call get() when they are
     * created and dereference the result while binding, so the context must still exist at that
     * point.
     */
    private final WeakReference<Context> contextRes;

    /**
     * 保存任务选中状态
     */
    @NonNull
    private final HashMap<PdJob, Boolean> jobCheckStateHashMap = new HashMap<>();
    /**
     * Optional, and read directly by holders when a checkbox changes.
     */
    private OnCheckedChangeListener checkedChangeListener;

    public JobHistoryAdapter(List<PdJob> dataList, Context context) {
        super(dataList);
        this.contextRes = new WeakReference<>(context);
    }

    @Override
    public int getEmptyLayoutId(int viewType) {
        return R.layout.layout_empty_data;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.ac_history_item;
    }

    @NonNull
    @Override
    public BaseHolder<PdJob> getHolder(@NonNull View view, int viewType) {
        // Each holder is given this adapter's map and a reference to the adapter. A state change
        // made in any holder is therefore visible through the adapter.
        return new JobHistoryHolder(view, jobCheckStateHashMap, this, contextRes.get());
    }

    @NonNull
    @Override
    public BaseHolder<PdJob> getEmptyHolder(@NonNull View view, int viewType) {
        return new DefaultEmptyHolder<>(view);
    }

    // region 选择相关
    public List<PdJob> getSelectJobs() {
        // Returns null when the map is empty. Otherwise it returns a list, which may be empty, of
        // jobs whose value is true. The order follows HashMap iteration, not the row order.
        List<PdJob> pdJobList = null;
        if (jobCheckStateHashMap.isEmpty()) {
            return null;
        }
        pdJobList = new ArrayList<>();
        for (Map.Entry<PdJob, Boolean> entry : jobCheckStateHashMap.entrySet()) {
            if (entry.getValue()) {
                pdJobList.add(entry.getKey());
            }
        }
        return pdJobList;
    }

    /**
     * 刷新指定任务选中状态
     *
     * @param pdJob     指定任务对象
     * @param isChecked 选中状态
     */
    public void setChecked(PdJob pdJob, boolean isChecked) {
        // pdJob should be in mInfos, because indexOf gives -1 for a job that is not in the list.
        // Two rebinds are requested, one with the row-layout payload and one with the checkbox
        // payload.
        jobCheckStateHashMap.put(pdJob, isChecked);
        notifyItemChanged(mInfos.indexOf(pdJob), R.id.layout_history_item);
        notifyItemChanged(mInfos.indexOf(pdJob), R.id.ck_job);
    }

    public void removeChecked() {
        // Checked jobs are collected in a first pass and removed in a second pass, so the map is
        // never changed while its entry set is being iterated. Unchecked (false) entries stay, and
        // no rows are redrawn.
        Iterator<Map.Entry<PdJob, Boolean>> iterator = jobCheckStateHashMap.entrySet().iterator();
        Map.Entry<PdJob, Boolean> entry;
        List<PdJob> pdJobList = new ArrayList<>();
        while (iterator.hasNext()) {
            entry = iterator.next();
            if (entry.getValue()) {
                pdJobList.add(entry.getKey());
            }
        }
        for (PdJob pdJob : pdJobList) {
            jobCheckStateHashMap.remove(pdJob);
        }
    }

    /**
     * 刷新所有任务选中状态
     *
     * @param recyclerView {@link RecyclerView}
     */
    public void selectAll(RecyclerView recyclerView) {
        // Does nothing when the list is null or empty. Otherwise every job is marked true before
        // the rows are redrawn.
        if (mInfos != null && !mInfos.isEmpty()) {
            for (PdJob pdJob : mInfos) {
                jobCheckStateHashMap.put(pdJob, true);
            }
            // RecyclerView throws IllegalStateException if notified during a layout pass. In that
            // case the notifications are posted so they run after the pass.
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(() -> {
                    // Covers rows 0 up to the count given by getExceptEmptyViewItemCount, sending
                    // both payloads so that holders refresh the row selection and the checkbox.
                    notifyItemRangeChanged(0, getExceptEmptyViewItemCount(), R.id.layout_history_item);
                    notifyItemRangeChanged(0, getExceptEmptyViewItemCount(), R.id.ck_job);
                });
            } else {
                notifyItemRangeChanged(0, getExceptEmptyViewItemCount(), R.id.layout_history_item);
                notifyItemRangeChanged(0, getExceptEmptyViewItemCount(), R.id.ck_job);
            }
        }
    }

    /**
     * 反选所有任务
     *
     * @param recyclerView {@link RecyclerView}
     */
    public void invertSelectAll(RecyclerView recyclerView) {
        // Sets every job to false rather than flipping each state. Notifications follow the same
        // layout-pass rule as selectAll.
        if (mInfos != null && !mInfos.isEmpty()) {
            for (PdJob pdJob : mInfos) {
                jobCheckStateHashMap.put(pdJob, false);
            }
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(() -> {
                    notifyItemRangeChanged(0, getExceptEmptyViewItemCount(), R.id.layout_history_item);
                    notifyItemRangeChanged(0, getExceptEmptyViewItemCount(), R.id.ck_job);
                });
            } else {
                notifyItemRangeChanged(0, getExceptEmptyViewItemCount(), R.id.layout_history_item);
                notifyItemRangeChanged(0, getExceptEmptyViewItemCount(), R.id.ck_job);
            }
        }
    }

    /**
     * 是否全选
     *
     * @return true&false
     */
    public boolean isAllSelect() {
        // True only when the map is not empty and the number of true entries equals mInfos.size().
        // For example, 4 jobs with 4 checked gives true, and 4 jobs with 3 checked gives false.
        List<PdJob> selectJobs = getSelectJobs();
        return selectJobs != null && selectJobs.size() == mInfos.size();
    }
    // endregion

    // region 回调接口
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener checkedChangeListener) {
        // Passing null removes the callback; holders check for null before calling it.
        this.checkedChangeListener = checkedChangeListener;
    }

    public interface OnCheckedChangeListener {
        /**
         * position is the value captured when the row was last bound.
         */
        void onCheckedChanged(View buttonView, boolean isChecked, @NonNull PdJob pdJob, int position);
    }
    // endregion

    public static String getJobType(int pdJobType) {
        // Maps job types 0 to 4 to fixed string resources and any other value to the unknown text.
        // It uses AppUtils' context, so it needs no adapter instance.
        String jobType;
        switch (pdJobType) {
            case 0:
                jobType = AppUtils.getContext().getString(R.string.pd_topo_survey);
                break;
            case 1:
                jobType = AppUtils.getContext().getString(R.string.pd_plane);
                break;
            case 2:
                jobType = AppUtils.getContext().getString(R.string.incline_xy);
                break;
            case 3:
                jobType = AppUtils.getContext().getString(R.string.incline_symmetric);
                break;
            case 4:
                jobType = AppUtils.getContext().getString(R.string.football_field);
                break;
            default:
                jobType = AppUtils.getContext().getString(R.string.unknown);
                break;
        }
        return jobType;
    }

    public static String getFarmTool(String pdJobFarmtool) {
        String farmTool;
        String[] arr = new String[]{};
        // Works out a display name from the stored key. When the lookup gives two numbers such as
        // "0,2", the first picks a list in Constants.farm_type_all through parseLanguage, and
        // entry 2 of that list is used. Any other result returns the stored value unchanged.
        if (LanguageUtil.analysisLanguage("farm_type", pdJobFarmtool) != null) {
            arr = LanguageUtil.analysisLanguage("farm_type", pdJobFarmtool).split(",");
        }
        if (arr.length == 2) {
            farmTool = Constants.farm_type_all.get(LanguageUtil.parseLanguage(AppUtils.getContext(),
                    Integer.parseInt(arr[0]))).get(Integer.parseInt(arr[1])).toString();
        } else {
            farmTool = pdJobFarmtool;
        }
        return farmTool;
    }

    /**
     * 作业历史列表项
     */
    private static class JobHistoryHolder extends BaseHolder<PdJob> {

        /**
         * The holder's own weak reference to the context. Every unit label in setData dereferences
         * it.
         */
        private final WeakReference<Context> contextRes;
        private final JobHistoryAdapter adapter;

        @NonNull
        private final HashMap<PdJob, Boolean> jobCheckStateHashMap;
        private final AcHistoryItemBinding mBinding;

        JobHistoryHolder(View itemView, @NonNull HashMap<PdJob, Boolean> jobCheckStateHashMap,
                         JobHistoryAdapter adapter, @NonNull Context context) {
            super(itemView);
            // Binds the inflated row once. Every later setData call reuses this binding instead of
            // looking up views again.
            mBinding = DataBindingUtil.bind(itemView);
            this.jobCheckStateHashMap = jobCheckStateHashMap;
            this.adapter = adapter;
            this.contextRes = new WeakReference<>(context);
        }

        @Override
        public void setData(@NonNull PdJob pdJob, int position) {
            mBinding.setJob(pdJob);
            // 将序号格式化为 01 02 03 04 ...99
            String format = position + 1 < 10 ? "0" + (position + 1) : String.valueOf(position + 1);
            mBinding.tvNumber.setText(format);
            mBinding.txtType.setText(getJobType(pdJob.getJobType()));
            mBinding.txtFarmtool.setText(getFarmTool(pdJob.getFarmTool()));
            // The listener is replaced before the checked state is restored at the end of setData.
            // Otherwise a recycled view's old listener could write the new state into the previous
            // job's entry. Because setChecked fires this listener whenever the state changes,
            // restoring the state also updates the row selection and calls the adapter callback.
            mBinding.ckJob.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                // 保存状态
                jobCheckStateHashMap.put(pdJob, isChecked);
                mBinding.layoutHistoryItem.setSelected(isChecked);
                // 回调接口
                if (adapter.checkedChangeListener != null) {
                    // Passes the position from this bind; it is not read again at click time.
                    adapter.checkedChangeListener.onCheckedChanged(buttonView, isChecked, pdJob, position);
                }
            });
            //宽度
            mBinding.txtWidth.setText(String.format(Locale.CHINA, "%.2f%s",
                    UnitOfMeasureUtils.conversionLength(0, UnitOfMeasureUtils.getCurrentUnit(),
                            UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, pdJob.getToolWidth()),
                    UnitOfMeasureUtils.conversionLengthUnit(UnitOfMeasureUtils.getCurrentUnit(), contextRes.get(),
                            UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET,
                            contextRes.get().getString(R.string.unit_length_meter))));
            //面积
            double measuredArea = pdJob.getMeasuredArea();
            // Area is shown in mu or acres, with a space between the number and the unit, unlike
            // width and level.
            mBinding.txtArea.setText(String.format(Locale.CHINA, "%.2f %s",
                    UnitOfMeasureUtils.conversionArea(0, UnitOfMeasureUtils.getCurrentUnit(),
                            UnitOfMeasureUtils.AreaOfMetric.MU, UnitOfMeasureUtils.AreaOfInch.ACRES, measuredArea),
                    UnitOfMeasureUtils.conversionAreaUnit(UnitOfMeasureUtils.getCurrentUnit(), contextRes.get(),
                            UnitOfMeasureUtils.AreaOfMetric.MU, UnitOfMeasureUtils.AreaOfInch.ACRES,
                            contextRes.get().getString(R.string.unit_mu))));
            //高程
            mBinding.txtLevel.setText(String.format(Locale.CHINA, "%.2f%s",
                    UnitOfMeasureUtils.conversionLength(0, UnitOfMeasureUtils.getCurrentUnit(),
                            UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET, pdJob.getLevelAltitude()),
                    UnitOfMeasureUtils.conversionLengthUnit(UnitOfMeasureUtils.getCurrentUnit(), contextRes.get(),
                            UnitOfMeasureUtils.LengthOfMetric.M, UnitOfMeasureUtils.LengthOfInch.FEET,
                            contextRes.get().getString(R.string.unit_length_meter))));
            //精度
            if (pdJob.getAccurary() != null && !TextUtils.isEmpty(pdJob.getAccurary())) {
                mBinding.txtAccuracy.setText(String.format(Locale.CHINA, "%.2f%s",
                        UnitOfMeasureUtils.conversionLength(0, UnitOfMeasureUtils.getCurrentUnit(),
                                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES,
                                Double.parseDouble(pdJob.getAccurary())),
                        UnitOfMeasureUtils.conversionLengthUnit(UnitOfMeasureUtils.getCurrentUnit(), contextRes.get(),
                                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES,
                                contextRes.get().getString(R.string.unit_length_meter))));
            } else {
                // With no stored accuracy, "0.00" is shown unconverted, followed by the current
                // length-unit label.
                mBinding.txtAccuracy.setText(String.format(Locale.CHINA, "%.2f%s",
                        0f,
                        UnitOfMeasureUtils.conversionLengthUnit(UnitOfMeasureUtils.getCurrentUnit(), contextRes.get(),
                                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES,
                                contextRes.get().getString(R.string.unit_length_meter))));
            }
            // 获取到数据后,恢复状态
            Boolean isChecked = jobCheckStateHashMap.get(pdJob);
            // Jobs that have no map entry are shown unchecked.
            isChecked = isChecked == null ? false : isChecked;
            mBinding.ckJob.setChecked(isChecked);
        }
    }
}
