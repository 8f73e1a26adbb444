/*
 * Backs an editable list of strings in which each row has a text field plus add and remove
 * buttons, and edits are written back into the shared list. Typed text reaches the list when a
 * field's focus changes, or when saveEdit is called for the field edited last, so callers should
 * call saveEdit before reading getList. The remove button keeps the tracked field and its index in
 * step as rows shift.
 */
package com.valledor.uiset.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.valledor.uiset.R;
import com.valledor.uiwidgets.adapter.BaseDefaultAdapter;
import com.valledor.uiwidgets.adapter.BaseHolder;

import java.util.List;

public class EditStringAdapter extends BaseDefaultAdapter<String> {
    private List<String> list;
    protected EditText lastEditText;
    /**
     * Index in list of the field held in lastEditText; saveEdit writes to this index.
     */
    protected int lastEditPos = 0;

    public EditStringAdapter(List<String> data) {
        super(data);
        this.list = data;
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View view, int viewType) {
        return new EditStringHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_edit_add;
    }

    private class EditStringHolder extends BaseHolder<String> {
        private EditText etVal;
        private ImageView ivAdd;
        private ImageView ivReduce;

        public EditStringHolder(View view) {
            super(view);
            etVal = view.findViewById(R.id.edit_val);
            ivAdd = view.findViewById(R.id.iv_add);
            ivReduce = view.findViewById(R.id.iv_reduce);
        }

        @Override
        public void setData(@NonNull String data, int position) {
            etVal.setText(data);
            // EditText焦点改变时记录下最后的改变值
            etVal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // The live position: a removed row has none, a shifted row has its new one.
                    int current = getAdapterPosition();
                    // The bounds checks skip rows already detached, or rows beyond the list's end
                    // after removals.
                    if (getList() != null && current != RecyclerView.NO_POSITION && current < getList().size()) {
                        getList().set(current, etVal.getText().toString());
                        lastEditPos = current;
                        lastEditText = etVal;
                    }
                }
            });
            // 点击则新增一条记录
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getList() == null) return;
                    // Only the last row adds, and only when its field is not empty, so taps on a
                    // blank last row add nothing; position is the index captured at bind time.
                    int size = getList().size();
                    // 判断当前点击的是否是最后一条
                    if (position == size - 1) {
                        // 判断当前的EditText中内容是否为空
                        if (!etVal.getText().toString().isEmpty()) {
                            getList().add("");
                            notifyItemInserted(position + 1);
                        }
                    }
                }
            });
            // 点击则删除相应记录，若最后仅剩一条记录，则清空其中的内容而不删除
            ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getList() == null) return;
                    // Saves the pending edit first, so it lands at its old index before the
                    // removal shifts indexes.
                    saveEdit();
                    // A lone row is cleared instead of removed, so one row stays in the list.
                    if (getList().size() == 1) {
                        if (!etVal.getText().toString().isEmpty()) {
                            etVal.setText("");
                            getList().set(0, "");
                            notifyItemChanged(position);
                        }
                    } else {
                        getList().remove(position);
                        // Keeps the tracked index on the same field: with rows 0 to 2 and
                        // lastEditPos 2, removing row 1 moves it to 1. Removing the tracked row
                        // drops the field, so saveEdit has nothing to write.
                        if (lastEditPos > position) {
                            lastEditPos--;
                        } else if (lastEditPos == position) {
                            lastEditText = null;
                        }
                        notifyItemRemoved(position);
                        // When a middle row goes, every row is rebound so its listeners capture
                        // the new positions; removing the last row shifts nothing.
                        if (position != getList().size()) {
                            notifyItemRangeChanged(0, getList().size());
                        }
                    }
                }
            });


        }
    }


    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void saveEdit() {
        if (lastEditText != null) {
            list.set(lastEditPos, lastEditText.getText().toString());
        }
    }

    public int getLastEditPos() {
        return lastEditPos;
    }
}
