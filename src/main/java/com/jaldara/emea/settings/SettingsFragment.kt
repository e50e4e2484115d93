package com.jaldara.emea.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.settings.webview.WebviewActivity
import com.jaldara.uk.R
import common.MainGuestModel
import o.SettingsClickListener

/**
 * The settings list of the main screen: each row opens what the main screen offers (personal info,
 * partner number, payment methods, e-mail preferences, drink and food choices) or the help page.
 */
class SettingsFragment : Fragment(R.layout.fragment_settings) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = SettingsClickListener(this)
        ROWS.forEach { view.findViewById<View>(it).setOnClickListener(rows) }
        val help = NavigateClick(this)
        view.findViewById<View>(R.id.settingsHelp).setOnClickListener { help(it) }
    }

    /** Opens the web page whose address and title are the string resources [url] and [title]. */
    fun navigateTo(url: Int, title: Int) {
        startActivity(WebviewActivity.newIntent(requireContext(), getString(url), getString(title)))
    }

    companion object {
        private val ROWS = listOf(R.id.settingsPersonalInfo, R.id.settingsPartnerNumber, R.id.settingsPaymentMethods, R.id.settingsEmailPreferences, R.id.settingsReconfigure)

        /** A row was tapped: the main screen opens what the row names. */
        @JvmStatic
        fun onClickAction(fragment: SettingsFragment, view: View) {
            val host = fragment.activity as? MainGuestModel ?: return
            when (view.id) {
                R.id.settingsPersonalInfo -> host.showPersonalInfo()
                R.id.settingsPartnerNumber -> host.showPartnerNumber()
                R.id.settingsPaymentMethods -> host.openPaymentMethods()
                R.id.settingsEmailPreferences -> host.openEmailPreferences()
                R.id.settingsReconfigure -> host.reconfigureAccount()
            }
        }
    }
}
