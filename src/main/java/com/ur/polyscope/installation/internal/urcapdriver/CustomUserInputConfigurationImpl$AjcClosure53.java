/*
 * Lets AspectJ around advice proceed into the addText body aroundBody52 with the arguments
 * captured in the state array.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure53 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure53(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Only casts are needed: the receiver, two strings and the join point. The args parameter is
      // not used.
      return CustomUserInputConfigurationImpl.addText_aroundBody52((CustomUserInputConfigurationImpl)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
   }
}
