/*
 * Collects a crash or ANR report into one JSONObject that is filled in the constructor and can be
 * extended through addOptional. threadsToJson turns the other threads into objects holding a name,
 * a state and a stack trace, and the constructor stores them as an array under "otherThreads".
 */
package o;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReport implements JsonPayload {
   public final JSONObject json = new JSONObject();

   /**
    * Fields are written in order. "otherThreads" is left out when the collection is null or empty,
    * and "anr" appears only when sequenceCounter is above zero: 3 gives
    * {"anr":{"sequenceCounter":3}}, while 0 or below adds no key.
    */
   public CrashReport(String type, String detail, String stackTrace, String name, Collection<ThreadDump.ThreadInfo> otherThreads, long crashDuration, int sequenceCounter, boolean fatal) {
      JsonUtils.put(this.json, "type", type);
      JsonUtils.put(this.json, "detail", detail);
      JsonUtils.put(this.json, "stackTrace", stackTrace);
      JsonUtils.put(this.json, "name", name);
      JsonUtils.put(this.json, "crashDuration", crashDuration);
      JsonUtils.put(this.json, "isFatalException", fatal);
      if (otherThreads != null && !otherThreads.isEmpty()) {
         JsonUtils.put(this.json, "otherThreads", new JSONArray(this.threadsToJson(otherThreads)));
      }

      // A positive sequence counter marks the report as an ANR
      if (sequenceCounter > 0) {
         JSONObject anr = new JSONObject();
         JsonUtils.put(anr, "sequenceCounter", sequenceCounter);
         JsonUtils.put(this.json, "anr", anr);
      }

   }

   /**
    * Builds one object per thread in the collection's iteration order. The caller wraps the list
    * in a JSONArray.
    */
   public final List<JSONObject> threadsToJson(Collection<ThreadDump.ThreadInfo> threads) {
      ArrayList<JSONObject> list = new ArrayList<>();
      Iterator<ThreadDump.ThreadInfo> iterator = threads.iterator();

      while (iterator.hasNext()) {
         ThreadDump.ThreadInfo thread = iterator.next();
         JSONObject object = new JSONObject();
         JsonUtils.put(object, "name", thread.getName());
         JsonUtils.put(object, "state", thread.getState());
         JsonUtils.put(object, "stackTrace", thread.getStackTrace());
         list.add(object);
      }

      return list;
   }

   @Override
   public JSONObject toJson() {
      return this.json;
   }

   /**
    * Skips the pair when either key or value is null or empty, so an existing key is never
    * overwritten with an empty value.
    */
   public void addOptional(String key, String value) {
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
         JsonUtils.put(this.json, key, value);
      }

   }

   /**
    * Serializes the same object that toJson returns, including anything added later through
    * addOptional.
    */
   @Override
   public String toString() {
      return this.json.toString();
   }
}
