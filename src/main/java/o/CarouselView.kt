package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import com.jaldara.uk.R

/** A titled, horizontally scrolling row of rich content cards (the home carousel, an article's related content). */
class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface Listener {
        fun onItemClick(item: RichContentCarouselItem)
    }

    private val title: TextView
    private val list: RecyclerView
    private var listener: Listener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_carousel, this, true)
        title = findViewById(R.id.carouselTitle)
        list = findViewById(R.id.carouselList)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setItemListener(listener: (RichContentCarouselItem) -> Unit) {
        this.listener = Listener(listener)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /** Shows the items (with [header] as the title when given); taps go to the item listener. */
    fun setViewData(items: List<RichContentCarouselItem>, header: String?) {
        header?.let(::setTitle)
        val adapter = LabelValue { item -> listener?.onItemClick(item) }
        list.adapter = adapter
        adapter.submitItems(items)
    }
}
