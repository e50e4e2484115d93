/*
 * Presents a rich-content row as a carousel. Construction binds at once, either reusing the row's
 * current view or building a CarouselView wired to CarouselEvents and filled from carouselSource.
 * A click routed through the companion's handleClick runs the constructor's callback, posts a
 * navigation event to the host, and then asks the host to show a button for that item.
 */
package o

import android.content.Context
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import android.view.View

class LabelValueRow(
    host: RowHost,
    private val carouselSource: CarouselSource,
    private val item: RichContentCarouselItem?,
    private val  onItemClick: (RichContentCarouselItem) -> Unit
) : BaseRowPresenter(host) {

    private val targetType = RowType.RICH_CONTENT
    override fun onRecycled() {
    }

    override fun target(): RowType = targetType

    init {
        // Runs during construction, after the targetType initialiser above, so the view is
        // attached as soon as the row exists.
        bindCarousel()
    }

    fun bindCarousel() {
        attachView()
    }

    fun attachView() {
        // Without a context, no view is created or attached.
        val ctx = host.context ?: return
        val carousel = (currentView() as CarouselView?) ?: createCarousel(ctx)
        attachTo(carousel)
    }

    private fun createCarousel(ctx: Context): CarouselView {
        val view = CarouselView(ctx)
        view.setListener(
            CarouselEvents(this)
        )
        // A null or empty source leaves the carousel without data; when data is set, the row's own
        // item, which may be null, is passed along with the list.
        carouselSource.items()?.let { items ->
            if (items.isNotEmpty()) {
                view.setViewData(items,item)
            }
        }
        return view
    }

    class ItemClickListener(
        val vh: CarouselViewHolder,
        val item: RichContentCarouselItem
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            CarouselViewHolder.handleClick(vh, item, v)
        }
    }

    companion object {
        fun handleClick(
            vh: LabelValueRow,
            item: RichContentCarouselItem
        ) {
            handleItemClick(vh, item)
        }

        private fun handleItemClick(
            vh: LabelValueRow,
            item: RichContentCarouselItem
        ) {
            // The callback runs before the navigation event and the button request; item.id serves
            // as both the screen title and the button id.
            vh.onItemClick.invoke(item)
            vh.host.post(
                RowEvent.Navigation.Open(
                    NavigationInfo.Target.Screen(
                        title = item.id,
                        route = "/Dashboard"
                    )
                )
            )
            vh.host.showButton(
                RichContentButton(
                    item.id,
                    item.imageUrl
                )
            )
        }
    }
}
