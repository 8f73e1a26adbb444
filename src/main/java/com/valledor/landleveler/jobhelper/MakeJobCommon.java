/*
 * Base for the job-setup screens, holding the work panel, the setup dialog and the level command.
 * The constructor looks up the panel's nine text views and builds two lists in the same slot
 * order: one of labels and one of unit suffixes. The protected constructor means subclasses wire a
 * dialog: they pass the inflated layout to the init*Popup methods and to createDialog, and only
 * then call start. Cancelling the dialog hides the work views and leaves auto mode before the
 * Callback hears of it. LevelControlSendCmd turns a signed direction into one of three command
 * argument sets for PdController.
 */
package com.valledor.landleveler.jobhelper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valledor.controller.PdController;
import com.valledor.landleveler.DialogSetAltitude;
import com.valledor.landleveler.R;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.protocol.Cmds;
import com.valledor.uiwidgets.adapter.PopOptionsAdapter;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.uiwidgets.view.IgAltitudeColorbar;
import com.valledor.uiwidgets.view.IgLevelInstrument;
import com.valledor.util.UIHelper;
import com.valledor.util.UnitOfMeasureUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MakeJobCommon {
    /**
     * Receives the outcome of the dialog built by createDialog. Each method runs only after the
     * dialog has been dismissed, and a null Callback is accepted and skipped.
     */
    public interface Callback {
        void OnConfirm();

        void OnCancel();
    }

    /**
     * Built by initSetAltitudePopup, which createDialog calls, so it stays null until a dialog has
     * been created.
     */
    protected DialogSetAltitude _dlg_set_altitude;

    /**
     * These three lists run in parallel: index i of each describes the same panel slot. The order
     * is name, work type, type, width, accuracy, deviation, speed, current height and target
     * height.
     */
    protected List<AutoAdaptiveSizeTextView> _panel_txts = new ArrayList<>();
    protected List<String> _panel_labels = new ArrayList<>();
    protected List<String> _panel_unis = new ArrayList<>();

    /**
     * Assigned by the matching init method and null until then. The item and button listeners read
     * these fields when clicked, not when they are created.
     */
    protected PopupWindow _framtoolPopup;
    protected PopupWindow _accuracyPopup;

    protected IgAltitudeColorbar _colorbar;
    /**
     * Null until createDialog runs, so calling start first throws a NullPointerException.
     */
    protected AlertDialog _dialog;
    protected MainActivity _activity;

    protected IgLevelInstrument _levelInstrument;

    // 单端控制
    protected TextView _txt_single_deviation;

    // 双端控制
    protected TextView _txt_left_deviation;
    protected TextView _txt_right_deviation;
    protected View _img_indication_up_green;
    protected View _img_indication_down_green;

    /**
     * Every findViewById here searches the activity's current content view, so that layout must
     * already be set or these fields hold null.
     */
    protected MakeJobCommon(MainActivity activity) {
        _activity = activity;

        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_1));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_2));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_3));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_4));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_5));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_6));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_7));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_8));
        _panel_txts.add((AutoAdaptiveSizeTextView) _activity.findViewById(R.id.workpanel_txt_9));

        _panel_labels.add(_activity.getString(R.string.pd_workname));
        _panel_labels.add(_activity.getString(R.string.pd_worktype));
        _panel_labels.add(_activity.getString(R.string.pd_pdtype));
        _panel_labels.add(_activity.getString(R.string.pd_width));
        _panel_labels.add(_activity.getString(R.string.pd_accuracy));
        _panel_labels.add(_activity.getString(R.string.pd_deviation));
        _panel_labels.add(_activity.getString(R.string.pd_speed));
        _panel_labels.add(_activity.getString(R.string.pd_current_height));
        _panel_labels.add(_activity.getString(R.string.pd_target_height));

        // Slots 0 to 2 show text values, so their unit suffix is empty and refreshValue leaves
        // them alone.
        _panel_unis.add("");
        _panel_unis.add("");
        _panel_unis.add("");
        // Each suffix depends on the activity's unit id at construction time and stays fixed until
        // refreshValue rebuilds it.
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET,_activity.getString(R.string.unit_length_meter)));
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.CM,UnitOfMeasureUtils.LengthOfInch.INCHES,_activity.getString(R.string.unit_length_centimeter)));
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.CM,UnitOfMeasureUtils.LengthOfInch.INCHES,_activity.getString(R.string.unit_length_centimeter)));
        _panel_unis.add(UnitOfMeasureUtils.conversionSpeedUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.SpeedOfMetric.KM_H,UnitOfMeasureUtils.SpeedOfInch.MILES_H,_activity.getString(R.string.unit_speed)));
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET,_activity.getString(R.string.unit_length_meter)));
        _panel_unis.add(UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET,_activity.getString(R.string.unit_length_meter)));

        _colorbar = (IgAltitudeColorbar) _activity.findViewById(R.id.pd_altitude_colorbar);
        _levelInstrument = (IgLevelInstrument)_activity.findViewById(R.id.panel_level_ruler);

        _txt_single_deviation = (TextView)_activity.findViewById(R.id.txt_single_deviation);
        _txt_left_deviation = (TextView)_activity.findViewById(R.id.txt_left_deviation);
        _txt_right_deviation = (TextView)_activity.findViewById(R.id.txt_right_deviation);
        _img_indication_down_green = _activity.findViewById(R.id.indicator_go_down_green);
        _img_indication_up_green = _activity.findViewById(R.id.indicator_go_up_green);
    }

    /**
     * Rebuilds suffixes 3 to 8 with the same arguments the constructor used. Call it after the
     * unit id changes, or the panel keeps the old units; it does not redraw any text itself.
     */
    protected void refreshValue() {
        _panel_unis.set(3, UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET,_activity.getString(R.string.unit_length_meter)));
        _panel_unis.set(4, UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.CM,UnitOfMeasureUtils.LengthOfInch.INCHES,_activity.getString(R.string.unit_length_centimeter)));
        _panel_unis.set(5, UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.CM,UnitOfMeasureUtils.LengthOfInch.INCHES,_activity.getString(R.string.unit_length_centimeter)));
        _panel_unis.set(6, UnitOfMeasureUtils.conversionSpeedUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.SpeedOfMetric.KM_H,UnitOfMeasureUtils.SpeedOfInch.MILES_H,_activity.getString(R.string.unit_speed)));
        _panel_unis.set(7, UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity,UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET,_activity.getString(R.string.unit_length_meter)));
        _panel_unis.set(8, UnitOfMeasureUtils.conversionLengthUnit(_activity.getUnitId(),_activity, UnitOfMeasureUtils.LengthOfMetric.M,UnitOfMeasureUtils.LengthOfInch.FEET,_activity.getString(R.string.unit_length_meter)));
    }

    /**
     * The layout passed in must contain btn_select_framtool, txt_select_framtool and
     * tv_newworkname, or the listener setup below fails on a null view. Picking one of the two
     * options writes its text into txt_select_framtool.
     */
    protected void initFarmToolPopup(LinearLayout linearLayout) {
        final RelativeLayout relativeLayout = (RelativeLayout) View.inflate(_activity, R.layout.popup_recyclerview, null);
        // The popup content gets the activity's system UI flags, so opening it does not change the
        // system bars.
        relativeLayout.setSystemUiVisibility(_activity.getUIFlags());
        RecyclerView mRecyclerView = (RecyclerView)relativeLayout.findViewById(R.id.pd_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_activity)); //布局管理器
        final List<String> data = Arrays.asList(
                _activity.getString(R.string.dual_channel_two_end_control),
                _activity.getString(R.string.single_channel)
        );
        PopOptionsAdapter tmp = new PopOptionsAdapter(R.layout.item_listitem, data, _activity);
        mRecyclerView.setAdapter(tmp); //加载适配器
        final View btn_select_framtool = linearLayout.findViewById(R.id.btn_select_framtool);
        final TextView txt_select_framtool = (TextView) linearLayout.findViewById(R.id.txt_select_framtool);
        final View tv_newworkname = linearLayout.findViewById(R.id.tv_newworkname);
        tmp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //一旦点击则修改 内容并关闭PopupWindow
                txt_select_framtool.setText(data.get(position));
                // _framtoolPopup is assigned a few lines below, before any item can be clicked, so
                // it is set by the time this runs.
                _framtoolPopup.dismiss();
            }
        });
        _framtoolPopup = new PopupWindow(relativeLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a touch outside close the
        // popup. Focusable lets the popup take key events such as Back.
        _framtoolPopup.setOutsideTouchable(true);
        _framtoolPopup.setFocusable(true);
        _framtoolPopup.setBackgroundDrawable(new ColorDrawable(0));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is only hidden, never toggled, and only when the work name field
                // holds the input method.
                if (imm.isActive(tv_newworkname)) {
                    //关闭键盘
                    imm.hideSoftInputFromWindow(tv_newworkname.getWindowToken(), 0);
                }
                // The popup is always anchored under the text view, whichever of the two views was
                // tapped.
                _framtoolPopup.showAsDropDown(txt_select_framtool); //显示在下拉菜单的正下方
            }
        };
        // The button and the text share one listener, so either of them opens the same list.
        btn_select_framtool.setOnClickListener(listener);
        txt_select_framtool.setOnClickListener(listener);
    }

    /**
     * Same structure as initFarmToolPopup, but the options are fixed labels with a cm suffix
     * whatever the unit setting. The chosen label goes into txt_accuracy as is; for example the
     * fourth item writes "05cm", so any reader of that text must strip the suffix.
     */
    protected void initAccuracyPopup(LinearLayout linearLayout) {
        final RelativeLayout relativeLayout = (RelativeLayout) View.inflate(_activity, R.layout.popup_recyclerview, null);
        relativeLayout.setSystemUiVisibility(_activity.getUIFlags());
        RecyclerView mRecyclerView = (RecyclerView)relativeLayout.findViewById(R.id.pd_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_activity)); //布局管理器
        final List<String> data = Arrays.asList("01cm","02cm","03cm","05cm","10cm","20cm","30cm","50cm");
        PopOptionsAdapter tmp = new PopOptionsAdapter(R.layout.item_listitem, data, _activity);
        mRecyclerView.setAdapter(tmp); //加载适配器
        final View select_accuracy = linearLayout.findViewById(R.id.select_accuracy);
        final TextView txt_accuracy = (TextView) linearLayout.findViewById(R.id.txt_accuracy);
        final View tv_newworkname = linearLayout.findViewById(R.id.tv_newworkname);
        tmp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //一旦点击则修改 内容并关闭PopupWindow
                txt_accuracy.setText(data.get(position));
                _accuracyPopup.dismiss();
            }
        });
        _accuracyPopup = new PopupWindow(relativeLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _accuracyPopup.setOutsideTouchable(true);
        _accuracyPopup.setFocusable(true);
        _accuracyPopup.setBackgroundDrawable(new ColorDrawable(0));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // As in the tool popup, the keyboard is hidden only when the work name field holds
                // the input method.
                if (imm.isActive(tv_newworkname)) {
                    //关闭键盘
                    imm.hideSoftInputFromWindow(tv_newworkname.getWindowToken(), 0);
                }
                _accuracyPopup.showAsDropDown(txt_accuracy); //显示在下拉菜单的正下方
            }
        };
        select_accuracy.setOnClickListener(listener);
        txt_accuracy.setOnClickListener(listener);
    }

    /**
     * The confirm handler writes the value with two decimals into the view the dialog hands back,
     * and only when that view is a TextView; for example 3.5 becomes "3.50". String.format uses
     * the default locale, so the decimal separator can be a comma.
     */
    protected void initSetAltitudePopup(LinearLayout linearLayout) {
        _dlg_set_altitude = new DialogSetAltitude(_activity, new DialogSetAltitude.Callback() {
            @Override
            public void OnConfirm(double val, View view) {
                if (view instanceof TextView) {
                    TextView t = (TextView) view;
                    t.setText(String.format("%.2f", val));
                }
            }

            @Override
            public double getCurrentAltitude() {
                // Read from the activity each time the dialog asks, so it reflects the latest
                // altitude rather than the one at creation.
                return _activity.current_altitude;
            }
        });
    }

    /**
     * Wires both buttons and builds _dialog, which start later shows. The layout must contain
     * btn_cancel and btn_confirm.
     */
    protected void createDialog(LinearLayout linearLayout, final Callback callback) {
        int flag = _activity.getUIFlags();
        // The same flags are applied here and to the dialog window below, so showing the dialog
        // keeps the activity's system bar state.
        linearLayout.setSystemUiVisibility(flag);

        initSetAltitudePopup(linearLayout);

        linearLayout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel undoes the work screen before telling the callback: it hides the
                // navigation, level control, panel and colorbar, which as INVISIBLE still take
                // their layout space. It then blocks toggling auto mode and sets the mode to 0.
                _dialog.dismiss();
                _activity.findViewById(R.id.lay_nav).setVisibility(View.INVISIBLE);
                _activity.findViewById(R.id.panel_level_control).setVisibility(View.INVISIBLE);
                _activity.findViewById(R.id.workpanel).setVisibility(View.INVISIBLE);
                _activity.findViewById(R.id.pd_altitude_colorbar).setVisibility(View.INVISIBLE);
                _activity.allowToggleAutomode(false);
                _activity.setAutoMode(0, false);
                if (callback != null) callback.OnCancel();
            }
        });
        linearLayout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.dismiss();
                if (callback != null) callback.OnConfirm();
            }
        });
        _dialog = new AlertDialog.Builder(_activity).create();
        _dialog.setView(linearLayout);
        // setCancelable(false) comes last. Touch-outside cancelling only acts on a cancelable
        // dialog, so the two buttons are the only way to close it and the cancel cleanup is not
        // skipped.
        _dialog.setCanceledOnTouchOutside(true);
        _dialog.setCancelable(false);

        // The window attributes are changed and written back after create, because create is what
        // gives the dialog its window.
        Window window = _dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = flag;
        window.setAttributes(params);
    }

    /**
     * Opens the job dialog. Subclasses fill the dialog first.
     */
    public void start() {
        // Requires createDialog to have run first.
        _dialog.show();
    }

    /**
     * Ends the job: hides the work views and leaves auto mode.
     */
    public void stop() {
        // The work views are hidden first, then auto mode is blocked and set to 0, which mirrors
        // the cancel button apart from the dialog and the callback.
        hideWorkUi();
        _activity.allowToggleAutomode(false);
        _activity.setAutoMode(0, false);
    }

    /**
     * In this class the flag changes nothing and the same steps as stop() run.
     */
    public void stop(boolean saveJob) {
        stop();
    }

    /**
     * Shows and sends the altitude adjustment; the base has no target of its own.
     */
    public void updateAdjustment(boolean saveJob) {
    }

    protected void showWorkUi() {
        _activity.showOrHideRightUI(true);
    }

    protected void hideWorkUi() {
        _activity.showOrHideRightUI(false);
    }

    /**
     * Only the sign of updown matters: 0 sends "0","0","0", a negative value sends "1","2","2" and
     * a positive one sends "1","1","1". For example -1 and -5 send the same command. The auto mode
     * check happens at call time, not when the posted task runs; simulated calls bypass it.
     */
    public void LevelControlSendCmd(final int updown, boolean simulated) {
        if (!simulated && !_activity.isAutoMode()) return;
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                if (updown == 0) {
                    PdController.INSTANCE.sendCmd(Cmds.Companion.getPD_COMMAND(), "0", "0", "0");
                } else if (updown < 0) {
                    PdController.INSTANCE.sendCmd(Cmds.Companion.getPD_COMMAND(), "1", "2", "2");
                } else {
                    PdController.INSTANCE.sendCmd(Cmds.Companion.getPD_COMMAND(), "1", "1", "1");
                }
            }
        });

    }
}
