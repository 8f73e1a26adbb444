/*
 * Shows the saved jobs as a checkable list where the user can delete a selection or, for
 * non-survey jobs, open a popup to view or continue a job. Loading and deleting go through
 * HistoryJobsPresenter, whose results come back through the HistoryActivityView callbacks; these
 * refresh the adapter, hide the loading overlay and queue result dialogs via DialogManager.
 * Choosing view or continue returns result code 11 or 12 with the job id under "jobid" and
 * finishes the activity. Touch coordinates captured in dispatchTouchEvent let the popup open where
 * the finger went down.
 */
package com.valledor.landleveler.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.base.utils.AppUtils;
import com.valledor.data.PdJob;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.landleveler.LocalJobHelper;
import com.valledor.landleveler.R;
import com.valledor.landleveler.adapter.JobHistoryAdapter;
import com.valledor.landleveler.presenter.HistoryJobsPresenter;
import com.valledor.landleveler.view.HistoryActivityView;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiwidgets.LoadingViewUtil;
import com.valledor.uiwidgets.dialog.DefaultTitleDialog;
import com.valledor.uiwidgets.dialog.DialogManager;
import com.valledor.uiwidgets.dialog.DialogParam;
import com.valledor.uiwidgets.view.AutoAdaptiveRecyclerView;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.util.CollectionUtil;
import com.valledor.util.MemoryUtil;
import com.valledor.util.NavigationBarUtil;
import com.valledor.util.UnitOfMeasureUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 任务历史数据列表
 */

public class HistoryListActivity extends BaseActivity implements HistoryActivityView {

    private AutoAdaptiveRecyclerView arvJobHistory;
    private JobHistoryAdapter jobHistoryAdapter;
    private TextView tvName, tvType, tvFarmTool, tvAccuracy, tvWidth, tvArea, tvLevelHeight, tvTime;
    private CheckBox checkBoxJob;
    /**
     * Built once in initView; its confirm button starts deletion, and its text is reset for each
     * selection.
     */
    private DefaultTitleDialog deleteDialog;
    /**
     * Created on the first result message, then reused with new content.
     */
    private DefaultTitleDialog operateResultDialog;
    //历史数据
    private HistoryJobsPresenter historyJobsPresenter;
    /**
     * Its confirm listener is replaced on each continue request, so it always acts on the last
     * tapped job.
     */
    DefaultTitleDialog loadHistoryDialog;

    @Override
    protected void init() {
        // initView must come first: initData writes into header views and starts a load whose
        // callback fills the adapter created there.
        initView();
        initData();
    }

    private void initView() {
        tvName = (TextView) findViewById(R.id.txt_name);
        tvType = (TextView) findViewById(R.id.txt_type);
        tvFarmTool = (TextView) findViewById(R.id.txt_farmtool);
        tvAccuracy = (TextView) findViewById(R.id.txt_accuracy);
        tvWidth = (TextView) findViewById(R.id.txt_width);
        tvArea = (TextView) findViewById(R.id.txt_area);
        tvLevelHeight = (TextView) findViewById(R.id.txt_level);
        tvTime= (TextView) findViewById(R.id.txt_time);

        AutoAdaptiveSizeTextView tv_speed_unit_metric = (AutoAdaptiveSizeTextView)findViewById(R.id.tv_speed_unit_metric);
        AutoAdaptiveSizeTextView tv_speed_unit_inch = (AutoAdaptiveSizeTextView)findViewById(R.id.tv_speed_unit_inch);
        // Unit 0 shows the metric speed label; any other unit shows the inch label.
        if(UnitOfMeasureUtils.getCurrentUnit() == 0){
            tv_speed_unit_metric.setVisibility(View.VISIBLE);
            tv_speed_unit_inch.setVisibility(View.GONE);
        }else{
            tv_speed_unit_metric.setVisibility(View.GONE);
            tv_speed_unit_inch.setVisibility(View.VISIBLE);
        }

        checkBoxJob = (CheckBox) findViewById(R.id.ck_job);
        ImageView clean = (ImageView) findViewById(R.id.iv_clean);
        LinearLayout history_item = (LinearLayout) findViewById(R.id.layout_history_item);

        clean.setVisibility(View.VISIBLE);
        history_item.setBackground(null);

        // Reads the selection at tap time, so the dialog reflects the current checks.
        clean.setOnClickListener(v -> showJobsDeleteDialog(jobHistoryAdapter.getSelectJobs()));

        checkBoxJob.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user taps pass: the code itself calls setChecked on this box when item checks
            // change and after deletion, and without this guard those calls would select or clear
            // every row.
            if (!checkBoxJob.isPressed()) {
                return;
            }
            if (isChecked) {
                jobHistoryAdapter.selectAll(arvJobHistory);
            } else {
                jobHistoryAdapter.invertSelectAll(arvJobHistory);
            }
        });

       deleteDialog = DefaultTitleDialog.builder()
                .confirmClickListener((v, dialog) -> {
                    // The overlay stays shown until onDeleteJobsSuccess or onDeleteJobsFailed
                    // hides it.
                    LoadingViewUtil.showLoading(this, true);
                    List<PdJob> jobs = jobHistoryAdapter.getSelectJobs();
                    historyJobsPresenter.deleteJobs(jobs);
                }).cancelClickListener((v, dialog) -> dialog.dismiss(false))
                .build(getContext());

        //继续任务点击时，如果当前仪器状态不是4，不能继续该任务
        loadHistoryDialog = DefaultTitleDialog.builder().content(getString(R.string.inquiry_continue_work))
                .cancelClickListener((v, dialog) -> dialog.dismiss(false)).build(getContext());

        initRecyclerView();
    }

    private void initRecyclerView(){
        // Starts empty; onLoadJobsSuccess fills the adapter's list in place.
        jobHistoryAdapter = new JobHistoryAdapter(new ArrayList<>(), getContext());
        arvJobHistory = (AutoAdaptiveRecyclerView)findViewById(R.id.historylistview);
        arvJobHistory.setLayoutManager(new LinearLayoutManager(this));
        AppUtils.configRecyclerView(arvJobHistory, new LinearLayoutManager(this));
        // Tapping the empty view retries the load.
        jobHistoryAdapter.setOnEmptyClickListener((view) ->{
            loadHistoryJobs();
            jobHistoryAdapter.notifyDataSetChanged();
        });
        jobHistoryAdapter.setOnItemClickListener(((buttonView, isChecked, jobId, position) -> {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(HistoryListActivity.this,R.style.popupMenuStyle);
            PopupMenu popupMenu = new PopupMenu(wrapper, buttonView);
            PdJob item = jobHistoryAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("jobid",item.getJobId());

            // Survey jobs get no menu, so tapping them shows nothing.
            if(item.getJobType() != LocalJobHelper.JOBTYPE_SURVEY) {
                popupMenu.getMenuInflater().inflate(R.menu.menu_history_item, popupMenu.getMenu());
                NavigationBarUtil.focusNotAle(activity.getWindow());
                // Opens the menu at the last touch point; the click listener below is attached
                // afterward, which still comes before any menu tap.
                setPopupMenuPoints(popupMenu, buttonView);
                NavigationBarUtil.hideNavigationBar(activity.getWindow());
                NavigationBarUtil.clearFocusNotAle(activity.getWindow());

                popupMenu
                        .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item2) {
                                if (item2.getItemId() == R.id.pd_history_check) {
                                    // Result 11 hands the job id back to the caller for viewing.
                                    HistoryListActivity.this.setResult(11, intent);
                                    HistoryListActivity.this.finish();
                                } else if (item2.getItemId() == R.id.pd_history_go_on) {    //继续任务
                                    // Low storage shows a notice, and the menu tap is consumed
                                    // without continuing.
                                    if(!checkMemory()){
                                        return true;
                                    }
                                    // Continuing needs the toolbar status icon's drawable at level
                                    // 4; otherwise the pd_no_status message is shown.
                                    if(HistoryListActivity.this.toolbar_iv_location_status_new.getDrawable().getLevel() == 4){

                                        loadHistoryDialog.show();
                                        // Set after show but before the user can press confirm;
                                        // the listener captures this item and intent.
                                        loadHistoryDialog.setConfirmClickListener((v,d)->{
                                            //更新任务的创建时间，使其排在列表最上方
                                            updateJobCreateDate(item);
                                            // Result 12 asks the caller to continue the job.
                                            HistoryListActivity.this.setResult(12, intent);
                                            HistoryListActivity.this.finish();
                                            loadHistoryDialog.dismiss();
                                        });

                                    } else{
                                        AppUtils.showMessage(getString(R.string.pd_no_status),
                                                4, false, false);
                                    }
                                } else {
                                    AppUtils.showMessage(getString(R.string.unknown),
                                            8, false, false);
                                }

                                return true;

                            }
                        });

            }
        }));

        // Keeps the header box in step: it becomes checked when the last unchecked row is checked
        // and unchecked when any row is unchecked; the header's isPressed guard ignores these
        // calls.
        jobHistoryAdapter.setOnCheckedChangeListener(((buttonView, isChecked, jobId, position) -> {
            if (isChecked){
                if (jobHistoryAdapter.isAllSelect()){
                    checkBoxJob.setChecked(true);
                }
            }else {
                checkBoxJob.setChecked(false);
            }
        }));

        arvJobHistory.setAdapter(jobHistoryAdapter);

    }

    final void updateJobCreateDate(PdJob job){
        // Mutates the same PdJob the adapter shows and persists it by DAO update, so later loads
        // order it by the new time.
        job.setCreateDate(new Date(System.currentTimeMillis()));
        GreenDaoUtils.daoSession.getPdJobDao().update(job);
    }

    private void initData(){
        tvName.setText(getString(R.string.item_job_name));
        tvType.setText(getString(R.string.item_job_type));
        tvFarmTool.setText(getString(R.string.item_type_of_farm_tools));
        tvAccuracy.setText(getString(R.string.item_accuracy));
        tvWidth.setText(getString(R.string.item_width));
        tvArea.setText(getString(R.string.item_area));
        tvLevelHeight.setText(getString(R.string.item_plane_height));
        tvTime.setText(getString(R.string.item_job_time));

        // The presenter is a shared instance; init binds this activity as its view before loading.
        historyJobsPresenter = HistoryJobsPresenter.getInstance();
        historyJobsPresenter.init(this);

        loadHistoryJobs();
    }

    @Override
    protected void setListener() {
        // The back button closes the screen without setting a result.
        findViewById(com.valledor.rtk.R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryListActivity.this.finish();
            }
        });
    }

    @Override
    protected void refreshUi(ParseDataBean data, String nofityType, String errInfo) {

    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.pd_job_history_list);
    }

    /**
     * 加载任务数据
     */
    private void loadHistoryJobs() {
        // Either load callback hides the overlay.
        LoadingViewUtil.showLoading(HistoryListActivity.this, true);
        historyJobsPresenter.loadJobs();
    }

    @Override
    protected int layout() {
        return R.layout.ac_historylist;
    }


    /**
     * 展示删除对话框
     *
     * @param selectJobs 选择的待删除数据
     */
    private void showJobsDeleteDialog(List<PdJob> selectJobs) {
        // A null or empty selection shows a hint and opens no dialog.
        if (selectJobs == null || selectJobs.isEmpty()) {
            AppUtils.showMessage(getString(R.string.please_select_delete_job_history),
                    4,
                    false, false);
            return;
        }
        // Formats the confirmation with the number of selected jobs.
        deleteDialog.setContent(getString(R.string.delete_select_job_history_confirmation,selectJobs.size()));
        deleteDialog.setCancelClickListener((v,d)-> d.dismiss(false));
        // Queued to the shared DialogManager at priority 1, then displayed.
        DialogManager.getInstance().add(new DialogParam.Builder()
                .dialog(deleteDialog)
                .priority(1).build());
        DialogManager.getInstance().show();

    }


    /**
     * 展示操作结果对话框
     */
    private void showOperateResultDialog(@NonNull String content) {
        if (operateResultDialog == null) {
            operateResultDialog = DefaultTitleDialog.builder()
                    .titleState(View.GONE)
                    .cancelButtonState(View.GONE)
                    .confirmClickListener((v, dialog) -> {
                        // Confirm clears the adapter's checked state, also after a failed load or
                        // delete.
                        jobHistoryAdapter.removeChecked();
                        dialog.dismiss(false);
                    }).build(HistoryListActivity.this);
        }
        operateResultDialog.setContent(content);
        // Queued at priority 3, against 1 for the delete and low-memory dialogs.
        DialogManager.getInstance().add(new DialogParam.Builder()
                .dialog(operateResultDialog)
                .priority(3)
                .build());
        DialogManager.getInstance().show();
    }

    /**
     * Description 检测内存是否足够
     */
    final boolean checkMemory() {
        boolean result = true;
        // Returns false and shows a one-button notice when storage is low; callers abort their
        // action on false.
        if (MemoryUtil.hasLowROM()) {
            result = false;
            DialogManager.getInstance().show(new DialogParam.Builder()
                    .dialog(DefaultTitleDialog.builder()
                            .content(getString(R.string.low_memory_prompt))
                            .cancelButtonState(View.GONE)
                            .confirmText(getString(R.string.know_the_rope))
                            .confirmClickListener((v, dialog) -> dialog.dismiss(false))
                            .build(this))
                    .priority(1)
                    .build());
        }
        return result;
    }

    /**
     * Raw screen coordinates of the latest ACTION_DOWN; setPopupMenuPoints turns them into offsets
     * in place, and the next touch overwrites them.
     */
    int x = 0, y = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Every down is recorded before the event reaches child views, so the tap that opens a
            // menu has already set x and y.
            x = (int) ev.getRawX();
            y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);

    }


    private void setPopupMenuPoints(PopupMenu popupMenu, View anchorView) {
        try {
            // Reads PopupMenu's private mPopup helper by field name and calls its show(int, int)
            // to place the menu at an offset from the anchor.
            Field mPopup = popupMenu.getClass().getDeclaredField("mPopup");
            mPopup.setAccessible(true);
            Object mPopupController = mPopup.get(popupMenu);
            Method showMethod = mPopupController.getClass().getMethod("show",
                    Integer.TYPE, Integer.TYPE);
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            // Converts to offsets from the anchor's bottom-left: a touch at (300, 500) on an
            // anchor at (20, 400) with height 60 gives show(280, 40).
            x -= location[0];
            y = y - location[1] - anchorView.getHeight();
            showMethod.invoke(mPopupController, x, y);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not a reflective step threw, so the menu still appears, at its
            // default place, if the private member is missing.
            popupMenu.show();
        }
    }

    @Override
    public void onLoadJobsSuccess(@NonNull List<PdJob> jobs) {
        // Replaces the adapter's list contents in place, keeping the adapter's own list reference.
        List<PdJob> jobList = jobHistoryAdapter.getInformationList();
        if (jobList != null) {
            jobList.clear();
            jobList.addAll(jobs);
        } else {
            jobList = jobs;
        }
        jobHistoryAdapter.notifyDataSetChanged();
        // Orders by creation time through CollectionUtil with the false flag; a missing date
        // counts as 0.
        Collections.sort(jobList, (pdJob1, pdJob2) -> {
            Date date1 = pdJob1.getCreateDate();
            Date date2 = pdJob2.getCreateDate();
            long time1 = date1 == null ? 0 : date1.getTime();
            long time2 = date2 == null ? 0 : date2.getTime();
            return CollectionUtil.collectionResult(time1, time2, false);
        });

        hideLoadingView();
    }

    @Override
    public void onLoadJobsFailed(Throwable t) {
        hideLoadingView();
        showOperateResultDialog(getString(R.string.history_job_load_failed));
    }

    @Override
    public void onDeleteJobsSuccess(@NonNull List<PdJob> deleteJobs) {
        // Removes deleted jobs by equals, then unchecks the header box programmatically, which its
        // isPressed guard ignores.
        jobHistoryAdapter.getInformationList().removeAll(deleteJobs);
        jobHistoryAdapter.notifyDataSetChanged();
        deleteDialog.dismiss(false);
        hideLoadingView();
        checkBoxJob.setChecked(false);
        showOperateResultDialog(getString(R.string.delete_jobs_success));
    }

    @Override
    public void onDeleteJobsFailed(Throwable t) {
        hideLoadingView();
        showOperateResultDialog(getString(R.string.delete_jobs_failed));
    }

    private void hideLoadingView() {
        // Guarded so callbacks can call it whether or not the overlay is up.
        if (LoadingViewUtil.isLoading(HistoryListActivity.this)) {
            LoadingViewUtil.hideLoading(HistoryListActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(jobHistoryAdapter != null){
            // Clears every selection before the adapter is released and dropped.
            jobHistoryAdapter.invertSelectAll(arvJobHistory);
            jobHistoryAdapter.release();
            jobHistoryAdapter = null;
        }
        JobHistoryAdapter.releaseAllHolder(arvJobHistory);
        // DialogManager is a shared instance, so its queued dialogs, built with this activity, are
        // cleared here.
        DialogManager.getInstance().clear();
        deleteDialog = null;
        loadHistoryDialog = null;
    }
}
