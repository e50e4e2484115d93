/*
 * Renders a row of size cards into the binding's container from a group-type PairBase, keeping the
 * container in step with the group's items. Children whose String tag is not among the new item
 * keys are removed first. Each item with a known key then gets a bold name plus detail label and a
 * reused or newly inflated card at the item's index. The host button calls retryAction, and each
 * card's click passes its item key to selectAction through SizeSelectionListener.
 */
package o

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

class SizePickerController(
    @JvmField val host: SizePickerBinding,
    val retryAction: () -> Unit,
    val selectAction: (String) -> Unit
) : `GoogleMap$OnCircleClickListener`<PairBase>(host) {
    override fun `IPackageStatsObserver$Stub`(p0: PairBase) {
        super.`IPackageStatsObserver$Stub`(p0)
        // Inputs other than a group get only the superclass handling and leave the container
        // untouched.
        if (p0 !is PairBase.IPackageStatsObserver.Group) {
            return
        }
        host.button.clickSeed {
            retryAction()
        }
        val inflater = LayoutInflater.from(host.container.context)
        val context = host.container.context
        val margin = context.resources.getDimension(R.dimen.margin)
        val spacing = context.resources.getDimension(R.dimen.spacing)
        val items = p0.items()
        val keepKeys = items.map { it.key() }.toSet()
        // Walks backwards so removeViewAt does not shift the positions of children not yet
        // visited; children with no String tag are kept.
        for (i in host.container.childCount - 1 downTo 0) {
            val childTag = host.container.getChildAt(i).tag
            if (childTag is String && childTag !in keepKeys) host.container.removeViewAt(i)
        }
        for ((index, item) in items.withIndex()) {
            // Keys other than these three bind nothing, but their existing cards survive the
            // removal pass because the key is in keepKeys. Index still counts them, so later cards
            // use their position in the full list.
            when (item.key()) {
                "TALL" -> {
                    val name = context.getString(R.IPackageStatsObserver.b006300630063c0063c)
                    val detail = context.getString(R.IPackageStatsObserver.onGetStatsCompleted)
                    bindItem(
                        close = this,
                        inflater = inflater,
                        base = margin,
                        step = spacing,
                        item = item,
                        index = index,
                        spanned = boldSpan(name, detail)
                    )
                }
                "GRANDE" -> {
                    val name = context.getString(R.IPackageStatsObserver.asInterface)
                    val detail = context.getString(R.IPackageStatsObserver.IPackageStatsObserver)
                    bindItem(
                        close = this,
                        inflater = inflater,
                        base = margin,
                        step = spacing,
                        item = item,
                        index = index,
                        spanned = boldSpan(name, detail)
                    )
                }
                "VENTI" -> {
                    val name = context.getString(R.IPackageStatsObserver.asBinder)
                    val detail = context.getString(R.IPackageStatsObserver.`IPackageStatsObserver$Stub`)
                    bindItem(
                        close = this,
                        inflater = inflater,
                        base = margin,
                        step = spacing,
                        item = item,
                        index = index,
                        spanned = boldSpan(name, detail)
                    )
                }
            }
        }
    }

    companion object {
        private fun bindItem(
            close: SizePickerController,
            inflater: LayoutInflater,
            base: Float,
            step: Float,
            item: TranslatedResource,
            index: Int,
            spanned: Spanned
        ) {
            // Reuse the card tagged with the item's key, or inflate and insert a new one.
            var sizeCard: SizeCard? = null
            val found = close.host.container.findViewWithTag<View>(item.key())
            if (found == null) {
                sizeCard = null
            } else {
                sizeCard = SizeCard.from(found)
            }
            // A card found by tag is updated in place, so repeated binds never duplicate cards for
            // the same key.
            val inflation: SizeCard = sizeCard
                ?: SizeCard.inflate(inflater).also {
                    // Zero width with weight 1 shares the container width equally among cards; -1
                    // is MATCH_PARENT height.
                    val params = LinearLayout.LayoutParams(0, -1).apply {
                        weight = 1f
                    }
                    close.host.container.addView(it.root(), index, params)
                }
            // Only the selected card is raised; all others sit flat at zero elevation.
            inflation.card.cardElevation = if (item.isSelected()) inflation.card.resources.getDimension(ResourceIdGroups.b006300630063c0063c.`IPackageStatsObserver$Stub`) else 0f
            inflation.titleView.text = item.text().value()
            inflation.detailView.text = spanned
            // Icon width grows linearly with position, for example margin 8px and spacing 4px at
            // index 2 give 16px; toInt truncates fractions.
            inflation.icon.layoutParams.width = (base + step * index).toInt()
            inflation.actionView.isChecked = item.isSelected()
            inflation.icon.alpha = if (item.isSelected()) 1.0f else 0.5f
            // A new listener is set on every bind so the click reports the item currently shown,
            // not a stale one.
            inflation.root().clickSeed(SizeSelectionListener(close, item))
            // The tag lets the next bind find this card by key and keeps it out of the removal
            // pass.
            inflation.root().setTag(item.key())
            inflation.label.setDimmedIf { item.isLabelShown() }
        }

        private fun boldSpan(s: String, s2: String): Spannable {
            // For "A" and "B" this yields "A / B" with bold over [0, 1), only the first string.
            val makeSpan = SpannableString("$s / $s2")
            makeSpan.setSpan(StyleSpan(Typeface.BOLD), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return makeSpan
        }
    }
}
