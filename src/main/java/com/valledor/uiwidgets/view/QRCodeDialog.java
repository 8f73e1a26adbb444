/*
 * Dialog that inflates a layout holding one ImageView and lets callers put a bitmap into it. Every
 * constructor calls init, so the image view is bound before the dialog is shown.
 */
package com.valledor.uiwidgets.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.valledor.uiwidgets.R;

/**
 * description: 二维码的 dialog
 **/
public class QRCodeDialog extends Dialog {

    private View contentView;
    private ImageView ivQrCode;

    public QRCodeDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public QRCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected QRCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {

        contentView = View.inflate(context, R.layout.dialog_qr_code, null);
        ivQrCode = contentView.findViewById(R.id.iv_qr_code);
        setContentView(contentView);

        // The back key cancels the dialog, but touches outside its window do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Works before or after show, since every constructor has already bound the image view.
     */
    public void setQrCodeImage(Bitmap qrCode) {
        ivQrCode.setImageBitmap(qrCode);
    }

}
