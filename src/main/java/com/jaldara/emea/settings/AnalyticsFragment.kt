/*
 * Settings screen that lets the user switch analytics collection on or off. The switch mirrors the
 * activity-scoped view model's enabled LiveData. Each change of the switch is written back to the
 * view model and forwarded to Firebase Analytics, App Center Analytics, AdSdkSettings and, when it
 * is initialized, Datadog. The checked-change listener also fires on programmatic changes, so an
 * observed value that differs from the switch runs this whole propagation again.
 */
package com.jaldara.emea.settings

import android.os.Bundle
import android.view.View
import app.AppLogger as Logger
import app.BaseViewModel
import app.SystemBarUtils as ActivityStyler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.google.firebase.analytics.FirebaseAnalytics
import com.jaldara.uk.R
import com.microsoft.appcenter.analytics.Analytics
import com.jaldara.emea.ui.fragments.BaseFragment
import kotlin.jvm.JvmStatic
import o.AdSdkSettings
import o.AnalyticsViewModel
import o.FragmentAnalyticsBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AnalyticsFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * enabled state.
     */
    protected val viewModel: AnalyticsViewModel by activityViewModel()
    override val layoutId: Int = R.layout.fragment_analytics
    override fun baseViewModel(): BaseViewModel = viewModel
    override fun getTagName() = getString(R.string.settings_analytics)
    /**
     * Binds to the fragment's view on first access, so it is usable only while that view exists.
     */
    val binding: FragmentAnalyticsBinding by viewBinding<AnalyticsFragment, FragmentAnalyticsBinding> { fragment -> FragmentAnalyticsBinding.bind(fragment.requireView()) }

    override fun observeLiveData() {
        super.observeLiveData()

        viewModel.analyticsEnabled().observe(viewLifecycleOwner) {
            binding.analyticsSwitch.isChecked = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.analyticsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAnalyticsEnabled(isChecked)
            // Without an attached context, Firebase and App Center are left unchanged while the
            // remaining SDKs are still updated.
            context?.let { context ->
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(binding.analyticsSwitch.isChecked) // FireBase ANALYTICS
                Analytics.setEnabled(binding.analyticsSwitch.isChecked)
            }

            try {
                AdSdkSettings.setLoggingEnabled(isChecked)
                AdSdkSettings.setDataCollectionEnabled(isChecked)
            } catch (throwable: Throwable) {
                Logger.log {
                    "Failed to change facebook SDK setting: ${throwable.localizedMessage}"
                }
            }

            try {
                // Consent is pushed only to an initialized Datadog; otherwise the change is
                // skipped.
                if (Datadog.isInitialized()) {
                    val level = if (isChecked) TrackingConsent.GRANTED else TrackingConsent.NOT_GRANTED
                    Datadog.setTrackingConsent(level)
                }
            } catch (throwable: Throwable) {
                Logger.log {
                    "Failed to change Datadog SDK setting: ${throwable.localizedMessage}"
                }
            }
        }

        ActivityStyler.resetStatusBarColor(requireActivity())
        ActivityStyler.applyLightFlags(requireActivity())
    }

    companion object {
        @JvmStatic
        fun newInstance() = AnalyticsFragment()
    }
}
