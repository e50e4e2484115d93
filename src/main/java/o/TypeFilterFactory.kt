/*
 * Creates a new TypeFilter with no arguments on each call and returns it typed as Any, so callers
 * must cast it.
 */
package o

class TypeFilterFactory : Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(o1: parseOs, o2: parseEventExecutionException): Any {
        // counterB is only read and never assigned in this class, so every call sets counterD to
        // 41, then to 99 in createTypeFilter, then to 73.
        val i: Int = (counterB + 41) % 128
        counterD = i
        val i1: Int = i % 2
        val typeFilter: Any = createTypeFilter(o1, o2)
        val i2: Int = (counterB + 73) % 128
        counterD = i2
        val i3: Int = i2 % 2
        return typeFilter
    }

    fun createTypeFilter(os: parseOs, e: parseEventExecutionException): Any {
        val typeFilter: TypeFilter = TypeFilter()
        val i: Int = (counterB + 99) % 128
        counterD = i
        val i1: Int = i % 2
        return typeFilter
    }

    companion object {
        // Stepped on every call.
        private var counterB: Int = 0
        private var counterD: Int = 1
    }
}
