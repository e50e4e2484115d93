/*
 * Generic interface whose apply combines a D with an S to yield a D.
 */
package o;

public interface ChallengeHTMLView<S, D> {
    D apply(D d, S s);
}
