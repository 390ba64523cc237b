/*
 * Lets AspectJ around advice proceed into the registerDoubleInput body aroundBody14, replaying the
 * arguments stored in state when the closure was built.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CustomUserInputConfigurationImpl$AjcClosure15 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure15(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The args parameter is not read. Slots 1 to 3 are strings, slots 4 to 6 are doubles unboxed
      // through Conversions.doubleValue, slot 0 is the receiver and slot 7 is the join point.
      return CustomUserInputConfigurationImpl.registerDoubleInput_aroundBody14((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], (String)state[3], Conversions.doubleValue(state[4]), Conversions.doubleValue(state[5]), Conversions.doubleValue(state[6]), (JoinPoint)state[7]);
   }
}
