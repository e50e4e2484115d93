/*
 * Returns values unchanged; all instances are equal and share hash code zero.
 */
package app

import o.Transformer

public class IdentityTransformer<T : Any> : Transformer<T> {
    override fun equals(other: Any?): Boolean = other is IdentityTransformer<*>

    override fun hashCode(): Int = 0

    override fun transform(value: T): T = value
}
