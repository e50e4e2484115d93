/*
 * Forwards a view click to the fragment's static submit handler, passing the fragment given at
 * construction and the clicked view.
 */
package internal;

import android.view.View;

import com.jaldara.emea.account.signin.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {
   private static int branchSeed = 1;
   private static int branchState;
   public final LoginFragment fragment;

   public LoginClickListener(LoginFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View arg) {
      // Branch guard: the odd path ends in a NullPointerException
      int step = branchSeed + 65;
      branchState = step % 128;
      // Nothing here writes branchSeed, so it stays 1 and step is 66. That is even, so the ternary
      // yields 16, the test fails, and the else branch makes the single onSubmitClick call.
      if ((step % 2 != 0 ? 80 : 16) != 16) {
         LoginFragment.onSubmitClick(this.fragment, arg);
         ((Object) null).hashCode();
      } else {
         LoginFragment.onSubmitClick(this.fragment, arg);
      }
      int next = branchSeed + 19;
      branchState = next % 128;
      int parity = next % 2;
   }
}
