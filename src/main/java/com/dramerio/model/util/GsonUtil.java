/*
 * Converts between objects and JSON through one shared static Gson instance. Parse failures are
 * logged with the input and target type, and null is returned. toMap instead flattens an object's
 * declared fields into a string map by reflection, keyed by each field's SerializedName value or,
 * without one, its field name.
 */
package com.dramerio.model.util;

import android.os.Parcelable;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * json字符串转java对象
 */
public class GsonUtil<T> {
    private static final String TAG = "GsonUtil";
    private static Gson gson = new Gson();

    /**
     * Returns the first type argument of the object's generic superclass, so it only yields a type
     * for instances of a parameterized subclass; otherwise it returns null.
     */
    public static Type getRealType(Object obj) {
        Type superclass = obj.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) superclass;
            return pt.getActualTypeArguments()[0];
        }
        return null;
    }

    public static String getString(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T toObject(String json, Type type) {
        try {
            // A ParameterizedType fails this cast and is handled by Gson below; a String class
            // returns the raw json unparsed.
            Class c = (Class) type;
            if (String.class.getName().equals(c.getName())) {
                return (T) json;
            }
        } catch (Exception e) {

        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            L.e(TAG, "字符串：" + json + "\n" + " 转换成 " + type + " 失败！！！");
            L.d(TAG, e);
        }
        return null;
    }

    /**
     * Unlike the Type overload, there is no String shortcut here, so the input is always parsed as
     * JSON.
     */
    public static <T> T toObject(String json, Class<T> classOfT) {

        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            L.e(TAG, "字符串：" + json + "\n" + " 转换成 " + classOfT + " 失败！！！");
            L.d(TAG, e);
        }

        return null;
    }

    public static HashMap<String, String> toMap(Object obj) {
        HashMap<String, String> result = new HashMap<String, String>();
        if (obj == null) {
            return result;
        }
        // Only fields declared on the runtime class are read, not inherited ones; static fields
        // are included.
        Field[] fields = obj.getClass().getDeclaredFields();
        if (fields.length == 0) {
            return result;
        }
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                String key = "";
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation == null) {
                    key = field.getName();
                } else {
                    key = annotation.value();
                }
                Object value = field.get(obj);
                // Skips Parcelable CREATOR constants so they do not appear as map entries.
                if (value instanceof Parcelable.Creator) {
                    continue;
                }
                if (value != null) {
                    result.put(key, value.toString());
                } else {
                    // Null fields still produce a key, mapped to null.
                    result.put(key, null);
                }
            }
        } catch (IllegalAccessException e) {
            L.d(TAG, e);
        }
        return result;
    }
}
