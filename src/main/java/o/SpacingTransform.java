/*
 * Single-method mapping from one Spacing to another, usable as a lambda.
 */
package o;

public interface SpacingTransform {
    Spacing transform(Spacing spacing);
}
