/*
 * Serializes a List<GiftGameInfoTable> to JSON for a greenDAO string property and rebuilds it on
 * load; each conversion creates a fresh Gson, so nothing carries over from one call to the next.
 */
package com.raldanor.mvp.api.object.table.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftGameListConverter implements PropertyConverter<List<GiftGameInfoTable>, String> {

    @Override
    public List<GiftGameInfoTable> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        Type listType = new TypeToken<List<GiftGameInfoTable>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<GiftGameInfoTable> entityProperty) {
        // Returning null here, not "[]", leaves the column null, so the read path hands back null
        // again instead of an empty list.
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
