package o;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

public class JsonExtraInfoProvider implements JsonProvider {

  public JSONObject json;

  /**
   * Instantiates a new Json extra info provider.
   *
   * @param values the values
   */
  public JsonExtraInfoProvider(@NonNull final Map<String, Object> values) {
    this.json = new JSONObject(values);
  }

  @NonNull
  @Override
  public JSONObject getJson() {
    // Returns the held object itself, so the caller's edits change this provider's data.
    return json;
  }
}
