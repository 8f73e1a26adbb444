package com.valledor.networkface.base;

import java.util.HashMap;

/**
 * 公共请求头和公共请求参数
 */
public interface CommonRequest {
    HashMap<String, String> commonRequestHeaderMap();

    HashMap<String, String> commonRequestQueryMap();
}
