// Stand-in for PolyScope: null-safe comparison.
package com.ur.lang;

import java.util.Objects;

public final class EqualsUtil {

    private EqualsUtil() {
    }

    public static boolean notEquals(Object first, Object second) {
        return !Objects.equals(first, second);
    }
}
