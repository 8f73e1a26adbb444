/*
 * Confirm/cancel dialog built from popup_confirm. Both buttons dismiss it, and confirm also calls
 * the callback when one was given. Either show overload sets the message text and displays the
 * same dialog instance, so it can be shown again.
 */
package com.valledor.landleveler;

import android.view.View;
import android.widget.TextView;

import com.valledor.uiwidgets.BaseActivity;

public class DialogConfirm extends DialogBase {
	public interface Callback {
		void OnConfirm();
	}

	/**
	 * May be null; confirm then only dismisses.
	 */
	private Callback _callback;

	public DialogConfirm(BaseActivity activity, Callback callback) {
		super(activity);
		_callback = callback;
		init(R.layout.popup_confirm);
	}

	@Override
	protected void init(int layoutId) {
		super.init(layoutId);

		_popup_layout.findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						_dialog.dismiss();
					}
				});

		_popup_layout.findViewById(R.id.btn_confirm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismiss runs first, so the dialog is already closing when OnConfirm
						// executes.
						_dialog.dismiss();
						if (_callback != null) {
							_callback.OnConfirm();
						}
					}
				});

	}

	public void show(int messageResId) {
		TextView textView = (TextView) _popup_layout
				.findViewById(R.id.txt_message);
		textView.setText(messageResId);
		_dialog.show();
	}

	public void show(String message) {
		TextView textView = (TextView) _popup_layout
				.findViewById(R.id.txt_message);
		textView.setText(message);
		_dialog.show();
	}

}
