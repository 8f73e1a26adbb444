/*
 * Shows a list of strings using one layout for every view type, with each row's text centered in
 * its name view. Clicks go through the base adapter's item listener, with the string as the data.
 */
package com.valledor.uiwidgets.adapter;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valledor.uiwidgets.R;

import java.util.List;

public class StringSpinnerAdapter extends BaseDefaultAdapter<String> {
  public StringSpinnerAdapter(List<String> infos) {
    super(infos);
  }

  @NonNull @Override public BaseHolder<String> getHolder(@NonNull View v, int viewType) {
    return new StringSpinnerHolder(v);
  }

  @Override public int getLayoutId(int viewType) {
    return R.layout.item_spinner_string_layout;
  }

  private static class StringSpinnerHolder extends BaseHolder<String> {
    private TextView tvName;

    /**
     * Centering is set once per holder, because setData only changes the text.
     */
    StringSpinnerHolder(View v) {
      super(v);
      tvName = (TextView) v.findViewById(R.id.tv_name);
      tvName.setGravity(Gravity.CENTER);
    }

    @Override public void setData(@NonNull String o, int position) {
      tvName.setText(o);
    }
  }
}
