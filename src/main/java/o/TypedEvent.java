/*
 * Builds an event JSON object that holds a name, a type name looked up in TYPE_NAMES, and optional
 * parameters.
 */
package o;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TypedEvent implements JsonPayload {
   public static final Map<Integer, String> TYPE_NAMES;
   public final JSONObject json = new JSONObject();

   static {
      TYPE_NAMES = new HashMap<>();
      TYPE_NAMES.put(0, "basic");
      TYPE_NAMES.put(1, "timer");
   }

   /**
    * Parameters are left out when null. For example, type 1 gives "timer", while an unmapped type
    * such as 7 falls back to "basic" through typeName.
    */
   public TypedEvent(String name, int type, Map<String, Object> parameters) {
      JsonUtils.put(this.json, "name", name);
      JsonUtils.put(this.json, "type", this.typeName(type));
      if (parameters != null) {
         JsonUtils.put(this.json, "parameters", new JSONObject(parameters));
      }

   }

   @Override
   public JSONObject toJson() {
      return this.json;
   }

   // Unknown types fall back to "basic"
   public final String typeName(int type) {
      String found = TYPE_NAMES.get(type);
      String name = found;
      if (found == null) {
         name = TYPE_NAMES.get(0);
      }

      return name;
   }
}
