/*
 * Holds fixed string keys, each identical to its constant's name, so callers share one key through
 * a compile-time constant instead of repeating the literal; the class has no state or behavior
 * beyond these values.
 */
package com.valledor.util;

public class LiveDataKey {
    public static final String OTHER_SETTING           = "OTHER_SETTING";
    public static final String GRADER_SETTING          = "GRADER_SETTING";
    public static final String CREATE_LAND_TEMPLATE    = "CREATE_LAND_TEMPLATE";
    public static final String HISTORY_JOB             = "HISTORY_JOB";
    public static final String WORK_STATE              = "WORK_STATE";
    public static final String MOTOR_DATA              = "MOTOR_DATA";
    public static final String LOCATION                = "LOCATION";
    public static final String WORK_CONTROL_MODE       = "WORK_CONTROL_MODE";
    public static final String MQTT_MESSAGE            = "MQTT_MESSAGE";
    public static final String BSV                     = "BSV";
    public static final String ACCURACY_SETTING        = "ACCURACY_SETTING";
}
