/*
 * Wraps a JSON event describing a UI control, and offers a Builder that fills it in. Most setters
 * write into a nested "control" object, while action, touch, segment, first-tap and view-content
 * fields go on the top-level object. Readers such as getInput look inside "control" and fall back
 * to a shared empty object, so a missing or non-object "control" yields empty reads instead of
 * exceptions.
 */
package o;

import android.graphics.Point;

import java.util.Collection;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ControlState implements JsonProvider {
  /**
   * Shared by every instance as the fallback in getControl; anything written into it would show up
   * for all ControlStates that lack a control.
   */
  public static final JSONObject EMPTY_CONTROL = new JSONObject();

  public JSONObject json;

  public ControlState(JSONObject json) {
    this.json = json;
  }

  public static Builder builder(EventAction action, String pageInfo) {
    return newBuilder().setAction(action).setPageInfo(pageInfo);
  }

  public static Builder builder(ControlState src) {
    // The builder uses src's JSONObject directly, so its setters change src.json itself.
    return new Builder(src.json);
  }

  public static Builder filteredBuilder(ControlState controlState) throws JSONException {
    // Starts from a copy limited to the keys in CONTROL_KEYS, which is just "control", so
    // top-level action, touch and view-content data are left out.
    return new Builder(TrackedJsonObject.filterKeys(controlState.json, Builder.getControlKeys()));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public JSONObject getJson() {
    return json;
  }

  public String getInput() {
    return JsonUtils.optString(getControl(), "input");
  }

  public final JSONObject getControl() {
    try {
      // Throws when "control" is missing or is not a JSON object; both cases return EMPTY_CONTROL.
      return json.getJSONObject("control");
    } catch (JSONException e) {
      return EMPTY_CONTROL;
    }
  }

  public String getDescription() {
    return JsonUtils.optString(getControl(), "description");
  }

  public String getVisualName() {
    return JsonUtils.optString(getControl(), "visualName");
  }

  @Override
  public String toString() {
    return json.toString();
  }

  public static class Builder {
    public static final Collection<String> CONTROL_KEYS = Collections.singletonList("control");

    public final JSONObject json;
    /**
     * A detached control object kept here until build attaches it when json has no "control" entry
     * yet.
     */
    public JSONObject control;

    public Builder() {
      this(new JSONObject());
    }

    public Builder(JSONObject json) {
      this.json = json;
    }

    public static JSONArray pointsToJson(PointerData pointerData) {
      JSONArray jsonArray = new JSONArray();
      // Puts one JSON point per pointer, in index order.
      for (int idx = 0; idx < pointerData.getPointerCount(); idx++) {
        jsonArray.put(JsonUtils.pointToJson(pointerData.getPoint(idx)));
      }
      return jsonArray;
    }

    public static Collection getControlKeys() {
      return CONTROL_KEYS;
    }

    public Builder setLocation(Point point) {
      // EMPTY_POINT is compared by identity, so only that shared instance is treated as no
      // location.
      if (point != null && point != TouchEvent.EMPTY_POINT) {
        JsonUtils.putSafe(getControl(), "location", JsonUtils.pointToJson(point));
      }
      return this;
    }

    public Builder setDescription(String description) {
      JsonUtils.putSafe(getControl(), "description", description);
      return this;
    }

    public Builder setTouchEnd(TouchEvent touchEvent) {
      PointerData rawPointers = touchEvent.getPointers();
      Point location = touchEvent.getLocation();
      JSONObject json = new JSONObject();


      // A usable single location takes priority over the pointers. EMPTY_POINT and a missing
      // pointer set both leave the builder unchanged, with no "touchEnd" key written.
      if (location != null) {
        if (location == TouchEvent.EMPTY_POINT) {
          return this;
        }
        JSONArray arrayPoints = new JSONArray();
        arrayPoints.put(JsonUtils.pointToJson(location));
        JsonUtils.putSafe(json, "coordinates", arrayPoints);
      } else {
        if (rawPointers == null) {
          return this;
        }
        JsonUtils.putSafe(json, "coordinates", pointsToJson(rawPointers));
      }

      JsonUtils.putSafe(this.json, "touchEnd", json);
      return this;
    }

    public Builder setSensitive(boolean sensitive) {
      JsonUtils.putSafe(getControl(), "isSensitive", sensitive);
      return this;
    }

    public Builder setSelectedIdx(int selectedIdx) {
      JsonUtils.putSafe(getControl(), "selectedIdx", selectedIdx);
      return this;
    }

    public Builder setClassName(String className) {
      JsonUtils.putSafe(getControl(), "className", className);
      return this;
    }

    public Builder setFirstTap(boolean firstTap) {
      if (firstTap) {
        // Only true is written, so a missing key means not a first tap.
        JsonUtils.putSafe(json, "isFirstTap", true);
      }
      return this;
    }

    public final JSONObject getControl() {
      // Reads "control" from json again on each call so that control written by a source builder
      // is reused. If that entry is not an object, the previous or a new detached object is used
      // instead.
      if (json.has("control")) {
        try {
          control = json.getJSONObject("control");
        } catch (JSONException ignored) {
        }
      }
      if (control == null) {
        control = new JSONObject();
      }
      return control;
    }

    public Builder setInput(String input) {
      JsonUtils.putSafe(getControl(), "input", input);
      return this;
    }

    public Builder setComponentId(String componentId) {
      JsonUtils.putSafe(getControl(), "componentId", componentId);
      return this;
    }

    public Builder setDescriptionInControl(String description) {
      return putInControl("description", description);
    }

    public Builder setBeaconValue(String beaconValue) {
      JsonUtils.putSafe(getControl(), "beaconValue", beaconValue);
      return this;
    }

    public Builder setSegment(boolean isSegment) {
      JsonUtils.putSafe(json, "isSegment", isSegment);
      return this;
    }

    public ControlState build() {
      // Attaches the detached control only when json has none. Control setters called earlier
      // therefore stay invisible in json until build.
      if (!json.has("control") && control != null) {
        JsonUtils.putSafe(json, "control", control);
      }
      return new ControlState(json);
    }

    public Builder setNativeScreen(String nativeScreen) {
      JsonUtils.putSafe(getControl(), "nativeScreen", nativeScreen);
      return this;
    }

    public final Builder putInControl(String key, String value) {
      JSONObject control = getControl();
      // Writes only when the control object is a TrackedJsonObject. With a plain JSONObject, which
      // includes the one getControl creates, the builder is returned with nothing written.
      if (control instanceof TrackedJsonObject) {
        JsonUtils.putString(((TrackedJsonObject) control), key, value);
      }
      return this;
    }

    public Builder setViewId(String viewId) {
      JsonUtils.putSafe(getControl(), "viewId", viewId);
      return this;
    }

    public Builder setInputText(String inputText) {
      return putInControl("input", inputText);
    }

    public Builder setPrevApplicationPage(String prevApplicationPage) {
      JsonUtils.putSafe(getControl(), "prevApplicationPage", prevApplicationPage);
      return this;
    }

    public Builder setVisualName(String visualName) {
      JsonUtils.putSafe(getControl(), "visualName", visualName);
      return this;
    }

    public Builder setSelector(String selector) {
      JsonUtils.putSafe(getControl(), "selector", selector);
      return this;
    }

    public Builder setNativeClassName(String className) {
      JsonUtils.putSafe(getControl(), "nativeClassName", className);
      return this;
    }

    public Builder setAccLabel(String accLabel) {
      JsonUtils.putSafe(getControl(), "accLabel", accLabel);
      return this;
    }

    public Builder setViewContent(Collection<String> contents) {
      if (contents != null) {
        // A null collection leaves any existing "viewContent" as it is.
        JsonUtils.putSafe(json, "viewContent", new JSONArray(contents));
      }
      return this;
    }

    public Builder setAction(EventAction action) {
      JsonUtils.putSafe(json, "action", action != null ? action.toString() : null);
      return this;
    }

    public Builder setTouchStart(TouchEvent touchEvent) {
      Point location = touchEvent.getLocation();
      JSONArray arrayPoints;
      // Like setTouchEnd, but the fallback uses getRawPointers, and the top-level "coordinate"
      // gets one point: either the location or the first raw pointer.
      if (location != null) {
        if (location == TouchEvent.EMPTY_POINT) {
          return this;
        }
        arrayPoints = new JSONArray();
        arrayPoints.put(JsonUtils.pointToJson(location));
      } else {
        PointerData rawPointers = touchEvent.getRawPointers();
        if (rawPointers == null) {
          return this;
        }
        arrayPoints = pointsToJson(rawPointers);
        location = rawPointers.getFirstPoint();
      }

      JsonUtils.putSafe(json, "coordinate", JsonUtils.pointToJson(location));

      JSONObject json = new JSONObject();
      JsonUtils.putSafe(json, "coordinates", arrayPoints);
      JsonUtils.putSafe(this.json, "touchStart", json);

      return this;
    }

    public Builder setPageInfo(String pageInfo) {
      // The same page string goes into both "parent" and "applicationPage" inside control.
      JsonUtils.putSafe(getControl(), "parent", pageInfo);
      JsonUtils.putSafe(getControl(), "applicationPage", pageInfo);
      return this;
    }

    public Builder setVisualNameInControl(String visualName) {
      return putInControl("visualName", visualName);
    }
  }
}
