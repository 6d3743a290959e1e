/*
 * Round-trips a List<TopicInfo> through JSON text for greenDAO: the write side serializes with
 * Gson, and the read side parses against List<TopicInfo>, with null left as null.
 */
package com.raldanor.mvp.api.object.table.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.api.object.TopicInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TopicInfoListConverter implements PropertyConverter<List<TopicInfo>, String> {

    @Override
    public List<TopicInfo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        Type listType = new TypeToken<List<TopicInfo>>() {
        }.getType();
        Gson gson = new Gson();
        // Gson needs the captured List<TopicInfo> type here, because passing List.class alone
        // would yield maps instead of TopicInfo elements.
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<TopicInfo> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
