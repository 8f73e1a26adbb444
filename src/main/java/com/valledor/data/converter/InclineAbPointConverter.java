/*
 * Lets greenDAO keep an InclineAbPoint in one text column as JSON, using Gson in both directions.
 */
package com.valledor.data.converter;

import com.google.gson.Gson;
import com.valledor.data.dataBean.InclineAbPoint;

import org.greenrobot.greendao.converter.PropertyConverter;

// 将InclineAbPoint和字符串互转
public class InclineAbPointConverter implements PropertyConverter<InclineAbPoint, String> {

    @Override
    public InclineAbPoint convertToEntityProperty(String databaseValue) {
        // Gson fills the private fields such as aLat by reflection, matching JSON keys to field
        // names; no setters run.
        return new Gson().fromJson(databaseValue, InclineAbPoint.class);
    }

    @Override
    public String convertToDatabaseValue(InclineAbPoint entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
