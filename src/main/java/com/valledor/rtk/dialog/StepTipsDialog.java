/*
 * Shows a tips dialog with an optional serial label, a QR code image, up to four tip lines and
 * purchase and cancel buttons, configured once at construction from a Builder. init inflates the
 * layout, wires both buttons to whatever OnDialogClickListener is held at click time, then copies
 * each non-empty Builder value into the views. When the QR view ends up visible, it requests a
 * fresh QR image from the network and swaps it in on the main thread. A crowded-out flag set by
 * dismiss(boolean) is handed to the Dialog.OnDismissListener so callers can tell how the dialog
 * closed.
 */
package com.valledor.rtk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledor.network.service.IceService;
import com.valledor.networkface.launcher.NetworkFace;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.rtk.RtkAccountProvider;
import com.valledor.uiwidgets.R;
import com.valledor.uiwidgets.dialog.Dialog;
import com.valledor.uiwidgets.dialog.HideNavigationDialog;
import com.valledor.util.log.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class StepTipsDialog extends HideNavigationDialog implements Dialog {

    private TextView tvSnLabel;
    private ImageView ivQrCode;
    private TextView tvTips1;
    private TextView tvTips2;
    private TextView tvTips3;
    private TextView tvTips4;
    private TextView tvPurchased;
    private TextView tvCancel;
    /**
     * Set by dismiss(boolean) and read by the dismiss listener; a plain dismiss() leaves the last
     * value, which is false before any dismiss(boolean) call.
     */
    private boolean crowedOut;
    private OnDialogClickListener dialogClickListener;


    /**
     * Without a Builder only the views and button wiring are set up: the views keep their layout
     * defaults, the QR code is not refreshed and no click listener exists until
     * setDialogClickListener.
     */
    public StepTipsDialog(@NonNull Context context) {
        super(context, R.style.DefaultTitleDialog);
        init(context, null);
    }

    public StepTipsDialog(@NonNull Context context, @NonNull Builder builder) {
        super(context, R.style.DefaultTitleDialog);
        init(context, builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void init(@NonNull Context context, @Nullable Builder builder) {
        View view = View.inflate(context, R.layout.dialog_step_tips, null);
        tvSnLabel = view.findViewById(R.id.tv_sn_label);
        ivQrCode = view.findViewById(R.id.iv_qr_code);
        tvTips1 = view.findViewById(R.id.tv_tips_1);
        tvTips2 = view.findViewById(R.id.tv_tips_2);
        tvTips3 = view.findViewById(R.id.tv_tips_3);
        tvTips4 = view.findViewById(R.id.tv_tips_4);
        tvPurchased = view.findViewById(R.id.tv_purchased);
        tvCancel = view.findViewById(R.id.tv_cancel);
        setContentView(view);

        // The listener is read when the click happens, so one set later through
        // setDialogClickListener still receives it; with none set the click does nothing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancel();
                }
            }
        });
        tvPurchased.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onPurchased();
                }
            }
        });

        // Each text is applied only when non-empty, so an unset Builder field leaves the layout's
        // own text in place.
        if (builder != null) {
            String snLabel = builder.snLabel;
            Drawable qrCode = builder.qrCode;
            String tips1 = builder.tips1;
            String tips2 = builder.tips2;
            String tips3 = builder.tips3;
            String tips4 = builder.tips4;
            Spanned tips4Spanned = builder.tips4Spanned;
            String confirmText = builder.confirmText;
            String cancelText = builder.cancelText;
            OnDialogClickListener clickListener = builder.clickListener;
            int qrCodeShow = builder.qrCodeShow;
            boolean cancelable = builder.cancelable;
            boolean canceledOnTouchOutside = builder.canceledOnTouchOutside;

            if (snLabel != null && !TextUtils.isEmpty(snLabel)) {
                tvSnLabel.setText(snLabel);
                tvSnLabel.setVisibility(View.VISIBLE);
            }
            if (qrCode != null) {
                ivQrCode.setImageDrawable(qrCode);
                ivQrCode.setVisibility(View.VISIBLE);
            }
            if (tips1 != null && !TextUtils.isEmpty(tips1)) {
                tvTips1.setText(tips1);
            }
            if (tips2 != null && !TextUtils.isEmpty(tips2)) {
                tvTips2.setText(tips2);
            }
            if (tips3 != null && !TextUtils.isEmpty(tips3)) {
                tvTips3.setText(tips3);
            }
            if (tips4 != null && !TextUtils.isEmpty(tips4)) {
                tvTips4.setText(tips4);
            }
            // Applied after tips4, so when both the plain and the styled text are given, the
            // styled one is shown.
            if (tips4Spanned != null && !TextUtils.isEmpty(tips4Spanned)) {
                tvTips4.setText(tips4Spanned);
            }
            if (confirmText != null && !TextUtils.isEmpty(confirmText)) {
                tvPurchased.setText(confirmText);
            }
            if (cancelText != null && !TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }
            if (clickListener != null) {
                dialogClickListener = clickListener;
            }
            // Overrides the VISIBLE set for a qrCode drawable above; qrCodeShow defaults to 0,
            // which is View.VISIBLE, so the QR view shows unless isShowQrCode passes GONE or
            // INVISIBLE.
            ivQrCode.setVisibility(qrCodeShow);

            // The Builder booleans default to false, so a built dialog cannot be cancelled by the
            // back key or an outside touch unless the Builder enables it.
            setCancelable(cancelable);
            setCanceledOnTouchOutside(canceledOnTouchOutside);

            // Refresh QR code.
            if (ivQrCode.getVisibility() == View.VISIBLE) {
                // Runs after the visibility is final, so a hidden QR view never triggers a
                // request; a downloaded image replaces any qrCode drawable.
                refreshQrCode();
            }
        }
    }

    /**
     * Stores the flag before dismissing, because the platform dismiss listener installed by
     * setOnDismissListener reads it as the dialog closes.
     */
    @Override
    public void dismiss(boolean crowedOut) {
        this.crowedOut = crowedOut;
        super.dismiss();
    }

    /**
     * Adapts Dialog.OnDismissListener to the platform listener; the platform dialog holds one
     * dismiss listener, so each call replaces the previous one.
     */
    @Override
    public void setOnDismissListener(final Dialog.OnDismissListener listener) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(crowedOut);
            }
        });
    }

    @Override
    public void setOnShowListener(final Dialog.OnShowListener listener) {
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onShow();
            }
        });
    }

    /**
     * This dialog places no condition of its own on being shown; the method always returns true.
     */
    @Override
    public boolean isCanShow() {
        return true;
    }

    /**
     * Shows the label even when snLabel is null or empty, unlike the Builder path, which skips
     * empty labels.
     */
    public void showSnLabel(String snLabel) {
        if (tvSnLabel != null) {
            tvSnLabel.setVisibility(View.VISIBLE);
            tvSnLabel.setText(snLabel);
        }
    }

    public void setDialogClickListener(OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Sends action corsPay and the app id from RtkAccountProvider as imei; the request runs on an
     * io thread and the result is handled on the main thread, where touching ivQrCode is allowed.
     */
    private void refreshQrCode() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("action", "corsPay");
        params.put("imei", RtkAccountProvider.getInstance().getAppId());
        NetworkFace.obtainRetrofitService(IceService.class)
                .getExclusiveQrCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody t) {
                        try {
                            byte[] imgBytes = t.bytes();
                            // An empty body leaves the current image; a body BitmapFactory cannot
                            // decode yields a null bitmap, which clears the image.
                            if (imgBytes.length > 0) {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                                ivQrCode.setImageBitmap(bitmap);
                                LogUtils.d("StepTipsDialog", ">> The wechat applets QR code has been updated. <<");
                            }
                        } catch (IOException e) {
                            // Reading the body can throw IOException; it is logged and the image
                            // stays unchanged.
                            e.printStackTrace();
                            LogUtils.e("StepTipsDialog", e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // A failed request is only logged; the dialog keeps whatever image it had
                        // and does not retry.
                        LogUtils.e("StepTipsDialog", error);
                    }
                });
    }

    /**
     * Callbacks for the two buttons: onCancel for tvCancel and onPurchased for tvPurchased.
     */
    public interface OnDialogClickListener {
        void onCancel();

        void onPurchased();
    }

    /**
     * Collects the settings for one dialog; it is obtained only through StepTipsDialog.builder()
     * because its constructor is private, and each setter returns the Builder for chaining.
     */
    public static class Builder {
        private String snLabel;
        private Drawable qrCode;
        private String tips1;
        private String tips2;
        private String tips3;
        private String tips4;
        private Spanned tips4Spanned;
        private String confirmText;
        private String cancelText;
        private int qrCodeShow;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private OnDialogClickListener clickListener;

        private Builder() {
        }

        public Builder tvSnLabel(String snLabel) {
            this.snLabel = snLabel;
            return this;
        }

        public Builder qrCode(Drawable drawable) {
            this.qrCode = drawable;
            return this;
        }

        public Builder tips1(String tips1) {
            this.tips1 = tips1;
            return this;
        }

        public Builder tips2(String tips2) {
            this.tips2 = tips2;
            return this;
        }

        public Builder tips3(String tips3) {
            this.tips3 = tips3;
            return this;
        }

        public Builder tips4(String tips4) {
            this.tips4 = tips4;
            return this;
        }

        public Builder tips4(Spanned tips4Spanned) {
            this.tips4Spanned = tips4Spanned;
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

        /**
         * Takes a View visibility constant, which becomes the final visibility of the QR view in
         * init.
         */
        public Builder isShowQrCode(int visibility) {
            this.qrCodeShow = visibility;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * The listener given here receives both button clicks, the cancel as well as the purchase.
         */
        public Builder confirmClickListener(OnDialogClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Each call builds a new dialog from the Builder's current values, which init reads once.
         */
        public StepTipsDialog build(Context context) {
            return new StepTipsDialog(context, this);
        }
    }
}
