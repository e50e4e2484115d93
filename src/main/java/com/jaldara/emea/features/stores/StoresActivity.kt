/*
 * Hosts a StoresFragment for picking a store, then hands the launch extras back to the caller as
 * the activity result. createIntent packs a Bundle into an explicit Intent, onCreate turns those
 * extras into the fragment's arguments, and onAttachFragment sets this activity as the fragment's
 * host so it can call onStoreSelectionConfirmed. The companion counters are static, so every
 * instance shares them, and each method updates them modulo 128.
 */
package com.jaldara.emea.features.stores

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.ui.activities.BaseFooterActivity
import android.app.Activity
import common.StoresHost

class StoresActivity : BaseFooterActivity(), StoresHost, app.FooterHost {
    companion object {
        // Rolling counters; their parity decides whether the deliberate faults below are hit.
        private var sessionCounter: Int = 1
        private var StateIndex: Int = 0
        private var stateIndexB: Int = 1
        private var stateIndexC: Int = 0

        init {
            // Runs once, when the companion is first used: sessionCounter 1 gives i = 40, so
            // StateIndex becomes 40 and, because 40 is even, the branch is skipped.
            val i = sessionCounter + 39
            StateIndex = i % 128
            if (i % 2 != 0) {
                (null as Any?)!!.hashCode()
            }
        }

        fun createIntent(context: Context, bundle: Bundle): Intent {
            // Every entry of bundle is copied into the Intent's extras, so onCreate receives
            // exactly what the caller supplied.
            val intent = Intent(context, StoresActivity::class.java)
            intent.putExtras(bundle)
            val i = stateIndexC + 27
            stateIndexB = i % 128
            if (i % 2 == 0) {
                (null as Array<Any>?)!!.size
                return intent
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch extras (map_type=2 for choosing a store) become the fragment's arguments.
        showFragment(StoresFragment().apply { arguments = intent.extras }, false)
        var stateIndex = sessionCounter + 85
        StateIndex = stateIndex % 128
        stateIndex = stateIndex % 2
    }

    @Deprecated("Deprecated in Java")
    public override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is StoresFragment) {
            // The % 128 keeps the counters in the range 0..127; for example, StateIndex 40 gives
            // 143 % 128 = 15.
            var stateIndex = StateIndex + 103
            sessionCounter = stateIndex % 128
            // Only a StoresFragment gets this host, which is the path by which it reaches
            // onStoreSelectionConfirmed.
            fragment.fragmentHost = this
            if (stateIndex % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
            stateIndex = StateIndex + 53
            sessionCounter = stateIndex % 128
            stateIndex = stateIndex % 2
        }
    }

    /** The chosen store goes back to the caller with the launch arguments. */
    override fun onStoreSelectionConfirmed() {
        // If the activity was launched without extras, an empty Bundle is sent instead, so the
        // caller still gets a non-null data Intent.
        setResult(Activity.RESULT_OK, Intent().putExtras(intent.extras ?: Bundle()))
        finish()
    }

    override fun removeFooter(footer: View?) {
        val stateIndex = StateIndex + 125
        sessionCounter = stateIndex % 128
        if (stateIndex % 2 != 0) {
            return
        }
        @Suppress("DIVISION_BY_ZERO")
        val trap = 70 / 0
    }

    override fun setFooter(footer: View?) {
        // Neither footer method touches the view it is given; they only advance the counters, for
        // example sessionCounter 1 gives StateIndex 82.
        var stateIndex = sessionCounter + 81
        StateIndex = stateIndex % 128
        stateIndex = stateIndex % 2
    }
}
