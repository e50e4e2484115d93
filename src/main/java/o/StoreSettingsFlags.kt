/*
 * Holds one immutable set of settings values and renders them as a single line of text for display
 * or logging.
 */
package o

/**
 * As a data class, equals, hashCode and copy cover all 23 constructor properties; the last 15 are
 * nullable Booleans, so null counts as a distinct third state.
 */
public data class StoreSettingsFlags(public val enabled: Boolean, public val visible: Boolean, public val label: String, public val selectable: Boolean, public val persistent: Boolean, public val order: Int, public val description: Boolean, public val icon: Boolean, public val outlined: Boolean?, public val helpText: Boolean?, public val errorText: Boolean?, public val successText: Boolean?, public val warningText: Boolean?, public val infoText: Boolean?, public val leadingIcon: Boolean?, public val trailingIcon: Boolean?, public val prefix: Boolean?, public val suffix: Boolean?, public val codePreview: Boolean?, public val resultType: Boolean?, public val resultBadge: Boolean?, public val permissionKey: Boolean?, public val permissionMode: Boolean?) {

    /**
     * Lists every property in declaration order, each after a fixed label that differs from its
     * property name; a null value prints as the text null.
     */
    override fun toString(): String =
        "StoreSettingsFlags(bccc00630063c=$enabled, asBinder=$visible, onTransact=$label" +
            ", IPackageStatsObserver\$Stub=$selectable, IPackageStatsObserver=$persistent, asInterface=$order" +
            ", b006300630063c0063c=$description, bc00630063c0063c=$icon, bcc00630063c0063=$outlined" +
            ", PackageStats=$helpText, b00630063c0063c0063=$errorText, bcc0063cc0063=$successText" +
            ", bcc006300630063c=$warningText, bc0063cc00630063=$infoText, toString=$leadingIcon" +
            ", describeContents=$trailingIcon, IPackageStatsObserver\$Stub\$dppppp=$prefix, PackageStats\$1=$suffix" +
            ", onGetStatsCompleted=$codePreview, createFromParcel=$resultType, writeToParcel=$resultBadge" +
            ", bcccc00630063=$permissionKey, read=$permissionMode)"
}
