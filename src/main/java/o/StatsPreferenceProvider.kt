/*
 * Builds a Preference from tweak state gathered at call time. It calls the TweakRegistry tweaks in
 * a fixed order, first through twenty-third. It captures isTweakEnabled immediately after the
 * first, second, fourth, seventh and eighth tweak calls. Those captured flags fill the matching
 * positions of the Preference, and the remaining positions are constants or null.
 */
package o

internal object StatsPreferenceProvider : (OsContext, ExecutionParams) -> Preference {
    override fun invoke(os: OsContext, e: ExecutionParams): Preference {
        val indoorReset: IndoorReset = os.resolve(IndoorReset::class, null, null)
        // Each isTweakEnabled read below is taken right after a specific run of tweak calls, so
        // reordering these calls changes which point each flag is read at.
        TweakRegistry.firstTweak()
        val firstTweakEnabled = isTweakEnabled(null)
        TweakRegistry.secondTweak()
        val secondTweakEnabled = isTweakEnabled(null)
        TweakRegistry.thirdTweak()
        TweakRegistry.fourthTweak()
        val fourthTweakEnabled = isTweakEnabled(null)
        TweakRegistry.fifthTweak()
        TweakRegistry.sixthTweak()
        TweakRegistry.seventhTweak()
        val seventhTweakEnabled = isTweakEnabled(null)
        TweakRegistry.eighthTweak()
        val eighthTweakEnabled = isTweakEnabled(null)
        TweakRegistry.ninthTweak()
        TweakRegistry.tenthTweak()
        TweakRegistry.eleventhTweak()
        TweakRegistry.twelfthTweak()
        TweakRegistry.thirteenthTweak()
        TweakRegistry.fourteenthTweak()
        TweakRegistry.fifteenthTweak()
        TweakRegistry.sixteenthTweak()
        TweakRegistry.seventeenthTweak()
        TweakRegistry.eighteenthTweak()
        TweakRegistry.nineteenthTweak()
        TweakRegistry.twentiethTweak()
        TweakRegistry.twentyFirstTweak()
        TweakRegistry.twentySecondTweak()
        TweakRegistry.twentyThirdTweak()
        // Of the 23 arguments, five come from the captured flags, three are fixed constants, and
        // the last fifteen are null.
        return Preference(
            firstTweakEnabled,
            secondTweakEnabled,
            "",
            fourthTweakEnabled,
            true,
            5,
            seventhTweakEnabled,
            eighthTweakEnabled,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
