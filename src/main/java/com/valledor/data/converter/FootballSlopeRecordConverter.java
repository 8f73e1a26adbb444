/*
 * Lets greenDAO keep a FootballSlopeRecord in one text column as JSON, written with Gson on save
 * and parsed back on load.
 */
package com.valledor.data.converter;

import com.google.gson.Gson;
import com.valledor.data.dataBean.FootballSlopeRecord;

import org.greenrobot.greendao.converter.PropertyConverter;

// 将FootballSlopeRecord和字符串互转
public class FootballSlopeRecordConverter implements PropertyConverter<FootballSlopeRecord, String> {

    @Override
    public FootballSlopeRecord convertToEntityProperty(String databaseValue) {
        // A new Gson is built on each call; JSON keys are matched to field names, so renaming a
        // field leaves that key unread in older rows.
        return new Gson().fromJson(databaseValue, FootballSlopeRecord.class);
    }

    @Override
    public String convertToDatabaseValue(FootballSlopeRecord entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
