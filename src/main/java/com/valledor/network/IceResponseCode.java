/*
 * Integer result codes returned by the backend API, kept as named constants so callers compare
 * against names instead of literals. The values fall into rough bands: 1 to 4 and three-digit
 * codes for device, session and system states, 1xxx for login, 2001 for the base station, 3xxx for
 * account availability, 4xxx for request problems, 5001 for upgrades, and 7xxx for registration,
 * captcha and SMS.
 */
package com.valledor.network;

public class IceResponseCode {

    public static final int CAPTCHA_TYPE_ERROR = 7007; // Captcha type error

    public static final int DEVICE_NO_FOUND = 200;

    /**
     * Two distinct success codes are defined, 0 and 100.
     */
    public static final int SUCCESS_V1 = 0;
    public static final int SUCCESS = 100;

    public static final int SEND_SMS_FAILED = 7006;
    public static final int PHONE_NUMBER_ILLEGAL = 7005; // The phone number is illegal.
    public static final int TOKEN_INVALID = 205;
    public static final int PARAM_ERROR = 202;
    public static final int NOT_LOGGED_IN = 201;
    public static final int DEVICE_NOT_BOUND = 411;
    public static final int CAPTCHA_NO_OBTAIN = 7004; // 'Captcha not obtain.'

    public static final int CAPTCHA_ERROR = 7003;

    public static final int DATA_ERROR_REGISTER_FAILED = 7002; // register failed

    /**
     * A backend code, unrelated to the HTTP 408 status that HttpConfiguration also names
     * REQUEST_TIMEOUT.
     */
    public static final int REQUEST_TIMEOUT = 4002;

    public static final int SYSTEM_REFUSE = 301;
    public static final int PRODUCT_ID_NOT_EXIST = 4001;
    public static final int LOGIN_ACCOUNT_ALREADY_EXIST = 7001;

    public static final int SYSTEM_BUSY = 300;
    public static final int LOGIN_ACCOUNT_TYPE_ERROR = 1005;
    public static final int LOGIN_ACCOUNT_UNAVAILABLE = 1004;
    public static final int LOGIN_ACCOUNT_FROZEN = 1003;
    public static final int LOGIN_PASSWORD_MISTAKE = 1002;
    public static final int LOGIN_ACCOUNT_NO_EXIST = 1001;
    public static final int NETWORK_BASE_STATION_UNAVAILABLE = 2001;
    public static final int NO_DATA_FROM_IMEI = 101;
    public static final int SN_ERROR = 1;
    public static final int UID_ERROR = 2;
    public static final int NOT_PURCHASE_QIANXUN_ACCOUNT = 4;
    public static final int NO_QIANXUN_ACCOUNT_AVAILABLE = 3;
    public static final int QX_NO_ACCOUNT_AVAILABLE = 3001;
    public static final int QX_ACCOUNT_NOT_PURCHASED = 3002;
    public static final int UPGRADE_LAST_VERSION = 5001; // upgrade version is last version
}
