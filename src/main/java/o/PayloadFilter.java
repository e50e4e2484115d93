/*
 * Decides which captured HTTP exchanges are kept and which masking rules apply, using the
 * "rawCapture" section of a received config. onConfigReceived rebuilds two shared lists: masking
 * rules from the "masking" entries, and request filters from "filteringRules", or one default
 * filter when there are none. findFilterFor tests each request filter in order against a
 * connection and returns the first that passes. A filter checks a sampling draw, the status code,
 * the URL's host and regex rules, and the request and response content types. findRequestFilter
 * checks the URL rules only, and findMatchingFilter returns the first masking rule whose URL regex
 * is found in a URL.
 */
package o;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayloadFilter
        implements ConfigListener {

    public static final SdkLogger logger = SdkLoggers.getLogger(PayloadFilter.class);
    /**
     * Used when a rule has no statusCodes key: client errors 400–417 and server errors 500–505, so
     * by default a 200 response fails hasStatusCode.
     */
    public static final Collection<Integer> defaultStatusCodes = Arrays.asList(400,
            401, 402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412, 413, 414, 415, 416, 417,
            500, 501, 502, 503, 504, 505);
    /**
     * Matched with find, so isUrlAllowed rejects any URL containing this text anywhere, before the
     * host and regex checks run.
     */
    public static final Pattern thickClientPattern = Pattern.compile("thickclient");
    /**
     * Maps config actionType names to the codes stored in MaskingAction; filled once in the static
     * block and read by getActionType.
     */
    public static final Map<String, Integer> actionTypes = new HashMap<>();
    /**
     * Replaced as a whole on each config rather than edited in place; its order follows the
     * config's masking entries and decides which rule findMatchingFilter returns.
     */
    public Collection<MaskingRule> maskingFilters = new ArrayList<>();
    public final List<Pattern> patterns = new ArrayList<>();
    /**
     * Also replaced as a whole by parseRequestFilters; its order decides which filter the two find
     * methods return first.
     */
    public List<RequestFilter> requestFilters = new ArrayList<>();

    static {
        actionTypes.put("dropPayload", 1);
        actionTypes.put("maskField", 2);
    }

    public PayloadFilter() {
        this.patterns.add(0, Pattern.compile("thickclient"));
    }

    /**
     * Reads the actions list under the given key (request or response). The TreeSet orders actions
     * by their natural order and keeps only one of any actions that compare equal. Pattern text is
     * stored as bytes in the platform default charset.
     */
    public final Collection<MaskingAction> parseActions(String str, ConfigNode cfgWrapper) {
        ConfigNode node = cfgWrapper.getNode(str);
        TreeSet treeSet = new TreeSet();
        // An empty node yields an empty set rather than null, so callers can iterate the result.
        if (node.isEmpty()) {
            return treeSet;
        }
        for (ConfigNode configWrapper : node.getNodes("actions")) {
            treeSet.add(new MaskingAction(getActionType(configWrapper.getValue("actionType", "")), configWrapper.getValue("pattern", "").getBytes()));
        }
        return treeSet;
    }

    public MaskingRule findMatchingFilter(String str) {
        Matcher matcher;
        // Null or empty URLs match no rule.
        if (TextUtils.isEmpty(str)) {
            logger.log('w', "filter out empty url =%s", str);
            return null;
        }

        // First match wins: rules are tested in list order and the loop returns on the first
        // partial match (find, not matches).
        for (MaskingRule queue : this.maskingFilters) {
            try {
                matcher = queue.getUrlPattern().matcher(str);
                if (matcher != null && matcher.find()) {
                    logger.log('d', "filter Payload event for matcher=%s", matcher);
                    return queue;
                }
            } catch (Exception e) {
                logger.log('e', "failed to matches for url=%s", str);
            }
        }

        return null;
    }

    /**
     * Partial match: a pattern such as "/api/" is true for any URL containing it. An empty
     * collection gives false.
     */
    public final boolean matchesAnyPattern(String str, Collection<Pattern> collection) {
        Matcher matcher;
        for (Pattern pattern : collection) {
            try {
                matcher = pattern.matcher(str);
                if (matcher.find()) {
                    logger.log('d', " filter Payload event for matcher=%s", matcher);
                    return true;
                }
            } catch (Exception e) {
                logger.log('e', "failed to matches for url=%s", str);
            }
        }

        return false;
    }



    /**
     * Rebuilds only the masking rules and leaves the request filters as they are.
     */
    public void parseMaskingConfig(ConfigNode cfgWrapper) {
        parseMaskingFilters(cfgWrapper);
    }

    // Returns true when the url is excluded by the filter's url regex rules.
    public final boolean matchesUrl(String str, RequestFilter requestFilter) {
        // With no regex lists, nothing is excluded.
        if (hasNoUrlRegex(requestFilter)) {
            return false;
        }
        // With an include list only, a URL is excluded unless some include pattern is found in it;
        // e.g. include "/v2/" excludes "/v1/users".
        if (hasOnlyInclude(requestFilter)) {
            return !matchesAnyPattern(str, requestFilter.getUrlRegexToInclude());
        }
        // When both lists exist, the include list is ignored and only the exclude patterns decide.
        if (hasExclude(requestFilter)) {
            warnOnConflictingUrlRegex(requestFilter);
            return matchesAnyPattern(str, requestFilter.getUrlRegexToExclude());
        }
        return false;
    }

    public final boolean hasNoUrlRegex(RequestFilter requestFilter2) {
        return CollectionChecks.isNullOrEmpty(requestFilter2.getUrlRegexToInclude())
                && CollectionChecks.isNullOrEmpty(requestFilter2.getUrlRegexToExclude());
    }

    /**
     * Passes when the draw is below the rate; e.g. rate 30 with draw 42 gives 42 < 30, which is
     * false, so the event is dropped.
     */
    public final boolean isWithinSampleRate(RequestFilter filterModel, int i) {
        return i < filterModel.getSampleRate();
    }

    public final boolean isUrlAllowed(RequestFilter filterModel, URL url) {
        // A null URL is never allowed.
        if (url == null) {
            return false;
        }
        String urlString = url.toString();
        if (TextUtils.isEmpty(urlString) || thickClientPattern.matcher(urlString).find()) {
            logger.log('w', " filter out empty OR thickClient url =%s", url);
            return false;
        } else if (!hostMatches(filterModel, url.getHost())) {
            return false;
        } else {
            // matchesUrl returns true for excluded URLs, hence the negation.
            return !matchesUrl(url.toString(), filterModel);
        }
    }

    public final boolean passesFilter(RequestFilter requestFilter, HttpConnection urlConnectionTracker) throws IOException {
        // A new draw is taken on every call, so each filter tried by findFilterFor samples
        // independently.
        int nextSample = Sampler.nextSample();
        int responseCode = urlConnectionTracker.getResponseCode();
        URL url = urlConnectionTracker.getUrl();
        List<String> list = null;
        // Content-Type is read only when the body size is positive; otherwise the list stays null,
        // which contentTypeMatches treats as a match.
        List<String> list2 = urlConnectionTracker.getRequestSize() > 0 ? urlConnectionTracker.getRequestHeaders().get("Content-Type") : null;
        if (urlConnectionTracker.getResponseSize() > 0) {
            list = urlConnectionTracker.getResponseHeaders().get("Content-Type");
        }
        // All checks run before they are combined, instead of short-circuiting, so every failing
        // reason is logged for the same event.
        boolean isWithinSampleRate = isWithinSampleRate(requestFilter,nextSample);
        boolean hasStatusCode = hasStatusCode(requestFilter, responseCode);
        boolean isUrlAllowed = isUrlAllowed(requestFilter, url);
        boolean contentTypeMatches = contentTypeMatches(requestFilter, list2);
        boolean contentTypeMatches2 = contentTypeMatches(requestFilter, list);
        if (!isWithinSampleRate) {
            logger.log('d', "Event is filtered out due to sampleRatio:%d >= filterModelSampleRatio: %d", nextSample, requestFilter.getSampleRate());
        }
        if (!hasStatusCode) {
            logger.log('d', "Event is filtered out due to response code %d", responseCode);
        }
        if (!isUrlAllowed) {
            logger.log('d', "Event is filtered out due to url %s", url);
        }
        if (!contentTypeMatches) {
            logger.log('d', "Event is filtered out due to request content type %s", list2);
        }
        if (!contentTypeMatches2) {
            logger.log('d', "Event is filtered out due to response content type %s", list);
        }
        return isWithinSampleRate && hasStatusCode && isUrlAllowed && contentTypeMatches && contentTypeMatches2;
    }

    @Override
    public void onConfigReceived(ConfigNode config) {
        // Masking rules are rebuilt before request filters; both are read from the same config
        // object.
        parseMaskingFilters(config);
        parseRequestFilters(config);
    }

    public final void parseMaskingFilters(ConfigNode config) {
        this.maskingFilters = buildMaskingFilters(config);
    }

    public final void parseRequestFilters(ConfigNode config) {
        // Cleared first, so if building throws, no filters from the previous config remain.
        this.requestFilters = new ArrayList<>();
        ConfigNode node = config.getNode("rawCapture");
        // Rules are normalized only when a rawCapture section exists; an empty node goes straight
        // to buildRequestFilters.
        if (!node.isEmpty()) {
            node = normalizeRules(node);
        }
        this.requestFilters = buildRequestFilters(node);
    }

    public final int parseSampleRate(ConfigNode configWrapper) {
        // Values that are null or outside 0..100 fall back to 100; e.g. 150 or -5 give 100, while
        // 0 is kept.
        Integer num = (Integer) configWrapper.getValue("sampleRate", (Object) Integer.valueOf(100));
        if (num == null || num.intValue() < 0 || num.intValue() > 100) {
            return 100;
        }
        return num.intValue();
    }

    public final boolean hasOnlyInclude(RequestFilter requestFilter2) {
        return !CollectionChecks.isNullOrEmpty(requestFilter2.getUrlRegexToInclude()) && CollectionChecks.isNullOrEmpty(requestFilter2.getUrlRegexToExclude());
    }

    public final boolean hasExclude(RequestFilter requestFilter2) {
        return !CollectionChecks.isNullOrEmpty(requestFilter2.getUrlRegexToExclude());
    }

    public final boolean hasBothUrlRegex(RequestFilter requestFilter2) {
        return !CollectionChecks.isNullOrEmpty(requestFilter2.getUrlRegexToInclude()) && !CollectionChecks.isNullOrEmpty(requestFilter2.getUrlRegexToExclude());
    }

    // Adds the top-level hosts, statusCodes, contentType and urlRegex keys as one more filtering rule.
    public final ConfigNode normalizeRules(ConfigNode configWrapper) {
        Map asMap = configWrapper.asMap();
        // Top-level keys are merged only when filteringRules exists; otherwise buildRequestFilters
        // reads them directly through the default filter.
        if (asMap.containsKey("filteringRules")) {
            Map hashMap = new HashMap();
            if (asMap.containsKey("hosts")) {
                hashMap.put("hosts", asMap.get("hosts"));
            }
            if (asMap.containsKey("statusCodes")) {
                hashMap.put("statusCodes", asMap.get("statusCodes"));
            }
            if (asMap.containsKey("contentType")) {
                hashMap.put("contentType", asMap.get("contentType"));
            }
            if (asMap.containsKey("urlRegex")) {
                // Renamed because createRequestFilter reads only urlRegexToInclude and
                // urlRegexToExclude.
                hashMap.put("urlRegexToExclude", asMap.get("urlRegex"));
            }
            // No rule is added when none of the four keys is present, so the node is returned
            // unchanged.
            if (!CollectionChecks.isNullOrEmpty(hashMap)) {
                ((Collection) asMap.get("filteringRules")).add(hashMap);
                // The map is wrapped in a new node so that getNodes sees the appended rule.
                configWrapper = new MapConfigNode(asMap, 0);
            }
        }
        return configWrapper;
    }

    public final List<RequestFilter> buildRequestFilters(ConfigNode cfgWrapper) {
        List<RequestFilter> arrayList = new ArrayList<>();
        // Shared payload size cap, 4096 unless set; each rule may override it in
        // createRequestFilter.
        int intValue = (Integer) cfgWrapper.getValue("maxPayLoadSize", (Object) Integer.valueOf(4096));
        Collection<ConfigNode> nodes = cfgWrapper.getNodes("filteringRules");
        if (!CollectionChecks.isNullOrEmpty(nodes)) {
            for (ConfigNode ruleNode : nodes) {
                arrayList.add(createRequestFilter(ruleNode, intValue));
            }
        } else {
            // Without filteringRules, a single default filter is built from the same node's
            // top-level keys.
            arrayList.add(createDefaultRequestFilter(cfgWrapper, intValue));
        }
        return arrayList;
    }

    public final void warnOnConflictingUrlRegex(RequestFilter requestFilter) {
        // Only logs; matchesUrl already applies the exclude list alone in this case.
        if (hasBothUrlRegex(requestFilter)) {
            logger.log('s', "error rawConfig contains both urlRegexToInclude and urlRegexToExclude applying urlRegexToExclude logic ONLY");
        }
    }

    // Without filtering rules, urlRegex is used as the exclude list.
    public final RequestFilter createDefaultRequestFilter(ConfigNode cfgWrapper, int maxPayLoadSize) {
        // The sample rate is fixed at 100 here, and the include list is always empty.
        return new RequestFilter(maxPayLoadSize, 100, cfgWrapper.getValue("statusCodes", defaultStatusCodes), cfgWrapper.getValue("hosts", Collections.emptySet()), cfgWrapper.getValue("contentType", Collections.emptySet()), Collections.EMPTY_LIST, parsePatterns("urlRegex", cfgWrapper));
    }

    public final RequestFilter createRequestFilter(ConfigNode cfgWrapper, int i) {
        // Per-rule values, each falling back to the default passed to getValue: the shared payload
        // cap, a sample rate from parseSampleRate, and defaultStatusCodes.
        return new RequestFilter((Integer) cfgWrapper.getValue("maxPayLoadSize", (Object) Integer.valueOf(i)), parseSampleRate(cfgWrapper), cfgWrapper.getValue("statusCodes", defaultStatusCodes), cfgWrapper.getValue("hosts", Collections.emptySet()), cfgWrapper.getValue("contentType", Collections.emptySet()), parsePatterns("urlRegexToInclude", cfgWrapper), parsePatterns("urlRegexToExclude", cfgWrapper));
    }

    public final List<Pattern> parsePatterns(String keyRegex,  ConfigNode cfgWrapper) {
        Collection<String> regExCollection = cfgWrapper.getValue(keyRegex, Collections.emptySet());
        List<Pattern> arrayList = new ArrayList<>();
        // Invalid regexes are logged and dropped while the rest still compile, so one bad entry
        // does not disable the whole list.
        for (String str : regExCollection) {
            try {
                arrayList.add(Pattern.compile(str));
            } catch (Exception e) {
                logger.log('e', "failed to compile regular expression=%s", str);
            }
        }
        if (arrayList.isEmpty()) {
            logger.log('d', "no urls in key: %s, regular expression filter received", keyRegex);
        } else {
            logger.log('d', "received new url in key: %s filters =%s", keyRegex, arrayList);
        }
        return arrayList;
    }

    public final boolean hasStatusCode(RequestFilter requestFilter, int i) {
        // An empty statusCodes list accepts any response code.
        return requestFilter.getStatusCodes().isEmpty() || requestFilter.getStatusCodes().contains(i);
    }

    public final boolean hostMatches(RequestFilter requestFilter, String str) {
        // With no hosts configured, any host is accepted, even a null one.
        if (CollectionChecks.isNullOrEmpty(requestFilter.getHosts())) {
            return true;
        }
        if (str == null) {
            return false;
        }
        for (String host : requestFilter.getHosts()) {
            // Substring match: an entry "cdn" accepts any host that contains "cdn".
            if (str.contains(host)) {
                return true;
            }
        }
        return false;
    }

    public final boolean contentTypeMatches(RequestFilter requestFilter, List<String> list) {
        // Accepts when no content types are configured, or when the header list is null or empty.
        if (CollectionChecks.isNullOrEmpty(requestFilter.getContentTypes())) {
            return true;
        }
        if (CollectionChecks.isNullOrEmpty(list)) {
            return true;
        }
        // Substring match across every header value and allowed type; e.g. allowed "json" matches
        // "application/json; charset=utf-8".
        for (String contentType : list) {
            for (String allowedType : requestFilter.getContentTypes()) {
                if (contentType.contains(allowedType)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Collection<MaskingRule> buildMaskingFilters(ConfigNode cfgWrapper) {
        List<MaskingRule> arrayList = new ArrayList<>();
        ConfigNode node = cfgWrapper.getNode("rawCapture");
        if (!node.isEmpty()) {
            for (ConfigNode next : node.getNodes("masking")) {
                // Empty masking entries are skipped silently.
                if (!next.isEmpty()) {
                    String string = (String) next.getString("urlRegex");
                    try {
                        Collection<MaskingAction> requestActions = parseActions("request", next);
                        Collection<MaskingAction> responseActions = parseActions("response", next);
                        arrayList.add(new MaskingRule(Pattern.compile(string), requestActions, responseActions));
                    } catch (Exception e) {
                        logger.log('e', "failed to compile regular expression=%s", string, e);
                    }
                }
            }
        }
        return arrayList;
    }

    public final int getActionType(String str) {
        // Unknown or missing action names map to 0.
        return actionTypes.containsKey(str) ? actionTypes.get(str).intValue() : 0;
    }

    /**
     * Checks the URL rules only (thickclient, host, regex), not sampling, status or content type;
     * returns the first filter that allows the URL, or null.
     */
    public RequestFilter findRequestFilter(URL url) {
        for (RequestFilter requestFilter : this.requestFilters) {
            if (isUrlAllowed(requestFilter, url)) {
                return requestFilter;
            }
        }
        return null;
    }

    /**
     * Returns the first filter that passes every check, or null. Because each filter draws its own
     * sample, a later filter can accept an event that an earlier one rejected by sampling.
     */
    public RequestFilter findFilterFor(HttpConnection connection) throws IOException {
        for (RequestFilter requestFilter : this.requestFilters) {
            if (passesFilter(requestFilter, connection)) {
                return requestFilter;
            }
        }
        return null;
    }

    @Override
    public Collection<Integer> getConfigIds() {
        // Reports ConfigNode.CONFIG_IDS as this listener's config ids.
        return ConfigNode.CONFIG_IDS;
    }
}
