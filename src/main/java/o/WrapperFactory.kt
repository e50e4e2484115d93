/*
 * Builds BirthdayParams from one argument that the scope resolves by inferred type; the parameters
 * go unused.
 */
package o

class WrapperFactory : Function2<Scope, ParametersHolder, BirthdayParams> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BirthdayParams {
        return BirthdayParams(p1.get())
    }
}
