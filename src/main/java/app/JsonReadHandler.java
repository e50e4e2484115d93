package app;

/**
 * Declares one callback that reads from two JSON sources.
 */
public interface JsonReadHandler {
    void readJson(JsonSource first, JsonSource second);
}
