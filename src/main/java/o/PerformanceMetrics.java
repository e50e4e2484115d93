/*
 * Builds a JSON object of performance figures that callers fill in step by step. The constructor
 * seeds three memory keys, and each setter adds or overwrites one key in the same object. toJson
 * hands out that live object rather than a snapshot, so setters called afterwards still show in
 * it. putMetrics turns a map of fragment timers into an array of objects, keeping only fragments
 * with a positive render or dwell duration.
 */
package o;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerformanceMetrics implements JsonConvertible {
   public final JSONObject json;

   public PerformanceMetrics() {
      // -1 fills each memory key when no real values are given.
      this(-1L, -1, -1L);
   }

   public PerformanceMetrics(long totalMemoryBytes, int usedMemoryBytes, long freeMemoryBytes) {
      this.json = new JSONObject();
      EyeViewException.putValue(this.json, "totalMemoryBytes", Long.valueOf(totalMemoryBytes));
      EyeViewException.putValue(this.json, "usedMemoryBytes", Integer.valueOf(usedMemoryBytes));
      EyeViewException.putValue(this.json, "freeMemoryBytes", Long.valueOf(freeMemoryBytes));
   }

   @Override
   public JSONObject toJson() {
      return this.json;
   }

   public void setRenderTime(Long renderTime) {
      EyeViewException.putValue(this.json, "renderTime", renderTime);
   }

   public void setDwellTime(Long dwellTime) {
      EyeViewException.putValue(this.json, "dwellTime", dwellTime);
   }

   public void setFocusTime(Long focusTime) {
      EyeViewException.putValue(this.json, "focusTime", focusTime);
   }

   public void setCpuTime(long cpuTime) {
      EyeViewException.putValue(this.json, "cpuTime", Long.valueOf(cpuTime));
   }

   public void setCpu(List<Integer> cpu) {
      // A null or empty list writes nothing, so any earlier cpu key stays as it was instead of
      // becoming an empty array.
      if(cpu != null && !cpu.isEmpty()) {
         EyeViewException.putValue(this.json, "cpu", new JSONArray(cpu));
      }

   }

   public void setBatteryLevel(Float batteryLevel) {
      EyeViewException.putValue(this.json, "batteryLevel", batteryLevel);
   }

   public void setFragmentsMetrics(Map<String, FragmentMetrics> metrics) {
      this.putMetrics("fragmentsMetrics", metrics);
   }

   public void putMetrics(String key, Map<String, FragmentMetrics> metrics) {
      // An empty map writes nothing. Otherwise the array is written even if every entry is
      // dropped, giving an empty array under the key.
      if(!SDKAlreadyInitializedException.isEmpty(metrics)) {
         JSONArray array = new JSONArray();

         for(Map.Entry<String, FragmentMetrics> entry : metrics.entrySet()) {
            JSONObject object = this.entryToJson(entry);
            if(object != null) {
               array.put(object);
            }
         }

         EyeViewException.putValue(this.json, key, array);
      }
   }

   /**
    * Example: render 120 and dwell 0 gives {renderTime:120, name:key}. When both durations are 0
    * or less the result is null, and putMetrics skips that entry.
    */
   public final JSONObject entryToJson(Map.Entry<String, FragmentMetrics> entry) {
      JSONObject object = new JSONObject();
      FragmentMetrics metrics = entry.getValue();
      long duration = metrics.getRenderTimer().getDuration();
      if(duration > 0L) {
         EyeViewException.putValue(object, "renderTime", Long.valueOf(duration));
      }

      duration = metrics.getDwellTimer().getDuration();
      if(duration > 0L) {
         EyeViewException.putValue(object, "dwellTime", Long.valueOf(duration));
      }

      boolean hasValues;
      if(object.length() > 0) {
         hasValues = true;
      } else {
         hasValues = false;
      }

      // The name is added only after the length check, so it can never make an otherwise empty
      // object count as having values.
      if(hasValues) {
         EyeViewException.putValue(object, "name", entry.getKey());
         return object;
      } else {
         return null;
      }
   }

   @Override
   public String toString() {
      return this.json.toString();
   }
}
