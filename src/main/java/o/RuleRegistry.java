/*
 * Holds URL rules built from configuration and returns the first rule whose matcher occurs in a
 * given URL. load replaces the list with rules built from each config map. It uses parseParams for
 * the request and response entries and skips incomplete rules. The list is wrapped with
 * Collections.synchronizedList.
 */
package o;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class RuleRegistry {

    public static final Logger LOGGER = LoggerFactory.getLogger(RuleRegistry.class);

    public final Collection<UrlRule> rules = Collections.synchronizedList(new ArrayList<>());


    public boolean isEmpty() {
        return rules.isEmpty();
    }

    /**
     * Returns null for null or empty input, but an empty list when every entry lacks attributes,
     * and load accepts such a result as present. Entries without attributes are logged and
     * skipped; id and path may be null.
     */
    @SuppressWarnings("unchecked")
    public final Collection<UrlRule.ParamRule> parseParams(final Collection<Map<String, Object>> pathViews) {
        if (pathViews == null || pathViews.isEmpty()) {
            return null;
        }
        final Collection<UrlRule.ParamRule> params = new ArrayList<>(pathViews.size());
        for (final Map<String, Object> pv : pathViews) {
            final String id = (String) pv.get("id");
            final Collection<String> attributes = (Collection) pv.get("attributes");
            final Collection<String> paths = (Collection) pv.get("path");
            if (attributes == null || attributes.isEmpty()) {
                LOGGER.log('e', "wrong configuration attributes=%s,paths=%s", attributes, paths);
                continue;
            }
            params.add(new UrlRule.ParamRule(id, attributes, paths));
        }
        return params;
    }

    /**
     * Uses a plain substring match in load order, so an earlier rule whose matcher occurs in the
     * URL wins over a later, more specific one.
     */
    public UrlRule findRule(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (final UrlRule rule : rules) {
            if (url.contains(rule.getUrlMatcher())) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Clears first, so a reload removes the old rules even if every new one is rejected.
     */
    @SuppressWarnings("unchecked")
    public void load(final ConfigNode node) {
        rules.clear();
        for (Map<String, Object> rule : node.getValue("rules", Collections.<Map<String, Object>>emptySet())) {
            final Collection<UrlRule.ParamRule> requests = parseParams((Collection<Map<String, Object>>) rule.get("req"));
            final Collection<UrlRule.ParamRule> response = parseParams((Collection<Map<String, Object>>) rule.get("res"));
            final String urlMatcher = (String) rule.get("urlMatcher");
            final String type = (String) rule.get("type");
            // A rule is kept only with at least one of req/res, a non-empty urlMatcher and a
            // non-empty type.
            if ((requests == null && response == null) || TextUtils.isEmpty(urlMatcher) || TextUtils.isEmpty(type)) {
                LOGGER.log('e', "wrong configuration requests=%s, responses=%s", requests, response);
                continue;
            }
            rules.add(new UrlRule(urlMatcher, type, requests, response));
        }
    }
}
