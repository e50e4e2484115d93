package o;

/**
 * Predicate over strings; true when the input matches.
 */
public interface StringMatcher {

    boolean matches(String input);

}
