package com.jaldara.emea.settings.passcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.jaldara.emea.domain.models.passcode.PasscodeAction
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.uk.R
import o.PasscodeLegacyStore
import o.PasscodeStore
import org.koin.android.ext.android.inject

/**
 * Hosts the passcode screen for one [PasscodeAction]; ends with RESULT_OK once the passcode was
 * entered right, stored or removed.
 */
class PasscodeActivity : BaseActivity(), PasscodeLegacyStore {

    private val store: PasscodeStore by inject()

    // The passcode screen is what unlocks the app, so it does not ask for the lock itself.
    override val shouldCheckAuthentication: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.passcodeContainer })
        if (savedInstanceState == null) {
            val mode = intent.getSerializableExtra(EXTRA_MODE) as? PasscodeAction ?: PasscodeAction.UNLOCK_APP
            supportFragmentManager.beginTransaction()
                // Unlocking offers biometrics first, where the device and the store allow them.
                .replace(R.id.passcodeContainer, PasscodeFragment.newInstance(mode, if (mode == PasscodeAction.UNLOCK_APP) PasscodeWithBiometricsFragment() else PasscodeFragment()), "Passcode")
                .commit()
        }
    }

    override fun clearPasscode() {
        store.remove()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun deletePasscode(passcode: String) {
        if (verifyPasscode(passcode)) clearPasscode()
    }

    override fun hasPasscode(passcode: String): Boolean = store.passcode() != null

    override fun setPasscode(passcode: String): Boolean = false

    override fun verifyPasscode(passcode: String): Boolean = store.passcode() == passcode

    // Offered whenever a passcode is set; the device decides whether it can authenticate.
    override fun isBiometricEnabled(): Boolean = store.passcode() != null

    override fun onBiometricSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_MODE = "passcode_mode"

        @JvmStatic
        fun newIntent(context: Context, mode: PasscodeAction): Intent =
            Intent(context, PasscodeActivity::class.java).putExtra(EXTRA_MODE, mode)
    }
}
