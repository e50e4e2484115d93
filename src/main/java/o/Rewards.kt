/*
 * Turns rewards into list rows and shows them in a RecyclerView. RewardFormatter maps a reward's
 * type, code and expiry to an icon, a title and a subtitle. A RewardItem holds a row's icon,
 * title, subtitle and color. RewardsAdapter inflates one item_reward row per list entry and passes
 * each RewardItem to RewardViewBinder, which writes it into that row. SpacingItemDecoration adds a
 * fixed gap below each row.
 */
package o

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.uk.R
import java.text.DateFormat
import java.util.Date

/** A row of the rewards list. */
interface RewardListItem

/** A reward row; [isReward] rows carry their [reward], slot placeholders none. */
data class RewardItem(
    val icon: Int,
    val title: String?,
    val subtitle: String,
    val color: Int,
    val isReward: Boolean,
    val reward: Reward? = null,
) : RewardListItem

/** Icons, titles and validity lines of rewards. */
class RewardFormatter {
    /** "1000" is a reward bought with stars; offers and coupons have their own. */
    fun iconFor(type: String?): Int = when (type) {
        "1000" -> R.drawable.ic_reward_stars
        "offer" -> R.drawable.ic_reward_offer
        else -> R.drawable.ic_reward_drink
    }

    /**
     * Only the codes "EFD" and "BFD" get their own title. Any other code, null included, gets the
     * generic reward_offer string.
     */
    fun titleFor(context: Context, code: String?): String = when (code) {
        "EFD" -> context.getString(R.string.reward_code_EFD)
        "BFD" -> context.getString(R.string.reward_code_BFD)
        else -> context.getString(R.string.reward_offer)
    }

    /**
     * Only expiry decides the text. A date is formatted in the default locale's medium style and
     * placed into reward_valid_until. A null expiry gives reward_valid.
     */
    fun subtitleFor(context: Context, validity: String?, expiry: Date?): String =
        expiry?.let { context.getString(R.string.reward_valid_until, DateFormat.getDateInstance(DateFormat.MEDIUM).format(it)) }
            ?: context.getString(R.string.reward_valid)
}

class RewardViewBinder {
    /**
     * The row layout must contain all four ids. color is applied directly as a background color,
     * so it must be a color value, not a resource id.
     */
    fun bind(view: View, item: RewardItem) {
        view.findViewById<View>(R.id.rewardColor).setBackgroundColor(item.color)
        view.findViewById<ImageView>(R.id.rewardIcon).setImageResource(item.icon)
        view.findViewById<TextView>(R.id.rewardTitle).text = item.title
        view.findViewById<TextView>(R.id.rewardSubtitle).text = item.subtitle
    }
}

class RewardsAdapter(private val items: List<RewardListItem>, private val binder: RewardViewBinder) :
    RecyclerView.Adapter<RewardsAdapter.Row>() {

    override fun getItemCount() = items.size

    /**
     * Every row uses item_reward whatever viewType is. The row is not attached here, because
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_reward, parent, false))

    /**
     * Only RewardItem entries are bound. Other RewardListItem rows are left as inflated.
     */
    override fun onBindViewHolder(holder: Row, position: Int) {
        (items[position] as? RewardItem)?.let { binder.bind(holder.itemView, it) }
    }

    class Row(view: View) : RecyclerView.ViewHolder(view)
}

/** Space between rows. */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    /**
     * Only the bottom inset is set, so every row, the last one included, gets spacing pixels below
     * it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
    }
}
