package com.valledor.rtk;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.data.dataBean.IceQxNet;
import com.valledor.rtk.bean.AccountBean;

/**
 * 缓存从 rtk 服务器取得的千寻 sdk 账户（与 connectQxService 的参数一一对应）
 */
public class AccountCacheHelper {
    private static volatile AccountCacheHelper instance;
    private volatile IceQxNet rtkAccount;

    private AccountCacheHelper() {
    }

    public static AccountCacheHelper getInstance() {
        if (instance == null) {
            synchronized (AccountCacheHelper.class) {
                if (instance == null) {
                    instance = new AccountCacheHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 用户名、密码、挂载点、服务器依次作为 AppKey、AppSecret、DeviceId、DeviceType，截止时间为 auth_until
     */
    public void refreshRrkAccount(@NonNull AccountBean accountBean) {
        rtkAccount = new IceQxNet(accountBean.getUsername(), accountBean.getPassword(),
                accountBean.getMount_point(), accountBean.getServer(), accountBean.getAuthUntilUtc8());
    }

    @Nullable
    public IceQxNet getRtkAccountForServer() {
        return rtkAccount;
    }
}
