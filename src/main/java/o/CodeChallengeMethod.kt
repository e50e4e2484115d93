/*
 * Lists two code challenge methods, each built with a text value.
 */
package o

public enum class CodeChallengeMethod(value: String) {
    S256("S256"),
    PLAIN("plain");
}
