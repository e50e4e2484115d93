/*
 * Shows the email preferences screen. A save button is placed in the host's footer; when clicked,
 * it reads the consent switches and the language selector, builds an EmailPreferences value and
 * passes it to the view model. Two observer classes receive this fragment and follow the view
 * model's preferences and save-result streams. Each consent view is passed to setDimmedIf with
 * either hasSeparateConsents() or its negation, so the two blocks always get opposite flags. The
 * footer is added in onViewCreated and removed in onDestroyView, so these two steps must stay
 * paired.
 */
package com.jaldara.emea.settings.emailPreferences

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.jaldara.emea.data.vo.account.EmailLanguage
import com.jaldara.emea.ui.fragments.FooterHostGuest
import app.BaseViewModel
import app.PrimaryButtonView
import by.kirich1409.viewbindingdelegate.viewBinding
import common.ConsentConfig
import common.FragmentEmailPreferencesBinding
import com.jaldara.uk.R
import o.EmailPreferences
import o.EmailPreferencesViewModel
import o.disableDimmed
import common.setDimmedIf
import shared.FooterContainer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailPreferencesFragment : FooterHostGuest<FooterContainer>() {

    companion object Factory {
        @JvmStatic
        fun newInstance() = EmailPreferencesFragment()
    }

    val binding: FragmentEmailPreferencesBinding by viewBinding(FragmentEmailPreferencesBinding::bind)
    override val layoutId: Int = R.layout.fragment_email_preferences
    /**
     * Holds the exact view setupFooter handed to the host, so onDestroyView can remove that same
     * instance.
     */
    private var footer: View? = null
    /**
     * ignoreUnknownKeys lets the bundled language JSON carry fields that EmailLanguage does not
     * declare without failing the decode.
     */
    internal val json = Json { ignoreUnknownKeys = true }
    /**
     * This same instance is returned by provideViewModel, so the base class and this screen work
     * on one view model.
     */
    protected val viewModel: EmailPreferencesViewModel by viewModel()

    override fun provideViewModel(): BaseViewModel = viewModel
    override fun getTagName(): String = getString(R.string.email_preferences_tag)

    /** The activity that holds this screen's footer. */
    fun setListener(host: FooterContainer) {
        fragmentHost = host
    }

    private val consentConfig: ConsentConfig by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are not
        // stacked when the view is recreated.
        viewModel.preferences().observe(viewLifecycleOwner, EmailPreferencesStateObserver(this))
        // Close finishes the screen; a save that needs an email confirmation shows an alert first.
        viewModel.saveResult().observe(viewLifecycleOwner, EmailPreferencesResultObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupFooter()

        // The combined consent block and the two separate consent blocks exclude each other
        binding.title.setDimmedIf { consentConfig.hasSeparateConsents() }
        binding.splitIcon.setDimmedIf { consentConfig.hasSeparateConsents() }
        binding.linkOne.setDimmedIf { consentConfig.hasSeparateConsents() }
        binding.linkTwo.setDimmedIf { consentConfig.hasSeparateConsents() }
        // From here on the flag is negated. With hasSeparateConsents() true, for example,
        // linkThree gets false while title gets true.
        binding.linkThree.setDimmedIf { !consentConfig.hasSeparateConsents() }
        binding.primaryIcon.setDimmedIf { !consentConfig.hasSeparateConsents() }
        binding.linkFour.setDimmedIf { !consentConfig.hasSeparateConsents() }
        binding.expandText.setDimmedIf { !consentConfig.hasSeparateConsents() }

        binding.hint.setDimmedIf { !consentConfig.hasSeparateConsents() }
        binding.switchView.setDimmedIf { !consentConfig.hasSeparateConsents() }
        binding.counter.setDimmedIf { !consentConfig.hasSeparateConsents() }
        binding.description.setDimmedIf { !consentConfig.hasSeparateConsents() }

        // Each expand link is hidden once its text turns out to fit
        binding.linkOne.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the check runs on the first layout pass
                // only and does not repeat after the text is expanded to MAX_VALUE.
                binding.linkOne.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Equality counts as fitting, so a 3-line text with maxLines 3 also turns its
                // expand link off.
                if (binding.linkOne.lineCount <= binding.linkOne.maxLines) {
                    binding.linkTwo.disableDimmed()
                }
            }
        })
        binding.linkTwo.setOnClickListener {
            binding.linkTwo.disableDimmed()
            // MAX_VALUE lifts the line cap so the whole text is laid out, and the link goes
            // through disableDimmed just as in the fits case.
            binding.linkOne.maxLines = Integer.MAX_VALUE
        }
        // This is the same one-shot fit check and expand pair, here for linkFour with expandText.
        binding.linkFour.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.linkFour.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.linkFour.lineCount <= binding.linkFour.maxLines) {
                    binding.expandText.disableDimmed()
                }
            }
        })
        binding.expandText.setOnClickListener {
            binding.expandText.disableDimmed()
            binding.linkFour.maxLines = Integer.MAX_VALUE
        }
        // This is the same pattern again, with counter as the text and description as its expand
        // link.
        binding.counter.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.counter.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.counter.lineCount <= binding.counter.maxLines) {
                    binding.description.disableDimmed()
                }
            }
        })
        binding.description.setOnClickListener {
            binding.description.disableDimmed()
            binding.counter.maxLines = Integer.MAX_VALUE
        }
    }

    private fun setupFooter() {
        // A new button is built on each onViewCreated, and the reference is stored for removal in
        // onDestroyView.
        footer = PrimaryButtonView(requireContext()).apply {
            setPrimaryButton(R.string.email_preferences_save) {
                val fragment = this@EmailPreferencesFragment
                // The language list is decoded on every click, and its order must match the
                // selector's entries because the selected index picks from it.
                val rawEmails = fragment.resources.getString(R.string.email_languages_json)
                val emails = fragment.json.decodeFromString(ListSerializer(EmailLanguage.serializer()), rawEmails)
                val viewModel = fragment.viewModel
                // Without separate consents the combined switch stands for both values
                val isUnsubscribedEmailUnChecked = when (fragment.consentConfig.hasSeparateConsents()) {
                    true -> fragment.binding.primaryIcon.isChecked
                    false -> fragment.binding.splitIcon.isChecked
                }
                val isUnsubscribedEmail = when (fragment.consentConfig.hasSeparateConsents()) {
                    true -> fragment.binding.switchView.isChecked
                    false -> fragment.binding.splitIcon.isChecked
                }
                // getOrNull yields a null language instead of throwing when the index is outside
                // the list, for example index 4 with four entries.
                val language = emails.getOrNull(fragment.binding.selector.selectedIndex())?.code
                viewModel.save(
                    EmailPreferences(
                        isUnsubscribedEmail = isUnsubscribedEmail,
                        isUnsubscribedEmailUnChecked = isUnsubscribedEmailUnChecked,
                        language = language
                    )
                )
            }
            // The button is attached only when footerHost() returns a host; otherwise it is
            // created but never added.
            footerHost()?.setFooter(this)
        }
    }

    override fun onDestroyView() {
        // This passes the stored reference before the base teardown runs, so the host drops the
        // same view it was given.
        footerHost()?.removeFooter(footer)
        super.onDestroyView()
    }
}
