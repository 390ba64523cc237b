/*
 * Supplies a ComboBoxModel with a fixed element list, the resolver for those elements and an
 * initial selection. Each value is set once in the constructor and returned unchanged by the
 * getters, so the model holds no selection state of its own.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxModel;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;

import java.util.List;

class PreselectedComboBoxModel extends ComboBoxModel {
   final CustomUserInputConfigurationImpl configuration;
   /**
    * Stored as the reference passed in, with no copy made in this class, so getList reflects any
    * later change to that list.
    */
   private final List copyOfElements;
   private final ElementResolver resolver;
   /**
    * Typed as Object to match the raw element list. It is not checked against copyOfElements here,
    * so it may hold a value the list does not contain.
    */
   private final Object initialSelection;

   PreselectedComboBoxModel(CustomUserInputConfigurationImpl configuration, List copyOfElements, ElementResolver resolver, Object initialSelection) {
      this.configuration = configuration;
      this.copyOfElements = copyOfElements;
      this.resolver = resolver;
      this.initialSelection = initialSelection;
   }

   public List getList() {
      return this.copyOfElements;
   }

   public ElementResolver getResolver() {
      return this.resolver;
   }

   public Object getInitialSelection() {
      return this.initialSelection;
   }
}
