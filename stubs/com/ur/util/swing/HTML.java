// Stand-in for PolyScope: takes the HTML markup out of a text.
package com.ur.util.swing;

public final class HTML {

    private HTML() {
    }

    public static String unHtml(String text) {
        return text == null ? null : text.replaceAll("<[^>]*>", "");
    }
}
