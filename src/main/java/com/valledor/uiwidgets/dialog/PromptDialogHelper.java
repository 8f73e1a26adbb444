/*
 * Shows a short informational prompt through DialogManager. Each call to showPromptDialog builds a
 * new DefaultTitleDialog via createPromptDialog, with a fixed title from resources, no cancel
 * button and a confirm button that closes it through dismiss(false). It then fills in the message
 * and submits the dialog at priority 3. The lazily created singleton holds no state of its own.
 */
package com.valledor.uiwidgets.dialog;

import android.content.Context;
import android.view.View;

import com.valledor.uiwidgets.R;

public class PromptDialogHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PromptDialogHelper instance;

    private PromptDialogHelper() {
    }

    public static PromptDialogHelper getInstance() {
        if (instance == null) {
            synchronized (PromptDialogHelper.class) {
                if (instance == null) {
                    instance = new PromptDialogHelper();
                }
            }
        }
        return instance;
    }

    public void showPromptDialog(Context context, String msg) {
        // A null or empty message returns before any dialog is built.
        if (msg == null || msg.isEmpty()) return;
        final DefaultTitleDialog dialog = createPromptDialog(context);
        if (!dialog.isShowing() && dialog.isCanShow()) {
            dialog.setContent(msg);
            DialogManager.getInstance().show(
                    new DialogParam.Builder()
                            .dialog(dialog)
                            .priority(3)
                            .build());
        }
    }

    private DefaultTitleDialog createPromptDialog(Context context) {
        return DefaultTitleDialog.builder()
                .title(context.getString(R.string.warm_prompt))
                .cancelButtonState(View.GONE)
                .confirmClickListener(new DefaultTitleDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(View v, DefaultTitleDialog dialog) {
                        dialog.dismiss(false);
                    }
                })
                .build(context);
    }
}
