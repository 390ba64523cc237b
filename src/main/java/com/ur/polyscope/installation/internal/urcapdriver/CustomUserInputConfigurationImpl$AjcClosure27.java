/*
 * Lets AspectJ around advice proceed into the registerStringInput body aroundBody26 with the
 * arguments stored in state.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure27 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure27(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Positions are fixed: slot 0 is the receiver, slots 1 to 3 are strings and slot 4 is the
      // join point. The args parameter is unused.
      return CustomUserInputConfigurationImpl.registerStringInput_aroundBody26((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], (String)state[3], (JoinPoint)state[4]);
   }
}
