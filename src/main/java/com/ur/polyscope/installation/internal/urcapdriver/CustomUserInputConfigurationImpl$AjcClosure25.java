/*
 * Lets AspectJ around advice proceed into the registerStringInput body aroundBody24, replaying the
 * call captured in the state array.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure25 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure25(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // State holds the receiver, three strings and the join point, in that order. Only casts
      // apply here, and the args parameter is ignored.
      return CustomUserInputConfigurationImpl.registerStringInput_aroundBody24((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], (String)state[3], (JoinPoint)state[4]);
   }
}
