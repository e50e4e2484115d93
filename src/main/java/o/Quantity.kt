/*
 * A quantity is either an integer Count, with no range check, or the single Unset state.
 */
package o

public sealed class Quantity {

    public class Count(value: Int) : Quantity() {

        public val value: Int = value
    }

    public object Unset : Quantity()
}
