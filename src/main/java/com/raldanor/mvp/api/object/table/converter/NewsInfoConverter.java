/*
 * Stores one NewsInfo object, not a list, as a JSON string in a greenDAO column, and parses it
 * back on load; null passes through in both directions.
 */
package com.raldanor.mvp.api.object.table.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.api.object.NewsInfo;

import java.lang.reflect.Type;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NewsInfoConverter implements PropertyConverter<NewsInfo, String> {

    @Override
    public NewsInfo convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // NewsInfo is not generic, so this token resolves to the same type as NewsInfo.class, and
        // the result is a single object.
        Type listType = new TypeToken<NewsInfo>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(NewsInfo entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
