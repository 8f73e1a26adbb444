package com.valledor.uiwidgets.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows queued dialogs one at a time, highest priority first (equal priorities in the order they
 * were added). A waiting dialog of higher priority crowds out the one on screen: that one is
 * dismissed with isCrowdOut = true and waits in the queue again. When the dialog on screen is
 * closed, the next one is shown. Call from the main thread.
 */
public class DialogManager {
    private static volatile DialogManager instance;

    private final List<DialogParam> queue = new ArrayList<>();
    private DialogParam current;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Queues the dialog without showing it; a dialog already queued or on screen is not added twice.
     */
    public synchronized void add(DialogParam param) {
        if (param == null || param.getDialog() == null || isManaged(param.getDialog())) {
            return;
        }
        queue.add(param);
    }

    /**
     * Shows the first queued dialog if none is on screen, or in place of the one on screen if it
     * outranks it.
     */
    public synchronized void show() {
        if (current != null && current.getDialog().isShowing()) {
            DialogParam next = peekNext();
            if (next == null || next.getPriority() <= current.getPriority()) {
                return;
            }
            DialogParam crowdedOut = current;
            current = null;
            queue.add(crowdedOut);
            crowdedOut.getDialog().dismiss(true);
        }
        current = null;
        showNext();
    }

    public synchronized void show(DialogParam param) {
        add(param);
        show();
    }

    /**
     * Drops every queued dialog and closes the one on screen.
     */
    public synchronized void clear() {
        queue.clear();
        DialogParam shown = current;
        current = null;
        if (shown != null && shown.getDialog().isShowing()) {
            shown.getDialog().dismiss(false);
        }
    }

    private boolean isManaged(Dialog dialog) {
        if (current != null && current.getDialog() == dialog) {
            return true;
        }
        for (DialogParam param : queue) {
            if (param.getDialog() == dialog) {
                return true;
            }
        }
        return false;
    }

    private DialogParam peekNext() {
        DialogParam next = null;
        for (DialogParam param : queue) {
            if (next == null || param.getPriority() > next.getPriority()) {
                next = param;
            }
        }
        return next;
    }

    private void showNext() {
        DialogParam next;
        while ((next = peekNext()) != null) {
            queue.remove(next);
            final Dialog dialog = next.getDialog();
            if (!dialog.isCanShow()) {
                continue;
            }
            current = next;
            final DialogParam shown = next;
            dialog.setOnDismissListener(new Dialog.OnDismissListener() {
                @Override
                public void onDismiss(boolean isCrowdOut) {
                    onDialogDismissed(shown);
                }
            });
            dialog.show();
            return;
        }
    }

    private synchronized void onDialogDismissed(DialogParam param) {
        // A crowded-out or cleared dialog is no longer current, so its late callback is ignored.
        if (current != param) {
            return;
        }
        current = null;
        showNext();
    }
}
