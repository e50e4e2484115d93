/*
 * Base for validators: resolve reads the value's code, runs the subclass's validate on the
 * payload, then asks the subclass to build the result.
 */
package o

internal abstract class FieldValidator<
        IN : CounterValue<V>,
        OUT : ValidationResult,
        V>(val value: IN) {

    fun resolve(): OUT {
        val code: Int? = value.code()
        // fails fast when no code is set
        (code as Number).toInt()
        // A passing payload yields a null code, and a failing one passes the value's code on.
        return buildResult(if (validate(value.payload())) null else code)
    }

    abstract fun validate(value: V): Boolean

    abstract fun buildResult(code: Int?): OUT
}
