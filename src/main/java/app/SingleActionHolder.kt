/*
 * On every state change, after the base handling, rebinds the action button so that each click
 * runs the supplied action.
 */
package app

class SingleActionHolder(
    action: () -> Unit,
    holder: ActionViews
) : ToggleStateHolder(holder) {
    val action = action
    @JvmField val holder = holder

    override fun onStateChanged(state: ToggleState) {
        super.onStateChanged(state)
        val toggleView = holder.actionButton
        ClickBinder.bind(toggleView) {
            action.invoke()
        }
    }
}
