/*
 * Describes a working implement on Android: its width, offset and distance, a name, type, brand,
 * xinghao and year, an offset side and an id. As a Parcelable it can be passed between components.
 * writeToParcel and the Parcel constructor mirror each other field by field, and CREATOR is the
 * entry point Android uses to rebuild instances. The two full constructors take the same values in
 * different orders; they differ in where id goes and whether it is boxed.
 */
package com.valledor.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkWidth  implements Parcelable {
    public float workWidth;
    public float offset;
    public float distance;
    public String workName;
    public String t_type;
    public String brand;
    public String xinghao;
    public String year;

    /**
     * getType/setType and getT_type/setT_type read and write the same t_type field.
     */
    public String getType() {
        return t_type;
    }

    public void setType(String t_type) {
        this.t_type = t_type;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getXinghao() {
        return xinghao;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getOffsetType() {
        return offsetType;
    }

    public void setOffsetType(int offsetType) {
        this.offsetType = offsetType;
    }

    /**
     * A primitive long, so it is never null. The Long-taking constructor and setId(Long) unbox
     * their argument and throw NullPointerException when it is null.
     */
    public long id;

    /**
     * Here id is the fifth parameter and boxed; the other constructor takes it last as a
     * primitive.
     */
    public WorkWidth(float workWidth, float offset, float distance, String workName, Long id,
                     String t_type, String brand, String xinghao, String year, int offsetType) {
        this.workWidth = workWidth;
        this.offset = offset;
        this.distance = distance;
        this.workName = workName;
        this.id = id;
        this.t_type = t_type;
        this.brand = brand;
        this.xinghao = xinghao;
        this.year = year;
        this.offsetType = offsetType;
    }

    /**
     * Values for offsetType. The empty constructor leaves offsetType at 0, which matches neither.
     */
    public static final int OFFSET_TYPE_LEFT = 1;
    public static final int OFFSET_TYPE_RIGHT = 2;

    public int offsetType;

    public WorkWidth() {
    }

    public WorkWidth(float workWidth, float offset, float distance, String workName, String t_type,
                     String brand, String xinghao, String year, int offsetType, long id) {
        this.workWidth = workWidth;
        this.offset = offset;
        this.distance = distance;
        this.workName = workName;
        this.t_type = t_type;
        this.brand = brand;
        this.xinghao = xinghao;
        this.year = year;
        this.offsetType = offsetType;
        this.id = id;
    }

    public float getWorkWidth() {
        return workWidth;
    }

    public void setWorkWidth(float workWidth) {
        this.workWidth = workWidth;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * Boxes the primitive id, so it never returns null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Returning 0 declares that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(workWidth);
        dest.writeFloat(offset);
        dest.writeFloat(distance);
        dest.writeString(workName);
        dest.writeString(t_type);
        dest.writeString(brand);
        dest.writeString(xinghao);
        dest.writeString(year);
        dest.writeInt(offsetType);
        dest.writeLong(id);
    }
    protected WorkWidth(Parcel in) {
        workWidth = in.readFloat();
        offset = in.readFloat();
        distance = in.readFloat();
        workName = in.readString();

        t_type = in.readString();
        brand = in.readString();
        xinghao = in.readString();
        year = in.readString();
        offsetType = in.readInt();
        id = in.readLong();
    }

    /**
     * Overloads setId(Long); a primitive argument such as 5L binds here.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getT_type() {
        return t_type;
    }

    public void setT_type(String t_type) {
        this.t_type = t_type;
    }


    /**
     * Android looks up this public static field named CREATOR to unparcel instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<WorkWidth> CREATOR = new Creator<WorkWidth>() {
        @Override
        public WorkWidth createFromParcel(Parcel in) {
            return new WorkWidth(in);
        }

        @Override
        public WorkWidth[] newArray(int size) {
            return new WorkWidth[size];
        }
    };


}
