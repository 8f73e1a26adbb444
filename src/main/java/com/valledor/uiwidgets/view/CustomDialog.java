/*
 * Builds and shows an AlertDialog from an inflated layout as soon as it is constructed: the
 * four-argument constructor uses dialog_1 with cancel and confirm views, the three-argument one
 * uses dialog_2 with confirm only. The created dialog goes into a static field, so each new
 * CustomDialog replaces the one getDialog returns. All three show paths wrap dialog.show() in the
 * same NavigationBarUtil sequence on the dialog's window: focusNotAle before showing, then
 * hideNavigationBar and clearFocusNotAle after.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.uiwidgets.R;
import com.valledor.util.NavigationBarUtil;

public class CustomDialog {

    private View contentView;
    /**
     * Static and shared by all instances, so only the most recently constructed dialog is
     * reachable; earlier ones stay on screen but lose this reference.
     */
    private static AlertDialog dialog;
    private static AlertDialog warningDialog;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;

    public CustomDialog(Context context, String content, View.OnClickListener cancelLis, View.OnClickListener confirmLis) {
        show1(context, content, cancelLis, confirmLis);
    }
    public CustomDialog(Context context, String content,View.OnClickListener confirmLis) {
        show2(context, content, confirmLis);
    }

    /**
     * Returns null until the first CustomDialog has been constructed.
     */
    public static AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Only type 1 looks up the cancel view; for type 2 tv_cancel stays null, which is why only
     * show1 sets a cancel listener on it.
     */
    private void initView(View view, int type) {
        tv_content = (TextView) view.findViewById(R.id.dialog_tv_content);
        if (type == 1) {
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        }
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
    }


    private void show1(Context context, String content, View.OnClickListener cancelLis, View.OnClickListener confirmLis) {
        dialog = new AlertDialog.Builder(context).create();
        contentView = View.inflate(context, R.layout.dialog_1, null);
        initView(contentView, 1);
        tv_content.setText(content);
        tv_cancel.setOnClickListener(cancelLis);
        tv_confirm.setOnClickListener(confirmLis);
        dialog.setView(contentView);
        // Keep this order of calls around show(); the same three-call sequence is repeated in
        // show2 and showWarningDialog.
        NavigationBarUtil.focusNotAle(dialog.getWindow());
        dialog.show();
        NavigationBarUtil.hideNavigationBar(dialog.getWindow());
        NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
    }

    private void show2(Context context, String content, View.OnClickListener confirmLis) {
        dialog = new AlertDialog.Builder(context).create();
        contentView = View.inflate(context, R.layout.dialog_2, null);
        initView(contentView, 2);
        tv_content.setText(content);
        tv_confirm.setOnClickListener(confirmLis);
        dialog.setView(contentView);
        NavigationBarUtil.focusNotAle(dialog.getWindow());
        dialog.show();
        NavigationBarUtil.hideNavigationBar(dialog.getWindow());
        NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
    }

    /**
     * Either text may be null, which hides its line instead of showing empty text. Each call
     * overwrites the static warningDialog, so the returned dialog is the caller's handle for
     * dismissing it.
     */
    public static AlertDialog showWarningDialog(Context context, String str1, String str2, int leve, int errorCount) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.dialog_warning_pd, null);
        warningDialog = new AlertDialog.Builder(context).create();
        TextView tv_content_up = (TextView) layout.findViewById(R.id.tv_content_up);
        TextView tv_content_down = (TextView) layout.findViewById(R.id.tv_content_down);
        if (str1 == null) {
            tv_content_up.setVisibility(View.GONE);
        } else {
            tv_content_up.setVisibility(View.VISIBLE);
            tv_content_up.setText(str1);
        }
        if (str2 == null) {
            tv_content_down.setVisibility(View.GONE);
        } else {
            tv_content_down.setVisibility(View.VISIBLE);
            tv_content_down.setText(str2);
        }
        warningDialog.setView(layout);
        NavigationBarUtil.focusNotAle(warningDialog.getWindow());
        warningDialog.show();
        NavigationBarUtil.hideNavigationBar(warningDialog.getWindow());
        NavigationBarUtil.clearFocusNotAle(warningDialog.getWindow());
        return warningDialog;
    }
}
