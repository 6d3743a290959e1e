/*
 * Turns a List<CommonInfo> into JSON text for a greenDAO column and back again; each call builds
 * its own Gson, so the converter keeps no state between calls.
 */
package com.raldanor.mvp.api.object.table.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.api.object.bean.CommonInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CommonInfoListConverter implements PropertyConverter<List<CommonInfo>, String> {

    @Override
    public List<CommonInfo> convertToEntityProperty(String databaseValue) {
        // A null column yields a null list rather than an empty one, matching
        // convertToDatabaseValue, which writes null for a null list.
        if (databaseValue == null) {
            return null;
        }
        Type listType = new TypeToken<List<CommonInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<CommonInfo> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
