package common

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named as koinNamed

/** Names the app's definitions are registered under. */
object Qualifiers {
    fun named(name: String): Qualifier = koinNamed(name)

    fun eventTracker(): Qualifier = koinNamed("eventTracker")
}
