package com.valledor.data.dataBean;

/**
 * 激活码查询（CDKEY2）返回的数据
 */
public class Cdkey {

    private String cdk;

    public String getCdk() {
        return cdk;
    }
}
