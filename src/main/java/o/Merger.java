/*
 * Merges a result into an input, returning the combined input value.
 */
package o;

public interface Merger<TInput, TResult> {

    TInput merge(TInput tInput, TResult tResult);

}
