/*
 * Gathers small nested adapters. Place passes view clicks to CustomisationDialog.onViewClicked,
 * and Builder passes activity results to PaymentOptionsBottomSheetFragment.onResultReceived, each
 * with the object it holds. Field sets item offsets, and BooleanPlaceAttributeValue is a six-flag
 * value type. The classes share no state, and each keeps only its constructor argument.
 */
package o

import android.graphics.Rect
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.jaldara.emea.order.productdetail.presentation.CustomisationDialog
import com.jaldara.emea.order.revieworder.PaymentOptionsBottomSheetFragment

class Place(@JvmField val dialog: CustomisationDialog) : View.OnClickListener {

    /**
     * The clicked view may be null and is passed on unchanged along with the held dialog.
     */
    override fun onClick(view: View?) {
        CustomisationDialog.onViewClicked(dialog, view)
    }

    class Builder(@JvmField val fragment: PaymentOptionsBottomSheetFragment) : ActivityResultCallback<Pair<*, *>?> {

        /**
         * Every result, null included, goes to the fragment's static handler together with the
         * held fragment.
         */
        override fun onActivityResult(result: Pair<*, *>?) {
            PaymentOptionsBottomSheetFragment.onResultReceived(fragment, result)
        }
    }

    // Adds the given spacing to the right of every item except the last one.
    class Field(private val spacing: Int) : setSharedElementReturnTransition.asBinder() {

        override fun onGetStatsCompleted(
            rect: Rect,
            view: View,
            transition: setSharedElementReturnTransition,
            state: setSharedElementReturnTransition.read
        ) {
            // The view's position comes from the transition object and is compared with the
            // adapter's item count; the `!!` throws if no adapter is returned.
            val position = transition.bc00630063c0063c(view)
            val adapter = transition.onTransact()!!
            // Example: with 3 items, positions 0 and 1 get right = spacing, while position 2 is
            // left unchanged.
            if (position != adapter.itemCount - 1) {
                rect.right = spacing
            }
        }
    }

    class BooleanPlaceAttributeValue(
        val firstFlag: Boolean,
        val secondFlag: Boolean,
        val thirdFlag: Boolean,
        val fourthFlag: Boolean,
        val fifthFlag: Boolean,
        val sixthFlag: Boolean
    ) {

        /**
         * Checks the flags in declaration order and returns at the first mismatch, using the same
         * six flags as hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BooleanPlaceAttributeValue) {
                return false
            }
            if (firstFlag != other.firstFlag) {
                return false
            }
            if (secondFlag != other.secondFlag) {
                return false
            }
            if (thirdFlag != other.thirdFlag) {
                return false
            }
            if (fourthFlag != other.fourthFlag) {
                return false
            }
            if (fifthFlag != other.fifthFlag) {
                return false
            }
            return sixthFlag == other.sixthFlag
        }

        override fun hashCode(): Int {
            // Folds the flags as base-31 digits of 0 or 1, first flag highest. Only firstFlag set
            // gives 31^5 = 28629151, and only sixthFlag set gives 1; the maximum stays within Int.
            var result = if (firstFlag) 1 else 0
            result = result * 31 + (if (secondFlag) 1 else 0)
            result = result * 31 + (if (thirdFlag) 1 else 0)
            result = result * 31 + (if (fourthFlag) 1 else 0)
            result = result * 31 + (if (fifthFlag) 1 else 0)
            result = result * 31 + (if (sixthFlag) 1 else 0)
            return result
        }

        override fun toString(): String {
            // The printed labels differ from the property names but follow the same order, for
            // example "BooleanPlaceAttributeValue(IPackageStatsObserver=true, ...,
            // asBinder=false)".
            return StringBuilder("BooleanPlaceAttributeValue(IPackageStatsObserver=").append(firstFlag)
                .append(", b006300630063c0063c=").append(secondFlag)
                .append(", onGetStatsCompleted=").append(thirdFlag)
                .append(", asInterface=").append(fourthFlag)
                .append(", IPackageStatsObserver\$Stub=").append(fifthFlag)
                .append(", asBinder=").append(sixthFlag)
                .append(')')
                .toString()
        }
    }

    class Type
}
