/*
 * Handler taking extra arguments, an IntArrayTarget and an error callback.
 */
package o;

public interface IntArrayHandler {

    void handle(ServiceSpecificExtraArgs serviceSpecificExtraArgs, IntArrayTarget target,
                ErrorCallback errorCallback);

}
