/*
 * Component contract that adds start and stop to what ComponentBase and ComponentHooks declare.
 */
package o;

public interface ManagedComponent extends ComponentBase, ComponentHooks {

    void stop();

    void start();
}
