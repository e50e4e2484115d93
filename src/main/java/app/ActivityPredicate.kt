/*
 * Adapts ComponentPredicate to activities by casting each component to Activity and passing it to
 * overridable hooks.
 */
package app

import android.app.Activity

open class ActivityPredicate : ComponentPredicate {

    override fun getName(component: Any?) =
        getLabel(component as Activity)

    override fun accept(component: Any?) =
        isAvailable(component as Activity)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances are equal whenever their runtime classes match, and hashCode follows the
        // same rule.
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    open fun getLabel(activity: Activity): String? = null

    open fun isAvailable(activity: Activity): Boolean = true
}
