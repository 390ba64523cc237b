/*
 * Lets AspectJ around advice proceed into the body of registerBooleanInput by replaying the call
 * that was captured in the state array.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CustomUserInputConfigurationImpl$AjcClosure1 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The args parameter is ignored. State holds the instance, two strings, the boxed boolean
      // (unboxed here) and the join point, in that order.
      return CustomUserInputConfigurationImpl.registerBooleanInput_aroundBody0((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], Conversions.booleanValue(state[3]), (JoinPoint)state[4]);
   }
}
