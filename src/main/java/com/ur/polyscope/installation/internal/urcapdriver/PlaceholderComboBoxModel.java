/*
 * Supplies a ComboBoxModel with a fixed element list, the resolver for those elements and a string
 * to report while nothing is selected. All four values are set once in the constructor, and the
 * getters only return them.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxModel;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;

import java.util.List;

class PlaceholderComboBoxModel extends ComboBoxModel {
   final CustomUserInputConfigurationImpl configuration;
   /**
    * Holds the same reference the constructor received, with no copy made in this class. Later
    * changes to that list show through getList.
    */
   private final List copyOfElements;
   private final ElementResolver resolver;
   /**
    * Returned as is by getUninitializedSelection. It is held apart from the element list and is
    * not checked against it.
    */
   private final String undefinedSelection;

   PlaceholderComboBoxModel(CustomUserInputConfigurationImpl configuration, List copyOfElements, ElementResolver resolver, String undefinedSelection) {
      this.configuration = configuration;
      this.copyOfElements = copyOfElements;
      this.resolver = resolver;
      this.undefinedSelection = undefinedSelection;
   }

   public List getList() {
      return this.copyOfElements;
   }

   public ElementResolver getResolver() {
      return this.resolver;
   }

   public String getUninitializedSelection() {
      return this.undefinedSelection;
   }
}
