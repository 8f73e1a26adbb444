/*
 * Holds one AB line record: A and B point coordinates, offset, working width, line length, a work
 * name, area, duration, the A point's latitude, longitude and altitude, and a type code. xUtils
 * maps it to a table through the @Column annotations, and the Parcelable methods let it pass
 * between Android components. The parcel constructor and writeToParcel must handle the same fields
 * in the same order, because a Parcel carries no field names.
 */
package com.valledor.data.dataBean;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Table used by xUtils; every column below has a c_ prefix except the id column.
 */
@Table(name = "abLinepoint", onCreated = "")
public class AbLinePoint implements Parcelable {

    /**
     * Leaves every field at its Java default, e.g. type is 0, which equals TYPE_MAP.
     */
    public AbLinePoint() {
    }

    /**
     * Reads in the exact order writeToParcel writes: int, string, three longs, seven floats,
     * string, two doubles, string, three doubles, int, string; changing one side alone shifts
     * every later value into the wrong field.
     */
    protected AbLinePoint(Parcel in) {
        id = in.readInt();
        bz = in.readString();
        localId = in.readLong();
        addTime = in.readLong();
        updateTime = in.readLong();
        aPointX = in.readFloat();
        aPointY = in.readFloat();
        bPointX = in.readFloat();
        bPointY = in.readFloat();
        offset = in.readFloat();
        workWidth = in.readFloat();
        abLineLen = in.readFloat();
        workname = in.readString();
        area = in.readDouble();
        workLen = in.readDouble();
        worktype = in.readString();
        firstLatitude = in.readDouble();
        firstLongitude = in.readDouble();
        firstAltitude = in.readDouble();
        type = in.readInt();
        data = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<AbLinePoint> CREATOR = new Creator<AbLinePoint>() {
        @Override
        public AbLinePoint createFromParcel(Parcel in) {
            return new AbLinePoint(in);
        }

        @Override
        public AbLinePoint[] newArray(int size) {
            return new AbLinePoint[size];
        }
    };

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Column(name = "c_hlz")
    public float hlz;

    /**
     * 自动生成的 id
     */
    @Column(name = "id", isId = true, property = "NOT NULL", autoGen = true)
    public int id;

    /**
     * 备注
     */
    @Column(name = "c_bz")
    public String bz;

    /**
     * 图片对应 id
     */
    @Column(name = "c_localId")
    public long localId;

    /**
     * 添加时间
     */
    @Column(name = "c_addTime")
    public long addTime;

    /**
     * 更新时间
     */
    @Column(name = "c_updateTime")
    public long updateTime;

    /**
     * a 点 x
     */
    @Column(name = "c_apointx")
    public float aPointX;

    /**
     * a 点 y
     */
    @Column(name = "c_apointy")
    public float aPointY;

    /**
     * b 点 x
     */
    @Column(name = "c_bpointx")
    public float bPointX;

    /**
     * b 点 y
     */
    @Column(name = "c_bpointy")
    public float bPointY;

    /**
     * ab 线偏移距离
     */
    @Column(name = "c_offset")
    public float offset;

    /**
     * 工作幅宽
     */
    @Column(name = "c_workWidth")
    public float workWidth;

    /**
     * ab 线长度
     */
    @Column(name = "c_ablinelen")
    public float abLineLen;

    /**
     * 作业数据名
     */
    @Column(name = "c_workname")
    public String workname;

    /**
     * 面积
     */
    @Column(name = "c_area")
    public double area;

    /**
     * 工作持续时长
     */
    @Column(name = "c_worklen")
    public double workLen;

    /**
     * 农机类型字典名
     */
    @Column(name = "c_worktype")
    public String worktype;

    /**
     * A 点纬度
     */
    @Column(name = "c_latitude")
    public double firstLatitude;

    /**
     * A 点经度
     */
    @Column(name = "c_longitude")
    public double firstLongitude;

    /**
     * A 点高程
     */
    @Column(name = "c_altitude")
    public double firstAltitude;

    /**
     * ab 点对应的作业类型
     * @see #TYPE_MAP
     * @see #TYPE_MEASURE
     */
    @Column(name = "c_type")
    public int type;

    /**
     * Stored in column c_datatype and written last in the parcel, so new parcel fields go after it
     * on both sides.
     */
    @Column(name = "c_datatype")
    public String data;

    /**
     * Codes for type; a new instance starts at TYPE_MAP because int fields default to 0.
     */
    public static final int TYPE_MAP = 0;

    public static final int TYPE_MEASURE = 1;

    /**
     * Must mirror the Parcel constructor's read order; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(bz);
        dest.writeLong(localId);
        dest.writeLong(addTime);
        dest.writeLong(updateTime);
        dest.writeFloat(aPointX);
        dest.writeFloat(aPointY);
        dest.writeFloat(bPointX);
        dest.writeFloat(bPointY);
        dest.writeFloat(offset);
        dest.writeFloat(workWidth);
        dest.writeFloat(abLineLen);
        dest.writeString(workname);
        dest.writeDouble(area);
        dest.writeDouble(workLen);
        dest.writeString(worktype);
        dest.writeDouble(firstLatitude);
        dest.writeDouble(firstLongitude);
        dest.writeDouble(firstAltitude);
        dest.writeInt(type);
        dest.writeString(data);
    }
}
