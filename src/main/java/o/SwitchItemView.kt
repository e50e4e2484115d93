/*
 * Item view for a switch model that mirrors model changes onto the view and sends user taps back
 * through the completed state. The model listener updates the checked state, enabled state and
 * visibility. Both switch view variants override toggle to report the opposite of their current
 * checked value, without flipping it themselves.
 */
package o

import android.content.Context
import android.view.View

class SwitchItemView(context: Context, model: SwitchModel) :
    ItemView<SwitchModel>(context, model) {

    init {
        model.addListener(object : ItemModel.ToggleListener {
            override fun onCheckedChanged(checked: Boolean) {
                dispatchEnabled(this@SwitchItemView, checked)
            }

            override fun onEnabledChanged(enabled: Boolean) {
                this@SwitchItemView.setEnabled(enabled)
            }

            override fun onHiddenChanged(hidden: Boolean) {
                // GONE also gives up the view's layout space, unlike INVISIBLE.
                this@SwitchItemView.visibility = if (hidden) View.GONE else View.VISIBLE
            }
        })
    }

    override fun createSwitchView(spec: SwitchSpec): SwitchView {
        return object : SwitchView(getContext()) {
            override fun toggle() {
                val e = this@SwitchItemView.getCompletedState()
                // With no completed state the tap is dropped and the switch stays unchanged.
                e?.onToggled(this as View, isChecked().not())
            }
        }
    }

    override fun createDetailedSwitchView(details: DetailedSwitchSpec): DetailedSwitchView {
        val entryState = details.primary().entries()
        val alternateState = details.primary().alternate()
        return object : DetailedSwitchView(
            getContext(), entryState.items(), alternateState.items(), entryState.summary(), alternateState.summary()
        ) {
            override fun toggle() {
                val e = this@SwitchItemView.getCompletedState()
                e?.onToggled(this as View, isChecked().not())
            }
        }
    }

    companion object {
        @JvmStatic
        fun dispatchEnabled(picker: SwitchItemView, checked: Boolean) {
            picker.updateChecked(checked)
        }
    }
}
