package com.ur.polyscope.installation.internal.urcapdriver.selection;

import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;

import java.util.List;

/**
 * Comboboxmodel which will be handled in the intrinsic magic.
 * @param <T> the type of the selectable elements
 */
public abstract class ComboBoxModel<T> {
    /**
     * The initial selection must resolve to the id of one of the elements coming from getList().
     * @return initial selection, or null if there is none
     */
    public T getInitialSelection() {
        // By default there is no initial selection, so ComboBoxInput starts on the placeholder.
        return null;
    }

    /**
     * Resolver for identifying objects from the comboboxmodel list, along with id and displayname.
     * @return resolver
     */
    public abstract ElementResolver<T> getResolver();

    /**
     * List of Elements of the type the combobox will contain.
     * @return list of Elements
     */
    public abstract List<T> getList();

    /**
     * The placeholder displayname, shown when there is no initial selection.
     * @return placeholder uninitialized displayname
     */
    public String getUninitializedSelection() {
        // Used only when getInitialSelection returns null. The default is an empty display name.
        return "";
    }

}
