// Stand-in for PolyScope: checks a text the user entered.
package com.ur.swing.validation;

public interface ValidationStrategy {

    boolean isValid(String text);

    String getErrorMessage(String text);
}
