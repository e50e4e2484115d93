/*
 * Generic function that turns an ANRException and an R value into a T.
 */
package o;

public interface ResultMapper<R, T> {
   T apply(ANRException exception, R value);
}
