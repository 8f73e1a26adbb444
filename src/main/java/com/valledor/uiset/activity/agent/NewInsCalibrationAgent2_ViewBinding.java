/*
 * Assigns the agent's label and text field from a source view by id, and clears them again on
 * unbind.
 */
package com.valledor.uiset.activity.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valledor.uiset.R;

public class NewInsCalibrationAgent2_ViewBinding implements Unbinder {
  private NewInsCalibrationAgent2 target;

  @UiThread
  public NewInsCalibrationAgent2_ViewBinding(NewInsCalibrationAgent2 target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and the expected type, and the quoted field name
    // identifies the field in the error raised when the view is not there.
    target.txt_tag = Utils.findRequiredViewAsType(source, R.id.txt_tag2, "field 'txt_tag'", TextView.class);
    target.txt_edt = Utils.findRequiredViewAsType(source, R.id.txt_edt2, "field 'txt_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInsCalibrationAgent2 target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_tag = null;
    target.txt_edt = null;
  }
}
