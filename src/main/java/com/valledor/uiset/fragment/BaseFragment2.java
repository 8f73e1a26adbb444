/*
 * Ties a fragment's view lifetime to a shared parse-data callback. onCreateView registers
 * dataCallbackImpl with OldParseDataManager and onDestroyView removes it, so parsed results reach
 * the subclass through refreshUi only while the view exists. The same callback caches the latest
 * location report in locationStatus. setValue, getValue and sendTest write device commands through
 * DataManager, using the SETCONTROLS, GETCONTROLS and SETWORKS command heads.
 */
package com.valledor.uiset.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.valledor.data.bean.LocationStatus;
import com.valledor.protocol.parser.DataManager;
import com.valledor.protocol.parser.OldParseDataManager;
import com.valledor.protocol.parser.data.ParseDataBean;
import com.valledor.uiwidgets.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment2 extends BaseFragment {
    protected LocationStatus locationStatus;
/**
 * Kept in a field so the very same object is passed to both addDataCallback and
 * removeDataCallback.
 */
protected OldParseDataManager.DataCallBackImpl dataCallbackImpl=new OldParseDataManager.DataCallBackImpl(){
    @Override
    public void onComplete(@Nullable ParseDataBean parseDataBean, @NotNull String type, @NotNull String value) {
        refreshUi(parseDataBean,type,value);
    }

    @Override
    public void onLocationData(@Nullable LocationStatus data) {
        super.onLocationData(data);
        // The qualified this assigns the fragment's field, not a member of the anonymous callback;
        // a null report is stored as is.
        BaseFragment2.this.locationStatus=data;
    }
};
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Asks the host activity's window to keep the soft keyboard hidden when it gains focus,
        // which affects every view in that activity, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        OldParseDataManager.addDataCallback(dataCallbackImpl);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OldParseDataManager.removeDataCallback(dataCallbackImpl);
    }

    /**
     * Sends the key and its new value as one SETCONTROLS command; getValue sends only the key, and
     * sendTest uses the SETWORKS head instead.
     */
    public void setValue(String commstr, String commvalue) {
        DataManager.writeCmd("$VALLEDOR,SETCONTROLS", commstr, commvalue);
    }
    public void getValue(String commstr){
        DataManager.writeCmd("$VALLEDOR,GETCONTROLS", commstr);
    }


    public void sendTest(String commstr, String commvalue) {
        DataManager.writeCmd("$VALLEDOR,SETWORKS", commstr, commvalue);
    }
    /**
     * Package-private, so only subclasses in this package can implement it; it is called from the
     * data callback with whatever the parser delivered, and parseDataBean may be null.
     */
    abstract void refreshUi(ParseDataBean parseDataBean, String type, String value);

    /**
     * 设置hint大小
     * @param editText
     * @param value
     * @param size
     */
    public static void setEditTextHintSize(EditText editText, String value, int size) {
        SpannableString ss = new SpannableString(value);
        // The second argument true makes size a dip value; the span covers the whole hint, and an
        // empty value gives a zero-length span.
        AbsoluteSizeSpan  ass = new AbsoluteSizeSpan (size, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
}
