/*
 * Base for popup dialogs owned by a BaseActivity. Subclasses call init with a layout id in their
 * constructor, then wire views through _popup_layout and show _dialog. init copies the activity's
 * system UI flags onto the inflated content.
 */
package com.valledor.landleveler;

import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;

import com.valledor.uiwidgets.BaseActivity;

public class DialogBase {
	protected BaseActivity _ownerActivity;
	protected AlertDialog _dialog;
	protected LinearLayout _popup_layout;

	public DialogBase(BaseActivity activity) {
		_ownerActivity = activity;
	}

	/**
	 * The layout's root view must be a LinearLayout, or the cast throws ClassCastException.
	 */
	protected void init(int layoutId) {
		
		_popup_layout = (LinearLayout) _ownerActivity.getLayoutInflater()
				.inflate(layoutId, null);

		int flags = _ownerActivity.getUIFlags();
		// Gives the dialog content the same system UI visibility as its activity.
		_popup_layout.setSystemUiVisibility(flags);
		
		_dialog = new AlertDialog.Builder(_ownerActivity).create();
		_dialog.setView(_popup_layout);
	}

}
