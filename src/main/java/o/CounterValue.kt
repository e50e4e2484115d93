/*
 * A sealed hierarchy of eleven counter variants, each carrying a value and a shift; ten hold
 * String values and BooleanCounter holds a Boolean. Because the class is sealed, a when over
 * CounterValue can cover every subclass without an else branch. The out variance lets a
 * CounterValue<String> be used where a CounterValue<Any> is expected.
 */
package o

sealed class CounterValue<out T>(val value: T, val shift: Int) {

    class AltRegistrarIndexCounter(

        val registrar: Registrar,

        val index: Int,

        value: String,

        shift: Int
    ) : CounterValue<String>(value, shift)

    class SingleRegistrarCounter(

        val registrar: Registrar,

        value: String,

        shift: Int
    ) : CounterValue<String>(value, shift)

    class AltIndexedCounter(

        val registrar: Registrar,

        val index: Int,

        value: String,

        shift: Int
    ) : CounterValue<String>(value, shift)

    class RegistrarOnlyCounter(

        val registrar: Registrar,

        value: String,

        shift: Int
    ) : CounterValue<String>(value, shift)

    /**
     * NamedCounter is the only variant with no registrar field.
     */
    class NamedCounter(

        value: String,

        shift: Int
    ) : CounterValue<String>(value, shift)

    class RegistrarNamedCounter(

        val registrar: Registrar,

        value: String,

        shift: Int

    ) :
        CounterValue<String>(value, shift)

    /**
     * Differs from the index-style variants only in that its extra Int is named offset.
     */
    class RegistrarOffsetCounter(

        val registrar: Registrar,

        val offset: Int,

        value: String,

        shift: Int

    ) : CounterValue<String>(value, shift)

    class RegistrarSlotCounter(

        val registrar: Registrar,

        val index: Int,

        value: String,

        shift: Int

    ) : CounterValue<String>(value, shift)

    class RegistrarCountCounter(

        val registrar: Registrar,

        val count: Int,

        value: String,

        shift: Int

    ) : CounterValue<String>(value, shift)

    class RegistrarIndexCounter(

        val registrar: Registrar,

        val index: Int,

        value: String,

        shift: Int

    ) :
        CounterValue<String>(value, shift)

    /**
     * The only variant whose value is Boolean rather than String.
     */
    class BooleanCounter(

        val registrar: Registrar,

        value: Boolean,

        shift: Int

    ) :
        CounterValue<Boolean>(value, shift)
}
