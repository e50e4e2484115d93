/*
 * Builds a `PaymentDataRequest$Builder` as a DataRequestBuilderImpl around a Realm. invoke just
 * delegates to create.
 */
package o

import io.realm.kotlin.Realm

internal class DataRequestBuilderFactory : Function2<Container, Params, `PaymentDataRequest$Builder`> {
    override fun invoke(scope: Container, params: Params): `PaymentDataRequest$Builder` {
        return create(scope, params)
    }

    fun create(scope: Container, params: Params): `PaymentDataRequest$Builder` {
        // This is the same qualifier ModuleInitializer uses for its Realm singleton, so this
        // resolves that definition.
        val realm: Realm = scope.resolve(Realm::class, Qualifiers.realm(), null)

        return DataRequestBuilderImpl(realm)
    }
}
