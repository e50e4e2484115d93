/*
 * Runs an onboarding pager: a horizontal RecyclerView fed by the activity-scoped view model,
 * snapping one page at a time under an indicator decoration. The adapter gets this fragment's
 * handlers as callbacks, so page actions such as choices, opening an item, advancing and location
 * permission come back here and mostly go on to the view model. A scroll listener reports each
 * page change to the view model once and dims the title text on the last page. The RECONFIGURATION
 * argument, set by newInstance, picks which item list is shown and whether closing finishes the
 * activity or launches the main screen.
 */
package com.jaldara.emea.account.onboarding

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.BaseViewModel
import app.SystemBarUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.ui.fragments.BaseFragment
import common.launchActivity
import o.DebouncedClickListener
import androidx.core.content.ContextCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.qualifier.named
import common.FragmentOnboardingBinding
import common.IndicatorDecoration
import common.OnboardingAdapter
import common.OnboardingItems
import common.OnboardingViewModel
import o.PaddingDecoration
import common.PagerHelper
import com.jaldara.uk.R
import common.setDimmedIf
import util.orFalse

class OnboardingContainerFragment : BaseFragment() {
    // Last page reported to the page listener
    private var lastPosition: Int? = null

    /**
     * Registered in a property initializer so it exists before the fragment starts, as
     * registerForActivityResult requires. The granted flag goes straight to the view model.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.onLocationPermissionResult(granted)
        }

    /**
     * Must stay declared above adapter, because the adapter's initializer reads this lazy value
     * through shouldShowCallback while the fragment is being constructed.
     */
    private val shouldShowLazy = inject<(Boolean) -> Unit>(
        named("SET_CAN_REQUEST_LOCATION_PERMISSION")
    )

    /**
     * Built once per fragment with bound references to this fragment's methods, so adapter events
     * act on this instance and its binding.
     */
    private val adapter: OnboardingAdapter = OnboardingAdapter(
        ::chooseMilk,
        ::chooseBean,
        ::openItem,
        ::syncScroll,
        ::requestLocationPermission,
        ::openAppSettings,
        shouldShowCallback()
    )
    /**
     * Scoped to the activity, so the instance is shared with anything else in the same activity
     * that asks for it.
     */
    protected val viewModel: OnboardingViewModel by activityViewModel()
    private val binding: FragmentOnboardingBinding by viewBinding(
        FragmentOnboardingBinding::bind
    )

    override val layoutId: Int = R.layout.fragment_onboarding

    override fun observeLiveData() {
        super.observeLiveData()
        // Reconfiguration shows the filtered list. The first run shows the full list, and an empty
        // full list finishes the activity, though it is still submitted.
        if (isReconfiguration()) {
            viewModel.getFilteredItemsLiveData().observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
        } else {
            viewModel.getItemsLiveData().observe(viewLifecycleOwner) {
                if (it.isEmpty()) {
                    activity?.finish()
                }
                adapter.submitList(it)
            }
        }
        // Observed in both modes, so closing always goes through handleClose.
        viewModel.getCloseEvent().observe(viewLifecycleOwner) {
            handleClose()
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemBarUtils.setFullscreenLayoutFlags(requireActivity())
        with(binding.recyclerView) {
            adapter = this@OnboardingContainerFragment.adapter
            addItemDecoration(PaddingDecoration(0, 0, 0, 0, false))
            val color = ContextCompat.getColor(requireContext(), R.color.onboarding_indicator_active)
            val invalidColor = ContextCompat.getColor(requireContext(), R.color.onboarding_indicator_inactive)
            addItemDecoration(IndicatorDecoration(color, invalidColor, 10, 0))
            PagerSnapHelper().attachToRecyclerView(this)
            // Keep the pager clear of the status bar
            (layoutParams as ConstraintLayout.LayoutParams).also { p ->
                p.setMargins(p.leftMargin, p.topMargin + statusBarHeight(), p.rightMargin, p.bottomMargin)
            }
            // Runs only when the page actually changes. It first tells the view model the new
            // page, then dims the title if that page is the last one.
            bindPager(this) { position ->
                selectItem(position)
                updateDimming(PagerHelper.isAtEnd(this))
            }
            // The title text doubles as a debounced skip control, and the mode flag tells the view
            // model which flow is being skipped.
            DebouncedClickListener.bindBlock(binding.titleText) {
                viewModel.skipOnboarding(isReconfiguration())
            }
        }
    }

    /**
     * Null arguments or a missing key both give false.
     */
    private fun isReconfiguration() = arguments?.getBoolean("RECONFIGURATION").orFalse()

    private fun shouldShowCallback() = shouldShowLazy.value
    private fun bindPager(
        manager: RecyclerView,
        onPage: (Int) -> Unit
    ) =
        PagerHelper.addScrollListener(manager) { _, _ ->
            // Report a page only when it actually changes
            val position = PagerHelper.currentPosition(manager)
            // lastPosition starts as null, so the first scroll callback always reports a page.
            // When scrolling from page 0 to 1 fires many callbacks, only the first one that reads
            // 1 calls onPage.
            if (position != lastPosition) {
                lastPosition = position
                onPage(position)
            }
        }

    private fun openItem(position: Int) {
        // An out-of-range position or an item with no destination returns without starting
        // anything.
        val bitmap = adapter.currentList.getOrNull(position)?.let { item ->
            OnboardingItems.destinationOf(item)
        } ?: return
        startActivity(bitmap)
    }

    private fun chooseMilk(wayPointId: String) {
        viewModel.chooseMilk(wayPointId)
    }

    private fun chooseBean(wayPointId: String) {
        viewModel.chooseBean(wayPointId)
    }

    private fun selectItem(position: Int) {
        viewModel.selectItem(position)
    }

    private fun syncScroll() {
        with(binding.recyclerView) {
            // On the last page the forward action finishes onboarding. Otherwise it scrolls one
            // page ahead, for example from 2 to 3.
            if (PagerHelper.isAtEnd(this)) {
                viewModel.finishOnboarding(isReconfiguration())
            } else {
                smoothScrollToPosition(PagerHelper.currentPosition(this) + 1)
            }
        }
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun openAppSettings() {
        // A package-scheme URI makes the system settings screen open this app's details page.
        val uri = Uri.fromParts("package", context?.packageName, null)
        requireActivity().launchActivity(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ) { intent ->
            intent.data = uri
        }
    }

    private fun updateDimming(dimmed: Boolean) {
        binding.titleText.setDimmedIf { dimmed }
    }

    private fun handleClose() {
        // Reconfiguration only closes the activity. Otherwise the injected launcher runs only
        // while the fragment still has a context.
        if (isReconfiguration()) {
            activity?.finish()
        } else {
            context?.let {
                getMainActivityLauncher().invoke(it)
            }
        }
    }

    private val mainActivityLazy = inject<(Context) -> Unit>(
        named("FUNC_LAUNCH_MAIN_ACTIVITY")
    )

    private fun getMainActivityLauncher() = mainActivityLazy.value

    private fun statusBarHeight(): Int {
        // The platform dimension is looked up at runtime. If it is not found, 0 is returned and
        // the top margin stays unchanged.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    companion object {
        /** For app.OnboardingResultCallback: the permission result, as the launcher's lambda passes it. */
        @JvmStatic
        fun onResultReceived(fragment: OnboardingContainerFragment, granted: Boolean) =
            fragment.viewModel.onLocationPermissionResult(granted)

        /**
         * Stores the flag under the same key that isReconfiguration reads.
         */
        fun newInstance(reconfiguration: Boolean) =
            OnboardingContainerFragment().apply {
                arguments =
                    bundleOf("RECONFIGURATION" to reconfiguration)
            }
    }
}
