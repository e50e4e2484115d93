/*
 * Builds a new RefreshAction around the ConfigStore resolved from p0.
 */
package o

public class RefreshActionProvider: Function2<Os, ExecException, Any> {
    override fun invoke(p0: Os, p1: ExecException): Any {
        return RefreshAction(p0.resolve(ConfigStore::class, null, null))
    }
}
