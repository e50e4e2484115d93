/*
 * Shows a toolbar button view bound to a ToggleToolbarItem. It registers a listener on the item so
 * the view mirrors the item's enabled and hidden flags. It also builds checkable or two-state
 * buttons that report every toggle to the view's toggleListener with the new checked state.
 */
package o

import android.content.Context
import android.view.View

internal class ToggleToolbarButton : ToolbarButtonView<ToggleToolbarItem> {
    constructor(context: Context, mode: ToggleToolbarItem) : super(context, mode) {
        mode.setListener(object : ToolbarItem.ToggleListener {
            override fun onEnabledChanged(isChecked: Boolean) {
                setEnabled(isChecked)
            }

            override fun onHiddenChanged(isChecked: Boolean) {
                // A true hidden flag removes the view from layout with GONE, and false shows it
                // again.
                setVisibility((if (isChecked) View.GONE else View.VISIBLE))
            }

            // Checked changes coming from the item are ignored by this view.
            override fun onCheckedChanged(isChecked: Boolean) {}
        })
    }

    override fun createCheckableButton(config: CheckableConfig): CheckableButton? {
        return object : CheckableButton(context) {
            override fun toggle() {
                // super.toggle runs first, so isChecked already holds the flipped value when the
                // listener is told.
                super.toggle()
                val listener = this@ToggleToolbarButton.toggleListener
                listener?.onToggled(this, isChecked)
            }
        }
    }

    override fun createTwoStateButton(config: TwoStateConfig): TwoStateButton? {
        // The primary and secondary states each supply their items and listener to the
        // TwoStateButton constructor.
        val compoundButtonConfig: TwoStateConfig.State =
            config.toolbarTabBtnConfig().primaryStats()
        val itemConfig: TwoStateConfig.State =
            config.toolbarTabBtnConfig().secondaryStats()
        return object : TwoStateButton(
            context,
            compoundButtonConfig.items(),
            itemConfig.items(),
            compoundButtonConfig.listener(),
            itemConfig.listener()
        ) {
            override fun toggle() {
                super.toggle()
                val listener = this@ToggleToolbarButton.toggleListener
                // Toggles are reported the same way as for the checkable button, and nothing is
                // sent when no toggleListener is set.
                listener?.onToggled(this, isChecked)
            }
        }
    }
}
