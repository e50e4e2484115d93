/*
 * Shows a title built from a price and a parsed timestamp, and calls a host-set Stub's onAction
 * through the inflated root's bind callback.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import kotlinx.datetime.Instant

class WalletObjectsClient @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseViewGroup(context, attrs, defStyle) {

    /**
     * Stays null until setStub runs, so the safe call ignores any callback that comes before then.
     */
    private var stub: Stub? = null
    private val binding = WalletObjectsClientBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.bind { stub?.onAction() }
    }

    /**
     * Instant.parse throws on a dateTime it cannot parse, which leaves the title unchanged. The
     * price is narrowed to Float before formatting.
     */
    fun setViewData(price: Double, dateTime: String) {
        binding.titleView.text =
            context.getString(
                R.string.template,
                BottomSheetBehavior.onGetStatsCompleted(price.toFloat(), 0),
                BottomSheetBehavior.IPackageStatsObserver(
                    instant.toLocal(Instant.parse(dateTime)),
                    BottomSheetBehavior.b006300630063c0063c.DATE
                )
            )
    }

    fun setStub(stub: Stub) {
        this.stub = stub
    }

    interface Stub {
        fun onAction()
    }
}
