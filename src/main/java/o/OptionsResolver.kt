/*
 * Supplies a CircleOptions to the dependency scope. invoke passes the scope and parameters to
 * resolveOptions. resolveOptions looks up the Function0 bound under
 * FactoryQualifiers.optionsFactoryQualifier, calls it and casts the result to CircleOptions. The
 * InjectionParameters argument is accepted but never read.
 */
package o

object OptionsResolver : Function2<ServiceScope, InjectionParameters, CircleOptions> {

    private var index = 0
    private var offset = 1

    init {
        offset = (index + 35) % 128
    }

    override fun invoke(scope: ServiceScope, params: InjectionParameters): CircleOptions {
        offset = (index + 55) % 128
        val circleOptions = resolveOptions(scope, params)

        index = (offset + 25) % 128
        if (index % 2 != 0) {
            val d = (null as Array<*>).size
        }

        return circleOptions
    }

    fun resolveOptions(os: ServiceScope, e: InjectionParameters): CircleOptions {
        index = (offset + 123) % 128
        val options: CircleOptions
        if (index % 2 != 1) {
            val qualifier = FactoryQualifiers.optionsFactoryQualifier()
            // If the bound value is not a Function0, or its result is not a CircleOptions, the
            // cast throws ClassCastException.
            options = (os.bindingDelegate(Function0::class, qualifier, null) as Function0<*>)
                .invoke() as CircleOptions
        } else {
            val qualifier = FactoryQualifiers.optionsFactoryQualifier()
            options = (os.bindingDelegate(Function0::class, qualifier, null) as Function0<*>)
                .invoke() as CircleOptions
            val d = 66 / 0
        }

        return options
    }
}
