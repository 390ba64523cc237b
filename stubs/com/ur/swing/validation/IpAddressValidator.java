// Stand-in for PolyScope: checks an IPv4 address of four numbers 0 to 255.
package com.ur.swing.validation;

public class IpAddressValidator implements ValidationStrategy {
    private static final String OCTET = "(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])";

    @Override
    public boolean isValid(String text) {
        return text != null && text.matches(OCTET + "(\\." + OCTET + "){3}");
    }

    @Override
    public String getErrorMessage(String text) {
        return isValid(text) ? "" : "'" + text + "' is not a valid IP address";
    }
}
