// Stand-in for PolyScope: argument checks.
package com.ur.lang;

public final class Defense {

    private Defense() {
    }

    public static void isInstanceOf(Object object, Class<?> type) {
        if (!type.isInstance(object)) {
            throw new IllegalArgumentException("Expected an instance of " + type.getName() + " but got " + object);
        }
    }
}
