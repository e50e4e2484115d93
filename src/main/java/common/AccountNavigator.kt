package common

import android.view.View
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import host.FragmentHost

/**
 * The account activity as its screens see it: which screen comes next, the footer they put their
 * buttons in, and the end of the flow.
 */
interface AccountNavigator : FragmentHost {
    fun showLogin()

    fun showForgotPassword()

    fun showForgotPasswordSuccess()

    /** The flow is done: the caller gets RESULT_OK. */
    fun onSuccess()

    fun setFooter(view: View?)

    fun removeFooter(view: View?)

    fun showAlert(alertDialogModel: AlertDialogModel)

    /** The sign-in screen's secondary action: forgot password. */
    fun onSecondaryAction() = showForgotPassword()

    /** The confirm-password screen's action: forgot password. */
    fun onActionClicked() = showForgotPassword()

    fun onForgotPasswordCompleted() = showForgotPasswordSuccess()

    /** Signed in, and the sign-in form wiped. */
    fun onFieldsCleared() = onSuccess()

    /** Signed up (and signed in). */
    fun onFinished() = onSuccess()

    /** Back to the start of the flow: the sign-in screen. */
    fun clear() = showLogin()
}
