/*
 * Owns a private, initially empty map from String keys to Integer values.
 */
package common;

import java.util.HashMap;
import java.util.Map;

public class RatioRegistry {

    private final Map<String, Integer> ratios = new HashMap();
}
