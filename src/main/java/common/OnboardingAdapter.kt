/*
 * Binds each onboarding page to one inflated page layout and rebuilds that page's option buttons
 * on every bind. Each user action goes out through the constructor's callbacks, so the adapter
 * keeps no state beyond the list submitted to it. A choice page gets one button per option. The
 * location page gets three buttons, but only while the permission isn't granted. Pages count as
 * the same item by class, and choice pages also by kind, so a changed selection redraws that page
 * in place instead of replacing it.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.uk.R

/**
 * The onboarding's pages, one per screen width: a choice page lists its options; the location
 * page asks for the permission (or opens the app's settings once it was refused). Every page has a
 * next button.
 */
class OnboardingAdapter(
    private val onMilkSelected: (String) -> Unit,
    private val onBeanSelected: (String) -> Unit,
    private val onPageClicked: (Int) -> Unit,
    private val onNextClicked: () -> Unit,
    private val onRequestLocation: () -> Unit,
    private val onOpenAppSettings: () -> Unit,
    private val setCanRequestLocation: (Boolean) -> Unit,
) : ListAdapter<OnboardingPage, OnboardingAdapter.PageHolder>(Diff) {

    /**
     * Holds the three views looked up once from the page layout; pageOptions is emptied and
     * refilled on each bind.
     */
    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.pageTitle)
        val options: LinearLayout = view.findViewById(R.id.pageOptions)
        val next: Button = view.findViewById(R.id.nextButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val context = holder.itemView.context
        // A recycled holder still has the previous page's buttons, so they are cleared first;
        // otherwise buttons would pile up with every rebind.
        holder.options.removeAllViews()
        // The position is read when the click happens rather than captured at bind time, so it
        // stays right after the list changes; it can be RecyclerView.NO_POSITION (-1) once the
        // holder is detached.
        holder.itemView.setOnClickListener { onPageClicked(holder.bindingAdapterPosition) }
        holder.next.setOnClickListener { onNextClicked() }
        when (val page = getItem(position)) {
            is OnboardingPage.Choice -> {
                holder.title.text = page.title
                page.options.forEach { option ->
                    holder.options.addView(Button(context).apply {
                        // The selected option's label goes through a format string with the label
                        // as its argument; unselected options show the bare label.
                        text = if (option.selected) context.getString(R.string.onboarding_option_selected, option.label) else option.label
                        isSelected = option.selected
                        setOnClickListener {
                            // Only the kind "milk" goes to the milk callback; any other kind, not
                            // just "bean", goes to the bean callback.
                            if (page.kind == "milk") onMilkSelected(option.id) else onBeanSelected(option.id)
                        }
                    })
                }
            }
            is OnboardingPage.Location -> {
                // Once granted, the page shows only this title, because the buttons were removed
                // above and none are added back.
                holder.title.setText(if (page.granted) R.string.onboarding_location_granted else R.string.onboarding_location_title)
                if (!page.granted) {
                    holder.options.addView(Button(context).apply {
                        setText(R.string.onboarding_location_allow)
                        setOnClickListener { onRequestLocation() }
                    })
                    holder.options.addView(Button(context).apply {
                        setText(R.string.onboarding_location_settings)
                        setOnClickListener { onOpenAppSettings() }
                    })
                    holder.options.addView(Button(context).apply {
                        setText(R.string.onboarding_location_not_now)
                        setOnClickListener {
                            // "Not now" first turns off further location requests, then moves on
                            // the same way the next button does.
                            setCanRequestLocation(false)
                            onNextClicked()
                        }
                    })
                }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<OnboardingPage>() {
        /**
         * Two Location pages always count as the same item, so a change in granted is handled as a
         * content change. The cast holds because the classes were compared just before it.
         */
        override fun areItemsTheSame(oldItem: OnboardingPage, newItem: OnboardingPage) = oldItem::class == newItem::class &&
            (oldItem !is OnboardingPage.Choice || oldItem.kind == (newItem as OnboardingPage.Choice).kind)

        /**
         * Data-class equality, so any change in title, options or a selected flag rebinds the
         * page.
         */
        override fun areContentsTheSame(oldItem: OnboardingPage, newItem: OnboardingPage) = oldItem == newItem
    }
}
