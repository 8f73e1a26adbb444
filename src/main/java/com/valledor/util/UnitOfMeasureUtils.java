/*
 * Converts lengths, areas, speeds and volumes between a metric and an imperial system, and looks
 * up localized labels for the units. For each quantity there is a pair of enums and a conversionX
 * method. That method divides by a coefficient to reach a base metric unit (metre, square metre,
 * metre per second or cubic metre) and multiplies by one to leave it. A matching conversionXUnit
 * method takes an int system code, picks the metric or imperial enum, and reads the label from a
 * string-array resource by that constant's id. The chosen system is kept in one shared static
 * field that callers set and read.
 */
package com.valledor.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * 单位转换工具类
 */

public class UnitOfMeasureUtils{
    /**
     * Codes 0 and 1 equal the type values of UnitType.METRIC and UnitType.INCH, which the
     * conversion methods compare against.
     */
    public static final int UNIT_OF_METRIC = 0; //公制
    public static final int UNIT_OF_INCH = 1; //英制
    /**
     * This process-wide setting has no initializer, so it reads 0 (metric) until setCurrentUnit is
     * called; nothing here synchronizes access to it.
     */
    public static int CURRENT_UNIT; //当前设置的单位
    
    /**
     * Callers pass the int type field, not the enum itself. A code other than 0 or 1 falls through
     * to the branches that return the value unchanged or return targetUnit.
     */
    public enum UnitType {
        /**
         * 公制
         */
        METRIC(0),
        /**
         * 英制
         */
        INCH(1);
        public int type;
        UnitType(int type){
            this.type = type;
        }
    }
    
    /**
     * 设置当前单位
     * @param currentUnit UnitType.METRIC 或 UnitType.INCH
     */
    public static void setCurrentUnit(int  currentUnit){
        // Stores the code as given, without checking that it is 0 or 1.
        CURRENT_UNIT = currentUnit;
    }
    
    /**
     * 获取当前单位
     * @return UnitType.METRIC 或 UnitType.INCH
     */
    public static int getCurrentUnit(){
        return CURRENT_UNIT;
    }
    
    /**
     * 长度单位换算
     * @param fromUnit 原单位类型
     * @param toUnit 转换后单位类型
     * @param lengthOfMetric 公制单位
     * @param lengthOfInch 英制单位
     * @param value 原单位的值
     * @return 转换后的值
     */
    public static double conversionLength(int fromUnit, int toUnit, LengthOfMetric lengthOfMetric,
                                          LengthOfInch lengthOfInch, double value){
        // When both sides use the same system, the value comes back untouched, so a
        // metric-to-metric call such as centimetres to metres does no scaling.
        if(fromUnit == toUnit){
            return value;
        }
        // For a metric source, only CM is scaled down to metres (150 cm / 100 = 1.5 m), since M is
        // already the base. Multiplying by the target imperial coefficient then gives, for
        // example, 1.5 × 3.2808399 ≈ 4.92 ft.
        if (fromUnit == UnitType.METRIC.type) {
            if(LengthOfMetric.CM == lengthOfMetric){
                value /= LengthOfMetric.CM.coefficient;
            }
            return value * lengthOfInch.coefficient;
        } else if(fromUnit == UnitType.INCH.type){
            // For an imperial source, dividing by the matching coefficient gives metres, e.g. 12
            // in / 39.3700787 ≈ 0.3048 m.
            if(LengthOfInch.INCHES == lengthOfInch){
                value /= LengthOfInch.INCHES.coefficient;
            }else if(LengthOfInch.FEET == lengthOfInch){
                value /= LengthOfInch.FEET.coefficient;
            }else if(LengthOfInch.YARDS == lengthOfInch){
                value /= LengthOfInch.YARDS.coefficient;
            }
            // Metres become centimetres only when CM is the target (0.3048 × 100 = 30.48 cm); an M
            // target keeps the metre value.
            if(LengthOfMetric.CM == lengthOfMetric){
                value *= LengthOfMetric.CM.coefficient;
            }
            return value;
        } else {
            // An unknown source code returns the value unchanged.
            return value;
        }
    }
    
    /**
     * 公制长度
     */
    public enum LengthOfMetric {
        /**
         * 单位：厘米
         */
        CM(0, 100),
        /**
         * 单位：米
         */
        M(1, 1);
        public int id;
        public double coefficient;
        
        /**
         * The coefficient parameter is declared int here but stored in a double field; the id
         * indexes the lengthOfMetric string array.
         */
        LengthOfMetric(int id, int coefficient) {
            this.id = id;
            this.coefficient = coefficient;
        }
        
        /**
         * Indexes the lengthOfMetric array by the argument's id rather than this constant's, so
         * the array must list labels in id order. An id past the array's end throws
         * ArrayIndexOutOfBoundsException.
         */
        public String getUnitString(@NotNull Context context, LengthOfMetric lengthOfMetric){
            String[] lengthOfMetrics = context.getResources().getStringArray(R.array.lengthOfMetric);
           return lengthOfMetrics[lengthOfMetric.id];
        }
        
    }
    
    /**
     * 英制长度
     */
    public enum LengthOfInch {
        /**
         * 单位：英寸
         */
        INCHES(0, 39.3700787),
        /**
         * 单位：英尺
         */
        FEET(1, 3.2808399),
        /**
         * 单位：码
         */
        YARDS(2, 1.0936133);
        
        /**
         * Each coefficient is the number of that imperial unit in one metre, and the id indexes
         * the lengthOfInch string array.
         */
        public int id;
        public double coefficient;
        LengthOfInch(int id, double coefficient){
            this.id = id;
            this.coefficient = coefficient;
        }
        
        /**
         * Uses the same lookup as the metric variant: the argument's id selects the label from the
         * lengthOfInch array.
         */
        public String getUnitString(@NotNull Context context, LengthOfInch lengthOfInch){
            String[] lengthOfInches = context.getResources().getStringArray(R.array.lengthOfInch);
            return lengthOfInches[lengthOfInch.id];
        }
    }
    
    /**
     * 返回转换后的长度单位
     * @param unitType UnitType.METRIC 或 UnitType.INCH
     * @param context Context
     * @param lengthOfMetric 公制长度单位
     * @param lengthOfInch 英制长度单位
     * @param targetUnit 其它单位类型时返回的单位
     * @return 单位字符串
     */
    public static String conversionLengthUnit(int unitType, Context context, LengthOfMetric lengthOfMetric,
                                              LengthOfInch lengthOfInch, String targetUnit){
        // A metric code returns the metric label, an imperial code returns the imperial label, and
        // any other code returns targetUnit. Only the enum for the matched system is dereferenced,
        // so the other one may be null.
        if(unitType == UnitType.METRIC.type){
            return lengthOfMetric.getUnitString(context, lengthOfMetric);
        }else if(unitType == UnitType.INCH.type){
            return lengthOfInch.getUnitString(context, lengthOfInch);
        }else{
            return targetUnit;
        }
    }
    
    /**
     * 面积单位转换
     */
    public static double conversionArea(int fromUnit, int toUnit, AreaOfMetric areaOfMetric,
                                        AreaOfInch areaOfInch, double value){
        // Follows the same pattern as conversionLength, with square metres as the base unit; when
        // both systems are equal, all scaling is skipped.
        if(fromUnit == toUnit){
            return value;
        }
        // For a metric source, only MU is turned into square metres, by dividing by 0.0015 mu per
        // square metre: 1 mu ≈ 666.67 m², and times 10.7639104 that is about 7175.9 sq ft.
        // SQUARE_METERS is not scaled.
        if (fromUnit == UnitType.METRIC.type) {
            if(AreaOfMetric.MU == areaOfMetric){
                value /= AreaOfMetric.MU.coefficient;
            }
            return value * areaOfInch.coefficient;
        } else if(fromUnit == UnitType.INCH.type){
            // Each imperial area unit is divided back to square metres, e.g. 1 acre / 0.0002471 ≈
            // 4046.9 m².
            if(AreaOfInch.SQUARE_INCHES == areaOfInch){
                value /= AreaOfInch.SQUARE_INCHES.coefficient;
            }else if(AreaOfInch.SQUARE_FEET == areaOfInch){
                value /= AreaOfInch.SQUARE_FEET.coefficient;
            }else if(AreaOfInch.SQUARE_YARDS == areaOfInch){
                value /= AreaOfInch.SQUARE_YARDS.coefficient;
            }else if(AreaOfInch.ACRES == areaOfInch){
                value /= AreaOfInch.ACRES.coefficient;
            }
            // Only an MU target is scaled from square metres (4046.9 × 0.0015 ≈ 6.07 mu); any
            // other metric target keeps the square-metre value.
            if(AreaOfMetric.MU == areaOfMetric){
                value *= AreaOfMetric.MU.coefficient;
            }
            return value;
        } else {
            return value;
        }
    }
    
    /**
     * 公制和英制面积
     */
    public enum AreaOfMetric{
        /**
         * 公制：亩，15亩 = 1公顷
         */
        MU(0, 0.0015),
        /**
         * 公制：平方米
         */
        SQUARE_METERS(1, 100);
        public int id;
        public double coefficient;
        /**
         * The id indexes the areaOfMetric string array. MU's coefficient is the number of mu in
         * one square metre, matching the 15 mu per hectare note.
         */
        AreaOfMetric(int id, double coefficient){
            this.id = id;
            this.coefficient = coefficient;
        }
        
        /**
         * The argument's id picks the label from the areaOfMetric array.
         */
        public String getUnitString(@NotNull Context context, AreaOfMetric areaOfMetric){
            String[] areaOfMetrics = context.getResources().getStringArray(R.array.areaOfMetric);
            return areaOfMetrics[areaOfMetric.id];
        }
    }
    /**
     * Each coefficient is the number of that imperial unit in one square metre. The ids 0 to 3
     * index the areaOfInch array, so it needs at least four entries.
     */
    public enum AreaOfInch{
        /**
         * 英制：平方英寸
         */
        SQUARE_INCHES(0, 1550.0031),
        
        /**
         * 英制：平方英尺
         */
        SQUARE_FEET(1, 10.7639104),
        
        /**
         * 英制：平方码
         */
        SQUARE_YARDS(2, 1.19599),
        
        /**
         * 英制：英亩
         */
        ACRES(3, 0.0002471);
        public int id;
        public double coefficient;
        
        AreaOfInch(int id, double coefficient  ){
            this.id = id;
            this.coefficient = coefficient;
        }
        
        /**
         * The argument's id selects the label from the areaOfInch array.
         */
        public String getUnitString(@NotNull Context context, AreaOfInch areaOfInch){
            String[] areaOfInches = context.getResources().getStringArray(R.array.areaOfInch);
            return areaOfInches[areaOfInch.id];
        }
    }
    /**
     * 返回转换后的面积单位
     * @param unitType UnitType.METRIC 或 UnitType.INCH
     * @param context Context
     * @param areaOfMetric 公制面积单位
     * @param areaOfInch 英制面积单位
     * @param targetUnit 其它单位类型时返回的单位
     * @return 单位字符串
     */
    public static String conversionAreaUnit(int unitType, Context context, AreaOfMetric areaOfMetric,
                                            AreaOfInch areaOfInch, String targetUnit){
        // Dispatches on the system code the same way as conversionLengthUnit, but for area labels.
        if(unitType == UnitType.METRIC.type){
            return areaOfMetric.getUnitString(context, areaOfMetric);
        }else if(unitType == UnitType.INCH.type){
            return areaOfInch.getUnitString(context, areaOfInch);
        }else{
            return targetUnit;
        }
    }
    
    /**
     * 速度单位转换
     */
    public static double conversionSpeed(int fromUnit, int toUnit, SpeedOfMetric speedOfMetric,
                                         SpeedOfInch speedOfInch, double value){
        // Speed uses the same scheme with metres per second as the base, and equal systems return
        // the value unchanged.
        if(fromUnit == toUnit){
            return value;
        }
        // For a metric source, only KM_H is divided by 3.6 to reach m/s: 36 km/h becomes 10 m/s,
        // and then 10 × 2.236936 ≈ 22.37 mph for a MILES_H target.
        if (fromUnit == UnitType.METRIC.type) {
            if(SpeedOfMetric.KM_H == speedOfMetric){
                value /= SpeedOfMetric.KM_H.coefficient;
            }
            return value * speedOfInch.coefficient;
        } else if(fromUnit == UnitType.INCH.type){
            // An imperial source is divided back to m/s (22.36936 mph / 2.236936 = 10 m/s) and
            // then multiplied by 3.6 only for a KM_H target, giving 36 km/h.
            if(SpeedOfInch.INCHES_S == speedOfInch){
                value /= SpeedOfInch.INCHES_S.coefficient;
            }else if(SpeedOfInch.MILES_H == speedOfInch){
                value /= SpeedOfInch.MILES_H.coefficient;
            }
            if(SpeedOfMetric.KM_H == speedOfMetric){
                value *= SpeedOfMetric.KM_H.coefficient;
            }
            return value;
        } else {
            return value;
        }
    }
    
    /**
     * 公制和英制速度
     */
    public enum SpeedOfMetric{
        /**
         * 公制：米/秒
         */
        M_S(0, 1),
        /**
         * 公制：千米/小时
         */
        KM_H(1, 3.6);
        
        public int id;
        public double coefficient;
        /**
         * The id indexes the speedOfMetric array; M_S has coefficient 1 because it is the base
         * unit.
         */
        SpeedOfMetric(int id, double coefficient){
            this.id = id;
            this.coefficient = coefficient;
        }
    
        public String getUnitString(@NotNull Context context, SpeedOfMetric speedOfMetric){
            String[] speedOfMetrics = context.getResources().getStringArray(R.array.speedOfMetric);
            return speedOfMetrics[speedOfMetric.id];
        }
    }
    
    public enum SpeedOfInch{
        /**
         * 英制：英寸/秒
         */
        INCHES_S(0, 39.370079),
        /**
         * 英制：英里/小时
         */
        MILES_H(1, 2.236936);
        
        public int id;
        public double coefficient;
        /**
         * Each coefficient is the number of that imperial speed unit in one metre per second, and
         * the id indexes the speedOfInch array.
         */
        SpeedOfInch(int id, double coefficient){
            this.id = id;
            this.coefficient = coefficient;
        }
    
        public String getUnitString(@NotNull Context context, SpeedOfInch speedOfInch){
            String[] speedOfInches = context.getResources().getStringArray(R.array.speedOfInch);
            return speedOfInches[speedOfInch.id];
        }
    }
    
    /**
     * 返回转换后的速度单位
     * @param unitType UnitType.METRIC 或 UnitType.INCH
     * @param context Context
     * @param speedOfMetric 公制速度单位
     * @param speedOfInch 英制速度单位
     * @param targetUnit 其它单位类型时返回的单位
     * @return 单位字符串
     */
    public static String conversionSpeedUnit(int unitType, Context context, SpeedOfMetric speedOfMetric,
                                             SpeedOfInch speedOfInch, String targetUnit){
        // Dispatches on the system code the same way as the other unit-label methods, using the
        // speed arrays.
        if(unitType == UnitType.METRIC.type){
            return speedOfMetric.getUnitString(context, speedOfMetric);
        }else if(unitType == UnitType.INCH.type){
            return speedOfInch.getUnitString(context, speedOfInch);
        }else{
            return targetUnit;
        }
    }
    
    /**
     * 体积单位转换
     */
    public static double conversionVolume(int fromUnit, int toUnit, VolumeOfMetric volumeOfMetric,
                                          VolumeOfInch volumeOfInch, double value){
        // Volume has one unit per system, so a metric source is multiplied straight into cubic
        // feet (2 m³ × 35.3147248 ≈ 70.63 ft³).
        if(fromUnit == toUnit){
            return value;
        }
        if (fromUnit == UnitType.METRIC.type) {
            return value * volumeOfInch.coefficient;
        } else if(fromUnit == UnitType.INCH.type){
            // An imperial source in cubic feet is divided back to cubic metres (70.63 / 35.3147248
            // ≈ 2) and returned as is, since CUBIC_METERS is the base unit.
            if(VolumeOfInch.CUBIC_FEET == volumeOfInch){
                value /= VolumeOfInch.CUBIC_FEET.coefficient;
            }
            return value;
        } else {
            return value;
        }
    }
    
    /**
     * 公制和英制体积
     */
    public enum VolumeOfMetric{
        /**
         * 公制：立方米
         */
        CUBIC_METERS(0, 1.0),
        /**
         * This semicolon ends the single-constant list so that the fields and constructor can
         * follow.
         */
        ;
        public int id;
        public double coefficient;
        VolumeOfMetric(int id, double coefficient){
            this.id = id;
            this.coefficient = coefficient;
        }
        
        /**
         * The argument's id, which is 0 for the only constant, selects from the volumeOfMetric
         * array.
         */
        public String getUnitString(@NotNull Context context, VolumeOfMetric volumeOfMetric){
            String[] volumeOfMetrics = context.getResources().getStringArray(R.array.volumeOfMetric);
            return volumeOfMetrics[volumeOfMetric.id];
        }
    }
    
    public enum VolumeOfInch{
        /**
         * 英制：立方英尺
         */
        CUBIC_FEET(0, 35.3147248),
        ;
    
        public int id;
        public double coefficient;
        VolumeOfInch(int id, double coefficient){
            this.id = id;
            this.coefficient = coefficient;
        }
    
        /**
         * The argument's id, which is 0 for the only constant, selects from the volumeOfInch
         * array.
         */
        public String getUnitString(@NotNull Context context, VolumeOfInch volumeOfInch){
            String[] volumeOfInches = context.getResources().getStringArray(R.array.volumeOfInch);
            return volumeOfInches[volumeOfInch.id];
        }
    }
    
    /**
     * 返回转换后的体积单位
     * @param unitType UnitType.METRIC 或 UnitType.INCH
     * @param context Context
     * @param volumeOfMetric 公制体积单位
     * @param volumeOfInch 英制体积单位
     * @param targetUnit 其它单位类型时返回的单位
     * @return 单位字符串
     */
    public static String conversionVolumeUnit(int unitType, Context context, VolumeOfMetric volumeOfMetric,
                                              VolumeOfInch volumeOfInch, String targetUnit){
        // Returns the metric or imperial volume label for the system code, or targetUnit for any
        // other code.
        if(unitType == UnitType.METRIC.type){
            return volumeOfMetric.getUnitString(context, volumeOfMetric);
        }else if(unitType == UnitType.INCH.type){
            return volumeOfInch.getUnitString(context, volumeOfInch);
        }else{
            return targetUnit;
        }
    }
}
