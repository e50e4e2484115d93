/*
 * Builds an AuthSessionManager from five collaborators that it looks up in the scope by class
 * alone, with no qualifiers. It passes them to the constructor in the order fetched.
 */
package o

import kotlin.jvm.internal.Reflection

public class ZOrderFactory : Function2<DiScope, DiParameters, Any> {
    public override fun invoke(scope: DiScope, parameters: DiParameters): Any = create(scope, parameters)

    public fun create(scope: DiScope, parameters: DiParameters): Any {
        val remoteDataSource: AuthRemoteDataSource = scope.get(Reflection.getOrCreateKotlinClass(AuthRemoteDataSource::class.java), null, null)
        val preferences: AuthPreferences = scope.get(Reflection.getOrCreateKotlinClass(AuthPreferences::class.java), null, null)
        val sessionCallback: AuthSessionCallback = scope.get(Reflection.getOrCreateKotlinClass(AuthSessionCallback::class.java), null, null)
        // AuthLocalDataSource is a Factory definition, so this lookup makes a fresh instance.
        // Because the registrar keeps the session manager as a singleton, that manager holds this
        // one instance.
        val localDataSource: AuthLocalDataSource = scope.get(Reflection.getOrCreateKotlinClass(AuthLocalDataSource::class.java), null, null)
        val errorMapper: AuthErrorMapper = scope.get(Reflection.getOrCreateKotlinClass(AuthErrorMapper::class.java), null, null)
        return AuthSessionManager(remoteDataSource, preferences, sessionCallback, localDataSource, errorMapper)
    }
}
