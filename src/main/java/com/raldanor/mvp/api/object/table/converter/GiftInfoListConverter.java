/*
 * Holds a List<GiftInfoTable> as JSON in a single greenDAO column, using Gson to write the array
 * on save and to parse it back on load.
 */
package com.raldanor.mvp.api.object.table.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftInfoListConverter implements PropertyConverter<List<GiftInfoTable>, String> {

    @Override
    public List<GiftInfoTable> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        Type listType = new TypeToken<List<GiftInfoTable>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<GiftInfoTable> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            // An empty list becomes "[]" and loads back as an empty list, so emptiness and null
            // stay distinct in storage.
            return gson.toJson(entityProperty);
        }
    }
}
