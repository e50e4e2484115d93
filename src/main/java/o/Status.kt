/*
 * A closed set of status variants: Wrapper and Code each expose an Int as value, and Unset is a
 * stateless singleton.
 */
package o

public sealed class Status {
    public class Wrapper(private val wrapped: Int) : Status() {
        val value: Int
            get() = wrapped

    }

    public class Code(private val codeValue: Int) : Status() {
        val value: Int
            get() = codeValue

    }

    public object Unset : Status()

}
