/*
 * Maps each Realm change of review rows to one downstream emission. The first row, or null when
 * the list is empty, goes through toAppReview. Unlike the settings collector, an empty result
 * still emits.
 */
package o

import com.jaldara.emea.base_kmm.data.appreview.AppReview
import com.jaldara.emea.base_kmm.data.appreview.AppReviewEntity
import com.jaldara.emea.base_kmm.data.appreview.toAppReview
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewCollector(
    private val downstream: FlowCollector<AppReview?>
) : FlowCollector<ResultsChange<AppReviewEntity>> {
    override suspend fun emit(value: ResultsChange<AppReviewEntity>) {
        val entity = value.list.firstOrNull().toAppReview()
        downstream.emit(entity)
    }
}
