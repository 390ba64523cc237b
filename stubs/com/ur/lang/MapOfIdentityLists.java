// Stand-in for PolyScope: a list of values for each key, keys compared by identity.
package com.ur.lang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MapOfIdentityLists {
    private final Map<Object, List<Object>> lists = new IdentityHashMap<Object, List<Object>>();

    public void put(Object key, Object value) {
        lists.computeIfAbsent(key, any -> new ArrayList<Object>()).add(value);
    }

    public List<Object> get(Object key) {
        return lists.getOrDefault(key, Collections.emptyList());
    }
}
