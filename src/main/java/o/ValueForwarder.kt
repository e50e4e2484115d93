/*
 * Forwards each observed value, cast to a nullable String, to the handler's resolve together with
 * ValueRegistry.current().stringValue(), and returns that call's Unit result. Counters in the
 * companion are shared by all instances and advanced mod 128 on every call. onStart delegates to
 * the interface's default implementation.
 */
package o

class ValueForwarder(private val handler: PolygonClickHandler) : ValueObserver {
    // Bookkeeping counters: counter only ever holds odd values and checkpoint even ones,
    // so the throwing branches below are never taken.
    private companion object {
        var checkpoint = 0
        var counter = 1
    }
    override fun onStart() {
        // Example from the initial state: 1+51=52 sets checkpoint to 52, and 52+111=163 sets
        // counter to 35.
        val i = counter + 51
        checkpoint = i % 128
        if (i % 2 == 0) {
            super.onStart()
        } else {
            super.onStart()
            null!!.hashCode()
        }
        val i2 = checkpoint + 111
        counter = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 95 / 0
        }
    }
    override suspend fun onValue(o: Any?): Any? {
        val i = counter + 83
        checkpoint = i % 128
        // A non-String argument makes this cast throw before anything is forwarded.
        val o2 = resolveSession(o as String?)
        val i3 = checkpoint + 25
        counter = i3 % 128
        return if (i3 % 2 == 0) {
            val i4 = 52 / 0
            o2
        } else {
            o2
        }
    }
    suspend fun resolveSession(str: String?) {
        handler.resolve(str, ValueRegistry.current().stringValue())
    }
}
