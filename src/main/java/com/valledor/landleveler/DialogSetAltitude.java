/*
 * Dialog for choosing an altitude value. show() stores the owner view and seeds a working value
 * plus the text field. The lower and higher buttons move the working value by 0.01, and "use
 * current" loads it from the callback. Confirm parses the text field and passes the result, with
 * the owner view, to OnConfirm.
 */
package com.valledor.landleveler;

import android.view.View;
import android.widget.EditText;

import com.valledor.uiwidgets.BaseActivity;

public class DialogSetAltitude extends DialogBase {
	public interface Callback {
		void OnConfirm(double newAltitude, View owner);

		double getCurrentAltitude();
	}

	private Callback _callback;
	/**
	 * Working value changed by the step buttons, and the fallback when the typed text cannot be
	 * parsed. Typing in the field does not update it.
	 */
	private double _temp_setting_altitude = 0;
	/**
	 * Set by show and handed back unchanged in OnConfirm.
	 */
	private View _confirm_owner = null;
	private EditText _txt_setting_altitude;

	public DialogSetAltitude(BaseActivity activity, Callback callback) {
		super(activity);
		_callback = callback;
		init(R.layout.popup_set_altitude);
	}

	protected void init(int layoutId) {
		super.init(layoutId);

		_txt_setting_altitude = (EditText) _popup_layout
				.findViewById(R.id.txt_setting_altitude);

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
						_dialog.dismiss();

						if (_callback != null) {
							// 输入无法解析时沿用当前暂存的高度
							double val = _temp_setting_altitude;
							try {
								val = Double.valueOf(_txt_setting_altitude
										.getText().toString());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							_callback.OnConfirm(val, _confirm_owner);
						}
					}
				});

		_popup_layout.findViewById(R.id.btn_use_current_altitude)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (_callback != null) {
							// With no callback the working value stays the same, and the field is
							// simply rewritten with it.
							_temp_setting_altitude = _callback
									.getCurrentAltitude();
						}
						_txt_setting_altitude.setText(String.format("%.2f",
								_temp_setting_altitude));
					}
				});

		_popup_layout.findViewById(R.id.btn_turn_lower).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						double step = 0.01;
						// Steps from the working value, not the typed text. With a working value
						// of 10.00 and "11" typed, pressing lower shows 9.99.
						_temp_setting_altitude -= step;
						_txt_setting_altitude.setText(String.format("%.2f",
								_temp_setting_altitude));
					}
				});

		_popup_layout.findViewById(R.id.btn_turn_higher).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						double step = 0.01;
						_temp_setting_altitude += step;
						_txt_setting_altitude.setText(String.format("%.2f",
								_temp_setting_altitude));
					}
				});
	}

	public void show(double altitude, View owner) {
		// Each show resets the working value, so steps from an earlier showing do not carry over.
		_confirm_owner = owner;

		_temp_setting_altitude = altitude;
		_txt_setting_altitude.setText(String.format("%.2f",
				_temp_setting_altitude));
		_dialog.show();
	}

}
