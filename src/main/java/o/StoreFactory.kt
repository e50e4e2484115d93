package o

import io.realm.kotlin.Realm

internal object StoreFactory : Function2<parseOs, parseEventExecutionException, PaymentMethodCacheRepository> {

    override fun invoke(p1: parseOs, p2: parseEventExecutionException) = create(p1, p2)

    /**
     * PaymentMethodRepository is returned as PaymentMethodCacheRepository; params is unused.
     */
    fun create(scope: parseOs, params: parseEventExecutionException): PaymentMethodCacheRepository {
        // The Realm instance is looked up in the scope by its class and a qualifier.
        val qualifier = DependencyQualifiers.realmQualifier() as parseEventDevice
        // A scope result that is not a Realm throws ClassCastException here.
        val realm = scope.b006300630063c0063c(Realm::class, qualifier, null) as Realm

        return PaymentMethodRepository(
                realm
        )
    }
}
