/*
 * Lets AspectJ around advice proceed into the deprecateUserInput body aroundBody46 by replaying
 * the call held in the state array.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.urcap.api.contribution.driver.general.userinput.UserInput;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure47 extends AroundClosure {
   public CustomUserInputConfigurationImpl$AjcClosure47(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Only three slots are read: the receiver, the UserInput being passed and the join point.
      // The args parameter is ignored.
      return CustomUserInputConfigurationImpl.deprecateUserInput_aroundBody46((CustomUserInputConfigurationImpl)state[0], (UserInput)state[1], (JoinPoint)state[2]);
   }
}
