/*
 * Returns the JVM's available processor count, always at least one.
 */
package o;

final class Processors {
    static int count() {
        return Runtime.getRuntime().availableProcessors();
    }
}
