package o;

import java.util.Map;

public class SDKRuntimeException {

	public static final SdkLog logger = SdkLogFactory.forClass(SDKRuntimeException.class);

   /**
    * calculates the hashcode of the given {@code object} plus 31.<br>
    * in case the object is null the result is 31.<br>
    * <br>
    * 
    * @param object object to hash.
    * @return the object's hash.
    */
   public static int hashOf(Object object) {
      // Null gives 31 and a hash of 5 gives 36. A hash near Integer.MAX_VALUE wraps negative.
      return (((object == null) ? 0 : object.hashCode())) + 31;
   }


   /**
    * attempt to parse the given {@code value} into a long type as required.<br>
    * In case of failure returns {@code -1}.<br>
    * <br>
    * 
    * @param value numeric string to parse.
    * @return a long representing the given value or {@code -1} by default indicating that something wrong happened while parsing the string.
    */
   public static long parseLongOrDefault(String value) {
      // A parsed "-1" also returns -1, so callers cannot tell it apart from failure.
      long number = -1;
      if (null == value) {
         number = -1;
      }
      else {
         try {

            // No trimming is done: " 5" fails, while "+5" parses to 5.
            number = Long.parseLong(value);
         }
         catch (NumberFormatException e) {
            logger.logThrowable('e', "Convert string (" + value + ") to long NumberFormatException: " + e.getMessage(), e);
            number = -1;
         }
      }
      return number;
   }

   /**
    * Verifies that the given {@code expected} and {@code actual} are equal considering null values.<br>
    * 
    * @param expected first object to compare.
    * @param actual second object to compare
    * @return {@code true} in case the given {@code expected} is equal to the given {@code actual}.
    */
   public static boolean equalsNullSafe(Object expected, Object actual) {
      boolean equals = false;
      // This covers both arguments being null. When only actual is null, it is passed to
      // expected.equals.
      if (expected == actual) {
         equals = true;
      }
      else if (expected == null) {
         equals = false;
      }
      else {
         equals = expected.equals(actual);
      }
      return equals;
   }
   
   /**
    * Attempts to create a {@link String} combining both parts using a "/" as the delimiter.<br>
    * "^first^/^second^"<br>
    * In case only the first part is present it is returned as is, otherwise {@code null}.<br>
    * <br>
    * 
    * @param firstPartName String represents the first part.
    * @param secondPartName String represents the second part.
    * @return a string combination of the given pieces.
    */
   public static String joinWithSlash(String firstPartName, String secondPartName) {
      String result;
      if (firstPartName == null || secondPartName == null) {
         // A null second part returns the first part alone. A null first part returns null even
         // when the second part is present.
         result = (null != firstPartName ? firstPartName : null);
      }
      else {
         result = firstPartName + "/" + secondPartName;
      }
      return result;
   }

   /**
    * Builds a String representation of the given {@link Map} content
    * 
    * @param map to get string representation of
    * @return String
    */
   public static String mapToString(Map<String,Object> map) {
      // An empty map gives "", not "{}".
      if (SDKAlreadyInitializedException.isNullOrEmpty(map)) {
         return "";
      }
      StringBuilder sb = new StringBuilder();
   
      sb.append("{");
      // Entries follow the map's iteration order. A null value prints as "null". Example: "{a=1,
      // b=2}".
      for (String key: map.keySet()) {
         sb.append(key + "=" + map.get(key) + ", ");
      }
      sb.delete(sb.length() - 2, sb.length()).append("}");
      return sb.toString();
   }
   

}
