package com.ur.polyscope.installation.internal;

import com.ur.lang.resources.Key;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Contains resources for images.<br>
 * <br>
 * Methods in this class correspond to image files and the @Key annotation describes the full
 * name and extension of a given image file.
 * <p>
 * Resources specified in this class will be loaded by the ImageLoader class.
 * </p>
 */
public final class ImageResource {
    /**
     * This field indicates whether the G5 image folder is used instead of the G3 one.
     */
    private static boolean isG5 = true;

    /**
     * On startup, make a call to tryGetImage for all icons so they are loaded into the cache.
     */
    static {
        // isG5 is declared above this block, so it is already true when the block runs. The block
        // preloads both icons into the cache, and later calls to dummy() or linux() then only read
        // the map.
        if (isG5) {
            tryGetImage("dummy.png");
            tryGetImage("linux.png");
        }
    }

    private ImageResource() {
        // Utility class
    }

    /**
     * Get the image specified by the caller from the G5 folder, or as a G3 icon when not running on G5.
     *
     * @param imageName
     *      The name of the image resource to try and retrieve.
     *
     * @return The image resource corresponding to the imageName.
     */
    private static Icon tryGetImage(String imageName) {
        if (isG5) {
            // The cache in ImageLoader is keyed by the image name alone, so whichever folder first
            // loads a given name decides the icon for every later call.
            return ImageLoader.getIconImage("/images/icons/", imageName);
        }
        return ImageLoader.getIconImage("<g3ImagesDir>", imageName);
    }

    /**
     * @return The image dummy.png
     */
    @Key("dummy.png")
    public static Icon dummy() {
        return tryGetImage("dummy.png");
    }

    /**
     * @return The image linux.png
     */
    @Key("linux.png")
    public static Icon linux() {
        return tryGetImage("linux.png");
    }

    public static URL asResource(Icon iconFromImageResource) {
        // This works only for icons made by ImageLoader, whose description is the full path, e.g.
        // "/images/icons/linux.png", resolved against this class. A null icon from a failed load
        // throws NullPointerException, and any other Icon type throws ClassCastException.
        return ImageResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
    }

    private static final class ImageLoader {
        /**
         * In order to not load resources in Jar resources etc. more than once, we cache
         * them in a HashMap.
         */
        private static final HashMap<String, Icon> cachedIconResources = new HashMap<String, Icon>();

        /**
         * Retrieves an icon resource, loading and caching it on first use.
         * <p>
         * This method will first try and locate the resource as a class resource. If this fails it will try and locate the image as a normal file.
         *
         * @param path         used to locate resource from file system using OSGi resource method.
         * @param resource     the name of the resource to load.
         *
         * @return the cached icon for the requested resource, or null if the image could not be loaded.
         */
        static Icon getIconImage(String path, String resource) {
            // A failed load is cached as null, and containsKey stays true for it, so the load is
            // never retried.
            if (!cachedIconResources.containsKey(resource)) {
                String fqnResourceName = path + resource;
                BufferedImage image = tryToLoadImage(fqnResourceName);
                cachedIconResources.put(resource, image == null ? null : new ImageIconWrapper(fqnResourceName, image));
            }
            return cachedIconResources.get(resource);
        }

        /**
         * Try to load an image as a bundle resource, falling back to loading it as a file.
         *
         * @param fqNameOfResource The fully qualified path to the image to load.
         * @return The extracted image, or null if the extraction failed.
         */
        private static BufferedImage tryToLoadImage(String fqNameOfResource) {
            try {
                // getResource returns null for a missing resource, and ImageIO.read rejects a null
                // URL with IllegalArgumentException, which is why that exception is caught. A
                // found resource in a format with no reader returns null here without trying the
                // file.
                return ImageIO.read(ImageLoader.class.getResource(fqNameOfResource));
            } catch (IOException | IllegalArgumentException bundleException) {
                Log.warning("Failed to load image as bundle resource", bundleException);
            }

            try {
                return ImageIO.read(new File(fqNameOfResource));
            } catch (IOException fileException) {
                Log.warning("Failed to load image as file '" + fqNameOfResource + "'.", fileException);
                return null;
            }
        }

        private static class ImageIconWrapper extends ImageIcon {
            private final String name;
            private final String fullName;

            ImageIconWrapper(String fullPathToResource, BufferedImage image) {
                super(image);
                // "/images/icons/linux.png" gives "linux.png". With no '/', lastIndexOf gives -1
                // and the whole string is kept.
                this.name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/') + 1);
                this.fullName = fullPathToResource;
            }

            /**
             * Get the full name in the image resource data files.
             *
             * @return The name that this image is referenced by.
             */
            @Override
            public String getDescription() {
                return fullName;
            }

            @Override
            public String toString() {
                return "ImageIcon '" + name + "'";
            }
        }
    }
}
