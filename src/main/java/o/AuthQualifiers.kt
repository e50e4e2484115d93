package o

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** The names the sign-in module binds its pieces under. */
object AuthQualifiers {
    fun environmentQualifier(): Qualifier = named("auth_realm_environment")

    fun encryptionKeyQualifier(): Qualifier = named("auth_realm_key")

    fun realmQualifier(): Qualifier = named("auth_realm")
}
