/*
 * Shares one Gson instance to parse JSON either into an object of a given class or into an
 * ArrayList of that class.
 */
package com.daltatix.bonbon.Util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T fromJsonToClass(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> ArrayList<T> fromJsonToListArray(String json, Class<T> clazz) {
        // TypeToken.getParameterized builds ArrayList<clazz> at runtime, so elements are parsed as
        // clazz rather than as generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
