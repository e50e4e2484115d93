/*
 * Lets an object convert itself into a getModelName value.
 */
package o;

public interface JsonConvertible {
    getModelName toJsonValue();
}
