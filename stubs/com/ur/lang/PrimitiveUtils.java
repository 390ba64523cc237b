// Stand-in for PolyScope: parsing of numbers the user entered.
package com.ur.lang;

public final class PrimitiveUtils {

    private PrimitiveUtils() {
    }

    public static double parseDouble(String text) {
        return Double.parseDouble(text.replace(',', '.'));
    }

    public static int parseInteger(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
