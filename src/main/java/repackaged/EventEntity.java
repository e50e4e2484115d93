/*
 * Wraps one analytics event as a record that can be stored. create asks the event for its payload
 * for a given session and parses that text into JsonData. It keeps the event's type, id and time
 * beside the parsed payload, and stores the payload's UTF-8 byte length as eventSize. The id field
 * is not set by the constructor and stays 0 unless assigned. Because equals and hashCode include
 * id, two entities that differ only in id are unequal. EventRecord is a separate holder pairing an
 * order number with a payload string and its parsed model.
 */
package repackaged;

import com.urbanairship.json.JsonException;

import java.nio.charset.StandardCharsets;

public class EventEntity {
    public int id;
    public String type;
    public String eventId;
    public String time;
    public JsonData data;
    public String sessionId;
    public int eventSize;

    EventEntity(
            String type,
            String eventId,
            String time,
            JsonData data,
            String sessionId,
            int eventSize) {
        this.type = type;
        this.eventId = eventId;
        this.time = time;
        this.data = data;
        this.sessionId = sessionId;
        this.eventSize = eventSize;
    }

    /**
     * Throws JsonException when the payload text does not parse, and no entity is built in that
     * case.
     */
    public static EventEntity create(AnalyticsEvent eventContainer, String sessionId) throws JsonException {
        String eventData = eventContainer.createEventPayload(sessionId);
        JsonData eventJson = JsonData.parse(eventData);
        String type = eventContainer.getType();
        String id = eventContainer.getEventId();
        String time = eventContainer.getTime();
        // Counts bytes, not characters: a payload "é" has length 1 but gives an eventSize of 2.
        int eventSize = eventData.getBytes(StandardCharsets.UTF_8).length;

        return new EventEntity(type, id, time, eventJson, sessionId, eventSize);
    }

    @Override
    public String toString() {
        return "EventEntity{"
                + "id="
                + id
                + ", type='"
                + type
                + '\''
                + ", eventId='"
                + eventId
                + '\''
                + ", time="
                + time
                + ", data='"
                + data.toString()
                + '\''
                + ", sessionId='"
                + sessionId
                + '\''
                + ", eventSize="
                + eventSize
                + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EventEntity that = (EventEntity) obj;
        return id == that.id
                && eventSize == that.eventSize
                && ObjectUtils.equals(type, that.type)
                && ObjectUtils.equals(eventId, that.eventId)
                && ObjectUtils.equals(time, that.time)
                && ObjectUtils.equals(data, that.data)
                && ObjectUtils.equals(sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps hashes consistent with
        // equality.
        return ObjectUtils.hash(id, type, eventId, time, data, sessionId, eventSize);
    }

    public static class EventRecord {
        public int order;
        public String payload;
        public JsonData model;

        public EventRecord(int order, String payload, JsonData model) {
            this.order = order;
            this.payload = payload;
            this.model = model;
        }
    }
}
