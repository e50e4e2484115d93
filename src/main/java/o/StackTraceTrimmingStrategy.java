/*
 * Declares an annotation for parameters that is kept at runtime and documented, with a required
 * message and an enabled flag that defaults to false.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.PARAMETER})
@Documented
public @interface StackTraceTrimmingStrategy {
    public boolean enabled() default false;

    public String message();
}
