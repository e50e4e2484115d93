// Stand-in for the device-risk vendor SDK (not served by any registry): only the members this app calls.
// Marks a field whose null value is still written out.
package com.belnevio.sse.serialization.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializeNull {
}
