/*
 * Forwards class-name validity checks unchanged to NameValidator.isValid.
 */
package o;

public class ClassNameFilter {
    public static boolean isValid(String className) {
        return NameValidator.isValid(className);
    }
}
