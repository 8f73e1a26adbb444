/*
 * Supplies the common request data: a header map holding a Time entry with the current
 * milliseconds, and no query map.
 */
package com.valledor.network.config;

import com.valledor.networkface.base.CommonRequest;
import com.valledor.util.DateTimeUtil;

import java.util.HashMap;

/**
 * Common request header form
 *
 */
public class NetworkCommonRequest implements CommonRequest {

    /**
     * One map is kept and returned on every call, so each call overwrites the Time value in place
     * and all callers share the same instance.
     */
    private HashMap<String, String> requestHeaderMap;

    public NetworkCommonRequest() {
        requestHeaderMap = new HashMap<String, String>();
    }

    /**
     * Adds the current time as the "Time" header.
     */
    @Override
    public HashMap<String, String> commonRequestHeaderMap() {
        requestHeaderMap.put("Time", String.valueOf(DateTimeUtil.currentTimeMillis()));
        return requestHeaderMap;
    }

    @Override
    public HashMap<String, String> commonRequestQueryMap() {
        // Null means no common query parameters are provided.
        return null;
    }

}
