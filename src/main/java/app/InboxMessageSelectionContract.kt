package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.inbox.InboxActivity

/**
 * An [ActivityResultContract] that launches [InboxActivity] with an optional [InboxMessageSelectionModel]
 * and returns whether the activity finished with [Activity.RESULT_OK].
 */
class InboxMessageSelectionContract : ActivityResultContract<InboxMessageSelectionModel?, Boolean>() {
    override fun createIntent(context: Context, input: InboxMessageSelectionModel?): Intent =
        InboxActivity.createIntent(context, input)

    /**
     * The returned intent is ignored. Any code other than RESULT_OK, cancellation included, yields
     * false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
