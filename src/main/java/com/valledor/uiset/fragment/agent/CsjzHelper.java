/*
 * Binds seven labelled input rows to controller parameters and converts between the device's value
 * order and the on-screen order. The constructor builds one NewInsCalibrationAgent2 per layout
 * item. setDatas fills the rows from a ControlSetValue array, and getCommStrKeys reads them back
 * into a comma-separated string in device order. Both use the same mapping: rows 4, 5 and 6 hold
 * values 0, 1 and 2, and rows 0, 3, 1 and 2 hold values 3, 4, 5 and 6.
 */
package com.valledor.uiset.fragment.agent;

import android.text.TextUtils;
import android.view.View;

import com.valledor.protocol.parser.data.ParseDataBean;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.agent.NewInsCalibrationAgent2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CsjzHelper {
    List<NewInsCalibrationAgent2> list=new ArrayList<>();
    /**
     * Keeps one fractional digit, so 12.34 is shown as "12.3" and 5 as "5.0".
     */
    DecimalFormat formart=new DecimalFormat("0.0");

    public CsjzHelper(View root) {
        int[] ids=new int[]{
                R.id.item1, R.id.item2, R.id.item3,
                R.id.item4, R.id.item5, R.id.item6,
                R.id.item7
        };
        // Parallel to ids: row i uses layout item ids[i] with label keys[i], so both arrays must
        // stay the same length because the loop runs over ids.length.
        String[] keys=new String[]{
                "最大限制",
                "最大误差",
                "最大输出",
                "死区",
                "比例系数P",
                "积分系数I",
                "微分系数D"
        };
        for (int i = 0; i < ids.length; i++) {
            list.add(new NewInsCalibrationAgent2(root.findViewById(ids[i]),keys[i],true));
        }

    }
    /**
     * getValues() must have at least seven entries or the indexing throws; see the overview for
     * which value lands in which row.
     */
    public void setDatas(ParseDataBean.ControlSetValue controlSetValue){
        list.get(0).setValue(formart.format(controlSetValue.getValues()[3]));
        list.get(1).setValue(formart.format(controlSetValue.getValues()[5]));
        list.get(2).setValue(formart.format(controlSetValue.getValues()[6]));
        list.get(3).setValue(formart.format(controlSetValue.getValues()[4]));

        list.get(4).setValue(formart.format(controlSetValue.getValues()[0]));
        list.get(5).setValue(formart.format(controlSetValue.getValues()[1]));
        list.get(6).setValue(formart.format(controlSetValue.getValues()[2]));
    }


    /**
     * A null or empty field becomes "0", so every slot of the command still has a value and the
     * comma positions stay fixed.
     */
    private String getTrueNum(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        return value;
    }
    /**
     * Rebuilds device order 0 to 6; for example, row 4 = "1.5", row 5 empty and every other row
     * "2.0" gives "1.5,0,2.0,2.0,2.0,2.0,2.0".
     */
    public String getCommStrKeys(){
        StringBuilder stringBuilder_DeviceCMD_SETCONTROLS = new StringBuilder();

        stringBuilder_DeviceCMD_SETCONTROLS.append(getTrueNum(list.get(4).getValue()));
        stringBuilder_DeviceCMD_SETCONTROLS.append(",");
        stringBuilder_DeviceCMD_SETCONTROLS.append(getTrueNum(list.get(5).getValue()));
        stringBuilder_DeviceCMD_SETCONTROLS.append(",");
        stringBuilder_DeviceCMD_SETCONTROLS.append(getTrueNum(list.get(6).getValue()));
        stringBuilder_DeviceCMD_SETCONTROLS.append(",");

        stringBuilder_DeviceCMD_SETCONTROLS.append(getTrueNum(list.get(0).getValue()));
        stringBuilder_DeviceCMD_SETCONTROLS.append(",");
        stringBuilder_DeviceCMD_SETCONTROLS.append(getTrueNum(list.get(3).getValue()));
        stringBuilder_DeviceCMD_SETCONTROLS.append(",");
        stringBuilder_DeviceCMD_SETCONTROLS.append(getTrueNum(list.get(1).getValue()));
        stringBuilder_DeviceCMD_SETCONTROLS.append(",");
        stringBuilder_DeviceCMD_SETCONTROLS.append(getTrueNum(list.get(2).getValue()));
        return stringBuilder_DeviceCMD_SETCONTROLS.toString();
    }
}
