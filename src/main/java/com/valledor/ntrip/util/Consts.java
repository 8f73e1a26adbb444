/*
 * Shared string constants for the library: caster reply prefixes for an accepted or a rejected
 * login, the service class name, a version label, and socket error texts.
 */
package com.valledor.ntrip.util;

import android.support.annotation.RestrictTo;

import com.valledor.ntrip.NtripService;

/**
 *
 * @描述 全局常量
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface Consts {
    String VERIFICATION_POSS = "ICY 200 OK";//验证通过
    String SERVICE_PACKAGE_PATH = "com.valledor.ntrip.NtripService";
    String SERVICE_NAME = NtripService.class.getName();
    String INVALID_VALIDATION = "HTTP 401 Unaut";
    String VERSION = "V1.0.0";

    /**
     * These three strings match the message texts of common socket I/O exceptions.
     */
    String BROKEN_PIPE = "Broken pipe";
    String SOFTWARE_CAUSED_CONNECTION_ABORT = "Software caused connection abort";
    String CONNECTION_RESET = "Connection reset";

}
