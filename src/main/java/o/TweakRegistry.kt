/*
 * Defines a singleton registry of MMTweak settings. Each entry is built from a TweakGroup
 * constant, a section label, a display title, a TweakType wrapping a typed argument, an optional
 * description and a trailing boolean passed as value. The properties share no state and have no
 * call order. The tweaks getter builds its list without reading any of the declared properties.
 */
package o

import com.rentefen.androidtweaks.model.MMTweak
import com.rentefen.androidtweaks.model.TweakType

/**
 * As a Kotlin object, all its property initializers run together the first time any member is
 * touched, so every MMTweak constructor runs at that moment.
 */
object TweakRegistry {

    //START TWEAKS

    //1. Feature Flags
    val starsInOrderJourney = MMTweak(
        TweakGroup.FEATURE_FLAGS, "BE Features", "Stars in order journey",
        TweakType.NullableBooleanTweak(null),
        description = "\u1d04\u029f\u026a\u1d04\u1d0b \u1d1b\u1d0f \u1d07\u0274\u1d00\u0299\u029f\u1d07 \u1d1b\u1d21\u1d07\u1d00\u1d0b. \nShow stars in order journey",
        value = false
    )
    /**
     * The four "BE Features" entries use NullableBooleanTweak(null) rather than BooleanTweak. Each
     * description begins with the same escaped prefix, then a newline, then readable text.
     */
    val transactionHistoryMaintenance = MMTweak(
        TweakGroup.FEATURE_FLAGS, "BE Features", "Transaction History Maintenance",
        TweakType.NullableBooleanTweak(null),
        description = "\u1d04\u029f\u026a\u1d04\u1d0b \u1d1b\u1d0f \u1d07\u0274\u1d00\u0299\u029f\u1d07 \u1d1b\u1d21\u1d07\u1d00\u1d0b. \nMaintenance banner in transaction history",
        value = true
    )
    val favouriteStores = MMTweak(
        TweakGroup.FEATURE_FLAGS, "BE Features", "Favourite stores",
        TweakType.NullableBooleanTweak(null),
        description = "\u1d04\u029f\u026a\u1d04\u1d0b \u1d1b\u1d0f \u1d07\u0274\u1d00\u0299\u029f\u1d07 \u1d1b\u1d21\u1d07\u1d00\u1d0b. \nEnables favorites stores feature",
        value = true
    )
    val clearBasket = MMTweak(
        TweakGroup.FEATURE_FLAGS, "BE Features", "Clear basket",
        TweakType.NullableBooleanTweak(null),
        description = "\u1d04\u029f\u026a\u1d04\u1d0b \u1d1b\u1d0f \u1d07\u0274\u1d00\u0299\u029f\u1d07 \u1d1b\u1d21\u1d07\u1d00\u1d0b. \nClear basket when selected store changes",
        value = false
    )
    /**
     * The argument given to the TweakType and the value argument are separate inputs. Here the
     * type gets false while value is true.
     */
    val signUpDoubleOptIn = MMTweak(
        TweakGroup.FEATURE_FLAGS, "Account", "Sign up double opt-in",
        TweakType.BooleanTweak(false),
        description = "Shows separate checkboxes for general and personalized emails when signing up",
        value = true
    )
    val signUpEmailWarning = MMTweak(
        TweakGroup.FEATURE_FLAGS, "Account", "Sign up email warning", TweakType.BooleanTweak(false),
        description = "Shows additional general marketing emails reminder when signing up",
        value = true
    )
    val autoReload = MMTweak(
        TweakGroup.FEATURE_FLAGS, "Cards", "Auto reload",
        TweakType.BooleanTweak(true),
        description = "Shows options to enable or edit auto-reload in edit card screen",
        value = true
    )
    val favouriteProducts = MMTweak(
        TweakGroup.FEATURE_FLAGS, "MOP", "Favourite products",
        TweakType.BooleanTweak(true),
        description = "Enables favorite products tab and allows products to be marked as favourites",
        value = true
    )
    val mobileOrderAndPay = MMTweak(
        TweakGroup.FEATURE_FLAGS, "MOP", "Mobile Order and Pay",
        TweakType.BooleanTweak(true),
        description = "Enables Mobile Order And Pay feature",
        value = true
    )
    /**
     * Kotlin allows a positional argument after a named one only when the named one sits in its
     * own position. So description is the fifth parameter, and this trailing true fills the sixth,
     * the slot named value elsewhere.
     */
    val mopOnboarding = MMTweak(
        TweakGroup.FEATURE_FLAGS, "MOP", "MOP Onboarding", TweakType.BooleanTweak(true),
        description = "Additional screen which offers choices for favorite beverage size, milk and espresso shots. Shown during onboarding flow and via Settings -> Drink & Food Customisations",
        true
    )
    val webPaymentMethods = MMTweak(
        TweakGroup.FEATURE_FLAGS, "Payments", "Web based payment methods",
        TweakType.BooleanTweak(false),
        description = "Replaces native screen of adding a credit card with a WebView",
        value = true
    )
    val settingsDoubleOptIn = MMTweak(
        TweakGroup.FEATURE_FLAGS, "Settings", "Settings double opt-in",
        TweakType.BooleanTweak(true),
        description = "Shows separate toggles for general and personalized emails in Settings -> Email Preferences",
        value = true
    )
    val sslPinning = MMTweak(
        TweakGroup.FEATURE_FLAGS, "SSL", "SSL pinning", TweakType.BooleanTweak(true),
        description = "Enables ssl pinning and allows secure web request to be with ssl",
        true
    )
    //2. General
    val ignoreXopState = MMTweak(
        TweakGroup.GENERAL, "Stores", "Ignore XOP State", TweakType.BooleanTweak(false),
        description = "Shows all stores as available and open",
        value = true
    )
    /**
     * The group comes from the TweakGroup argument, not from the section markers. This entry and
     * returnableCup pass FEATURE_FLAGS even though they follow the General marker.
     */
    val useMiles = MMTweak(
        TweakGroup.FEATURE_FLAGS, "Units", "Use miles", TweakType.BooleanTweak(true),
        description = "Displays distances in miles",
        value = true
    )
    val returnableCup = MMTweak(
        TweakGroup.FEATURE_FLAGS, "Returnable Cup", "Enable Returnable Cup feature",
        TweakType.BooleanTweak(false),
        description = "Enables Returnable Cup details on Settings. User will still be able to buy returnable cups if enabled in the BE",
        value = true
    )
    /**
     * This entry names value while skipping description, so MMTweak's description parameter must
     * have a default.
     */
    val forceUpdateEnabled = MMTweak(
        TweakGroup.GENERAL, "Force update", "Enabled", TweakType.BooleanTweak(false),
        value = true
    )
    /**
     * The StringTweak argument "0.0.0" is the version text for this section. It pairs with the
     * Enabled switch above under the same "Force update" label.
     */
    val forceUpdateMinimumVersion = MMTweak(
        TweakGroup.GENERAL, "Force update", "Minimum version", TweakType.StringTweak("0.0.0"),
        value = true
    )
    /**
     * All arguments are positional: the fourth is the description and the fifth fills value.
     */
    val simulateInAppReview = MMTweak(
        TweakGroup.GENERAL, "In App Review", "Simulate successful in-app review",
        TweakType.BooleanTweak(false),
        "Automagically simulates a successful app review, after the review conditions are met (tip: you can see review condition status in Tweaks Info screen)",
        true
    )
    /**
     * This is the only GENERAL entry whose value argument is false. Every other GENERAL entry
     * passes true.
     */
    val overrideAccessibilityId = MMTweak(
        TweakGroup.GENERAL, "Test automation", "Override accessibility ID",
        TweakType.BooleanTweak(true),
        "Allows overriding the accessibility identifier (content description) of dynamically added Views to enable automated testing",
        false
    )
    //3. Analytics
    val debugAnalyticsEvents = MMTweak(
        TweakGroup.ANALYTICS, "Master switch", "Debug analytics events on screen",
        TweakType.BooleanTweak(false),
        value = true
    )
    /**
     * This entry and showLastXEvents share the "UI" section under ANALYTICS, separate from the
     * "Master switch" section.
     */
    val showEventParams = MMTweak(
        TweakGroup.ANALYTICS,
        "UI", "Show event params", TweakType.BooleanTweak(true),
        value = true
    )
    /**
     * The \' escapes are plain apostrophes, so the title reads Show last 'X' events. IntTweak gets
     * the number 5.
     */
    val showLastXEvents = MMTweak(
        TweakGroup.ANALYTICS,
        "UI", "Show last \'X\' events", TweakType.IntTweak(5),
        value = true
    )
    //END TWEAKS

    // Returns a new, empty list on every call
    val tweaks: ArrayList<MMTweak>
        get() = arrayListOf()
}
