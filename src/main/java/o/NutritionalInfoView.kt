/*
 * A FrameLayout that shows nutrition data as a table of name, amount and unit rows, or else one of
 * several placeholder states. bindData maps the data into grouped entries: non-empty entries go to
 * bindContent, which rebuilds the table, and null or empty data goes to toggleFooter. Each state
 * method calls hideAll first and then shows only the views that state needs. The host sets the
 * retry and action button callbacks through the two click setters.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.jaldara.emea.order_kmm.data.vo.NutritionalData

public class NutritionalInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentOwner {

    private val binding = NutritionRow.Builder.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Style applied to the header cells and to each row's name cell.
     */
    private val labelColor = R.style.labelText
    /**
     * Style applied to the amount and unit cells of the data rows.
     */
    private val labelStyle = R.style.valueText

    public fun bindData(data: NutritionalData?, hideWhenEmpty: Boolean) {
        // Null data gives null entries, so null and empty both take the footer branch.
        val entries = data?.let(NutritionMapper::buildEntries)
        if (entries == null || entries.isEmpty()) {
            toggleFooter(hideWhenEmpty)
        } else {
            bindContent(entries)
        }
    }

    private fun bindContent(table: NutritionTable) {
        val items = table.groups
        // True when at least one item in any group has text in its value; this flag drives the
        // dimming of every row's frame.
        val hasValues = items.hasRows()
        val hasTitle = TextChecks.hasText(table.title)
        hideAll()
        binding.rootTableRoot.show()
        binding.tableLayout.show()
        binding.contentView.show()
        binding.titleView.show()
        binding.captionLabelView.setDimmedIf { hasTitle }
        binding.captionView.setDimmedIf { hasTitle }
        binding.captionView.text = table.title
        val tableLayout = binding.tableLayout
        // Clears the rows from any earlier bind, so calling bindData again does not stack tables.
        tableLayout.removeAllViews()
        val layout: LinearLayout = tableLayout
        layout.addDivider()
        addSummaryRow(hasValues)
        layout.addDivider()
        // Dividers go between groups but not after the last one: three groups add dividers after
        // indexes 0 and 1 only, which makes four dividers in all with the two around the header.
        items.keys.forEachIndexed { i, group ->
            val item = items[group]
            // The looked-up list can be null, and addRows returns early on null or empty.
            addRows(item, hasValues)
            if (i < items.size - 1) {
                layout.addDivider()
            }
        }
    }

    private fun Map<Int, List<NutritionItem>>.hasRows(): Boolean {
        return values.flatten().count { TextChecks.hasText(it.value) } > 0
    }

    // Column header row, added to the table without attaching on inflate.
    private fun addSummaryRow(hasValues: Boolean) {
        // Inflated without attaching, so the addView below adds the row exactly once.
        val logLabel = NutritionRow.inflate(LayoutInflater.from(context), binding.tableLayout, false)
        logLabel.frameView.setDimmedIf { hasValues }
        logLabel.nameView.setLabel(R.string.nameLabel, labelColor)
        logLabel.amountView.setLabel(R.string.valueLabel, labelColor)
        logLabel.unitView.setLabel(R.string.unitLabel, labelColor)
        binding.tableLayout.addView(logLabel.root)
    }

    private fun addRows(items: List<NutritionItem>?, hasValues: Boolean) {
        if (items.isNullOrEmpty()) return
        items.forEachIndexed { i, item ->
            val logRow = NutritionRow.inflate(LayoutInflater.from(context), binding.tableLayout, true)
            // The condition holds only for the first item of each group.
            logRow.nameView.setDimmedIf { i == 0 }
            logRow.nameView.setLabel(item.labelRes, labelColor)
            logRow.frameView.setDimmedIf { hasValues }
            // A null value or unit shows as an empty cell.
            logRow.amountView.setTextAndStyle(item.value.orEmpty(), labelStyle)
            logRow.unitView.setTextAndStyle(item.unit.orEmpty(), labelStyle)
        }
    }

    // Without data: either hide everything or show the footer state.
    private fun toggleFooter(hideWhenEmpty: Boolean) {
        if (hideWhenEmpty) {
            hideAll()
        } else {
            showFooter()
        }
    }

    private fun hideAll() {
        // Applies clear to each direct child of the root, which resets every section before one is
        // shown again.
        binding.rootTableRoot.childViews().forEach { it.clear() }
    }

    private fun showFooter() {
        hideAll()
        binding.rootTableRoot.show()
        binding.titleView.show()
        binding.actionButton.show()
    }

    public fun showContent() {
        hideAll()
        binding.rootTableRoot.show()
        binding.heightView.show()
    }

    public fun showEmptyState() {
        hideAll()
        binding.rootTableRoot.show()
        binding.footerView.show()
    }

    private fun LinearLayout.addDivider() {
        View(context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensionConverter.dpToPx(context, 2).toInt()
                )

                setBackgroundColor(
                    ColorResolver.getColor(
                        context,
                        R.color.dividerColor
                    )
                )
            }
            .let(::addView)
    }

    private fun TextView.setLabel(labelRes: Int, labelStyle: Int) {
        val string = context.getString(labelRes)
        setTextAndStyle(string, labelStyle)
    }

    private fun TextView.setTextAndStyle(text: String, labelStyle: Int) {
        this.text = text
        applyStyle(labelStyle)
    }

    public fun setOnRetryClicked(block: () -> Unit) {
        // Each call replaces the previous listener, so only the latest block runs.
        binding.retryButton.setOnClickListener {
            block()
        }
    }

    public fun setOnMoreInfoClicked(block: () -> Unit) {
        binding.actionButton.setOnClickListener {
            block()
        }
    }
}
