package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Allows JSON marshalling with modified keys, substituted values and dropped
 * values. Keys can be renamed, the value for a key can be replaced, or a key
 * and its value can be dropped entirely.
 */
public class MappedJsonStringer extends JSONStringer {
  public final Map<String, Object> valueMap;

  public final Map<String, String> keyMap;

  public final Collection<String> ignoredKeys;
  public boolean hasPendingValue = false;
  public boolean skipValue = false;
  public Object pendingValue = null;

  /**
   * Creates a JSONStringer that will follow the provided map configuration.
   * @param valueMap key:value pairs to substitute the value for a
   * key before it is marshalled
   * @param keyMap original_key:new_key pairs to substitute the key in the JSON
   * structure during marshalling
   * @param ignoredKeys List of keys to ignore during marshalling
   */
  public MappedJsonStringer(final Map<String, Object> valueMap,
                            final Map<String, String> keyMap,
                            final Collection<String> ignoredKeys) {
    super();
    this.valueMap = valueMap;
    this.keyMap = keyMap;
    this.ignoredKeys = ignoredKeys;
  }

  /**
   * Creates a JSONStringer which behaves as normal for this use cases.
   */
  public MappedJsonStringer() {
    super();
    valueMap = Collections.emptyMap();
    keyMap = Collections.emptyMap();
    ignoredKeys = Collections.emptyList();
  }

  @Override
  public JSONStringer key(final String key) throws JSONException {
    // Ignored keys are never written, and the next value() call is swallowed. Ignoring takes
    // precedence over value and key mapping.
    if (ignoredKeys.contains(key)) {
      skipValue = true;
      return this;
    }
    if (valueMap.containsKey(key)) {
      hasPendingValue = true;
      // The substitute value is looked up by the original key, before any renaming.
      pendingValue = valueMap.get(key);
    }
    if (keyMap.containsKey(key)) {
      return super.key(keyMap.get(key));
    } else {
      return super.key(key);
    }
  }

  @Override
  public JSONStringer value(final Object value) throws JSONException {
    // A pending substitute replaces whatever value the caller passed, even when the substitute is
    // null.
    final Object val = hasPendingValue ? pendingValue
        : value;
    try {
      return skipValue ? this : super.value(val);
    } finally {
      skipValue = false;
      hasPendingValue = false;
      pendingValue = null;
    }
  }
}
