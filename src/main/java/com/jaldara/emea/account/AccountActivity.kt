/*
 * Hosts the account screens (login, sign-up, confirm password, forgot password and its success
 * screen) as fragments swapped inside one activity, choosing the first screen from an
 * AccountScreen intent extra. Each BaseAccountGuestFragment gets this activity as its host when
 * attached, then calls back through AccountNavigator to change screens, set or remove the footer
 * view, or report success, which returns RESULT_OK and closes the activity.
 */
package com.jaldara.emea.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.account.confirmpassword.ConfirmPasswordFragment
import com.jaldara.emea.account.forgotpassword.ForgotPasswordFragment
import com.jaldara.emea.account.forgotpassword.success.ForgotPasswordSuccessFragment
import com.jaldara.emea.account.signin.LoginFragment
import com.jaldara.emea.account.signup.SignUpFragment
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import app.SystemBarUtils
import common.AccountNavigator
import common.AccountScreen

class AccountActivity : CollapsibleToolbarNavigationActivity(), AccountNavigator {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The extra is read only on first creation; after recreation the restored fragments stay,
		// and a missing or non-AccountScreen extra shows nothing.
		if (savedInstanceState == null) {
			(intent.getSerializableExtra(KEY_SCREEN) as? AccountScreen)?.let(::showScreen)
		}

		SystemBarUtils.applyLightFlags(this)
	}

	@Deprecated("Deprecated in Java")
	override fun onAttachFragment(fragment: Fragment) {
		super.onAttachFragment(fragment)
		if(fragment is BaseAccountGuestFragment) {
			fragment.fragmentHost = this
		}
	}

	override fun onSuccess() {
		setResult(RESULT_OK)
		finish()
	}

	fun showSignUp() {
		replaceFragment(SignUpFragment(), false)
	}

	override fun showLogin() {
		replaceFragment(LoginFragment.newInstance(), false)
	}

	override fun showForgotPassword() {
		clearFooterViews()

		replaceFragment(ForgotPasswordFragment.newInstance(), true)
	}

	private fun showScreen(screen: AccountScreen) {
		// Any screen other than these three throws IllegalStateException.
		when (screen) {
			AccountScreen.LOGIN -> showLogin()
			AccountScreen.SIGN_UP -> showSignUp()
			AccountScreen.CONFIRM_PASSWORD -> showConfirmPassword()
			else -> throw IllegalStateException("Unknown screen: $screen")
		}
	}

	private fun showConfirmPassword() {
		replaceFragment(ConfirmPasswordFragment(), false)
	}

	override fun showForgotPasswordSuccess() {
		hideKeyboard()
		// Pops the top back-stack entry, then shows the success screen for the starting screen
		// from the intent; without that extra only the pop happens.
		supportFragmentManager.popBackStack()

		(intent.getSerializableExtra(KEY_SCREEN) as? AccountScreen)?.let {
			replaceFragment(ForgotPasswordSuccessFragment.newInstance(it), false)
		}
	}

	/**
	 * A null view is ignored and the current footer stays; otherwise existing footer views are
	 * removed first, so only one shows.
	 */
	override fun setFooter(view: View?) {
		if (view != null) {
			clearFooterViews()
			footerHolder().footerContainer.addView(view)
		}
	}
	private fun clearFooterViews() {
		footerHolder().footerContainer.removeAllViews()
	}
	/**
	 * Removes only the given view; null does nothing.
	 */
	override fun removeFooter(view: View?) {
		if (view != null) {
			footerHolder().footerContainer.removeView(view)
		}
	}

	companion object {
		private const val KEY_SCREEN = "key_screen"

		/**
		 * A null screen is allowed, and onCreate then shows no fragment.
		 */
		fun createIntent(context: Context, screen: AccountScreen?): Intent {
			return Intent(context, AccountActivity::class.java)
				.putExtra(KEY_SCREEN, screen)
		}
	}
}
