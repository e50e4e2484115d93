package o;

/**
 * Tests a string value.
 */
public interface StringMatcher {
   /**
    * This is the only abstract method, so a lambda or method reference can implement it.
    */
   boolean matches(String value);
}
