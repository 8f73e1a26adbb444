package com.valledor.uiwidgets.dialog;

/**
 * A dialog DialogManager can queue: it tells whether it may be shown now, and its dismiss
 * listener learns whether it was crowded out by a dialog of higher priority or closed.
 */
public interface Dialog {

    void show();

    boolean isShowing();

    void dismiss();

    /**
     * @param isCrowdOut true when a dialog of higher priority takes its place
     */
    void dismiss(boolean isCrowdOut);

    void setOnDismissListener(OnDismissListener listener);

    void setOnShowListener(OnShowListener listener);

    boolean isCanShow();

    interface OnDismissListener {
        void onDismiss(boolean isCrowdOut);
    }

    interface OnShowListener {
        void onShow();
    }
}
