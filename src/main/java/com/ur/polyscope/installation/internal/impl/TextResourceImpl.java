/*
 * Supplies localized text for the installation module from a UTF-8 resource bundle, keeping both
 * the requested-locale bundle and the root bundle. Each getter looks its key up in the locale
 * bundle. On any exception, such as a missing key, it returns the key wrapped in exclamation marks
 * instead of throwing. valueOutOfRange fills the named placeholders of its template with the given
 * minimum, units and maximum.
 */
package com.ur.polyscope.installation.internal.impl;

import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.polyscope.installation.internal.TextResource;
import com.ur.util.IterableEnumerationWrapper;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

public class TextResourceImpl
    implements TextResource
{

    @Inject()
    public TextResourceImpl(LocaleProvider locale) {
        this(locale.getLocale());
    }

    public TextResourceImpl(Locale locale) {
        // Instance field initializers, including fileName, run before this body, so the bundle
        // name is ready here.
        defaultResource = ResourceBundle.getBundle(fileName, Locale.ROOT, new UTF8Control());
        resource = ResourceBundle.getBundle(fileName, locale, new UTF8Control());
    }

    /**
     * Backs getDefaultLocale, where both lookups use the same root bundle.
     */
    private TextResourceImpl(ResourceBundle bundle) {
        defaultResource = bundle;
        resource = bundle;
    }

    public String valueOutOfRange(Number minimum, String units, Number maximum) {
        try {
            String out = resource.getString("valueOutOfRange");
            // For a template with {minimum:java.lang.Number}, {units} and
            // {maximum:java.lang.Number}, the arguments 0, "mm" and 10 put 0, mm and 10 in those
            // places; append turns a null argument into the word null.
            out = out.replaceAll("\\{minimum\\:java.lang.Number\\}", (new StringBuilder()).append(minimum).toString());
            out = out.replaceAll("\\{units\\}", (new StringBuilder()).append(units).toString());
            out = out.replaceAll("\\{maximum\\:java.lang.Number\\}", (new StringBuilder()).append(maximum).toString());
            return out;
        }
        catch (Exception ex) {
            return "!valueOutOfRange!";
        }
    }

    public String installationNode() {
        try {
            return resource.getString("installationNode");
        }
        catch (Exception ex) {
            return "!installationNode!";
        }
    }

    public String tabInstallation() {
        try {
            return resource.getString("tabInstallation");
        }
        catch (Exception ex) {
            return "!tabInstallation!";
        }
    }

    @Deprecated()
    public String get(String key) {
        try {
            return resource.getString(key);
        }
        catch (Exception ex) {
            return (new StringBuilder()).append("!").append(key).append("!").toString();
        }
    }

    public boolean contains(String key) {
        return resource.containsKey(key);
    }

    public Iterable<String> getKeys() {
        return new IterableEnumerationWrapper(resource.getKeys());
    }

    public TextResource getDefaultLocale() {
        return new TextResourceImpl(defaultResource);
    }

    /**
     * Keeps only the part after the last "resources/" (ten characters long), giving a
     * classpath-relative bundle base name under i18n.
     */
    private final String fileName = "/home/jenkins05/workspace/pol_polyscope-application/v1.11_toll-gate_pol_polyscope-application/polyscope-installation-impl/src/main/resources/i18n/polyscope-installation-impl_translation".substring(("/home/jenkins05/workspace/pol_polyscope-application/v1.11_toll-gate_pol_polyscope-application/polyscope-installation-impl/src/main/resources/i18n/polyscope-installation-impl_translation".lastIndexOf("resources/") + 10));
    private ResourceBundle resource;
    private ResourceBundle defaultResource;

}
