package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

/**
 * Defers reading a header's expanded state: each invoke asks the captured header item again.
 */
internal class HeaderStatusLambda(
    private val item: CustomisationViewData.Header
) : () -> Boolean {
    override operator fun invoke(): Boolean = expanded()

    fun expanded(): Boolean =
        item.isExpanded()
}
