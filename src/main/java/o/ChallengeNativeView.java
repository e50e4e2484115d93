/*
 * Interface exposing a long timeout value and a reset operation.
 */
package o;

public interface ChallengeNativeView {
    long getTimeout();

    void reset();
}
