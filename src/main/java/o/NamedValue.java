/*
 * Contract for objects that expose a String name through getName.
 */
package o;

public interface NamedValue {
    String getName();
}
