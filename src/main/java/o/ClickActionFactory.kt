/*
 * Builds a ProfileRemoteDataSource around the ProfileApi that the scope resolves under the
 * qualifier from DeviceLocator.device(); the parameters go unused.
 */
package o

public object ClickActionFactory: Function2<Scope, ParametersHolder, RemoteProfileSource> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RemoteProfileSource {
    return ProfileRemoteDataSource(p1.get<ProfileApi>(DeviceLocator.device()))
  }
}
