/*
 * Binds the dialog's four buttons to the supplied callbacks whenever a flagged state arrives, then
 * reports a result at once and, depending on the flag, either starts the move or swaps the content
 * panel and debug line; other states stop after the superclass call.
 */
package app

class FlaggedStateHolder(
    moveStartAction: () -> Unit,
    resultAction: (Boolean) -> Unit,
    stopAction: () -> Unit,
    cancelAction: () -> Unit,
    @JvmField val viewHolder: DialogViews
) : ToggleStateHolder(viewHolder) {
    val moveStartAction = moveStartAction
    val resultAction = resultAction
    val stopAction = stopAction
    val cancelAction = cancelAction

    override fun onStateChanged(state: ToggleState) {
        super.onStateChanged(state)
        // Only the flagged state wires up the dialog buttons.
        if (state !is ToggleState.Kind.Flagged) {
            return
        }

        // Bindings are redone on each flagged update: enable reports true and then stops, while
        // confirm reports false and then starts the move.
        val zoomingView = viewHolder.enableButton
        ClickBinder.bind(zoomingView) {
            resultAction.invoke(true)
            stopAction.invoke()
        }
        ClickBinder.bind(viewHolder.confirmButton) {
            resultAction.invoke(false)
            moveStartAction.invoke()
        }
        when {
            state.flag == true -> {
                resultAction.invoke(true)
                // Posting runs the move start later, after the true result above has already been
                // reported.
                zoomingView.post(moveStartAction)
            }
            state.flag == false -> {
                resultAction.invoke(false)
                ViewUtils.hide(viewHolder.contentPanel)
                ViewUtils.show(viewHolder.debugLine)
            }
            else -> {
                resultAction.invoke(true)
                ViewUtils.show(viewHolder.contentPanel)
                ViewUtils.hide(viewHolder.debugLine)
            }
        }
        ClickBinder.bind(viewHolder.secondaryButton) {
            cancelAction.invoke()
        }
        ClickBinder.bind(viewHolder.cancelButton) {
            cancelAction.invoke()
        }
    }
}
