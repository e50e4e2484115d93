package common

import android.view.View
import com.jaldara.emea.base_kmm.data.api.errors.model.ApiError
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel

/** A screen that shows alert dialogs. */
interface AlertDialogHost {
    fun showAlert(alertDialogModel: AlertDialogModel)

    fun showAlert(
        alertDialogModel: AlertDialogModel,
        positiveButtonListener: View.OnClickListener,
        negativeButtonListener: View.OnClickListener,
    )
}

/** A screen that shows errors: an error of the backend with its code, or any other throwable. */
interface ErrorDialogHost {
    fun showError(spec: ApiError, code: Int, actionId: Int, titleResId: Int = 0, buttonTextResId: Int = 0)

    fun handleError(throwable: Throwable?)
}

/** A fragment that may use the back press itself. */
interface BackPressHandler {
    fun handleBackPressed(): Boolean
}
