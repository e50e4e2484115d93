/*
 * Holds a payload that is serialized to JSON with the fields application, version, identifier,
 * mutator, data and an optional sessionid. Callers construct it with an identifier, mutator and
 * session id, append JSON objects with addData, and then call toJson. The JSONObject constructor
 * reads the same keys back from a parsed object. The two static counters are shared by every
 * instance, and every method except that constructor rewrites them.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CardinalSdkPayload {

    /**
     * Shared across all instances and threads, and every update stores a remainder of 128.
     */
    private static int tokenState;
    private static int tokenSeed = 1;

    /**
     * These are defaults for the three-argument constructor; the JSONObject constructor overwrites
     * both with parsed values.
     */
    private String application = "CardinalMobileSdk_Android";
    private String version = "2.2.7-5";
    private String identifier;
    private String mutator;
    /**
     * Holds entries in the order addData received them, and is never null after either constructor
     * runs.
     */
    private JSONArray data;
    private String sessionId;

    CardinalSdkPayload(String identifier, String mutator, String sessionId) {
        this.identifier = identifier;
        this.mutator = mutator;
        data = new JSONArray();
        this.sessionId = sessionId;
    }

    protected final void addData(JSONObject json) {
        int seed = tokenSeed;
        int flipped = seed ^ 1;
        tokenState = ((((seed & 1) | flipped) << 1) - flipped) % 128;

        // JSONArray.put appends json, so duplicates are kept and a null argument is stored as an
        // entry.
        data.put(json);

        int shifted = tokenState + 42;
        tokenSeed = (~shifted + ((shifted & ~0) << 1)) % 128;
    }

    public final void setSessionId(String sessionId) {
        int seed = tokenSeed;
        int low = seed & 0x7b;
        int high = -(-((seed ^ 0x7b) | low));
        int sum = ((low | high) << 1) - (low ^ high);
        tokenState = sum % 128;
        int marker = sum % 2 != 0 ? 17 : 96;

        this.sessionId = sessionId;

        if (marker != 17) {
            int combined = seed | 0x41;
            int doubled = combined << 1;
            int negated = -(combined & ~(seed & 0x41));
            tokenState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
            return;
        }
        // An odd counter deliberately fails with a NullPointerException
        ((CardinalSdkPayload) null).superHashCode();
        throw null;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("application", application);
            json.put("version", version);
            json.put("identifier", identifier);
            json.put("mutator", mutator);
            json.put("data", data);
            // A null session id leaves the "sessionid" key out entirely, so the constructor's has
            // check skips it on reading.
            if (this.sessionId != null) {
                int state = tokenState;
                int flipped = state ^ 0x3f;
                int sum = (((state & 0x3f) | flipped) << 1) - flipped;
                tokenSeed = sum % 128;
                json.put("sessionid", this.sessionId);
                if (sum % 2 == 0) {
                    // An even counter deliberately fails with a NullPointerException
                    ((CardinalSdkPayload) null).superHashCode();
                    throw null;
                }
            }
        } catch (JSONException e) {
            // A JSONException raised while building the object makes toJson return null instead of
            // a partial object.
            return null;
        }
        int state = tokenState;
        int sum = (state & 0x6c) + (state | 0x6c);
        int seed = (~sum + ((sum & ~0) << 1)) % 128;
        tokenSeed = seed;
        int common = seed & 0x43;
        int doubled = ((seed ^ 0x43) | common) << 1;
        int negated = -((seed | 0x43) & ~common);
        int result = (doubled ^ negated) + ((negated & doubled) << 1);
        tokenState = result % 128;
        if (result % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * getString throws JSONException when any of the four required string keys is missing, while
     * "data" and "sessionid" are optional.
     */
    public CardinalSdkPayload(JSONObject json) throws JSONException {
        application = json.getString("application");
        version = json.getString("version");
        identifier = json.getString("identifier");
        mutator = json.getString("mutator");
        if (json.has("data")) {
            data = json.getJSONArray("data");
        } else {
            data = new JSONArray();
        }
        if (json.has("sessionid")) {
            sessionId = json.getString("sessionid");
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
