package com.jaldara.emea.order

import o.LocationRestriction

// Factory that creates LocationRestriction objects for the fragment
internal class RestrictionFactory(
    private val fragment: OrderMenuOverviewFragment
) : () -> LocationRestriction {

    override fun invoke(): LocationRestriction {
        // The cast throws ClassCastException unless the fragment implements
        // LocationRestriction.Listener.
        return LocationRestriction(
            fragment as LocationRestriction.Listener
        )
    }
}
