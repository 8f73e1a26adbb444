package com.valledor.util;

public class TrackLengthUtil {

    /**
     * State is static and shared, so only one track can be measured at a time. Both overloads add
     * to the same trackLength.
     */
    private static double preLat;
    private static double preLon;
    private static double trackLength;
    private static float diff=0.000001f;
    private static double preX;
    private static double preY;
    private static double preZ;
    private static boolean isFirst=true;
    /***
     * 计算轨迹长度（经度、纬度写法）
     * @param currentLat double 传入的纬度值
     * @param currentLon double 传入的经度值
     * @return 累计轨迹长度
     */
    public static double trackLength(double currentLat,double currentLon){
        // A previous point within 0.000001 of (0, 0) counts as no previous point. That fix only
        // records the position and returns 0.
        if(Math.abs(preLat)<diff&&Math.abs(preLon)<diff){
            preLat=currentLat;
            preLon=currentLon;
            return 0;
        }else {
            trackLength+=GeoHelper.LantitudeLongitudeDist(
                    preLat,preLon,
                    currentLat,currentLon
                    );
            preLat=currentLat;
            preLon=currentLon;
            return trackLength;
        }

    }
    /***
     * 计算轨迹长度（直角坐标系写法）
     * @param x double 传入的x值
     * @param y double 传入的y值
     * @param z double 传入的z值
     * @return 累计轨迹长度
     */
    public static double trackLength(double x,double y,double z){
        // The first xyz point, at start and after a clear, is only recorded.
        if(isFirst){
            preX=x;
            preY=y;
            preZ=z;
            isFirst=false;
            return 0;
        } else {
            trackLength+=GeoHelper.distance(preX,preY,preZ,x,y,z);
            preX=x;
            preY=y;
            preZ=z;
            return trackLength;
        }
    }
    /**
     * Call this before starting a new track. It resets both overloads and the shared total.
     */
    public static void clearTrackLength(){
        preLat=0;
        preLon=0;
        preX=0;
        preY=0;
        preZ=0;
        isFirst=true;
        trackLength=0;
    }
}
