/*
 * Wraps a label and a text field found inside a given view. Callers can set the label, enable the
 * field or restrict its input, and read or write its value.
 */
package com.valledor.uiset.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valledor.uiset.R;

public class NewInsCalibrationAgent2 {
    @BindView(R.id.txt_tag2)
    TextView txt_tag;
    @BindView(R.id.txt_edt2)
    EditText txt_edt;
    private String value;

    public NewInsCalibrationAgent2(View view, String tagName, boolean edtEnable) {
        // Binding must happen first because txt_tag and txt_edt stay null until ButterKnife
        // assigns them from the view.
        ButterKnife.bind(this, view);
        if (tagName != null) {
            setTag(tagName);
        }
        txt_edt.setEnabled(edtEnable);
    }

    public NewInsCalibrationAgent2(View view, String tagName) {
        this(view, tagName, false);
    }

    public EditText getEdit() {
        return txt_edt;
    }

    public void setEditAble(boolean b) {
        txt_edt.setEnabled(b);
    }

    public void setInputType(int inputType) {
        txt_edt.setInputType(inputType);
    }

    public void setTag(String tag) {
        txt_tag.setText(tag);
    }

    public void setValue(String value) {
        txt_edt.setText(value);
        this.value = value;
    }

    /**
     * Reads the field's current text, so user edits count, and strips degree signs, so "12.5°"
     * returns "12.5".
     */
    public String getValue() {
        return txt_edt.getText().toString().replace("°", "");
    }
}
