/*
 * Wraps a JSONObject that describes a log event and is filled field by field through the nested
 * Builder. The setters write into one shared object and return the builder for chaining. build()
 * hands that same object to the event without copying it, so setters called afterwards also change
 * the built event.
 */
package o;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogEventJson implements JsonPayload {
   public JSONObject json;

   public LogEventJson(JSONObject json) {
      this.json = json;
   }

   public static LogEventJson.Builder builder() {
      return new LogEventJson.Builder();
   }

   @Override
   public JSONObject toJson() {
      return this.json;
   }

   @Override
   public String toString() {
      return this.json.toString();
   }

   public static class Builder {
      public final JSONObject json;

      public Builder() {
         this(new JSONObject());
      }

      /**
       * The given object is written into directly, so any keys it already holds stay unless a
       * setter overwrites them.
       */
      public Builder(JSONObject json) {
         this.json = json;
      }

      public LogEventJson build() {
         return new LogEventJson(this.json);
      }

      /**
       * A null or empty message leaves the key absent instead of writing an empty value;
       * setMessage below follows the same rule.
       */
      public LogEventJson.Builder setErrorMessage(String errorMessage) {
         if (!TextUtils.isEmpty(errorMessage)) {
            JsonUtils.put(this.json, "errorMessage", errorMessage);
         }

         return this;
      }

      public LogEventJson.Builder setId(int id) {
         JsonUtils.put(this.json, "id", id);
         return this;
      }

      public LogEventJson.Builder setMessage(String message) {
         if (!TextUtils.isEmpty(message)) {
            JsonUtils.put(this.json, "message", message);
         }

         return this;
      }

      /**
       * Each map becomes one JSON object. An empty collection adds no "prev" key, and a null
       * collection throws when it is iterated.
       */
      public LogEventJson.Builder setPrev(Collection<Map<String, Object>> previous) {
         JSONArray array = new JSONArray();
         Iterator<Map<String, Object>> iterator = previous.iterator();

         while (iterator.hasNext()) {
            Map<String, Object> values = iterator.next();
            array.put(new JSONObject(values));
         }

         if (array.length() > 0) {
            JsonUtils.put(this.json, "prev", array);
         }

         return this;
      }

      public LogEventJson.Builder setTimestamp(long timestamp) {
         JsonUtils.put(this.json, "timestamp", timestamp);
         return this;
      }
   }
}
