/*
 * A type whose JSON form can be read through getJson.
 */
package o;

import org.json.JSONObject;

public interface JsonProvider {
  JSONObject getJson();
}
