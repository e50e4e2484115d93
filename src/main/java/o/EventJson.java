/*
 * Gathers the parts of one event on a mutable builder through chained setters, then turns them
 * into a JSON string only when the EventPayload returned by build is asked for it. Setters that
 * take providers or collections convert them to JSONObject or JSONArray right away, and two of
 * them empty the caller's collection once it is converted. The payload reads the builder's fields
 * through the static getters each time toJsonString runs, so setters called after build still
 * change later strings. Debug events take a short path that writes only version, debug data and
 * timestamp, and any failure while building is logged and turns into null.
 */
package o;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON payloads of events.
 */
public class EventJson {

  /**
   * Shared by every payload; toJsonString reports failures through getLogger.
   */
  public static final Logger LOGGER = Loggers.getLogger(EventJson.class);

  /**
   * Gets event builder.
   *
   * @return the event builder
   */
  @NonNull
  public static EventBuilder newEventBuilder() {
    return new EventBuilder();
  }

  /**
   * Build device identifiers j object.
   *
   * @param deviceId the device id
   * @return the j object
   * @throws JSONException the json exception
   */
  @NonNull
  public static JSONObject buildDeviceIdentifiers(@NonNull final String deviceId) throws JSONException {
    // Wraps the id as a one-key object, for example "abc" becomes {"deviceId":"abc"}, which
    // toJsonString writes under identifiers.
    final JSONObject deviceIdentifiers = new JSONObject();
    deviceIdentifiers.put("deviceId", deviceId);
    return deviceIdentifiers;
  }

  public static Logger getLogger() {
    return LOGGER;
  }

  /**
   * Every setter returns this same builder for chaining, and the fields stay writable after build
   * because the payload reads them only when it serializes.
   */
  public static class EventBuilder {
    public String identifiers;
    public String deviceId;
    public long timestamp;
    public JSONObject metrics;
    public JSONObject state;
    public JSONObject userProperties;
    public String segment;
    public String pluginType;
    public boolean viewContentCollected;
    public JSONObject eventData;
    public JSONObject device;
    public boolean restricted;
    public EventType eventType;
    public JSONObject extraInfo;
    public StruggleInfo struggleInfo;
    public JSONArray viewContentItems;
    public JSONArray viewsMaskingProperties;
    public JSONArray visibleComponents;

    /**
     * Sets state.
     *
     * @param hierarchy the debug info
     * @return the state
     */
    @NonNull
    public EventBuilder setState(@Nullable final Map<String, Object> hierarchy) {
      // A null or empty map leaves any earlier state in place instead of clearing it; a non-empty
      // map is copied into a new JSONObject, which toJsonString writes as debugInfo.
      if (hierarchy != null && !hierarchy.isEmpty()) {
        state = new JSONObject(hierarchy);
      }
      return this;
    }

    /**
     * Sets device id.
     *
     * @param deviceId the device d
     * @return the device id
     */
    @NonNull
    public EventBuilder setDeviceId(@NonNull final String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    @NonNull
    public EventBuilder setVisibleComponents(@Nullable final Collection<ClickableRegion> componentsOnScreen) {
      // Null or empty input keeps any earlier array; otherwise a new array replaces it, with one
      // object per region holding selector, viewId and loc.
      if (componentsOnScreen == null || componentsOnScreen.isEmpty()) {
        return this;
      }

      final JSONArray componentsArray = new JSONArray();
      for (final ClickableRegion componentOnScreen : componentsOnScreen) {
        final JSONObject componentObject = new JSONObject();
        EyeViewException.put(componentObject, "selector", componentOnScreen.getSelector());
        EyeViewException.put(componentObject, "viewId", componentOnScreen.getViewId());
        EyeViewException.put(componentObject, "loc", EyeViewException.rectToJson(componentOnScreen.getLocation()));

        componentsArray.put(componentObject);
      }

      this.visibleComponents = componentsArray;

      return this;
    }

    /**
     * Sets event type.
     *
     * @param eventType the event type
     * @return the event type
     */
    @NonNull
    public EventBuilder setEventType(@NonNull final EventType eventType) {
      this.eventType = eventType;
      return this;
    }

    /**
     * Sets extra info.
     *
     * @param provider the extra info provider
     * @return the extra info
     */
    @NonNull
    public EventBuilder setExtraInfo(@Nullable final JsonExtraInfoProvider provider) {
      // A null provider keeps the previous extra info, unlike setMetrics and setEventData, where
      // null clears the field.
      if (provider != null) {
        this.extraInfo = provider.toJson();
      }
      return this;
    }

    /**
     * Sets metrics.
     *
     * @param metrics the metrics
     * @return the metrics
     */
    @NonNull
    public EventBuilder setMetrics(@Nullable final Metrics metrics) {
      // Null clears any earlier metrics; toJsonString still passes the field to put under metrics.
      this.metrics = metrics != null ? metrics.toJson() : null;
      return this;
    }

    /**
     * Sets user properties.
     *
     * @param userProperties the user properties
     * @return the user properties
     */
    @NonNull
    public EventBuilder setUserProperties(@Nullable final JSONObject userProperties) {
      this.userProperties = userProperties;
      return this;
    }

    /**
     * Sets identifiers.
     *
     * @param identifiers the device id reported under the identifiers
     * @return the identifiers
     */
    @NonNull
    public EventBuilder setIdentifiers(@NonNull final String identifiers) {
      this.identifiers = identifiers;
      return this;
    }

    @NonNull
    public EventBuilder setViewsMaskingProperties(@Nullable final List<ViewMaskingProperty> componentProperties) {
      // Lists the helper reports as empty leave the field unchanged and are not cleared.
      if (SDKAlreadyInitializedException.isEmpty(componentProperties)) {
        return this;
      }

      // The finally block empties the caller's list even when a toJson call throws, so the caller
      // cannot reuse its contents after this call.
      try {
        final JSONArray result = new JSONArray();
        for (final ViewMaskingProperty componentProperty : componentProperties) {
          result.put(componentProperty.toJson());
        }

        this.viewsMaskingProperties = result;
      } finally {
        componentProperties.clear();
      }
      return this;
    }

    /**
     * Sets event data.
     *
     * @param eventData the event data provider
     * @return the event data
     */
    @NonNull
    public EventBuilder setEventData(@Nullable final JsonProvider eventData) {
      // Null clears earlier event data; toJsonString writes the data under debug for debug events,
      // otherwise under the event type's name.
      this.eventData = eventData != null ? eventData.toJson() : null;
      return this;
    }

    /**
     * Sets device.
     *
     * @param device the device
     * @return the device
     */
    @NonNull
    public EventBuilder setDevice(@NonNull final JSONObject device) {
      this.device = device;
      return this;
    }

    /**
     * Sets restricted.
     *
     * @param restricted sets application restricted or not
     * @return the restricted
     */
    @NonNull
    public EventBuilder setRestricted(final boolean restricted) {
      this.restricted = restricted;
      return this;
    }

    @NonNull
    public EventPayload build(@NonNull Map<String, Object> customMetadataValues,
      @NonNull Collection<String> removedFields) {
      // Passes an empty map as overrideMetadataFieldNames and keeps the other two arguments as
      // given.
      return build(customMetadataValues, Collections.<String, String>emptyMap(), removedFields);
    }

    @NonNull
    public EventPayload build(@NonNull final Map<String, Object> customMetadataValues,
      @Nullable final Map<String, String> overrideMetadataFieldNames,
      @NonNull final Collection<String> restrictedFieldPaths) {
      // The anonymous payload keeps this builder and the three arguments; nothing is serialized
      // until toJsonString, and each call rebuilds the JSON from the current builder state.
      return new EventPayload() {
        /**
         * The correlation UUID of the event
         */
        public UUID correlationUUID = null;

        // Zero stands for no id, so a correlation id of 0 is never written.
        public int correlationId = 0;

        @Override
        public void setCorrelationUUID(@NonNull UUID correlationUUID) {
          this.correlationUUID = correlationUUID;
        }

        @Override
        @Nullable
        public String toJsonString() {
          try {
            // A fresh EventJsonObject per call, built from the metadata values, the field name
            // overrides and the restricted paths.
            EventJsonObject eventJson = new EventJsonObject(customMetadataValues, overrideMetadataFieldNames, restrictedFieldPaths);
            eventJson.put("version", "6.690.1");
            // Debug events stop here: struggle, device, identifiers, metrics and every other field
            // are left out, and the event data goes under debug.
            if (EventBuilder.getEventType(EventBuilder.this) == EventType.debug) {
              eventJson.put("debug", EventBuilder.getEventData(EventBuilder.this));
              eventJson.put("timeStamp", EventBuilder.getTimestamp(EventBuilder.this));
              return eventJson.toString();
            }

            if (EventBuilder.getStruggleInfo(EventBuilder.this) != null) {
              eventJson.put("struggle", EventBuilder.getStruggleInfo(EventBuilder.this).toJson());
            }

            // Empty user properties are left out just like null ones.
            if (EventBuilder.getUserProperties(EventBuilder.this) != null && EventBuilder.getUserProperties(EventBuilder.this).length() > 0) {
              eventJson.put("userDefinedProperties",
                 EventBuilder.getUserProperties(EventBuilder.this));
            }

            eventJson.put("pluginType", EventBuilder.getPluginType(EventBuilder.this));
            // Reads the identifiers field, not deviceId, and wraps it through
            // buildDeviceIdentifiers.
            eventJson.put("identifiers", EventJson.buildDeviceIdentifiers(EventBuilder.getIdentifiers(EventBuilder.this)));
            eventJson.put("device", EventBuilder.getDevice(EventBuilder.this));

            // Event data is written only when both type and data are set, keyed by the type's
            // name; for example a clickMap event with data lands under the userEvent name, so its
            // key matches that of a user event.
            if (EventBuilder.getEventType(EventBuilder.this) != null && EventBuilder.getEventData(EventBuilder.this) != null) {
              // click map data is reported under the user event key
              eventJson.put(
                 EventBuilder.getEventType(EventBuilder.this) == EventType.clickMap ? EventType.userEvent.getName() : EventBuilder.getEventType(EventBuilder.this).getName(),
                 EventBuilder.getEventData(EventBuilder.this));
            }
            eventJson.put("metrics", EventBuilder.getMetrics(EventBuilder.this));
            eventJson.put("timeStamp", EventBuilder.getTimestamp(EventBuilder.this));

            if (EventBuilder.getExtraInfo(EventBuilder.this) != null) {
              eventJson.put("extraInfo", EventBuilder.getExtraInfo(EventBuilder.this));
            }

            if (EventBuilder.getVisibleComponents(EventBuilder.this) != null) {
              eventJson.put("visibleComponents", EventBuilder.getVisibleComponents(EventBuilder.this));
            }

            // setCorrelationId must run before toJsonString for the id to appear.
            if (correlationId != 0) {
              eventJson.put("correlationId", correlationId);
            }

            // Set through setCorrelationUUID; null means the key is omitted.
            if (correlationUUID != null) {
              eventJson.put("correlationUUID", correlationUUID);
            }

            // Written only when true, so a false value is absent rather than false.
            if (EventBuilder.isRestricted(EventBuilder.this)) {
              eventJson.put("restricted", EventBuilder.isRestricted(EventBuilder.this));
            }

            if (EventBuilder.getViewContentItems(EventBuilder.this) != null) {
              eventJson.put("texts", EventBuilder.getViewContentItems(EventBuilder.this));
            }

            if (EventBuilder.getViewsMaskingProperties(EventBuilder.this) != null) {
              eventJson.put("viewsMaskingProperties", EventBuilder.getViewsMaskingProperties(EventBuilder.this));
            }

            // Like restricted, the flag appears only when true.
            if (EventBuilder.isViewContentCollected(EventBuilder.this)) {
              eventJson.put("isViewContentCollected", true);
            }

            // TextUtils.isEmpty treats null and "" alike, so both leave segment out.
            if (!TextUtils.isEmpty(EventBuilder.getSegment(EventBuilder.this))) {
              eventJson.put("segment", EventBuilder.getSegment(EventBuilder.this));
            }

            if (EventBuilder.getState(EventBuilder.this) != null) {
              eventJson.put("debugInfo", EventBuilder.getState(EventBuilder.this));
            }

            return eventJson.toString();
          } catch (Throwable jsonError) {
            getLogger().log('e', "Json exception %s when build event json format", jsonError.getMessage());
            return null;
          }
        }

        @Override
        public void setCorrelationId(int correlationId) {
          this.correlationId = correlationId;
        }
      };
    }

    /**
     * The static getters read a given builder's fields; the payload calls them with
     * EventBuilder.this.
     */
    @Nullable
    public static JSONObject getState(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.state;
    }

    @Nullable
    public static JSONArray getVisibleComponents(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.visibleComponents;
    }

    @Nullable
    public static JSONObject getDevice(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.device;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     * @return the timestamp
     */
    @NonNull
    public EventBuilder setTimestamp(final long timestamp) {
      // Written as timeStamp on both paths; a builder that never sets it reports 0.
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Sets plugin type.
     *
     * @param pluginType the plugin type
     * @return the plugin type
     */
    @NonNull
    public EventBuilder setPluginType(@NonNull final String pluginType) {
      this.pluginType = pluginType;
      return this;
    }

    /**
     * Sets segment.
     *
     * @param segment the segment
     * @return the segment
     */
    @NonNull
    public EventBuilder setSegment(final String segment) {
      this.segment = segment;
      return this;
    }

    /**
     * Both the items and the flag change only for non-empty input; for example an empty list with
     * true leaves isViewContentCollected false on a fresh builder.
     */
    @NonNull
    public EventBuilder setViewContentItems(@Nullable final Collection<ViewContentItem> viewItems, final boolean isViewContentCollected) {
      if (SDKAlreadyInitializedException.isEmpty(viewItems)) {
        return this;
      }

      try {
        final JSONArray result = new JSONArray();
        for (final ViewContentItem viewItem : viewItems) {
          result.put(viewItem.toJson());
        }

        this.viewContentItems = result;
      } finally {
        // Runs even when a toJson call throws, so the caller's collection is always emptied and
        // the flag always recorded once items were present.
        viewItems.clear();
        this.viewContentCollected = isViewContentCollected;
      }
      return this;
    }

    /**
     * Sets struggle info.
     *
     * @param struggleInfo the struggle info
     * @return the struggle info
     */
    @NonNull
    public EventBuilder setStruggleInfo(@NonNull final StruggleInfo struggleInfo) {
      this.struggleInfo = struggleInfo;
      return this;
    }

    @Nullable
    public static JSONObject getMetrics(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.metrics;
    }

    public static long getTimestamp(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.timestamp;
    }

    @Nullable
    public static String getSegment(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.segment;
    }

    @Nullable
    public static String getPluginType(@NonNull final EventBuilder customEventBuilder) {
      return customEventBuilder.pluginType;
    }

    @Nullable
    public static JSONArray getViewContentItems(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.viewContentItems;
    }

    @Nullable
    public static JSONArray getViewsMaskingProperties(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.viewsMaskingProperties;
    }

    public static boolean isViewContentCollected(@NonNull final EventBuilder customEventBuilder) {
      return customEventBuilder.viewContentCollected;
    }

    @Nullable
    public static JSONObject getEventData(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.eventData;
    }

    @Nullable
    public static StruggleInfo getStruggleInfo(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.struggleInfo;
    }

    @Nullable
    public static String getIdentifiers(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.identifiers;
    }

    @Nullable
    public static EventType getEventType(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.eventType;
    }

    public static boolean isRestricted(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.restricted;
    }

    public static JSONObject getExtraInfo(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.extraInfo;
    }

    @Nullable
    public static JSONObject getUserProperties(@NonNull final EventBuilder eventBuilder) {
      return eventBuilder.userProperties;
    }
  }

}
