/*
 * Extracts rule-named values from HTTP traffic into maps of key to value plus a "rule_id" entry.
 * getHandler picks a handler by method. The GET handler parses the URL's query string against the
 * rule set's response rules. The POST handler checks the Content-Type of the response and then the
 * request, sending JSON through a StreamMatcher scan into a ResultCollector and form-encoded
 * bodies to parseFormFields. Both handlers are built in the constructor, so collector arrays take
 * the maxJsonPathLength in force then.
 */
package o;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestParser {

  public static final Logger logger = LoggerFactory.getLogger(RequestParser.class);

  public interface RequestHandler {

    Collection<Map<String, Object>> handle(HttpMetric metric, RuleSet ruleSet);
  }

  public static byte[] separator = "=".getBytes();

  public int maxValueSize = 256;
  public int maxJsonPathLength = 20;

  public final Map<String, RequestHandler> handlers = new HashMap<>();

  public RequestParser() {
    handlers.put("GET", new GetHandler());
    handlers.put("POST", new PostHandler());
  }

  /**
   * The method is upper-cased, so "post" finds the POST handler; methods without a handler give
   * null.
   */
  public RequestHandler getHandler(String method) {
    return handlers.get(method.toUpperCase());
  }

  /**
   * Replaces both limits using the field initializers' defaults; a new maxJsonPathLength does not
   * resize the existing collector arrays.
   */
  public void configure(Settings settings) {
    maxValueSize = settings.get("maxValueSize", 256);
    maxJsonPathLength = settings.get("maxJsonPathLength", 20);
  }

  /**
   * Builds one map per rule that has a non-empty query value for at least one key. Null or empty
   * rules, or a query without parameters, give an empty list. An exception is logged, and maps
   * already built are still returned.
   */
  public final Collection<Map<String, Object>> parseQuery(String queryString,
                                             Collection<RuleSet.Rule> rules) {
    List<Map<String, Object>> results = new ArrayList<>();
    if (rules == null || rules.isEmpty()) {
      return results;
    }
    try {
      Map<String, String> params = QueryParser.parseQuery(queryString);
      if (params.isEmpty()) {
        return results;
      }

      for (RuleSet.Rule rule : rules) {
        HashMap<String, Object> result = new HashMap<>();
        for (String path : rule.getKeys()) {
          if (params.containsKey(path)) {
            String value = params.get(path);
            if (!TextUtils.isEmpty(value)) {
              if (value.length() > maxValueSize) {
                // A longer value is cut to maxValueSize characters, e.g. 256 with the default
                // of 256.
                value = value.substring(0, maxValueSize);
              }
              result.put(path, value);
            }
          }
        }

        // rule_id is added only after a hit, so rules without values add nothing.
        if (!result.isEmpty()) {
          result.put("rule_id", rule.getRuleId());
          results.add(result);
        }
      }
    } catch (Exception ex) {
      logger.log('e', "Unexpected error when parse queryString", ex);
    }
    return results;
  }

  /**
   * Same per-rule shape as parseQuery, but each key's bytes are looked up in the raw form payload;
   * a null or empty payload gives an empty list.
   */
  public final Collection<Map<String, Object>> parseFormFields(byte[] payload,
                                                    Collection<RuleSet.Rule> rules) {
    List<Map<String, Object>> results = new ArrayList<>();
    if (rules == null || rules.isEmpty() || payload == null || payload.length == 0) {
      return results;
    }

    try {
      for (RuleSet.Rule rule : rules) {
        HashMap<String, Object> result = new HashMap<>();
        for (byte[] path : rule.getPathBytes()) {
          byte[] value = QueryParser.extractKeyedValue(payload, path, maxValueSize);
          if (value.length > 0) {
            // Bytes decode with the platform default charset before the cut, e.g. a 300-character
            // value keeps its first 256 by default.
            String strValue = new String(value);
            if (strValue.length() > maxValueSize) {
              strValue = strValue.substring(0, maxValueSize);
            }
            // The key is the rule's path as a string, not text read from the payload.
            result.put(new String(path), strValue);
          }
        }

        if (!result.isEmpty()) {
          result.put("rule_id", rule.getRuleId());
          results.add(result);
        }
      }
    } catch (Exception ex) {
      logger.log('e', "Unexpected error when parse queryString", ex);
    }
    return results;
  }

  public static Logger getLogger() {
    return logger;
  }

  public static boolean containsValue(List<String> values, String value) {
    return listContains(values, value);
  }

  public static int getMaxValueSize(RequestParser parser) {
    return parser.maxValueSize;
  }

  public static int getMaxJsonPathLength(RequestParser parser) {
    return parser.maxJsonPathLength;
  }

  public static Collection parseFormBodies(RequestParser parser, byte[] body,
                                           Collection<RuleSet.Rule> rules) {
    return parser.parseFormFields(body, rules);
  }

  public static Collection parseQueryBodies(RequestParser parser, String url,
                                            Collection<RuleSet.Rule> rules) {
    return parser.parseQuery(url, rules);
  }

  /**
   * True when any non-null item contains value as a substring, e.g. "application/json;
   * charset=utf-8" contains "json"; a null or empty list gives false.
   */
  public static boolean listContains(List<String> list, String value) {
    if (list == null || list.isEmpty()) {
      return false;
    }
    for (String item : list) {
      if (item == null) {
        continue;
      }
      if (item.contains(value)) {
        return true;
      }
    }
    return false;
  }

  public class GetHandler implements RequestHandler {
    public final RequestParser parser = RequestParser.this;

    @Override
    public Collection<Map<String, Object>> handle(HttpMetric metric, RuleSet ruleSet) {
      return parseQueryBodies(parser, metric.getUrl(), ruleSet.getResponseRules());
    }
  }

  public class PostHandler implements RequestHandler {

    /**
     * One matcher and one collector serve every call of this handler, so collector state is reset
     * at the start of each parse.
     */
    public final StreamMatcher matcher;
    public final ResultCollector collector;

    public PostHandler() {
      matcher = new StreamMatcherImpl();
      collector = new ResultCollector();
    }

    @Override
    public Collection<Map<String, Object>> handle(HttpMetric metric, RuleSet ruleSet) {
      ArrayList<Map<String, Object>> results = new ArrayList<>();
      Collection<RuleSet.Rule> rules = ruleSet.getResponseRules();
      HttpResponse response = metric.getResponse();
      // Response rules must be non-empty and a body present; missing headers mean no content type
      // matches.
      if (rules != null && !rules.isEmpty() && response != null && response.getBody() != null) {
        List<String> contentType =
            response.getHeaders() == null ? null : response.getHeaders().get("Content-Type");
        Collection<Map<String, Object>> result;
        // "json" is tested first, so a type containing both substrings parses as JSON; other types
        // give nothing.
        if (containsValue(contentType, "json")) {
          result = parseJson(rules, response.getBody());
        } else if (containsValue(contentType, "x-www-form-urlencoded")) {
          result = parseFormBodies(RequestParser.this, response.getBody(), rules);
        } else {
          result = null;
        }

        if (result != null && !result.isEmpty()) {
          results.addAll(result);
        }
      }

      Collection<RuleSet.Rule> requestRules = ruleSet.getRequestRules();
      HttpResponse request = metric.getRequest();
      // Request rules are only checked for null; an empty collection parses but yields nothing.
      if (requestRules != null && request != null && request.getBody() != null) {
        List<String> contentType =
            request.getHeaders() == null ? null : request.getHeaders().get("Content-Type");
        Collection<Map<String, Object>> result;
        if (containsValue(contentType, "json")) {
          result = parseJson(requestRules, request.getBody());
        } else if (containsValue(contentType, "x-www-form-urlencoded")) {
          result = parseFormBodies(RequestParser.this, request.getBody(), requestRules);
        } else {
          result = null;
        }

        if (result != null && !result.isEmpty()) {
          results.addAll(result);
        }
      }
      return results;
    }

    /**
     * Resets the collector, scans from offset 0 and returns the collector's map values, which
     * handle copies with addAll before the next reset clears them. Any exception is logged and
     * gives null.
     */
    public final Collection<Map<String, Object>> parseJson(Collection<RuleSet.Rule> rules,
                                                      byte[] payload) {
      try {
        collector.reset(rules);
        matcher.scan(payload, 0, collector);
        return ResultCollector.valuesOf(collector);
      } catch (Exception e) {
        RequestParser.getLogger().log('e', "Unexpected error when parse payload", e);
      }
      return null;
    }
  }

  /**
   * starts and ends form a stack of enclosing path segments with count as its depth; onSegment
   * pushes and onMatch pops.
   */
  public class ResultCollector implements SegmentListener {

    public final RequestParser parser;
    public final int[] starts = new int[RequestParser.getMaxJsonPathLength(RequestParser.this)];
    public final int[] ends = new int[RequestParser.getMaxJsonPathLength(RequestParser.this)];
    /**
     * Keyed by rule hashCode; matched keeps rules whose segments matched while the matcher state
     * stays matching.
     */
    public final Map<Integer, Map<String, Object>> results;
    public final Set<Integer> matched;

    public Collection<RuleSet.Rule> rules;
    public int count;

    public ResultCollector() {
      this.parser = RequestParser.this;
      count = 0;
      this.results = new HashMap<>();
      this.matched = new HashSet<>();
    }

    @Override
    public void onSegment(byte[] buffer, int index, int length) {
      // A segment beyond the array length throws ArrayIndexOutOfBoundsException, which parseJson
      // catches.
      starts[count] = index;
      ends[count] = length;
      ++count;
    }

    @Override
    public void onMatch(StreamMatcher.State state, byte[] buffer, int index, int patternLength,
                        int valueOff, int valueLen) {
      // Popping the key's own segment leaves count equal to the enclosing depth, which must equal
      // a rule's segment count.
      --count;
      if (state.isMatching()) {
        for (RuleSet.Rule rule : rules) {
          if (rule.getSegments().size() == count) {
            boolean previous = matched.contains(rule.hashCode());
            // A rule already in matched skips re-checking segments, so sibling keys reuse the
            // earlier check.
            if (previous
                || AbstractSegmentMatcher.matchesSegments(rule.getSegments(), buffer, starts, ends,
                                                          count)) {
              matched.add(rule.hashCode());
              Pair<String, String> pair = matchPair(rule.getPathBytes(), buffer, index,
                                                    patternLength, valueOff, valueLen);
              if (pair != null) {
                // A fresh segment match for a rule that already has a map moves the old map to
                // hashCode plus index, e.g. 1000 + 57 = 1057, so each matched object gets its own
                // map.
                Map<String, Object> result = results.get(rule.hashCode());
                if (result == null) {
                  result = new HashMap<>();
                  result.put("rule_id", rule.getRuleId());
                  results.put(rule.hashCode(), result);
                } else if (!previous) {
                  // keep the earlier match under a separate key and start a new one
                  results.put(rule.hashCode() + index, result);
                  result = new HashMap<>();
                  result.put("rule_id", rule.getRuleId());
                  results.put(rule.hashCode(), result);
                }
                result.put(pair.first, state.transform(pair.second));
              }
            }
          }
        }
      } else {
        // Leaving a matching state forgets earlier matches, so the next key rechecks segments.
        matched.clear();
      }
    }

    @Override
    public void onPatternEnd(StreamMatcher.State state, byte[] buffer, int index, int patternLength,
                             int valueOffset) {
      if (!state.isMatching()) {
        matched.clear();
      }
    }

    /**
     * Returns the key and value for the first path matching the key bytes, or null; the value is
     * decoded with the default charset and cut to maxValueSize.
     */
    public final Pair<String, String> matchPair(Set<byte[]> paths, byte[] buffer,
                                           int keyOff, int keyLen, int valueOff, int valueLen) {
      for (byte[] path : paths) {
        if (AbstractSegmentMatcher.matchesAt(buffer, path, keyOff, keyLen)) {
          String value = new String(buffer, valueOff, valueLen);
          if (value.length() > RequestParser.getMaxValueSize(parser)) {
            value = value.substring(0, RequestParser.getMaxValueSize(parser));
          }
          return new Pair<>(new String(buffer, keyOff, keyLen), value);
        }
      }
      return null;
    }

    public final Collection<Map<String, Object>> getResults() {
      return results.values();
    }

    /**
     * Must run before each scan; it sets the rules onMatch iterates and clears results, matches
     * and depth.
     */
    public void reset(Collection<RuleSet.Rule> rules) {
      this.rules = rules;
      this.results.clear();
      this.matched.clear();
      this.count = 0;
    }

    public static Collection valuesOf(ResultCollector collector) {
      return collector.getResults();
    }
  }
}
