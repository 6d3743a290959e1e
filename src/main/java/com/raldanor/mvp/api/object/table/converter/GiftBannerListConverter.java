/*
 * Lets greenDAO store a List<GiftBannerTable> in one text column as a JSON array: entities go out
 * through Gson.toJson and come back through Gson.fromJson with the full generic type.
 */
package com.raldanor.mvp.api.object.table.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.module.gift.table.GiftBannerTable;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftBannerListConverter implements PropertyConverter<List<GiftBannerTable>, String> {

    @Override
    public List<GiftBannerTable> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // A null value returns early above, so fromJson only runs on stored text; text that is not
        // valid JSON makes Gson throw JsonSyntaxException.
        Type listType = new TypeToken<List<GiftBannerTable>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<GiftBannerTable> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
