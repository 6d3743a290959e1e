/*
 * Maps a List<GameTag> to a JSON string column and back for greenDAO, with Gson handling both
 * directions and null kept as null.
 */
package com.raldanor.mvp.api.object.table.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.api.object.GameTag;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GameTagListConverter implements PropertyConverter<List<GameTag>, String> {

    @Override
    public List<GameTag> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Without this token, which carries List<GameTag> past erasure, Gson would return its own
        // map objects and later casts to GameTag would fail.
        Type listType = new TypeToken<List<GameTag>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<GameTag> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
