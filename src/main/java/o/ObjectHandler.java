/*
 * Callback that receives a single object of any type to handle.
 */
package o;

public interface ObjectHandler {
    void handle(Object obj);
}
