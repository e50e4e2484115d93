package com.jaldara.emea.rewards.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.ui.fragments.BaseFragment
import common.ContentType
import common.R
import o.RewardsCardBinding
import o.StatsFlowController
import common.UiEvent
import o.ViewClickBinder
import common.viewBinding
import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import o.BitmapDescriptor
import o.IPackageStatsObserver
import o.Places
import o.SupportMapFragment
import o.Toolbar
import o.onGetStatsCompleted

class MyRewardsFragment : BaseFragment() {

    override val contentFragment: ContentType = ContentType.Plain
    override val layoutId: Int = R.layout.rewards_card

    /**
     * Valid only while the fragment has a view, because it binds to requireView().
     */
    val binding: RewardsCardBinding by viewBinding(fun Fragment.() = RewardsCardBinding.bind(requireView()))

    // View model scoped to the hosting activity's ViewModelStore.
    override val viewModel: StatsFlowController by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        IPackageStatsObserver(
            StatsFlowController::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = onGetStatsCompleted(),
            parameters = null
        )
    }

    companion object {
        fun newInstance() = MyRewardsFragment()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.progressData().asInterface(this) { setupMap(it) }
        viewModel.pointsData().asInterface(this) { onPointsChanged(it) }
    }

    private fun setupMap(map: SupportMapFragment) {
        // A detached fragment has no context, and the later resource and drawable lookups would
        // throw.
        if (context == null) {
            return
        }
        updateProgress(map)
    }

    private fun updateProgress(map: SupportMapFragment) {
        val places = map.toPlaces()
        // Set before the data is applied so the progress values render with two decimals.
        binding.typefaceHolder.decimals = 2
        binding.typefaceHolder.setProgressViewData(places, true)
    }

    private fun onPointsChanged(pair: Pair<Int, String?>) {
        showPointsAndTier(pair.first, pair.second)
    }

    private fun showPointsAndTier(points: Int, tier: String?) {
        binding.pointsView.text = points.toString()
        // Zero or negative points show the empty state, and the return keeps the tier label and
        // background from being overwritten.
        if (points <= 0) {
            with(binding) {
                badgeView.text = resources.getString(R.string.BindingDelegate)
                tierView.text = resources.getString(R.string.pointsFormat, getString(R.string.sequence))
                pointsView.background = Toolbar.getDrawable(requireContext(), R.drawable.emptyDrawable)
            }
            return
        }

        val pointsString = resources.getString(R.string.pointsLabel, points.toString())
        binding.tierView.text = pointsString
        // Only an exact, case-sensitive "Gold" picks the gold background. A null or any other tier
        // uses the default.
        val background = when (tier) {
            "Gold" -> R.drawable.goldDrawable
            else -> R.drawable.defaultDrawable
        }
        binding.pointsView.background = Toolbar.getDrawable(requireContext(), background)
    }

    private fun SupportMapFragment.toPlaces(): Places = Places(bcc00630063c0063(), onGetStatsCompleted())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewClickBinder.bind(
            binding.progressBar
        ) {
            viewModel.launchWithProgress(
                reference = UiEvent.Click.Labeled(
                    BitmapDescriptor.bcc006300630063c.Stub(
                        bindingDelegate = binding.badgeView.text.toString()
                    )
                )
            )
            // The result must be set before finish() for the calling activity to receive
            // RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
