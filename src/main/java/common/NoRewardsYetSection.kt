/*
 * Rewards section for the no-rewards-yet state; it adds a label whose delegate switches the
 * attributes to standard mode and refreshes them.
 */
package common

internal class NoRewardsYetSection(
    attributes: SectionAttributes,
) : RewardsSection(
    delegate = attributes,
) {
    override val builder: RewardsState =
        RewardsState.NO_REWARDS_YET

    init {
        // Without a context, no label is added.
        attributes.context?.let { context ->
            val label = LabelView(context)
            // Switches the attributes back to the standard mode and refreshes them
            label.delegate = {
                attributes.delegate = DisplayState.Mode.Standard
                attributes.refresh()
            }
            addView(label)
        }
    }

    override fun onDetach() {}
}
