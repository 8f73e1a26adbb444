package com.valledor.uiwidgets;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.valledor.util.NavigationBarUtil;

public class AlerDialogUtils {

  private AlerDialogUtils() {
  }

  /**
   * Shows a message with up to two buttons; a button whose text is null is left out. A null
   * listener just closes the dialog. The navigation bar stays hidden, as in CustomDialog.
   */
  public static AlertDialog show(Activity activity, String message,
                                 String negativeText, DialogInterface.OnClickListener negativeListener,
                                 String positiveText, DialogInterface.OnClickListener positiveListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
    if (negativeText != null) {
      builder.setNegativeButton(negativeText, negativeListener);
    }
    if (positiveText != null) {
      builder.setPositiveButton(positiveText, positiveListener);
    }
    AlertDialog dialog = builder.create();
    NavigationBarUtil.focusNotAle(dialog.getWindow());
    dialog.show();
    NavigationBarUtil.hideNavigationBar(dialog.getWindow());
    NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
    return dialog;
  }
}
