/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase.database.DataSnapshot): a node
 * of the JSON tree with its key. A JSON array counts as a node whose children are keyed "0", "1",
 * ..., as the database stores lists; object children keep the file's order.
 */
package com.google.firebase.database;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private static final String TAG = "DataSnapshot";

    private final String key;
    /** A JSONObject, JSONArray, String, Number or Boolean; null where nothing is stored. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** True when the node holds data. */
    public boolean exists() {
        return value != null;
    }

    /** The node at a slash-separated path below this one; it may not exist. */
    public DataSnapshot child(String path) {
        DataSnapshot node = this;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = new DataSnapshot(segment, node.childValue(segment));
            }
        }
        return node;
    }

    private Object childValue(String childKey) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).opt(childKey);
        }
        if (value instanceof JSONArray) {
            try {
                return ((JSONArray) value).opt(Integer.parseInt(childKey));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                String childKey = keys.next();
                DataSnapshot child = child(childKey);
                if (child.exists()) children.add(child);
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                DataSnapshot child = child(String.valueOf(i));
                if (child.exists()) children.add(child);
            }
        }
        return children;
    }

    /**
     * The node as an instance of valueType: a String, Double, Long or Boolean leaf as itself, or
     * an object node as a new valueType (no-argument constructor) with each key passed to the
     * one-argument setter of that name ("Pol" -> setPol, "cName" -> setcName; case is ignored).
     * Keys without a setter are skipped with a warning. Null where the node does not exist.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof JSONObject)) {
            // A number asked for as Object, or a list of any kind, makes convert throw here, where
            // Firebase returns a Long or Double, or a List.
            return valueType.cast(convert(value, valueType));
        }
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) value;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String property = keys.next();
                Method setter = findSetter(valueType, property);
                if (setter == null) {
                    Log.w(TAG, "No setter for " + property + " found on " + valueType.getName());
                } else if (object.opt(property) != JSONObject.NULL) {
                    // Only one-argument setters are filled, and a nested object or list throws in
                    // convert; Firebase's mapper also fills public fields and builds nested
                    // classes and Lists.
                    setter.invoke(bean, convert(object.opt(property), setter.getParameterTypes()[0]));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + valueType.getName() + " from " + key, e);
        }
    }

    private static Method findSetter(Class<?> type, String property) {
        for (Method method : type.getMethods()) {
            if (method.getParameterTypes().length == 1 && method.getName().equalsIgnoreCase("set" + property)) {
                return method;
            }
        }
        return null;
    }

    private Object convert(Object leaf, Class<?> type) {
        if ((type == String.class || type == Object.class) && leaf instanceof String) {
            return leaf;
        }
        if (leaf instanceof Number) {
            Number number = (Number) leaf;
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == int.class || type == Integer.class) return number.intValue();
        }
        if (leaf instanceof Boolean && (type == boolean.class || type == Boolean.class)) {
            return leaf;
        }
        // Firebase reports a failed conversion with DatabaseException; this stub throws
        // IllegalArgumentException here and IllegalStateException when the bean cannot be built.
        throw new IllegalArgumentException("Cannot convert " + leaf.getClass().getSimpleName()
                + " at " + key + " to " + type.getName());
    }
}
