/*
 * Describes one service account: a type, an account name, and recovery and expiry times kept as
 * long timestamps. getAllTimeInfo turns both times into the user-facing validity text using app
 * string resources, so it depends on the context that AppUtils.getContext returns. An expiry of -1
 * is shown as the permanent-use text instead of a date.
 */
package com.valledor.data.dataBean;

import android.support.annotation.NonNull;

import com.valledor.data.R;
import com.valledor.util.AppUtils;
import com.valledor.util.DateTimeUtil;

public class IceAccountInfo {

    /**
     * The only place effectiveTime is set, since it has no setter.
     */
    public IceAccountInfo(String type,String account,long recoveryTime,long effectiveTime){
        this.type=type;
        this.account=account;
        this.recoveryTime=recoveryTime;
        this.effectiveTime=effectiveTime;
    }
    /*
     * 服务账号类型
     */
    private String type;

    /*
     * 服务账号
     */
    private String account;

    /*
     * 恢复时间
     */
    private long recoveryTime;

    /*
     * 失效时间，-1 表示永久使用
     */
    private long effectiveTime;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount(){
        return account;
    }

    public long getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(long recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Formats recoveryTime as yyyy/MM/dd HH:mm:ss, picks the permanent-use string when
     * effectiveTime is -1 or otherwise formats it the same way, then passes both, in that order,
     * as the two arguments of ice_server_payment_validity.
     */
    public String getAllTimeInfo(){
        String recoveryTimeString= DateTimeUtil.time2String(recoveryTime,"yyyy/MM/dd HH:mm:ss");
        String effectiveTimeString=effectiveTime==-1?
                AppUtils.getContext().getString(R.string.ice_server_permanent_use):
                DateTimeUtil.time2String(effectiveTime,"yyyy/MM/dd HH:mm:ss");

        return AppUtils.getContext().getString(R.string.ice_server_payment_validity,recoveryTimeString,effectiveTimeString);
    }

    @NonNull
    @Override
    public String toString() {
        return "IceAccountInfo{" +
                "type='" + type + '\'' +
                ", account='" + account + '\'' +
                ", recoveryTime=" + recoveryTime +
                ", effectiveTime=" + effectiveTime +
                '}';
    }
}
