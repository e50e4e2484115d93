/*
 * Declares operations that normalize key lists and long-valued maps and that validate an attribute
 * map. It also provides a static helper that fills in default arguments for validateAttributes
 * from a bit mask.
 */
package o;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

public interface DataConstraints {
   List<String> normalizeKeys(List<String> keys);

   <T> Map<String, T> validateAttributes(Map<String, ? extends T> values, String frontendStackTrace, String modulePath, Set<String> initialized);

   Map<String, Long> normalizeValues(Map<String, Long> values);

   public final class Stub {
      public static Map validateAttributes(
              DataConstraints validate, Map attributes, String frontendStackTrace, String modulePath, Set initializedFeatures, int callFlags, Object theTarget) {
         // A non-null target marks a super call with defaults, which is refused outright.
         if (theTarget != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: validateAttributes");
         } else {
            // Each flag bit swaps in one default: 0b10 passes a null stack trace, 0b100 a null
            // module path, and 0b1000 an empty set. For example, callFlags 0b1010 keeps modulePath
            // but passes a null stack trace and an empty set.
            return validate.validateAttributes(
                    attributes,
                    (callFlags & 0b10) != 0 ? null : frontendStackTrace,
                    (callFlags & 0b100) != 0 ? null : modulePath,
                    (callFlags & 0b1000) != 0 ? SetsKt.emptySet() : initializedFeatures);
         }
      }
   }
}
