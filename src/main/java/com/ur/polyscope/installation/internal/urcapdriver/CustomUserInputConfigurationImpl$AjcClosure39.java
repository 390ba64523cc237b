/*
 * Lets AspectJ around advice proceed into the registerComboBoxInput body aroundBody38, replaying
 * the arguments held in state.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure39 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure39(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state layout is the receiver, three strings, a raw List, an ElementResolver and the
      // join point last. Only casts are applied here, and the args parameter is unused.
      return CustomUserInputConfigurationImpl.registerComboBoxInput_aroundBody38((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], (String)state[3], (List)state[4], (ElementResolver)state[5], (JoinPoint)state[6]);
   }
}
