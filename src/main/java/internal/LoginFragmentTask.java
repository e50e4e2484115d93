/*
 * Runnable that calls the fragment's static enableSubmit with the fragment given at construction.
 */
package internal;

import com.jaldara.emea.account.signin.LoginFragment;

public final class LoginFragmentTask implements Runnable {
   private static int branchSeed = 1;
   private static int branchState;
   public final LoginFragment fragment;

   public LoginFragmentTask(LoginFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Branch guard: the odd path ends in a NullPointerException
      int step = branchSeed + 85;
      branchState = step % 128;
      // Nothing here reassigns branchSeed, so step is 86. That is even, so the ternary yields 51
      // and the else branch makes the single enableSubmit call.
      if ((step % 2 != 0 ? 5 : 51) != 51) {
         LoginFragment.enableSubmit(this.fragment);
         ((Object) null).hashCode();
      } else {
         LoginFragment.enableSubmit(this.fragment);
      }
   }

}
