/*
 * Keeps a List<NewsInfo> as a JSON array in a greenDAO text column; each element is written with
 * the same default Gson field mapping that the single-object NewsInfo converter uses.
 */
package com.raldanor.mvp.api.object.table.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.api.object.NewsInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NewsInfoListConverter implements PropertyConverter<List<NewsInfo>, String> {

    @Override
    public List<NewsInfo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        Type listType = new TypeToken<List<NewsInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<NewsInfo> entityProperty) {
        if (entityProperty == null) {
            // Null is stored as null rather than "[]", so a missing list reads back as null, not
            // as an empty list.
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
