/*
 * Runtime-retained parameter annotation, readable through reflection, carrying a required key and
 * an enabled flag that defaults to false.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@Documented
public @interface ParameterKey {
    boolean enabled() default false;

    String key();
}
