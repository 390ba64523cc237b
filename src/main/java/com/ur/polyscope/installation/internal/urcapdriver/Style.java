/*
 * Visual style contract for driver views: it builds the layout strategy that arranges view
 * elements and gives the logo's bounding box.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.swing.FormBuilder;
import com.ur.swing.WidgetFactory;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;

public interface Style
{
   /**
    * Called with the view's widget and form factories and its user-interaction service, and
    * returns a strategy configured for this style.
    */
   ViewElementLayoutStrategy createLayoutStrategy(WidgetFactory factory, FormBuilder formBuilder, UserInteraction userInteraction);
   int getLogoWidth();
   int getLogoHeight();
}
