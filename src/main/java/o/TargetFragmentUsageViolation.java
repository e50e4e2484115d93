/*
 * Callback interface whose one default method ignores the downTo it receives.
 */
package o;

public interface TargetFragmentUsageViolation {
    default void asInterface(downTo downto) {
    }
}
