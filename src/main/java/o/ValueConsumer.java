/*
 * Single callback that receives one value of type T.
 */
package o;

public interface ValueConsumer<T> {

    void accept(T valueToConsume);
}
