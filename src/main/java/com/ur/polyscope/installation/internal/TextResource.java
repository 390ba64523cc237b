package com.ur.polyscope.installation.internal;

import com.ur.lang.resources.Key;
import com.ur.swing.i18n.LocalizationResource;

import org.osgi.annotation.versioning.ProviderType;

/**
 * Localized texts of the installation.
 */
@ProviderType
public interface TextResource extends LocalizationResource {

    /**
     * Returns the message for a value outside its allowed range.
     */
    @Key("valueOutOfRange")
    public abstract String valueOutOfRange(Number value, String string, Number limit);

    /**
     * Returns the installation node name from the installation tab. 
     * 
     * @return the installation item name to use in the navigation tree
     */
    @Key("installationNode")
    public abstract String installationNode();
    
    /**
     * Returns the installation tab name in the tab bar.
     *
     * @return the installation tab name
     */
    @Key("tabInstallation")
    public abstract String tabInstallation();

    /**
     * Unlike the annotated methods above, these take the key at runtime, so they can reach texts
     * that have no dedicated method.
     */
    public abstract String get(String key);

    public abstract boolean contains(String key);

    public abstract Iterable<String> getKeys();

}
