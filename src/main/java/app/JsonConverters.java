/*
 * Converts strings to and from JsonData, JsonObjectData and TriggerPredicate. A null input gives a
 * null output in both directions, and a JsonException during parsing is logged through AppLog with
 * the offending text and turned into a null result instead of being thrown.
 */
package app;

import com.urbanairship.json.JsonException;

/**
 * Converts JSON values, JSON objects and trigger predicates to and from strings.
 */
public class JsonConverters {

	public JsonData parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return JsonData.parseString(value);
        } catch (JsonException e) {
			AppLog.error(e, "Unable to parse json value: " + value);
            return null;
        }
    }

    public String serialize(JsonData predicate) {
        return predicate == null ? null : predicate.toString();
    }

    public JsonObjectData parseObject(String value) {
        if (value == null) {
            return null;
        }
        try {
            return JsonData.parseString(value).asObject();
        } catch (JsonException e) {
            AppLog.error(e, "Unable to parse json value: " + value);
            return null;
        }
    }

    public String toJson(JsonObjectData predicate) {
        // A JsonObjectData is written through its JSON value form, whereas serialize writes a
        // JsonData directly with toString.
        return predicate == null ? null : predicate.toJsonValue().toString();
    }

    public String serializeTriggerContext(TriggerPredicate triggerContext) {
        return triggerContext == null ? null : triggerContext.toJsonValue().toString();
    }

    public TriggerPredicate parseTriggerContext(String json) {
        if (json == null) {
            return null;
        }
        try {
            // Only JsonException is caught, so any other exception from parsing or from fromJson
            // reaches the caller.
            return TriggerPredicate.fromJson(JsonData.parseString(json));
        } catch (JsonException e) {
            AppLog.error(e, "Unable to parse trigger context: " + json);
            return null;
        }
    }
}
