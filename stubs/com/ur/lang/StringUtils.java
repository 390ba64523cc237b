// Stand-in for PolyScope: string helpers.
package com.ur.lang;

import java.util.Arrays;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean equalsAny(String text, String... candidates) {
        return Arrays.asList(candidates).contains(text);
    }
}
