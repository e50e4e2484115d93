/*
 * Holds one detected user-interaction event, its type plus optional sequence state, and turns it
 * into an org.json object. toString reuses toJson, so the printed form is that same JSON text.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements JsonProvider{
    public final EventType type;
    public final Boolean sequenceStarted;
    public final Integer sequenceCounter;
    public static Logger logger = LoggerFactory.getLogger(Event.class);

    public Event(EventType eventType,Boolean sequenceStarted,Integer sequenceCounter){
        this.type = eventType;
        this.sequenceStarted = sequenceStarted;
        this.sequenceCounter = sequenceCounter;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value here, as for the two boxed fields below, makes org.json drop the key,
            // so absent fields are left out rather than written as null.
            jsonObject.put("type",type != null ? type.getValue() : null);
            jsonObject.put("sequenceStarted",sequenceStarted);
            jsonObject.put("sequenceCounter",sequenceCounter);
        } catch (JSONException e) {
            logger.log('e',"field to parse to JSONObject",e);
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * Each constant carries the string written under "type" in the JSON.
     */
    public enum EventType{
        TOO_MANY_TILTS("tooManyTilts"),
        RAGE_CLICK("rageClick"),
        DEAD_CLICK("deadClick"),
        ZOOM("zoom"),
        FORM_VALIDATION_ERROR("formValidation");

        public String value;
        EventType(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
