package util

import android.app.Activity

/** Asks the store's in-app review flow; onSuccess when the flow finished, onFailure otherwise. */
interface ReviewLauncher {
    fun requestReview(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit)
}
