// Stand-in for PolyScope's URCap API: gives the id and the shown name of a combo box element.
package com.ur.urcap.api.contribution.driver.general.userinput.selectableinput;

public interface ElementResolver<T> {

    String getId(T element);

    String getDisplayName(T element);
}
