/*
 * Contract for turning a Stub, which reads or swaps an AttributeSnapshot, into a SignalBuilder;
 * bind may fail with reflection exceptions.
 */
package o

interface AttributeHost {
    interface Stub {
        fun getEvent(): AttributeSnapshot

        fun withEvent(event: AttributeSnapshot): SignalBuilder

    }

    companion object

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun bind(signal: Stub): SignalBuilder
}
