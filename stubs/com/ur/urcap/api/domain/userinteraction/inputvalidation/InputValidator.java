// Stand-in for PolyScope's URCap API: checks a value the user entered.
package com.ur.urcap.api.domain.userinteraction.inputvalidation;

public interface InputValidator<T> {

    boolean isValid(T value);

    String getMessage(T value);
}
