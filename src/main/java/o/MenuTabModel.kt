/*
 * Each page carries its title's string resource; NO_CARDS reuses SCAN_AND_PAY's.
 */
package o

import com.jaldara.uk.R

/** The pay tab's pages. */
enum class MenuTabModel(val titleRes: Int) {
    SCAN_AND_PAY(R.string.pay_tab_scan_and_pay),
    NO_CARDS(R.string.pay_tab_scan_and_pay),
    SCAN_ONLY(R.string.pay_tab_scan_only),
}
