package com.valledor.data.dataBean;

import com.valledor.util.network.AppBean;

/**
 * 应用升级查询（apk2）返回的数据
 */
public class UpgradeInfo extends AppBean.DataBean {
}
