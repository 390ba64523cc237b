// Stand-in for PolyScope's URCap API: a URCap's values, kept by key.
package com.ur.urcap.api.domain.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataModel {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public boolean isSet(String key) {
        return values.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }

    /**
     * Takes any Object, while the URCap API's DataModel has typed set overloads instead.
     */
    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
