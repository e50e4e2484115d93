/*
 * Builds an AuthRemoteDataSource around the AuthApi that the scope holds under the api qualifier;
 * the registrar wraps this factory in a SingletonProvider.
 */
package o

import kotlin.jvm.internal.Reflection

internal object AuthRemoteDataSourceFactory : Function2<DiScope, DiParameters, AuthRemoteDataSource> {
    public override fun invoke(scope: DiScope, parameters: DiParameters): AuthRemoteDataSource = create(scope, parameters)

    public fun create(scope: DiScope, parameters: DiParameters): AuthRemoteDataSource {
        val apiQualifier: DiQualifier = AuthQualifiers.INSTANCE.apiQualifier()
        val api: AuthApi = scope.get(Reflection.getOrCreateKotlinClass(AuthApi::class.java), apiQualifier, null)

        return AuthRemoteDataSource(api)
    }
}
