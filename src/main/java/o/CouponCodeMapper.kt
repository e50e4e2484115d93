/*
 * Turns coupon codes, promo codes and coupon statuses into resource ids and localized display
 * strings. Each method is a separate when-lookup over fixed string values with a default branch,
 * so the class holds no state and its methods can be called in any order. The string methods get
 * their text through the passed Context, and only getStatusText depends on a date.
 */
package o

import android.content.Context
import java.util.Date

class CouponCodeMapper {
    /**
     * Maps a code to its resource id; unknown codes get the default one.
     */
    fun getCode(codes: String?): Int {
        return when (codes) {
            "593" -> AppResources.CodeIds.code593
            "1000" -> AppResources.CodeIds.code1000
            else -> AppResources.CodeIds.codeDefault
        }
    }

    /**
     * Returns the description for a known promo code, otherwise [fallback],
     * or a default description when no fallback is given.
     */
    fun getDescription(context: Context, promoCode: String?, fallback: String?): String {
        // Example: "XYZ" with a null fallback gives the FSPOD001 description, the same text as
        // "FSPOD001" itself.
        return when (promoCode) {
            "FAF002" -> context.getString(AppResources.StringIds.descriptionFaf002)
            "BURN001" -> context.getString(AppResources.StringIds.descriptionBurn001)
            "FSPOD001" -> context.getString(AppResources.StringIds.descriptionFspod001)
            "EFD" -> context.getString(AppResources.StringIds.descriptionEfd)
            "BFD" -> context.getString(AppResources.StringIds.descriptionBfd)
            else -> fallback ?: context.getString(AppResources.StringIds.descriptionFspod001)
        }
    }

    fun getStatusText(
        context: Context,
        couponCode: String?,
        couponStartDate: Date?,
    ): String {
        // Statuses match exactly and case-sensitively, so "active" in lower case falls to the else
        // branch.
        return when (couponCode) {
            "Active", "Available" -> {
                // An Active or Available coupon with no start date yields an empty string instead
                // of the dated status.
                if (couponStartDate != null) {
                    // The same start date is passed to BottomSheetBehavior.IPackageStatsObserver
                    // twice, once with DATE and once with TIME, and the two results fill the two
                    // format arguments of statusWithDate.
                    context.getString(
                        AppResources.StringIds.statusWithDate,
                        BottomSheetBehavior.IPackageStatsObserver(couponStartDate, BottomSheetBehavior.b006300630063c0063c.DATE),
                        BottomSheetBehavior.IPackageStatsObserver(couponStartDate, BottomSheetBehavior.b006300630063c0063c.TIME)
                    )
                } else ""
            }
            "Redeemed" -> context.getString(AppResources.StringIds.statusRedeemed)
            "Expired" -> {
                context.getString(AppResources.StringIds.statusExpired)
            }
            else -> {
                // Any other status, null included, is passed with a format string to
                // RemoteConfigRegistrar.Stub.asInterface, and an empty string is returned.
                RemoteConfigRegistrar.Stub.asInterface("Unknown couponstatus: %s", couponCode)
                ""
            }
        }
    }

    fun getLabel(context: Context, promoCode: String?): String {
        // Unlike getDescription, there is no caller-supplied fallback here, so unknown or null
        // codes get the dedicated default label.
        return when (promoCode) {
            "FAF002" -> context.getString(AppResources.StringIds.labelFaf002)
            "BURN001" -> context.getString(AppResources.StringIds.labelBurn001)
            "FSPOD001" -> context.getString(AppResources.StringIds.labelFspod001)
            "EFD" -> context.getString(AppResources.StringIds.labelEfd)
            "BFD" -> context.getString(AppResources.StringIds.labelBfd)
            else -> context.getString(AppResources.StringIds.labelDefault)
        }
    }
}
