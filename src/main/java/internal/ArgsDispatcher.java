/*
 * Declares dispatching of service-specific extra arguments with an int value and an optional flag.
 */
package internal;

public interface ArgsDispatcher {
    void dispatch(ServiceSpecificExtraArgs args, int value);

    void dispatch(ServiceSpecificExtraArgs args, int value, boolean flag);
}
