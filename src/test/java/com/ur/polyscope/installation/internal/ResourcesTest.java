/*
 * Checks that the bundle's texts, navigation names and icons load from its own resources.
 * Translations go through TextResource and InstallationNodeProvider, icons through ImageResource's
 * static accessors, and a failed image load is reached by reflection on a private nested loader.
 */
package com.ur.polyscope.installation.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.installation.InstallationNodeProvider;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ResourcesTest extends PolyScopeTestBase {

    @Test
    void navigationNamesAndTextsComeFromTheBundlesTranslations() throws Exception {
        start();
        InstallationNodeProvider names = builder.get(InstallationNodeProvider.class);
        assertEquals("General", names.installationNodeTranslation());
        assertEquals("Installation", names.installationTabTranslation());

        TextResource texts = builder.get(TextResource.class);
        assertEquals("Installation", texts.get("tabInstallation"));
        // An absent key yields the key wrapped in exclamation marks, not null or an exception.
        assertEquals("!missing!", texts.get("missing"));
        assertTrue(texts.contains("installationNode"));
        assertFalse(texts.contains("missing"));
        Set<String> keys = new HashSet<String>();
        texts.getKeys().forEach(keys::add);
        // getKeys is only iterable, so it is copied into a set; the check ignores order but fails
        // if the bundle gains or loses any key.
        assertEquals(Set.of("valueOutOfRange", "installationNode", "tabInstallation"), keys);
    }

    @Test
    void iconsAreTheBundlesImages() {
        // No host is started here, since ImageResource is used through static methods.
        assertEquals(16, ImageResource.dummy().getIconWidth());
        assertEquals(16, ImageResource.linux().getIconHeight());
        assertTrue(ImageResource.asResource(ImageResource.linux()).toString().endsWith("/images/icons/linux.png"));
        assertTrue(ImageResource.asResource(ImageResource.dummy()).toString().endsWith("/images/icons/dummy.png"));
    }

    @Test
    void anImageThatCannotBeLoadedGivesNoIcon() throws Exception {
        // The loader is a private nested class reached by name. getIconImage is static, hence the
        // null target, and a missing file must give null rather than throw.
        Method getIconImage = Class.forName(ImageResource.class.getName() + "$ImageLoader")
                .getDeclaredMethod("getIconImage", String.class, String.class);
        getIconImage.setAccessible(true);
        assertNull(getIconImage.invoke(null, "/images/icons/", "missing.png"));
    }
}
