package com.jaldara.emea.cards.reload.bottomsheets

class StatsObserver(
    private val fragment: ReloadBottomSheetFragment
) : (Number) -> Unit {
    /**
     * toInt truncates toward zero, so 2.7 selects index 2.
     */
    override fun invoke(value: Number) = selectLevel(value.toInt())

    /**
     * value must be a valid index into secondSeries, or the lookup throws.
     */
    fun selectLevel(value: Int) {
        // The fragment's resource is a lateinit property; an unset one fails like a lateinit access.
        fragment.levels().onGetStatsCompleted(
            (ReloadBottomSheetFragment.findResource(fragment)
                ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized"))
                .secondSeries[value].toDouble()
        )
        fragment.levels().refresh()
    }
}
