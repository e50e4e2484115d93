package o;

import java.util.Iterator;
import java.util.Map;

/** Iterable view of string key-value pairs. */
public interface KeyValueEntries extends Iterable<Map.Entry<String, String>> {
  /** Returns an iterator over the keys and values. */
  @Override
  Iterator<Map.Entry<String, String>> iterator();
}
