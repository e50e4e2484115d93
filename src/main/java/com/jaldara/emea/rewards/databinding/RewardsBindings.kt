/*
 * Two hand-written view bindings for the rewards screens. Each bind looks up its views by id once
 * and hands them to a private constructor, so bind is the only entry point.
 */
package com.jaldara.emea.rewards.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.emea.rewards.main.RewardsProgressView
import com.jaldara.uk.R

/** Views of fragment_my_rewards. */
class FragmentMyRewardsBinding private constructor(
    private val rootView: View,
    val pointsView: TextView,
    val tierView: TextView,
    val badgeView: TextView,
    val typefaceHolder: RewardsProgressView,
    val progressBar: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each findViewById takes its type from the constructor parameter, so a layout view of
         * another class throws ClassCastException here rather than later.
         */
        fun bind(view: View) = FragmentMyRewardsBinding(
            view,
            view.findViewById(R.id.pointsView),
            view.findViewById(R.id.tierView),
            view.findViewById(R.id.badgeView),
            view.findViewById(R.id.typefaceHolder),
            view.findViewById(R.id.progressBar),
        )
    }
}

/** Views of fragment_my_level_status. */
class FragmentMyLevelStatusBinding private constructor(
    private val rootView: View,
    val badge: ImageView,
    val label: TextView,
    val progressBar: ProgressBar,
    val primaryText: TextView,
    val date: TextView,
    val secondaryText: TextView,
    val spinner: Spinner,
    val selector: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The same lookup-by-id pattern for eight views; here too, a view of another class fails
         * inside bind.
         */
        fun bind(view: View) = FragmentMyLevelStatusBinding(
            view,
            view.findViewById(R.id.badge),
            view.findViewById(R.id.label),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.primaryText),
            view.findViewById(R.id.date),
            view.findViewById(R.id.secondaryText),
            view.findViewById(R.id.spinner),
            view.findViewById(R.id.selector),
        )
    }
}
