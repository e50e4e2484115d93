/*
 * Models a store's detail screen as StoreDetailItem sections and binds them in StoreDetailAdapter.
 * The info section has its own layout with call, directions and share buttons, and each button
 * hands a StoreAction to onAction. Every other section fills a shared title-and-text layout. A
 * StoreAction pairs an Intent action with its data string for the caller to launch. Small helpers
 * set a title, convert dp to pixels and log.
 */
package common

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppLogger
import com.jaldara.emea.base_kmm.data.vo.Day
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import com.jaldara.uk.R
import o.MapsHelper
import o.NearbyStoreViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** What a tap in the store's details asks for: an intent action with its data. */
interface StoreAction {
    fun intentAction(): String
    fun data(): String
}

/** Shares the store's link; [data] is the store id. */
class ShareStoreAction(private val storeId: String) : StoreAction {
    override fun intentAction(): String = Intent.ACTION_SEND
    override fun data(): String = storeId
}

class CallStoreAction(private val phone: String) : StoreAction {
    override fun intentAction(): String = Intent.ACTION_DIAL
    /**
     * The tel: scheme gives ACTION_DIAL a number to put in the dialer, so 0123 becomes tel:0123.
     */
    override fun data(): String = "tel:$phone"
}

class DirectionsAction(private val location: LatLngDTO, private val name: String) : StoreAction {
    override fun intentAction(): String = Intent.ACTION_VIEW
    /**
     * The data is a maps URL built from the store's latitude, longitude and name, for ACTION_VIEW
     * to open.
     */
    override fun data(): String = MapsHelper.mapsUrl(location.latitude, location.longitude, name)
}

/** A section of a store's details. */
sealed class StoreDetailItem {
    class Info(
        val name: String,
        val street: String,
        val city: String,
        val town: String,
        val postcode: String,
        val location: LatLngDTO,
        val country: String,
        val share: ShareStoreAction,
        val phone: String? = null,
    ) : StoreDetailItem()

    class Description(val text: String) : StoreDetailItem()
    class OpeningHours(val days: List<Day>) : StoreDetailItem()
    class Filters(val filters: List<StoreFilterItem>) : StoreDetailItem()
}

class StoreFilterItem(val code: String, val name: String) {
    companion object {
        fun from(filter: StoreFilter) = StoreFilterItem(filter.code, filter.name)
    }
}

/** What the details list hands back to its view model. */
class StoreDetailViewModelCallback(val viewModel: NearbyStoreViewModel)

/** The store's details: info with its actions, then the optional sections. */
class StoreDetailAdapter(
    private val items: List<StoreDetailItem>,
    private val callback: StoreDetailViewModelCallback,
    private val onAction: (StoreAction?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Info is type 0 and every other section is type 1. onCreateViewHolder picks the layout by
     * these same numbers, so the two methods must change together.
     */
    override fun getItemViewType(position: Int) = if (items[position] is StoreDetailItem.Info) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_store_detail_info else R.layout.item_store_detail_text
        // The holder keeps no view references, so each bind looks up its views again.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val context = view.context
        when (val item = items[position]) {
            is StoreDetailItem.Info -> {
                view.findViewById<TextView>(R.id.infoName).text = item.name
                // Empty parts are dropped so no commas double up. A street, an empty city and a
                // postcode give only the street and postcode.
                view.findViewById<TextView>(R.id.infoAddress).text =
                    listOf(item.street, item.city, item.postcode).filter { it.isNotEmpty() }.joinToString(", ")
                view.findViewById<View>(R.id.callButton).apply {
                    // The button is hidden when the phone is null or empty. If the phone is null,
                    // the click passes onAction a null action.
                    visibility = if (item.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
                    setOnClickListener { onAction(item.phone?.let { CallStoreAction(it) }) }
                }
                view.findViewById<View>(R.id.directionsButton).setOnClickListener { onAction(DirectionsAction(item.location, item.name)) }
                view.findViewById<View>(R.id.shareButton).setOnClickListener { onAction(item.share) }
            }
            is StoreDetailItem.Description -> section(view, context.getString(R.string.store_description), item.text)
            is StoreDetailItem.OpeningHours -> section(view, context.getString(R.string.store_opening_hours),
                item.days.joinToString("\n") { day ->
                    if (day.open || day.open24hours) context.getString(R.string.store_hours_line, dayText(day.date), timeText(day.openTime), timeText(day.closeTime))
                    else context.getString(R.string.store_hours_closed, dayText(day.date))
                })
            is StoreDetailItem.Filters -> section(view, context.getString(R.string.store_features), item.filters.joinToString("\n") { it.name })
        }
    }

    /** "Wed 16 Dec" of an ISO local date-time; other text as it is. */
    private fun dayText(value: String?): String =
        runCatching { LocalDateTime.parse(value).format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.UK)) }.getOrDefault(value.orEmpty())

    /** "06:30" of an ISO local date-time; other text as it is. */
    private fun timeText(value: String?): String =
        runCatching { LocalDateTime.parse(value).format(DateTimeFormatter.ofPattern("HH:mm", Locale.UK)) }.getOrDefault(value.orEmpty())

    /**
     * Both non-info sections write into the same two views, sectionTitle and sectionText.
     */
    private fun section(view: View, title: String, text: String) {
        view.findViewById<TextView>(R.id.sectionTitle).text = title
        view.findViewById<TextView>(R.id.sectionText).text = text
    }
}

object TitleFormatter {
    fun format(context: Context, title: String?, view: TextView) {
        // A null title clears the view's text.
        view.text = title.orEmpty()
    }
}

object DimensionUtils {
    /**
     * Uses the system display metrics rather than a Context's, and cuts the result down: 3 dp at
     * density 1.5 gives 4.5, shown as 4 px.
     */
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), android.content.res.Resources.getSystem().displayMetrics).toInt()
}

object Logger {
    /**
     * Forwards the message to AppLogger at debug level.
     */
    fun log(message: String) = AppLogger.debug(message)
}
