/*
 * Adapts the untyped ApkContextPolicy callbacks to overridable Fragment-typed hooks, which by
 * default give no tag and retain every fragment. Equality and hash code depend only on the runtime
 * class, so any two instances of the same subclass compare equal.
 */
package o

import androidx.fragment.app.Fragment

open class DefaultFragmentPolicy : ApkContextPolicy {
    open fun resolveTag(frag: Fragment): String? { return null }
    open fun shouldRetain(frag: Fragment): Boolean { return true }
    /**
     * A null or non-Fragment argument makes this cast throw before any hook runs.
     */
    override fun resolveTag(o: Any?): String? {
        return resolveTag(o as Fragment)
    }
    override fun shouldRetain(o: Any?): Boolean {
        return shouldRetain(o as Fragment)
    }
    override fun equals(obj: Any?): Boolean {
        return when {
            this === obj -> true
            javaClass != obj?.javaClass -> false
            else -> true
        }
    }
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
