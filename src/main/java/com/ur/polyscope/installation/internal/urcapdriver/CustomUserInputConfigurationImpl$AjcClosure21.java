/*
 * Lets AspectJ around advice proceed into the registerIPAddressInput body aroundBody20 using the
 * arguments held in the state array.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure21 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure21(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // State slot 0 is the receiver, slots 1 to 3 are strings and slot 4 is the join point. No
      // unboxing is needed, and the args parameter is ignored.
      return CustomUserInputConfigurationImpl.registerIPAddressInput_aroundBody20((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], (String)state[3], (JoinPoint)state[4]);
   }
}
