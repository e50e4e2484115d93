/*
 * Shared JsonProvider that returns a new empty JSONObject per call, so callers may modify it.
 */
package app;

import o.JsonProvider;
import org.json.JSONObject;

public class EmptyJsonProvider implements JsonProvider
{
    public static final JsonProvider INSTANCE;
    
    @Override
    public JSONObject getJson() {
        return new JSONObject();
    }
    
    static {
        INSTANCE = new EmptyJsonProvider();
    }
}
