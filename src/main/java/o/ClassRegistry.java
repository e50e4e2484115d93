/*
 * Keeps a read-only copy of a Builder's class map, so later changes to the builder do not reach a
 * built registry, and lookups test only for key presence.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ClassRegistry {
   private final Map<Class<?>, Object> classes;

   ClassRegistry(Builder builder) {
      classes = Collections.unmodifiableMap(new HashMap<>(builder.classes));
   }

   public boolean containsClass(Class<? extends Object> cls) {
      // Keys match by Class equality, so a subclass of a registered class is not found.
      return classes.containsKey(cls);
   }

   static final class Builder {
      private final Map<Class<?>, Object> classes = new HashMap<>();

      ClassRegistry build() {
         return new ClassRegistry(this);
      }
   }
}
