/*
 * Builds HistoryAttributeSet rows from a PaymentMethodToken. Each row turns the token's first
 * point amount, and sometimes an amount the caller passes in, into text, with a string resource as
 * the unit or suffix. Each method starts a Builder on the token, sets subtitle, label and style,
 * and sets promotion name, detail or amount where a method needs them, then calls finish() and
 * build(). Numbers are printed with Locale.US and two decimals, so the separator is always a dot,
 * whatever the device locale. Every method except formatStarBalanceReset reads token.points()[0],
 * so the token must carry at least one point or the call throws.
 */
package app

import android.content.Context
import java.util.Locale

/**
 * Holds no state; each call makes a fresh Builder, so one instance can build any number of rows.
 */
internal class AmountLabelFormatter {

    /**
     * The label holds only the unit text, with no number in it; the first point's amount goes
     * through withAmount instead, together with the token's detail and the first point's promotion
     * name.
     */
    fun formatBalance(context: Context, token: PaymentMethodToken): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withLabel(context.getString(ResourceIds.StringIds.amountUnit))
            .withPromotionName(token.points()[0].getPromotionName())
            .withSubtitle(context.getString(ResourceIds.StringIds.itemSubtitle))
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .withDetail(token.getDetail())
            .withAmount(token.points().getOrNull(0)?.getAmount())
            .finish()
            .build()
    }

    /**
     * Puts the number into the label itself: an amount of 12.5 gives "12.50 " followed by the
     * amountUnit string, with the balance subtitle under it.
     */
    fun formatBalanceLine(context: Context, token: PaymentMethodToken): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withLabel(String.format(Locale.US,"%.2f", token.points()[0].getAmount()) + " " + context.getString(ResourceIds.StringIds.amountUnit))
            .withPromotionName(token.points()[0].getPromotionName())
            .withSubtitle(context.getString(ResourceIds.StringIds.balanceSubtitle))
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .withDetail(token.getDetail())
            .finish()
            .build()
    }

    /**
     * The subtitle shows the add amount and the label shows the first point's amount, both
     * followed by the unit; for example, add = 3 and amount 10.5 give subtitle "3.00 <unit>" and
     * label "10.50 <unit>". Here finish() is called both before and after withStyle.
     */
    fun buildAmountLabel(
        context: Context,
        token: PaymentMethodToken,
        add: Double
    ): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withSubtitle(String.format(Locale.US,"%.2f", add) + " " + context.getString(ResourceIds.StringIds.amountUnit))
            .withLabel(String.format(Locale.US,"%.2f", token.points()[0].getAmount()) + " " + context.getString(ResourceIds.StringIds.amountUnit))
            .finish()
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .finish()
            .build()
    }

    /**
     * Same subtitle, label and style as buildAmountLabel, but with a single finish() call after
     * withStyle.
     */
    fun formatAmountLine(
        context: Context,
        token: PaymentMethodToken,
        add: Double
    ): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withSubtitle(String.format(Locale.US,"%.2f", add) + " " + context.getString(ResourceIds.StringIds.amountUnit))
            .withLabel(String.format(Locale.US,"%.2f", token.points()[0].getAmount()) + " " + context.getString(ResourceIds.StringIds.amountUnit))
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .finish()
            .build()
    }

    /**
     * For the same arguments this gives the same row as formatAmountLine.
     */
    fun formatAmounts(
        context: Context,
        token: PaymentMethodToken,
        add: Double
    ): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withSubtitle(String.format(Locale.US,"%.2f", add) + " " + context.getString(ResourceIds.StringIds.amountUnit))
            .withLabel(String.format(Locale.US,"%.2f", token.points()[0].getAmount()) + " " + context.getString(ResourceIds.StringIds.amountUnit))
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .finish()
            .build()
    }

    /**
     * Same layout as formatAmounts, but both numbers take the amountSuffix string in place of
     * amountUnit.
     */
    fun formatAmountsWithSuffix(
        context: Context,
        token: PaymentMethodToken,
        add: Double
    ): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withSubtitle(String.format(Locale.US,"%.2f", add) + " " + context.getString(ResourceIds.StringIds.amountSuffix))
            .withLabel(String.format(Locale.US,"%.2f", token.points()[0].getAmount()) + " " + context.getString(ResourceIds.StringIds.amountSuffix))
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .finish()
            .build()
    }

    /**
     * Same layout as formatAmounts, with the mediaItemSuffix string after both numbers.
     */
    fun formatMediaItemAmounts(
        context: Context,
        token: PaymentMethodToken,
        add: Double
    ): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withSubtitle(String.format(Locale.US,"%.2f", add) + " " + context.getString(ResourceIds.StringIds.mediaItemSuffix))
            .withLabel(String.format(Locale.US,"%.2f", token.points()[0].getAmount()) + " " + context.getString(ResourceIds.StringIds.mediaItemSuffix))
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .finish()
            .build()
    }

    /**
     * Same layout as formatAmounts, with the remoteSuffix string after both numbers.
     */
    fun formatRemoteAmounts(
        context: Context,
        token: PaymentMethodToken,
        add: Double
    ): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withSubtitle(String.format(Locale.US,"%.2f", add) + " " + context.getString(ResourceIds.StringIds.remoteSuffix))
            .withLabel(String.format(Locale.US,"%.2f", token.points()[0].getAmount()) + " " + context.getString(ResourceIds.StringIds.remoteSuffix))
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .finish()
            .build()
    }

    /**
     * Reads no points, so it works on a token with an empty points list. The subtitle is a fixed
     * English literal rather than a resource, so it does not follow the app's language, while the
     * label is the unit string.
     */
    fun formatStarBalanceReset(
        context: Context,
        token: PaymentMethodToken
    ): com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet {
        return com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet.Builder(token)
            .withSubtitle("Star balance reset")
            .withLabel(context.getString(ResourceIds.StringIds.amountUnit))
            .withStyle(app.ResourceIds.StyleIds.rowStyle)
            .finish()
            .build()
    }
}
