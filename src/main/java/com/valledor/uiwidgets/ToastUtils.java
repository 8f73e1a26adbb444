/*
 * Shows a short-duration toast with the given text.
 */
package com.valledor.uiwidgets;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
  public static void showToast(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }
}
