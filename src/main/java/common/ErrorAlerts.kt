package common

import android.content.Context
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import o.ErrorMessageResolver

/** An alert telling an error: the backend's error by its code, anything else as the generic error. */
fun AlertDialogModel(context: Context, error: Throwable, iconResId: Int): AlertDialogModel {
    val apiError = (error as? RepositoryException)?.apiError
    val message = ErrorMessageResolver.getErrorMessage(context, apiError, apiError?.httpStatusCode() ?: 0, false)
    return AlertDialogModel(message = message, positiveButtonResId = R.string.sign_up_dialog_button, iconResId = iconResId)
}
