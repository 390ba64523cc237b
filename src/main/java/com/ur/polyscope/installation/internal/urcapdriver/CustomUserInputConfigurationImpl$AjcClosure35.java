/*
 * Lets AspectJ around advice proceed into the registerPreselectedComboBoxInput body aroundBody34
 * with the arguments stored in state when the closure was built.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure35 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure35(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The order is the receiver, two strings, an uncast Object, a raw List, an ElementResolver
      // and the join point. A mismatch would fail with ClassCastException. The args parameter is
      // not read.
      return CustomUserInputConfigurationImpl.registerPreselectedComboBoxInput_aroundBody34((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], state[3], (List)state[4], (ElementResolver)state[5], (JoinPoint)state[6]);
   }
}
