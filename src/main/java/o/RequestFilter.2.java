/*
 * Holds a URL Pattern together with collections of requests to include and to exclude, keeping the
 * references exactly as the constructor received them.
 */
package o;

import java.util.Collection;
import java.util.regex.Pattern;

public class RequestFilter {
  public final Pattern pattern;

  public final Collection<RequestItem> excludedRequests;
  public final Collection<RequestItem> requests;

  public RequestFilter(Pattern pattern, Collection<RequestItem> excludedRequests, Collection<RequestItem> requests) {
    this.pattern = pattern;
    this.excludedRequests = excludedRequests;
    this.requests = requests;
  }

  public Collection<RequestItem> getRequests() {
    return requests;
  }

  public Collection<RequestItem> getExcludedRequests() {
    return excludedRequests;
  }

  public Pattern getPattern() {
    return pattern;
  }
}
