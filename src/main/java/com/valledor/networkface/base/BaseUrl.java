package com.valledor.networkface.base;

import okhttp3.HttpUrl;

/**
 * 提供请求域名
 */
public interface BaseUrl {
    HttpUrl url();
}
