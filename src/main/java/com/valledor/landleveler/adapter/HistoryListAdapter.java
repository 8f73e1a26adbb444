/*
 * Lists every stored PdJob, newest first, using a query that is built once in the constructor and
 * run again by reload. On each bind, the stored language keys for job type and farm tool are
 * turned into text for the current locale. The accuracy text comes from the user setting, or from
 * the job when no setting exists. Width, level and creation time are then formatted. Row clicks go
 * to the optional listener together with the adapter position read at click time.
 */
package com.valledor.landleveler.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valledor.data.PdJob;
import com.valledor.data.bean.AccuracySettingConfig;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdJobDao;
import com.valledor.landleveler.LocalJobHelper;
import com.valledor.landleveler.R;
import com.valledor.uiset.helper.AccuracySettingHelper;
import com.valledor.util.Constants;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.language.LanguageUtil;

import java.util.List;

import org.greenrobot.greendao.query.Query;

@Deprecated
public class HistoryListAdapter extends RecyclerView.Adapter {

    private Context _context;
    private ItemClickListener _clickListener;
    private List<PdJob> _jobList;
    /**
     * Kept so that reload can run the same newest-first query again without building it a second
     * time.
     */
    private Query<PdJob> _jobQuery;
    /**
     * typeName and farmTool are scratch values that each bind overwrites. No state is carried from
     * one row to the next.
     */
    private String typeName;
    private String farmTool;

    private String language = "";

    public interface ItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * With this constructor _clickListener stays null, so row clicks are ignored.
     */
    public HistoryListAdapter(Context context) {
        _context = context;
        _jobQuery = GreenDaoUtils.daoSession.getPdJobDao().queryBuilder().orderDesc(PdJobDao.Properties.CreateDate).build();
        _jobList = _jobQuery.list();
        language = LanguageUtil.getAppLocale().getLanguage();
    }

    public HistoryListAdapter(Context context, ItemClickListener listener) {
        _context = context;
        _clickListener = listener;
        _jobQuery = GreenDaoUtils.daoSession.getPdJobDao().queryBuilder().orderDesc(PdJobDao.Properties.CreateDate).build();
        _jobList = _jobQuery.list();
        language = LanguageUtil.getAppLocale().getLanguage();
    }

    /**
     * Behaves like List.get, so a position outside the current list throws
     * IndexOutOfBoundsException.
     */
    public PdJob get(int position) {
        return _jobList.get(position);
    }

    /**
     * 重新加载数据
     */
    public void reload() {
        // Replaces the whole list and then redraws every row, because no per-item difference is
        // worked out.
        _jobList = _jobQuery.list();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ac_history_item, parent, false);
        return new HistoryItem(view);
    }

    public class HistoryItem extends RecyclerView.ViewHolder {
        public TextView txt_name;
        public TextView txt_type;
        public TextView txt_farmtool;
        public TextView txt_accuracy;
        public TextView txt_width;
        public TextView txt_level;
        public TextView txt_time;

        public HistoryItem(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_type = itemView.findViewById(R.id.txt_type);
            txt_farmtool = itemView.findViewById(R.id.txt_farmtool);
            txt_accuracy = itemView.findViewById(R.id.txt_accuracy);
            txt_width = itemView.findViewById(R.id.txt_width);
            txt_level = itemView.findViewById(R.id.txt_level);
            txt_time = itemView.findViewById(R.id.txt_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects any moves since
                    // the row was bound.
                    int position = getAdapterPosition();
                    if (_clickListener != null) {
                        // The listener receives the farm-tool text view, not the row view that was
                        // clicked.
                        _clickListener.OnItemClick(txt_farmtool, position);
                    }
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryItem item = (HistoryItem) holder;
        PdJob job = _jobList.get(position);

        item.txt_name.setText(job.getJobName());

        // The job type number is first turned into a language key by LocalJobHelper; the farm tool
        // is stored as a key already.
        typeName = LocalJobHelper.Inst().getJobTypeName(job.getJobType());
        farmTool = job.getFarmTool();
        // 存储的是语言资源的匹配键，在此转换为当前语言对应的值
        String[] arr = new String[]{};
        // If the lookup gives two comma-separated numbers such as "1,3", the first number goes
        // through parseLanguage to pick a list in Constants.work_type_all, and the second number
        // indexes into that list. Any other result leaves typeName as the raw key text.
        if (LanguageUtil.analysisLanguage("work_type", this.typeName) != null) {
            arr = LanguageUtil.analysisLanguage("work_type", this.typeName).split(",");
        }
        if (arr.length == 2) {
            typeName = Constants.work_type_all.get(LanguageUtil.parseLanguage(_context,
                    Integer.valueOf(arr[0]))).get(Integer.valueOf(arr[1])).toString();
        }
        String[] prr = new String[]{};
        if (LanguageUtil.analysisLanguage("farm_type", this.farmTool) != null) {
            prr = LanguageUtil.analysisLanguage("farm_type", this.farmTool).split(",");
        }
        // Same two-number rule as the job type, using Constants.farm_type_all. Integer.valueOf
        // throws NumberFormatException if either part is not an integer.
        if (prr.length == 2) {
            farmTool = Constants.farm_type_all.get(LanguageUtil.parseLanguage(_context, Integer.valueOf(prr[0]))).get(Integer.valueOf(prr[1])).toString();
        }
        item.txt_type.setText(typeName);
        item.txt_farmtool.setText(farmTool);

        AccuracySettingConfig accuracySetting = AccuracySettingHelper.getInstance().getAccuracySetting();
        // 如果有用户设置的精度则使用用户设置精度,否则使用任务数据精度
        String accuracy = "";
        if (accuracySetting != null) {
            accuracy = accuracySetting.getAccuracy();
        }

        if (!TextUtils.isEmpty(accuracy)) {
            // A leading zero is dropped from the user's accuracy setting, and only the second
            // character is kept. For example, "05" becomes "5" and "012" becomes "1". A setting
            // that is null or empty falls back to the job's own accuracy.
            if (accuracy.length() > 1 && "0".equals(accuracy.substring(0, 1))) {
                accuracy = accuracy.substring(1, 2);
            }
        } else {
            accuracy = job.getAccurary();
        }
        item.txt_accuracy.setText(accuracy);
        // String.format without a locale uses the device locale for the decimal separator. Two
        // decimals are kept, so 3.456 shows as "3.46".
        item.txt_width.setText(String.format("%.2f", job.getToolWidth()));
        item.txt_level.setText(String.format("%.2f", job.getLevelAltitude()));
        // getCreateDate must not be null, since getTime is called on it directly.
        item.txt_time.setText(DateTimeUtil.time2String(job.getCreateDate().getTime(), "yyyy/MM-dd/HH:mm"));
    }

    @Override
    public int getItemCount() {
        return _jobList.size();
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void close() {

    }

}
