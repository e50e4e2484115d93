/*
 * Presents a Realm review results-change flow as a flow of nullable AppReview. Each collect call
 * subscribes to the source and forwards every change through a new ReviewCollector.
 */
package o

import com.jaldara.emea.base_kmm.data.appreview.AppReview
import com.jaldara.emea.base_kmm.data.appreview.AppReviewEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewFlow(
    private val source: Flow<ResultsChange<AppReviewEntity>>
) : Flow<AppReview?> {
    override suspend fun collect(collector: FlowCollector<AppReview?>) {
        source.collect(ReviewCollector(collector))
    }
}
