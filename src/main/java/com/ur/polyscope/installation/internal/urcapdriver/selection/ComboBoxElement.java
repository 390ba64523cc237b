package com.ur.polyscope.installation.internal.urcapdriver.selection;

import java.util.Objects;

/**
 * An entry of a combo box: an element of the list with its id and display name.
 * The entry without id is the placeholder, shown while nothing is selected yet.
 *
 * @param <T> the type of the selectable elements
 */
public class ComboBoxElement<T> {

    private final String id;
    private final String displayName;
    private final T value;

    public ComboBoxElement(String id, String displayName, T value) {
        this.id = id;
        this.displayName = displayName;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public T getValue() {
        return value;
    }

    public boolean isPlaceholder() {
        return id == null;
    }

    /**
     * @return whether the entry carries an element of the list
     */
    public boolean isDefined() {
        return value != null;
    }

    // Equal by id, so that an entry built anew selects the entry of the list
    @Override
    public boolean equals(Object other) {
        return other instanceof ComboBoxElement && Objects.equals(id, ((ComboBoxElement) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
