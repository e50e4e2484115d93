/*
 * Drives a DeviceDataCollector for a fragment. handleRewriter initializes the collector with the
 * application context and a CollectorConfig. handleAction shows the action's collection URL with a
 * callback bound to the fragment.
 */
package o

import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO

open class RequiredActionHandler(
    val presenter: DeviceDataCollector
) {
    fun handleRewriter(fragment: Fragment, action: CollectorConfig) {
        presenter.initialize(
            fragment.requireContext().applicationContext,
            action
        )
    }

    fun handleAction(
        fragment: Fragment,
        action: RequiredActionDTO,
        onResult: (String) -> Unit,
    ) {
        // A missing collection URL is passed on as an empty string, not skipped.
        presenter.show(
            action.deviceDataCollection?.url ?: "",
            RequiredActionCallback(onResult, fragment)
        )
    }
}
