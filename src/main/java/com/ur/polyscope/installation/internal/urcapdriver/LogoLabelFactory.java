/*
 * Scales a logo icon down to fit a bounding box while keeping its aspect ratio. The scaled size
 * fills one side of the box exactly. A null icon, or one with zero width or height, yields null
 * instead of an icon.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class LogoLabelFactory
{

   /**
    * Default bounding box used by the one-argument overload and exposed to styles as logo limits.
    */
   public static final int MAX_LOGO_HEIGHT = 75;
   public static final int MAX_LOGO_WIDTH = 200;

   private LogoLabelFactory()
   {
   }

   public static Icon createScaledLogo(ImageIcon logoIcon)
   {
      return createScaledLogo(logoIcon, MAX_LOGO_WIDTH, MAX_LOGO_HEIGHT);
   }

   public static Icon createScaledLogo(ImageIcon logo, int maxWidth, int maxHeight)
   {
      // A null icon or a zero-sized one returns null, so callers must handle a null Icon.
      if (logo == null)
      {
         return null;
      }
      int width = logo.getIconWidth();
      int height = logo.getIconHeight();
      if (width == 0 || height == 0)
      {
         return null;
      }
      else
      {
         return getScaledIcon(logo, maxWidth, maxHeight);
      }
   }

   /**
    * The icon must really be an ImageIcon, or the cast throws ClassCastException. The image is
    * always rescaled so one side equals the box, which can also enlarge small images.
    */
   public static Icon getScaledIcon(Icon logo, int maxWidth, int maxHeight)
   {
      ImageIcon imageIcon = (ImageIcon) logo;
      int imageHeight = logo.getIconHeight();
      int imageWidth = logo.getIconWidth();
      // Example with a 400x100 image in a 200x75 box: ar is 4.0 and newAr is about 2.67. The image
      // is wider than the box, so it is scaled to width 200 and height 50.
      double ar = (double) imageWidth / imageHeight;
      double newAr = (double) maxWidth / maxHeight;
      Image newImage;
      if (ar > newAr) // Scale to width
      {
         newImage = getFixedWidthImageWithCorrectAspectRatio(maxWidth, imageIcon);
      }
      else // Scale to height
      {
         newImage = getFixedHeightImageWithCorrectAspectRatio(maxHeight, imageIcon);
      }
      return new ImageIcon(newImage);
   }

   private static Image getFixedHeightImageWithCorrectAspectRatio(int maxHeight, ImageIcon imageIcon)
   {
      // A negative width makes getScaledInstance keep the original aspect ratio when deriving the
      // width.
      return imageIcon.getImage().getScaledInstance(-1, maxHeight, Image.SCALE_SMOOTH);
   }

   private static Image getFixedWidthImageWithCorrectAspectRatio(int maxWidth, ImageIcon imageIcon)
   {
      // The -1 height lets AWT compute the height from the aspect ratio.
      return imageIcon.getImage().getScaledInstance(maxWidth, -1, Image.SCALE_SMOOTH);
   }

}
