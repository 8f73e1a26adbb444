package com.valledor.uiwidgets.dialog;

/**
 * A dialog and its priority for DialogManager; a larger number outranks a smaller one.
 */
public class DialogParam {
    private final Dialog dialog;
    private final int priority;

    private DialogParam(Builder builder) {
        this.dialog = builder.dialog;
        this.priority = builder.priority;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public int getPriority() {
        return priority;
    }

    public static class Builder {
        private Dialog dialog;
        private int priority;

        public Builder dialog(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public DialogParam build() {
            return new DialogParam(this);
        }
    }
}
