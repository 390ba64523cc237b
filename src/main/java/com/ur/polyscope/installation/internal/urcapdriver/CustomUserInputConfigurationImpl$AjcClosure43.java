/*
 * Lets AspectJ around advice proceed into the registerDynamicComboBoxInput body aroundBody42 by
 * replaying the call captured in the state array.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure43 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure43(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // State holds the receiver, two strings, a ComboBoxModel and the join point. The model is
      // passed through as a single object rather than as a list and resolver. The args parameter
      // is ignored.
      return CustomUserInputConfigurationImpl.registerDynamicComboBoxInput_aroundBody42((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], (ComboBoxModel)state[3], (JoinPoint)state[4]);
   }
}
