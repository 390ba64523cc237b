/*
 * Tracks the widgets and user inputs registered for a driver view, keyed by ID in registration
 * order, and enforces a cap of ten visible elements. Inputs and free-text elements share the cap.
 * Deprecated entries are collected in a set and filtered out of the counts and active inputs. They
 * are only removed from the map once widgetBuilders is called.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput;
import com.ur.polyscope.installation.internal.urcapdriver.common.HasID;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;
import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxInput;
import com.ur.polyscope.installation.internal.urcapdriver.string.TextComponentImpl;
import com.ur.urcap.api.contribution.driver.general.userinput.IDAlreadyDefined;
import com.ur.urcap.api.contribution.driver.general.userinput.TooManyUserInputsRegistered;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

class RegisteredUserInputs {
   /**
    * LinkedHashMap keeps widgets in the order they were registered, which is the order
    * widgetBuilders returns them.
    */
   private LinkedHashMap<String, WidgetBuilder> idToWidgetBuilder = new LinkedHashMap<String, WidgetBuilder>();
   /**
    * Holds every registered input, including ones later deprecated. activeInputs filters them.
    */
   private List<AbstractUserInput> inputs = new ArrayList<AbstractUserInput>();
   /**
    * Items marked for removal. Their IDs stay in the map until widgetBuilders purges them.
    */
   private HashSet<HasID> toBeDeprecated = new HashSet<HasID>();
   public static final int MAX_NUMBER_OF_ELEMENTS_SUPPORTED = 10;

   public WidgetBuilder registerInput(AbstractUserInput input, WidgetBuilder installationElement) {
      inputs.add(input);
      return register(input.getId(), installationElement);
   }

   public WidgetBuilder registerSelectableInput(ComboBoxInput input, WidgetBuilder installationElement) {
      inputs.add(input.getUserInput());
      return register(input.getId(), installationElement);
   }

   /**
    * Text elements get a random UUID key, so they count toward the cap without clashing with
    * user-chosen IDs.
    */
   public void registerText(TextComponentImpl result) {
      String id = UUID.randomUUID().toString();
      register(id, result);
   }

   private WidgetBuilder register(String id, WidgetBuilder installationElement) {
      // Only non-deprecated entries count. For example, with ten registered and one deprecated,
      // nine are shown, so an eleventh registration is accepted.
      if (numberOfElementsToBeShown() == MAX_NUMBER_OF_ELEMENTS_SUPPORTED) {
         throw new TooManyUserInputsRegistered(String.format("A maximum of %d user inputs and/or UI elements can be registered", MAX_NUMBER_OF_ELEMENTS_SUPPORTED));
      } else if (idToWidgetBuilder.containsKey(id)) {
         throw new IDAlreadyDefined(String.format("Key '%s' has already been defined.", id));
      }
      // The key is new at this point, so put returns null to callers.
      return idToWidgetBuilder.put(id, installationElement);
   }

   public boolean containsId(String key) {
      return idToWidgetBuilder.containsKey(key);
   }

   public Iterable<WidgetBuilder> widgetBuilders() {
      // Iterating the widgets removes deprecated entries from the map for good. After this,
      // containsId returns false for them and their IDs may be registered again.
      for(HasID each : toBeDeprecated){
         idToWidgetBuilder.remove(each.getId());
      }
      return idToWidgetBuilder.values();
   }

   public void deprecate(HasID userInput) {
      toBeDeprecated.add(userInput);
   }

   public int numberOfElementsToBeShown() {
      return elementsToBeShown().size();
   }

   /**
    * Guava's filter returns a live view, so the count reflects the current map and deprecated set
    * on every call.
    */
   private Collection<String> elementsToBeShown() {
      return Collections2.filter(idToWidgetBuilder.keySet(), new Predicate<String>() {
         @Override
         public boolean apply(String key) {
            for (HasID each : toBeDeprecated) {
               // Deprecation is matched by ID string here, unlike activeInputs, which uses set
               // membership of the input object.
               if (each.getId().equals(key)) {
                  return false;
               }
            }
            return true;
         }
      });
   }

   public Collection<AbstractUserInput> activeInputs() {
      return Collections2.filter(inputs, new Predicate<AbstractUserInput>() {
         @Override
         public boolean apply(AbstractUserInput abstractUserInput) {
            if (abstractUserInput instanceof HasID) {
               // An input is active only if its ID is still registered and the input object itself
               // is not in the deprecated set.
               if (idToWidgetBuilder.containsKey(abstractUserInput.getId()) &&
                     !toBeDeprecated.contains(abstractUserInput)) {
                  return true;
               }
            }
            return false;
         }
      });
   }

   public Iterable<HasID> deprecated() {
      // Returns a snapshot, so later deprecate calls do not change what the caller iterates.
      return (new ArrayList<HasID>(toBeDeprecated));
   }
}
