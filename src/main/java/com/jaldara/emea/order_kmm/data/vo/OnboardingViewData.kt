/*
 * Models the onboarding screens as a sealed hierarchy in which each screen has a fixed id, taken
 * from the integer constants in the companion file, and a position. withPosition replaces the
 * position by returning a copy rather than mutating the screen. User and MOP group the steps into
 * two families, and OnboardingDone stands on its own.
 */
package com.jaldara.emea.order_kmm.data.vo

/**
 * Subclasses override id and position with their own constructor properties and pass the same
 * values up here, so both views of a property stay equal.
 */
sealed class OnboardingViewData(
    open val id: Int,
    open val position: Int
) {

    /**
     * Each implementation uses the data class copy, so only the position changes and fields such
     * as options or userName carry over.
     */
    abstract fun withPosition(position: Int): OnboardingViewData

    sealed class User(
        override val id: Int,
        override val position: Int
    ) : OnboardingViewData(id, position) {

        data class OnboardingWelcome(
            override val position: Int = 0,
            val userName: String
        ) : User(WELCOME, position) {
            override fun withPosition(position: Int): OnboardingViewData =
                copy(position = position)
        }

        data class OnboardingRewards(
            override val position: Int = 0,
        ) : User(REWARDS, position) {
            override fun withPosition(position: Int): OnboardingViewData =
                copy(position = position)
        }

        data class OnboardingLocation(
            override val position: Int = 0,
            val permissionGranted: Boolean? = null
            ) :
            User(LOCATION, position) {
                override fun withPosition(position: Int): OnboardingViewData =
                    copy(position = position)

            }
    }

    sealed class MOP(
        override val id: Int,
        override val position: Int
    ) : OnboardingViewData(id, position) {

        data class OnboardingMilkViewData(
            override val position: Int = 0,
            val options: List<OnboardingMilkOptionViewData>
        ) : MOP(MILK, position) {
            override fun withPosition(position: Int): OnboardingViewData =
                copy(position = position)
        }

        data class OnboardingSizeViewData(
            override val position: Int = 0,
            val options: List<OnboardingSizeOptionViewData>
        ) : MOP(SIZE, position) {
            override fun withPosition(position: Int): OnboardingViewData =
                copy(position = position)
        }

        /**
         * Keeps the chosen size next to the shot options, so this step needs a size option when it
         * is built.
         */
        data class OnboardingShotsViewData(
            override val position: Int = 0,
            val options: List<OnboardingShotOptionViewData>,
            val selectedSize: OnboardingSizeOptionViewData
        ) : MOP(SHOT, position) {
            override fun withPosition(position: Int): OnboardingViewData =
                copy(position = position)
        }
    }

    /**
     * Lies outside User and MOP, so a match on either group never catches it.
     */
    data class OnboardingDone(
        override val position: Int = 0,
    ) :
        OnboardingViewData(DONE, position) {
        override fun withPosition(position: Int): OnboardingViewData = copy(position = position)
    }

}
