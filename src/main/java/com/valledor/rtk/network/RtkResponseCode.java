/*
 * Integer result codes carried in RtkBaseResponse; 100 means success, and
 * RtkResultCodeErrorHandlerImpl maps each other listed code to its own localized message, with
 * unlisted codes getting a generic unknown-error text.
 */
package com.valledor.rtk.network;

public class RtkResponseCode {
    /** 成功 */
    public static final int SUCCESS = 100;

    /** 设备未找到 */
    public static final int DEV_NOT_FIND = 200;
    /** 设备未经过认证 */
    public static final int DEV_UNAUTHORIZED = 201;
    /** 用户信息为空 */
    public static final int ACCOUNT_IS_NULL = 202;
    /** 设备未注册 */
    public static final int DEV_NOT_REGISTERED = 203;

    /** 已经激活*/
    public static final int DEV_ACTIVATED = 210;
    /** 密钥有误 */
    public static final int KEY_ERROR = 211;

    /** 密钥已过期 */
    public static final int KEY_OVERDUE = 301;
    /** 用户区域认证过期 */
    public static final int ACCOUNT_AUTHORIZATION_OVERDUE = 302;
    /** 服务即将过期 */
    public static final int ACCOUNT_OVERDUE = 303;

    /** 设备未激活 */
    public static final int DEV_NOT_ACTIVATED = 306;

    /** 服务出错 */
    public static final int SERVER_ABNORMAL = 400;
}
