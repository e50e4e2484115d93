package o

import android.content.Context

/**
 * [Generator] that creates [Events] for a context.
 */
class DeviceGenerator : Generator {

    /**
     * Builds a new Events on every call. Nothing is cached.
     */
    override fun createEvents(context: Context): Events {
        return Events(context)
    }

    override fun generatorType(): GeneratorType {
        return GeneratorType(TypeDescriptor())
    }
}
