/*
 * Builds and runs a titled message dialog with confirm and cancel buttons and an optional embedded
 * view. Its private constructor is reached only through Builder.build, which passes the builder to
 * init. init inflates the layout, copies the builder's text, visibility, listener and warning
 * settings onto the views, and wires both buttons. After construction, the public setters change
 * content, styling, listeners and the embedded view on the live dialog. The Dialog interface
 * methods translate dismiss and show events, and the dismiss event carries the isCrowdOut flag
 * recorded by dismiss(boolean).
 */
package com.valledor.uiwidgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.uiwidgets.R;

public class DefaultTitleDialog extends HideNavigationDialog implements Dialog {
    /**
     * Root of the inflated layout; setView copies its width when asked to match the content width.
     */
    private View contentView;
    private TextView tvTitle, tvContent, tvConfirm, tvCancel;
    /**
     * Read when the button is clicked, not when it is wired, so a listener set later through
     * setConfirmClickListener takes effect; null means a click just dismisses.
     */
    private OnDialogClickListener confirmDialogClickListener;
    private LinearLayout llDialog;
    /**
     * Cancel counterpart of confirmDialogClickListener, with the same rule that null means
     * dismiss.
     */
    private OnDialogClickListener cancelDialogClickListener;
    /**
     * Holds at most one caller-supplied view, because setView clears it before each add.
     */
    private ViewGroup viewContainer;
    /**
     * Last value passed to dismiss(boolean) and reported to the Dialog.OnDismissListener; a plain
     * dismiss() leaves it unchanged, so it starts false and then keeps the latest value.
     */
    private boolean isCrowdOut;

    private DefaultTitleDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.DefaultTitleDialog);
        init(context, builder);
    }

    private void init(final Context context, Builder builder) {
        contentView = View.inflate(context, R.layout.dialog_default_title, null);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvTitle = contentView.findViewById(R.id.tv_title);
        llDialog = contentView.findViewById(R.id.ll_dialog_shape);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        viewContainer = contentView.findViewById(R.id.view_container);
        setContentView(contentView);
        // Back can cancel the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        String title = builder.title;
        String contentString = builder.contentString;
        Spanned contentSpanned = builder.contentSpanned;
        String confirmText = builder.confirmText;
        String cancelText = builder.cancelText;
        confirmDialogClickListener = builder.confirmClickListener;
        cancelDialogClickListener = builder.cancelClickListener;
        int cancelButtonState = builder.cancelButtonState;
        int titleState = builder.titleState;
        int contentState = builder.contentState;
        boolean isWarning = builder.isWarning;
        View view = builder.view;
        // Always called, so a builder without a view hides the container rather than leaving its
        // layout default.
        setView(view, false);
        // Null or empty text keeps whatever the layout defines, while titleState below is applied
        // either way.
        if (title != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // titleState defaults to View.VISIBLE; a state such as View.GONE hides the title even when
        // text was given.
        tvTitle.setVisibility(titleState);
        if (contentString != null && !TextUtils.isEmpty(contentString)) {
            tvContent.setText(contentString);
        }
        // Runs after the plain-string branch, so the Spanned content wins when both forms were
        // set; contentState defaults to 0, which is View.VISIBLE.
        if (contentSpanned != null && !TextUtils.isEmpty(contentSpanned)) {
            tvContent.setText(contentSpanned);
        }
        tvContent.setVisibility(contentState);
        if (confirmText != null && !TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (cancelText != null && !TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        // When a listener is set, it decides whether the dialog closes; the dialog dismisses
        // itself only when no listener is set.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialogClickListener != null) {
                    confirmDialogClickListener.onClick(view, DefaultTitleDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelDialogClickListener != null) {
                    cancelDialogClickListener.onClick(view, DefaultTitleDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // Only non-visible states are applied, so the default VISIBLE leaves the layout's own
        // visibility of the cancel button untouched.
        if (cancelButtonState != View.VISIBLE) {
            tvCancel.setVisibility(cancelButtonState);
        }

        // Runs last, so the warning title text replaces any title from the builder.
        if (isWarning) {
            llDialog.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_dialog_warning_border_abnormal));
            tvTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_dialog_warning_title_abnormal));
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.font_color_dialog_title_abnormal));
            tvTitle.setText(context.getString(R.string.apv_name_warning));
            tvConfirm.setBackground(ContextCompat.getDrawable(context, R.drawable.sel_dialog_btn_warning));
            tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.font_color_FF0000));
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Null hides the content line, and any non-null text, even an empty one, shows it, whatever
     * contentState was used at build time.
     */
    public void setContent(@Nullable CharSequence text) {
        tvContent.setText(text);
        if (text != null) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Switches border, title and confirm-button styling between the warning and normal resources;
     * unlike init, it leaves the title text alone, so turning warning off does not restore an
     * earlier title.
     */
    public void setWarning(boolean isWarning) {
        if (isWarning) {
            llDialog.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_dialog_warning_border_abnormal));
            tvTitle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_dialog_warning_title_abnormal));
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_dialog_title_abnormal));
            tvConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sel_dialog_btn_warning));
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_FF0000));
        } else {
            llDialog.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_dialog_warning_border_normal));
            tvTitle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_dialog_warning_title_normal));
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_dialog_title_normal));
            tvConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sel_dialog_btn_normal));
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_317827));
        }
    }

    public void setConfirmClickListener(OnDialogClickListener confirmDialogClickListener) {
        this.confirmDialogClickListener = confirmDialogClickListener;
    }

    public void setCancelClickListener(OnDialogClickListener cancelDialogClickListener) {
        this.cancelDialogClickListener = cancelDialogClickListener;
    }

    /**
     * Return the button views so callers can restyle them; their click handlers stay the ones set
     * in init.
     */
    public View getCancelButton() {
        return tvCancel;
    }

    public View getConfirmButton() {
        return tvConfirm;
    }

    public void setView(View view) {
        setView(view, false);
    }

    /**
     * matchContentWidth copies contentView's current laid-out width into the container's layout
     * params; the old child is always removed first, and null hides the container.
     */
    public void setView(View view, boolean matchContentWidth) {
        if (matchContentWidth) {
            viewContainer.getLayoutParams().width = contentView.getWidth();
        }
        viewContainer.removeAllViews();
        if (view != null) {
            viewContainer.setVisibility(View.VISIBLE);
            viewContainer.addView(view);
        } else {
            viewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Always makes the title visible, overriding a hidden titleState from the builder.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The flag is stored before super.dismiss so that the wrapper installed by
     * setOnDismissListener reads the new value.
     */
    @Override
    public void dismiss(boolean isCrowdOut) {
        this.isCrowdOut = isCrowdOut;
        super.dismiss();
    }

    /**
     * Wraps the listener in a platform DialogInterface.OnDismissListener, which replaces any
     * earlier one, and reports isCrowdOut as it stands when the dialog closes.
     */
    @Override
    public void setOnDismissListener(final Dialog.OnDismissListener listener) {
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(isCrowdOut);
            }
        });
    }

    /**
     * Adapts the platform show callback to the argument-less Dialog.OnShowListener.
     */
    @Override
    public void setOnShowListener(final Dialog.OnShowListener listener) {
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onShow();
            }
        });
    }

    /**
     * Always true, so no caller that checks it holds this dialog back.
     */
    @Override
    public boolean isCanShow() {
        return true;
    }

    /**
     * Receives the clicked button and the dialog; a registered listener replaces the default
     * dismiss, so it must close the dialog itself when that is wanted.
     */
    public interface OnDialogClickListener {
        void onClick(View v, DefaultTitleDialog dialog);
    }

    /**
     * Collects settings for one dialog; each setter returns the builder for chaining, and unset
     * strings stay null so init keeps the layout defaults.
     */
    public static class Builder {
        private int titleState = View.VISIBLE;
        private int contentState;
        private String title;
        private String contentString;
        private String confirmText;
        private Spanned contentSpanned;
        private OnDialogClickListener confirmClickListener;
        private OnDialogClickListener cancelClickListener;
        private boolean isWarning;
        private int cancelButtonState = View.VISIBLE;
        private String cancelText;
        private View view;

        private Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.contentString = content;
            return this;
        }

        public Builder content(Spanned contentSpanned) {
            this.contentSpanned = contentSpanned;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder isWarning(boolean isWarning) {
            this.isWarning = isWarning;
            return this;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder confirmClickListener(OnDialogClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        public Builder cancelClickListener(OnDialogClickListener cancelClickListener) {
            this.cancelClickListener = cancelClickListener;
            return this;
        }

        public Builder cancelButtonState(int cancelButtonState) {
            this.cancelButtonState = cancelButtonState;
            return this;
        }

        public Builder titleState(int titleState) {
            this.titleState = titleState;
            return this;
        }

        public Builder contentState(int contentState) {
            this.contentState = contentState;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings, and the builder is not cleared.
         */
        public DefaultTitleDialog build(Context context) {
            return new DefaultTitleDialog(context, this);
        }
    }
}
