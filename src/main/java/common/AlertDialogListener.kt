package common

/**
 * Told which button of an alert dialog was pressed; dialogId is the id the dialog was made with.
 */
interface AlertDialogListener {
    enum class Button { PRIMARY, SECONDARY }

    fun onAlertDialogButtonClicked(button: Button, dialogId: Int)
}
