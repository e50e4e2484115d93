/*
 * Serializes a URL rule to a JSONObject: each map in rules becomes an object in a "parameters"
 * array, alongside the "type" and "urlMatcher" values.
 */
package o;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlRuleJson implements JsonProvider {

    public final Collection<Map<String, Object>> rules;

    public final String type;

    public final String urlMatcher;

    public UrlRuleJson(Collection<Map<String, Object>> rules, String type, String urlMatcher) {

        this.rules = rules;
        this.type = type;
        this.urlMatcher = urlMatcher;
    }

    @Override
    public JSONObject toJson() {

        JSONObject root = new JSONObject();

        JSONArray paramsJson = new JSONArray();

        // Array order follows the collection's iteration order. An empty collection gives an empty
        // array.
        for (Map<String, Object> param : rules) {
            paramsJson.put(new JSONObject(param));
        }

        JsonHelper.put(root, "parameters", paramsJson);
        JsonHelper.put(root, "type", type);
        JsonHelper.put(root, "urlMatcher", urlMatcher);

        return root;
    }
}
