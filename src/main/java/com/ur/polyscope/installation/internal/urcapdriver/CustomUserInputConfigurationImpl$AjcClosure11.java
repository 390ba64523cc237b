/*
 * Lets AspectJ around advice proceed into the body of registerIntegerInput by rebuilding the call
 * from the values captured in the state array.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CustomUserInputConfigurationImpl$AjcClosure11 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure11(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The casts must match how the advice packed state: the instance, three strings, three boxed
      // ints unboxed through Conversions.intValue, and then the join point. The args parameter is
      // unused.
      return CustomUserInputConfigurationImpl.registerIntegerInput_aroundBody10((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], (String)state[3], Conversions.intValue(state[4]), Conversions.intValue(state[5]), Conversions.intValue(state[6]), (JoinPoint)state[7]);
   }
}
