/*
 * Wraps ConfigurableFormat with a null third argument, serves the constructor's module directly
 * and returns the raw configuration cast to FormatConfiguration.
 */
package o

import kotlinx.serialization.modules.SerializersModule

class SerializersModuleHolder(private val module: SerializersModule,
            serializerGetter: Function1<FormatConfiguration, Unit>) : ConfigurableFormat(module, serializerGetter, null) {
    override val serializersModule : SerializersModule
        get() {return module}
    public override fun configuration(): FormatConfiguration {
        return this.rawConfiguration() as FormatConfiguration
    }
}
