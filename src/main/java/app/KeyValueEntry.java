/*
 * Serializable pair of a key string and a value string, set only by the constructor and read
 * through getters.
 */
package app;

import java.io.Serializable;

public final class KeyValueEntry implements Serializable {
  
  public KeyValueEntry(String key, String value) {
    this.key = key;
    this.value = value;
  }
  
  private String key;
  private String value;
  
  
  public final String getKey() {
    return this.key;
  }
  
  public final String getValue() {
    return this.value;
  }
}
