package app;

import org.json.JSONObject;

public class EmptyJsonProvider implements JsonProvider
{
    public static final JsonProvider INSTANCE;
    
    @Override
    public JSONObject provide() {
        return new JSONObject();
    }
    
    static {
        INSTANCE = new EmptyJsonProvider();
    }
}
