/*
 * Style that lays out driver view elements in columns with fixed column spans and uses
 * LogoLabelFactory's default limits as its logo size.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.swing.FormBuilder;
import com.ur.swing.WidgetFactory;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;

public class V5Style implements Style
{
   /**
    * Pixel size passed as the header icon width.
    */
   private static final int WIDTH_AND_HEIGHT = 30;

   @Override
   public ViewElementLayoutStrategy createLayoutStrategy(WidgetFactory factory, FormBuilder formBuilder, UserInteraction userInteraction) {
      ColumnLayoutStrategy result = new ColumnLayoutStrategy(factory, formBuilder, userInteraction);
      // Labels span four form columns and input components span three.
      result.setLabelAndComponentWidths(FormBuilder.PanelConstraints.SPAN_4_COLUMNS, FormBuilder.PanelConstraints.SPAN_3_COLUMNS);
      // Headers span six columns, next to an icon 30 pixels wide.
      result.setHeaderAndIconWidth(FormBuilder.PanelConstraints.SPAN_6_COLUMNS, WIDTH_AND_HEIGHT);
      return result;
   }

   @Override
   public int getLogoWidth()
   {
      // Reuses the factory defaults, so logos are fitted into 200 by 75.
      return LogoLabelFactory.MAX_LOGO_WIDTH;
   }

   @Override
   public int getLogoHeight()
   {
      return LogoLabelFactory.MAX_LOGO_HEIGHT;
   }
}
