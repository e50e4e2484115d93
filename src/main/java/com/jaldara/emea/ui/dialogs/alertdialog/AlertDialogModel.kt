package com.jaldara.emea.ui.dialogs.alertdialog

import android.content.Context
import android.os.Parcelable
import com.jaldara.emea.base_kmm.data.api.errors.model.ApiError
import kotlinx.parcelize.Parcelize
import o.ErrorMessageResolver

/**
 * What an [AlertDialog] shows: a title and a message (text or resource), a positive and an
 * optional negative button, an icon, and the id the pressed button is reported with.
 */
@Parcelize
data class AlertDialogModel(
    val titleResId: Int? = null,
    val title: String? = null,
    val positiveButtonResId: Int? = null,
    val negativeButtonResId: Int? = null,
    val message: String? = null,
    val messageResId: Int? = null,
    val positiveActionId: Int = 0,
    val iconResId: Int? = null,
) : Parcelable {

    /** A backend error: its message, with the given buttons. */
    constructor(context: Context, spec: ApiError, code: Int, actionId: Int, positiveButtonResId: Int, negativeButtonResId: Int) :
        this(message = ErrorMessageResolver.getErrorMessage(context, spec, code, false), positiveButtonResId = positiveButtonResId,
            negativeButtonResId = negativeButtonResId, positiveActionId = actionId)

    constructor(message: String?, positiveButtonResId: Int, actionId: Int) :
        this(message = message, positiveButtonResId = positiveButtonResId, positiveActionId = actionId)

    constructor(actionId: Int, message: String?, positiveButtonResId: Int) :
        this(message = message, positiveButtonResId = positiveButtonResId, positiveActionId = actionId)

    constructor(actionId: Int, titleResId: Int, messageResId: Int, positiveButtonResId: Int) :
        this(titleResId = titleResId, messageResId = messageResId, positiveButtonResId = positiveButtonResId, positiveActionId = actionId)

    constructor(titleResId: Int, messageResId: Int, positiveButtonResId: Int, negativeButtonResId: Int, dialogId: Int) :
        this(titleResId = titleResId, messageResId = messageResId, positiveButtonResId = positiveButtonResId,
            negativeButtonResId = negativeButtonResId, positiveActionId = dialogId)

    // The names the dialog reads them by.
    val countRes: Int? get() = titleResId
    val countText: String? get() = title
    val countValue: Int? get() = messageResId
    val messageText: String? get() = message
    val buttonTextRes: Int? get() = positiveButtonResId
    val negativeTextRes: Int? get() = negativeButtonResId
    val actionValue: Int get() = positiveActionId
    val iconRes: Int? get() = iconResId
}
